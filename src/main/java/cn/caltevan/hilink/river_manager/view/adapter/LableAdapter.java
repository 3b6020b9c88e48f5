/*
 * Backs a list of ResEntity labels in which each row shows the entry's name and an icon, and taps
 * are reported to the listener given at construction. Nothing is shown until refreshData supplies
 * a list, because getCount treats a null list as empty.
 */
package cn.caltevan.hilink.river_manager.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.res.ResEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class LableAdapter extends BaseListAdapter{

    private List<ResEntity> list;
    private JumpClickListener jumpClickListener;

    public LableAdapter(Context context,JumpClickListener jumpClickListener) {
        super(context);
        this.jumpClickListener = jumpClickListener;
    }

    public void refreshData(List<ResEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // Rows are recycled, so a layout is inflated only when no old view is passed in. Because
        // of this, every child view below is set again on each call.
        if (contentView == null) contentView = createView(R.layout.item_table, parent);
        View item = ViewHelper.get(contentView,R.id.item);
        TextView tvLable = ViewHelper.get(contentView,R.id.tvLable);
        ImageView ivLable = ViewHelper.get(contentView,R.id.ivLable);
        tvLable.setText(list.get(position).name);
        // A lable of 0 means no icon was set, so the launcher icon is shown instead. Any other
        // value is used as a drawable resource id.
        if(list.get(position).lable == 0){
            ivLable.setImageResource(R.mipmap.ic_launcher);
        }else {
            ivLable.setImageResource(list.get(position).lable);
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a tap does nothing. Otherwise the entry is read from the
                // list at click time, not when the row was drawn.
                if(jumpClickListener!=null){
                    jumpClickListener.jump(list.get(position));
                }
            }
        });
        return contentView;
    }
}
