/*
 * Fills the same four-column row layout with per-area usage figures: area, total users, users who
 * used it, and usage percentage. refreshData replaces the held list and redraws. getView draws row
 * 0 as a grey title row and each later row from the list entry at that same position.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.UsageRateCensusEntity;
import cn.ixlevia.code.media.utils.ViewHelper;

import java.util.List;

public class MyUsageRateAdapter extends BaseListAdapter {

    /**
     * Null until refreshData is called; getCount treats null as an empty table.
     */
    private List<UsageRateCensusEntity.UserStatisticListBean> mList;

    public MyUsageRateAdapter(Context context) {
        super(context);
    }

    public void refreshData(List<UsageRateCensusEntity.UserStatisticListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = createView(R.layout.item_census_event_trend, parent);
        }

        TextView areaName =(TextView) ViewHelper.get(view,R.id.AreaName);
        TextView totalUser =(TextView) ViewHelper.get(view,R.id.tvEventCount);
        TextView usedUser =(TextView) ViewHelper.get(view, R.id.tvSolveCount);
        TextView userPro =(TextView) ViewHelper.get(view,R.id.tvSolvePre);
        // Titles (area, total, used, usage rate) take row 0, so the list's first element is never
        // displayed. Data meant to be shown has to start at index 1.
        if(position==0){
            areaName.setText("地区");
            areaName.setBackgroundColor(Color.argb(255,242,242,242));
            totalUser.setText("总人数");
            totalUser.setBackgroundColor(Color.argb(255,242,242,242));
            usedUser.setText("已使用");
            usedUser.setBackgroundColor(Color.argb(255,242,242,242));
            userPro.setText("使用率");
            userPro.setBackgroundColor(Color.argb(255,242,242,242));
        }else{
            areaName.setText(mList.get(position).getAreaName());
            totalUser.setText( ""+mList.get(position).getAllCount());
            usedUser.setText( ""+mList.get(position).getUseCount());
            // The percentage is printed as returned with a percent sign appended. No rounding or
            // scaling happens here.
            userPro.setText( mList.get(position).getUsePercentage()+"%");
            // Backgrounds are reset to white because a recycled row view may have been the grey
            // title row.
            areaName.setBackgroundColor(Color.argb(255,255,255,255));
            totalUser.setBackgroundColor(Color.argb(255,255,255,255));
            usedUser.setBackgroundColor(Color.argb(255,255,255,255));
            userPro.setBackgroundColor(Color.argb(255,255,255,255));
        }
        return view;
    }
}
