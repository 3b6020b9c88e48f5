/*
 * Pager adapter that serves pages straight from the given fragment list; the page count follows
 * the list size.
 */
package cn.caltevan.hilink.river_manager.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 页面适配器；titles 可为 null（页面无标题）
 */
public class PageFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<Fragment> fragments;

    public PageFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-null titles array is indexed by position, so it must be at least as long as the
        // fragment list or this throws ArrayIndexOutOfBoundsException.
        return titles == null ? null : titles[position];
    }
}
