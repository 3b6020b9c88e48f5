/*
 * Hosts the 巡河统计 and 问题统计 pages as a tabbed ViewPager inside its own activity. onCreate sets the
 * layout through the base class. initView pairs each title with a page fragment, gives both lists
 * to InspectRiverCensusAdapter on the activity's support fragment manager, and links the tab strip
 * to the pager.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.view.adapter.census.InspectRiverCensusAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.IssueRvierFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.RiverStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

public class InspectRiverCensusActivity extends BaseHttpActivity {
    private List<String> Titles = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private InspectRiverCensusAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.fragment_inspectrivercensusfragment);
    }

    @Override
    protected void initView() {
        initTile(true,0,true,"统计");
        mTabLayout = getView(R.id.mTablayout);
        mViewPager = getView(R.id.mViewPager);
        Titles.add("巡河统计");
        Titles.add("问题统计");
        fragments.add(RiverStatisticsFragment.getInstance());
        fragments.add(IssueRvierFragment.getInstance());
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(1)));
        // The activity owns these pages directly, so it uses the support fragment manager instead
        // of a child manager.
        mAdapter = new InspectRiverCensusAdapter(getSupportFragmentManager(), fragments, Titles);
        // With only two pages, a limit of five keeps both alive, so switching tabs never recreates
        // either fragment.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
