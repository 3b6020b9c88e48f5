/*
 * Shows a list of Message items, one item_chatmessage row each. Each row gets the message type,
 * the content and the click-to-view text. A null list counts as zero rows.
 */
package cn.caltevan.hilink.river_manager.view.adapter.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.res.Message;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class ChatMessageAdapter extends BaseListAdapter {

    private List<Message> list;

    public ChatMessageAdapter(Context context, List<Message> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        // A new row is inflated only when no view is passed in for reuse. The three texts are then
        // overwritten from the Message at this position, so old values never remain.
        if (contentView == null) {
            contentView = createView(R.layout.item_chatmessage, parent);
        }
        TextView messageType = ViewHelper.get(contentView, R.id.messagetype);
        TextView content = ViewHelper.get(contentView, R.id.messagecontent);
        TextView clickToView = ViewHelper.get(contentView, R.id.messageclicktoview);

        messageType.setText(list.get(position).getMessageType());
        content.setText(list.get(position).getContent());
        clickToView.setText(list.get(position).getClickToView());
        return contentView;
    }
}
