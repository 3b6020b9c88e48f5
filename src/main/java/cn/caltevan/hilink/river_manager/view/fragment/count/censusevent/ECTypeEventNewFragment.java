/*
 * Shows per-area counts of inspection event types for a date range as a pie chart, a row of area
 * checkboxes and a list. getData sends the user id and the start and end dates. A successful
 * parsed response goes through intoData, which fills the per-area pie maps and the per-area list
 * map, then builds one checkbox per area and shows the first area. Choosing an area box looks up
 * its area name in mapPies, mapPiesName and mapListData, so those maps and the checkbox tags must
 * share the same area-name keys. The week, ten-day and month boxes move the start date and fetch
 * again; views and the adapter come from initView, which must have run before a response is
 * handled.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censusevent;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.res.DateEntity;
import cn.caltevan.hilink.river_manager.utils.chart.PieChartManger;
import cn.caltevan.hilink.river_manager.view.fragment.count.adapter.MyECTypeAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.ECTypeEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.utils.ChartColorUtils;
import cn.caltevan.hilink.river_manager.view.fragment.count.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.fragment.count.view.FlowLayout;
import cn.ixlevia.code.control.views.MyListView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * Is itself the checked-change listener for the three date-range boxes only; each area box gets
 * its own anonymous listener in createCheckBox.
 */
public class ECTypeEventNewFragment extends BaseLazyRefreshFragment implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "ECTypeFragment";
    /**
     * Holds the start and end strings sent with each request: initDataTv sets the first start, the
     * date boxes replace it, and getData resets the end before every request.
     */
    private DateEntity dateRange = new DateEntity();
    private TextView tvStartDate, tvEndDate;
    private CheckBox thisWeek, thisTenDay, thisMonth;
    private MyECTypeAdapter myECTypeAdapter;
    private MyListView myListView;
    private FlowLayout mFlowLayout;
    private PieChartView mPieChartView;
    private View headerView;
    // storage all listViewData for easy to click checkbox to get data
    private Map<String, List<ECTypeEntity>> mapListData = new HashMap<String, List<ECTypeEntity>>();
    // storage ListViewData which have displayed
    private List<ECTypeEntity> mlistViewDataShow = new ArrayList<>();
    /**
     * Pie slice values per area name, one per event type in response order; an area whose type
     * list is null keeps a null value here, and each response overwrites entries by area name.
     */
    HashMap<String, List<Float>> mapPies = new HashMap<>();
    /**
     * Slice labels per area name, in the same order as the values in mapPies, so index k of both
     * lists describes the same event type; no entry is made for an area with a null type list.
     */
    HashMap<String, List<String>> mapPiesName = new HashMap<>();
    // storage preparing background for checkbox
    private List<Drawable> checkboxbgs = new ArrayList<>();
    /**
     * Area name of the selected area box; the area listeners compare against it to tell a user
     * unchecking the selected box apart from the unchecks that setIsCheck causes on the other
     * boxes.
     */
    private String selectedArea = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_ectype);
    }

    @Override
    protected void lazyLoad() {
        // Each lazy load starts a new request with whatever dateRange holds at that moment.
        getData();
    }

    public static ECTypeEventNewFragment getInstance() {
        return new ECTypeEventNewFragment();
    }

    @Override
    protected void initView() {
        // Header views must exist first, since initDataTv writes into tvStartDate and tvEndDate,
        // which are found in the header.
        initHeaderView();

        initDataTv();
        // Backgrounds are picked by checkbox position. Fifteen drawables repeated four times give
        // 60 slots, taken from the start again after them.
        formatCheckBoxBg();

        // normal view
        myListView = getView(R.id.myListView);

        myECTypeAdapter = new MyECTypeAdapter(getContext());
        // The header holding the chart and the checkboxes becomes the list's first row; the list
        // data starts with its own blank ECTypeEntity, placed by formatListViewData and
        // getListDataShow.
        myListView.addHeaderView(headerView);
        myListView.setAdapter(myECTypeAdapter);
    }

    // init header view
    private void initHeaderView() {
        // Inflated without a parent because it is handed to the ListView as a header row.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_ectype, null, false);
        mFlowLayout = headerView.findViewById(R.id.mFlowLayout_ec_type);
        mPieChartView = headerView.findViewById(R.id.mPieChartView_ec_type);
        //date select
        thisWeek = headerView.findViewById(R.id.thisweek);
        // All three date boxes share this fragment as their listener, which tells them apart by
        // view id.
        thisWeek.setOnCheckedChangeListener(this);
        thisTenDay = headerView.findViewById(R.id.thisTenDay);
        thisTenDay.setOnCheckedChangeListener(this);
        thisMonth = headerView.findViewById(R.id.thisMonth);
        thisMonth.setOnCheckedChangeListener(this);
        //date text
        tvStartDate = headerView.findViewById(R.id.tvStartDate);
        tvEndDate = headerView.findViewById(R.id.tvEndDate);
    }

    /**
     * all data from here
     *
     * @param bean
     */
    private void intoData(ECEventTypeEntity bean) {
        // Pie data is built first because createCheckBox reads mapPies and mapPiesName for the
        // first area; the list map must exist before any area box is chosen.
        formatePieChartData(bean.getStatisticInspectEventList());

        formatListViewData(bean.getStatisticInspectEventList());

        createCheckBox(bean.getStatisticInspectEventList());
    }

    /**
     * format data for listview
     *
     * @param mlist
     */
    private void formatListViewData(List<ECEventTypeEntity.StatisticInspectEventListBean> mlist) {

        // Both are rebuilt on every response, and the shown list starts with an empty
        // ECTypeEntity; a first area with three event types, for example, gives four rows.
        mlistViewDataShow.clear();
        mapListData.clear();
        mlistViewDataShow.add(new ECTypeEntity());
        for (int i = 0; i < mlist.size(); i++) {
            List<ECTypeEntity> listViewData = new ArrayList<>();

            // An area with a null type list gets no entry in mapListData, so choosing it later
            // shows only the blank row.
            if (mlist.get(i).getStatisticInspectEventByTypeList() != null) {
                for (int j = 0; j < mlist.get(i).getStatisticInspectEventByTypeList().size(); j++) {
                    ECEventTypeEntity.StatisticInspectEventListBean.StatisticInspectEventByTypeListBean bean
                            = mlist.get(i).getStatisticInspectEventByTypeList().get(j);

                    String areaName = mlist.get(i).getAreaName();
                    String problemName = bean.getProblemName();
                    int problemCount = bean.getProblemCount();
                    Float problemPercentage = bean.getProblemPercentage();

                    ECTypeEntity ecTypeEntity = new ECTypeEntity();
                    ecTypeEntity.setAreaName(areaName);
                    ecTypeEntity.setInspectEventTypeName(problemName);
                    ecTypeEntity.setInspectEventTypeCount(problemCount);
                    ecTypeEntity.setPercentage(problemPercentage);

                    listViewData.add(new ECTypeEntity(mlist.get(i).getAreaName(),
                            bean.getProblemName(),
                            bean.getProblemCount(),
                            bean.getProblemPercentage()));
                }
                // Only the first area's rows are shown at first, matching the box createCheckBox
                // checks; if that area's type list is null, only the blank row shows.
                if (i == 0) {
                    mlistViewDataShow.addAll(listViewData);
                }
                // Keyed by area name, like the checkbox tags; two areas with the same name leave
                // only the later list.
                mapListData.put(mlist.get(i).getAreaName(), listViewData);
            }
        }
        myECTypeAdapter.refreshData(mlistViewDataShow);
    }

    /**
     * format data for pie chart
     *
     * @param mlistPieChartData
     */
    private void formatePieChartData(List<ECEventTypeEntity.StatisticInspectEventListBean> mlistPieChartData) {
        if (null != mlistPieChartData) {
            // formate data for pieChart and create piechart with first data list
            for (int i = 0; i < mlistPieChartData.size(); i++) {

                // The null placeholder gives every area a key, even one whose type list is null.
                mapPies.put(mlistPieChartData.get(i).getAreaName(), null);

                if (mlistPieChartData.get(i).getStatisticInspectEventByTypeList() != null) {
                    List<Float> valueList = new ArrayList<>();
                    List<String> problemNameList = new ArrayList<>();

                    for (int j = 0; j < mlistPieChartData.get(i).getStatisticInspectEventByTypeList().size(); j++) {
                        ECEventTypeEntity.StatisticInspectEventListBean.StatisticInspectEventByTypeListBean bean
                                = mlistPieChartData.get(i).getStatisticInspectEventByTypeList().get(j);
                        // Unboxing throws NullPointerException if a type has no percentage; the
                        // values become slice sizes in order.
                        valueList.add(bean.getProblemPercentage().floatValue());
                        problemNameList.add(bean.getProblemName());
                    }
                    mapPies.put(mlistPieChartData.get(i).getAreaName(), valueList);
                    mapPiesName.put(mlistPieChartData.get(i).getAreaName(), problemNameList);
                    // Draws the chart for the first area only if that area has a type list;
                    // createCheckBox draws the same area again later.
                    if (i == 0) {
                        PieChartManger pieChartManger = new PieChartManger(mPieChartView);
                        Log.e(TAG, mapPies.toString());
                        pieChartManger.fillChart(mapPiesName.get(mlistPieChartData.get(0).getAreaName()), mapPies.get(mlistPieChartData.get(0).getAreaName()), ChartColorUtils.getPieColors());
                    }
                }
            }
        }
    }

    /**
     * show the given list with an empty header row
     *
     * @param listViewData
     */
    private void setListViewData(List<ECTypeEntity> listViewData) {
        // Inserts the blank first row into the caller's own list, so two calls on one list add two
        // blank rows; a null list changes nothing.
        if (listViewData != null) {
            listViewData.add(0, new ECTypeEntity());
            myECTypeAdapter.refreshData(listViewData);
        }
    }

    /**
     * formate checkBox background image
     */
    private void formatCheckBoxBg() {
        // presetting bg for checkbox
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg1));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg2));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg3));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg4));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg5));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg6));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg7));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg8));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg9));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg10));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg11));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg12));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg13));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg14));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg15));

        // Second copy in the same order, so slots i and i + 15 hold the same resource; the 17th
        // box (i = 16), for example, gets bg2.
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg1));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg2));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg3));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg4));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg5));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg6));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg7));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg8));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg9));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg10));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg11));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg12));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg13));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg14));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg15));

        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg1));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg2));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg3));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg4));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg5));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg6));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg7));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg8));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg9));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg10));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg11));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg12));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg13));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg14));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg15));

        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg1));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg2));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg3));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg4));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg5));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg6));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg7));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg8));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg9));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg10));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg11));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg12));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg13));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg14));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg15));


    }

    /**
     * when user checked some checkbox,this function updates the status and look of all checkboxes
     * and shows the matching pie chart
     *
     * @param tag // all checkbox set unique tag
     */
    private void setIsCheck(String tag) {
        // Walks the flow layout's children in order and casts each to a CheckBox with a String
        // tag, which holds because createCheckBox adds only such boxes.
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            CheckBox cb = (CheckBox) mFlowLayout.getChildAt(i);
            String tag1 = (String) cb.getTag();
            if (tag1.equals(tag)) {
                // Changing checked state re-enters the per-box listener. The selected box fires it
                // again only if it had just been unchecked, and the other boxes get b=false. That
                // does nothing because selectedArea already names the selected box.
                cb.setChecked(true);
                // Uses the same i % size index as createCheckBox, so the selected box gets back
                // its own colour; the box at i = 62 gives 62 % 60 = 2, which is bg3.
                cb.setBackgroundDrawable(checkboxbgs.get(i % checkboxbgs.size()));
                cb.setTextColor(Color.argb(255, 255, 255, 255));
                // update pieChart data
                PieChartManger pieChartManger = new PieChartManger(mPieChartView);
                // Redraws the chart from both maps for this area; an area missing from the maps
                // passes null lists to fillChart.
                pieChartManger.fillChart(mapPiesName.get(tag), mapPies.get(tag), ChartColorUtils.getPieColors());
            } else {
                cb.setChecked(false);
                // Unselected boxes drop their coloured background and show black text on white.
                cb.setBackgroundColor(Color.argb(255, 255, 255, 255));
                cb.setTextColor(Color.argb(255, 0, 0, 0));
            }
        }
    }

    /**
     * this function is update listview data with user checked some checkbox
     *
     * @param tag // when user checked some checkbox,getTag() will offer right data container
     */
    private void getListDataShow(String tag) {
        // Copies the stored list into mlistViewDataShow behind a blank first row, so the lists
        // kept in mapListData stay unchanged; an area with no stored list shows only the blank
        // row.
        List<ECTypeEntity> ecTypeEntities = mapListData.get(tag);
        mlistViewDataShow.clear();
        mlistViewDataShow.add(new ECTypeEntity());
        if (null != ecTypeEntities) {
            mlistViewDataShow.addAll(ecTypeEntities);
        }
        // The adapter is created in initView; without it the rows are built but not shown.
        if (null != myECTypeAdapter) {
            myECTypeAdapter.refreshData(mlistViewDataShow);
        }
    }

    //create some CheckBox
    private void createCheckBox(List<ECEventTypeEntity.StatisticInspectEventListBean> mlist) {
        if (null != mlist) {
            // Each response replaces all area boxes, and their listeners go with the removed
            // views.
            mFlowLayout.removeAllViews();
            for (int i = 0; i < mlist.size(); i++) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setPadding(10, 10, 10, 10);
                checkBox.setText(mlist.get(i).getAreaName());
                checkBox.setGravity(Gravity.CENTER);
                checkBox.setTextSize(14f);
                checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Every new box starts with its own colour by position; setIsCheck later turns the
                // unselected ones white.
                checkBox.setBackgroundDrawable(checkboxbgs.get(i % checkboxbgs.size()));
                // The tag is the area-name key used by setIsCheck and getListDataShow, and the
                // text holds the same name.
                checkBox.setTag(mlist.get(i).getAreaName());
                if (i == 0) {
                    // Checked before the listener below is attached, so no callback fires for the
                    // first box.
                    checkBox.setChecked(true);
                    // selectedArea names the current selection, so unchecking this box makes the listener
                    // check it again.
                    selectedArea = checkBox.getText().toString();
                    checkBox.setTextColor(Color.WHITE);
                    PieChartManger pieChartManger = new PieChartManger(mPieChartView);
                    pieChartManger.fillChart(mapPiesName.get(checkBox.getText().toString()), mapPies.get(checkBox.getText().toString()), ChartColorUtils.getPieColors());
                }

                // Tapping another box checks it: b is true, selectedArea moves to it, setIsCheck
                // unchecks the old box (whose callback sees a different selectedArea and stops),
                // and the list switches. Tapping the selected box gives b false; setIsCheck checks
                // it again, which calls back here with b true, draws the chart a second time and
                // reloads the same list.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // keep exactly one area checkbox selected; re-check the current one if the user unchecks it
                        if (b) {
                            selectedArea = compoundButton.getText().toString();
                            setIsCheck((String) compoundButton.getTag());
                            getListDataShow((String) compoundButton.getTag());
                        } else {
                            // Text and tag both hold the area name, so comparing the text with selectedArea
                            // identifies the same box as the tag lookup.
                            if (selectedArea.equals(compoundButton.getText().toString())) {
                                setIsCheck((String) compoundButton.getTag());
                            }
                        }
                    }
                });
                // Boxes are added in response order, which is the position order setIsCheck uses
                // for colours.
                mFlowLayout.addView(checkBox);
            }
        }
    }

    /**
     * init start|endDate
     */
    private void initDataTv() {
        // The first start date comes from DateUtils.getStartDate, the same value the month box
        // sets.
        dateRange.setStartDate(DateUtils.getStartDate());
        dateRange.setEndDate(DateUtils.getCurrentTime());
        tvStartDate.setText(dateRange.getStartDate());
        tvEndDate.setText(dateRange.getEndDate());
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {

    }

    /**
     * get data
     */
    private void getData() {
        // The end is reset to the current time on every request, so only the start date carries
        // over between calls.
        dateRange.setEndDate(DateUtils.getCurrentTime());

        HashMap<String, Object> map = new HashMap<>();
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        // Start and end are sent as the strings dateRange holds, exactly as shown in the header
        // text views.
        map.put("StartTime", dateRange.getStartDate());
        map.put("EndTime", dateRange.getEndDate());
        HttpControl.getCensusEventTyep(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // Only a response that passes isSuccess is parsed; any other result ends this
                // callback without changing the display.
                if (isSuccess(state, json)) {
                    ECEventTypeEntity bean = (ECEventTypeEntity) Analyze.toObj(json, ECEventTypeEntity.class);
                    // intoData needs a non-null list, because formatListViewData loops over it
                    // without checking; a missing bean or list shows a toast and leaves the old
                    // chart, boxes and rows in place.
                    if ((null != bean) && (null != (bean.getStatisticInspectEventList()))) {
                        intoData(bean);
                    } else {
                        ToastHelper.showToast(getActivity(), "暂无数据");
                    }
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each branch ignores b false. Unchecking the only checked date box therefore keeps the
        // current start date, and the next load still uses that range.
        switch (compoundButton.getId()) {
            case R.id.thisweek:
                if (b) {
                    // Unchecking the other two keeps at most one date box checked; those calls
                    // come back into this method with b false.
                    thisTenDay.setChecked(false);
                    thisMonth.setChecked(false);
                    dateRange.setStartDate(DateUtils.getCurrentWeekStartDate());
                    Log.e(TAG, "this week " + DateUtils.getCurrentWeekStartDate() + dateRange.toString());
                    tvStartDate.setText(DateUtils.getCurrentWeekStartDate());
                }
                break;
            case R.id.thisTenDay:
                if (b) {
                    thisWeek.setChecked(false);
                    thisMonth.setChecked(false);
                    dateRange.setStartDate(DateUtils.getCurrentTenday());
                    Log.e(TAG, "this week " + DateUtils.getCurrentTenday());
                    tvStartDate.setText(dateRange.getStartDate());
                }
                break;
            case R.id.thisMonth:
                if (b) {
                    thisTenDay.setChecked(false);
                    thisWeek.setChecked(false);
                    // Month uses the same start value that initDataTv sets at first.
                    dateRange.setStartDate(DateUtils.getStartDate());
                    Log.e(TAG, "this week " + DateUtils.getStartDate());
                    tvStartDate.setText(dateRange.getStartDate());
                }
                break;
        }
        // getData runs only when a box becomes checked, after its start date is set. Unchecks,
        // including those caused by the setChecked(false) calls above, start no request.
        if (b) {
            getData();
        }
    }
}
