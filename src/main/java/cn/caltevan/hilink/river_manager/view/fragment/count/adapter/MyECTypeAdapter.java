/*
 * Binds inspection event type statistics into four-column rows: area, event type name, count and
 * share. refreshData replaces the list and redraws, and getCount follows its size. getView turns
 * row 0 into a gray header with fixed labels, while each later row reads the entry at its own
 * index.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.ECTypeEntity;
import cn.ixlevia.code.media.utils.ViewHelper;

import java.util.List;

public class MyECTypeAdapter extends BaseListAdapter{

    /**
     * Replaced whole by refreshData; while it is null, no rows are shown.
     */
    List<ECTypeEntity> mList;

    public MyECTypeAdapter(Context context) {
        super(context);
    }

    public void refreshData(List<ECTypeEntity> data){
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        if (contentView == null){
           contentView = createView(R.layout.item_census_event_type, parent);
        }
        TextView AreaName = ViewHelper.get(contentView, R.id.AreaName);
        TextView InspectEventType = ViewHelper.get(contentView, R.id.InspectEventType);
        TextView InspectEventcount = ViewHelper.get(contentView, R.id.InspectEventcount);
        TextView InspectEventPro = ViewHelper.get(contentView, R.id.InspectEventPro);
        // Index 0 is taken by the header, so the list's first entry is a placeholder that is never
        // read.
        if (position == 0) {
            AreaName.setText("地区");
            InspectEventType.setText("类型");
            InspectEventcount.setText("次数");
            InspectEventPro.setText("占比");
            AreaName.setBackgroundColor(Color.argb(255,242,242,242));
            InspectEventType.setBackgroundColor(Color.argb(255,242,242,242));
            InspectEventcount.setBackgroundColor(Color.argb(255,242,242,242));
            InspectEventPro.setBackgroundColor(Color.argb(255,242,242,242));
        } else {

            AreaName.setText(mList.get(position).getAreaName());
            InspectEventType.setText(mList.get(position).getInspectEventTypeName());
            // The empty-string concatenation turns the count into text; an int passed bare to
            // setText would be taken as a string resource id.
            InspectEventcount.setText(mList.get(position).getInspectEventTypeCount() + "");
            // The share is shown as returned with a percent sign appended, so 12.5 reads 12.5%.
            InspectEventPro.setText(mList.get(position).getPercentage() + "%");
            AreaName.setBackgroundColor(Color.argb(255,255,255,255));
            InspectEventType.setBackgroundColor(Color.argb(255,255,255,255));
            InspectEventcount.setBackgroundColor(Color.argb(255,255,255,255));
            InspectEventPro.setBackgroundColor(Color.argb(255,255,255,255));
        }
        return contentView;
    }
}
