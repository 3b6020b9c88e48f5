/*
 * Shows a ranking list for the query parameters passed in through the launching Intent, and builds
 * the heading from the ranking type. initView reads the "map" extra, sets the heading, then starts
 * the first request. Each pull-to-refresh or load-more repeats that same request with the same
 * map. A successful response replaces the contents of one shared list that the adapter also holds.
 * Tapping a row opens RecordActivity for that row's user id.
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
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater.InspectRankingROAdpater;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectRankingROEnity;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectRankingROInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 排行榜详情的页面
 */
public class RankingDetailsActivity extends BaseRefreshActivity implements InspectRankingROAdpater.OnRankItemRelativeClick{
    private ListView lvList;
    /**
     * 用户实体类
     */
    private UserEntity userEntity;
    /**
     * Request parameters, replaced in initView by the "map" extra. "RankingType" picks the
     * heading, and the whole map is sent unchanged on every query.
     */
    private HashMap<String,Object> map=new HashMap<>();
    private TextView tv_title;
    /**
     *指定河长巡河，河湖长统计巡查记录接口接收
     */
    private List<InspectRankingROInfo> list=new ArrayList<>();//指定河长巡河的集合对象
    /*标题的名字*/
    private String riverPatrolName="市州河长巡河";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_raking);
    }
    @Override
    protected void initView() {
        initTile(true, 0, true, "排行榜");
        tv_title=getView(R.id.tv_title);
        map=(HashMap<String,Object>)getIntent().getSerializableExtra("map");
        // The title extra is joined straight onto the heading text, so a missing extra shows up as
        // the text "null".
        String title=getIntent().getStringExtra("title");//获取标题的名字

        //1表示查询完成率
        if(map.get("RankingType").equals(1)){
            // equals compares against a boxed Integer, so a type stored as the String "1" or a
            // Long falls through to the plain "统计" heading. For example, title "A" with type 1
            // gives "A市州河长巡河完成率统计".
            tv_title.setText(title+riverPatrolName+"完成率统计");
        }else if(map.get("RankingType").equals(2)){//2表示查询完成已巡次数
            tv_title.setText(title+riverPatrolName+"次数统计");
        }else if(map.get("RankingType").equals(3)){//3表示查询完成巡河的里程
            tv_title.setText(title+riverPatrolName+"里程统计");
        }else if(map.get("RankingType").equals(4)){//4表示查询巡河时长
            tv_title.setText(title+riverPatrolName+"时长统计");
        }else if(map.get("RankingType").equals(5)){//5表示查询巡河问题数量
            tv_title.setText(title+riverPatrolName+"问题统计");
        }else {
            tv_title.setText(title+"统计");
        }

        userEntity= UserCache.Instance().getUser();
        lvList = getView(R.id.lvList);
        // Refresh must be set up before the first query, because the callback calls finishRefresh.
        initRefresh();
        QueryInspectRecordRankingList();

    }

    /**
     * 在上拉加载下拉刷新
     *
     * @param isRefresh 下拉||上拉
     */
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Both directions run the same query with the same map, so load-more reloads the full list
        // rather than adding a page.
        QueryInspectRecordRankingList();
    }

    /**
     * 查询河长制排行榜河长巡河记录
     */
    private void QueryInspectRecordRankingList(){
        // The dialog is only dismissed inside the success branch below.
        LodingDialog.Instance().showLoding(activity, "正在获取数据...");
        HttpDataControl.QueryInspectRecordRankingList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                if (isSuccess(state, json)) {
                    finishRefresh();
                    LodingDialog.Instance().dismiss();
                    // Analyze.toObj may return null. In that case the previous rows stay and the
                    // adapter is still refreshed.
                    InspectRankingROEnity bean = (InspectRankingROEnity) Analyze.toObj(json, InspectRankingROEnity.class);
                    if(null != bean){
                        // clear plus addAll keeps the same list instance, which the adapter was
                        // built with. Assigning a new list here would leave the adapter showing
                        // stale data.
                        list.clear();
                        list.addAll(bean.getInspectRankingROList());
                    }
                    filladpater();
                }
            }
        });
    }
    //填充数据源
    private  InspectRankingROAdpater adpater = null;
    private void filladpater(){
        // The adapter is created once, on the first successful response. Later responses only
        // notify it, since it already reads the shared list.
        if(null == adpater){
            adpater = new InspectRankingROAdpater(context,list,this);
            lvList.setAdapter(adpater);
        }else{
            adpater.notifyDataSetChanged();
        }
    }

    /**
     * 条目的点击事件
     */
    @Override
    public void onRelativeClick(InspectRankingROInfo info) {
        // Rows without info are ignored. Otherwise the row's user id goes to RecordActivity under
        // the key "sys_id".
        if (null != info) {
            Bundle date = new Bundle();
            date.putInt("sys_id", info.getSysUserId());
            jumpActivity(RecordActivity.class, date);
        }
    }



}
