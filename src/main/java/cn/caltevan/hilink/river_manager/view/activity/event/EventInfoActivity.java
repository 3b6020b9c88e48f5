/*
 * Shows one event in two tabs, handling and information, each a fragment built for the same event
 * id. initView binds the tab bar to the pager and fills the pager through PageFragmentAdapter with
 * titles and getFragments.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.view.adapter.PageFragmentAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.event.info.TaskEventFragment;
import cn.caltevan.hilink.river_manager.view.fragment.event.info.TaskHandlerFragment;

import java.util.ArrayList;
import java.util.List;

public class EventInfoActivity extends BaseHttpActivity {
    /**
     * Tab labels, matched by index to the fragments from getFragments: the handling tab first,
     * then the information tab.
     */
    private String[] titles = {"事件处理","事件信息"};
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
        ViewPager pager=getView(R.id.pagerConetnt);
        tbLayout.setupWithViewPager(pager);
        tbLayout.setTabMode(TabLayout.MODE_FIXED);
        PageFragmentAdapter pageFragmentAdapter= new PageFragmentAdapter(getSupportFragmentManager(), titles, getFragments());
        pager.setAdapter(pageFragmentAdapter);
    }
    private List<Fragment> getFragments(){
        // Reads the "taskId" extra and casts it to int; both fragments receive this same value.
        taskId=(int)getIntentExtras("taskId");
        Log.e("taskId",""+taskId);
        List<Fragment> list=new ArrayList<>();
        list.add(TaskHandlerFragment.Instance(taskId));
        list.add(TaskEventFragment.Instance(taskId));
        return list;
    }
}
