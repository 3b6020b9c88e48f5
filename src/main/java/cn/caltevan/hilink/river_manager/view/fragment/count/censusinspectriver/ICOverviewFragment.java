/*
 * Shows a river inspection census for the signed-in user over a date range and lets the user
 * change that range. The range runs from the first day of the current month to today until a new
 * range is picked, and it is kept in d. lazyLoad calls getData, which posts the user id and the
 * range to the census endpoint and passes a usable reply to intoData. intoData fills the day and
 * week counters and sends one list of per-area records, in the same order, to the column chart,
 * the list and the flow layout. The view fields stay null until initView assigns them, and
 * onResume and intoData use them.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censusinspectriver;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.RiverInspectCensusOverviewEntity;
import cn.caltevan.hilink.river_manager.model.entity.res.DateEntity;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.utils.chart.ColumnChartManager;
import cn.caltevan.hilink.river_manager.view.fragment.count.adapter.MyListViewAdapter;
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

/***
 * 巡查河道统计概况
 */
public class ICOverviewFragment extends BaseLazyRefreshFragment implements View.OnClickListener {

    private ScrollView mScrollView;
    private MyListViewAdapter mAdapter;
    private FlowLayout mFlowLayout;
    /**
     * Tapping either field opens the shared picker through onClick and pickDate.
     */
    private TextView tvStart, tvEnd;
    /**
     * One picker serves both date fields; isStart, set just before the picker is shown, decides
     * which field a pick updates.
     */
    private TimePickerView pvTime;
    private ColumnChartView chartColumn;
    private MyListView myListView;
    private TextView tv_riverlevel;//巡查河道条数
    private TextView counttotal_inspectcensus;//本月巡查次数
    private TextView currentday_tv;//今日巡查
    private TextView lastday_tv;//昨日巡查
    private TextView dayprc_tv;//日巡查百分比
    private TextView currentweek_tv;//当前周巡查河道条数
    private TextView lastweek_tv;//上一个周巡查河道条数
    private TextView weekprc_tv;//周巡查百分比

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = setLayout(inflater, container, R.layout.fragment_icoverview);
        return v;
    }

    @Override
    protected void lazyLoad() {
      getData();
    }

    public static ICOverviewFragment getInstance() {
        return new ICOverviewFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private boolean isfirst = true;//是否为第一次加载数据
    /**
     * True while the picker is editing the start date and false while it is editing the end date.
     */
    private boolean isStart = true;


    @Override
    protected void initView() {
        // Both strings use yyyy-MM-dd, so a day written as YYYY-MM-15 gives the default range
        // YYYY-MM-01 to YYYY-MM-15.
        String startDate = getStartDate();
        String currentTime = getCurrentTime();
        d.setStartDate(getStartDate());
        d.setEndDate(getCurrentTime());
        // start is parsed from the same pattern, which gives local midnight, so it compares
        // directly with picker dates; if parsing fails, start stays 0 and any past end date passes
        // the start check.
        try {
            start = new SimpleDateFormat("yyyy-MM-dd").parse(startDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mScrollView = getView(R.id.mScrollView);
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
        mScrollView.scrollTo(0, 0);
        // The adapter is given listBeans itself; setmList refills that same list and calls
        // notifyDataSetChanged, so listBeans must be changed in place and never reassigned.
        mAdapter = new MyListViewAdapter(getContext(), listBeans);
        tvStart = getView(R.id.tvStart);
        tvStart.setOnClickListener(this);
        tvEnd = getView(R.id.tvEnd);
        tvEnd.setOnClickListener(this);
        tvStart.setText(startDate);
        tvEnd.setText(currentTime);
        mFlowLayout = getView(R.id.mFlowLayout);
        chartColumn = getView(R.id.chartColumn);
        myListView = getView(R.id.mListView);
        myListView.setAdapter(mAdapter);
        tv_riverlevel = getView(R.id.tv_riverlevel);
        counttotal_inspectcensus = getView(R.id.counttotal_inspectcensus);
        currentday_tv = getView(R.id.currentday_tv);
        lastday_tv = getView(R.id.lastday_tv);
        dayprc_tv = getView(R.id.dayprc_tv);

        currentweek_tv = getView(R.id.currentweek_tv);
        lastweek_tv = getView(R.id.lastweek_tv);
        weekprc_tv = getView(R.id.weekprc_tv);
        // Builds the picker after tvStart, tvEnd, d and mScrollView are set, because the picker
        // callback uses all of them.
        initTimePicker();
    }


    /**
     * 拦截myListView，ScollowView生效
     */
    @Override
    public void onResume() {
        super.onResume();
        // These focus changes use views found in initView, so they only work once initView has
        // run.
        myListView.setFocusable(false);
        mFlowLayout.setFocusable(false);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        mScrollView.requestFocus();
    }

    private void initTimePicker() {
        // The picker opens on today each time because no other date is set on the builder.
        Calendar selectedDate = Calendar.getInstance();

        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String strDate = DateUtils.dateForMat(date,"yyyy-MM-dd");
                // A start pick only records the date; it is not checked against the end date and
                // does not reload, so new data appears only after a valid end pick.
                if (isStart) {
                    tvStart.setText(strDate);
                    start = date.getTime();
                    d.setStartDate(strDate);
                } else {
                    // end is stored before it is checked, so a rejected pick still replaces the
                    // last end value.
                    end = date.getTime();
                    // start holds the first of the current month until a start date is chosen
                    // through the picker.
                    if (start < end && end<=new Date().getTime()) {
                        d.setEndDate(strDate);
                        tvEnd.setText(strDate);
                        getData();
                    } else if(end>new Date().getTime()) {
                        Toast.makeText(getContext(), "不能大于当前时间", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getContext(), "结束时间大于起始时间", Toast.LENGTH_SHORT).show();
                    }

                }
                // Both calls reset the page to the top after every pick, whether it was accepted
                // or not.
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                mScrollView.scrollTo(0, 0);

            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setDecorView(null)
                .build();


    }


    @Override
    public void onClick(View view) {
        // Clicks from any other view are ignored.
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
        // The parameter hides the field, so it is copied to the field for the picker callback to
        // read later.
        this.isStart = isStart;
        // Closes any picker that is already open before showing it again.
        if (pvTime.isDialog()) {
            pvTime.dismissDialog();//取消时间选择器弹出框显示(解决多次点击控件，时间选择器会出现多次)
        }
        // The end date is blocked only when no start date exists; initView always sets one, so
        // this blocks only if d's start date is cleared later.
        if (!this.isStart && TextUtils.isEmpty(d.getStartDate())) {
            ToastHelper.showToast(getContext(), "请先选择起始时间");
        } else {
            pvTime.show(true);
        }
    }

    /**
     * 获取当前年月日
     * @return
     */
    private String getCurrentTime(){
        // Formats the device's local date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * 当月第一天
     */
    private String getStartDate(){
        String currentTime = getCurrentTime();
        // Drops the last two characters, the day, and appends 01, which relies on the fixed
        // two-digit day in yyyy-MM-dd.
        String s = currentTime.substring(0, currentTime.length() - 2);
        StringBuffer date = new StringBuffer(s);
        return date.append("01").toString();
    }

    /**
     * Epoch millis of the current start and last picked end dates, used only to validate the end date.
     */
    private Long start=0l;
    private Long end=0l;

    /**
     * Holds the StartTime and EndTime values that getData sends; initView fills it, and the picker
     * callback updates it.
     */
    DateEntity d=new DateEntity();
    /**
     * Backs the list adapter: a header placeholder at index 0, then the records.
     */
    List<RiverInspectCensusOverviewEntity.StatisticInspectRecordListBean> listBeans=new ArrayList<>();
    /**
     * The latest records from the server; the chart, the list and the flow layout all read from
     * it.
     */
    private List<RiverInspectCensusOverviewEntity.StatisticInspectRecordListBean> mList=new ArrayList<>();
    /**
     * 绑定数据
     * @param bean
     */
    public void intoData(RiverInspectCensusOverviewEntity bean) {
        // Counts are turned into text by string concatenation, so a count of 12 is shown as "12".
        counttotal_inspectcensus.setText(bean.getMonthCount() + "");
        currentday_tv.setText(bean.getDayCount() + "");
        lastday_tv.setText(bean.getYesterdayCount() + "");

         // The sign sets the prefix and colour: 5 shows "+5%" in light green and -3 shows "-3%" in
         // red; 0 shows "0%" and leaves the colour from the previous bind unchanged.
         if(bean.getYesterdayPercentage()>0){
             dayprc_tv.setTextColor(Color.argb(0xff,0x66,0xff,0x99));//浅绿色
             dayprc_tv.setText("+"+bean.getYesterdayPercentage()+"%");
         }else if(bean.getYesterdayPercentage()<0){
             dayprc_tv.setTextColor(Color.argb(0xff,0xff,0,0));//红色
             dayprc_tv.setText(bean.getYesterdayPercentage()+"%");
         }else {
             dayprc_tv.setText(""+0+"%");
         }
        // The week percentage follows the same sign rules as the day percentage above.
        if(bean.getLastWeekPercentage()>0){
            weekprc_tv.setText("+"+bean.getLastWeekPercentage()+"%");
            weekprc_tv.setTextColor(Color.argb(0xff,0x66,0xff,0x99));//浅绿色
        }else if(bean.getLastWeekPercentage()<0){
            weekprc_tv.setText(bean.getLastWeekPercentage()+"%");
            weekprc_tv.setTextColor(Color.argb(0xff,0xff,0,0));//红色
        }else {
            weekprc_tv.setText(""+0+"%");
        }
        currentweek_tv.setText(bean.getThisWeekCount() + "");
        lastweek_tv.setText(bean.getLastWeekCount() + "");

        // The list is cleared and refilled rather than replaced; getData has already rejected a
        // null record list.
        mList.clear();
        mList.addAll(bean.getStatisticInspectRecordList());

        // All three views get the same order, so record i has chart label i+1, list row i+1 (after
        // the header) and flow tag number i+1.
        setchartColumn(mList);

        setmList(mList);
        setFlowData(mList);


    }

    private void setFlowData(List<RiverInspectCensusOverviewEntity.StatisticInspectRecordListBean> mList) {

        //动态的流式布局
        mFlowLayout.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            TextView tv = new TextView(getActivity());
            tv.setPadding(10, 10, 10, 10);
            // Numbers start at 1 to match the chart's x labels, e.g. the third record is shown as
            // "3." followed by its area name.
            tv.setText((i + 1) + "." + mList.get(i).getAreaName());
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            // The palette holds 50 colors; later areas wrap around to the start of the palette.
            tv.setBackgroundColor(getColorList().get(i % getColorList().size()));
            mFlowLayout.addView(tv);
        }

    }

    private void setchartColumn(List<RiverInspectCensusOverviewEntity.StatisticInspectRecordListBean> mList) {

        // Each column holds one value, that record's inspection count.
        List<List<Float>> yValues = new ArrayList<>();
        List<String> xValues = new ArrayList<>();

        // The x labels are "1", "2", … in record order.
        int i=1;
        for (RiverInspectCensusOverviewEntity.StatisticInspectRecordListBean le:mList){
            xValues.add(i+"");
            i++;
            List<Float> ys = new ArrayList<>();
            Float aFloat = new Float(le.getInspectRecordCount());
            ys.add(aFloat);
            yValues.add(ys);
        }
        ColumnChartManager columnManager = new ColumnChartManager(chartColumn);
        // The same 50-colour palette is passed to the chart, so column i and flow tag i share a
        // colour.
        columnManager.fillChart( "", "巡河次数",yValues,xValues,getColorList());


    }

    private List<Integer> getColorList() {

        // A new list is built on every call; its second 25 entries repeat the first 25 in the same
        // order, so index i and index i+25 get the same colour.
        List<Integer> list=new ArrayList<>();
        list.add(Color.argb(0xff,0xff,0xcc,0x33));
        list.add(Color.argb(0xff,0x00,0x99,0x00));
        list.add(Color.argb(0xff,0xcc,0x33,0x66));
        list.add(Color.argb(0xff,0x0d,0x99,0x99));
        list.add(Color.argb(0xff,0x66,0x66,0x00));
        list.add(Color.argb(0xff,0x00,0x99,0xf0));
        list.add(Color.argb(0xff,0x66,0x00,0xff));
        list.add(Color.argb(0xff,0xcc,0x66,0xcc));
        list.add(Color.argb(0xff,0xcc,0x33,0x99));
        list.add(Color.argb(0xff,0x99,0x33,0xff));
        list.add(Color.argb(0xff,0xcc,0x99,0x33));
        list.add(Color.argb(0xff,0xff,0x66,0xcc));
        list.add(Color.argb(0xff,0x99,0x66,0xcc));
        list.add(Color.argb(0xff,0x99,0xcc,0x99));
        list.add(Color.argb(0xff,0x99,0x99,0xcc));
        list.add(Color.argb(0xff,0x00,0x66,0x66));
        list.add(Color.argb(0xff,0x00,0x66,0x99));
        list.add(Color.argb(0xff,0x00,0x66,0xcc));
        list.add(Color.argb(0xff,0x00,0x99,0x66));
        list.add(Color.argb(0xff,0x00,0xcc,0x99));
        list.add(Color.argb(0xff,0x00,0xcc,0xff));
        list.add(Color.argb(0xff,0x33,0x99,0x33));
        list.add(Color.argb(0xff,0x33,0x99,0xcc));
        list.add(Color.argb(0xff,0x33,0xff,0xff));
        list.add(Color.argb(0xff,0x66,0xcc,0xcc));

        list.add(Color.argb(0xff,0xff,0xcc,0x33));
        list.add(Color.argb(0xff,0x00,0x99,0x00));
        list.add(Color.argb(0xff,0xcc,0x33,0x66));
        list.add(Color.argb(0xff,0x0d,0x99,0x99));
        list.add(Color.argb(0xff,0x66,0x66,0x00));
        list.add(Color.argb(0xff,0x00,0x99,0xf0));
        list.add(Color.argb(0xff,0x66,0x00,0xff));
        list.add(Color.argb(0xff,0xcc,0x66,0xcc));
        list.add(Color.argb(0xff,0xcc,0x33,0x99));
        list.add(Color.argb(0xff,0x99,0x33,0xff));
        list.add(Color.argb(0xff,0xcc,0x99,0x33));
        list.add(Color.argb(0xff,0xff,0x66,0xcc));
        list.add(Color.argb(0xff,0x99,0x66,0xcc));
        list.add(Color.argb(0xff,0x99,0xcc,0x99));
        list.add(Color.argb(0xff,0x99,0x99,0xcc));
        list.add(Color.argb(0xff,0x00,0x66,0x66));
        list.add(Color.argb(0xff,0x00,0x66,0x99));
        list.add(Color.argb(0xff,0x00,0x66,0xcc));
        list.add(Color.argb(0xff,0x00,0x99,0x66));
        list.add(Color.argb(0xff,0x00,0xcc,0x99));
        list.add(Color.argb(0xff,0x00,0xcc,0xff));
        list.add(Color.argb(0xff,0x33,0x99,0x33));
        list.add(Color.argb(0xff,0x33,0x99,0xcc));
        list.add(Color.argb(0xff,0x33,0xff,0xff));
        list.add(Color.argb(0xff,0x66,0xcc,0xcc));
        return list;

    }

    private void setmList(List<RiverInspectCensusOverviewEntity.StatisticInspectRecordListBean> mList) {


        // A placeholder bean goes first, so adapter position n shows record n-1, and the list has
        // one more row than there are records, even when there are none.
        listBeans.clear();
        //头布局
        RiverInspectCensusOverviewEntity.StatisticInspectRecordListBean bean = new RiverInspectCensusOverviewEntity.StatisticInspectRecordListBean("000","000",-1,-1);
        listBeans.add(bean);
        listBeans.addAll(mList);
        mAdapter.notifyDataSetChanged();
        // The page is scrolled back to the top after the list grows, so the longer list does not
        // leave it scrolled down.
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
        mScrollView.scrollTo(0, 0);

    }

    @Override
    public void onRefreshBegin(boolean b) {

    }

    private void getData() {

        getStartDate();
        getCurrentTime();

        // The request body has the user id from UserCache and the range stored in d.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        map.put("StartTime", d.getStartDate());
        map.put("EndTime", d.getEndDate());

        HttpControl.getRiverInspectCensus(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {

                // The reply is dropped when isSuccess rejects the state or the JSON.
                if (!isSuccess(state, json)) {
                    return;
                }

                RiverInspectCensusOverviewEntity bean = (RiverInspectCensusOverviewEntity) Analyze.toObj(json, RiverInspectCensusOverviewEntity.class);

                // A reply that cannot be parsed or that has no record list shows a toast and
                // leaves the last shown data as it is.
                if (bean == null||bean.getStatisticInspectRecordList() == null  ) {
                    ToastHelper.showToast(getActivity(), "暂无数据");
                } else {
                    intoData(bean);
                }

            }
        });

    }

}
