/*
 * Hosts a ViewPager whose only page is a ChatMessageFragment. initView finds the pager, rebuilds
 * the page list and installs a PageFragmentAdapter over that list. The other overrides only
 * inflate fragment_message and call the superclass.
 */
package cn.caltevan.hilink.river_manager.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.adapter.PageFragmentAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.chat.ChatMessageFragment;
import cn.ixlevia.code.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {

    private PageFragmentAdapter mAdapter;
    private ViewPager mViewPager;
    /**
     * This list object is handed to the adapter, which therefore sees any change made to it later.
     */
    private List<Fragment> fragments = new ArrayList<>();



    /**
     * The factory takes no arguments, because this fragment needs no setup data.
     */
    public static MessageFragment Instance() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        mViewPager = getView(R.id.mViewPager);
        // fragments is a field, so it is emptied before the page is added on each call to initView.
        fragments.clear();
        fragments.add(new ChatMessageFragment());
        // Pages are attached through this fragment's child fragment manager.
        mAdapter = new PageFragmentAdapter(getChildFragmentManager(),null,fragments);
        mViewPager.setAdapter(mAdapter);

    }


}
