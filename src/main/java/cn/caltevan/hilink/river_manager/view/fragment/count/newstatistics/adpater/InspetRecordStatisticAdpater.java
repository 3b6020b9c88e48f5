/*
 * Shows per-area inspection record statistics as rows of the activity_inspectrecordstatic_item
 * layout. Each row has the area name, the record count, the mileage, the expected record count and
 * the inspection rate. convert fills one Holder per entry. Tapping the row's lineClick layout
 * hands the entry to the OnInspetRecordStatistiItemClick from the constructor, unless that
 * callback is null.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.StatisticInspectRecordInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class InspetRecordStatisticAdpater extends QuickHolderBaseAdapter<StatisticInspectRecordInfo, InspetRecordStatisticAdpater.Holder> {
    private OnInspetRecordStatistiItemClick onInspetRecordStatistiItemClick;
    public InspetRecordStatisticAdpater(Context context, List<StatisticInspectRecordInfo> list,OnInspetRecordStatistiItemClick onInspetRecordStatistiItemClick) {
        super(context, R.layout.activity_inspectrecordstatic_item, list);
        this.onInspetRecordStatistiItemClick=onInspetRecordStatistiItemClick;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, final StatisticInspectRecordInfo buildInfo, int i) {
        holder.tv1.setText(buildInfo.getAreaName());
        // Appending "" turns the value into text; an int passed straight to TextView.setText would
        // be read as a string resource id.
        holder.tv2.setText(buildInfo.getInspectRecordCount()+"");
        holder.tv3.setText(buildInfo.getMileage()+"");
        // tv5 gets the expected inspection count and tv4 gets the rate with a percent sign, so a
        // rate of 80 shows as "80%".
        holder.tv5.setText(buildInfo.getShouldInspectRecordCount()+"");
        holder.tv4.setText(buildInfo.getInspectRate()+"%");
        // The click captures this bind's entry, so the callback gets the area the row currently
        // shows.
        holder.lineClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInspetRecordStatistiItemClick!=null){
                    onInspetRecordStatistiItemClick.InspetRecordStatist(buildInfo);
                }
            }
        });

    }
    public interface OnInspetRecordStatistiItemClick{
        void InspetRecordStatist(StatisticInspectRecordInfo statisticInspectRecordInfo);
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
