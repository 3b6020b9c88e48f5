/*
 * Shows a column chart of reported patrol event counts per area inside the hosting CountActivity.
 * When the activity is created, getPatrolEventCount sends the current user id and the activity's
 * optional date range to the server. A parsed, non-null result list is then turned into one bar
 * per area by fillColumn. A receiver that initView registers on the activity runs the same request
 * again whenever the NOTICE_MESS broadcast arrives, and onDestroy unregisters it.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.patrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.PatrolEventListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.PatrolEventEntity;
import cn.caltevan.hilink.river_manager.model.entity.res.DateEntity;
import cn.caltevan.hilink.river_manager.utils.chart.ColumnChartManager;
import cn.caltevan.hilink.river_manager.view.activity.count.CountActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class PatrolEventCountFragment extends BaseHttpFragment {
    /**
     * Kept as a field so onDestroy can unregister the same instance that registNotice registered.
     */
    private MessReceiver   receiver;

    /**
     * Looked up in initView; fillColumn wraps it in a new ColumnChartManager on every load.
     */
    private ColumnChartView chartColumn;

    public static Fragment Instance() {
        return new PatrolEventCountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.body_column);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the first load; later reloads come only from the broadcast receiver.
        getPatrolEventCount();
    }

    @Override
    protected void initView() {
        chartColumn = getView(R.id.chartColumn);
        registNotice();
    }

    private void registNotice() {
        receiver = new MessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MessReceiver.NOTICE_MESS);
        // Registered on the activity rather than the fragment, so it stays active until onDestroy
        // removes it.
        getActivity().registerReceiver(receiver, filter);
    }

    public class MessReceiver extends BroadcastReceiver {
        private final static String NOTICE_MESS = "cn.ixlevia.code.NOTICE_MESS";

        @Override
        public void onReceive(Context context, Intent intent) {
            // The same action string is used by the other patrol fragments, so one broadcast
            // refreshes every chart that is open.
            if (NOTICE_MESS.equals(intent.getAction()))
                getPatrolEventCount();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }


    /**
     * 加载数据
     */
    private void fillColumn(List<PatrolEventEntity> entityList) {

        //y轴数据/每根柱为一个集合
        List<List<Float>> yValues      = new ArrayList<>();
        //柱的颜色
        List<Integer>     colors       = new ArrayList<>();
        // Only one colour is supplied because each bar holds a single value.
        colors.add(toColor(R.color.STATE_2));
        //x轴数据集合
        List<String>      xValue       = new ArrayList<>();

        // For area A with 3 events and area B with 5, xValue becomes [A, B] and yValues becomes
        // [[3.0], [5.0]], so label i always pairs with bar i.
        for (PatrolEventEntity entity : entityList) {
            xValue.add(entity.getAreaName() );
            List<Float> yValue = new ArrayList<>();
            yValue.add((float) entity.getInspectEventCount());
            yValues.add(yValue);
        }
        //创建柱状图管理类
        ColumnChartManager manager = new ColumnChartManager(chartColumn);
        manager.fillChart("", "上报件数", yValues, xValue, colors);
    }

    /**
     * 获取数据
     */
    private void getPatrolEventCount() {
        HashMap<String, Object> condition = new HashMap<>();
        // Read on every call, so a reload triggered by the broadcast uses whatever range the
        // activity holds at that moment; the cast requires the host to be a CountActivity. A null
        // range sends only the user id, with no time bounds.
        final DateEntity dateEntity = ((CountActivity) getActivity()).dateRange;
        condition.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        if (dateEntity != null) {
            condition.put("StartTime", dateEntity.getStartDate());
            condition.put("EndTime", dateEntity.getEndDate());
        }
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据");
        HttpControl.getPatrolEventCount(condition, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String resultJson) {
                // Dismissed before the success check so the dialog also closes when the request
                // fails.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, resultJson)) {
                    PatrolEventListEntity count = Analyze.toObj(resultJson, PatrolEventListEntity.class);
                    // An empty but present list still goes to fillColumn instead of the no-data
                    // toast; a failed response gets neither and is left to isSuccess.
                    if (count != null && count.getInspectEventStatisticList() != null)
                        fillColumn(count.getInspectEventStatisticList());
                    else
                        ToastHelper.showToast(getActivity(), "暂无数据");
                }
            }
        });
    }
}
