package cn.caltevan.hilink.river_manager.view.activity.patrol.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.caltevan.hilink.river_manager.view.adapter.census.InspectRiverCensusAdapter;

import java.util.List;

/**
 * ViewPager 页面适配器：第 i 页是 fragments 的第 i 个，标题是 titles 的第 i 个
 */
public class EventTreatmentAdapter extends InspectRiverCensusAdapter {

    public EventTreatmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
