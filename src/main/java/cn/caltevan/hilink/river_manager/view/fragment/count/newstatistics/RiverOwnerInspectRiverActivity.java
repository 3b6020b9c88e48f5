/*
 * Shows river chiefs' patrol statistics for the query parameters passed in through the launching
 * Intent. The screen title is the area name, and the heading depends on the ranking type. initView
 * reads the extras, sets both titles, and sends the first request. Every refresh sends the same
 * map again, and a successful response replaces the rows in one list shared with the adapter.
 * Tapping a row opens RecordActivity for that river chief's id.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.record.RecordActivity;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater.RiverOwnerInspectRiverAdpater;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.RiverOwnerInspectRiverByAreaCodeEnity;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.StatisticInspectEventInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 河长巡河统计的排行榜
 */
public class RiverOwnerInspectRiverActivity extends BaseRefreshActivity implements RiverOwnerInspectRiverAdpater.OnRiverOwnrInserpectItemClcick{
    private ListView lvList;
    /**
     * 用户实体类
     */
    private UserEntity userEntity;
    private TextView tv_title;
    /**
     *河长巡河统计的集合对象
     */
    private List<StatisticInspectEventInfo>list=new ArrayList<>();
    /**
     * Replaced in initView by the "map" extra. Its "RankingType" sets the heading, and the whole
     * map is the request body for every query.
     */
    private HashMap<String,Object> map=new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_raking);
    }
    @Override
    protected void initView() {
        tv_title=getView(R.id.tv_title);
        userEntity= UserCache.Instance().getUser();
        lvList = getView(R.id.lvList);

        map=(HashMap<String,Object> )getIntent().getSerializableExtra("map");
        String AreaName=getIntent().getStringExtra("AreaName");
        // String concatenation turns a missing AreaName into the text "null" in the toolbar.
        initTile(true, 0, true, ""+AreaName);
        String title=getIntent().getStringExtra("title");//获取标题的名字

        //1表示查询完成率
        if(map.get("RankingType").equals(1)){
                tv_title.setText(title+"完成率统计");
        }else if(map.get("RankingType").equals(2)){//2表示查询完成已巡次数
                tv_title.setText(title+"次数统计");
        }else if(map.get("RankingType").equals(3)){//3表示查询完成巡河的里程
                tv_title.setText(title+"里程统计");
        }else if(map.get("RankingType").equals(4)){//4表示查询巡河时长
                tv_title.setText(title+"时长统计");
        }else if(map.get("RankingType").equals(5)){//5表示查询巡河问题数量
                tv_title.setText(title+"问题统计");
        }else {
            // Only the fallback heading includes the area name, e.g. "B" + "C区" gives "BC区河长巡河统计".
            tv_title.setText(title+AreaName+"河长巡河统计");
        }
        // Refresh is initialised before the first query, because its callback calls finishRefresh.
        initRefresh();
        QueryRiverOwnerInspectRiverByAreaCodeList();

    }

    /**
     * 在上拉加载下拉刷新
     *
     * @param isRefresh 下拉||上拉
     */
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Pull-down and pull-up both reload the whole list with an unchanged map.
        QueryRiverOwnerInspectRiverByAreaCodeList();
    }

    /**
     * 河长巡河统计
     */
    private void QueryRiverOwnerInspectRiverByAreaCodeList(){
        // The loading dialog is closed only when isSuccess passes.
        LodingDialog.Instance().showLoding(activity, "正在获取数据...");
        HttpDataControl.QueryRiverOwnerInspectRiverByAreaCodeList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                if (isSuccess(state, json)) {
                    finishRefresh();
                    LodingDialog.Instance().dismiss();
                    // A null parse result keeps the earlier rows, but the adapter is still
                    // notified.
                    RiverOwnerInspectRiverByAreaCodeEnity bean = (RiverOwnerInspectRiverByAreaCodeEnity) Analyze.toObj(json,RiverOwnerInspectRiverByAreaCodeEnity.class);
                    if(null != bean){
                        // The list is emptied and refilled in place because the adapter keeps this
                        // same instance. A new list object would not be seen by it.
                        list.clear();
                        list.addAll(bean.getStatisticInspectEventList());
                    }
                    filladpater();
                }
            }
        });
    }

    //填充数据源
    private  RiverOwnerInspectRiverAdpater adpater = null;
    private void filladpater(){
        // The adapter is built on the first successful response. After that, notifyDataSetChanged
        // redraws from the shared list.
        if(null == adpater){
            adpater = new RiverOwnerInspectRiverAdpater(context,list,this);
            lvList.setAdapter(adpater);
        }else{
            adpater.notifyDataSetChanged();
        }
    }

    /**
     * 条目的点击事件
     */
    @Override
    public void skipRiverOwner(StatisticInspectEventInfo info) {
        Bundle date = new Bundle();
        // The river chief's primary key is passed under "sys_id", the same key that
        // RankingDetailsActivity uses for RecordActivity.
        date.putInt("sys_id",info.getRiverOwnerPkId());
        jumpActivity(RecordActivity.class,date);
    }
}
