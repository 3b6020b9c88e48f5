/*
 * Lists the public complaints for one river, ten per page, with pull-to-refresh and load-more.
 * getInstrent stores the river id in the arguments, and onCreate reads it back into riverId.
 * getRiverList sends the paging values plus a nested PublicComplaintSel map holding RiverId. A
 * refresh replaces the rows and a load-more appends them. Tapping a row opens the detail screen
 * with that complaint.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater.ComplanRiverAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.PublicComplaintEntiy;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.PublicComplaintInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action.ComplanDetailsActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;

public class ComplaintFragment extends BaseLazyRefreshFragment implements ComplanRiverAdapter.OnItemClickRecoDetail {
    private ListView lvList;
    private static ComplaintFragment instrent;
    private int size = 10;
    private int pag = 1;
    private int riverId=0;
    private ComplanRiverAdapter adapter = null;

    /**
     * Builds a new fragment on each call; the id goes in the arguments under "id".
     */
    public static ComplaintFragment getInstrent( int riverId){
        ComplaintFragment instance = new ComplaintFragment();
        Bundle data = new Bundle();
        data.putInt("id",riverId);
        instance.setArguments(data);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_complanit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by getInstrent; getInt returns 0 if the "id" key is absent.
        riverId=getArguments().getInt("id");

    }

    @Override
    protected void lazyLoad() {
        getRiverList(true);
    }

    @Override
    protected void initView() {
        lvList=getView(R.id.lvList);
        initRefresh();
        filladpater();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Refresh restarts at page 1; load-more advances pag before the request is sent.
        if (isRefresh) {
            pag = 1;
        } else {
            pag++;
        }
        getRiverList(isRefresh);
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

    public void getRiverList(boolean isRefresh) {
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据");
        // The river filter sits in its own map nested under PublicComplaintSel, apart from the
        // top-level paging keys.
        HashMap<String, Object> m = new HashMap<>();
        m.put("RiverId",riverId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex",pag);
        map.put("PageSize", size);
        map.put("PublicComplaintSel", m);
        HttpDataControl.QueryPublicComplaintList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                finishRefresh();
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    PublicComplaintEntiy bean = (PublicComplaintEntiy) Analyze.toObj(json, PublicComplaintEntiy.class);
                    // A reply that parses to null leaves the list and pag as they are.
                    if (bean != null) {
                        if (isRefresh) {
                            adapter.refreshData(bean.getPublicComplaintList());
                        } else {
                            adapter.loadData(bean.getPublicComplaintList());
                        }
                    }
                } else {
                    // A failed load-more steps pag back so the same page is asked for again. For
                    // example, pag 1 becomes 2 on load-more; if that request fails, pag goes back
                    // to 1. The index never drops below 1.
                    if (!isRefresh && pag > 1) {
                        pag--;
                    }
                    ToastHelper.showToast(getContext(), "获取数据失败!");
                }
            }
        });
    }

    public void  filladpater(){
        adapter=new ComplanRiverAdapter(getContext(),this);
        lvList.setAdapter(adapter);
    }

    @Override
    public void clickDetail(PublicComplaintInfo info) {
        Intent intent=new Intent(getActivity(), ComplanDetailsActivity.class);
        // Passes the whole complaint object to the detail screen under "info".
        intent.putExtra("info",info);
        startActivity(intent);
    }
}
