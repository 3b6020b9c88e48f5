/*
 * Loads per-area river counts from the server and draws them as a column chart. getRiverCount
 * sends the current user id plus the host CountActivity's date range. On a non-empty reply,
 * fillColumn turns each area into one labelled column. A MessReceiver, registered on the host
 * activity in initView and unregistered in onDestroy, reruns the request whenever a NOTICE_MESS
 * broadcast arrives.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.RiverCountListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.RiverCountEntity;
import cn.caltevan.hilink.river_manager.model.entity.res.DateEntity;
import cn.caltevan.hilink.river_manager.utils.chart.ColumnChartManager;
import cn.caltevan.hilink.river_manager.view.activity.count.CountActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class RiverCountFragment extends BaseHttpFragment {
    private static final String TAG = "RiverCountFragment";
    /**
     * Kept so that onDestroy can unregister the exact receiver instance registered in
     * registNotice.
     */
    private MessReceiver receiver;

    public static Fragment Instance() {
        return new RiverCountFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return setLayout(inflater, container, R.layout.fragment_rivercount);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens here; later loads come only from the receiver.
        getRiverCount();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        // Registered on the activity, not the fragment, so it must be removed in onDestroy, or the
        // activity would keep delivering broadcasts to a destroyed fragment.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Builds one column per entity: the x label comes from getAreaName and a single y value from
     * getRiverCount, all in the STATE_6 color. For two entities, area A with 3 rivers and area B
     * with 5, xValues is [A, B] and yValues is [[3.0], [5.0]]. An empty list passes empty lists to
     * the chart manager.
     */
    private void fillColumn(List<RiverCountEntity> list) {
        List<List<Float>> yValues = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        colors.add(toColor(R.color.STATE_6));

        List<String> xValues = new ArrayList<>();
        for (RiverCountEntity entity:list) {
            xValues.add(entity.getAreaName());

            List<Float> values = new ArrayList<>();
            values.add((float)entity.getRiverCount());
            yValues.add(values);
        }

        ColumnChartManager columnManager = new ColumnChartManager(chartColumn);
        columnManager.fillChart("", "", yValues, xValues, colors);
    }


    private ColumnChartView chartColumn;

    private void getRiverCount() {
        HashMap<String, Object> map = new HashMap<>();

        // Casts the host activity, so this fragment can only be placed in a CountActivity; a null
        // dateRange sends the request without StartTime and EndTime.
        DateEntity dateEntity = ((CountActivity) getActivity()).dateRange;

        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        //时间
        if (dateEntity != null) {
            map.put("StartTime", dateEntity.getStartDate()); //开始时间
            map.put("EndTime", dateEntity.getEndDate()); //结束时间
        }

        HttpControl.getRiverCount(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                if (isSuccess(state, json)) {
                    RiverCountListEntity bean = Analyze.toObj(json, RiverCountListEntity.class);
                    // A failed parse or a reply with no list shows 暂无数据 and leaves the chart as it
                    // was.
                    if (bean == null || bean.getStatisticRiverList() == null) {
                        ToastHelper.showToast(getActivity(), "暂无数据");
                        return;
                    }

                    fillColumn(bean.getStatisticRiverList());
                    Log.e(TAG, bean.getStatisticRiverList().toString());
                }
            }
        });
    }

    public class MessReceiver extends BroadcastReceiver {

        public static final String NOTICE_MESS = "cn.ixlevia.code.NOTICE_MESS"; //自定义实现的消息通知

        @Override
        public void onReceive(Context context, Intent intent) {
            //接收到消息通知
            if (NOTICE_MESS.equals(intent.getAction())) {
                // Reloads with whatever dateRange the activity holds when the broadcast arrives.
                getRiverCount();
            }
        }
    }
}
