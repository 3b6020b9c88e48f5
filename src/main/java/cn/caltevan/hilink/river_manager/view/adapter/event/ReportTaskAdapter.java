/*
 * Keeps a list of TaskEntity only to decide how many item_reporttask rows to show. No task fields
 * are bound into the rows. refreshData replaces the list, and loadData appends to it. Tapping any
 * row calls the listener's jump with null.
 */
package cn.caltevan.hilink.river_manager.view.adapter.event;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.bean.TaskEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class ReportTaskAdapter extends BaseListAdapter {
    private List<TaskEntity> list;
    private JumpClickListener jumpClickListener;

    public ReportTaskAdapter(Context context, JumpClickListener jumpClickListener) {
        super(context);
        this.jumpClickListener = jumpClickListener;
    }

    public void refreshData(List<TaskEntity> arry) {
        list = arry;
        notifyDataSetChanged();
    }

    public void loadData(List<TaskEntity> arry) {
        // The batch is dropped when there is no current list yet, for example before any
        // refreshData call. notifyDataSetChanged still runs in that case.
        if (list != null && arry != null) {
            list.addAll(arry);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int postion, View contentView, ViewGroup parent) {
        if (contentView == null) {
            contentView = createView(R.layout.item_reporttask, parent);
        }
        // Only the click handler is set up. The row's contents come from the layout and stay the
        // same for every position.
        ViewHelper.get(contentView, R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jumpClickListener != null) {
                    jumpClickListener.jump(null);
                }
            }
        });
        return contentView;
    }
}
