/*
 * Shows WaterResInfo items in rows of fragment_myriver_item. Each row puts RES_NAME in tv1,
 * RES_TYPEName in tv2 and ADName in tvBasin, and passes the tapped item to a callback. refreshData
 * replaces the backing list and loadData adds a further batch; both call notifyDataSetChanged.
 * getCount gives 0 when no list is held.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.WaterResInfo;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class WaterResAdapter extends BaseListAdapter {
    /**
     * Holds the very list object given by the caller, and loadData appends into it, so the
     * caller's list grows as well.
     */
    private List<WaterResInfo>mlist;
    private OnItemLakeClick onItemLakeClick;
    public interface OnItemLakeClick {
        void clickDetail(WaterResInfo info);
    }
    public WaterResAdapter(Context context, OnItemLakeClick onItemLakeClick) {
        super(context);
        this.onItemLakeClick=onItemLakeClick;
    }

    public void refreshData(List<WaterResInfo> list) {
        mlist = list;
        notifyDataSetChanged();
    }
    public void loadData(List<WaterResInfo> list) {
        // Example: 8 items from refreshData and 8 more from loadData make getCount 16. Without a
        // held list, loadData keeps its argument as the list.
        if (mlist != null) {
            mlist.addAll(list);
        } else {
            mlist = list;
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view arrives; otherwise the existing row
        // receives this position's text.
        if (convertView == null)
            convertView = createView(R.layout.fragment_myriver_item, parent);

        TextView tv1 = ViewHelper.get(convertView,R.id.tv1);
        TextView tv2 = ViewHelper.get(convertView,R.id.tv2);
        TextView riverName = ViewHelper.get(convertView,R.id.riverName);
        TextView tvBasin = ViewHelper.get(convertView,R.id.tvBasin);
        TextView tv3 = ViewHelper.get(convertView,R.id.tv3);
        TextView tv4 = ViewHelper.get(convertView,R.id.tv4);
        LinearLayout clickLiner = ViewHelper.get(convertView,R.id.clickLiner);
        // position stays below getCount, so mlist cannot be null when this line runs.
        final WaterResInfo info = mlist.get(position);
        String lake = info.getRES_NAME();
        String belong = info.getADName();
        String type = info.getRES_TYPEName();
        tv1.setText(lake);
        tvBasin.setText(belong);
        tv2.setText(type);
        // A listener set per bind carries this position's info, so reused rows report the right
        // item. A null callback leaves taps unhandled.
        clickLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemLakeClick!=null){
                    onItemLakeClick.clickDetail(info);
                }
            }
        });
        return convertView;
    }

}
