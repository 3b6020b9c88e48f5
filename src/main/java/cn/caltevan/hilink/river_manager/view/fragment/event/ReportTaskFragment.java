/*
 * Shows a paged list of tasks of event type 4 for the cached user, loaded when the fragment is
 * first shown. lazyLoad resets reportStatus and asks for the first page. The response replaces the
 * adapter's rows on a refresh and is appended otherwise. Tapping a row hands its handling id to
 * EventInfoActivity. The list header is added before the adapter is attached.
 */
package cn.caltevan.hilink.river_manager.view.fragment.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.TaskListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.TaskEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.event.EventInfoActivity;
import cn.caltevan.hilink.river_manager.view.adapter.event.ReportTaskAdapter;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;

import java.util.HashMap;

public class ReportTaskFragment extends BaseLazyRefreshFragment implements JumpClickListener<TaskEntity> {

    private ReportTaskAdapter adapter;
    private ListView lvList;
    private int page = 1;
    private int size = 10;
    /**
     * Sent unchanged as the EventHandlingStatus parameter on every request: a one-element array
     * holding 1.
     */
    private int[] states = {1};
    private int reportStatus;

    public static ReportTaskFragment Instance() {
        return new ReportTaskFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.body_refresh);
    }

    @Override
    protected void lazyLoad() {
        // Reset to 0 before the first load, so the ReportStatus parameter starts from 0 each time
        // lazyLoad runs.
        reportStatus = 0;
        getData(true);
    }

    @Override
    protected void initView() {
        lvList = getView(R.id.lvList);
        initRefresh();
        // The header goes in before setAdapter because ListView on older Android versions rejects
        // headers added after an adapter is set.
        addHead();
        adapter = new ReportTaskAdapter(getActivity(), this);
        lvList.setAdapter(adapter);
    }

    private void addHead() {
        View headView = View.inflate(getActivity(), R.layout.head_select, null);
        lvList.addHeaderView(headView);
    }

    @Override
    public void jump(TaskEntity t) {
        Bundle data = new Bundle();
        // EventInfoActivity receives only the row's handling id, under the key taskId.
        data.putInt("taskId", t.getEventHandlingId());
        jumpActivity(EventInfoActivity.class, data);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
    }

    private void getData(final boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", page);
        params.put("PageSize", size);
        // The user id comes from UserCache at request time, so each request uses whichever user is
        // cached when it is made.
        params.put("UserId", UserCache.Instance().getUser().getSys_UserId());
        params.put("EventType", 4);
        params.put("ReportStatus", reportStatus);
        params.put("EventHandlingStatus", states);
        HttpControl.getTask(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                if (isSuccess(state, json)) {
                    TaskListEntity taskList = (TaskListEntity) Analyze.toObj(json, TaskListEntity.class);
                    if (taskList != null) {
                        // A refresh replaces the adapter's rows, while a load-more appends the
                        // page to the rows already shown.
                        if (isRefresh) {
                            adapter.refreshData(taskList.getEventHandlingList());
                        } else {
                            adapter.loadData(taskList.getEventHandlingList());
                        }
                        // finishRefresh runs only after a successful response that parses to a
                        // non-null list.
                        finishRefresh();
                    }
                }
            }
        });
    }
}
