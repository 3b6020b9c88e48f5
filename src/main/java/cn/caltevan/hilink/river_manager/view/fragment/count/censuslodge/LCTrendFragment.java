/*
 * Shows a per-area monthly trend of public complaint counts as a line chart, a row of area
 * checkboxes and a list of monthly rows. After the lazy load requests data for the cached user,
 * intoData records area state, builds month labels from the first area, creates one checkbox per
 * area, turns each area's months into list rows and builds one chart line per area. Lines and rows
 * are kept in maps keyed by area name, while the drawn lines and the list rows start with the
 * first area only. Toggling a checkbox adds or removes that area's line and rows, then refreshes
 * the adapter and redraws the whole chart.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censuslodge;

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
import android.widget.Toast;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.utils.chart.LineChartManager;
import cn.caltevan.hilink.river_manager.view.fragment.count.adapter.MyCensusLodgeTrendAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.CensusTrendEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.LCTrendEntity;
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

/**
 * A lazily loaded fragment whose list view carries the chart and checkbox header above the monthly
 * rows; the state below is filled from one response and then changed by checkbox toggles.
 */
public class LCTrendFragment extends BaseLazyRefreshFragment {

    private MyListView myListView;
    private LineChartView mLineChartView;
    private FlowLayout mFlowLayout;
    private MyCensusLodgeTrendAdapter mAdapter;
    /**
     * Rows handed to the adapter: a blank entry at index 0 used as the table header, followed by
     * the rows of each checked area, the most recently checked area first.
     */
    private List<CensusTrendEntity> mlistEntity = new ArrayList<>();
    /**
     * Area name to that area's rows, one per month, filled for every area so a checkbox can insert
     * or remove them later; two areas with the same name would share one entry, the later one
     * replacing the earlier.
     */
    private Map<String, List<CensusTrendEntity>> mapListData = new HashMap<>();

    /**
     * Area name to its styled chart line, built once per response; the checkbox listener looks
     * lines up here by the checkbox text.
     */
    private HashMap<String, Line> mapLines = new HashMap<>();
    /**
     * Lines currently drawn, in the order their areas were checked; it starts with the first
     * area's line and is passed whole to every redraw.
     */
    private List<Line> lines = new ArrayList<>();

    HashMap<String, Boolean> mapStatus = new HashMap<>();  //记录区域选择状态
    private List<String> mListAreaNames = new ArrayList<>();  //区域名称
    private List<AxisValue> mAxisXValues = new ArrayList<>();  //x轴底部显示月份
    private static final String TAG = "LCTrendFragment";
    /**
     * Background drawables for the area checkboxes, picked by area position modulo the list size.
     */
    private List<Drawable> checkboxbgs = new ArrayList<>();
    /**
     * Inflated in initHeaderView; holds the flow layout of checkboxes and the chart, and becomes
     * the list's header row.
     */
    private View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_lctrend);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {

    }

    @Override
    protected void lazyLoad() {
        // The request starts here rather than in initView, so data is fetched only when the base
        // class calls lazyLoad.
        getData();
    }

    /**
     * Creates the fragment with no arguments; all its data comes from the request in getData.
     */
    public static LCTrendFragment getInstance() {
        return new LCTrendFragment();
    }

    @Override
    protected void initView() {
        // The header has to be inflated first, since mFlowLayout and mLineChartView are only set
        // there and the header is added to the list below.
        initHeaderView();
        // Each call appends 60 drawables (backgrounds 1 to 15, four times over). createCheckBox
        // takes entry i for area i, from the start again after the last entry.
        formatCheckBoxBg();
        myListView = getView(R.id.myListView);
        mAdapter = new MyCensusLodgeTrendAdapter(getContext());

        // Adding the header puts the chart and checkboxes at the top of the scrolling list, above
        // the adapter's rows.
        myListView.addHeaderView(headerView);

        myListView.setAdapter(mAdapter);

        formatCheckBoxBg();
    }


    //初始化lineChart
    private void initHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_lctrend, null, false);
        mFlowLayout = headerView.findViewById(R.id.mFlowLayout_lc_trend);
        mLineChartView = headerView.findViewById(R.id.mLineChartView_lc_trend);
        // A tapped point shows its value in a toast through ValueTouchListener.
        mLineChartView.setOnValueTouchListener(new ValueTouchListener());
    }


    /**
     * Every area's months become CensusTrendEntity rows stored in mapListData, but only the first
     * area's rows, behind a blank header entry, go into mlistEntity, matching the one checkbox
     * checked by default. For an empty area list mlistEntity stays empty, with no header.
     */
    private void formataData(LCTrendEntity bean) {
        // Clearing drops rows from an earlier response; mapListData is not cleared, and its
        // entries are replaced by area name.
        mlistEntity.clear();
        List<LCTrendEntity.StatisticPublicComplaintsListBean> mlist = bean.getStatisticPublicComplaintsList();

        //修改格式
        for (int i = 0; i < mlist.size(); i++) {
            List<CensusTrendEntity> list = new ArrayList<>();
            for (int j = 0; j < mlist.get(i).getPublicComplaintsTimePerMonthList().size(); j++) {
                CensusTrendEntity censusTrendEntity = new CensusTrendEntity();
                censusTrendEntity.setAreaCode(mlist.get(i).getAreaCode());
                censusTrendEntity.setAreaName(mlist.get(i).getAreaName());
                // The complaint count and percentage are stored in the inspect-event count and
                // percentage fields of the shared row type.
                censusTrendEntity.setInspectEventCount(mlist.get(i).getPublicComplaintsTimePerMonthList().get(j).getPublicComplaintsCount());
                censusTrendEntity.setMonth(mlist.get(i).getPublicComplaintsTimePerMonthList().get(j).getMonth());
                censusTrendEntity.setYear(mlist.get(i).getPublicComplaintsTimePerMonthList().get(j).getYear());
                censusTrendEntity.setInspectEventPercentage(mlist.get(i).getPublicComplaintsTimePerMonthList().get(j).getPublicComplaintsPercentage());
                list.add(censusTrendEntity);
            }
            // For example, with areas A, B and C, mlistEntity becomes [header, A's months] while
            // mapListData holds all three lists.
            if (i == 0) {
                mlistEntity.add(new CensusTrendEntity());  //增加表头
                mlistEntity.addAll(list);
                Log.e(TAG, "formataData: " + mlistEntity.toString());
            }
            mapListData.put(mlist.get(i).getAreaName(), list);
        }

        mAdapter.refreshData(mlistEntity);
    }


    private void getData() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        //总参数赋值
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        HttpControl.getCensusLodgeTrend(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The callback can arrive after the fragment has left its activity; returning here
                // avoids using a null context for toasts and views.
                if (getActivity() == null) {
                    return;
                }
                if (isSuccess(state, json)) {
                    LCTrendEntity bean = (LCTrendEntity) Analyze.toObj(json, LCTrendEntity.class);
                    // A body that parses to null or has no area list ends with a no-data toast; an
                    // empty list still goes on to intoData.
                    if (bean == null || bean.getStatisticPublicComplaintsList() == null) {
                        ToastHelper.showToast(getActivity(), "暂无数据");
                        return;
                    }
                    intoData(bean);
                }
            }
        });
    }

    /**
     * 填入数据
     *
     * @param bean
     */
    private void intoData(LCTrendEntity bean) {
        // Order matters: setXMonths must fill mAxisXValues before formataLines draws the first
        // line with them, and createCheckBox relies on checkboxbgs filled in initView. The
        // checkbox listeners read mapLines and mapListData, which the later calls fill.
        if (bean != null) {
            recordStatus(bean.getStatisticPublicComplaintsList());
            setXMonths(bean.getStatisticPublicComplaintsList());
            createCheckBox(bean.getStatisticPublicComplaintsList());
            formataData(bean);
            //分别得到每个区域的line对象
            formataLines(bean.getStatisticPublicComplaintsList());
        }
    }

    /**
     * Builds one line per area and stores it by name; only the first area's line enters lines, and
     * the chart is drawn when that line is added.
     */
    private void formataLines(List<LCTrendEntity.StatisticPublicComplaintsListBean> mlist) {
        if (mlist != null) {
            for (int i = 0; i < mlist.size(); i++) {
                List<PointValue> values = new ArrayList<>();
                for (int j = 0; j < mlist.get(i).getPublicComplaintsTimePerMonthList().size(); j++) {

                    // The x value is the month's position j in the area's list, so it lines up
                    // with the label at the same index in mAxisXValues; this assumes each area
                    // lists the same months in the same order as the first area.
                    values.add(new PointValue(j, mlist.get(i).getPublicComplaintsTimePerMonthList().get(j).getPublicComplaintsCount()));
                }

                // Colour depends on the area's position i, not on check order, so an area keeps
                // its colour however the lines are toggled.
                Line line = createLine(new Line(values), ChartColorUtils.pickerMyColor(i));

                mapLines.put(mlist.get(i).getAreaName(), line);
                if (i == 0) {
                    lines.add(line);
                    LineChartManager lineChartManager = new LineChartManager(mLineChartView);
                    lineChartManager.fillChart("月份", "事件", mAxisXValues, lines, ChartColorUtils.getColorList());
                }
            }
        }
    }

    /**
     * Records area names and marks only the first area as selected, matching the default checkbox;
     * the listener keeps mapStatus in step with later toggles. Both collections are appended to,
     * not cleared.
     */
    private void recordStatus(List<LCTrendEntity.StatisticPublicComplaintsListBean> mlist) {
        if (mlist != null) {
            for (int i = 0; i < mlist.size(); i++) {
                mListAreaNames.add(mlist.get(i).getAreaName());
                if (i == 0) {
                    mapStatus.put(mlist.get(i).getAreaName(), true);
                } else {
                    mapStatus.put(mlist.get(i).getAreaName(), false);
                }
            }
        }
    }

    /**
     * Creates one checkbox per area, labelled with its name; that label is the key into mapLines,
     * mapListData and mapStatus.
     */
    private void createCheckBox(List<LCTrendEntity.StatisticPublicComplaintsListBean> mlist) {
        mFlowLayout.removeAllViews();
        if (mlist != null) {
            for (int i = 0; i < mlist.size(); i++) {
                CheckBox checkBox = new CheckBox(getContext());

                checkBox.setPadding(10, 10, 10, 10);
                checkBox.setText(mlist.get(i).getAreaName());
                checkBox.setGravity(Gravity.CENTER);
                checkBox.setTextSize(14);
                // A transparent button drawable hides the default check mark, leaving the
                // background and text colour to show the state.
                checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Entry k holds background (k mod 15) + 1, so the area at index 16 gets background
                // 2.
                checkBox.setBackgroundDrawable(checkboxbgs.get(i % checkboxbgs.size()));
                //默认选择第一个

                if (i == 0) {
                    // Checked before the listener is attached, so this default does not fire
                    // onCheckedChanged; the first area's line and rows come from formataLines and
                    // formataData instead, and would otherwise be added twice.
                    checkBox.setChecked(true);
                    checkBox.setTextColor(Color.WHITE);
                }


                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            // White text marks a checked area, as with the default selection
                            // above; black marks an unchecked one.
                            compoundButton.setTextColor(Color.argb(255, 255, 255, 255));

                            lines.add(mapLines.get(compoundButton.getText().toString()));
                            mapStatus.put(compoundButton.getText().toString(), true);

                            // Inserts at index 1 to keep the blank header entry first; for example
                            // [header, A] becomes [header, C, A] when C is checked.
                            mlistEntity.addAll(1, mapListData.get(compoundButton.getText().toString()));
                        } else {
                            compoundButton.setTextColor(Color.argb(255, 0, 0, 0));
                            mapStatus.put(compoundButton.getText().toString(), false);
                            // Removes that area's line by object, leaving the order of the
                            // remaining lines unchanged.
                            lines.remove(mapLines.get(compoundButton.getText().toString()));

                            // removeAll drops each row equal to one of this area's rows, leaving
                            // the header and other areas' rows in place.
                            mlistEntity.removeAll(mapListData.get(compoundButton.getText().toString()));
                        }
                        if (mAdapter != null) {
                            mAdapter.refreshData(mlistEntity);
                        }
                        // The whole chart is refilled from lines and the shared x labels after
                        // each toggle; unchecking every area redraws it with an empty line list.
                        LineChartManager lineChartManager = new LineChartManager(mLineChartView);
                        lineChartManager.fillChart("月份", "事件", mAxisXValues, lines, ChartColorUtils.getColorList());
                    }
                });


                mFlowLayout.addView(checkBox);
            }
        }
    }

    /**
     * Styles the given line in place with the colour, curved segments, circular points and value
     * labels, and returns the same object.
     */
    private Line createLine(Line line, int color) {
        line.setHasLabels(true);
        line.setColor(color);
        line.setCubic(true);
        line.setFilled(false);
        line.setShape(ValueShape.CIRCLE);
        line.setStrokeWidth(1);
        line.setHasLines(true);    //线可见
        line.setHasPoints(true);   //点可见
        return line;
    }

    //X 轴的显示

    public void setXMonths(List<LCTrendEntity.StatisticPublicComplaintsListBean> mlist) {
        // Labels come from the first area's months only; position i gets that month's number as
        // text, matching the point x values in formataLines. Labels are appended, so earlier ones
        // are not cleared here.
        if (mlist != null && !mlist.isEmpty()) {
            for (int i = 0; i < mlist.get(0).getPublicComplaintsTimePerMonthList().size(); i++) {
                mAxisXValues.add(new AxisValue(i).setLabel("" + mlist.get(0).getPublicComplaintsTimePerMonthList().get(i).getMonth()));
            }
        }
    }

    /**
     * 点击事件
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            // Shows the touched point's string form; lineIndex and pointIndex are not used.
            Toast.makeText(getActivity(), value + "", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {

        }

    }


    /**
     * Each getDrawable call returns its own Drawable object, so two checkboxes given the same
     * resource do not share one.
     */
    private void formatCheckBoxBg() {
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

}
