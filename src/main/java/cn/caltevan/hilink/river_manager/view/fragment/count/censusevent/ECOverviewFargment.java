/*
 * Shows event statistics for a chosen date range. A header holds month, day and week counts with
 * day-over-day and week-over-week change, plus a coloured tag per area, a column chart of event
 * counts per area, and a table of the same areas. lazyLoad sets the range from the first of the
 * current month to today and requests data. The response goes through intoData, which fills the
 * header and passes the area list to the tag row, the chart and the adapter. Tapping either date
 * opens one shared picker; only a valid end date triggers a new request.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censusevent;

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
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.utils.chart.ColumnChartManager;
import cn.caltevan.hilink.river_manager.view.fragment.count.adapter.MyECOverviewAdaper;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.ECOverViewEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.utils.ChartColorUtils;
import cn.caltevan.hilink.river_manager.view.fragment.count.view.FlowLayout;
import cn.ixlevia.code.control.views.MyListView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.pick.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

/*
* Event overview
* Puts the statistics of each area into the header, the chart and the list
* 事件概况
* 将列表各个数据设置或相应图表数据
* 地区列表已查看那个地区数据多
 */
public class ECOverviewFargment extends BaseLazyRefreshFragment implements View.OnClickListener {
    private MyListView myListView;
    private ColumnChartView mColumnChartView;
    private TextView counttotal_event, tvStart, tvEnd;
    private TextView currentday_tv, lastday_tv, dayprc_tv;
    private TextView currentweek_tv, lastweek_tv, weekprc_tv;
    private TimePickerView pvTime;
    private FlowLayout mFlowLayout;
    /**
     * Tells the shared picker callback whether the chosen date belongs to the start or the end
     * field. pickDate sets it before the picker is shown.
     */
    private boolean isStart = true;
    /**
     * Holds the yyyy-MM-dd strings sent as StartTime and EndTime.
     */
    private DateEntity dateEntity = new DateEntity();
    private View headerView;
    private MyECOverviewAdaper mAdapter;
    /**
     * Backing list for the adapter, reused across requests. Element 0 is a filler for the title
     * row.
     */
    private List<ECOverViewEntity.InspectEventStatisticListBean> mListBean = new ArrayList<>();
    /**
     * Millisecond bounds used only to validate an end pick. initDate sets start to local midnight
     * on the first of the month; end stays 0 until an end date is picked.
     */
    private Long start = 0L;
    private Long end = 0L;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_ecoverview);
    }

    @Override
    protected void lazyLoad() {
        initDate();
        getData();
    }
    public static ECOverviewFargment getInstance() {
        return new ECOverviewFargment();
    }

    @Override
    protected void initView() {
        initTimePicker();
        initHeaderView();
        myListView = getView(R.id.myListView_ECOv);
        mAdapter = new MyECOverviewAdaper(getContext());
        myListView.addHeaderView(headerView);
        myListView.setAdapter(mAdapter);
    }

    /**
     * Requests the event overview statistics for the selected start and end date
     * 按开始时间和结束时间获取事件统计数据
     */
    private void getData() {
        // The request carries the cached user id plus the current range strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        map.put("StartTime", dateEntity.getStartDate());
        map.put("EndTime", dateEntity.getEndDate());
        HttpControl.getEventOverViewCensus(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // Only a successful response is parsed. An unparsable body or a missing area list
                // shows a no-data toast and leaves the earlier content on screen.
                if (isSuccess(state, json)) {
                    ECOverViewEntity bean = Analyze.toObj(json, ECOverViewEntity.class);
                    if (bean!=null){
                        if (bean.getInspectEventStatisticList()!=null){
                            intoData(bean);
                        } else {
                            ToastHelper.showToast(getActivity(),"暂无数据");
                        }
                    }else {
                        ToastHelper.showToast(getActivity(),"暂无数据");
                    }

                }
            }
        });
    }

    /**
     * header view data
     *头布局数据
     */
    private void intoData(ECOverViewEntity bean) {
            if (bean != null) {
                counttotal_event.setText(bean.getMonthCount() + "");
                currentday_tv.setText(bean.getDayCount() + "");
                lastday_tv.setText(bean.getYesterdayCount() + "");
                // A rise shows in red with a leading plus. A fall shows in green with its own
                // minus sign. Zero shows as 0% in the neighbouring count's colour.
                if (bean.getYesterdayPercentage() >0) {
                    dayprc_tv.setTextColor(Color.argb(255,255,0,0));
                    dayprc_tv.setText("+"+bean.getYesterdayPercentage() + "%");
                } else if (bean.getYesterdayPercentage()<0){
                    dayprc_tv.setTextColor(Color.argb(255,102,255,153));
                    dayprc_tv.setText(bean.getYesterdayPercentage() + "%");
                } else{
                    dayprc_tv.setTextColor(lastday_tv.getCurrentTextColor());
                    dayprc_tv.setText("0%");
                }
                currentweek_tv.setText(bean.getThisWeekCount() + "");
                lastweek_tv.setText(bean.getLastWeekCount() + "");
                // The week change follows the same sign and colour rules as the day change.
                if (bean.getLastWeekPercentage() >0) {
                    weekprc_tv.setText("+"+bean.getLastWeekPercentage() + "%");
                    weekprc_tv.setTextColor(Color.argb(255,255,0,0));
                } else if (bean.getLastWeekPercentage()<0){
                    weekprc_tv.setText(bean.getLastWeekPercentage() + "%");
                    weekprc_tv.setTextColor(Color.argb(255,102,255,153));
                } else{
                    weekprc_tv.setText("0%");
                    weekprc_tv.setTextColor(lastweek_tv.getCurrentTextColor());
                }
                // Tags and chart columns are both numbered from 1 in list order, so tag n names
                // the area of column n.
                setFlowData(bean.getInspectEventStatisticList());
                setColumns(bean.getInspectEventStatisticList());
                // Clearing first keeps repeated requests from appending to earlier results. The
                // filler added next must stay at index 0.
                mListBean.clear();
                mListBean.add(new ECOverViewEntity.InspectEventStatisticListBean(-1,-0.01,"000","000",-1));//placeholder item used as the title row of the list
                                                                                                // 这是为了list设置了一项数据
                                                                                                //显示出概况  属性和值
                mListBean.addAll(bean.getInspectEventStatisticList());
                mAdapter.refreshData(mListBean);
            }
    }

    /**
     * histogram each position 柱状图相应坐标位置
     *
     * @param mlist x and y
     */
    private void setColumns(List<ECOverViewEntity.InspectEventStatisticListBean> mlist) {
        if (mlist != null) {
            List<List<Float>> yValues = new ArrayList<>();
            List<String> xValues = new ArrayList<>();
            // Labels start at 1 to match the numbered area tags. Each column holds a single value,
            // so three areas give labels 1, 2, 3 and values [[a],[b],[c]].
            int i = 1;
            for (ECOverViewEntity.InspectEventStatisticListBean le : mlist) {
                xValues.add(i + "");
                i++;
                List<Float> ys = new ArrayList<>();
                Float aFloat = new Float(le.getInspectEventCount());
                ys.add(aFloat);
                yValues.add(ys);
            }
            // Each call builds a new manager around the same chart view and refills it with these
            // values and the shared colour list.
            ColumnChartManager columnManager = new ColumnChartManager(mColumnChartView);
            columnManager.fillChart("", "次数", yValues, xValues, ChartColorUtils.getColorList());
        }
    }

    /**
     * each district data and color initialized
     * 初始化每个地区数据 和颜色
     * @param mList data of each district area for local display
     *              //地区的各个数据 方便本地展示
     */
    private void setFlowData(List<ECOverViewEntity.InspectEventStatisticListBean> mList) {
        if (mList != null) {
            //the clear layout
            // 清除布局
            mFlowLayout.removeAllViews();
            // Removing the old tags first stops repeated responses from stacking duplicates. Each
            // tag reads "n.areaName" and gets the ChartColorUtils colour for its index i.
            for (int i = 0; i < mList.size(); i++) {
                TextView tv = new TextView(getContext());
                tv.setPadding(10, 10, 10, 10);
                tv.setText((i+1) + "." + mList.get(i).getAreaName());
                tv.setTextColor(Color.WHITE);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setBackgroundColor(ChartColorUtils.pickerMyColor(i));
                mFlowLayout.addView(tv);
            }
        }
    }


    /**
     *
     * Get header layout
     * 获取头部布局
     */
    private void initHeaderView() {
        // Inflated without a parent because it is attached later as a list header. The two date
        // labels start at month start and today, matching initDate.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_ecoverview, null, false);
        tvStart = headerView.findViewById(R.id.tvStart);
        tvStart.setText(getStartDate());
        tvStart.setOnClickListener(this);
        tvEnd = headerView.findViewById(R.id.tvEnd);
        tvEnd.setOnClickListener(this);
        tvEnd.setText(getCurrentTime());
        counttotal_event = headerView.findViewById(R.id.counttotal_event);
        currentday_tv = headerView.findViewById(R.id.currentday_tv);
        lastday_tv = headerView.findViewById(R.id.lastday_tv);
        dayprc_tv = headerView.findViewById(R.id.dayprc_tv);
        currentweek_tv = headerView.findViewById(R.id.currentweek_tv);
        lastweek_tv = headerView.findViewById(R.id.lastweek_tv);
        weekprc_tv = headerView.findViewById(R.id.weekprc_tv);
        mFlowLayout = headerView.findViewById(R.id.mFlowLayout);
        mColumnChartView = headerView.findViewById(R.id.chartColumn);
    }

    /**
     * Initialize the date to the end of the time start time
     * the need for query period 初始化日期为开始时间至结束时间
     * 需要查询的时间段
     */
    private void initDate() {
        // Fills the request strings and the start bound but leaves the end bound alone. An end
        // pick is therefore compared against this start or a later-picked one.
        dateEntity.setStartDate(getStartDate());
        dateEntity.setEndDate(getCurrentTime());
        // Zeroing hour through millisecond makes start the first instant of the month in the
        // device's time zone.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        start = first.getTimeInMillis();
    }

    /**
     * 获取当前的时间 作为结束时间
     */
    private String getCurrentTime() {
        // Today's date in the device's default time zone, as yyyy-MM-dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }

    /**
     * get the start month date of beginning of the month into calculating the start date of day
     * 获取月份开始日期 接计算天开始时间
     */
    private String getStartDate() {
        // Replaces the two-digit day at the end of today's string with 01, giving the first of the
        // current month in the same format.
        String end = getCurrentTime();
        return end.substring(0, end.length() - 2) + "01";
    }


    private void initTimePicker() {//Time selector initialization //初始化时间选择器
        Calendar selectedDate = Calendar.getInstance();
        //Time selector TimePickerView
        //时间选择器
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//The selected time callback
                // 选中时间回调
                String strDate = DateUtils.dateForMat(date, "yyyy-MM-dd");
                // Picking a start only records it. No request is made until a valid end is picked.
                if (isStart) {
                    tvStart.setText(strDate);
                    start = date.getTime();
                    dateEntity.setStartDate(strDate);
                } else {
                        end = date.getTime();
                        // The end must be after the start and not in the future; only then is the
                        // range stored, shown and requested. A future end gets one toast and any
                        // other rejected end gets the other. The rejected value still stays in the
                        // end field.
                        if (start<end && end<=new Date().getTime()) {
                            dateEntity.setEndDate(strDate);
                            tvEnd.setText(strDate);
                            getData();
                        } else if (end > new Date().getTime()){
                            Toast.makeText(getContext(),"不能大于当前时间",Toast.LENGTH_SHORT).show();
                        }else{
                        Toast.makeText(getContext(),"结束时间大于起始时间",Toast.LENGTH_SHORT).show();
                        }
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// Year, month, day only //只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)// Divider color //设置分隔线的颜色
                .setContentSize(21)// Grid text size //滚轮文字大小
                .setDate(selectedDate)// Special setting of the date //需要特殊设置的日期
                .setDecorView(null)// Root container of the picker; null uses the current activity's window //非dialog 模式下,设置ViewGroup, pickerview 将会以 Window container 的形式添加并展示到 Activity 最顶层的 Window 中
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStart:
                pickDate(true);
                break;
            case R.id.tvEnd:

                pickDate(false);
                break;
        }
    }

    /**
     * Click to select the date of the corresponding view
     * 点击选择对应视图的日期
     * @param isStart  true 选择开始，false 选择结束
     */
    private void pickDate(boolean isStart) {
        // If the picker reports dialog mode it is dismissed first, then shown again for the tapped
        // field. An end pick is refused with a toast while the start date string is empty.
        this.isStart = isStart;
        if (pvTime.isDialog()) {
            pvTime.dismissDialog();
        }
        if (this.isStart == true) {
            pvTime.show(true);
        } else {
            if (TextUtils.isEmpty(dateEntity.getStartDate())) {
                ToastHelper.showToast(getContext(), "请先选择起始时间");
            } else
                pvTime.show(true);
        }
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {

    }
}
