/*
 * Shows only the information page for one event, reusing the pager layout with a single
 * TaskEventFragment built from the "taskId" extra. The tab bar is hidden because there is only one
 * page, but it is still bound to the pager.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.view.adapter.PageFragmentAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.event.info.TaskEventFragment;

import java.util.ArrayList;
import java.util.List;

public class EventdlActivity extends BaseHttpActivity {
    private String title[]={"事件信息"};
    private int taskId;//事件id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_pager);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "事件处理信息");
        TabLayout tbLayout=getView(R.id.titleList);
        tbLayout.setVisibility(View.GONE);
        ViewPager pager=getView(R.id.pagerConetnt);
        tbLayout.setupWithViewPager(pager);
        tbLayout.setTabMode(TabLayout.MODE_FIXED);
        PageFragmentAdapter pageFragmentAdapter= new PageFragmentAdapter(getSupportFragmentManager(), title, getFragments());
        pager.setAdapter(pageFragmentAdapter);
    }
    private List<Fragment> getFragments(){
        // The "taskId" extra is cast to int, kept in the field and passed to the fragment.
        taskId=(int)getIntentExtras("taskId");
        List<Fragment> list=new ArrayList<>();
        list.add(TaskEventFragment.Instance(taskId));
        return list;
    }
}
