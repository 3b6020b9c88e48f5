/*
 * Shows two tabs, 日常督办 and 専项督办, over a ViewPager whose pages are SuperviseFragment instances
 * built with index 0 and 1. The TabLayout is linked to the pager and set to fixed mode. titles and
 * the fragment list are passed side by side to PageFragmentAdapter, so both need the same length
 * and order for each title to sit over its page.
 */
package cn.caltevan.hilink.river_manager.view.activity.handler;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.view.adapter.PageFragmentAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.handler.SuperviseFragment;

import java.util.ArrayList;
import java.util.List;

public class SuperviseListActivity extends BaseHttpActivity {
    private String[] titles = {"日常督办", "专项督办"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_pager);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "督办任务");

        TabLayout titleList = getView(R.id.titleList);
        ViewPager pagerConetnt = getView(R.id.pagerConetnt);
        // A limit of 1 keeps the page next to the current one alive, so with only two pages both
        // stay created.
        pagerConetnt.setOffscreenPageLimit(1);
        titleList.setupWithViewPager(pagerConetnt);
        titleList.setTabMode(TabLayout.MODE_FIXED);
        pagerConetnt.setAdapter(new PageFragmentAdapter(getSupportFragmentManager(), titles, getFragments()));
    }

    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Index 0 and index 1 line up with titles[0] and titles[1].
        fragments.add(SuperviseFragment.Instance(0));
        fragments.add(SuperviseFragment.Instance(1));

        return fragments;
    }
}
