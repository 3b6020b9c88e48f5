/*
 * Fetches the logged-in user's summary statistics and shows them as nine labelled counts and
 * rates. onCreate sets the layout and starts the request. initView builds the title from the
 * user's city name and binds the text views that fillData later fills. The body view is made
 * visible inside fillData, which only runs for a successful reply that parses into a
 * CountInfoEntity. The three tappable areas open CountActivity, with an index that picks the
 * river, patrol or complaint breakdown.
 */
package cn.caltevan.hilink.river_manager.view.activity.count;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.CountInfoEntity;
import cn.ixlevia.code.control.text.style.StyleTextView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;

public class CensusActivity extends BaseHttpActivity {
    /**
     * Container of all statistic views. It is set visible only once a parsed result has been
     * filled in.
     */
    private View body;
    private StyleTextView tvRiverCount;
    private StyleTextView tvPoolCount;
    private StyleTextView tvStoreCount;
    private StyleTextView tvPatrolCount;
    private StyleTextView tvEventCount;
    private StyleTextView tvEventRate;
    private StyleTextView tvLodgeCount;
    private StyleTextView tvWayCount;
    private StyleTextView tvFinishRate;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayout(R.layout.activity_census);
        getCountInfo();
    }

    @Override
    protected void initView() {
        // Falls back to an empty city name when the user's city name is null or empty, because
        // TextUtils.isEmpty treats both the same way.
        String cityName = "";
        if (!TextUtils.isEmpty(UserCache.Instance().getUser().getCityName())) {
            cityName = UserCache.Instance().getUser().getCityName();
        }
        initTile(true, 0, true, append(false, cityName, "统计分析"));
        body = getView(R.id.body);
        tvRiverCount = getView(R.id.tvRiverCount);
        tvPoolCount = getView(R.id.tvPoolCount);
        tvStoreCount = getView(R.id.tvStoreCount);
        tvPatrolCount = getView(R.id.tvPatrolCount);
        tvEventCount = getView(R.id.tvEventCount);
        tvEventRate = getView(R.id.tvEventRate);
        tvLodgeCount = getView(R.id.tvLodgeCount);
        tvWayCount = getView(R.id.tvWayCount);
        tvFinishRate = getView(R.id.tvFinishRate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The index values match the order CountActivity uses: 0 rivers and lakes, 1 patrols,
            // 2 complaints.
            case R.id.viewRiver:
                toCount(0);
                break;
            case R.id.viewPatrol:
                toCount(1);
                break;
            case R.id.viewLodge:
                toCount(2);
                break;
        }
    }

    /**
     * Passes the index as the "page" extra. CountActivity reads that extra to choose both its
     * title and its fragment.
     */
    private void toCount(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("page", index);
        jumpActivity(CountActivity.class, bundle);

    }

    /**
     * Each text has a label, a line break, the server value and a unit. For example, a river total
     * of 12 shows as "河段总数:" on one line and "12段" on the next.
     */
    private void fillData(CountInfoEntity bean) {
        body.setVisibility(View.VISIBLE);
        tvRiverCount.setText("河段总数:\n"+bean.getRiverTotalCount()+"段");
        tvPoolCount.setText("湖泊总数:\n"+bean.getLakeTotalCount()+"个");
        tvStoreCount.setText("水库总数:\n"+bean.getReservoirTotalCount()+"个");
        tvPatrolCount.setText("巡河总数:\n"+bean.getInspectRiverTotalCount()+"次");
        tvEventCount.setText("事件总数:\n"+bean.getEventTotalCount()+"次");
        // Ratios are shown exactly as returned, with % appended, so a value of 85 appears as 85%.
        tvEventRate.setText("事件处理率:\n"+bean.getInspectEventRatio()+"%");
        tvLodgeCount.setText("投诉总数:\n"+bean.getComplainTotalCount()+"件");
        tvWayCount.setText("投诉来源:\n"+bean.getComplainTypeCount()+"类");
        tvFinishRate.setText("投诉处理率:\n"+bean.getComplainRatio()+"%");
    }

    private void getCountInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // The statistics are requested for the cached user's Sys_UserId.
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        LodingDialog.Instance().showLoding(activity, "正在加载数据");
        HttpControl.getCountInfo(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int status, String result) {
                // The dialog closes on every reply. On failure or a null parse nothing else
                // changes and the body keeps its current visibility.
                LodingDialog.Instance().dismiss();
                if(isSuccess(status,result)){
                    CountInfoEntity bean = (CountInfoEntity) Analyze.toObj(result, CountInfoEntity.class);
                    if(bean!=null){
                        fillData(bean);
                    }
                }
            }
        });
    }
}
