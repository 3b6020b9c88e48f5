/*
 * Shows a pie chart of patrol event types and their percentages inside the hosting CountActivity.
 * When the activity is created, getPatrolTypeCount posts the current user id and the activity's
 * optional date range. A parsed, non-null list is passed to fillPie, which builds one slice per
 * event type. A receiver that initView registers on the activity repeats the request whenever the
 * NOTICE_MESS broadcast arrives, and onDestroy unregisters it.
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
import cn.caltevan.hilink.river_manager.model.entity.PatrolEventTypeListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.PatrolEventTypeEntity;
import cn.caltevan.hilink.river_manager.model.entity.res.DateEntity;
import cn.caltevan.hilink.river_manager.utils.chart.PieChartManger;
import cn.caltevan.hilink.river_manager.view.activity.count.CountActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * Title: 巡河事件类型扇形图
 */

public class PatrolEventTypeFragment extends BaseHttpFragment {
    /**
     * Kept as a field so onDestroy can unregister the same instance that registNotice registered.
     */
    private MessReceiver receiver;

    /**
     * Looked up in initView; fillPie wraps it in a new PieChartManger on every load.
     */
    private PieChartView chartPie;

    public static Fragment Instance() {
        return new PatrolEventTypeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.body_pie);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the first load; later reloads come only from the broadcast receiver.
        getPatrolTypeCount();
    }

    @Override
    protected void initView() {
        chartPie = getView(R.id.chartPie);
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
            // This action string matches the other patrol fragments, so one broadcast refreshes
            // every open chart together.
            if (NOTICE_MESS.equals(intent.getAction()))
                getPatrolTypeCount();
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
    private void fillPie(List<PatrolEventTypeEntity> entityList) {

        //各扇区占比
        List<Float>   yValues = new ArrayList<>();
        //扇区颜色
        List<Integer> colors  = new ArrayList<>();
        // Four colours are given here no matter how many event types the server returns; how extra
        // slices are coloured is left to PieChartManger.
        colors.add(toColor(R.color.STATE_6));
        colors.add(toColor(R.color.STATE_5));
        colors.add(toColor(R.color.STATE_4));
        colors.add(toColor(R.color.STATE_3));
        //扇区名称
        List<String>  xValue  = new ArrayList<>();
        // Labels and values are appended in the same pass, so slice i always pairs with type i.
        for (PatrolEventTypeEntity entity : entityList) {
            xValue.add(entity.getInspectEventTypeName());
            // The server's percentage is used directly, not computed from counts; for two types at
            // 40 and 60, yValues becomes [40.0, 60.0].
            yValues.add((float) entity.getPercentage());
        }
        //创建饼图管理类
        PieChartManger manger = new PieChartManger(chartPie);
        manger.fillChart(xValue, yValues, colors);
    }

    /**
     * 获取数据
     */
    private void getPatrolTypeCount() {
        HashMap<String, Object> condition   = new HashMap<>();
        // Read on every call, so a broadcast-triggered reload uses the activity's current range;
        // the cast requires the host to be a CountActivity. A null range sends only the user id,
        // with no time bounds.
        final DateEntity        dateEntity = ((CountActivity) getActivity()).dateRange;
        condition.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        if (dateEntity != null) {
            condition.put("StartTime", dateEntity.getStartDate());
            condition.put("EndTime", dateEntity.getEndDate());
        }
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据");
        HttpControl.getPatrolTypeCount(condition, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String resultJson) {
                // Dismissed before the success check so the dialog also closes on failure.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, resultJson)) {
                    PatrolEventTypeListEntity count = Analyze.toObj(resultJson, PatrolEventTypeListEntity.class);
                    // An empty but present list still reaches fillPie instead of the no-data
                    // toast; a failed response gets neither and is handled by isSuccess.
                    if (count != null && count.getStatisticInspectEventList() != null)
                        fillPie(count.getStatisticInspectEventList());
                    else
                        ToastHelper.showToast(getActivity(), "暂无数据");
                }
            }
        });
    }
}
