/*
 * Shows a paged list of event tasks of event type 3 for the cached user and opens the event detail
 * screen when a row is tapped. initView builds the list and adapter, lazyLoad makes the first
 * request, and onRefreshBegin adjusts page before each later getData call. Each request carries
 * the current report status and handling-state array. The callback replaces the rows on refresh
 * and appends them on load-more.
 */
package cn.caltevan.hilink.river_manager.view.fragment.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cm.sevenheaven.segmentcontrol.SegmentControl;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.TaskListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.TaskEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.event.EventInfoActivity;
import cn.caltevan.hilink.river_manager.view.adapter.event.PatrolTaskAdapter;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;
import cn.ixlevia.code.media.utils.ViewHelper;

import java.util.HashMap;

public class RectifTaskFragment extends BaseLazyRefreshFragment implements JumpClickListener<TaskEntity>, SegmentControl.OnSegmentControlClickListener {

    public static RectifTaskFragment Instance() {
        return new RectifTaskFragment();
    }

    private PatrolTaskAdapter adapter;
    private ListView lvList;
    private int page = 1;
    private int size = 10;
    /**
     * states refers to states1 or states2 directly. lazyLoad and segment 0 pick states1, and
     * segment 1 picks states2.
     */
    private int[] states, states1 = {1, 2, 3, 4, 5}, states2 = {10};
    private int reportStatus;
    private String[] texts = new String[]{"无需上报", "已上报", "下级上报"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.body_refresh);
    }

    @Override
    protected void lazyLoad() {
        // Starts on report status 0 with states1 and requests page 1 as a refresh.
        states = states1;
        reportStatus = 0;
        getData(true);
    }

    @Override
    protected void initView() {
        lvList = getView(R.id.lvList);
        initRefresh();
        adapter = new PatrolTaskAdapter(getActivity(), this);
        lvList.setAdapter(adapter);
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
        // Index 2 matches no case, so states keeps its previous array while reportStatus becomes
        // 2.
        reportStatus = index;
        switch (index) {
            case 0:
                states = states1;
                break;
            case 1:
                states = states2;
                break;
        }
        page = 1;
        showLoding();

        getData(true);
    }


    @Override
    public void jump(TaskEntity t) {
        Bundle data = new Bundle();
        data.putInt("taskId", t.getEventHandlingId());
        jumpActivity(EventInfoActivity.class, data);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // A refresh returns to page 1, while a load-more advances, for example from 3 to 4, before
        // getData reads page.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        getData(isRefresh);
    }

    private void getData(final boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", page);
        params.put("PageSize", size);
        params.put("UserId", UserCache.Instance().getUser().getSys_UserId());
        params.put("EventType", 3);
        params.put("ReportStatus", reportStatus);
        params.put("EventHandlingStatus", states);
        HttpControl.getTask(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The indicator and the dialog are closed first, so they close even when the
                // response fails.
                finishRefresh();
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    TaskListEntity taskList = Analyze.toObj(json, TaskListEntity.class);
                    if (taskList != null) {
                        if (isRefresh)
                            adapter.refreshData(taskList.getEventHandlingList(), reportStatus);
                        else
                            adapter.loadData(taskList.getEventHandlingList());
                    }
                } else if (!isRefresh) {
                    // A failed load-more steps page back, so after a failure at page 4 the value
                    // returns to 3 and the next pull-up asks for 4 again. A failed refresh leaves
                    // the rows as they are.
                    page--;
                }
            }
        });
    }
}
