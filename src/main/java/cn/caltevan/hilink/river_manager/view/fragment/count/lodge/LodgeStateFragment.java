/*
 * Shows a column chart of per-area event counts (untreated, handling, solved) fetched for the
 * current user. onActivityCreated starts the first request. initView finds the chart and registers
 * a MessReceiver on the host activity, so any broadcast with the NOTICE_MESS action runs
 * getLodgeList again. Each request reads the date range from the host CountActivity at call time,
 * so a reload picks up whatever range the activity holds then. The receiver is unregistered in
 * onDestroy.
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
import cn.caltevan.hilink.river_manager.model.entity.LodgeListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.LodgeEntity;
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

/**
 * 信访统计
 */
public class LodgeStateFragment extends BaseHttpFragment {

    private CountActivity ac;

    private ColumnChartView chartColumn;

    private MessReceiver receiver;


    /**
     * Factory returning a new fragment with no arguments; the declared return type is the support
     * Fragment.
     */
    public static Fragment Instance() {
        return new LodgeStateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.body_column);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request needs the host activity, because getLodgeList casts getActivity() to
        // CountActivity and reads its dateRange.
        getLodgeList();
    }

    @Override
    protected void initView() {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // CountActivity.
        ac = (CountActivity) getActivity();

        chartColumn = getView(R.id.chartColumn);
        // The receiver is registered on the activity, and stays active until onDestroy unregisters
        // it there.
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
     * Builds one x category and one group of three values per entity, in list order. The values go
     * untreated, handling, solved, matching the color order STATE_6, STATE_5, STATE_4. Example: an
     * entity for area "A" with counts 3, 1, 5 adds x "A" and y [3.0, 1.0, 5.0].
     */
    private void fillColumn(List<LodgeEntity> list) {
        //Y数据
        List<List<Float>> yValues = new ArrayList<>();

        //柱体颜色
        List<Integer> colors = new ArrayList<>();
        colors.add(toColor(R.color.STATE_6));
        colors.add(toColor(R.color.STATE_5));
        colors.add(toColor(R.color.STATE_4));

        //x数据-柱分类
        List<String> xValues = new ArrayList<>();

        for (LodgeEntity le : list) {

            xValues.add(le.getAreaName());

            List<Float> ys = new ArrayList<>();
            // Adding 0f widens each count to float so it can be stored as a Float.
            ys.add(le.getUntreatedEventCount() + 0f);
            ys.add(le.getHandlingEventCount() + 0f);
            ys.add(le.getSolvedEventCount() + 0f);

            yValues.add(ys);
        }

        // A new manager wraps the same chart view on every fill, and empty strings are passed for
        // both titles.
        ColumnChartManager columnManager = new ColumnChartManager(chartColumn);
        columnManager.fillChart("", "", yValues, xValues, colors);
    }

    public void getLodgeList() {
        HashMap<String, Object> map = new HashMap<>();

        // The date range comes from the host activity's field dateRange. When it is null, no
        // StartTime or EndTime is sent, and the query is limited only by Sys_UserId.
        DateEntity d = ((CountActivity) getActivity()).dateRange;

        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        if (d != null) {
            map.put("StartTime", d.getStartDate());
            map.put("EndTime", d.getEndDate());
        }

        // The dialog is dismissed first thing in the callback, whatever the state.
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据");
        HttpControl.getLodgeList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    LodgeListEntity bean = Analyze.toObj(json, LodgeListEntity.class);

                    // A null bean or null list shows a no-data toast and leaves the chart as it
                    // was. An empty list still reaches fillColumn.
                    if (bean == null || bean.getStatisticPubComplaintList() == null) {
                        ToastHelper.showToast(getActivity(), "暂无数据");
                        return;
                    }

                    fillColumn(bean.getStatisticPubComplaintList());

                }
            }
        });
    }


    /**
     * 通讯接收器
     */
    public class MessReceiver extends BroadcastReceiver {

        /**
         * LodgeTypeFragment's receiver uses the same action string, so one broadcast reloads both
         * fragments.
         */
        private static final String NOTICE_MESS = "cn.ixlevia.code.NOTICE_MESS";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (NOTICE_MESS.equals(intent.getAction())) {
                getLodgeList();
            }
        }
    }
}
