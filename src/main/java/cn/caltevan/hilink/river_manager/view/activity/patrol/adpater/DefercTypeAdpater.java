/*
 * Binds DefercTypeInfo items to activity_defer_item rows, each showing the item's defect name in
 * one TextView. The base adapter gets a fresh Holder from getInstance and calls convert with each
 * row's item and position.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.adpater;

import android.content.Context;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.DefercTypeInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class DefercTypeAdpater extends QuickHolderBaseAdapter<DefercTypeInfo, DefercTypeAdpater.Holder> {
    public DefercTypeAdpater(Context context, List<DefercTypeInfo> data) {
        super(context, R.layout.activity_defer_item, data);
    }

    @Override

    public DefercTypeAdpater.Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, DefercTypeInfo buildInfo, int i) {
        holder.tvname.setText(buildInfo.getInsepctObejctDefectName());

    }

    class Holder {
        @AFindView
        private TextView tvname;

    }
}
