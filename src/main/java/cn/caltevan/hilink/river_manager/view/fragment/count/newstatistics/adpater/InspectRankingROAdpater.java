/*
 * Binds each inspection ranking entry to a row of the activiaty_rol_item layout. Each row shows
 * the user's name in two views, the area name, and one figure chosen by the entry's ranking type.
 * The base adapter receives the layout id and the list, getInstance gives it an empty Holder, and
 * convert fills that holder for one entry. Tapping the row's clickCruise layout passes that entry
 * to the OnRankItemRelativeClick given to the constructor; if that callback is null, taps do
 * nothing.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectRankingROInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.text.DecimalFormat;
import java.util.List;

public class InspectRankingROAdpater extends QuickHolderBaseAdapter<InspectRankingROInfo, InspectRankingROAdpater.Holder> {
    private OnRankItemRelativeClick onRankItemRelativeClick;
    /**
     * The pattern keeps at most two fraction digits and drops trailing zeros, so 3.456 shows as
     * "3.46" and 3.0 shows as "3".
     */
    private DecimalFormat df = new DecimalFormat("0.##");

    public InspectRankingROAdpater(Context context, List<InspectRankingROInfo> list, OnRankItemRelativeClick onRankItemRelativeClick) {
        super(context, R.layout.activiaty_rol_item, list);
        this.onRankItemRelativeClick=onRankItemRelativeClick;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, final InspectRankingROInfo buildInfo, int i) {
        holder.tv_name.setText(buildInfo.getSysUserName());
        holder.tv_nam2.setText(buildInfo.getSysUserName());
        holder.tv_aredName.setText(buildInfo.getAreaName());
        int rankingType = buildInfo.getRankingType();
        // Type 1 shows the completion rate as a percent, 2 an inspection count in times, 3 a
        // distance in km, 4 a duration in minutes, and 5 an event count in items; any other type
        // sets no text on InspectCount.
        if (rankingType==1){
            holder.InspectCount.setText("完成率"+buildInfo.getInspectRate()+"%");
        }else if(rankingType==2){
            holder.InspectCount.setText(buildInfo.getInspectCount()+"次");
        }else if (rankingType==3){
            holder.InspectCount.setText(df.format(buildInfo.getInspectDistance()) + "km");
        }else if(rankingType==4){
            holder.InspectCount.setText(df.format(buildInfo.getInspectPeriod()) + "分钟");
        }else if (rankingType==5){
            holder.InspectCount.setText(buildInfo.getEventCount()+"件");
        }
        // The listener is set again on every bind, so a tap reports the entry this row shows now
        // and not one from an earlier bind.
        holder.clickCruise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRankItemRelativeClick!=null){
                    onRankItemRelativeClick.onRelativeClick(buildInfo);
                }
            }
        });
    }

    public interface OnRankItemRelativeClick {
        void onRelativeClick(InspectRankingROInfo inspectRankingROInfo);

    }

    class Holder {
        @AFindView
        private TextView tv_name;
        @AFindView
        private TextView tv_nam2;
        @AFindView
        private TextView InspectCount;
        @AFindView
        private TextView tv_aredName;
        @AFindView
        private RelativeLayout clickCruise;

    }
}
