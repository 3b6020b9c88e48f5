/*
 * Binds inspection event trend data into four-column rows of area, period, event count and
 * handling rate. refreshData swaps in a new list and triggers a redraw, and getCount mirrors its
 * size. getView makes row 0 a gray header with fixed labels, while later rows read the entry at
 * their own index.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.CensusTrendEntity;
import cn.ixlevia.code.media.utils.ViewHelper;

import java.util.List;

/**
 * 问题趋势分析adapter
 */

public class MyCensusEventTrendAdapter extends BaseListAdapter {
    private List<CensusTrendEntity> mList;

    /**
     * Stores the caller's list reference; null is allowed and shows an empty list.
     */
    public void refreshData(List<CensusTrendEntity> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    public MyCensusEventTrendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        if (contentView == null) {
            contentView = createView(R.layout.item_census_event_trend, parent);
        }

        TextView AreaName = ViewHelper.get(contentView, R.id.AreaName);
        // Views are bound by layout id, not by column meaning: the view with id tvEventCount shows
        // the date and tvSolveCount shows the event count.
        TextView tvDate = ViewHelper.get(contentView, R.id.tvEventCount);
        TextView tvToalCount = ViewHelper.get(contentView, R.id.tvSolveCount);
        TextView tvSolvePre = ViewHelper.get(contentView, R.id.tvSolvePre);

        // The first list entry is never displayed, because its slot is taken by the header;
        // callers must reserve index 0 for it.
        if (position == 0) {
            AreaName.setText("地区");
            AreaName.setBackgroundColor(Color.argb(255,242,242,242));
            tvDate.setText("时间");
            tvDate.setBackgroundColor(Color.argb(255,242,242,242));
            tvToalCount.setText("次数");
            tvToalCount.setBackgroundColor(Color.argb(255,242,242,242));
            tvSolvePre.setText("处理率");
            tvSolvePre.setBackgroundColor(Color.argb(255,242,242,242));
        } else {

            AreaName.setText(mList.get(position).getAreaName());
            tvDate.setText(mList.get(position).getYear() + "-" + mList.get(position).getMonth());
            tvToalCount.setText(mList.get(position).getInspectEventCount() + "");
            // The percentage is shown as returned with a percent sign appended, so 85.5 becomes
            // 85.5%.
            tvSolvePre.setText(mList.get(position).getInspectEventPercentage() + "%");
            // Data rows reset to white because a recycled view may come from the gray header row.
            AreaName.setBackgroundColor(Color.argb(255,255,255,255));
            tvDate.setBackgroundColor(Color.argb(255,255,255,255));
            tvToalCount.setBackgroundColor(Color.argb(255,255,255,255));
            tvSolvePre.setBackgroundColor(Color.argb(255,255,255,255));
        }
        return contentView;
    }


}
