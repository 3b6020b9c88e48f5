/*
 * Binds the river inspection overview into three-column rows of area, inspection count and total
 * mileage. The list is fixed at construction, and there is no refresh method. Header text comes
 * from sentinel values in the data itself, while row 0 only decides the gray background.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.RiverInspectCensusOverviewEntity;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

/**
 * 巡河统计概览适配器
 */

public class MyListViewAdapter extends BaseListAdapter {
    private List<RiverInspectCensusOverviewEntity.StatisticInspectRecordListBean> mList;

    /**
     * Keeps the given list reference; null yields an empty list, because getCount then returns 0.
     */
    public MyListViewAdapter(Context context,List<RiverInspectCensusOverviewEntity.StatisticInspectRecordListBean> data) {
        super(context);
        mList = data;
    }

    @Override
    public int getCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        if (contentView == null){
            contentView = createView(R.layout.item_icoverview, parent);
        }
        TextView AreaName = ViewHelper.get(contentView, R.id.AreaName);
        TextView InspectRecordCount = ViewHelper.get(contentView, R.id.InspectRecordCount);
        TextView Mileage = ViewHelper.get(contentView, R.id.Mileage);

        // Each column checks its own sentinel on every row: area name 000, count -1 or mileage -1
        // prints the column label instead, so any row carrying them reads as a header. getAreaName
        // must not return null here.
        AreaName.setText(mList.get(position).getAreaName().equals("000") ? "地区" : mList.get(position).getAreaName());
        InspectRecordCount.setText(mList.get(position).getInspectRecordCount()== -1 ? "次数" : mList.get(position).getInspectRecordCount() + "");
        // Mileage is divided by 1000.0 and printed as a double, so 2500 becomes 2.5 and 3000
        // becomes 3.0.
        Mileage.setText(mList.get(position).getMileage() == -1 ? "总里程（km）" : mList.get(position).getMileage()/1000.0 + "");
        // Only the background depends on position, so the header row must still sit at index 0 to
        // be shaded gray.
        if(position == 0){
            AreaName.setBackgroundColor(Color.argb(255,242,242,242));
            InspectRecordCount.setBackgroundColor(Color.argb(255,242,242,242));
            Mileage.setBackgroundColor(Color.argb(255,242,242,242));
        }else {
            AreaName.setBackgroundColor(Color.argb(255,255,255,255));
            InspectRecordCount.setBackgroundColor(Color.argb(255,255,255,255));
            Mileage.setBackgroundColor(Color.argb(255,255,255,255));
        }
        return contentView;
    }

}
