/*
 * Binds public complaint trend data into the same four-column event trend row layout: area,
 * period, count and handling rate. It reuses the event trend entity, so counts and percentages
 * come from its inspect event getters. refreshData logs the whole list at error level, stores it
 * and redraws. getView makes row 0 a gray header with fixed labels and fills later rows from the
 * entry at their index.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.CensusTrendEntity;
import cn.ixlevia.code.media.utils.ViewHelper;

import java.util.List;

/**
 * 投诉趋势分析
 */

public class MyCensusLodgeTrendAdapter extends BaseListAdapter {
    private static final String TAG = "MyCensusEventTrendAdapt";
    private List<CensusTrendEntity> mList;

    /**
     * data must be non-null, since toString is called on it before it is stored; the list
     * reference itself is kept, not copied.
     */
    public void refreshData(List<CensusTrendEntity> data) {
        this.mList = data;
        Log.e(TAG, data.toString());
        notifyDataSetChanged();
    }

    public MyCensusLodgeTrendAdapter(Context context) {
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
        // Ids follow the shared layout, not the column meaning: the view with id tvEventCount
        // holds the date and tvSolveCount holds the count.
        TextView tvDate = ViewHelper.get(contentView, R.id.tvEventCount);
        TextView tvToalCount = ViewHelper.get(contentView, R.id.tvSolveCount);
        TextView tvSolvePre = ViewHelper.get(contentView, R.id.tvSolvePre);

        // Entry 0 of the list is never read, as the header occupies its row; a list of four
        // entries therefore shows three data rows.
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
            tvSolvePre.setText(mList.get(position).getInspectEventPercentage() + "%");
            // Every data row repaints white so a recycled header view loses its gray background.
            AreaName.setBackgroundColor(Color.argb(255,255,255,255));
            tvDate.setBackgroundColor(Color.argb(255,255,255,255));
            tvToalCount.setBackgroundColor(Color.argb(255,255,255,255));
            tvSolvePre.setBackgroundColor(Color.argb(255,255,255,255));
        }
        return contentView;
    }


}
