/*
 * Binds a list of subordinate river-owner records into a four-column table row for a ListView,
 * reusing the event-trend item layout. refreshData swaps in the caller's list and redraws.
 * getCount and getView then read from that list, with position 0 drawn as a grey title row instead
 * of from data.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.SubordibateRiverOwnerEntity;
import cn.ixlevia.code.media.utils.ViewHelper;

import java.util.List;

public class MySubordibateAdapter extends BaseListAdapter {

    public MySubordibateAdapter(Context context) {
        super(context);
    }

    /**
     * Held by reference as passed in. It is null until refreshData runs, and getCount reports zero
     * rows while it is null.
     */
    private List<SubordibateRiverOwnerEntity> mList;

    public void refreshData(List<SubordibateRiverOwnerEntity> mList) {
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
        // Row 0 shows the column titles (area, name, whether used, count) on light grey. Element 0
        // of the list is therefore never read and only reserves this row.
        if(position==0){
            areaName.setText("地区");
            areaName.setBackgroundColor(Color.argb(255,242,242,242));
            totalUser.setText("姓名");
            totalUser.setBackgroundColor(Color.argb(255,242,242,242));
            usedUser.setText("是否使用");
            usedUser.setBackgroundColor(Color.argb(255,242,242,242));
            userPro.setText("次数");
            userPro.setBackgroundColor(Color.argb(255,242,242,242));
        }else{
            areaName.setText(mList.get(position).getAreaName());
            // String concatenation turns numbers into text, and a null value into the text "null".
            totalUser.setText( ""+mList.get(position).getRvOwnerName());
            usedUser.setText( ""+mList.get(position).getIsRegistActive());
            userPro.setText( ""+mList.get(position).getUseCount());
            // White is set explicitly because ListView recycles row views, and this one may have
            // been the grey title row.
            areaName.setBackgroundColor(Color.argb(255,255,255,255));
            totalUser.setBackgroundColor(Color.argb(255,255,255,255));
            usedUser.setBackgroundColor(Color.argb(255,255,255,255));
            userPro.setBackgroundColor(Color.argb(255,255,255,255));
        }
        return view;
    }
}
