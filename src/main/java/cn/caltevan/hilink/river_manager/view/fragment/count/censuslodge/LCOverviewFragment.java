/*
 * Shows a lodge-census overview for a date range: header counts with day and week percentage
 * changes, a numbered flow of area names, a list and a column chart, all filled from one server
 * response. initView builds the header, sets the default range and the date picker, then attaches
 * the list adapter, and lazyLoad calls getData. getData posts the user id and the range held in
 * dateRange, and a parsed LCOverviewEntity goes to intoData, which fills every view. The click
 * handler and the picker callback share isStart, start, end and dateRange. Only a valid end-date
 * pick triggers a reload.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censuslodge;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.res.DateEntity;
import cn.caltevan.hilink.river_manager.utils.chart.ColumnChartManager;
import cn.caltevan.hilink.river_manager.view.fragment.count.adapter.MyLodgeCensusOverviewAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.LCOverviewEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.utils.ChartColorUtils;
import cn.caltevan.hilink.river_manager.view.fragment.count.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.fragment.count.view.FlowLayout;
import cn.ixlevia.code.control.views.MyListView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.pick.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class LCOverviewFragment extends BaseLazyRefreshFragment implements View.OnClickListener{
    private ColumnChartView mColumnChartView;
    private ColumnChartView mColumnChartView_solve;
    private FlowLayout mFlowLayout;
    private View headerView;
    private MyListView myListView;
    private MyLodgeCensusOverviewAdapter mAdapter;
    private TimePickerView pvTime;
    private TextView tvStart;
    private TextView tvEnd;
    /**
     * True means the next picker selection sets the start date. pickDate sets it just before the
     * picker opens, and the picker callback reads it.
     */
    private boolean isStart = true;
    private TextView counttotal_lodge;
    private TextView currentday_tv;
    private TextView lastday_tv;
    private TextView dayprc_tv;
    private TextView weekprc_tv;
    private TextView currentweek_tv;
    private TextView lastweek_tv;
    /**
     * Holds the yyyy-MM-dd strings sent as StartTime and EndTime. tvStart and tvEnd show the same
     * strings.
     */
    private DateEntity dateRange = new DateEntity();

    /**
     * Epoch milliseconds of the chosen start and end. They are used only to validate an end pick.
     * end stays 0 until the first end pick.
     */
    private Long start = 0L;
    private Long end = 0L;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_lcoverview);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {

    }

    public static LCOverviewFragment getInstance() {
        return new LCOverviewFragment();
    }

    @Override
    protected void initView() {
        // The header must be built first, because initDate writes into tvStart and tvEnd, which
        // belong to the header.
        initHeaderView();
        myListView = getView(R.id.myListView);
        initDate();
        initTimePicker();
        mAdapter = new MyLodgeCensusOverviewAdapter(getContext());
        myListView.addHeaderView(headerView);
        myListView.setAdapter(mAdapter);

    }

    private void initHeaderView() {
        // Inflated without a parent because it is added to the list as a header row, not to a
        // container.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_lcoverview, null, false);
        tvStart = headerView.findViewById(R.id.tvStart);
        tvStart.setOnClickListener(this);

        tvEnd = headerView.findViewById(R.id.tvEnd);
        tvEnd.setOnClickListener(this);

        counttotal_lodge = headerView.findViewById(R.id.counttotal_lodge);
        currentday_tv = headerView.findViewById(R.id.currentday_tv);
        lastday_tv = headerView.findViewById(R.id.lastday_tv);
        dayprc_tv = headerView.findViewById(R.id.dayprc_tv);
        weekprc_tv = headerView.findViewById(R.id.weekprc_tv);
        currentweek_tv = headerView.findViewById(R.id.currentweek_tv);
        lastweek_tv = headerView.findViewById(R.id.lastweek_tv);

        mColumnChartView = headerView.findViewById(R.id.chartColumn);
        mFlowLayout = headerView.findViewById(R.id.mFlowLayout);
    }

    /**
     * 设置对应组件的数据
     *
     * @param bean
     */
    private void initHeaderViewDate(LCOverviewEntity bean) {
        //月度总数
        counttotal_lodge.setText(bean.getMonthCount() + "");
        //当天新增 当天 -昨天
        currentday_tv.setText(bean.getDayCount() + "");
        lastday_tv.setText(bean.getYesterdayCount() + "");
        // The sign picks the format. A positive value gets a leading "+" and red text, so 12 shows
        // "+12%". A negative value already carries its minus and gets green text, so -3 shows
        // "-3%". Zero shows "0%".
        if (bean.getYesterdayPercentage() > 0) {
            dayprc_tv.setText("+" + bean.getYesterdayPercentage() + "%");
            dayprc_tv.setTextColor(Color.argb(255, 255, 0, 0));
        } else if (bean.getYesterdayPercentage() < 0) {
            dayprc_tv.setTextColor(Color.argb(255, 102, 255, 153));
            dayprc_tv.setText(bean.getYesterdayPercentage() + "%");
        } else {
            // Takes the neutral color of lastday_tv, so a red or green left by an earlier load
            // does not remain on a zero value.
            dayprc_tv.setTextColor(lastday_tv.getCurrentTextColor());
            dayprc_tv.setText("0%");
        }

        //本周与上周
        if (bean.getLastWeekPercentage() > 0) {
            weekprc_tv.setTextColor(Color.argb(255, 255, 0, 0));
            weekprc_tv.setText("+" + bean.getLastWeekPercentage() + "%");

        } else if (bean.getLastWeekPercentage() < 0) {
            weekprc_tv.setTextColor(Color.argb(255, 102, 255, 153));
            weekprc_tv.setText(bean.getLastWeekPercentage() + "%");
        } else {
            weekprc_tv.setText("0%");
            weekprc_tv.setTextColor(lastweek_tv.getCurrentTextColor());
        }
        currentweek_tv.setText(bean.getThisWeekCount() + "");
        lastweek_tv.setText(bean.getLastWeekCount() + "");

    }

    private void initDate() {
        // The default range runs from DateUtils.getStartDate to the current time. This lets a
        // first load happen before the user picks any date.
        dateRange.setStartDate(DateUtils.getStartDate());
        dateRange.setEndDate(DateUtils.getCurrentTime());
        tvStart.setText(dateRange.getStartDate());
        tvEnd.setText(dateRange.getEndDate());
        try {
            // start is parsed from the default string so an end pick can be checked without a
            // start pick. If parsing fails, start is 0, and then any end pick that is not in the
            // future passes the start < end test.
            start = new SimpleDateFormat("yyyy-MM-dd").parse(dateRange.getStartDate()).getTime();
        } catch (ParseException e) {
            start = 0L;
        }
    }
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both boxes and dateRange use the same yyyy-MM-dd format, which is the format the
                // request sends.
                String strDate = cn.caltevan.hilink.river_manager.utils.DateUtils.dateForMat(date, "yyyy-MM-dd");

                // A start pick is not checked against the current end and does not reload. New
                // data appears only after the next accepted end pick.
                if (isStart) {
                    tvStart.setText(strDate);
                    start = date.getTime();
                    dateRange.setStartDate(strDate);
                } else {

                    end = date.getTime();
                    // An end date is accepted only if it is strictly after the start and not in
                    // the future. A rejected pick leaves tvEnd and dateRange unchanged, though end still
                    // holds the rejected time.
                    if (start < end && end <= new Date().getTime()) {
                        dateRange.setEndDate(strDate);
                        tvEnd.setText(strDate);
                        getData();
                    } else {
                        // A future date is reported first. The other message appears only when the
                        // pick is not after start.
                        if (end > new Date().getTime()) {
                            Toast.makeText(getContext(), "不能大于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "结束时间大于起始时间", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setDecorView(null)
                .build();
    }

    @Override
    public void onClick(View view) {
        // Only the two header date boxes are routed here. They choose which bound the picker will
        // set.
        switch (view.getId()) {
            case R.id.tvStart:
                pickDate(true);
                break;
            case R.id.tvEnd:
                pickDate(false);
                break;
        }
    }

    private void pickDate(boolean isStart) {
        this.isStart = isStart;
        // Closes a picker that is already open as a dialog before it is shown again.
        if (pvTime.isDialog()) {
            pvTime.dismissDialog();
        }
        // An end date cannot be picked while dateRange has no start date. The user is asked to choose a
        // start date first.
        if (!this.isStart && TextUtils.isEmpty(dateRange.getStartDate())) {
            ToastHelper.showToast(getContext(), "请先选择起始时间");
        } else
            pvTime.show(true);
    }

    private void setFlowData(List<LCOverviewEntity.StatisticPubComplaintListBean> mList) {
        // A null list leaves the previous chips in place. Otherwise the chips are rebuilt from
        // scratch, so a reload does not append duplicates.
        if (mList != null) {
            mFlowLayout.removeAllViews();
            for (int i = 0; i < mList.size(); i++) {
                TextView tv = new TextView(getContext());
                tv.setPadding(10, 10, 10, 10);
                // Chips are numbered from 1, so the second item reads "2." followed by its area
                // name. This matches the 1-based x labels of the chart.
                tv.setText((i + 1) + "." + mList.get(i).getAreaName());
                tv.setTextColor(Color.WHITE);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                // The background color comes from the item index, so the same position gets the
                // same color on every load.
                tv.setBackgroundColor(ChartColorUtils.pickerMyColor(i));
                mFlowLayout.addView(tv);
            }
        }
    }

    private void setListViewData(List<LCOverviewEntity.StatisticPubComplaintListBean> mlist){
        if(mlist!=null){
            // An empty bean is put in front of the response items. The adapter therefore gets one
            // more row than the response, so three areas give four rows.
            List<LCOverviewEntity.StatisticPubComplaintListBean> list=new ArrayList<>();
            // If the adapter has not been created yet, the data is dropped and the list keeps its
            // old rows.
            if(mAdapter!=null){
                LCOverviewEntity.StatisticPubComplaintListBean  bean=new LCOverviewEntity.StatisticPubComplaintListBean();
                list.add(bean);
                list.addAll(mlist);
                mAdapter.refreshData(list);
            }
        }

    }

    private void setColumns(List<LCOverviewEntity.StatisticPubComplaintListBean> mlist) {
        if (mlist != null) {
            // 初始化一些数据
            List<List<Float>> yValues = new ArrayList<>();
            List<String> xValues = new ArrayList<>();
            // X labels are 1-based positions, not area names. Label "1" is the first item,
            // matching chip "1.".
            int i = 1;
            for (LCOverviewEntity.StatisticPubComplaintListBean le : mlist) {
                xValues.add(i + "");
                i++;
                // Each column gets a list holding one value, the item's public complaint count, so
                // every x position draws a single bar.
                List<Float> ys = new ArrayList<>();
                List<String> ss = new ArrayList<>();
                Float aFloat = new Float(le.getPublicComplaintCount());
                ys.add(aFloat);
                yValues.add(ys);
            }
            /**
             * 柱状图表
             */
            ColumnChartManager columnManager = new ColumnChartManager(mColumnChartView);
            // A new manager is created on each load and fills the chart again with an empty title
            // and the axis label "次数".
            columnManager.fillChart("", "次数", yValues, xValues, ChartColorUtils.getColorList());
        }
    }
    /**
     * 获取访问数据
     */
    private void  getData(){
        HashMap<String, Object> map = new HashMap<>();
        // The request sends the cached user's id together with the current dateRange strings.
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        map.put("StartTime", dateRange.getStartDate());
        map.put("EndTime", dateRange.getEndDate());
        HttpControl.getLodgeCensusOverview(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // If isSuccess fails, nothing here reacts, and the views keep what they showed
                // before.
                if (isSuccess(state, json)) {
                    final LCOverviewEntity bean = Analyze.toObj(json, LCOverviewEntity.class);
                    // When the response has no complaint list, the header counts are not updated
                    // either, even if the response contains them. Only a toast is shown.
                    if (bean != null && bean.getStatisticPubComplaintList() != null) {
                        //对数据进行处理
                        intoData(bean);
                    } else {
                        ToastHelper.showToast(getActivity(), "暂无数据");
                    }

                }
            }
        });

    }

    private void intoData(LCOverviewEntity bean) {
        // All three list-based views take the same list, and the header is filled from the same
        // bean, so one response updates everything together.
        setFlowData(bean.getStatisticPubComplaintList());
        setListViewData(bean.getStatisticPubComplaintList());
        initHeaderViewDate(bean);
        setColumns(bean.getStatisticPubComplaintList());
    }
}
