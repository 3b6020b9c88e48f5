/*
 * Presents river statistics as tabbed pages, with the titles 概览 and 流域 and the page fragments
 * RCOverviewFragment, RCBasinFragment and ICRankingRivreOwnerFragment. initView appends these to
 * two lists and builds InspectRiverCensusAdapter from both on the child fragment manager. It then
 * links the TabLayout to the ViewPager.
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
import cn.caltevan.hilink.river_manager.view.fragment.count.censusinspectriver.ICRankingRivreOwnerFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censusriver.RCBasinFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censusriver.RCOverviewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 河流统计
 */

public class RiverCensusFragment extends BaseHttpFragment{
    /**
     * The adapter reads Titles and fragments together; initView appends entries to both in page
     * order.
     */
    private List<String> Titles = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private InspectRiverCensusAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_rivercensus);
    }

    public static RiverCensusFragment getInstance() {
        return new RiverCensusFragment();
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
        Titles.add("流域");
        fragments.add(RCOverviewFragment.getInstance());
        fragments.add(RCBasinFragment.getInstance());
        fragments.add(ICRankingRivreOwnerFragment.getInstance());
        // setupWithViewPager below discards these tabs and recreates them from the adapter.
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(1)));
        // The child fragment manager keeps the pages nested under this fragment's lifecycle.
        mAdapter = new InspectRiverCensusAdapter(getChildFragmentManager(), fragments, Titles);
        // No offscreen limit is set here, so the ViewPager default of one keeps only the current
        // page and its immediate neighbours created.
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
