/*
 * Shows a chat conversation list made from six ChatListBean rows built in code, with no network
 * request. initView fills the list through initData first and then creates the adapter on it and
 * attaches it to the list view.
 */
package cn.caltevan.hilink.river_manager.view.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.entity.res.ChatListBean;
import cn.caltevan.hilink.river_manager.view.adapter.chat.ChatListAdapter;
import cn.ixlevia.code.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatListFragment extends BaseFragment {
    private ChatListAdapter mAdapter;
    /**
     * Backing list passed to ChatListAdapter; initData fills it before the adapter is created.
     */
    private List<ChatListBean> chatListBeens = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.body_refresh);
    }

    @Override
    protected void initView() {
        // Data is filled first so the adapter starts out with all six rows.
        initData();
        ListView lvList = getView(R.id.lvList);
        mAdapter = new ChatListAdapter(getActivity(), chatListBeens);
        lvList.setAdapter(mAdapter);
    }

    private void initData() {
        // Only this first row passes true as the first argument; the other five pass false.
        ChatListBean bean = new ChatListBean(true,"陈一","陈一-南通市总河长","已读","同意你的意见，按计划实施","上午10:32");
        ChatListBean bean1 = new ChatListBean(false,"周二","周二-宿迁市河长(环保局)","已读","同意你的意见，按计划实施","上午10:32");
        ChatListBean bean2 = new ChatListBean(false,"吴三","吴三-苏州市河长(住建局)","未读","同意你的意见，按计划实施","上午10::32");
        ChatListBean bean3 = new ChatListBean(false,"郑四","郑四-南通市总河长","未读","同意你的意见，按计划实施","昨天");
        ChatListBean bean4 = new ChatListBean(false,"孙五","孙五-宿迁市河长(卫生局)","已读","同意你的意见，按计划实施","前天");
        ChatListBean bean5 = new ChatListBean(false,"钱六","钱六-苏州市河长(城管局)","已读","同意你的意见，按计划实施","9月12日");
        chatListBeens.add(bean);
        chatListBeens.add(bean1);
        chatListBeens.add(bean2);
        chatListBeens.add(bean3);
        chatListBeens.add(bean4);
        chatListBeens.add(bean5);
    }
}
