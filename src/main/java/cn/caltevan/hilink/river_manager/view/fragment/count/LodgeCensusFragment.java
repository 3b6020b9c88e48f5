/*
 * Lays out complaint statistics as three tabbed pages: 概览, 趋势 and 投诉来源, served by
 * LCOverviewFragment, LCTrendFragment and LCSourceLodgeFragment in that order. initView collects
 * matching title and fragment lists and wraps them in InspectRiverCensusAdapter on the child
 * fragment manager. It then binds the tab strip to the pager, after which selecting a tab and
 * swiping move together.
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
import cn.caltevan.hilink.river_manager.view.fragment.count.censuslodge.LCOverviewFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censuslodge.LCSourceLodgeFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censuslodge.LCTrendFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉统计父布局
 */

public class LodgeCensusFragment extends BaseHttpFragment {
    /**
     * Title i belongs to fragments entry i, so a new page needs an entry in both lists at the same
     * position.
     */
    private List<String> Titles = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private InspectRiverCensusAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_lodgecensus);
    }

    public static LodgeCensusFragment getInstance() {
        return new LodgeCensusFragment();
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
        Titles.add("投诉来源");
        fragments.add(LCOverviewFragment.getInstance());
        fragments.add(LCTrendFragment.getInstance());
        fragments.add(LCSourceLodgeFragment.getInstance());
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(2)));
        // The child fragment manager keeps the nested page fragments owned by this fragment, so
        // they are torn down with it.
        mAdapter = new InspectRiverCensusAdapter(getChildFragmentManager(), fragments, Titles);
        // All three pages lie within five of any current page, so none is destroyed when the user
        // swipes.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
