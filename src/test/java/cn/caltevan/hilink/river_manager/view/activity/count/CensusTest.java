package cn.caltevan.hilink.river_manager.view.activity.count;

import static cn.caltevan.hilink.river_manager.view.activity.count.CensusAnalysisTest.add;
import static cn.caltevan.hilink.river_manager.view.activity.count.CensusAnalysisTest.next;
import static cn.caltevan.hilink.river_manager.view.activity.count.CensusAnalysisTest.pickDate;
import static cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.StatisticsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;

import java.time.Duration;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import org.junit.Test;

/**
 * The older summary CensusActivity and its CountActivity pages. Nothing in the app opens
 * CensusActivity, so the tests open it after logging in as 省河长办管理员 (areas 长沙市, 岳阳市).
 */
public class CensusTest extends AppTest {

    static CensusActivity openCensus() {
        login("admin", "123456");
        return start(CensusActivity.class, null);
    }

    /** The columns the chart ends its animation on, per area: "长沙市 6, 岳阳市 2"; stacked values joined by "/". */
    static String columns(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ColumnChartData data = ((ColumnChartView) a.findViewById(R.id.chartColumn)).getColumnChartData();
        StringBuilder s = new StringBuilder();
        // A chart the screen has not filled yet has no axis.
        for (int i = 0; data.getAxisXBottom() != null && i < data.getColumns().size(); i++) {
            s.append(i > 0 ? ", " : "").append(data.getAxisXBottom().getValues().get(i).getLabelAsChars()).append(' ');
            Column c = data.getColumns().get(i);
            for (int j = 0; j < c.getValues().size(); j++) {
                SubcolumnValue v = c.getValues().get(j);
                s.append(j > 0 ? "/" : "").append((int) v.getValue());
            }
        }
        return s.toString();
    }

    static CountActivity openCount(int tile) {
        CensusActivity c = openCensus();
        c.findViewById(tile).performClick();
        return start(CountActivity.class, next(c));
    }

    /** Picks the range with tvStart and tvEnd; the end date tells the pages to reload. */
    static void range(CountActivity a, String from, String to) {
        a.findViewById(R.id.tvStart).performClick();
        pickDate(from);
        a.findViewById(R.id.tvEnd).performClick();
        pickDate(to);
    }

    // 湖南省: 9 rivers and reaches, 2 lakes, 1 reservoir; 8 patrols; 11 events, 4 closed (1, 3, 5,
    // 14); 7 complaints from 3 sources, 3 solved (1, 4, 6).
    @Test
    public void summaryTotals() {
        CensusActivity c = openCensus();
        waitFor(() -> text(c.getWindow().getDecorView(), R.id.tvRiverCount).contains("段"));
        assertEquals("河段总数:\n9段 湖泊总数:\n2个 水库总数:\n1个 巡河总数:\n8次 事件总数:\n11次 事件处理率:\n36.36% "
                        + "投诉总数:\n7件 投诉来源:\n3类 投诉处理率:\n42.86%",
                cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.StatisticsTest.line(c.findViewById(R.id.body)));
    }

    @Test
    public void riverCountsReloadOnAnEndDate() {
        CountActivity a = openCount(R.id.viewRiver);
        waitFor(() -> ((ColumnChartView) a.findViewById(R.id.chartColumn)).getColumnChartData().getColumns().size() == 2);
        assertEquals("长沙市 6, 岳阳市 2", columns(a));
        add("rivers", "RiverId", 90, "AreaCode", "430602000000", "Category", 1);
        range(a, "2018-01-01", "2018-12-31");
        waitFor(() -> columns(a).equals("长沙市 6, 岳阳市 3"));
        assertEquals("2018-01-01 2018-12-31", text(a.getWindow().getDecorView(), R.id.tvStart) + " " + text(a.getWindow().getDecorView(), R.id.tvEnd));
    }

    // 长沙市's river chiefs made all 8 patrols, 3 in May and June 2018; events: 长沙市 10, 岳阳市 1.
    @Test
    public void patrolAndEventCountsByDateRange() {
        CountActivity a = openCount(R.id.viewPatrol);
        waitFor(() -> columns(a).equals("长沙市 8, 岳阳市 0"));
        range(a, "2018-05-01", "2018-06-30");
        waitFor(() -> columns(a).equals("长沙市 3, 岳阳市 0"));
        ViewGroup segments = a.findViewById(R.id.segControl);
        segments.getChildAt(1).performClick();
        waitFor(() -> columns(a).equals("长沙市 3, 岳阳市 0"));
        range(a, "2018-01-01", "2018-12-31");
        waitFor(() -> columns(a).equals("长沙市 10, 岳阳市 1"));
    }

    // Untreated/handling/solved: 长沙市 complaints 1 and 4 solved, 2 and 5 in hand; 岳阳市 3
    // untreated, 7 in hand.
    @Test
    public void complaintStatesPerArea() {
        CountActivity a = openCount(R.id.viewLodge);
        waitFor(() -> columns(a).equals("长沙市 0/2/2, 岳阳市 1/1/0"));
        range(a, "2018-06-01", "2018-12-31");
        waitFor(() -> columns(a).equals("长沙市 0/1/1, 岳阳市 1/1/0"));
    }
}
