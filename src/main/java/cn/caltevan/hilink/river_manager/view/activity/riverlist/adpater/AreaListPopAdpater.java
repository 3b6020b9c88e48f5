/*
 * Binds a list of AreaInfo items into rows of activity_sear_item, showing each area name and
 * passing the tapped area to a callback supplied by the caller. The quick-adapter base creates one
 * Holder per row through getInstance and calls convert with each item. The @AFindView fields of
 * Holder are the row views that convert writes to.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.AreaInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class AreaListPopAdpater extends QuickHolderBaseAdapter<AreaInfo, AreaListPopAdpater.Holder> {
    private OnClikCall onClikCall;
    public interface OnClikCall{
        void click(AreaInfo b);
    }
    public AreaListPopAdpater(Context context, List<AreaInfo> data, OnClikCall onClikCall) {
        super(context, R.layout.activity_sear_item, data);
        this.onClikCall=onClikCall;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(final Holder vh, final AreaInfo buildInfo, int i) {
        vh.areaName.setText(buildInfo.getAreaName());
        // The listener is set again on every bind, so a tap reports the area this row shows now.
        // With a null callback no listener is attached.
        if (onClikCall!=null){
            vh.clickRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClikCall.click(buildInfo);
                }
            });
        }
    }

    class Holder {
        @AFindView
        private RelativeLayout clickRel;

        @AFindView
        private TextView areaName;

    }
}
