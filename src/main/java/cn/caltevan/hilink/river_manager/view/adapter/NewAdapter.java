/*
 * Shows notice entries as news rows with title, publish time, publishing unit and user name, and
 * supports paging. refreshData replaces the list, and loadData appends a further page to it. Every
 * row tap calls the listener with null, so the receiver learns that a row was tapped but not which
 * one.
 */
package cn.caltevan.hilink.river_manager.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class NewAdapter extends BaseListAdapter {

    private List<NoticeEntity> list;
    private JumpClickListener<Object> listener;

    public NewAdapter(Context context, JumpClickListener<Object> listener) {
        super(context);
        this.listener = listener;
    }

    public void refreshData(List<NoticeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Appends into the list already held, so a list passed earlier to refreshData is itself grown
     * by later pages. When no list is held yet, the new page becomes the list. Appending a null
     * page to a held list throws, as addAll does on null.
     */
    public void loadData(List<NoticeEntity> list) {
        if (this.list != null) {
            this.list.addAll(list);
        } else {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // A layout is inflated only for a new row. Recycled rows have every text reset below.
        if (contentView == null) contentView = createView(R.layout.item_news, parent);
        NoticeEntity bean = list.get(position);
        TextView tv_riverNumber = ViewHelper.get(contentView, R.id.tv_riverNumber);
        TextView tv_comDate = ViewHelper.get(contentView, R.id.tv_comDate);
        TextView tv_comTit = ViewHelper.get(contentView, R.id.tv_comTit);
        TextView tv_comPerson = ViewHelper.get(contentView, R.id.tv_comPerson);
        tv_riverNumber.setText(bean.getBIAOT());
        // The publish time is shown as year-month-day and hour:minute, with no seconds.
        tv_comDate.setText(DateUtils.dateForMat(bean.getFBSJ(), "yyyy-MM-dd HH:mm"));

        tv_comTit.setText(bean.getFBDW());

        tv_comPerson.setText(bean.getUserName());
        ViewHelper.get(contentView, R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // No entry is passed, so the listener cannot tell rows apart.
                    listener.jump(null);
                }
            }
        });
        return contentView;
    }
}
