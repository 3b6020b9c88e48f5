/*
 * Shows one water-quality station, with its details in a list header and its index values in a
 * grid. The station arrives as a WQEntity serialized to JSON under the intent key STCD. initData
 * parses it into bean and fills the header. getData uses bean's station code to request index
 * records, and fillData turns the first record into name and value rows through the key table
 * built by getMap. bean is the shared state that links the header to the request.
 */
package cn.caltevan.hilink.river_manager.view.activity.waterquality;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.entity.bean.WQEntity;
import cn.caltevan.hilink.river_manager.model.entity.res.IndexEntity;
import cn.caltevan.hilink.river_manager.model.entity.res.WQIndex;
import cn.caltevan.hilink.river_manager.model.entity.res.WQIndexList;
import cn.caltevan.hilink.river_manager.view.adapter.waterquality.InfoAdapter;
import cn.ixlevia.code.control.views.HeadGridView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 水质信息
 */
public class WaterQualityInfoActivity extends BaseHttpActivity {
    private HeadGridView gvInfo;
    private View headItem;
    private TextView tvText1;
    private TextView tvText2;
    private TextView tvText3;
    private TextView tvText4;
    private TextView tvText5;
    private TextView tvRiver;
    private TextView tvArea;
    private InfoAdapter adapter;
    /**
     * Paging values for the request; only page 1 with size 10 is ever asked for, and only its
     * first record is shown.
     */
    private int page = 1;
    private int size = 10;

    private WQEntity bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_waterqualityinfo);
        // getData does nothing unless bean is already set by initData, which initView calls, so
        // the data request depends on bean being parsed by the time setLayout returns.
        getData();
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "水质信息");
        gvInfo = getView(R.id.gvInfo);
        initHead();
        adapter = new InfoAdapter(activity);
        gvInfo.setAdapter(adapter);
        // initData writes into the header views, so initHead must run first.
        initData();
    }

    private void initHead() {
        View headView = View.inflate(activity, R.layout.head_waterquality, null);
        gvInfo.addHeaderView(headView);
        headItem = ViewHelper.get(headView, R.id.headItem);
        tvText1 = ViewHelper.get(headView, R.id.tvText1);
        tvText2 = ViewHelper.get(headView, R.id.tvText2);
        tvText3 = ViewHelper.get(headView, R.id.tvText3);
        tvText4 = ViewHelper.get(headView, R.id.tvText4);
        tvText5 = ViewHelper.get(headView, R.id.tvText5);
        tvRiver = ViewHelper.get(headView, R.id.tvRiver);
        tvArea = ViewHelper.get(headView, R.id.tvArea);
    }

    private void initData() {
        String json = (String) getIntentExtras("STCD");
        bean = Analyze.toObj(json, WQEntity.class);
        // A missing or unparsable extra hides the whole header block rather than showing empty
        // labels.
        if(bean == null){
            headItem.setVisibility(View.GONE);
        } else {
            headItem.setVisibility(View.VISIBLE);
            tvText1.setText(append(true,"站点编号:",bean.getSTCD()));
            tvText2.setText(append(true,"站点名称:",bean.getSTNM()));
            tvText3.setText(append(true,"站点级别:",bean.getSTGRD()));
            tvText4.setText(append(true,"所属部门:",bean.getMNAG()));
            tvText5.setText(append(true,"所在水系:",bean.getHNNM()));
            tvRiver.setText(append(true,"关联河湖:",bean.getRVNM()));
            tvArea.setText(append(true,"所属流域:",bean.getBSNM()));
        }
    }

    private void getData() {
        if(bean != null) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("PageIndex", page);
            map.put("PageSize", size);
            map.put("STCD", bean.getSTCD());
            HttpControl.getWQInfo(map, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int state, String json) {
                    if (isSuccess(state, json)) {
                        WQIndexList bean = Analyze.toObj(json, WQIndexList.class);
                        // A null or empty list is ignored and leaves the grid empty; otherwise
                        // only the first record of the page is displayed.
                        if (bean != null && bean.getWQ_WQSINF_BList() != null && bean.getWQ_WQSINF_BList().size() > 0) {
                            WQIndex info = bean.getWQ_WQSINF_BList().get(0);
                            fillData(info);
                        }
                    }
                }
            });
        }
    }

    /** 将获取到的指标填充进去*/
    private void fillData(WQIndex bean){
        List<IndexEntity> list = new ArrayList<IndexEntity>();
        // Converting the record to JSON and back gives a map keyed by its JSON field names, so
        // these must match the entries of index_key.
        String json = Analyze.toJson(bean);
        HashMap<String,Object> map = Analyze.getHashMap(json);
        if(map != null){
            HashMap<String,String> m = getMap();
            // Rows follow HashMap key order, not array order. A key whose value is null or absent
            // gives no row; for example, a key listed in index_key but missing from the record is
            // skipped.
            for(String k : m.keySet()){
                if(map.get(k) != null){
                    IndexEntity e = new IndexEntity(m.get(k),map.get(k).toString());
                    list.add(e);
                }
            }
            adapter.refreshData(list);
        }
    }
    /** 指标json key与显示名称的对应表*/
    private HashMap<String,String> getMap(){
        String[] values = getResources().getStringArray(R.array.index_value);
        String[] keys = getResources().getStringArray(R.array.index_key);
        HashMap<String,String> map = new HashMap<String, String>();
        // Keys and names are paired by position, keys[i] with values[i], so index_value needs at
        // least as many entries as index_key; a repeated key keeps its last name.
        for(int i=0;i<keys.length;i++){
            map.put(keys[i],values[i]);
        }
        return map;
    }
}
