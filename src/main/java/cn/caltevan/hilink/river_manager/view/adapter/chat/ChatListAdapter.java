/*
 * Shows a chat list from a list of ChatListBean that the caller owns. A row view is inflated only
 * when none is passed in for reuse, and every field is then bound on each call. A show-head flag
 * hides or shows two views together. The name and read-state strings also pick a background
 * drawable by exact string match. getCount reports zero for a null list, so no rows are asked for
 * in that case.
 */
package cn.caltevan.hilink.river_manager.view.adapter.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.res.ChatListBean;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class ChatListAdapter extends BaseListAdapter {
    /**
     * Kept by reference, not copied, so any later change the caller makes to this list is what the
     * adapter reads.
     */
    private List<ChatListBean> list;

    public ChatListAdapter(Context context, List<ChatListBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        // Only a null contentView inflates a new item_chatlist row. A reused row keeps its old
        // contents, so each field below must be set again on every call.
        if (contentView == null) {
            contentView = createView(R.layout.item_chatlist, parent);
        }
        RelativeLayout head = ViewHelper.get(contentView, R.id.head1);
        TextView name = ViewHelper.get(contentView, R.id.name1);
        TextView namePosition = ViewHelper.get(contentView, R.id.name_position1);
        TextView readState = ViewHelper.get(contentView, R.id.readstate1);
        TextView time = ViewHelper.get(contentView, R.id.time1);
        TextView content = ViewHelper.get(contentView, R.id.content1);
        View view = ViewHelper.get(contentView, R.id.view1);

        ChatListBean bean = list.get(position);
        // head and view1 always share one visibility. Both branches are needed because a reused
        // row may still carry the other state.
        if (bean.isShowHead()) {
            head.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            head.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        setName(name, bean.getName());
        namePosition.setText(bean.getNamePosition());
        content.setText(bean.getContent());
        setReadstate(readState, bean.getReadState());
        time.setText(bean.getTime());

        return contentView;
    }

    /**
     * Sets the text, then picks one of two backgrounds for the two known read-state strings. Any
     * other string leaves the view's current background in place. A null value throws
     * NullPointerException at the switch on a String.
     */
    private void setReadstate(TextView textView, String readstate) {
        textView.setText(readstate);
        switch (readstate) {
            case "未读":
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_readstate_bg1));
                break;
            case "已读":
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_readstate_bg2));
                break;
        }
    }

    /**
     * Works like setReadstate for six fixed name strings, which map in order to
     * shape_oval_chatname_bg1 through bg6. An unmatched name keeps the existing background, and a
     * null name throws at the switch.
     */
    private void setName(TextView textView ,String name) {
        textView.setText(name);
        switch (name) {
            case "赵一":
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_chatname_bg1));
                break;
            case "钱二":
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_chatname_bg2));
                break;
            case "孙三":
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_chatname_bg3));
                break;
            case "周四":
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_chatname_bg4));
                break;
            case "吴五":
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_chatname_bg5));
                break;
            case "郑六":
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_chatname_bg6));
                break;
        }
    }
}
