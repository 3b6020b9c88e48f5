/*
 * Binds a list of MessageNoticeInfo notices to list-view rows and forwards taps to a listener
 * supplied by the caller. The hosting code replaces the data with refreshData or appends to it
 * with loadData, and both call notifyDataSetChanged so the list redraws through getCount and
 * getView. Each row shows the title, a fixed label, the creation time formatted as MM-dd HH:mm and
 * a status button whose text, colour and clickability follow the notice's read flag.
 */
package cn.caltevan.hilink.river_manager.view.fragment.message.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.fragment.message.bean.MessageNoticeInfo;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class MessageNoticeAdapter extends BaseListAdapter {

    private List<MessageNoticeInfo> list;
    /**
     * Optional callback; when it is null, rows still render but no click listeners are attached.
     */
    private OnMessagerNoticeItemClick onMessagerNoticeItemClick;
    public MessageNoticeAdapter(Context context,OnMessagerNoticeItemClick onMessagerNoticeItemClick) {
        super(context);
        this.onMessagerNoticeItemClick = onMessagerNoticeItemClick;
    }

    /**
     * Keeps the given list by reference, so later loadData calls append into the caller's own
     * object; passing null empties the view because getCount then returns zero.
     */
    public void refreshData(List<MessageNoticeInfo>list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends a page to the held list, or adopts the argument as the backing list when none is
     * held yet; for example, 10 held plus 10 loaded gives getCount 20.
     */
    public void loadData(List<MessageNoticeInfo>list){
        if(this.list!=null){
            this.list.addAll(list);
        }else{
            this.list = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning zero while no list is held keeps getView from ever indexing a null list.
        return list==null?0:list.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // Inflates a row only when the list view offers no recycled one; recycled rows are rebound
        // field by field below.
        if (contentView==null){
            contentView = createView(R.layout.fragment_message_item, parent);
        }
        LinearLayout clickLiner = ViewHelper.get(contentView,R.id.clickLiner);
        RelativeLayout layout = ViewHelper.get(contentView,R.id.managerel);
        TextView tv_title = ViewHelper.get(contentView,R.id.tv_title);
        TextView tv_date = ViewHelper.get(contentView,R.id.tv_date);
        TextView tv_content = ViewHelper.get(contentView,R.id.bt_click);
        TextView tv_messDate = ViewHelper.get(contentView,R.id.tv_messDate);
        LinearLayout readLine =  ViewHelper.get(contentView,R.id.readLine);
        final MessageNoticeInfo bean = list.get(position);
        tv_title.setText(bean.getNoticeTitle());
        tv_date.setText("系统提醒:");
        boolean  isreand= bean.isRead();
        if(isreand){
            tv_content.setText("已读");
            tv_content.setClickable(false);
            tv_content.setTextColor(Color.parseColor("#333333"));
            readLine.setBackgroundResource(R.drawable.bg_circle_while);
        }else{
            tv_content.setText("立即处理");
            tv_content.setClickable(true);
            tv_content.setTextColor(Color.parseColor("#006600"));
            readLine.setBackgroundResource(R.drawable.bg_circle_while);
        }
        tv_messDate.setText(DateUtils.dateForMat(bean.getCreateTime(),"MM-dd HH:mm"));
        // The text set just above equals this label only for unread notices, so only unread rows
        // wire the status button to readClick.
        if(tv_content.getText().toString().equals("立即处理")&&onMessagerNoticeItemClick!=null) {
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMessagerNoticeItemClick.readClick(bean);
                }
            });
        }

        // The whole row container reports to eventhandling regardless of read state.
        if(onMessagerNoticeItemClick!=null){
            clickLiner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMessagerNoticeItemClick.eventhandling(bean);
                }
            });
        }
        return contentView;
    }

    /**
     * readClick is triggered from the status button of unread rows and eventhandling from the row
     * container; both receive the notice bound at that position.
     */
    public interface  OnMessagerNoticeItemClick{
        void readClick(MessageNoticeInfo info);
        void eventhandling(MessageNoticeInfo info);
    }
}
