/*
 * Shows the logged-in user a monthly trend of inspection record counts per area, as a line chart
 * and a list, with one toggle check box per area. getData sends the user id through HttpControl.
 * intoData then passes the parsed area records through setXMonths, formataData, formatLine,
 * recordStatus and createCheckBox, which fill maps keyed by area name with each area's list rows
 * and chart Line. At first only the first area is shown; checking or unchecking a box adds or
 * removes that area's rows in listData and its Line in lines, then redraws the chart from lines.
 * initView must run before a response arrives, because the data steps use the chart, the flow
 * layout and the background drawables it sets up.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censusinspectriver;

import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.Toast;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.ICTrendEntity;
import cn.caltevan.hilink.river_manager.model.entity.ICTrendEntityFormat;
import cn.caltevan.hilink.river_manager.view.fragment.count.adapter.ICTrendAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.utils.ChartColorUtils;
import cn.caltevan.hilink.river_manager.view.fragment.count.view.FlowLayout;
import cn.ixlevia.code.control.views.MyListView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

//巡河趋势
public class ICTrendFragment extends BaseLazyRefreshFragment {
    private static final String TAG = "ICTrendFragment";


    /**
     * Inflated separately in initView and added as the list header, so the chart and the check
     * boxes scroll together with the list rows.
     */
    private View headerView;

    private TextView riverOwnerLevel;
    private FlowLayout mFlowLayout;
    private LineChartView mLineChartView;
    private MyListView myListView;

    private ICTrendAdapter mAdapter;

    /**
     * intoData appends to this without clearing it, so each response adds to what earlier ones
     * left.
     */
    private List<ICTrendEntity.StatisticInspectRecordListBean> StatisticInspectRecordList = new ArrayList<>(); //所有河长数据
    /**
     * Keyed by area name, like mapStatus and mapListDatas, so two areas with the same name share
     * one entry and the later one overwrites the earlier.
     */
    HashMap<String, Line> mapLines = new HashMap<>();  //所有河长Line状态
    /**
     * Set by recordStatus, where only the first area starts true, and updated by each check box
     * listener.
     */
    HashMap<String, Boolean> mapStatus = new HashMap<>();  //所有河长CheckBox状态


    /**
     * The same list instance is wrapped by a new LineChartData on every redraw; its order is the
     * order in which areas were checked.
     */
    private List<Line> lines = new ArrayList<>();   //所有显示的Line

    /**
     * formataData puts an empty ICTrendEntityFormat at index 0, and the check box listener inserts
     * rows at index 1, after it.
     */
    public List<ICTrendEntityFormat> listData = new ArrayList<>(); //所有显示的listItem
    /**
     * Each value holds one row per month, in the order the server sent the months.
     */
    private HashMap<String, List<ICTrendEntityFormat>> mapListDatas = new HashMap<>(); //所有listItem

    private List<String> mListAreaNames = new ArrayList<>(); //所有数据的areaName
    private List<Drawable> checkboxbgs = new ArrayList<>(); //所有数据的checkboxbg


    /**
     * Line相关属性
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    /**
     * Read only when a check box re-adds a line, where this false value replaces the true label
     * setting that formatLine gives every new line.
     */
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;


    /**
     * Rebuilt by every setLinesData call; prepareDataAnimation walks the lines it holds.
     */
    private LineChartData data;

    private boolean pointsHaveDifferentColor;
    private boolean hasGradientToTransparent = false;


    /**
     * Entry i labels x position i, the same index formatLine uses for the i-th month of every
     * area.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();  //存放X轴月份值


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_ictrend);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    public static ICTrendFragment getInstance() {
        return new ICTrendFragment();
    }

    @Override
    protected void initView() {
        // Inflated with no parent because addHeaderView below attaches it to the list.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.ic_trend_header, null, false);
        riverOwnerLevel = headerView.findViewById(R.id.riverOwnerLevel);
        mFlowLayout = headerView.findViewById(R.id.mFlowLayout);
        mLineChartView = headerView.findViewById(R.id.mLineChartView);

        // Must run before any response, because createCheckBox picks these drawables by area
        // index.
        formatCheckBoxBg();
        //设置图表和Line的点击监听
        mLineChartView.setOnValueTouchListener(new ValueTouchListener());

        myListView = getView(R.id.myListView);
        mAdapter = new ICTrendAdapter(getContext());

        myListView.addHeaderView(headerView);
        myListView.setAdapter(mAdapter);
        // The adapter is handed the listData instance that formataData and the check box listener
        // later edit.
        mAdapter.refreshData(listData);
    }

    private void getData() {
        final HashMap<String, Object> map = new HashMap<>();
        // The request carries only the current user's id from UserCache.
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        HttpControl.getRiverInspectCensusTrend(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String json) {
                // The reply can arrive after the fragment has left its activity; this check stops
                // the toast and the view code below from running with no activity.
                if (getActivity() == null) {
                    return;
                }
                // When isSuccess fails, this callback shows nothing more.
                if (isSuccess(i, json)) {
                    ICTrendEntity bean = Analyze.toObj(json, ICTrendEntity.class);
                    // A missing body or a missing area list ends in a toast saying there is no
                    // data yet, and the views stay as they are.
                    if (bean == null || bean.getStatisticInspectRecordList() == null) {
                        ToastHelper.showToast(getActivity(), "暂无数据");
                        return;
                    } else {
                        intoData(bean);
                    }
                }
            }
        });
    }


    /**
     * setXMonths must come before formatLine: the first line formatLine builds triggers
     * setLinesData, which reads mAxisXValues. recordStatus and createCheckBox rely on the same
     * area order, so index 0 is the area that starts shown.
     */
    private void intoData(ICTrendEntity bean) {
        StatisticInspectRecordList.addAll(bean.getStatisticInspectRecordList());
        setXMonths(bean.getStatisticInspectRecordList());
        formataData(bean.getStatisticInspectRecordList());
        formatLine(bean.getStatisticInspectRecordList());


        recordStatus(bean.getStatisticInspectRecordList());
        createCheckBox(bean.getStatisticInspectRecordList());

    }

    /**
     * Turns each area's monthly counts into list rows. For example, area A with months 10 and 11
     * and counts 3 and 5 gives rows (code, A, 3, 10, year) and (code, A, 5, 11, year). For the
     * first area, listData becomes [empty entry, A's rows].
     */
    private void formataData(List<ICTrendEntity.StatisticInspectRecordListBean> mlist) {
        if (mlist == null) {
            return;
        }
        for (int i = 0; i < mlist.size(); i++) {
            List<ICTrendEntityFormat> list = new ArrayList<>();
            for (int j = 0; j < mlist.get(i).getInspectTimePerMonthList().size(); j++) {
                list.add(new ICTrendEntityFormat(mlist.get(i).getAreaCode(),
                        mlist.get(i).getAreaName(),
                        mlist.get(i).getInspectTimePerMonthList().get(j).getInspectRecordCount(),
                        mlist.get(i).getInspectTimePerMonthList().get(j).getMonth(),
                        mlist.get(i).getInspectTimePerMonthList().get(j).getYear()));
            }
            if (i == 0) {
                listData.clear();
                listData.add(new ICTrendEntityFormat());
                listData.addAll(list);
                Log.e(TAG, "formataData: this listData i=" + i + list.toString());
            }
            mapListDatas.put(mlist.get(i).getAreaName(), list);
        }

    }


    /**
     * Builds one Line per area, with x as the month index and y as the count. For example, counts
     * 3, 5, 2 give the points (0,3), (1,5) and (2,2). The colour comes from ChartColorUtils by
     * area index, so line and check box order match.
     */
    private void formatLine(List<ICTrendEntity.StatisticInspectRecordListBean> mlist) {
        if (mlist == null) {
            return;
        }
        for (int i = 0; i < mlist.size(); i++) {
            List<PointValue> values = new ArrayList<>();
            for (int j = 0; j < mlist.get(i).getInspectTimePerMonthList().size(); j++) {
                values.add(new PointValue(j, mlist.get(i).getInspectTimePerMonthList().get(j).getInspectRecordCount()));
            }
            Line line = new Line(values);
            line.setHasLabels(true);
            line.setColor(ChartColorUtils.pickerMyColor(i));
            line.setShape(shape);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setStrokeWidth(1);
            line.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line.setHasLines(hasLines);
            line.setHasPoints(hasPoints);

            mapLines.put(mlist.get(i).getAreaName(), line);
            // Only the first area's line goes into lines here, and setLinesData runs once, during
            // the first pass of the loop.
            if (i == 0) {
                lines.add(line);
                setLinesData(lines);

            }
        }

    }

    /**
     * Records every area name, and marks only the first area as shown, matching the check state
     * createCheckBox gives the boxes.
     */
    private void recordStatus(List<ICTrendEntity.StatisticInspectRecordListBean> mlist) {
        if (mlist == null) {
            return;
        }
        for (int i = 0; i < mlist.size(); i++) {
            mListAreaNames.add(mlist.get(i).getAreaName());
            if (i == 0) {
                mapStatus.put(mlist.get(i).getAreaName(), true);
            } else {
                mapStatus.put(mlist.get(i).getAreaName(), false);
            }
        }
    }

    /**
     * Calls getResources, so the fragment must be attached; initView is the only caller shown.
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

    /**
     * Removing the old views first keeps a later response from adding a second set of boxes. Each
     * box's text is the area name, and the listener uses that text as the key into mapListDatas,
     * mapLines and mapStatus.
     */
    private void createCheckBox(List<ICTrendEntity.StatisticInspectRecordListBean> mlist) {
        mFlowLayout.removeAllViews();
        if (mlist == null) {
            return;
        }
        for (int i = 0; i < mlist.size(); i++) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setPadding(10, 10, 10, 10);
            checkBox.setText(mlist.get(i).getAreaName());
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setTextSize(14);
            // A transparent button drawable hides the check mark, so the state shows only through
            // the background and the text colour.
            checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The background list has 60 entries and is taken from the start again after them.
            // Areas 16, 31 and 46 reuse the first background.
            checkBox.setBackgroundDrawable(checkboxbgs.get(i % checkboxbgs.size()));
            // The first box is checked before its listener is attached, so this does not fire the
            // listener and add the first area's rows and line a second time.
            if (i == 0) {
                checkBox.setChecked(true);
                checkBox.setTextColor(Color.WHITE);
            }


            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        compoundButton.setTextColor(Color.argb(255, 255, 255, 255));
                        mapStatus.put(compoundButton.getText().toString(), true);
                        // Inserting at index 1 keeps the empty entry first and puts the newly
                        // checked area ahead of the areas already shown.
                        listData.addAll(1, mapListDatas.get(compoundButton.getText().toString()));

                        Line line = mapLines.get(compoundButton.getText().toString());
                        int color = line.getColor();
                        line.setColor(color);
                        // These setters apply the field values, so a re-added line loses the value
                        // labels formatLine turned on.
                        line.setShape(shape);
                        line.setCubic(isCubic);
                        line.setFilled(isFilled);
                        line.setHasLabels(hasLabels);
                        line.setHasLabelsOnlyForSelected(hasLabelForSelected);
                        line.setHasLines(hasLines);
                        line.setHasPoints(hasPoints);
                        lines.add(line);
                    } else {
                        compoundButton.setTextColor(Color.argb(255, 0, 0, 0));
                        mapStatus.put(compoundButton.getText().toString(), false);
                        // Removes every listData entry that equals one of this area's rows.
                        listData.removeAll(mapListDatas.get(compoundButton.getText().toString()));
                        Line line = mapLines.get(compoundButton.getText().toString());
                        lines.remove(line);
                    }
                    if (mAdapter != null) {
                        mAdapter.refreshData(listData);
                    }
                    // Redraws even when no area is left checked, which gives a chart with no
                    // lines.
                    setLinesData(lines);
                }

            });
            mFlowLayout.addView(checkBox);
        }
    }


    /**
     * 设置Line
     *
     * @param lines
     */

    private void setLinesData(List<Line> lines) {
        // Fresh axes are built on each call; the X axis always takes its labels from mAxisXValues.
        Axis axisY, axisX;  //axisY:次数  axisX:月份

        axisY = new Axis().setHasLines(true);
        axisX = new Axis();

        axisY.setName("次数");
        axisX.setName("月份");
        axisX.setValues(mAxisXValues);

        axisX.setTextSize(12);
        axisX.setTypeface(Typeface.DEFAULT);
        axisX.setHasLines(false);
        // This overrides the true passed to axisY when it was created at the start of this method,
        // so neither axis draws grid lines.
        axisY.setHasLines(false);
        axisX.setHasSeparationLine(true);
        axisX.setInside(false);

        // Replacing the whole chart data is how the chart picks up lines that were added or
        // removed.
        data = new LineChartData(lines);
        data.setAxisYLeft(axisY);
        data.setAxisXBottom(axisX);
        mLineChartView.setLineChartData(data);
        prepareDataAnimation();
        mLineChartView.startDataAnimation();
    }

    /**
     * Sets each point's animation target to its current coordinates, so the animation started
     * after it ends with points where they already are.
     */
    private void prepareDataAnimation() {
        for (Line line : data.getLines()) {
            for (PointValue value : line.getValues()) {
                value.setTarget(value.getX(), value.getY());
            }
        }
    }

    /**
     * 点击Line监听
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            // Shows the touched point's text form in a short toast; deselection does nothing.
            Toast.makeText(getActivity(), value + "", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {

        }

    }

    // 设置X轴月份
    public void setXMonths(List<ICTrendEntity.StatisticInspectRecordListBean> mlist) {
        // With no areas, no month labels are added and the X axis shows none.
        if (mlist == null || mlist.isEmpty()) {
            return;
        }
        // Labels come only from the first area's months. For example, months 10, 11, 12 give
        // labels "10", "11", "12" at x positions 0, 1, 2, which every other area's points share by
        // index.
        for (int i = 0; i < mlist.get(0).getInspectTimePerMonthList().size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(mlist.get(0).getInspectTimePerMonthList().get(i).getMonth() + ""));
        }
    }

    @Override
    public void onRefreshBegin(boolean isRefreshBegin) {
    }
}
