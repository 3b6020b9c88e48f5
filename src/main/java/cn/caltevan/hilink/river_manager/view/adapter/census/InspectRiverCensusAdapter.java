package cn.caltevan.hilink.river_manager.view.adapter.census;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 统计页面的标签页适配器：第 i 页显示 fragments 第 i 项，标题为 titles 第 i 项（没有则不显示标题）
 */
public class InspectRiverCensusAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public InspectRiverCensusAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        // RiverCensusFragment gives three pages but two titles, so its third tab has none.
        return position < titles.size() ? titles.get(position) : null;
    }
}
