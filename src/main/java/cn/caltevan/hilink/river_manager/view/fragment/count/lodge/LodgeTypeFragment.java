/*
 * Shows a pie chart of complaint types with their percentages, fetched for the current user. The
 * first request runs from onActivityCreated. initView finds the chart and registers a MessReceiver
 * on the host activity, so a broadcast with the NOTICE_MESS action runs getLodgePie again. Each
 * request reads the optional date range from CountActivity's dateRange at call time. onDestroy
 * unregisters the receiver.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.lodge;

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
import cn.caltevan.hilink.river_manager.model.entity.LodgePieListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.LodgePieEntity;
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
 * 信访统计
 */
public class LodgeTypeFragment extends BaseHttpFragment {


    private PieChartView chartPie;

    private MessReceiver receiver;

    public static Fragment Instance() {
        return new LodgeTypeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.body_pie);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the host activity, because getLodgePie casts it to CountActivity for the date
        // range.
        getLodgePie();
    }

    @Override
    protected void initView() {
        chartPie = getView(R.id.chartPie);
        // Registered on the activity, so it must be removed from the same activity in onDestroy.
        registNotice();
    }

    private void registNotice() {
        receiver = new MessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MessReceiver.NOTICE_MESS);
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Each entity adds its complaint type as a label and its percentage, passed through
     * Float.valueOf, as a slice value. Both lists keep the entity order, so label i matches value
     * i. Four colors are supplied: STATE_6, STATE_5, STATE_4, STATE_3.
     */
    private void fillPie(List<LodgePieEntity> list) {
        //Y数据
        List<Float> yValues = new ArrayList<>();

        //扇区颜色
        List<Integer> colors = new ArrayList<>();
        colors.add(toColor(R.color.STATE_6));
        colors.add(toColor(R.color.STATE_5));
        colors.add(toColor(R.color.STATE_4));
        colors.add(toColor(R.color.STATE_3));

        List<String> xValues = new ArrayList<>();

        for (LodgePieEntity le : list) {

            xValues.add(le.getComplaintType());
            yValues.add(Float.valueOf(le.getPercentage()));
        }

        // A new manager wraps the same PieChartView on each fill.
        PieChartManger pieManger = new PieChartManger(chartPie);
        pieManger.fillChart(xValues, yValues, colors);
    }

    public void getLodgePie() {
        HashMap<String, Object> map = new HashMap<>();

        // When dateRange is null, only Sys_UserId is sent and no StartTime or EndTime.
        DateEntity d = ((CountActivity) getActivity()).dateRange;

        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        if (d != null) {
            map.put("StartTime", d.getStartDate());
            map.put("EndTime", d.getEndDate());
        }

        // The callback dismisses this dialog before checking the state, so it closes on failure as
        // well.
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据");
        HttpControl.getLodgePie(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    LodgePieListEntity bean = Analyze.toObj(json, LodgePieListEntity.class);

                    // A null bean or null list gives a no-data toast and keeps the previous pie.
                    // An empty list is still passed on.
                    if (bean == null || bean.getStatisticPubComplaintList() == null) {
                        ToastHelper.showToast(getActivity(), "暂无数据");
                        return;
                    }

                    fillPie(bean.getStatisticPubComplaintList());
                }
            }
        });
    }

    /**
     * 通讯接收器
     */
    public class MessReceiver extends BroadcastReceiver {

        /**
         * This is the same action as LodgeStateFragment's receiver, so one broadcast refreshes
         * both charts.
         */
        private static final String NOTICE_MESS = "cn.ixlevia.code.NOTICE_MESS";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (NOTICE_MESS.equals(intent.getAction())) {
                getLodgePie();
            }
        }
    }
}
