/*
 * Shows the river list the signed-in user is responsible for, with a search box and
 * pull-to-refresh and load-more paging, and opens a detail screen when a row is tapped. initView
 * binds the views, sets up refresh and attaches the adapter, and lazyLoad then starts the first
 * refresh. onRefreshBegin and the search button both go through getRiverList. The request
 * parameters live in the shared hashMap field, so a name filter set by a search stays in force for
 * every later refresh or load-more until the box is searched empty.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater.RiverListAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverDetailInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverListInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action.RiverDetailsActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRiverListFragment extends BaseLazyRefreshFragment implements RiverListAdapter.OnItemClick{
    private ListView lvList;
    private RiverListAdapter adapter;
    private UserEntity userEntity;
    private TextView tvSearch;
    private EditText etSearch;
    private TextView content;
    /**
     * Sent as PageSize; starts at 100 and becomes 20 once a search runs, then stays 20.
     */
    private int size=100;
    /**
     * One-based page index, set back to 1 by refresh or search and advanced by load-more.
     */
    private int pag=1;
    /**
     * Kept between requests; each call overwrites only UserId, PageSize and PageIndex, so
     * RiverName survives until a search with an empty box removes it.
     */
    private HashMap<String,Object>hashMap=new HashMap<>();
    private List<RiverListInfo>list=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_myriver);
    }

    @Override
    protected void lazyLoad() {
        getRiverList(true);
    }

    /**
     * Shows the loading dialog, fills the shared parameters with the cached user's id and the
     * current paging, and posts the request. The callback closes the dialog and the refresh
     * indicator before it checks the result, so both close on failure too. isRefresh decides
     * whether rows are replaced or appended.
     */
    public void getRiverList(final boolean isRefresh){
        LodingDialog.Instance().showLoding(getActivity(),"正在加载数据");
        // The user must already be in the cache, since its id is read without a null check.
        userEntity= UserCache.Instance().getUser();
        hashMap.put("UserId",userEntity.getSys_UserId());
            hashMap.put("PageSize",size);
            hashMap.put("PageIndex",pag);
        HttpDataControl.getMyriver( hashMap,new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                finishRefresh();
                if (isSuccess(state,json)){
                    RiverDetailInfo bean= Analyze.toObj(json,RiverDetailInfo.class);
                    if (bean!=null){
                        // A refresh replaces the rows, load-more appends the page below them;
                        // the count is the rows shown.
                        list=bean.getRiverList();
                        if (isRefresh){
                            adapter.refreshData(list);
                        }else {
                            adapter.loadData(list);
                        }
                        content.setText("当前管辖(河流,水库,河段,湖泊)共"+adapter.getCount()+"个");

                    }

                }else {
                    // A failed refresh leaves pag unchanged and shows a toast.
                    if (!isRefresh) pag--;
                    ToastHelper.showToast(getContext(),"操作失败");
                }

            }
        });
    }


    @Override
    protected void initView() {
        lvList= getView(R.id.lvList);
        tvSearch= getView(R.id.tvSearch);
        etSearch= getView(R.id.etSearch);
        content= getView(R.id.content);
        initRefresh();
        filladpater();
        initMoudle();



    }
/**
 * An empty box removes RiverName from the shared parameters; otherwise the typed text is stored.
 * The search then restarts at page 1 with 20 rows per page and reloads as a refresh, so the
 * filtered rows replace the list.
 */
public void initMoudle(){
    tvSearch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String riverName=etSearch.getText().toString();
            if (TextUtils.isEmpty(etSearch.getText().toString())){
                hashMap.remove("RiverName");
            }else {
                hashMap.put("RiverName",riverName);
            }
            pag=1;
            size=20;
            getRiverList(true);
        }
    });
}
    /**
     * The adapter takes this fragment as its row-click listener, and the request callback uses the
     * adapter directly.
     */
    public void filladpater(){
        adapter=new RiverListAdapter(getContext(),this);
        lvList.setAdapter(adapter);

    }

    /**
     * The page index is set to 1 on refresh; load-more advances it to the next page.
     */
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh){
            pag = 1;
        }else {
            pag++;
        }
        getRiverList(isRefresh);

    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

    /**
     * Opens the detail screen for the tapped row and passes its name, id, category and level as
     * extras.
     */
    @Override
    public void clickDetail(RiverListInfo info) {
        Intent intent=new Intent(getActivity(),RiverDetailsActivity.class);
        intent.putExtra("RiverName",info.getRiverName());
        intent.putExtra("RiverId",info.getRiverId());
        intent.putExtra("Category",info.getCategory());
        intent.putExtra("RES_LEVEL",info.getRES_LEVEL());
        startActivity(intent);
    }
}
