/*
 * Binds each InspectEntity to a row of activity_popwind_rivercrusie_item showing the river name,
 * the event count and the start time. When the row is tapped, the record is passed to the
 * OnRiverCruiseItemClick given at construction. convert fills the Holder's views on every bind,
 * and a null listener makes taps do nothing.
 */
package cn.caltevan.hilink.river_manager.view.activity.gisgovern.adpater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.activity.record.bean.InspectEntity;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class RiverCruiseAdpater extends QuickHolderBaseAdapter<InspectEntity, RiverCruiseAdpater.Holder> {

    private OnRiverCruiseItemClick onRiverCruiseItemClick;

    public RiverCruiseAdpater(Context context,
                              List<InspectEntity> data, OnRiverCruiseItemClick onRiverCruiseItemClick) {
        super(context, R.layout.activity_popwind_rivercrusie_item, data);
        this.onRiverCruiseItemClick = onRiverCruiseItemClick;
    }


    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(final Holder holder, final InspectEntity buildInfo, int position) {

        holder.tv_RiverName.setText(buildInfo.getInspectRiverName());
        // tv_date receives the event count followed by 件, so 4 gives "4件", while tv_riverEvent on
        // the next line receives the start time formatted as yyyy-MM-dd HH:mm:ss.
        holder.tv_date.setText(buildInfo.getEventCount()+"件");
        holder.tv_riverEvent.setText(DateUtils.dateForMat(buildInfo.getInspectStartTime(), "yyyy-MM-dd HH:mm:ss"));
        // Only clickLiner takes the tap, and the final buildInfo captured here makes each row
        // report its own record.
        holder.clickLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRiverCruiseItemClick != null) {
                    onRiverCruiseItemClick.lookdetails(buildInfo);
                }
            }
        });

    }

    public interface OnRiverCruiseItemClick {
        void lookdetails(InspectEntity bulin);
    }

    class Holder {
        @AFindView
        private View clickLiner;
        @AFindView
        private TextView tv_riverEvent;
        @AFindView
        private TextView tv_date;
        @AFindView
        private TextView tv_RiverName;

    }


}
