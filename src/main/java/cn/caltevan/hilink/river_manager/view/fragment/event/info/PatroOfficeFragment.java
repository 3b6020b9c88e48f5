/*
 * Lists patrol tasks of event type 1 for the cached user, split into three tabs chosen from a
 * segment header. The selected tab is kept in caseId, which getData maps to a RequestType and
 * which jump passes on to EventProcessingActivity. Pull-to-refresh reloads page 1 and load-more
 * requests the next page. A failed refresh empties the list, and a failed load-more steps the page
 * counter back. The loading dialog and the refresh indicator are both cleared in every response
 * callback.
 */
package cn.caltevan.hilink.river_manager.view.fragment.event.info;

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
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.TaskListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.TaskEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.event.EventProcessingActivity;
import cn.caltevan.hilink.river_manager.view.adapter.event.PatrolTaskAdapter;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;
import cn.ixlevia.code.media.utils.ViewHelper;

import java.util.HashMap;

public class PatroOfficeFragment extends BaseLazyRefreshFragment implements View.OnClickListener, JumpClickListener<TaskEntity>,
        SegmentControl.OnSegmentControlClickListener {

    private ListView lvList;
    private PatrolTaskAdapter adapter;
    private int page = 1;
    private int size = 10;
    /**
     * Written only by onSegmentControlClick; getData turns it into RequestType and jump forwards
     * it as pendId.
     */
    private int caseId = 0;//0 待处理,1 已交办,2 已结案
   private int[] states1 = {1, 2, 3, 4, 5};
    private UserEntity userEntity;
    private int[] states;
    /**
     * Segment labels in the same order as caseId 0, 1 and 2.
     */
    private String[] texts = {"待处理", "已交办", "已结案"};
    private int reportStatus = 0;
    private int EventStatus = 10;


    public static PatroOfficeFragment Instance() {
        return new PatroOfficeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_patrol);
    }

    @Override
    protected void lazyLoad() {
        states = new int[]{1};
        // The dialog is dismissed in the response callback whether the request succeeds or fails.
        LodingDialog.Instance().showLoding(getActivity(), "正在加在数据");
        getData(true);
    }

    @Override
    protected void initView() {
        lvList = getView(R.id.lvList);
        TextView tvCreate = getView(R.id.tvCreate);
        addHead();
        adapter = new PatrolTaskAdapter(getActivity(), this);
        lvList.setAdapter(adapter);
        tvCreate.setOnClickListener(this);
        initRefresh();
    }

    private void addHead() {
        View headView = View.inflate(getActivity(), R.layout.head_select, null);
        // The segment control sits inside the header view, so it scrolls with the list and is
        // wired before the header is added.
        SegmentControl segmentControl = (SegmentControl) ViewHelper.get(headView, R.id.segment_control);
        segmentControl.setText(texts);
        lvList.addHeaderView(headView);
        segmentControl.setOnSegmentControlClickListener(this);
    }


    @Override
    public void onSegmentControlClick(int index) {
        // An index outside 0 to 2 leaves caseId unchanged. Example: tapping the third segment
        // (index 2) sets caseId 2, which getData later sends as RequestType 3.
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
        // Paging restarts at 1, so the next request for the newly chosen tab starts from its first
        // page.
        page = 1;
        showLoding();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCreate:
                break;
        }
    }

    @Override
    public void jump(TaskEntity t) {
        // The detail screen gets the current tab through pendId, along with the row's id, status
        // and the two user names.
        Bundle data = new Bundle();
        data.putInt("taskId", t.getEventHandlingId());
        data.putInt("showFlow", t.getEventHandlingStatus());//流转信息
        data.putInt("pendId", caseId);//状态的传送
        data.putString("pendName", t.getPendingProcessSysUserName());//待处理流程的人的名字
        data.putString("createName", t.getCreateUserName()); //创建人的名字
        jumpActivity(EventProcessingActivity.class, data);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Pull-to-refresh restarts at page 1, and load-more advances one page before requesting.
        // Example: with pages 1 and 2 shown, a load-more asks for page 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        getData(isRefresh);
    }

    private void getData(final boolean isRefresh) {
        userEntity = UserCache.Instance().getUser();
        // With no cached user the method returns before any request is made, so no callback runs.
        if (userEntity == null) {
            return;
        }
        userEntity.getUserType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", page);
        params.put("PageSize", size);
        // Each tab value is shifted up by one: caseId 0 sends 1, caseId 1 sends 2, caseId 2 sends
        // 3.
        if (caseId == 0) {
         params.put("RequestType", 1);//1:待处理请求；2:交办任务/案件请求；3:已结案请求
        } else if (caseId == 1) {
            params.put("RequestType", 2);
        } else if (caseId == 2) {
            params.put("RequestType", 3);
        }
        params.put("EventType", 1);
        params.put("UserId", userEntity.getSys_UserId());
        HttpControl.getTask(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // Both indicators are cleared before the result is checked, so they stop on
                // success and on failure alike.
                LodingDialog.Instance().dismiss();
                finishRefresh();
                if (isSuccess(state, json)) {
                    TaskListEntity taskList = (TaskListEntity) Analyze.toObj(json, TaskListEntity.class);
                    // A response that parses to null leaves the list and the page counter
                    // unchanged.
                    if (taskList != null) {
                        if (isRefresh) {
                            adapter.refreshData(taskList.getEventHandlingList(), reportStatus);
                        } else {
                            adapter.loadData(taskList.getEventHandlingList());
                        }
                    }
                } else {
                    // On a failed refresh the list is emptied rather than left showing the previous
                    // tab's rows. A failed load-more keeps the rows and steps the page back.
                    if (isRefresh) {
                        adapter.refreshData(null, reportStatus);
                    } else {
                        // This undoes the increment from onRefreshBegin: a failed request for page
                        // 3 returns page to 2, so the next load-more asks for page 3 again.
                        page--;
                    }
                }
            }
        });
    }
}
