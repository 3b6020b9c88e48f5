/*
 * Lists index readings as name, value and unit rows, and colours each row by its numeric value. A
 * value of 8 or above gets STATE_6, 1 or below gets STATE_3, and anything between gets black6.
 * refreshData swaps in a new list and redraws. getView parses the value string with getDouble
 * before choosing the colour.
 */
package cn.caltevan.hilink.river_manager.view.adapter.waterquality;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.res.IndexEntity;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class InfoAdapter extends BaseListAdapter {
    private List<IndexEntity> list;
    public InfoAdapter(Context context) {
        super(context);
    }

    public void refreshData(List<IndexEntity> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        if (contentView==null){
            contentView=createView(R.layout.item_wqinfo,parent);
        }
        IndexEntity bean=list.get(position);
        TextView tvName= (TextView) ViewHelper.get(contentView,R.id.tvName);
        TextView tvValue= (TextView) ViewHelper.get(contentView,R.id.tvValue);
        TextView tvUnit= (TextView) ViewHelper.get(contentView,R.id.tvUnit);
        // A value that fails to parse becomes 0 and so lands in the 1-or-below band. For example,
        // "7.5" is coloured black6, while "abc" or null is coloured STATE_3.
        double value=getDouble(bean.getValue());
        // All three views get a colour on every bind; otherwise a recycled row would keep the
        // colour of an earlier entry.
        if (value>=8){
            tvValue.setTextColor(toColor(R.color.STATE_6));
            tvName.setTextColor(toColor(R.color.STATE_6));
            tvUnit.setTextColor(toColor(R.color.STATE_6));
        }else if (value<=1){
            tvValue.setTextColor(toColor(R.color.STATE_3));
            tvName.setTextColor(toColor(R.color.STATE_3));
            tvUnit.setTextColor(toColor(R.color.STATE_3));
        }else {
            tvValue.setTextColor(toColor(R.color.black6));
            tvName.setTextColor(toColor(R.color.black6));
            tvUnit.setTextColor(toColor(R.color.black6));
        }
        tvName.setText(bean.getName());
        tvValue.setText(bean.getValue());
        return contentView;
    }
    /**
     * Returns 0 for any input that Double.parseDouble rejects, null included, after printing the
     * stack trace.
     */
    private double getDouble(String v){
        double res=0;
        try {
            res=Double.parseDouble(v);
        }catch (Exception e){
            e.printStackTrace();
        }
        return res;
    }
}
