/*
 * Hosts a tab strip over a swipeable pager for the river-owner statistics screen. onCreateView
 * inflates the layout through setLayout, which calls initView before returning. initView adds one
 * title and one page, the overview, to the parallel Titles and fragments lists, then hands both
 * lists to InspectRiverCensusAdapter and binds the tabs to the pager.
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
import cn.caltevan.hilink.river_manager.view.fragment.count.censusriverowner.ROCOverviewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 河长统计
 */

public class RiverOwnerCensusFragment extends BaseHttpFragment {
    /**
     * Kept index-aligned with fragments: entry i is the tab label for page i.
     */
    private List<String> Titles = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private InspectRiverCensusAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_riverownercensus);
    }

    public static RiverOwnerCensusFragment getInstance() {
        return new RiverOwnerCensusFragment();
    }

    @Override
    protected void initView() {
        mTabLayout = getView(R.id.mTablayout);
        mViewPager = getView(R.id.mViewPager);
        Titles.add("概览");
        fragments.add(ROCOverviewFragment.getInstance());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new InspectRiverCensusAdapter(getChildFragmentManager(), fragments, Titles);
        mViewPager.setAdapter(mAdapter);
        // Must come after setAdapter, because the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
