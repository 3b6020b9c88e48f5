/*
 * Fills rows of riveruser_item with each UserListInfo's user name and role type name. The
 * quick-adapter base creates a Holder per row through getInstance and calls convert for each item.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater;

import android.content.Context;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.UserListInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class RiverUserListAdpater extends QuickHolderBaseAdapter<UserListInfo, RiverUserListAdpater.Holder> {

    public RiverUserListAdpater(Context context, List<UserListInfo> data) {
        super(context, R.layout.riveruser_item, data);
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder vh, UserListInfo buildInfo, int i) {
        vh.tv_riverChifNmae.setText(buildInfo.getUserName());
        vh.tv_riverPostion.setText(buildInfo.getRoleTypeName());
    }

    class Holder {
        @AFindView
        private TextView tv_riverChifNmae;
        @AFindView
        private TextView tv_riverPostion;
    }
}
