/*
 * Binds a monthly river inspection trend list into three-column rows of area, month and inspection
 * count. Callers push a new list through refreshData, which redraws the list. getCount follows
 * that list's size. getView treats row 0 as a gray header with fixed labels and fills every later
 * row from the list entry at the same index.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.ICTrendEntityFormat;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class ICTrendAdapter extends BaseListAdapter {

    private List<ICTrendEntityFormat> listData;

    /**
     * Keeps the given list reference as is; passing null empties the list view, because getCount
     * then returns 0.
     */
    public void refreshData(List<ICTrendEntityFormat> list) {
        this.listData = list;
        notifyDataSetChanged();

    }

    public ICTrendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        if (contentView == null) {
            contentView = createView(R.layout.item_census_insptectriver_trend, parent);
        }
        TextView AreaName = ViewHelper.get(contentView, R.id.AreaName);
        TextView InspectRecordDate = ViewHelper.get(contentView, R.id.InspectRecordDate);
        TextView InspectRecordCount = ViewHelper.get(contentView, R.id.InspectRecordCount);

        // Row 0 shows header labels and never reads listData, so the entry at index 0 is a
        // placeholder: a list of three entries shows the header plus entries 1 and 2.
        if (position == 0) {
            AreaName.setText("地区");
            InspectRecordDate.setText("月份");
            InspectRecordCount.setText("次数");
            // Backgrounds are set on both branches because row views are recycled; a reused header
            // view would otherwise stay gray in a data row.
            AreaName.setBackgroundColor(Color.argb(255,242,242,242));
            InspectRecordDate.setBackgroundColor(Color.argb(255,242,242,242));
            InspectRecordCount.setBackgroundColor(Color.argb(255,242,242,242));
        } else {

            AreaName.setText(listData.get(position).getAreaName());
            // Year and month are joined with a dash, without padding, as returned, so year 2019
            // and month 3 would read 2019-3.
            InspectRecordDate.setText(listData.get(position).getYear() + "-" + listData.get(position).getMonth());
            InspectRecordCount.setText(listData.get(position).getInspectRecordCount() + "");
            AreaName.setBackgroundColor(Color.argb(255,255,255,255));
            InspectRecordDate.setBackgroundColor(Color.argb(255,255,255,255));
            InspectRecordCount.setBackgroundColor(Color.argb(255,255,255,255));
        }
        return contentView;
    }
}
