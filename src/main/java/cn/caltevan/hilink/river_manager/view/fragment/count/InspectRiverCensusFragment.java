/*
 * Shows river-patrol statistics as two tabbed pages: 概览, backed by RiverStatisticsFragment, and
 * 趋势, backed by ICTrendFragment. initView appends titles and fragments in matching order, builds
 * InspectRiverCensusAdapter from them on the child fragment manager, and binds the TabLayout to
 * the ViewPager. It uses the same layout resource as InspectRiverCensusActivity, so both look up
 * mTablayout and mViewPager under the same ids.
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
import cn.caltevan.hilink.river_manager.view.fragment.count.censusinspectriver.ICTrendFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.RiverStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

public class InspectRiverCensusFragment extends BaseHttpFragment {
    /**
     * Index-aligned with fragments: Titles.get(i) is the label meant for fragments.get(i).
     */
    private List<String> Titles = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private InspectRiverCensusAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_inspectrivercensusfragment);
    }

    public static InspectRiverCensusFragment getInstance() {
        return new InspectRiverCensusFragment();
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
        fragments.add(RiverStatisticsFragment.getInstance());
        fragments.add(ICTrendFragment.getInstance());
        // These tabs are cleared and recreated from the adapter when setupWithViewPager runs
        // below.
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(1)));
        mAdapter = new InspectRiverCensusAdapter(getChildFragmentManager(), fragments, Titles);
        // Five exceeds the one neighbour each of the two pages has, so neither page is destroyed
        // while the user swipes.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
