/*
 * Fetches per-area monthly inspection-event counts for the logged-in user and shows them as a line
 * chart with one toggleable line per area, plus a list of monthly rows below it. After a lazy
 * load, getData posts the request, and a successful, non-empty reply goes through intoData, which
 * calls recordStatus, setXMonths, createCheckBox, formataData and formataLines in that order. The
 * area name is the shared key: mapLines and mapListData hold every area's line and rows, while
 * lines and mlistEntity hold only what is currently shown. Only the first area starts visible, and
 * each area checkbox adds or removes that area's line and rows, then redraws the chart. initView
 * must run before data arrives, because the data steps use mFlowLayout, mAdapter and checkboxbgs.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censusevent;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.utils.chart.LineChartManager;
import cn.caltevan.hilink.river_manager.view.fragment.count.adapter.MyCensusEventTrendAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.CensusTrendEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.ECTrendEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.utils.ChartColorUtils;
import cn.caltevan.hilink.river_manager.view.fragment.count.view.FlowLayout;
import cn.ixlevia.code.control.views.MyListView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

public class ECTrendFragment extends BaseLazyRefreshFragment {
    private FlowLayout mFlowLayout;
    private LineChartView mLineChartView;
    private MyListView myListView;
    private View headerView;
    private MyCensusEventTrendAdapter mAdapter;
    private List<ECTrendEntity.StatisticInspectEventListBean> mListBean = new ArrayList<>();
    /**
     * Area name to its built chart line, filled in formataLines and looked up by checkbox text
     * when a box is toggled.
     */
    private HashMap<String, Line> mapLines = new HashMap<>();
    /**
     * Lines currently drawn on the chart; starts with the first area's line only.
     */
    private List<Line> lines = new ArrayList<>();

    /**
     * Area name to whether its checkbox is checked; the first area starts true and all others
     * false.
     */
    HashMap<String, Boolean> mapStatus = new HashMap<>();
    private List<String> mListAreaNames = new ArrayList<>();
    /**
     * Checkbox backgrounds, picked by area index modulo the list size.
     */
    private List<Drawable> checkboxbgs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_ectrend);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    /**
     * Empty, so a refresh or load-more from the base class does not fetch the data again.
     */
    @Override
    public void onRefreshBegin(boolean isloadMore) {

    }

    public static ECTrendFragment getInstance() {
        return new ECTrendFragment();
    }


    /**
     * Backgrounds are loaded first because createCheckBox indexes into checkboxbgs, and the header
     * is added before setAdapter so the chart and checkboxes sit above the rows.
     */
    @Override
    protected void initView() {
        formatCheckBoxBg();
        initHeaderView();
        myListView = getView(R.id.myListView_EC_Trend);
        mAdapter = new MyCensusEventTrendAdapter(getContext());
        myListView.addHeaderView(headerView);
        myListView.setAdapter(mAdapter);
    }

    /**
     * The checkbox flow layout and the chart live inside the list header, so they scroll together
     * with the monthly rows.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_ectrend, null, false);
        mFlowLayout = headerView.findViewById(R.id.mFlowLayout_ec_trend);
        mLineChartView = headerView.findViewById(R.id.mLineChartView_ec_trend);
        mLineChartView.setOnValueTouchListener(new ValueTouchListener());
    }

    /**
     * 解析数据
     *
     * @param bean
     */
    private void intoData(ECTrendEntity bean) {
        // Axis labels are built before formataLines draws the chart with them, and mapLines and
        // mapListData are filled here before any checkbox can be tapped.
        if (bean != null) {
            recordStatus(bean.getStatisticInspectEventList());
            setXMonths(bean.getStatisticInspectEventList());
            createCheckBox(bean.getStatisticInspectEventList());
            formataData(bean);
            formataLines(bean.getStatisticInspectEventList());
        }
    }


    /**
     * 转换成折现
     *
     * @param mlist
     */
    private void formataLines(List<ECTrendEntity.StatisticInspectEventListBean> mlist) {
        // For each area, month index j becomes x and that month's event count becomes y, so counts
        // [3, 5] give the points (0,3) and (1,5); area i takes its colour from
        // ChartColorUtils.pickerMyColor(i).
        if (mlist != null) {
            for (int i = 0; i < mlist.size(); i++) {
                List<PointValue> values = new ArrayList<PointValue>();
                for (int j = 0; j < mlist.get(i).getInspectEventTimePerMonthList().size(); j++) {
                    values.add(new PointValue(j, mlist.get(i).getInspectEventTimePerMonthList().get(j).getInspectEventCount()));
                }
                final Line line = createLine(new Line(values), ChartColorUtils.pickerMyColor(i));
                mapLines.put(mlist.get(i).getAreaName(), line);
                // The chart is filled only for the first area, so the other lines stay in mapLines
                // and are drawn only after their checkbox is checked.
                if (i == 0) {
                    lines.add(line);//添加第一条线
                    LineChartManager lineChartManager = new LineChartManager(mLineChartView);
                    lineChartManager.fillChart("月份","事件",mAxisXValues,lines, ChartColorUtils.getColorList());
                }
            }
        }
    }

    /**
     * 单条线的属性
     *
     * @param line
     * @param color
     * @return
     */
    private Line createLine(Line line, int color) {
        // Every line gets value labels, a smoothed curve with no area fill, circle points and a
        // stroke width of 1.
        line.setHasLabels(true);
        line.setColor(color);
        line.setCubic(true);// 曲线是否平滑，即是曲线还是折线
        line.setFilled(false);// 是否填充曲线的面积
        line.setShape(ValueShape.CIRCLE);
        line.setStrokeWidth(1);
        line.setHasLines(true);// 是否显示折线，false为只显示点
        line.setHasPoints(true); //是否显示数据点
        return line;
    }


    /**
     * 录入数据
     *
     * @param mlist
     */
    private void recordStatus(List<ECTrendEntity.StatisticInspectEventListBean> mlist) {
        // Marks only index 0 as shown, matching the single checkbox that createCheckBox
        // pre-checks.
        if (mlist != null) {
            for (int i = 0; i < mlist.size(); i++) {
                mListAreaNames.add(mlist.get(i).getAreaName());
                mapStatus.put(mlist.get(i).getAreaName(), i == 0 ? true : false);
            }
        }
    }


    /**
     * 创建CheckBox
     */
    private void createCheckBox(List<ECTrendEntity.StatisticInspectEventListBean> mlist) {
        // Clears the boxes from any earlier load before the boxes are rebuilt.
        mFlowLayout.removeAllViews();
        if (mlist != null) {
            for (int i = 0; i < mlist.size(); i++) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setPadding(10, 10, 10, 10);
                checkBox.setText(mlist.get(i).getAreaName());
                checkBox.setGravity(Gravity.CENTER);
                checkBox.setTextSize(14);
                // A transparent button drawable hides the tick, so checked state shows only
                // through the background and text colour.
                checkBox.setButtonDrawable(new ColorDrawable(0));
                // The modulo wraps the index; with 45 entries, area 45 gets entry 0, and area 15
                // also looks like area 0 because the 15 backgrounds repeat.
                checkBox.setBackgroundDrawable(checkboxbgs.get(i % checkboxbgs.size()));
                // The first box is checked before its listener is attached, so this setChecked
                // does not run the toggle logic.
                if (i == 0) {
                    checkBox.setChecked(true);
                    checkBox.setTextColor(Color.WHITE);
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // On check, the area's rows are inserted at index 1, right after the empty
                        // placeholder row at index 0, so a newly shown area's rows appear at the
                        // top.
                        if (b) {
                            compoundButton.setTextColor(Color.argb(255, 255, 255, 255));
                            lines.add(mapLines.get(compoundButton.getText().toString()));
                            mapStatus.put(compoundButton.getText().toString(), true);
                            mlistEntity.addAll(1,mapListData.get(compoundButton.getText().toString()));
                            if (mAdapter != null)
                                mAdapter.refreshData(mlistEntity);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On uncheck, the text turns black and the same line and row list
                            // objects that were added are removed from lines and mlistEntity.
                            compoundButton.setTextColor(Color.argb(255, 0, 0, 0));
                            mapStatus.put(compoundButton.getText().toString(), false);
                            lines.remove(mapLines.get(compoundButton.getText().toString()));
                            mlistEntity.removeAll(mapListData.get(compoundButton.getText().toString()));
                            if (mAdapter != null)
                                mAdapter.refreshData(mlistEntity);
                        }
                        // A new LineChartManager redraws the chart from the current lines after
                        // every toggle, with the same axis titles and labels.
                        LineChartManager lineChartManager = new LineChartManager(mLineChartView);
                        lineChartManager.fillChart("月份","事件",mAxisXValues,lines, ChartColorUtils.getColorList());
                    }
                });
                mFlowLayout.addView(checkBox);
            }
        }
    }


    /**
     * 设置CheckBox背景
     */
    private void formatCheckBoxBg() {
        // The 15 background drawables are added three times, giving 45 entries.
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
     * Rows handed to the adapter: an empty CensusTrendEntity at index 0, followed by the rows of
     * each shown area.
     */
    private List<CensusTrendEntity> mlistEntity = new ArrayList<>();
    /**
     * Builds one row per month per area, copying the area code and name plus that month's count,
     * month, year and percentage; every area's rows go into mapListData, but only the first area's
     * rows go into mlistEntity.
     */
    private void formataData(ECTrendEntity bean) {
        mlistEntity.clear();
        List<ECTrendEntity.StatisticInspectEventListBean> mlist = bean.getStatisticInspectEventList();
        for (int i = 0; i < mlist.size(); i++) {
            List<CensusTrendEntity> list = new ArrayList<>();
            for (int j = 0; j < mlist.get(i).getInspectEventTimePerMonthList().size(); j++) {
                CensusTrendEntity censusTrendEntity = new CensusTrendEntity();
                censusTrendEntity.setAreaCode(mlist.get(i).getAreaCode());
                censusTrendEntity.setAreaName(mlist.get(i).getAreaName());
                censusTrendEntity.setInspectEventCount(mlist.get(i).getInspectEventTimePerMonthList().get(j).getInspectEventCount());
                censusTrendEntity.setMonth(mlist.get(i).getInspectEventTimePerMonthList().get(j).getMonth());
                censusTrendEntity.setYear(mlist.get(i).getInspectEventTimePerMonthList().get(j).getYear());
                censusTrendEntity.setInspectEventPercentage(mlist.get(i).getInspectEventTimePerMonthList().get(j).getInspectEventPercentage());
                list.add(censusTrendEntity);
            }
            if (i == 0){
                // The placeholder keeps index 0, and the checkbox listener relies on it by
                // inserting at index 1.
                mlistEntity.add(new CensusTrendEntity());
                mlistEntity.addAll(list);
            }
            mapListData.put(mlist.get(i).getAreaName(), list);
        }
        mAdapter.refreshData(mlistEntity);
    }

    //区域名称,数据对象
    private Map<String, List<CensusTrendEntity>> mapListData = new HashMap<>();


    /**
     * 获取事件趋势数据
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The only request parameter is the cached user's Sys_UserId.
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        HttpControl.getCensusEventTrend(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String result) {
                // Returns when the fragment has no activity, so the callback does not touch views
                // or a Context after the fragment is detached.
                if (getActivity() == null) {
                    return;
                }
                // isSuccess comes from the base class; when it is false, this callback does
                // nothing more.
                if (isSuccess(state, result)) {
                    ECTrendEntity bean = (ECTrendEntity) Analyze.toObj(result, ECTrendEntity.class);
                    // A reply that parses to null, or that has no area list, shows the "no data"
                    // toast instead of building the chart.
                    if (bean == null || bean.getStatisticInspectEventList() == null)
                        ToastHelper.showToast(getActivity(), "暂无数据");
                    else
                        intoData(bean);
                }
            }
        });
    }

    /**
     * X-axis labels, one for each month index.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    /**
     * Labels come only from the first area's month list, so x index j is labelled with that area's
     * month j; for example, months [1, 2, 3] give labels "1", "2" and "3" at x 0, 1 and 2.
     */
    public void setXMonths(List<ECTrendEntity.StatisticInspectEventListBean> mlist) {
        if (mlist != null && !mlist.isEmpty()) {
            for (int i = 0; i < mlist.get(0).getInspectEventTimePerMonthList().size(); i++) {
                mAxisXValues.add(new AxisValue(i).setLabel("" + mlist.get(0).getInspectEventTimePerMonthList().get(i).getMonth()));
            }
        }
    }

    /**
     * Tapping a chart point shows the selected PointValue's text in a short toast, and deselecting
     * does nothing.
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            Toast.makeText(getActivity(), "" + value, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {
        }

    }

}
