/*
 * Shows per-area inspection event statistics in the same row layout the record statistic list
 * uses. Each row gives the area name, the total event count, the solved count and a percentage.
 * convert fills one Holder per entry and sets a click on the row's lineClick layout. That click
 * passes the entry to the OnAreadProblemItemClik from the constructor, unless the callback is
 * null.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectEventStatisticInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class PloblemAreadAdpater extends QuickHolderBaseAdapter<InspectEventStatisticInfo, PloblemAreadAdpater.Holder> {
    private OnAreadProblemItemClik onAreadProblemItemClik;
    public PloblemAreadAdpater(Context context, List<InspectEventStatisticInfo> list,OnAreadProblemItemClik onAreadProblemItemClik) {
        super(context, R.layout.activity_inspectrecordstatic_item, list);
        this.onAreadProblemItemClik=onAreadProblemItemClik;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, final InspectEventStatisticInfo buildInfo, int i) {
        holder.tv1.setText(buildInfo.getAreaName());
        // Counts are joined with "" so they reach setText as text; a bare int would be taken as a
        // resource id.
        holder.tv2.setText(buildInfo.getInspectEventCount() + "");
        holder.tv5.setText(buildInfo.getSolveInspectEventCount() + "");
        // The percentage gets a percent sign, so 50 shows as "50%".
        holder.tv4.setText(buildInfo.getInspectEventPercentage() + "%");
        // Each bind replaces the listener, so a tap always reports the entry the row shows now.
        holder.lineClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAreadProblemItemClik!=null){
                    onAreadProblemItemClik.problemClick(buildInfo);
                }
            }
        });
    }

    public interface OnAreadProblemItemClik{
        void problemClick(InspectEventStatisticInfo inspectEventTypeStatisticInfo);
    }

    class Holder {
        @AFindView
        private TextView tv1;
        @AFindView
        private TextView tv2;
        @AFindView
        private TextView tv3;
        @AFindView
        private TextView tv5;
        @AFindView
        private TextView tv4;
        @AFindView
        private LinearLayout lineClick;

    }
}
