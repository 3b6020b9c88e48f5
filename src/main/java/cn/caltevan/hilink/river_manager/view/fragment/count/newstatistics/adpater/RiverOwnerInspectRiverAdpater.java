/*
 * Lists river owners with their inspection counts in the activat_statisticinspect_item layout.
 * Each row shows the owner's name in two views, the number of inspections done, and a title chosen
 * by user type. convert binds one Holder per entry. Tapping the row's relClick layout passes the
 * entry to the OnRiverOwnrInserpectItemClcick from the constructor, unless that callback is null.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.StatisticInspectEventInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class RiverOwnerInspectRiverAdpater extends QuickHolderBaseAdapter<StatisticInspectEventInfo, RiverOwnerInspectRiverAdpater.Holder> {
    private OnRiverOwnrInserpectItemClcick onRiverOwnrInserpectItemClcick;

    public RiverOwnerInspectRiverAdpater(Context context, List<StatisticInspectEventInfo> list, OnRiverOwnrInserpectItemClcick onRiverOwnrInserpectItemClcick) {
        super(context, R.layout.activat_statisticinspect_item, list);
        this.onRiverOwnrInserpectItemClcick = onRiverOwnrInserpectItemClcick;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, final StatisticInspectEventInfo buildInfo, int i) {
        holder.tv_name.setText(buildInfo.getRiverOwnerName());
        // The count is followed by the "times" unit, so 4 inspections show as "4次".
        holder.tv_complete.setText(buildInfo.getInspectedCount() + "次");
        holder.tv_nam2.setText(buildInfo.getRiverOwnerName());
        int userType = buildInfo.getUserType();
        // User types 1, 2 and 3 get the titles for general river chief, deputy general river chief
        // and river chief; any other type sets no text on tv_aredName.
        if (userType == 1) {
            holder.tv_aredName.setText("总河长");
        } else if (userType == 2) {
            holder.tv_aredName.setText("副总河长");
        } else if (userType == 3) {
            holder.tv_aredName.setText("河长");
        }
        // A new listener is attached on each bind, so a tap reports the owner the row shows now.
        holder.relClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRiverOwnrInserpectItemClcick != null) {
                    onRiverOwnrInserpectItemClcick.skipRiverOwner(buildInfo);
                }
            }
        });

    }

    public interface OnRiverOwnrInserpectItemClcick {
        void skipRiverOwner(StatisticInspectEventInfo buildInfo);

    }

    class Holder {
        @AFindView
        private TextView tv_name;
        @AFindView
        private TextView tv_nam2;
        @AFindView
        private TextView tv_complete;
        @AFindView
        private TextView tv_aredName;
        @AFindView
        private RelativeLayout relClick;

    }
}
