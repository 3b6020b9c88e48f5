/*
 * Lists water quality stations with name, location and grade, and supports paging. refreshData
 * replaces the list, loadData appends another page, and both redraw the ListView. A row click
 * passes the station at that position to the listener set in the constructor.
 */
package cn.caltevan.hilink.river_manager.view.adapter.waterquality;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.bean.WQEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class WaterQualityAdapter extends BaseListAdapter{

    private JumpClickListener<WQEntity> jumpClickListener;
    private List<WQEntity> list;


    public WaterQualityAdapter(Context context,JumpClickListener<WQEntity> jumpClickListener) {
        super(context);
        this.jumpClickListener=jumpClickListener;
    }

    public void refreshData(List<WQEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void loadData(List<WQEntity> list){
        // Appends into the list already held, which is the same object first passed to refreshData
        // or loadData. If no list is held yet, the incoming list itself becomes the backing list.
        if(this.list!=null){
            this.list.addAll(list);
        }else{
            this.list= list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list ==null?0: list.size();
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        if (contentView==null){
            contentView=createView(R.layout.item_waterquality,parent);
        }
        WQEntity bean=list.get(position);
        TextView tvName= (TextView) ViewHelper.get(contentView,R.id.tvName);
        TextView tvAddress= (TextView) ViewHelper.get(contentView,R.id.tvAddress);
        TextView tvType= (TextView) ViewHelper.get(contentView,R.id.tvType);

        // All three fields are set on every bind so a recycled row shows only this station.
        tvName.setText(bean.getSTNM());
        tvAddress.setText(bean.getSTLC());
        tvType.setText(bean.getSTGRD());
        ViewHelper.get(contentView, R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jumpClickListener!=null){
                    // The list is read when the click happens, not when the row was bound.
                    jumpClickListener.jump(list.get(position));
                }
            }
        });
        return contentView;
    }
}
