/*
 * Shows SelectUserListInfo entries by user name in the same activity_administrative_item layout as
 * SelectAreadAdpater, and reports a tapped row's user through OnSelecUserItemClick. The
 * constructor assigns the listener. Each bind sets a fresh click listener on clickrel that
 * captures that row's item, so a reused row reports its current user.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.bean;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class SelectUserAdpater extends QuickHolderBaseAdapter<SelectUserListInfo, SelectUserAdpater.Holder> {

    public SelectUserAdpater(Context context, List<SelectUserListInfo> data,OnSelecUserItemClick onSelecUserItemClick) {
        super(context, R.layout.activity_administrative_item, data);
        this.onSelecUserItemClick = onSelecUserItemClick;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }
    private OnSelecUserItemClick onSelecUserItemClick;
    public interface OnSelecUserItemClick {
        void getUserList(SelectUserListInfo u);
    }
    @Override
    public void convert(final Holder holder, final SelectUserListInfo buildInfo, final int position) {
        holder.tv_name.setText(buildInfo.getUserName());
        holder.clickrel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes row taps do nothing.
                if (onSelecUserItemClick != null) {
                    onSelecUserItemClick.getUserList(buildInfo);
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
