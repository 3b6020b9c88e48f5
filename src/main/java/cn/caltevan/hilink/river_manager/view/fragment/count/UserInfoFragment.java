/*
 * Hosts the user usage statistics as two swipeable pages, usage rate and subordinate river chiefs,
 * under a tab strip. onCreateView inflates the layout through the base class. initView then finds
 * the TabLayout and ViewPager, fills the parallel title and fragment lists, and hands both to a
 * pager adapter built on the child fragment manager. Linking the tabs to the pager last keeps tab
 * selection and page swipes in step.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.view.adapter.census.InspectRiverCensusAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.censususageinfo.UISubordibateROFargment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censususageinfo.UIUsageRateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户使用情况统计（使用率、下级河长）
 */

public class UserInfoFragment extends BaseHttpFragment {
    /**
     * Parallel to fragments: the title at index i labels the page at index i, so both lists must
     * be appended in the same order.
     */
    private List<String> Titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private InspectRiverCensusAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_census_userinfo);
    }

    public static UserInfoFragment getInstance() {
        return new UserInfoFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        mTabLayout = getView(R.id.mTablayout);
        mViewPager = getView(R.id.mViewPager);


        Titles.add("使用率");
        Titles.add("下级河长");
        fragments.add(UIUsageRateFragment.getInstance());
        fragments.add(UISubordibateROFargment.getInstance());
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(1)));
        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new InspectRiverCensusAdapter(getChildFragmentManager(), fragments, Titles);
        // With only two pages, a limit of 5 keeps both pages alive, so neither is rebuilt when the
        // user swipes away and back.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
