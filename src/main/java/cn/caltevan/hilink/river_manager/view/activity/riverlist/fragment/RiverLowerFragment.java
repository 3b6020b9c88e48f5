/*
 * Lists the rivers returned for a given river id sent as ParentRiverId, together with a level and
 * a category, with pull-to-refresh and load-more paging, and opens the detail screen for a tapped
 * row. Instance packs the id, level and category into the arguments, and onCreate unpacks them
 * into fields. initView binds the list, the refresh control and the adapter, and lazyLoad starts
 * the first refresh. getRiverList rebuilds its parameters from those fields and the current page
 * on every call, so pag holds all the paging state.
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
import cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater.RiverListAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverListEntity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverListInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action.RiverDetailsActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;

public class RiverLowerFragment extends BaseLazyRefreshFragment implements RiverListAdapter.OnItemClick {
    private ListView lvList;
    private RiverListAdapter adapter;
    /**
     * Twenty rows per page.
     */
    private int size=20;
    private int pag=1;
    /**
     * This field and the two below are read from the arguments in onCreate and sent unchanged on
     * every request.
     */
    private int riverid;
    private int RES_LEVEL;
    private int Category;
    /**
     * The level is stored under "lever" and the category under "gc". These keys and "id" must
     * match the ones onCreate reads, or the fields fall back to 0.
     */
    public static  RiverLowerFragment Instance(int id,int RES_LEVEL,int CG) {
         RiverLowerFragment instrent = new  RiverLowerFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("id",id);
        bundle.putInt("lever",RES_LEVEL);
        bundle.putInt("gc",CG);

        instrent.setArguments(bundle);
        return instrent;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_river_lower);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        riverid=getArguments().getInt("id");
        RES_LEVEL=getArguments().getInt("lever");
        Category=getArguments().getInt("gc");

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
     * The callback ends the refresh indicator and the dialog first, so both close on any outcome.
     * On success the rows are replaced for a refresh or appended for a load-more, and a failure
     * shows a toast.
     */
    public void getRiverList(final boolean isRefresh){
        LodingDialog.Instance().showLoding(getActivity(),"加载数据");
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("ParentRiverId",riverid);
        hashMap.put("PageSize",size);
        hashMap.put("PageIndex",pag);
        hashMap.put("RiverLevel",RES_LEVEL);
        hashMap.put("Category",Category);

        HttpDataControl.getRiverList(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                finishRefresh();
                LodingDialog.Instance().dismiss();
                if (isSuccess(state,json)){
                    RiverListEntity bean=Analyze.toObj(json,RiverListEntity.class);
                    // A body that cannot be parsed still counts as success but changes nothing,
                    // and pag keeps any load-more advance.
                    if (bean!=null){
                        if (isRefresh){
                            adapter.refreshData(bean.getRiverList());
                        }else {
                            adapter.loadData(bean.getRiverList());
                        }
                    }
                }else {
                    if (!isRefresh){
                        pag--;
                    }
                    ToastHelper.showToast(getContext(),"操作失败");
                }
            }
        });
    }


    public void filladpater(){
        adapter=new RiverListAdapter(getContext(),this);
        lvList.setAdapter(adapter);

    }

    /**
     * The page resets to 1 on refresh. Load-more advances pag before the request, and a failed
     * load-more steps it back.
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
     * Passes the name, id, category and level. The hosting activity is finished right after the
     * start, so Back does not return to this list.
     */
    @Override
    public void clickDetail(RiverListInfo info) {
        Intent intent=new Intent(getActivity(),RiverDetailsActivity.class);
        intent.putExtra("RiverName",info.getRiverName());
        intent.putExtra("RiverId",info.getRiverId());
        intent.putExtra("Category",info.getCategory());
        intent.putExtra("RES_LEVEL",info.getRES_LEVEL());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
    }
}
