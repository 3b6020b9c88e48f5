/*
 * Shows inspection event statistics by area for a date range, as a pie chart of six category
 * percentages with a list below it. initView builds a list header holding the area toggles, the
 * pie chart, three period toggles and the date labels, then requests data. The response fills
 * mapPies and mapListData, both keyed by area name, and creates one toggle per area with the first
 * one selected. Choosing an area redraws the pie from mapPies and the list from mapListData, while
 * choosing a period moves the start date and requests again. The order in initView matters: the
 * views must exist before the dates are shown, and labels, backgrounds and the adapter must be
 * ready before any response arrives.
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
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.res.DateEntity;
import cn.caltevan.hilink.river_manager.utils.chart.PieChartManger;
import cn.caltevan.hilink.river_manager.view.fragment.count.adapter.MyECTypeAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.CensusEventType;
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
 * The fragment itself listens only to the three period toggles; each area toggle gets its own
 * anonymous listener in createCheckBox.
 */
public class ECTypeFragment extends BaseHttpFragment implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "ECTypeFragment";
    private View headerView;
    private FlowLayout mFlowLayout;
    private PieChartView mPieChartView;
    private CheckBox thisWeek, thisTenDay, thisMonth;
    private TextView tvStartDate, tvEndDate;
    private MyListView myListView;
    private MyECTypeAdapter myECTypeAdapter;
    /**
     * Holds the start and end strings sent as StartTime and EndTime; after initDataTv, only the
     * period toggles change it, and they change only the start.
     */
    private DateEntity dateRange = new DateEntity();
    /**
     * Maps an area name to the list rows for that area; formatListViewData fills it and
     * getListDataShow reads it. Entries from an earlier response stay until the same area name is
     * written again.
     */
    private Map<String, List<ECTypeEntity>> mapListData = new HashMap<>();
    /**
     * The list currently handed to the adapter; both paths that fill it clear it first and put a
     * blank ECTypeEntity at index 0.
     */
    private List<ECTypeEntity> mlistViewDataShow = new ArrayList<>();
    /**
     * Six chart labels, added in the same order as the six percentages in formatePieChartData;
     * both lists go to fillChart together.
     */
    List<String> leves = new ArrayList<>();
    /**
     * Maps an area name to its six percentages, or to null when the area has no type list; like
     * mapListData, it is not cleared between responses.
     */
    HashMap<String, List<Float>> mapPies = new HashMap<>();
    /**
     * Holds 60 backgrounds, the 15 resources repeated four times; the box at index i uses entry i
     * % 60 both when it is created and when setIsCheck selects it.
     */
    private List<Drawable> checkboxbgs = new ArrayList<>();

    /**
     * Starts empty, so no unchecked box can match it until createCheckBox selects the first area.
     */
    private String selectedArea = "";


    /**
     * Plain factory; no arguments are put in a Bundle.
     */
    public static ECTypeFragment getInstance() {
        return new ECTypeFragment();
    }

    @Override
    protected void initView() {
        // initHeaderView must run first because initDataTv writes into tvStartDate and tvEndDate,
        // which only exist once the header is inflated.
        initHeaderView();
        initDataTv();
        // Labels and backgrounds are prepared before getData because the response handler draws
        // the chart with leves and builds the toggles from checkboxbgs.
        initLabel();
        formatCheckBoxBg();
        myListView = getView(R.id.myListView);
        myECTypeAdapter = new MyECTypeAdapter(getContext());
        // The header with the toggles and the chart scrolls as the first row of the list rather
        // than sitting above it.
        myListView.addHeaderView(headerView);
        myListView.setAdapter(myECTypeAdapter);
        // Fires the first request with the range set by initDataTv; the adapter already exists, so
        // the callback can refresh it.
        getData();
    }

    private void initHeaderView() {
        // Inflated with no parent because the list attaches it later through addHeaderView.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_ectype, null, false);
        mFlowLayout = headerView.findViewById(R.id.mFlowLayout_ec_type);
        mPieChartView = headerView.findViewById(R.id.mPieChartView_ec_type);
        thisWeek = headerView.findViewById(R.id.thisweek);
        // All three period toggles share this fragment as their listener, so onCheckedChanged
        // tells them apart by view id.
        thisWeek.setOnCheckedChangeListener(this);
        thisTenDay = headerView.findViewById(R.id.thisTenDay);
        thisTenDay.setOnCheckedChangeListener(this);
        thisMonth = headerView.findViewById(R.id.thisMonth);
        thisMonth.setOnCheckedChangeListener(this);
        tvStartDate = headerView.findViewById(R.id.tvStartDate);
        tvEndDate = headerView.findViewById(R.id.tvEndDate);
    }

    /**
     * All three steps read the same area list. The pie step must run first because createCheckBox
     * reads mapPies when it draws the first area.
     */
    private void intoData(CensusEventType bean) {
        formatePieChartData(bean.getStatisticInspectEventList());
        formatListViewData(bean.getStatisticInspectEventList());
        createCheckBox(bean.getStatisticInspectEventList());

    }


    private void formatListViewData(List<CensusEventType.StatisticInspectEventListBean> mlist) {
        // Rebuilds the shown list from scratch with a blank first entry, the same shape that
        // getListDataShow produces.
        mlistViewDataShow.clear();
        mlistViewDataShow.add(new ECTypeEntity());
        for (int i = 0; i < mlist.size(); i++) {
            List<ECTypeEntity> listViewData = new ArrayList<>();
            // An area with a null type list gets no entry in mapListData, so selecting it later
            // shows only the blank entry.
            if (mlist.get(i).getStatisticInspectEventByTypeList() != null) {
                for (int j = 0; j < mlist.get(i).getStatisticInspectEventByTypeList().size(); j++) {
                    CensusEventType.StatisticInspectEventListBean.StatisticInspectEventByTypeListBean bean = mlist.get(i).getStatisticInspectEventByTypeList().get(j);
                }
                // Only the first area's rows go into the visible list, matching the toggle that
                // createCheckBox selects by default.
                if (i == 0) {
                    mlistViewDataShow.addAll(listViewData);
                }
                // Keyed by area name, the same string createCheckBox stores as the toggle tag,
                // which is how getListDataShow finds it; if two areas share a name, only the later
                // rows are kept.
                mapListData.put(mlist.get(i).getAreaName(), listViewData);
            }
        }
        // The same list object is later cleared and refilled by getListDataShow, so the adapter
        // always receives mlistViewDataShow.
        myECTypeAdapter.refreshData(mlistViewDataShow);
    }

    /*添加标签*/
    private void initLabel() {
        leves.add("漂浮物");
        leves.add("污水偷排");
        leves.add("违章建筑");
        leves.add("非法捕捞");
        leves.add("破坏岸线");
        leves.add("河库坝渗漏垮塌");
    }

    /*饼形图数据*/
    private void formatePieChartData(List<CensusEventType.StatisticInspectEventListBean> mlistPieChartData) {
        if (mlistPieChartData != null) {
            for (int i = 0; i < mlistPieChartData.size(); i++) {
                // Writing null first means an area whose type list is null still has a key mapped
                // to null, and a later fillChart for it receives null.
                mapPies.put(mlistPieChartData.get(i).getAreaName(), null);
                List<Float> valueList;
                if (mlistPieChartData.get(i).getStatisticInspectEventByTypeList() != null) {
                    // Each entry overwrites the area's value list, so only the last entry counts:
                    // with two entries, the second entry's six percentages are kept.
                    for (int j = 0; j < mlistPieChartData.get(i).getStatisticInspectEventByTypeList().size(); j++) {
                        CensusEventType.StatisticInspectEventListBean.StatisticInspectEventByTypeListBean bean = mlistPieChartData.get(i).getStatisticInspectEventByTypeList().get(j);
                        valueList = new ArrayList<>();
                        // The six values are added in a fixed order, which must stay aligned with
                        // the order of leves.
                        valueList.add((float) bean.getPFWPercentage());
                        valueList.add((float) bean.getWSTPPercentage());
                        valueList.add((float) bean.getWZJZPercentage());
                        valueList.add((float) bean.getFFBLPercentage());
                        valueList.add((float) bean.getPHAXPercentage());
                        valueList.add((float) bean.getKTKBSLPercentage());
                        mapPies.put(mlistPieChartData.get(i).getAreaName(), valueList);
                    }
                    // The chart is drawn here only for the first area, and only when its type list
                    // is non-null; createCheckBox then draws the same area again.
                    if (i == 0) {
                        PieChartManger pieChartManger = new PieChartManger(mPieChartView);
                        Log.e(TAG, mapPies.toString());
                        pieChartManger.fillChart(leves,
                                mapPies.get(mlistPieChartData.get(i).getAreaName()),
                                ChartColorUtils.getPieColors());
                    }
                }
            }
        }
    }

    /**
     * Inserts a blank entry at index 0 of the caller's own list, changing it, before handing it to
     * the adapter; a null list does nothing.
     */
    private void setListViewData(List<ECTypeEntity> listViewData) {
        if (listViewData != null) {
            listViewData.add(0, new ECTypeEntity());
            myECTypeAdapter.refreshData(listViewData);
        }
    }

    private void formatCheckBoxBg() {
        // Each getDrawable call yields a separate Drawable object, so boxes at different indexes
        // below 60 do not share one; index 60 wraps to the object at index 0.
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

    private void setIsCheck(String tag) {
        // Casts every child to CheckBox; this holds because createCheckBox clears mFlowLayout and
        // then adds only CheckBoxes to it.
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            CheckBox cb = (CheckBox) mFlowLayout.getChildAt(i);
            String tag1 = (String) cb.getTag();
            // Tags are the area names set in createCheckBox, so the match selects exactly the
            // boxes for the chosen area.
            if (tag1.equals(tag)) {
                // On a box that is already checked this is no change, so its listener does not
                // fire again, because CompoundButton notifies only on a real change.
                cb.setChecked(true);
                // Uses the same i % size index as createCheckBox, so a box gets back its own color
                // when it is selected.
                cb.setBackgroundDrawable(checkboxbgs.get(i % checkboxbgs.size()));
                cb.setTextColor(Color.argb(255, 255, 255, 255));
                PieChartManger pieChartManger = new PieChartManger(mPieChartView);
                pieChartManger.fillChart(leves, mapPies.get(tag), ChartColorUtils.getPieColors());
            } else {
                // Unchecking a box that was checked fires its own listener with false; that
                // listener skips setIsCheck because selectedArea already names the new area.
                cb.setChecked(false);
                // Unselected boxes drop their colored background and become white with black text.
                cb.setBackgroundColor(Color.argb(255, 255, 255, 255));
                cb.setTextColor(Color.argb(255, 0, 0, 0));
            }
        }
    }

    private void getListDataShow(String tag) {
        // Null when the area had no type list or no response has mapped it yet; then only the
        // blank entry is shown.
        List<ECTypeEntity> ecTypeEntities = mapListData.get(tag);
        mlistViewDataShow.clear();
        mlistViewDataShow.add(new ECTypeEntity());
        if (ecTypeEntities != null) {
            mlistViewDataShow.addAll(ecTypeEntities);
        }
        // The adapter is created in initView; the check keeps an earlier call from failing.
        if (myECTypeAdapter != null) {
            myECTypeAdapter.refreshData(mlistViewDataShow);
        }
    }

    /*创建checkbox,第一次创建的设置默认选中*/
    private void createCheckBox(List<CensusEventType.StatisticInspectEventListBean> mlist) {
        if (mlist != null) {
            // Clearing first stops a second response from adding a duplicate row of toggles, and
            // keeps each child's index equal to i for setIsCheck.
            mFlowLayout.removeAllViews();
            for (int i = 0; i < mlist.size(); i++) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setPadding(10, 10, 10, 10);
                checkBox.setText(mlist.get(i).getAreaName());
                checkBox.setGravity(Gravity.CENTER);
                checkBox.setTextSize(14);
                // A transparent button drawable hides the check mark, so selection shows only
                // through the background and text color.
                checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Every box starts with its colored background; unselected boxes turn white only
                // after setIsCheck first runs.
                checkBox.setBackgroundDrawable(checkboxbgs.get(i % checkboxbgs.size()));
                checkBox.setTag(mlist.get(i).getAreaName());
                // The first box is checked before its listener is attached below, so no listener
                // fires; the pie is drawn directly here, and formatListViewData has already filled
                // the list.
                if (i == 0) {
                    checkBox.setChecked(true);
                    // selectedArea holds the text of the selected area. The listener below compares against
                    // it to tell a user's uncheck from the unchecks that setIsCheck makes.
                    selectedArea = checkBox.getText().toString();
                    checkBox.setTextColor(Color.WHITE);
                    PieChartManger pieChartManger = new PieChartManger(mPieChartView);
                    pieChartManger.fillChart(leves,
                            mapPies.get(checkBox.getText().toString()),
                            ChartColorUtils.getPieColors());
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            // selectedArea is set before setIsCheck runs. The other boxes then see a
                            // different name when they are unchecked, so they do not call
                            // setIsCheck again.
                            selectedArea = compoundButton.getText().toString();
                            setIsCheck((String) compoundButton.getTag());
                            // After setIsCheck has redrawn the pie, this swaps the list to the
                            // rows stored under the same tag.
                            getListDataShow((String) compoundButton.getTag());

                        } else {
                            // Worked trace: tapping the selected box B unchecks it, and
                            // selectedArea equals B, so setIsCheck(B) checks it again. That fires
                            // this listener with true, which runs setIsCheck and getListDataShow
                            // for B, so the box stays selected.
                            if (selectedArea.equals(compoundButton.getText().toString())) {
                                setIsCheck((String) compoundButton.getTag());
                            }
                        }
                    }
                });
                mFlowLayout.addView(checkBox);
            }
        }
    }


    private void initDataTv() {
        // The first range runs from DateUtils.getStartDate, the same start that the month toggle
        // sets, to the current time.
        dateRange.setStartDate(DateUtils.getStartDate());
        dateRange.setEndDate(DateUtils.getCurrentTime());
        tvStartDate.setText(dateRange.getStartDate());
        tvEndDate.setText(dateRange.getEndDate());
    }

    /**
     * Requests statistics for the current user over the range in dateRange. A parsed result without an
     * area list shows a toast and leaves the chart and the list unchanged.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Reads the user id from UserCache when the request is made, so the cache must hold a user
        // at that point.
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        map.put("StartTime", dateRange.getStartDate());
        map.put("EndTime", dateRange.getEndDate());
        HttpControl.getCensusEventTyep(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // When isSuccess is false, nothing else in this callback runs.
                if (isSuccess(state, json)) {
                    CensusEventType bean = Analyze.toObj(json, CensusEventType.class);
                    if (bean != null && bean.getStatisticInspectEventList() != null) {
                        // intoData replaces the chart, the list and the toggles, and resets the
                        // selection to the first area.
                        ECTypeFragment.this.intoData(bean);
                    } else {
                        ToastHelper.showToast(getActivity(), "暂无数据");
                    }

                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.thisweek:
                if (b) {
                    // Unchecking a toggle that was checked re-enters this method with b false,
                    // which only reaches getData. Going from month to week therefore sends one
                    // request with the old start date, then one with the week start.
                    thisTenDay.setChecked(false);
                    thisMonth.setChecked(false);
                    // Only the start date moves; the end date keeps the value set in initDataTv.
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
                    // Month restores the same start that initDataTv used.
                    dateRange.setStartDate(DateUtils.getStartDate());
                    Log.e(TAG, "this week " + DateUtils.getStartDate());
                    tvStartDate.setText(dateRange.getStartDate());
                }
                break;
            default:
                break;
        }

        // This runs on every change, including unchecks, so each call issues a new request with
        // whatever start date dateRange holds at that moment.
        getData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_ectype);
    }
}
