/*
 * Fills a hellocharts line chart and starts its data animation. The first fillChart builds one
 * smoothed line per integer list, through createLine, and labels the X axis from a list of names.
 * The second takes lines and X-axis values that the caller has already built. Both store the
 * result in data before prepareDataAnimation reads it. The animation targets are each point's own
 * position, so the animation ends where the points already are.
 */
package cn.caltevan.hilink.river_manager.utils.chart;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * @类名: LineChartManager
 */
public class LineChartManager {
    /**
     * 拆线统计page
     */
    private LineChartView chartLine;
    /**
     * The last data set on the view, read by prepareDataAnimation.
     */
    private LineChartData data;

    public LineChartManager(LineChartView chartLine) {
        this.chartLine = chartLine;
    }

    /**
     * names labels the X positions 0 to names.size()-1, and each inner values list becomes one
     * line whose points sit at those same positions.
     */
    public void fillChart(List<String> names, List<List<Integer>> values,
                          List<Integer> colors) {
        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < values.size(); i++) {
            // colors needs at least as many entries as values has lines, or get(i) throws.
            lines.add(createLine(values.get(i), colors.get(i)));
        }
        Axis axisY = new Axis().setHasLines(true);
        Axis axisX = new Axis();
        axisY.setName("指数");
        axisX.setName("名称");
        List<AxisValue> axisValuesX = new ArrayList<>();
        List<AxisValue> axisValuesY = new ArrayList<>();
        axisX.setValues(axisValuesX);
        axisX.setLineColor(Color.BLUE); // 设置坐标轴颜色
        axisY.setLineColor(Color.RED);
        axisX.setTextColor(Color.DKGRAY); // 设置坐标轴字体颜色
        axisY.setTextColor(Color.DKGRAY); // 设置坐标轴字体颜色
        axisX.setTextSize(12); // 设置字体大小
        axisX.setTypeface(Typeface.DEFAULT); // 设置字体
        axisX.setHasTiltedLabels(true); // 设置X轴字体是斜的显示还是直着显示(true:斜的,// false:直的)
        axisX.setHasLines(false); // 是否显示X轴网格线 (true:显示网格线, false:不显示)
        axisY.setHasLines(false);
        axisX.setHasSeparationLine(true); // 是否显示分割线,如果为false则X轴坐标文字下方没有分割线
        axisX.setInside(false); // x轴的显示位置,(true:在X轴的内侧,且字体会重叠,false: 字体显示在X轴的下面)
        // Label j is placed at x = j, which is the x that createLine gives to the j-th value of
        // each line.
        for (int j = 0; j < names.size(); j++) {
            axisValuesY.add(new AxisValue(j).setValue(j));//Y轴的位置
            axisValuesX.add(new AxisValue(j).setValue(j).setLabel(names.get(j)));//X轴点距离原点的位置
        }
        data = new LineChartData(lines);
        data.setAxisYLeft(axisY);
        data.setAxisXBottom(axisX);
        chartLine.setLineChartData(data);
        prepareDataAnimation();
        chartLine.startDataAnimation();
    }


    /**
     * The caller builds the lines and the X labels; this only sets up the axes and the view, and
     * then animates.
     */
    public void fillChart(String x, String y, List<AxisValue> mAxisXValues, List<Line> mPointValues,
                          List<Integer> colors) {
        Axis axisY = new Axis().setHasLines(true);
        Axis axisX = new Axis();
        axisY.setName(y);
        axisX.setName(x);
        List<AxisValue> axisValuesY = new ArrayList<>();
        axisX.setValues(mAxisXValues);
        axisX.setTextSize(12); // 设置字体大小
        axisX.setTypeface(Typeface.DEFAULT); // 设置字体
        axisX.setHasLines(false); // 是否显示X轴网格线 (true:显示网格线, false:不显示)
        axisY.setHasLines(false);
        axisX.setHasSeparationLine(true); // 是否显示分割线,如果为false则X轴坐标文字下方没有分割线
        axisX.setInside(false); // x轴的显示位置,(true:在X轴的内侧,且字体会重叠,false: 字体显示在X轴的下面)
        for (int j = 0; j < mPointValues.size(); j++) {
            axisValuesY.add(new AxisValue(j).setValue(j));
        }

        data = new LineChartData(mPointValues);
        data.setAxisYLeft(axisY);
        data.setAxisXBottom(axisX);
        chartLine.setLineChartData(data);
        prepareDataAnimation();
        chartLine.startDataAnimation();
    }

    /**
     * 根据给定参数创建一个拆线对象
     */

    private Line createLine(List<Integer> datas, int color) {
        // Points take their list index as x and the value as y; for example, [5, 8, 3] becomes
        // (0,5), (1,8) and (2,3).
        List<PointValue> values = new ArrayList<PointValue>();
        int size = 0;
        for (Integer value : datas) {
            values.add(new PointValue(size, value));
            size++;
        }
        Line line = new Line(values);
        line.setHasLabels(true);
        line.setColor(color);
        line.setCubic(true); // 曲线是否平滑，即是曲线还是折线
        line.setFilled(false); // 是否填充曲线的面积
        line.setShape(ValueShape.CIRCLE); // 折线图上每个数据点的形状 （这里是圆形）
        line.setStrokeWidth(2); // 线条的粗细
        line.setPointColor(ChartUtils.COLOR_RED); // 拆线上点的颜色
        line.setHasLines(true);//是否显示连接线。如果为false，则无连接线，只有圆点。
        line.setHasPoints(false); // 是否显示圆点 如果为false 则没有原点
        return line;
    }

    /**
     * Targets each point at its current x and y, so the animation leaves every point in place.
     */
    private void prepareDataAnimation() {
        for (Line line : data.getLines()) {
            for (PointValue value : line.getValues()) {
                value.setTarget(value.getX(), value.getY());
            }
        }

    }
}
