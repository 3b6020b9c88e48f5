/*
 * Fills a hellocharts column chart from nested float lists, one inner list per column. The X axis
 * is labelled by position. Each fillChart builds the axis labels, the columns and the two axes,
 * hands the data to the view, and then calls prepareDataAnimation and startDataAnimation. yValues
 * and data are shared between fillChart and prepareDataAnimation. So the outer values list must
 * line up, index for index, with the columns just built, and each inner list with its subcolumns.
 */
package cn.caltevan.hilink.river_manager.utils.chart;

import cn.caltevan.hilink.river_manager.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.ColumnChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * @类名: ColumnChartManager
 * @描述: 表格图
 */
public class ColumnChartManager {
    private ColumnChartView chartColumn;
    private ColumnChartData data;
    /**
     * Kept from the last fillChart so prepareDataAnimation can look up the target for column i,
     * subcolumn j.
     */
    private List<List<Float>> yValues;

    public ColumnChartManager(ColumnChartView chartColumn) {
        this.chartColumn = chartColumn;
    }

    /**
     * values[i] is column i, and its entries are stacked subcolumns. Columns sit at x positions 0
     * to names.size()-1, matching the axis labels. A column of one value takes a color per column
     * (the list repeats when it is shorter, so one color serves every column); stacked values take
     * one color each, in list order. A null colors list picks a color for every subcolumn.
     */
    public void fillChart(String x, String y, List<List<Float>> values,
                          List<String> names, List<Integer> colors) {
        // Stored before anything else because prepareDataAnimation reads it at the end of this
        // call.
        this.yValues = values;
        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        for (int i = 0; i < names.size(); i++) {
            axisValues.add(new AxisValue(i).setLabel(names.get(i)));
        }

        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values2;
        for (int i = 0; i < values.size(); ++i) {
            values2 = new ArrayList<SubcolumnValue>();
            for (int j = 0; j < values.get(i).size(); ++j) {
                // 初始高度，动画结束时变为实际值
                float f = Math.round(10);
                values2.add(new SubcolumnValue(f, colors == null ? ChartUtils
                        .pickColor() : colors.get(values.get(i).size() > 1 ? j : i % colors.size())));
            }
            Column column = new Column(values2);
            // Zero decimal digits, so a label such as 12.6 shows as a whole number.
            ColumnChartValueFormatter chartValueFormatter = new SimpleColumnChartValueFormatter(
                    0);
            column.setFormatter(chartValueFormatter);
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
        }

        data = new ColumnChartData(columns);

        Axis axisX = new Axis();
        axisX.setHasLines(true);
        axisX.setName(x);
        axisX.setTextColor(chartColumn.getContext().getResources().getColor(R.color.black4));
        axisX.setTextSize(10);
        axisX.setValues(axisValues);

        Axis axisY = new Axis().setHasLines(true);
        axisY.setName(y);
        axisY.setTextColor(chartColumn.getContext().getResources().getColor(R.color.black4));
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        // Subcolumns of one column are drawn on top of each other rather than side by side.
        data.setStacked(true);
        chartColumn.setColumnChartData(data);
        // The targets are set after the data is built and given to the view, and only then is the
        // animation started.
        prepareDataAnimation();
        chartColumn.startDataAnimation();
    }


    /**
     * Single-color variant: subcolumns start at their real values and the chart is not stacked, so
     * the animation target equals the starting height.
     */
    public void fillChart(String x, String y, List<List<Float>> values,
                          List<String> names, int color) {
        this.yValues = values;
        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        for (int i = 0; i < names.size(); i++) {
            axisValues.add(new AxisValue(i).setLabel(names.get(i)));
        }

        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values2;
        for (int i = 0; i < values.size(); ++i) {
            values2 = new ArrayList<SubcolumnValue>();
            for (int j = 0; j < values.get(i).size(); ++j) {
                // Real value from the start, unlike the colored variant, which starts at 10.
                float f = values.get(i).get(j);
                values2.add(new SubcolumnValue(f, color));
            }
            Column column = new Column(values2);
            ColumnChartValueFormatter chartValueFormatter = new SimpleColumnChartValueFormatter(
                    0);
            column.setFormatter(chartValueFormatter);
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
        }

        data = new ColumnChartData(columns);

        Axis axisX = new Axis();
        axisX.setHasLines(true);
        axisX.setName(x);
        axisX.setTextColor(chartColumn.getContext().getResources().getColor(R.color.black4));
        axisX.setValues(axisValues);

        Axis axisY = new Axis().setHasLines(true);
        axisY.setName(y);
        axisY.hasLines();
        axisY.setTextColor(chartColumn.getContext().getResources().getColor(R.color.black4));
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        chartColumn.setColumnChartData(data);
        prepareDataAnimation();
        chartColumn.startDataAnimation();
    }

    /**
     * Sets each subcolumn's animation target to the matching entry in yValues. If an inner list is
     * shorter than its column, this throws IndexOutOfBoundsException.
     */
    private void prepareDataAnimation() {
        for (int i = 0; i < data.getColumns().size(); i++) {
            Column column = data.getColumns().get(i);
            for (int j = 0; j < column.getValues().size(); j++) {
                SubcolumnValue sv = column.getValues().get(j);
                // Multiplying by 100 and dividing by 100 gives the value back; for example, 37.0
                // stays 37.0.
                float a = 100 * yValues.get(i).get(j) / 100;
                sv.setTarget(a);
            }
        }
    }
}
