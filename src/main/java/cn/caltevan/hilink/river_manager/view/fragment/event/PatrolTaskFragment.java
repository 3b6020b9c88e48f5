/*
 * Shows a paged list of event tasks of event type 1 for the cached user, with a three-segment
 * header whose selection is kept in caseId and sent as RequestType, plus a button that opens the
 * event report screen. After the base class runs initView, lazyLoad makes the first request.
 * Pull-to-refresh and load-more go through onRefreshBegin, which adjusts page before it calls
 * getData. getData sends the request to the redispatch list endpoint when reportStatus is 10 and
 * to the task endpoint otherwise, and its callbacks replace or append the adapter's rows.
 */
package cn.caltevan.hilink.river_manager.view.fragment.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cm.sevenheaven.segmentcontrol.SegmentControl;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.TaskListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.TaskEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.event.EventProcessingActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.EReportActivity;
import cn.caltevan.hilink.river_manager.view.adapter.event.PatrolTaskAdapter;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;
import cn.ixlevia.code.media.utils.ViewHelper;

import java.util.HashMap;

public class PatrolTaskFragment extends BaseLazyRefreshFragment implements View.OnClickListener, JumpClickListener<TaskEntity>, SegmentControl.OnSegmentControlClickListener {

    public static PatrolTaskFragment Instance() {
        return new PatrolTaskFragment();
    }

    private PatrolTaskAdapter adapter;
    private ListView lvList;
    /**
     * This is the page number, starting at 1, sent as PageIndex. onRefreshBegin resets or advances
     * it, and a failed load-more on the task endpoint steps it back.
     */
    private int page = 1;
    private int size = 10;
    private int[] states, states1 = {1, 2, 3, 4, 5};
    private String[] texts = new String[]{"待处理", "已交办", "已结案"};
    private UserEntity userEntity;
    /**
     * getData compares this with 10 to choose the endpoint, and it is passed to the adapter on
     * refresh.
     */
    private int reportStatus = 0;
    private int showFlow = 0;
    /**
     * Holds the selected segment index, 0 to 2. It is mapped to RequestType and also sent to the
     * processing screen as pendId.
     */
    private int caseId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_patrol);
    }

    @Override
    protected void lazyLoad() {
        states = new int[]{2, 3};
        // reportStatus 1 makes getData use the task endpoint, because only the value 10 selects
        // the redispatch list.
        reportStatus = 1;
        LodingDialog.Instance().showLoding(getActivity(), "正在加在数据");
        getData(true);
    }

    @Override
    protected void initView() {
        lvList = getView(R.id.lvList);
        TextView tvCreate = getView(R.id.tvCreate);
        addHead();
        initRefresh();
        adapter = new PatrolTaskAdapter(getActivity(), this);
        lvList.setAdapter(adapter);
        tvCreate.setOnClickListener(this);
    }

    private void addHead() {
        View headView = View.inflate(getActivity(), R.layout.head_select, null);
        SegmentControl segmentControl = ViewHelper.get(headView, R.id.segment_control);
        segmentControl.setText(texts);
        lvList.addHeaderView(headView);
        segmentControl.setOnSegmentControlClickListener(this);
    }


    @Override
    public void onSegmentControlClick(int index) {
        // Each case copies the index into caseId, so an index outside 0 to 2 keeps the previous
        // caseId.
        switch (index) {
            case 0:
                caseId = 0;
                break;

            case 1:
                caseId = 1;
                break;
            case 2:
                caseId = 2;
                break;
        }
        // Resets to the first page and shows the loading dialog. The request itself comes from the
        // next getData call, which reads caseId at that time.
        page = 1;
        showLoding();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCreate:
                // The report screen is started before the host activity is finished, so the user
                // lands there and does not return to this list.
                jumpActivity(EReportActivity.class);
                getActivity().finish();
                break;

        }
    }

    @Override
    public void jump(TaskEntity t) {
        Bundle data = new Bundle();
        data.putInt("taskId", t.getEventHandlingId());
        data.putInt("showFlow", t.getEventHandlingStatus());
        data.putString("createName", t.getCreateUserName());
        // pendId carries the currently selected segment, not a value from the task, so it records
        // which tab the row was tapped in.
        data.putInt("pendId", caseId);
        data.putString("pendName", t.getPendingProcessSysUserName());
        jumpActivity(EventProcessingActivity.class, data);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // A refresh restarts at page 1, while a load-more moves to the next page, for example from
        // 1 to 2, before the request reads page.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        getData(isRefresh);
    }

    private void getData(final boolean isRefresh) {
        userEntity = UserCache.Instance().getUser();
        // If no user is cached, no request is made.
        if (userEntity != null) {
            userEntity.getUserType();
            HashMap<String, Object> params = new HashMap<>();
            params.put("PageIndex", page);
            params.put("PageSize", size);
            params.put("EventType", 1);
            params.put("UserId", userEntity.getSys_UserId());
            // Only reportStatus 10 selects the redispatch list, and that request carries no
            // RequestType.
            if (reportStatus == 10) {
                HttpDataControl.QueryEventHandlingByRedispatchList(params, new HttpCall.ResultBackListener() {
                    @Override
                    public void resultBack(int state, String json) {
                        // On failure this path passes null to refreshData for both a refresh and a
                        // load-more, and page is not stepped back.
                        LodingDialog.Instance().dismiss();
                        finishRefresh();
                        if (isSuccess(state, json)) {
                            TaskListEntity taskList = Analyze.toObj(json, TaskListEntity.class);
                            if (taskList != null) {
                                if (isRefresh)
                                    adapter.refreshData(taskList.getEventHandlingList(), reportStatus);
                                else
                                    adapter.loadData(taskList.getEventHandlingList());
                            }
                        } else {
                            adapter.refreshData(null, reportStatus);
                        }
                    }
                });
            } else {
                // 按选中的标签设置请求类型
                if (caseId == 0) {
                    params.put("RequestType", 1);
                } else if (caseId == 1) {
                    params.put("RequestType", 2);
                } else if (caseId == 2) {
                    params.put("RequestType", 3);
                }

                HttpControl.getTask(params, new HttpCall.ResultBackListener() {
                    @Override
                    public void resultBack(int state, String json) {
                        // The dialog and the refresh indicator are closed before the result is
                        // checked, so they close on both success and failure.
                        LodingDialog.Instance().dismiss();
                        finishRefresh();
                        if (isSuccess(state, json)) {
                            TaskListEntity taskList = Analyze.toObj(json, TaskListEntity.class);
                            if (taskList != null) {
                                if (isRefresh)
                                    adapter.refreshData(taskList.getEventHandlingList(), reportStatus);
                                else
                                    adapter.loadData(taskList.getEventHandlingList());
                            }
                        } else {
                            // A failed refresh passes null to refreshData, as on the redispatch
                            // path. A failed load-more keeps the rows and steps the page back.
                            if (isRefresh)
                                adapter.refreshData(null, reportStatus);
                            else
                                page--;
                        }
                    }
                });
            }
        }
    }
}
