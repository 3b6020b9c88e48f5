/*
 * Shows TaskEntity items in item_patroltask rows. refreshData swaps in a new list, and loadData
 * appends a page to it. Each row shows the event code, a formatted creation time, the creator, the
 * address, a pending-handler line and a coloured status label. Tapping a row hands the task at
 * that position to the JumpClickListener.
 */
package cn.caltevan.hilink.river_manager.view.adapter.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.TaskEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class PatrolTaskAdapter extends BaseListAdapter {
    /**
     * Holds the caller's list itself, so loadData's addAll adds into the very list that was passed
     * to refreshData.
     */
    private List<TaskEntity> list;
    private JumpClickListener<TaskEntity> jumpClickListener;

    public PatrolTaskAdapter(Context context, JumpClickListener<TaskEntity> jumpClickListener) {
        super(context);
        this.jumpClickListener = jumpClickListener;
    }

    /**
     * The flag argument is not read. The list is replaced outright, and a null list leaves zero
     * rows.
     */
    public void refreshData(List<TaskEntity> arry, int flag) {
        list = arry;
        notifyDataSetChanged();
    }

    /**
     * Appends only when both the current list and the new one are non-null. Otherwise the new list
     * replaces the current one. For example, loadData(null) on a list of 20 sets it to null, and
     * getCount then returns 0.
     */
    public void loadData(List<TaskEntity> arry) {
        if (list != null && arry != null) {
            list.addAll(arry);
        } else {
            list = arry;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(final int postion, View contentView, ViewGroup parent) {
        if (contentView == null) {
            contentView = createView(R.layout.item_patroltask, parent);
        }
        UserCache.Instance().getUser();
        final TaskEntity bean = list.get(postion);
        int state = bean.getEventHandlingStatus();
        View viewAgain = ViewHelper.get(contentView, R.id.viewAgain);
        TextView tvDate = ViewHelper.get(contentView, R.id.tvTime);
        TextView tvState = ViewHelper.get(contentView, R.id.tvState);
        TextView tvContent = ViewHelper.get(contentView, R.id.tvContent);
        TextView tvAgain = ViewHelper.get(contentView, R.id.tvAgain);

        TextView tv_userName = ViewHelper.get(contentView, R.id.tv_userName);
        TextView tv_EventDis = ViewHelper.get(contentView, R.id.tv_EventDis);

        TextView tv_penddNmae = ViewHelper.get(contentView,R.id.tv_penddNmae);
        RelativeLayout item = ViewHelper.get(contentView,R.id.item);
        // TextUtils.isEmpty covers both null and "". A name such as "A" gives "等待A处理". No name
        // shows "已结案".
        if(!TextUtils.isEmpty(bean.getPendingProcessSysUserName())){
            tv_penddNmae.setText("等待"+bean.getPendingProcessSysUserName()+"处理");
        }else{
            tv_penddNmae.setText("已结案");
        }


        // A null event code, creator or address is cleared to "" instead of left alone. This keeps
        // a reused row from showing the previous task's text.
        if (bean.getEventCode() != null) {
            tvContent.setText(bean.getEventCode());
        } else {
            tvContent.setText("");
        }
        tvDate.setText(DateUtils.dateForMat(bean.getDataChange_CreateTime(), "yyyy-MM-dd HH:mm"));
        if (bean.getCreateUserName() != null) {
            tv_userName.setText(bean.getCreateUserName());
        } else {
            tv_userName.setText("");
        }
        if (bean.getEventAddress() != null) {
            tv_EventDis.setText(bean.getEventAddress());
        } else {
            tv_EventDis.setText("");
        }
        ViewHelper.get(contentView, R.id.item).setClickable(true);
        // The task is looked up from list at click time, not from the bean captured here. If the
        // list changes before the tap, whatever is at that position then is the task sent.
        ViewHelper.get(contentView, R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jumpClickListener != null) {
                    jumpClickListener.jump(list.get(postion));
                }
            }
        });
        // The status is picked from eventHandlingStatus. States 1 and 2 give the same label and
        // orange colour, and states 4 and 5 both give the green "已结案". Any value outside 0 to 5,
        // such as -1 or 6, falls to the default dark-green label.
        switch (state) {
            case 0: // 待处理
                tvState.setText("待处理");
                tvState.setTextColor(toColor(R.color.orange));
                break;
            case 1:
                tvState.setText("待处置");
                tvState.setTextColor(toColor(R.color.orange));
                break;
            case 2: // 待处置
                tvState.setText("待处置");
                tvState.setTextColor(toColor(R.color.orange));
                break;
            case 3: // 待核查
                tvState.setText("待核查");
                tvState.setTextColor(toColor(R.color.lightbule));
                break;
            case 4:
                tvState.setText("已结案");
                tvState.setTextColor(toColor(R.color.green));
                break;
            case 5:
                tvState.setText("已结案");
                tvState.setTextColor(toColor(R.color.green));
                break;
            default:
                tvState.setText("待派遣");
                tvState.setTextColor(toColor(R.color.darkgreen));
        }
        return contentView;
    }
}
