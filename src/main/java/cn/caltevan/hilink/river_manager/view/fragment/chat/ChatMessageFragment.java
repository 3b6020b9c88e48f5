/*
 * Shows a reminder message list made from ten Message items built in code. It extends
 * BaseHttpFragment but sends no request. initView fills the list through initData, then creates
 * ChatMessageAdapter on it and attaches it to the list view. The last five items repeat the first
 * five with the same arguments.
 */
package cn.caltevan.hilink.river_manager.view.fragment.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.model.entity.res.Message;
import cn.caltevan.hilink.river_manager.view.adapter.chat.ChatMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageFragment extends BaseHttpFragment {
    private ChatMessageAdapter messageAdapter;
    /**
     * Backing list for ChatMessageAdapter, filled by initData before the adapter is created.
     */
    private List<Message> messages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.body_refresh);
    }

    @Override
    protected void initView() {
        // The list is filled before the adapter is built so all ten rows are there from the start.
        initData();
        ListView lvList = getView(R.id.lvList);
        messageAdapter = new ChatMessageAdapter(getActivity(), messages);
        lvList.setAdapter(messageAdapter);
    }

    private void initData() {
        // Each Message takes a title, a body text and a third string; the first and sixth items
        // pass an empty third string, and the rest pass the same label.
        Message message1 = new Message("巡河任务提醒", "距离上次巡河有2天17小时，下次巡河时间   2017年10月8日18时00分", "");
        Message message2 = new Message("下级河长上报提醒", "苏州市级河长上报任务\"xxxxxxxxxxxx\" ", "立即查看");
        Message message3 = new Message("督导员发现问题提醒", "江苏省督导员ZZZ上报问题\"xxxxxxxxxxxx\" ", "立即查看");
        Message message4 = new Message("公众投诉问题提醒", "无锡市公众 \"xxx\" 投诉问题\"xxxxxxxxxxxx\" ", "立即查看");
        Message message5 = new Message("业务部门上报问题提醒", "无锡市环保局\"xxx\" 投诉问题\"xxxxx\" ", "立即查看");
        // Items six to ten repeat items one to five with the same arguments, giving ten rows in
        // all.
        Message message6 = new Message("巡河任务提醒", "距离上次巡河有2天17小时，下次巡河时间   2017年10月8日18时00分", "");
        Message message7 = new Message("下级河长上报提醒", "苏州市级河长上报任务\"xxxxxxxxxxxx\" ", "立即查看");
        Message message8 = new Message("督导员发现问题提醒", "江苏省督导员ZZZ上报问题\"xxxxxxxxxxxx\" ", "立即查看");
        Message message9 = new Message("公众投诉问题提醒", "无锡市公众 \"xxx\" 投诉问题\"xxxxxxxxxxxx\" ", "立即查看");
        Message message10 = new Message("业务部门上报问题提醒", "无锡市环保局\"xxx\" 投诉问题\"xxxxx\" ", "立即查看");
        // Items are added in creation order, one through ten.
        messages.add(message1);
        messages.add(message2);
        messages.add(message3);
        messages.add(message4);
        messages.add(message5);
        messages.add(message6);
        messages.add(message7);
        messages.add(message8);
        messages.add(message9);
        messages.add(message10);
    }
}
