/*
 * Builds a two-tab screen titled 河湖名录 (the river and lake directory), with one tab for the user's
 * own rivers and one for all rivers. onCreate sets the layout. initView then looks up the tab bar
 * and pager, fills the title and fragment lists, hands both lists to a pager adapter, and finally
 * ties the tab bar to the pager.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.EventTreatmentAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.AllRiverListFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.MyRiverListFragment;

import java.util.ArrayList;
import java.util.List;

public class RiverListActivity extends BaseHttpActivity{
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private EventTreatmentAdapter mAdapter;
    /**
     * Titles and fragments are parallel lists: index 0 pairs 我的河流 with MyRiverListFragment and
     * index 1 pairs 全部河流 with AllRiverListFragment, so any new tab must be added to both at the
     * same index.
     */
    private List<String> Titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_riverlist);
    }

    @Override protected void initView() {
        initTile(true,0,true,"河湖名录");
        mTabLayout = getView(R.id.mTablayout_projectsupersivor);
        mViewPager = getView(R.id.mViewPager_projectsupersivor);

        Titles.add("我的河流");
        Titles.add("全部河流");

        fragments.add(new MyRiverListFragment());
        fragments.add(new AllRiverListFragment());


        // The tab texts are read back from Titles, so these calls must run after the list is
        // filled.
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(1)));

        mAdapter = new EventTreatmentAdapter(getSupportFragmentManager(), fragments, Titles);
        mViewPager.setAdapter(mAdapter);
        // Runs after the pager has its adapter, so selecting a tab and swiping a page stay in
        // step.
        mTabLayout.setupWithViewPager(mViewPager);

    }


}
