/*
 * Binds each RiverGovernInfo to a menu row built from gismenu_item, showing its name, its icon, an
 * unread badge and a checked highlight. Taps on the row are passed to the OnItemMapEventMenu given
 * at construction. getInstance supplies the Holder whose @AFindView fields hold the row's views,
 * and convert writes into those views for each position. Nothing here changes the checked flag, so
 * moving the highlight means updating isCheck on the items and refreshing the adapter.
 */
package cn.caltevan.hilink.river_manager.view.activity.gisgovern.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.gisgovern.bean.RiverGovernInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class GisMenuAdpater extends QuickHolderBaseAdapter<RiverGovernInfo, GisMenuAdpater.Holder> {

    /**
     * May be null; taps on a row are then ignored.
     */
    private OnItemMapEventMenu onItemMapEventMenu;

    public GisMenuAdpater(Context context,
                          List<RiverGovernInfo> data, OnItemMapEventMenu onItemMapEventMenu) {
        super(context, R.layout.gismenu_item, data);
        this.onItemMapEventMenu = onItemMapEventMenu;
    }


    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, final RiverGovernInfo buildInfo, int position) {

        holder.textMenu.setText(buildInfo.getName());
        holder.chengkImg.setBackgroundResource(buildInfo.getImg());
        // A count of 0 or below hides the badge with INVISIBLE rather than GONE, so the row keeps
        // its space; for example 3 shows "3" and 0 hides it.
        int unRead = buildInfo.getUnReadCount();
        if (unRead > 0) {
            holder.tv_riverNumber.setText("" + unRead);
            holder.tv_riverNumber.setVisibility(View.VISIBLE);
        } else {
            holder.tv_riverNumber.setVisibility(View.INVISIBLE);
        }
        // Both branches set the selected state and the text color, so a reused Holder never keeps
        // another item's highlight: checked rows get #2692ff text and a selected image, other rows
        // get black.
        if (buildInfo.isCheck()) {
            holder.chengkImg.setSelected(true);
            holder.textMenu.setTextColor(Color.parseColor("#2692ff"));
        } else {
            holder.chengkImg.setSelected(false);
            holder.textMenu.setTextColor(Color.parseColor("#000000"));
        }
        // A new listener is set on every bind so that it captures this call's item and replaces
        // any listener left from an earlier bind.
        holder.relClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemMapEventMenu != null) {
                    onItemMapEventMenu.onclicMenu(buildInfo);
                }
            }
        });
    }

    class Holder {
        @AFindView
        private ImageView chengkImg;
        @AFindView
        private TextView textMenu;
        @AFindView
        private TextView tv_riverNumber;
        @AFindView
        private LinearLayout relClick;


    }

    /**
     * Receives the RiverGovernInfo bound to the row that was tapped.
     */
    public interface OnItemMapEventMenu {
        void onclicMenu(RiverGovernInfo bulin);

    }


}
