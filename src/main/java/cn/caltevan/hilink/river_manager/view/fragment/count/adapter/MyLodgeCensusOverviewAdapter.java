/*
 * Binds public complaint overview statistics into four-column rows: area, complaint count, solved
 * count and handling rate. refreshData stores the new list and redraws; getCount returns 0 while
 * the list is null. getView fills row 0 with fixed gray header labels and every later row from the
 * complaint entry at the same index. It repaints backgrounds each time because row views are
 * recycled.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.LCOverviewEntity;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

/**
 * 投诉统计概览适配器
 */

public class MyLodgeCensusOverviewAdapter extends BaseListAdapter {
    private List<LCOverviewEntity.StatisticPubComplaintListBean> mlist;

    /**
     * The reference is kept without copying, and index 0 is a header placeholder that getView
     * never reads.
     */
    public void refreshData(List<LCOverviewEntity.StatisticPubComplaintListBean> data) {
        this.mlist = data;
        notifyDataSetChanged();
    }

    public MyLodgeCensusOverviewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // A row is inflated only when no recycled view is supplied; otherwise the old one is
        // refilled.
        if (contentView == null) {
            contentView = createView(R.layout.item_censuslodge_overview, parent);
        }

        TextView AreaName = ViewHelper.get(contentView, R.id.AreaName);
        TextView tvEventCount = ViewHelper.get(contentView, R.id.tvEventCount);
        TextView tvSolveCount = ViewHelper.get(contentView, R.id.tvSolveCount);
        TextView tvEventPro = ViewHelper.get(contentView, R.id.tvEventPro);

        if (position == 0) {
            AreaName.setText("地区");
            AreaName.setBackgroundColor(Color.argb(255,242,242,242));
            tvEventCount.setText("次数");
            tvEventCount.setBackgroundColor(Color.argb(255,242,242,242));
            tvSolveCount.setText("已处理");
            tvSolveCount.setBackgroundColor(Color.argb(255,242,242,242));
            tvEventPro.setText("处理率");
            tvEventPro.setBackgroundColor(Color.argb(255,242,242,242));
        } else {

            AreaName.setText(mlist.get(position).getAreaName());
            tvEventCount.setText(mlist.get(position).getPublicComplaintCount() + "");
            tvSolveCount.setText(mlist.get(position).getSolvedPublicComplaintCount() + "");
            // The percentage is appended with a percent sign as returned, with no scaling here, so
            // 40 reads 40% and 0.4 reads 0.4%.
            tvEventPro.setText(mlist.get(position).getPublicComplaintPercentage() + "%");
            AreaName.setBackgroundColor(Color.argb(255,255,255,255));
            tvEventCount.setBackgroundColor(Color.argb(255,255,255,255));
            tvSolveCount.setBackgroundColor(Color.argb(255,255,255,255));
            tvEventPro.setBackgroundColor(Color.argb(255,255,255,255));
        }
        return contentView;
    }
}
