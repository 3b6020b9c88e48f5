/*
 * Lists EventProblemInfo choices, each row showing a name and a check image whose selected state
 * mirrors the item's isChecked flag. A click on the row container passes the item to an
 * OnChangEventCatego callback. The adapter never changes the flag itself, so the callback owner
 * must update the item and refresh the list before the check image changes.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.EventProblemInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class EvenCategoAdpater extends QuickHolderBaseAdapter<EventProblemInfo, EvenCategoAdpater.Holder> {
    /**
     * May be null, in which case row clicks are ignored.
     */
    private OnChangEventCatego onChangEventCatego;
    public EvenCategoAdpater(Context context, List<EventProblemInfo> data,OnChangEventCatego onChangEventCatego) {
        super(context, R.layout.activity_event_catorg_item, data);
        this.onChangEventCatego = onChangEventCatego;
    }

    @Override

    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, final EventProblemInfo buildInfo, int i) {
        holder.chiefName.setText(buildInfo.getEventProblemName());
        // Reset on every bind from the item's flag, so a recycled row never keeps the previous
        // row's check state.
        holder.imgCheck.setSelected(buildInfo.isChecked());
        // A new listener on each bind captures this row's item and replaces whatever listener a
        // recycled row carried.
        holder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChangEventCatego!=null){
                    onChangEventCatego.isChecked(buildInfo);
                }
            }
        });
    }

    /**
     * Implemented by the owner of the list to react when a row is tapped; the tapped item is
     * passed as is.
     */
    public interface OnChangEventCatego{
        public void isChecked(EventProblemInfo eventChargeInfo);
    }

    class Holder {
        @AFindView
        private LinearLayout rel;
        @AFindView
        private TextView chiefName;
        @AFindView
        private ImageView imgCheck;


    }

}
