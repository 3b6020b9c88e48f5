/*
 * Hosts a fixed set of four tabbed fragments about one river. The river's id, category, name and
 * level come from intent extras. initView builds a list of tab titles and a list of fragments in
 * the same order, then hands both to an adapter on the ViewPager that the TabLayout follows. Tab i
 * therefore shows title i over fragment i, so the two lists must stay the same length and order.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.EventTreatmentAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.RiverFilesFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.RiverLowerFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.RiverMessageFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.RiverMessageOpenFragment;

import java.util.ArrayList;
import java.util.List;

public class RiverDetailsActivity extends BaseHttpActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * Tab titles, kept index-aligned with fragments; adding or reordering one list requires the
     * same change in the other.
     */
    private List<String> Titles = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();
    private EventTreatmentAdapter mAdapter;
    private TextView tvTitle;
    private UserEntity userEntity;
    /**
     * Missing extras fall back to riverId 0 and Category 1.
     */
    public int riverId,Category;
    private int RES_LEVEL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_riverdetails);
    }

    @Override
    protected void initView() {

        tvTitle = getView(R.id.tvTitle);

        initTile(true, 0, true, "河湖信息");
        userEntity = UserCache.Instance().getUser();
        riverId = getIntent().getIntExtra("RiverId", 0);
        Category = getIntent().getIntExtra("Category", 1);
        String riverName = getIntent().getStringExtra("RiverName");
        RES_LEVEL = getIntent().getIntExtra("RES_LEVEL", 0);
        tvTitle.setText(riverName);

        mTabLayout = getView(R.id.mTablayout_projectsupersivor);
        mViewPager = getView(R.id.mViewPager_projectsupersivor);
        // Linking here happens before the adapter exists. The second call after setAdapter is what
        // builds the tabs from the adapter's titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        Titles.add("河流信息");
        Titles.add("信息公开");
        Titles.add("下级河湖");
        Titles.add("一河一档");
        // Clearing first ensures the list holds exactly the four fragments below, matching the
        // four titles.
        fragments.clear();
        fragments.add(RiverMessageFragment.Instance(Category, riverId));
        fragments.add(RiverMessageOpenFragment.Instance(riverId));
        // The lower-rivers tab also receives the level and category, so it can query by them as
        // well as by river id.
        fragments.add(RiverLowerFragment.Instance(riverId, RES_LEVEL, Category));
        // The archive tab is created without any river id.
        fragments.add(RiverFilesFragment.Instance());
        mAdapter = new EventTreatmentAdapter(getSupportFragmentManager(), fragments, Titles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
