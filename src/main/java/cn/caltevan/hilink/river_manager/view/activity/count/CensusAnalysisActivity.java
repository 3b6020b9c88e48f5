/*
 * Offers six statistics categories as tappable areas and opens CensusAnalysisInfoActivity for the
 * one chosen. Every area has this activity as its click listener. onClick turns the view id into
 * an index sent as the "page" extra. Each index must match the fragment at that position in
 * CensusAnalysisInfoActivity.getFragments.
 */
package cn.caltevan.hilink.river_manager.view.activity.count;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;

public class CensusAnalysisActivity extends BaseHttpActivity {
    private ViewGroup viewInspect;//巡河
    private ViewGroup viewEvent;//事件
    private ViewGroup viewRiver;//河流
    private ViewGroup viewLodge;//投诉
    private ViewGroup viewUserInfo;//使用情况
    private ViewGroup viewRiverOwner;//河长

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayout(R.layout.activity_censusanalysis);
    }

    @Override
    protected void initView() {
        String cityName = "";
        if (!TextUtils.isEmpty(UserCache.Instance().getUser().getCityName())) {
            cityName = UserCache.Instance().getUser().getCityName();
        }
        initTile(true, 0, true, append(false, cityName, "统计分析"));
        viewInspect = getView(R.id.viewInspect);
        viewInspect.setOnClickListener(this);
        viewEvent = getView(R.id.viewEvent);
        viewEvent.setOnClickListener(this);
        viewLodge = getView(R.id.viewLodge);
        viewLodge.setOnClickListener(this);
        viewRiver = getView(R.id.viewRiver);
        viewRiver.setOnClickListener(this);
        viewRiverOwner = getView(R.id.viewRiverowner);
        viewRiverOwner.setOnClickListener(this);
        // The usage-information area has the id census_use_info_vg and maps to index 5.
        viewUserInfo = getView(R.id.census_use_info_vg);
        viewUserInfo.setOnClickListener(this);

    }

    /**
     * The receiving activity uses the "page" index both as its title choice and as a position in
     * its fragment list, so it must stay within 0 to 5.
     */
    public void toCensusInfo(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("page", index);
        jumpActivity(CensusAnalysisInfoActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the id is mapped to a category index.
        super.onClick(v);
        switch (v.getId()) {
            // Mapping: inspect 0, event 1, complaint 2, river 3, river owner 4, usage 5. This is
            // the same order in which CensusAnalysisInfoActivity builds its fragments.
            case R.id.viewRiver:
                toCensusInfo(3);
                break;
            case R.id.viewLodge:
                toCensusInfo(2);
                break;
            case R.id.census_use_info_vg:
                toCensusInfo(5);
                break;
            case R.id.viewInspect:
                toCensusInfo(0);
                break;
            case R.id.viewEvent:
                toCensusInfo(1);
                break;
            case R.id.viewRiverowner:
                toCensusInfo(4);
                break;
        }
    }
}
