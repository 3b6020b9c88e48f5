/*
 * Fills a hellocharts pie chart from parallel lists of level names, percentages and colors, then
 * animates each slice to its share. fillChart builds equal slices labelled "name + value + %" and
 * stores valueList. prepareDataAnimation then uses that stored list to set each slice's target, so
 * it must run after valueList and data are assigned.
 */
package cn.caltevan.hilink.river_manager.utils.chart;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * @类名: PieChartManger
 */
public class PieChartManger {
    /**
     * 饼图
     */
    private PieChartView chartPie;
    private PieChartData data;
    /**
     * Kept from fillChart for prepareDataAnimation; the index must match the slice order.
     */
    private List<Float> valueList;

    /**
     * Display flags with no setters in this class, so they keep these values and the spacing
     * branch below does not run.
     */
    private boolean hasLabels = true;
    private boolean hasLabelsOutside = false;
    private boolean hasCenterCircle = false;
    private boolean isExploded = false;
    private boolean hasLabelForSelected = false;

    public PieChartManger(PieChartView chartPie) {
        this.chartPie = chartPie;
    }

    public void fillChart(List<String> leves, List<Float> valueList, List<Integer> colors) {
        // Returns with no change to the chart when either list is null; a null colors list is not
        // checked here.
        if (valueList == null || leves == null) {
            return;
        }
        this.valueList = valueList;
        List<SliceValue> values = new ArrayList<>();
        for (int i = 0; i < leves.size(); i++) {
            // Every slice starts at weight 1, so all slices are equal until the animation. For
            // example, the name "A" with 30.0 gets the label "A30.0%".
            SliceValue sliceValue = new SliceValue(1, colors.get(i));
            sliceValue.setLabel(leves.get(i) + String.valueOf(valueList.get(i)) + "%");
            values.add(sliceValue);
        }
        data = new PieChartData(values);
        data.setHasLabels(hasLabels);
        data.setHasLabelsOnlyForSelected(hasLabelForSelected);
        data.setHasLabelsOutside(hasLabelsOutside);
        data.setHasCenterCircle(hasCenterCircle);

        if (isExploded) {
            data.setSlicesSpacing(24);
        }
        chartPie.setPieChartData(data);
        chartPie.setCircleFillRatio(1.5f);//设置饼图的填充率
        prepareDataAnimation();
        chartPie.startDataAnimation();
    }

    private void prepareDataAnimation() {
        for (int i = 0; i < data.getValues().size(); i++) {
            SliceValue sliceValue = data.getValues().get(i);
            // The percentage becomes the final weight, so the slice sizes end in the ratio of the
            // values.
            sliceValue.setTarget(valueList.get(i));
        }
    }
}
