/*
 * Lists the problem events for an area and opens one event's processing screen when it is tapped.
 * The query map comes from the launching intent under "hashmap" and is sent unchanged on the first
 * load and on every pull-to-refresh. Results replace the adapter's data; a failed call or a null
 * result leaves the list as it was.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics;

import android.os.Bundle;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.entity.TaskListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.TaskEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.event.EventProcessingActivity;
import cn.caltevan.hilink.river_manager.view.adapter.event.PatrolTaskAdapter;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;

public class StatisticsProblemActivity extends BaseRefreshActivity implements JumpClickListener<TaskEntity> {

    private PatrolTaskAdapter adapter;
    private ListView lvList;
    /**
     * Replaced in initView by the intent extra; it becomes null if the extra is missing.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_staticproblem);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "问题详情");
        lvList = getView(R.id.lvList);
        hashMap = (HashMap) getIntent().getSerializableExtra("hashmap");
        initRefresh();
        // The adapter is set before the first request so that the callback has a list to refresh.
        adapter = new PatrolTaskAdapter(activity, this);
        lvList.setAdapter(adapter);
        QueryInspectEventProblemAread();

    }

    /**
     * 区河段问题数据获取
     */

    private void QueryInspectEventProblemAread() {
        LodingDialog.Instance().showLoding(activity, "正在加载数据...");
        HttpDataControl.QueryInspectEventProblemAread(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                // Runs on every response, so a pull-to-refresh also ends when the call fails.
                finishRefresh();
                if (isSuccess(state, json)) {
                    TaskListEntity entity = Analyze.toObj(json, TaskListEntity.class);
                    if (null != entity) {
                        adapter.refreshData(entity.getEventHandlingList(), 0);
                    }
                }

            }
        });
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        QueryInspectEventProblemAread();

    }

    @Override
    public void jump(TaskEntity t) {
        Bundle date = new Bundle();
        // Copies the tapped event's id, status, creator and pending handler into the Bundle for
        // EventProcessingActivity; pendId is always 1 here.
        date.putInt("taskId", t.getEventHandlingId());
        date.putInt("showFlow", t.getEventHandlingStatus());
        date.putString("createName", t.getCreateUserName());
        date.putInt("pendId", 1);
        date.putString("pendName", t.getPendingProcessSysUserName());
        jumpActivity(EventProcessingActivity.class, date);

    }


}
