/*
 * Shows one paged, filterable list of rivers, lakes, reservoirs or river reaches in a single
 * ListView, with waterType choosing which kind. The shared hashMap carries every request filter
 * (Category, RiverLevel, RiverName, AreaCode) together with PageSize and PageIndex. The type
 * picker, level picker, search button and area result each edit that map, reset the page and call
 * getRiverList(true). getRiverList picks the endpoint and adapter by waterType, and its callback
 * either replaces or appends rows and rewrites the count text. Pull-to-refresh and load-more go
 * through onRefreshBegin, which moves pag, and a failed load-more steps pag back through
 * rollbackPage.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment;

import android.content.DialogInterface;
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
import cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater.LakeRiverAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater.RiverDetailsAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater.RiverListAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater.WaterResAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverListDetailsEnity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverListDetailsInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverListEntity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverListInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.WaterResEnity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.WaterResInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.WaterlakerEnity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.WaterlakerInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action.RiverDetailsActivity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action.SearchTermActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.tool.util.DialogUtil;

import java.util.HashMap;
import java.util.List;

public class AllRiverListFragment extends BaseLazyRefreshFragment implements RiverListAdapter.OnItemClick,
        LakeRiverAdapter.OnItemLakeClick,WaterResAdapter.OnItemLakeClick,RiverDetailsAdapter.OnItemLakeClick {
    private TextView cityTv;
    private TextView content;
    private TextView waterTypeTv;
    private ListView lvList;
    private TextView viewMore;
    private TextView tvSearch;
    private EditText etSearch;
    /**
     * Page size sent as PageSize; every filter change puts it back to 30.
     */
    private int size = 30;
    /**
     * One-based page index sent as PageIndex; onRefreshBegin sets it to 1 or advances it, and
     * rollbackPage steps it back.
     */
    private int pag = 1;
    /**
     * Request filters shared by all four list kinds and kept between requests, so a key stays
     * until something removes or overwrites it.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    /**
     * 1 river, 2 lake, 3 reservoir, 4 river reach; getRiverList sends any other value to the reach
     * endpoint.
     */
    private int waterType = 1;

    private RiverListAdapter adapter;
    private LakeRiverAdapter lakeadpater;
    private WaterResAdapter resAdapter;
    private RiverDetailsAdapter riverAdpater;
    /**
     * Request code for SearchTermActivity; onActivityResult only handles results carrying it.
     */
    private final static int FORNUMBER = 999;

    /**
     * Entries of the type picker; the chosen index maps to waterType as index plus one.
     */
    private String[] selectStatusStrings;
    private int selectStatusIndex = 0;
    /**
     * Entries of the second picker: the river array for rivers, the lake array for the other three
     * kinds.
     */
    private String[] selectCityStrings;
    private int selectCityIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_allriver);
    }

    /**
     * Needs cityTv and waterTypeTv to be found first, so initView calls it after the getView
     * lookups.
     */
    private void initData() {
        selectStatusStrings = getStringState();
        selectCityStrings = getStringRiver();
        cityTv.setText(selectCityStrings[selectCityIndex]);
        waterTypeTv.setText(selectStatusStrings[selectStatusIndex]);
    }

    private String[] getStringState() {
        return getResources().getStringArray(R.array.waterType);
    }

    private String[] getStringRiver() {
        return getResources().getStringArray(R.array.river);
    }
    private String[] getStringLake() {
        return getResources().getStringArray(R.array.lake);
    }

    @Override
    protected void lazyLoad() {
        // Relies on initView having already created the river adapter, because the waterType 1
        // callback writes to it.
        getRiverList(true);

    }

    @Override
    protected void initView() {
        waterTypeTv = getView(R.id.waterTypeTv);
        cityTv = getView(R.id.cityTv);
        viewMore = getView(R.id.viewMore);
        lvList = getView(R.id.lvList);
        content = getView(R.id.content);
        tvSearch = getView(R.id.tvSearch);
        etSearch = getView(R.id.etSearch);
        // The first river request sends Category 0 and RiverLevel -1. Picking the river type again
        // later sends Category 1 instead.
        hashMap.put("Category",0);
        hashMap.put("RiverLevel",-1);
        // The order matters: views are found first, the pickers' texts are set, listeners are
        // attached, and last the river adapter goes on the list to match the starting waterType of
        // 1.
        initData();
        initMoudle();
        initRefresh();
        filladpater();
    }

    /***
     * 获取河道列表
     */
    public void getRiverList(boolean isRefresh) {
        // The spinner is shown on every call and dismissed first thing in each callback, whatever
        // the result.
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据");

        hashMap.put("PageSize", size);
        hashMap.put("PageIndex", pag);
        // Keeps the page this request asked for, so rollbackPage can tell whether pag has moved on
        // since.
        final int page = pag;
        // Each branch calls its own endpoint and writes only to its own adapter, so the adapter
        // for the current waterType must already be on lvList.
        if (waterType==1){
            HttpDataControl.getRiverList(hashMap, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int state, String json) {
                    finishRefresh();
                    LodingDialog.Instance().dismiss();
                    if (isSuccess(state, json)) {
                        RiverListEntity bean = (RiverListEntity) Analyze.toObj(json, RiverListEntity.class);
                        if (bean != null) {
                            List<RiverListInfo> list = bean.getRiverList();
                            int TotalCount = bean.getTotalCount();
                            // Refresh replaces the rows and shows only the total; load-more
                            // appends and also shows how many rows the adapter now holds.
                            if (isRefresh) {
                                adapter.refreshData(list);
                                content.setText("共有" + TotalCount + "条河流");
                            } else {
                                adapter.loadData(list);
                                content.setText("共有" + TotalCount + "条河流，当前加载" + adapter.getCount() + "条");
                            }
                        } else {
                            // A reply that parses to null gets a page rollback but no toast.
                            rollbackPage(isRefresh, page);
                        }
                    } else {
                        // A failed request steps the page back and shows a toast.
                        rollbackPage(isRefresh, page);
                        ToastHelper.showToast(getContext(), "请求异常");
                    }
                }
            });
        }else if (waterType==2){
            HttpDataControl.QueryATT_LK_BASEList(hashMap, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int state, String json) {
                    finishRefresh();
                    LodingDialog.Instance().dismiss();
                    if (isSuccess(state, json)) {
                        WaterlakerEnity bean = (WaterlakerEnity) Analyze.toObj(json, WaterlakerEnity.class);
                        if (bean != null) {
                            List<WaterlakerInfo> list = bean.getLakeList();
                            int TotalCount = bean.getTotalCount();
                            if (isRefresh) {
                                lakeadpater.refreshData(list);
                                content.setText("共有" + TotalCount + "个湖泊");
                            } else {
                                lakeadpater.loadData(list);
                                content.setText("共有" + TotalCount + "个湖泊，当前加载" + lakeadpater.getCount() + "个湖泊");
                            }
                        } else {
                            rollbackPage(isRefresh, page);
                        }
                    } else {
                        rollbackPage(isRefresh, page);
                        ToastHelper.showToast(getContext(), "请求异常");
                    }
                }
            });
        }else if (waterType==3){
            HttpDataControl.QueryATT_RES_BASEList(hashMap, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int state, String json) {
                    finishRefresh();
                    LodingDialog.Instance().dismiss();
                    if (isSuccess(state, json)) {
                        WaterResEnity bean = (WaterResEnity) Analyze.toObj(json, WaterResEnity.class);
                        if (bean != null) {
                            List<WaterResInfo> list = bean.getResList();
                            int TotalCount = bean.getTotalCount();
                            if (isRefresh) {
                                resAdapter.refreshData(list);
                                content.setText("共有" + TotalCount + "个水库");
                            } else {
                                resAdapter.loadData(list);
                                content.setText("共有" + TotalCount + "个水库，当前加载" + resAdapter.getCount() + "个水库");
                            }
                        } else {
                            rollbackPage(isRefresh, page);
                        }
                    } else {
                        rollbackPage(isRefresh, page);
                        ToastHelper.showToast(getContext(), "请求异常");
                    }
                }
            });
        }else{
            HttpDataControl.QueryATT_RVP_BASEList(hashMap, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int state, String json) {
                    finishRefresh();
                    LodingDialog.Instance().dismiss();
                    if (isSuccess(state, json)) {
                        RiverListDetailsEnity bean = (RiverListDetailsEnity) Analyze.toObj(json, RiverListDetailsEnity.class);
                        if (bean != null) {
                            List<RiverListDetailsInfo> list = bean.getRvpList();
                            int TotalCount = bean.getTotalCount();
                            if (isRefresh) {
                                riverAdpater.refreshData(list);
                                content.setText("共有" + TotalCount + "个河段");
                            } else {
                                riverAdpater.loadData(list);
                                content.setText("共有" + TotalCount + "个河段，当前加载" + riverAdpater.getCount() + "个河段");
                            }
                        } else {
                            rollbackPage(isRefresh, page);
                        }
                    } else {
                        rollbackPage(isRefresh, page);
                        ToastHelper.showToast(getContext(), "请求异常");
                    }
                }
            });
        }
    }

    /**
     * Wires the two pickers, the area search screen and the name search; each handler resets
     * paging and reloads from the first page.
     */
    public void  initMoudle(){
        waterTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showTextSelectDialog(getActivity(), selectStatusStrings, waterTypeTv, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectStatusIndex = which;
                        // Picking rivers sets Category 1, which differs from the 0 that initView
                        // sends on the first load. The other kinds drop Category and RiverLevel
                        // from the map. RiverName and AreaCode stay in the map across type
                        // changes.
                        if (selectStatusIndex == 0) {
                            waterType = 1;
                            hashMap.put("Category",1);
                            hashMap.put("RiverLevel",-1);
                            selectCityStrings=getStringRiver();
                            cityTv.setText("全部");
                            // Each type change builds a new adapter, so rows loaded for the
                            // previous kind are dropped before the reload fills the list.
                            filladpater();
                        } else if (selectStatusIndex == 1) {
                            waterType = 2;
                            selectCityStrings=getStringLake();
                            cityTv.setText("全部");
                            hashMap.remove("Category");
                            hashMap.remove("RiverLevel");
                            lakeAdpater();
                        } else if (selectStatusIndex == 2) {
                            waterType = 3;
                            selectCityStrings=getStringLake();
                            cityTv.setText("全部");
                            hashMap.remove("Category");
                            hashMap.remove("RiverLevel");
                            resAdpater();
                        }
                        else {
                            waterType = 4;
                            selectCityStrings=getStringLake();
                            cityTv.setText("全部");
                            hashMap.remove("Category");
                            hashMap.remove("RiverLevel");
                            riverAdpater();
                        }
                        size=30;
                        pag = 1;
                        getRiverList(true);
                    }
                });
            }
        });
        cityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showTextSelectDialog(getActivity(), selectCityStrings, cityTv, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectCityIndex = which;
                        // The first entry means all levels and sends -1; any other entry sends its
                        // index minus one. Picking the third entry (which 2) sends RiverLevel 1.
                        // The key is put back even for lakes, reservoirs and reaches, after the
                        // type picker removed it.
                        if (selectCityIndex==0){
                            hashMap.put("RiverLevel",-1);
                        }else{
                            hashMap.put("RiverLevel",(selectCityIndex-1));
                        }
                        size=30;
                        pag = 1;
                        getRiverList(true);
                    }
                });
            }
        });

        viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchTermActivity.class);
                // The area pick comes back through onActivityResult under FORNUMBER.
                startActivityForResult(intent, FORNUMBER);
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String conten = etSearch.getText().toString();
                // Empty text removes RiverName instead of sending an empty name, so the name
                // filter is cleared.
                if (TextUtils.isEmpty(etSearch.getText().toString())){
                    hashMap.remove("RiverName");
                }else{
                    hashMap.put("RiverName", conten);
                }
                pag=1;
                size=30;
                getRiverList(true);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FORNUMBER) {
            SearchTermActivity.getInstance();
            // Only the RESCODE result sets AreaCode; the code then stays in the map for all later
            // requests, and the list reloads from page 1.
            if (resultCode == SearchTermActivity.RESCODE) {
                hashMap.put("AreaCode", data.getStringExtra("areaCode"));
                pag = 1;
                getRiverList(true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pull-to-refresh goes back to page 1. Load-more advances pag before the request, and steps
     * it back if that request fails, so the same page is asked for again.
     */
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            pag = 1;
        } else {
            pag++;
        }
        getRiverList(isRefresh);
    }

    /**
     * Steps back only after a load-more, and only if pag still equals the page that was requested.
     * For example, pag 2 becomes 3 on load-more; if that request fails, page is 3 and pag drops
     * back to 2. If a refresh has reset pag to 1 meanwhile, it is left alone.
     */
    private void rollbackPage(boolean isRefresh, int page) {
        if (!isRefresh && pag == page) {
            pag--;
        }
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

    /**
     * Each of these four builders makes a fresh adapter and puts it on lvList; getRiverList writes
     * to whichever field matches waterType.
     */
    public void filladpater() {
        adapter = new RiverListAdapter(getContext(), this);
        lvList.setAdapter(adapter);
    }

    public void lakeAdpater () {
        lakeadpater = new LakeRiverAdapter(getContext(), this);
        lvList.setAdapter(lakeadpater);
    }

    public void resAdpater() {
        resAdapter = new WaterResAdapter(getContext(), this);
        lvList.setAdapter(resAdapter);
    }
    private void riverAdpater(){
        riverAdpater=new RiverDetailsAdapter(getContext(),this);
        lvList.setAdapter(riverAdpater);
    }
    @Override
    public void clickDetail(RiverListInfo info) {
        // Every detail click opens the same screen; the Category extra tells it the kind. Rivers
        // pass their own category, and the lake, reservoir and reach handlers pass 2, 3 and 4, the
        // same numbers as waterType.
        Intent intent = new Intent(getActivity(), RiverDetailsActivity.class);
        intent.putExtra("RiverName",info.getRiverName() );
        intent.putExtra("RiverId",info.getRiverId() );
        intent.putExtra("RES_LEVEL",info.getRES_LEVEL());
        intent.putExtra("Category",info.getCategory());
        startActivity(intent);
    }

    @Override
    public void clickDetail(WaterlakerInfo info) {
        Intent intent = new Intent(getActivity(), RiverDetailsActivity.class);
        intent.putExtra("RiverName",info.getLK_NAME() );
        intent.putExtra("RiverId",info.getATT_LK_BASE_ID() );
        // For lakes, the RES_LEVEL extra carries getSAL_FRE_WAT rather than a level.
        intent.putExtra("RES_LEVEL",info.getSAL_FRE_WAT());
        intent.putExtra("Category",2);
        startActivity(intent);
    }

    @Override
    public void clickDetail(WaterResInfo info) {
        Intent intent = new Intent(getActivity(), RiverDetailsActivity.class);
        intent.putExtra("RiverName",info.getRES_NAME() );
        intent.putExtra("RiverId",info.getATT_RES_BASE_ID() );
        intent.putExtra("RES_LEVEL",info.getRES_LEVEL());
        intent.putExtra("Category",3);
        startActivity(intent);
    }

    @Override
    public void clickDetail(RiverListDetailsInfo info) {
        Intent intent = new Intent(getActivity(), RiverDetailsActivity.class);
        intent.putExtra("RiverName",info.getRV_NAME() );
        intent.putExtra("RiverId",info.getATT_RVP_BASE_ID() );
        intent.putExtra("RES_LEVEL",info.getRES_LEVEL());
        intent.putExtra("Category",4);
        startActivity(intent);
    }
}
