/*
 * Lists located users as rows showing department name, user name and the start time of their
 * inspection. Each row has a call button that hands that row's UserLocationEntity to the listener.
 * The list stays null, and the row count stays zero, until refreshData is called.
 */
package cn.caltevan.hilink.river_manager.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserLocationEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class LocationPersonAdapter extends BaseListAdapter {
    private List<UserLocationEntity> list;
    private JumpClickListener<UserLocationEntity> listener;

    public LocationPersonAdapter(Context context, JumpClickListener<UserLocationEntity> listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws. Passing null empties the view, because getCount then
     * returns 0.
     */
    public void refreshData(List<UserLocationEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {

        // A layout is inflated only when no recycled view is passed in. All three texts and the
        // button listener are then set again for the current position.
        if (contentView == null) contentView = createView(R.layout.item_locationperson, parent);
        UserLocationEntity bean = list.get(position);
        TextView siteTv = ViewHelper.get(contentView, R.id.siteTv);
        TextView userTv = ViewHelper.get(contentView, R.id.userTv);
        TextView timeTv = ViewHelper.get(contentView, R.id.timeTv);
        siteTv.setText(bean.getDepartmentName());
        userTv.setText(bean.getUserName());
        // Only hours and minutes are shown, so start times on different days with the same clock
        // time look alike.
        timeTv.setText(DateUtils.dateForMat(bean.getStartInspectTime(), "HH:mm"));
        ViewHelper.get(contentView, R.id.callBut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up when the button is pressed. If refreshData has swapped
                // the list since this row was drawn, the listener gets whatever entry now sits at
                // that position.
                if (listener != null) {
                    listener.jump(list.get(position));
                }
            }
        });
        return contentView;
    }
}
