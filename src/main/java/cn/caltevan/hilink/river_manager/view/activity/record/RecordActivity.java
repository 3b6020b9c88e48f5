/*
 * Shows a paged list of river patrol records for one user and opens a record's detail on tap. The
 * user id comes from the "sys_id" extra, and pag and size form the page request. Pull-to-refresh
 * resets pag to 1, and load-more advances it. getRiverList sends the request, then replaces the
 * adapter's data on a refresh or appends to it on load-more. When a load-more fails, pag is
 * stepped back so the next attempt asks for the same page again.
 */
package cn.caltevan.hilink.river_manager.view.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.record.adpatr.RecordRiverAdapter;
import cn.caltevan.hilink.river_manager.view.activity.record.bean.InspectEntity;
import cn.caltevan.hilink.river_manager.view.activity.record.bean.InspectListEntity;
import cn.caltevan.hilink.river_manager.view.activity.record.record_action.RecorDetailActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;

/**
 * 巡河记录界面
 */

public class RecordActivity extends BaseRefreshActivity implements RecordRiverAdapter.OnItemClickRecoDetail {
    private RecordRiverAdapter adapter;
    private ListView lvList;
    private UserEntity userEntity;
    /**
     * Patrol user id from the "sys_id" extra, 0 if absent.
     */
    private int sys_Id;
    /**
     * Page size, fixed at 10 records.
     */
    private int size = 10;
    /**
     * 1-based number of the page last requested; onRefreshBegin changes it before each request.
     */
    private int pag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_record);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "巡河记录");
        userEntity = UserCache.Instance().getUser();
        lvList = getView(R.id.lvList);
        sys_Id = getIntent().getIntExtra("sys_id", 0);
        initRefresh();
        // The adapter must exist before getRiverList, whose callback calls refreshData or loadData
        // on it.
        filladpater();
        LodingDialog.Instance().showLoding(activity, "正在加载数据");
        // The first load is a refresh, using pag's starting value of 1.
        getRiverList(true);
    }

    public void getRiverList(final boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", pag);
        map.put("PageSize", size);
        map.put("InspectUserId", sys_Id);
        map.put("InspectType", 1);

        HttpDataControl.getInspectList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The refresh indicator and loading dialog are closed first so both end whatever
                // the outcome.
                finishRefresh();
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    InspectListEntity bean = Analyze.toObj(json, InspectListEntity.class);
                    if (bean == null) {
                        // Undoes the increment from onRefreshBegin: if loading page 2 fails, pag
                        // goes back to 1 and the next load-more asks for page 2 again. A failed
                        // refresh leaves pag at 1.
                        if (!isRefresh) pag--;
                        return;
                    }
                    if (isRefresh) {
                        adapter.refreshData(bean.getInspectRiverList());
                    } else {
                        adapter.loadData(bean.getInspectRiverList());
                    }
                } else if (!isRefresh) {
                    pag--;
                }
            }
        });
    }

    public void filladpater() {
        if (adapter == null) {
            adapter = new RecordRiverAdapter(context, this);
            lvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            pag = 1;
        } else {
            // Incremented before the request; getRiverList decrements it again if the load fails.
            pag++;
        }
        getRiverList(isRefresh);
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

    @Override
    public void clickDetail(InspectEntity info) {
        Intent intent = new Intent(context, RecorDetailActivity.class);
        // The detail screen is keyed by the record id under "InspectRiverId".
        intent.putExtra("InspectRiverId", info.getInspectRecordId());
        startActivity(intent);
    }
}
