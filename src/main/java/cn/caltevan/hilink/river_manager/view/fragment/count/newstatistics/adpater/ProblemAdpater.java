/*
 * Lists inspection event types in the fragment_problem_item layout. Each row shows the type's
 * problem name and its solved count over its total count. convert binds one Holder per entry.
 * Tapping the row's linerClick layout sends the entry to the OncircleProblemTypeClick from the
 * constructor, unless that callback is null.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectEventTypeStatisticInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class ProblemAdpater extends QuickHolderBaseAdapter<InspectEventTypeStatisticInfo, ProblemAdpater.Holder> {
    private OncircleProblemTypeClick oncircleProblemTypeClick;
    public ProblemAdpater(Context context, List<InspectEventTypeStatisticInfo> list,OncircleProblemTypeClick oncircleProblemTypeClick) {
        super(context, R.layout.fragment_problem_item, list);
        this.oncircleProblemTypeClick=oncircleProblemTypeClick;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, final InspectEventTypeStatisticInfo buildInfo, int i) {
        // Solved and total counts are joined with a slash, so 3 solved of 5 events shows as "3/5";
        // because the text starts from a number, the "+" builds a string.
        holder.tv_circle.setText(buildInfo.getSolveEventCount() + "/" + buildInfo.getEventCount());
        holder.accomplish.setText(buildInfo.getEventProblemName());
        // The listener is reset on each bind and captures this entry, so taps report the type the
        // row now shows.
        holder.linerClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oncircleProblemTypeClick!=null){
                    oncircleProblemTypeClick.circleProblemType(buildInfo);
                }
            }
        });
    }
    public interface OncircleProblemTypeClick{
        void circleProblemType(InspectEventTypeStatisticInfo inspectEventTypeStatisticInfo);
    }
    class Holder {
        @AFindView
        private TextView tv_circle;
        @AFindView
        private TextView accomplish;
        @AFindView
        private LinearLayout linerClick;
    }
}
