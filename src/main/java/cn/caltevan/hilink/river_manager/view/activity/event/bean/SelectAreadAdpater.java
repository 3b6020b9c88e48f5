/*
 * Shows AreaListInfo entries by name in the activity_administrative_item layout, drawing picked
 * areas in blue and the rest in black. A tap on a row's clickrel view passes that row's area to
 * the OnSelectAreadItemClick callback given to the constructor. setDefSelect stores a position and
 * asks the list to redraw. getInstance gives the base adapter a fresh Holder for each row it
 * creates.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.bean;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class SelectAreadAdpater extends QuickHolderBaseAdapter<AreaListInfo, SelectAreadAdpater.Holder> {
    private OnSelectAreadItemClick onSelectAreadItemClick;
    public SelectAreadAdpater(Context context, List<AreaListInfo> data,OnSelectAreadItemClick onSelectAreadItemClick ) {
        super(context, R.layout.activity_administrative_item, data);
        this.onSelectAreadItemClick = onSelectAreadItemClick;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    private int defItem;
    public interface OnSelectAreadItemClick {
        void getUserList(AreaListInfo u);
    }

    /***
     * 设置默认
     * **/
    public void setDefSelect(int position){
        defItem=position;
        // Makes the visible rows bind again.
        notifyDataSetChanged();
    }

    @Override
    public void convert(final Holder holder, final AreaListInfo buildInfo, final int position) {
        holder.tv_name.setText(buildInfo.getAreaName());
        // Both branches set a colour, so a reused row never keeps the blue of an earlier picked
        // item.
        if(buildInfo.isPitch()){
            holder.tv_name.setTextColor(Color.parseColor("#0033FF"));

            
        }else{
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
        }
        // A new listener is set on each bind and captures this row's item, so a reused row reports
        // its current area.
        holder.clickrel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the tap is ignored.
                if (onSelectAreadItemClick != null) {
                    onSelectAreadItemClick.getUserList(buildInfo);
                }

            }
        });
    }

    class Holder {
        @AFindView
        private RelativeLayout clickrel;
        @AFindView
        private TextView tv_name;

    }
}
