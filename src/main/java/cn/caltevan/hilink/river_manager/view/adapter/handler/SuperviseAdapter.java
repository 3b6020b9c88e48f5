/*
 * Shows supervision matters as list rows with title, dispatch time and reply state. refreshData
 * swaps in a new list and redraws, and getView fills each recycled row. A row click hands the
 * entry at that position to the listener given to the constructor.
 */
package cn.caltevan.hilink.river_manager.view.adapter.handler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.bean.SuperviseMatterEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class SuperviseAdapter extends BaseListAdapter{
    private List<SuperviseMatterEntity> list;
    private JumpClickListener<SuperviseMatterEntity> listener;
    public SuperviseAdapter(Context context, JumpClickListener<SuperviseMatterEntity> listener) {
        super(context);
        this.listener=listener;
    }
    /**
     * Keeps the caller's list reference, so the rows follow that list object from the next redraw
     * on.
     */
    public void refreshData(List<SuperviseMatterEntity> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The list is null until the first refreshData, so the view shows no rows before data
        // arrives.
        return list==null?0:list.size();
    }
    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        if (contentView==null){
            // A row is inflated only when the ListView has none to recycle, so every field below
            // is set again on each bind.
            contentView=createView(R.layout.item_supervise,parent);
        }
        SuperviseMatterEntity bean=list.get(position);
        TextView tvName= (TextView) ViewHelper.get(contentView,R.id.tvName);
        TextView tvTime= (TextView) ViewHelper.get(contentView,R.id.tvTime);
        TextView tvSigin= (TextView) ViewHelper.get(contentView,R.id.tvSigin);
        TextView tvState= (TextView) ViewHelper.get(contentView,R.id.tvState);

        tvName.setText(bean.getMatterTitle());
        // Cleared on every bind so a recycled row never keeps text from an earlier entry.
        tvSigin.setText("");
        tvTime.setText(DateUtils.dateForMat(bean.getDispatchTime(),"yyyy-MM-dd HH:mm"));
        // A reply id of 0 shows 未回复 (not replied); any other id shows 已回复 (replied).
        tvState.setText(bean.getSuperviseMatter_ReplyId() == 0 ? "未回复" : "已回复");
        ViewHelper.get(contentView, R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // The list is read at click time, so the click reports whatever entry holds
                    // this position then.
                    listener.jump(list.get(position));
                }
            }
        });
        return contentView;
    }
}
