/*
 * Builds the event statistics screen as three swipeable pages under a tab strip: 概览, 趋势 and 类型.
 * initView fills two parallel lists, one of page titles and one of page fragments. It hands both
 * lists to InspectRiverCensusAdapter on the child fragment manager, then links the TabLayout to
 * the ViewPager so that tabs and pages track each other.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.view.adapter.census.InspectRiverCensusAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.censusevent.ECOverviewFargment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censusevent.ECTrendFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censusevent.ECTypeEventNewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件统计
 */

public class EventCensusFragment extends BaseHttpFragment {
    /**
     * Parallel to fragments: the title at index i labels the page at index i, so both lists must
     * be appended in the same order.
     */
    private List<String> Titles = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private InspectRiverCensusAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_eventcensus);
    }

    public static EventCensusFragment getInstance() {
        return new EventCensusFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        mTabLayout = getView(R.id.mTablayout);
        mViewPager = getView(R.id.mViewPager);
        Titles.add("概览");
        Titles.add("趋势");
        Titles.add("类型");
        fragments.add(ECOverviewFargment.getInstance());
        fragments.add(ECTrendFragment.getInstance());
        fragments.add(ECTypeEventNewFragment.getInstance());
        // setupWithViewPager below rebuilds the tab strip from the adapter, so these hand-added
        // tabs are replaced once the pager is linked.
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(2)));
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // host activity.
        mAdapter = new InspectRiverCensusAdapter(getChildFragmentManager(), fragments, Titles);
        // A limit of five is above the two neighbours any of the three pages can have, so all
        // three pages stay created while the user swipes.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
