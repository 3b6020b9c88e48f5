/*
 * Shows a read-only list of event handling results that the launching Intent supplies under the
 * key "flowList", binding them to a ListView through EventFLowAdpater, or showing a toast when the
 * list is empty.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.eventflow;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.adpater.EventFLowAdpater;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.EventHandlingResultInfo;
import cn.ixlevia.code.library.utils.ToastHelper;

import java.util.ArrayList;

public class EventFlowActivity extends BaseRefreshActivity {

    private ListView lvList;
    private ArrayList<EventHandlingResultInfo> flowList = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_eventflow);
    }

    @Override protected void initView() {
        initTile(true, 0, true, "问题处理详情");
        lvList = getView(R.id.lvList);
        initRefresh();
        // The sender must put an ArrayList of EventHandlingResultInfo under "flowList"; this
        // replaces the field's initial empty list.
        flowList = (ArrayList<EventHandlingResultInfo>) getIntent().getSerializableExtra("flowList");
        Log.e("q",""+flowList.size());
        // With no results, no adapter is set, so the ListView stays blank apart from the toast.
        if (flowList.isEmpty()) {
            ToastHelper.showToast(context, "没有上传处置材料");
        }else{
            EventFLowAdpater adpater = new EventFLowAdpater(context, flowList);
            lvList.setAdapter(adpater);
        }
    }

    /**
     * Refresh requests do nothing, so the list keeps what the Intent delivered.
     */
    @Override public void onRefreshBegin(boolean isRefresh) {

    }
}
