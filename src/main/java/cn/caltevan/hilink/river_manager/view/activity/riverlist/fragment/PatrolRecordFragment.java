/*
 * Lists the signed-in user's patrol records for one river, with pull-to-refresh and load-more
 * paging, and opens a record's detail screen on tap. getInstrent builds the fragment with the
 * river id in its arguments, and onCreate copies that id into riverId. initView binds the list,
 * the refresh control and the adapter, and lazyLoad starts the first refresh. Both lazyLoad and
 * onRefreshBegin go through getRiverList, which builds fresh parameters from pag, size, the cached
 * user and riverId on every call.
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
 * 对应河流巡查记录
 */

public class PatrolRecordFragment extends BaseLazyRefreshFragment implements RecordRiverAdapter.OnItemClickRecoDetail {
    private ListView lvList;
    private RecordRiverAdapter adapter;
    private UserEntity userEntity;
    /**
     * Ten records per page.
     */
    private int size=10;
    private int pag=1;
    private static   PatrolRecordFragment instrent;
    private int riverId=0;
    /**
     * Returns a new fragment on each call, with the river id stored under the key "id" that
     * onCreate reads. Create the fragment through this method so getArguments is not null in
     * onCreate.
     */
    public static  PatrolRecordFragment getInstrent(int riverId) {
        PatrolRecordFragment instrent = new PatrolRecordFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("id",riverId);
        instrent.setArguments(bundle);
        return instrent;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_patrolrecord);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // riverId holds its default 0 only until this line runs; after that, requests send the
        // value given to getInstrent.
        riverId=getArguments().getInt("id");
    }

    @Override
    protected void lazyLoad() {
        getRiverList(true);
    }


    @Override
    protected void initView() {
        lvList= getView(R.id.lvList);
        initRefresh();
        filladpater();
    }
    /**
     * Load-more advances the page before the request and steps it back if the request fails, so
     * another load-more asks for the same page again.
     */
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if(isRefresh){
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
     * Sends the page, the page size, the user's id as InspectUserId, a fixed InspectType of 1 and
     * the river id. A refresh replaces the adapter rows and a load-more appends the returned page.
     * The dialog and the refresh indicator close before the result is checked, and a failure shows
     * no toast here.
     */
    public void getRiverList(final boolean isRefresh){
        LodingDialog.Instance().showLoding(getActivity(),"正在加载数据");
        userEntity=UserCache.Instance().getUser();
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("PageIndex",pag);
        hashMap.put("PageSize",size);
        hashMap.put("InspectUserId",userEntity.getSys_UserId());
        hashMap.put("InspectType",1);

        hashMap.put("RiverId",riverId);

        HttpDataControl.getInspectList(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                finishRefresh();
                if (isSuccess(state,json)){
                    InspectListEntity bean=Analyze.toObj(json,InspectListEntity.class);
                    // A body that cannot be parsed leaves both the list and pag as they were.
                    if (bean!=null){
                        if (isRefresh){
                            adapter.refreshData(bean.getInspectRiverList());
                        }else {
                            adapter.loadData(bean.getInspectRiverList());
                        }
                    }

                } else if (!isRefresh) {
                    pag--;
                }
            }
        });
    }
    public void filladpater(){
        adapter=new RecordRiverAdapter(getContext(),this);
        lvList.setAdapter(adapter);

    }

    /**
     * Passes the record id under the extra key InspectRiverId.
     */
    @Override
    public void clickDetail(InspectEntity info) {
        Intent intent=new Intent(getActivity(),RecorDetailActivity.class);
        intent.putExtra("InspectRiverId",info.getInspectRecordId());
        startActivity(intent);
    }



}
