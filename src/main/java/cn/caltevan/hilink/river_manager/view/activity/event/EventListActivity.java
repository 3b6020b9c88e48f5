/*
 * Lists patrol problems in two tabs and offers a shortcut for reporting a new one. initView sets
 * up the pager and tab bar and fills them from getFragments. It also makes the header's extra text
 * view open EReportActivity. Which fragment fills the first tab depends on the cached user's type.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.EReportActivity;
import cn.caltevan.hilink.river_manager.view.adapter.PageFragmentAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.event.PatrolTaskFragment;
import cn.caltevan.hilink.river_manager.view.fragment.event.RectifTaskFragment;
import cn.caltevan.hilink.river_manager.view.fragment.event.info.PatroOfficeFragment;

import java.util.ArrayList;
import java.util.List;

public class EventListActivity extends BaseHttpActivity{
    /**
     * Labels matched by index to the fragments returned by getFragments.
     */
    private String[] titles = {"巡河问题","其他问题"};
    private ViewPager pagerConetnt;
    private TabLayout titleList;
    private UserEntity userEntity;
    private TextView tvMore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_pager);
    }

    @Override
    protected void initView() {
        initTitle(true, 0, true, "巡河问题", false, null);

        //初始化Viewpager
        pagerConetnt = getView(R.id.pagerConetnt);
        titleList = getView(R.id.titleList);
        // Keeps one neighbouring page alive, so with two tabs both fragments stay created while
        // the user swipes.
        pagerConetnt.setOffscreenPageLimit(1);
        titleList.setupWithViewPager(pagerConetnt);
        titleList.setTabMode(TabLayout.MODE_FIXED);
        tvMore=getView(R.id.tvMore);
        tvMore.setText("发现新问题");
        tvMore.setVisibility(View.VISIBLE);
        PageFragmentAdapter pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), titles, getFragments());
        pagerConetnt.setAdapter(pageFragmentAdapter);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpActivity(EReportActivity.class);
            }
        });
    }
    private List<Fragment> getFragments(){
        userEntity= UserCache.Instance().getUser();
        List<Fragment> list=new ArrayList<>();
        // With no cached user, the list comes back empty and the pager shows no pages.
        if (userEntity!=null)
        {
            int uereType=userEntity.getUserType();
            // User type 4 gets PatroOfficeFragment in the first tab and every other type gets
            // PatrolTaskFragment. The second tab is RectifTaskFragment in both cases.
            if (uereType==4)
                list.add(PatroOfficeFragment.Instance());
            else
            list.add(PatrolTaskFragment.Instance());
            list.add(RectifTaskFragment.Instance());
        }
        return list;
    }
}
