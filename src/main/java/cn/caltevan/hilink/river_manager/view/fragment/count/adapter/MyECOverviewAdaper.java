/*
 * Binds the inspection event overview into four-column rows: area, event count, handled count and
 * handling rate. The list arrives through refreshData, which stores it and redraws; getCount
 * returns 0 until then. getView makes row 0 a gray header with fixed labels and fills each later
 * row from the list entry at the same position. It resets backgrounds on both branches, since row
 * views are recycled.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.ECOverViewEntity;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class MyECOverviewAdaper extends BaseListAdapter{

    private List<ECOverViewEntity.InspectEventStatisticListBean> mList;
    public MyECOverviewAdaper(Context context) {
        super(context);
    }
    /**
     * Keeps the caller's list reference; the first entry is a header placeholder and is never
     * displayed.
     */
    public void refreshData(List<ECOverViewEntity.InspectEventStatisticListBean> data){
        this.mList = data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
       // A recycled row is reused as is, and only its texts and colors are rewritten below.
       if (contentView == null){
           contentView = createView(R.layout.item_ecoverview, parent);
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

            AreaName.setText(mList.get(position).getAreaName());
            tvEventCount.setText(mList.get(position).getInspectEventCount() + "");
            tvSolveCount.setText(mList.get(position).getSolveInspectEventCount() + "");
            // The rate is printed as returned plus a percent sign; no rounding or scaling happens
            // here, so 0.5 stays 0.5% rather than 50%.
            tvEventPro.setText(mList.get(position).getInspectEventPercentage() + "%");
            AreaName.setBackgroundColor(Color.argb(255,255,255,255));
            tvEventCount.setBackgroundColor(Color.argb(255,255,255,255));
            tvSolveCount.setBackgroundColor(Color.argb(255,255,255,255));
            tvEventPro.setBackgroundColor(Color.argb(255,255,255,255));
        }
        return contentView;
    }
}
