/*
 * Shows one of six statistics fragments inside the fragment_control container, picked by the
 * "page" extra from CensusAnalysisActivity. initView must keep its order. setTitle reads the extra
 * into page and sets a title from the city name plus the category name. getFragments then builds
 * the index-ordered fragment list. Finally switchFragment swaps in the fragment at that index.
 */
package cn.caltevan.hilink.river_manager.view.activity.count;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.view.fragment.count.EventCensusFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.InspectRiverCensusFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.LodgeCensusFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.RiverCensusFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.RiverOwnerCensusFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.UserInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class CensusAnalysisInfoActivity extends BaseHttpActivity {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * Category index taken from the intent, from 0 to 5. It selects both the title and the
     * fragment.
     */
    private int page;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayout(R.layout.activity_censusanalysisinfo);
    }

    @Override
    protected void initView() {
        // Must come before switchFragment, because this is where page gets assigned.
        setTitle();
        getFragments();
        fragmentManager = getSupportFragmentManager();
        switchFragment(page);
    }

    /**
     * Fragment切换
     *
     * @param index
     */
    private void switchFragment(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace removes whatever is in the container and adds the chosen fragment under a fixed
        // tag. An index outside 0 to 5 makes fragments.get throw IndexOutOfBoundsException.
        ft.replace(R.id.fragment_control, fragments.get(index), "sdhsa");
        ft.commit();
    }


    /**
     * List order is the index contract: 0 inspect, 1 event, 2 complaint, 3 river, 4 river owner, 5
     * usage.
     */
    private List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        fragments.add(InspectRiverCensusFragment.getInstance());
        fragments.add(EventCensusFragment.getInstance());
        fragments.add(LodgeCensusFragment.getInstance());
        fragments.add(RiverCensusFragment.getInstance());
        fragments.add(RiverOwnerCensusFragment.getInstance());
        fragments.add(UserInfoFragment.getInstance());
        return fragments;
    }

    /**
     * 根据点击主页面传过来的position设置信息
     */
    private void setTitle() {
        // The cast to int unboxes the extra, so the "page" extra has to be present as an Integer.
        page = (int) getIntentExtras("page");
        String title = "";
        // A page outside 0 to 5 leaves the title as an empty string, so only the city name is
        // passed on.
        switch (page) {
            case 0:
                title = "巡河统计";
                break;
            case 1:
                title = "事件";
                break;
            case 2:
                title = "投诉统计";
                break;
            case 3:
                title = "河流统计";
                break;
            case 4:
                title = "河长统计";
                break;
            case 5:
                title = "使用情况";
                break;
        }

        String cityName = "";
        if (!TextUtils.isEmpty(UserCache.Instance().getUser().getCityName())) {
            cityName = UserCache.Instance().getUser().getCityName();
        }

        initTile(true, 0, true, append(false, cityName, title));

    }



}
