/*
 * Lists water-quality stations page by page with pull-to-refresh. onRefreshBegin sets the page and
 * calls getData. getData requests that page and either replaces or appends the adapter's items.
 * The adapter receives this activity as its JumpClickListener, and jump hands a station to
 * WaterQualityInfoActivity as JSON.
 */
package cn.caltevan.hilink.river_manager.view.activity.waterquality;

import android.os.Bundle;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.entity.WQListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.WQEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.adapter.waterquality.WaterQualityAdapter;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;

import java.util.HashMap;

/**
 * 水质监测列表
 */
public class WaterQualityListActivity extends BaseRefreshActivity implements JumpClickListener<WQEntity>{
    private WaterQualityAdapter adapter;
    private int page = 1;
    private int size = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_search);
        // The first load asks for page 1 and replaces the list.
        getData(true);
    }

    @Override
    protected void initView() {
        initTile(true,0,true,"水质监测列表");
        initRefresh();
        ListView lvList = getView(R.id.lvList);
        adapter = new WaterQualityAdapter(activity,this);
        lvList.setAdapter(adapter);
    }

    @Override
    public void onRefreshBegin(boolean isUp) {
        // A pull from the top resets to page 1 and reloads; a pull from the bottom moves to the
        // next page, so after page 1 the next load-more asks for page 2 and appends it.
        page = isUp ? 1 : page + 1;
        getData(isUp);
    }

    @Override
    public void jump(WQEntity bean) {
        String json = Analyze.toJson(bean);
        Bundle data = new Bundle();
        // The whole entity goes under the key STCD, which WaterQualityInfoActivity parses back
        // into a WQEntity.
        data.putString("STCD",json);
        jumpActivity(WaterQualityInfoActivity.class,data);
    }

    private void getData(final boolean isRefresh){
        HashMap<String,Object> map = new HashMap<String, Object>();
        map.put("PageIndex", page);
        map.put("PageSize", size);
        HttpControl.getWQLIST(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The refresh indicator is stopped on every response, before success is checked,
                // so it also ends when a request fails.
                finishRefresh();
                if(isSuccess(state,json)){
                    WQListEntity bean = Analyze.toObj(json,WQListEntity.class);
                    if(bean != null){
                        if(isRefresh){
                            adapter.refreshData(bean.getWQ_WQSINF_BList());
                        } else {
                            adapter.loadData(bean.getWQ_WQSINF_BList());
                        }
                    }
                }
            }
        });
    }
}
