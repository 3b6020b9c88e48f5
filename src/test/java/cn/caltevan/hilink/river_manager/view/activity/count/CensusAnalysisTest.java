/*
 * Checks the statistics pages behind WorkFragment's 统计分析 tile. Each test first seeds rows into
 * StubServer's store with add(). openPage then logs in, taps the tile and a menu tile, and starts
 * CensusAnalysisInfoActivity; tab() switches page and fragment() finds the tab's fragment. rows(),
 * header(), box(), lines() and slices() turn list rows, area check boxes and the line and pie
 * charts into strings or counts to assert on, and pickDate drives the date dialog. Every date is
 * built from TODAY, so the month and week figures hold whenever the suite runs.
 */
package cn.caltevan.hilink.river_manager.view.activity.count;

import static cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.StatisticsTest.fragment;
import static cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.StatisticsTest.line;
import static cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.StatisticsTest.tab;
import static cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.StatisticsTest.tapRow;
import static cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.StatisticsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.fragment.count.censusevent.ECOverviewFargment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censusevent.ECTrendFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censusevent.ECTypeEventNewFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censusinspectriver.ICRankingRivreOwnerFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censusinspectriver.ICTrendFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censuslodge.LCOverviewFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censuslodge.LCSourceLodgeFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censuslodge.LCTrendFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censusriverowner.ROCOverviewFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censususageinfo.UISubordibateROFargment;
import cn.caltevan.hilink.river_manager.view.fragment.count.censususageinfo.UIUsageRateFragment;
import cn.caltevan.hilink.river_manager.view.fragment.home.online.WorkFragment;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * WorkFragment's 统计分析 tile: CensusAnalysisActivity's six pages, seen by 省河长办管理员 (湖南省,
 * areas 长沙市 and 岳阳市). The figures of this month and the last 12 come from rows each test adds.
 */
public class CensusAnalysisTest extends AppTest {

    /**
     * Read once when the class loads, and every date a test adds or expects is built from this
     * value.
     */
    static final LocalDate TODAY = LocalDate.now();

    /**
     * Logs in, taps WorkFragment's 统计分析 tile, then the menu's tile. No screen shows WorkFragment
     * (OnLineFragment, which holds it, is opened by nothing), so it is hosted in a plain activity.
     */
    static CensusAnalysisInfoActivity openPage(String user, int tile) {
        login(user, "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment work = new WorkFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, work).commitNow();
        // Passing the grid and R.id.item to tapRow clicks the item view of the row labelled 統计分析
        // in the tile grid.
        tapRow((AdapterView<?>) work.getView(), "统计分析", R.id.item);
        CensusAnalysisActivity menu = start(CensusAnalysisActivity.class, next(host));
        menu.findViewById(tile).performClick();
        // The menu tile id picks which page the info screen opens; the tests pass viewInspect,
        // viewEvent, viewLodge, viewRiver, viewRiverowner or census_use_info_vg.
        return start(CensusAnalysisInfoActivity.class, next(menu));
    }

    static Intent next(Activity a) {
        // Returns the next intent the activity started and removes it from the shadow's queue, so
        // a second call does not return it again; null if there is none.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Adds a row to the stand-in's table: name, value, name, value... */
    static void add(String table, Object... kv) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            // Each value goes through Gson's toJsonTree, so ints, booleans, strings and int arrays
            // become JSON numbers, booleans, strings and arrays. kv must alternate name and value
            // and have even length, or kv[i + 1] throws; a name that is not a String fails the
            // cast.
            row.add((String) kv[i], new com.google.gson.Gson().toJsonTree(kv[i + 1]));
        }
        StubServer.store().add(table, row);
    }

    static String at(LocalDate day) {
        // LocalDate prints as yyyy-MM-dd, so this is one minute past midnight of that day.
        return day + " 00:01";
    }

    static String month(LocalDate day) {
        // The month is not zero-padded, so month 3 gives year-3, not year-03; the trend rows are
        // expected in this form.
        return day.getYear() + "-" + day.getMonthValue();
    }

    /** The rows a list shows under its header views. */
    static List<String> rows(View fragmentView, int listId) {
        ListView l = fragmentView.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // Starting at the header count skips header views. line() flattens each row view into one
        // string, such as "长沙市 1 1 100.0%"; the first data row is the column heading, for example
        // "地区 次数 已处理 处理率".
        for (int i = l.getHeaderViewsCount(); i < l.getAdapter().getCount(); i++) {
            rows.add(line(l.getAdapter().getView(i, null, l)));
        }
        return rows;
    }

    static View header(View fragmentView, int listId) {
        ListView l = fragmentView.findViewById(listId);
        // For a header position, a ListView with headers hands back the header view itself. Clicks
        // and reads on it therefore act on the live screen, where the charts, check boxes and date
        // fields sit.
        return l.getAdapter().getView(0, null, l);
    }

    static CheckBox box(View header, int flowId, String area) {
        ViewGroup flow = header.findViewById(flowId);
        // Matches a box by its exact label and returns the first match; if no child of the flow
        // has that text, it throws AssertionError.
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (((CheckBox) flow.getChildAt(i)).getText().toString().equals(area)) {
                return (CheckBox) flow.getChildAt(i);
            }
        }
        throw new AssertionError("no box " + area);
    }

    static int lines(View header, int chartId) {
        // One line per ticked area, as the trend tests assert: 1 with one area ticked and 2 with
        // two.
        return ((LineChartView) header.findViewById(chartId)).getLineChartData().getLines().size();
    }

    static String slices(View header, int chartId) {
        StringBuilder s = new StringBuilder();
        for (SliceValue v : ((PieChartView) header.findViewById(chartId)).getPieChartData().getValues()) {
            // Slice labels are joined by single spaces. Two slices, for example, give "漂浮物75.0%
            // 污水偷排25.0%".
            s.append(s.length() > 0 ? " " : "").append(v.getLabelAsChars());
        }
        return s.toString();
    }

    /** Sets the open date picker to day (yyyy-MM-dd) and confirms. */
    static void pickDate(String day) {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup columns = d.findViewById(R.id.timepicker);
        String[] ymd = day.split("-");
        // The timepicker's first three children are set as year, month and day from the split
        // string; then btnSubmit confirms the choice.
        for (int i = 0; i < 3; i++) {
            ((NumberPicker) columns.getChildAt(i)).setValue(Integer.parseInt(ymd[i]));
        }
        d.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void patrolTrendDrawsALinePerTickedArea() {
        // Users 42 and 4 are counted under 长沙市 and 岳阳市, as the asserts show: 长沙市 has 2 patrols
        // this month and 岳阳市 1 last month.
        add("patrols", "InspectRiverId", 90, "InspectUserId", 42, "InspectStartTime", at(TODAY));
        add("patrols", "InspectRiverId", 91, "InspectUserId", 42, "InspectStartTime", at(TODAY));
        add("patrols", "InspectRiverId", 92, "InspectUserId", 4, "InspectStartTime", at(TODAY.minusMonths(1)));
        CensusAnalysisInfoActivity a = openPage("admin", R.id.viewInspect);
        tab(a, 1);
        View v = fragment(a, ICTrendFragment.class).getView();
        // There are 13 rows for one ticked area: the heading row plus 12 months, with this month
        // last at index 12.
        waitFor(() -> rows(v, R.id.myListView).size() == 13);
        View h = header(v, R.id.myListView);
        assertEquals(1, lines(h, R.id.mLineChartView));
        assertEquals("长沙市 " + month(TODAY) + " 2", rows(v, R.id.myListView).get(12));
        // Ticking 岳阳市 adds a second line and that area's months to the list.
        box(h, R.id.mFlowLayout, "岳阳市").performClick();
        assertEquals(2, lines(h, R.id.mLineChartView));
        assertTrue(rows(v, R.id.myListView).contains("岳阳市 " + month(TODAY.minusMonths(1)) + " 1"));
        box(h, R.id.mFlowLayout, "长沙市").performClick();
        assertEquals(1, lines(h, R.id.mLineChartView));
        // With 长沙市 unticked, only 岳阳市 is left: 13 rows minus the heading leave its 12 months.
        assertEquals(12, rows(v, R.id.myListView).size() - 1);
    }

    @Test
    public void eventOverviewByDateRangeWithItsChecks() {
        add("events", "InspectEventId", 90, "InspectUserId", 42, "AreaCode", "430104000000", "InspectReportTime", at(TODAY), "IsProcessed", true);
        // Event 90 (430104000000) is the only one with IsProcessed, and it counts under 长沙市 as 1
        // event, 1 processed.
        add("events", "InspectEventId", 91, "InspectUserId", 4, "AreaCode", "430602000000", "InspectReportTime", at(TODAY));
        // A week ago is last week, and in this month from the 8th on.
        add("events", "InspectEventId", 92, "InspectUserId", 4, "AreaCode", "430602000000", "InspectReportTime", at(TODAY.minusDays(7)));
        CensusAnalysisInfoActivity a = openPage("admin", R.id.viewEvent);
        View v = fragment(a, ECOverviewFargment.class).getView();
        waitFor(() -> rows(v, R.id.myListView_ECOv).size() == 3);
        View h = header(v, R.id.myListView_ECOv);
        // Today has 2 events against 0 on the day before, and this week has 2 against 1 last week;
        // both rises show as +100%. The total is 3 only after the 7th, when event 92 falls inside
        // this month; earlier it is 2.
        assertEquals((TODAY.getDayOfMonth() > 7 ? 3 : 2) + " 2 0 +100% 2 1 +100%", text(h, R.id.counttotal_event) + " "
                + text(h, R.id.currentday_tv) + " " + text(h, R.id.lastday_tv) + " " + text(h, R.id.dayprc_tv) + " "
                + text(h, R.id.currentweek_tv) + " " + text(h, R.id.lastweek_tv) + " " + text(h, R.id.weekprc_tv));
        assertEquals("长沙市 1 1 100.0%", rows(v, R.id.myListView_ECOv).get(1));
        // line() of the flow layout reads the area labels numbered in their order.
        assertEquals("1.长沙市 2.岳阳市", line(h.findViewById(R.id.mFlowLayout)));
        // An end date in the future, or before the start, is refused.
        h.findViewById(R.id.tvEnd).performClick();
        // January 1 of next year is later than today, so it is refused with a toast and no reload.
        pickDate((TODAY.getYear() + 1) + "-01-01");
        assertEquals("不能大于当前时间", ShadowToast.getTextOfLatestToast());
        h.findViewById(R.id.tvStart).performClick();
        pickDate("2018-11-01");
        h.findViewById(R.id.tvEnd).performClick();
        pickDate("2018-10-01");
        // The start is set to 2018-11-01 and the end is then picked earlier than it, so that end
        // is refused too.
        assertEquals("结束时间大于起始时间", ShadowToast.getTextOfLatestToast());
        // November 2018: 长沙市 events 5 (closed), 11, 12, 13, 14 (closed), 15; 岳阳市 16.
        h.findViewById(R.id.tvEnd).performClick();
        pickDate("2018-11-30");
        // The valid end date triggers the reload. 长沙市 has six November events with two closed, and
        // 2 / 6 gives 33.33%.
        waitFor(() -> rows(v, R.id.myListView_ECOv).get(1).equals("长沙市 6 2 33.33%"));
        assertEquals("岳阳市 1 0 0.0% 2018-11-01 2018-11-30", rows(v, R.id.myListView_ECOv).get(2) + " "
                + text(h, R.id.tvStart) + " " + text(h, R.id.tvEnd));
    }

    @Test
    public void eventTrendDrawsALinePerTickedArea() {
        add("events", "InspectEventId", 90, "InspectUserId", 42, "AreaCode", "430104000000", "InspectReportTime", at(TODAY), "IsProcessed", true);
        add("events", "InspectEventId", 91, "InspectUserId", 4, "AreaCode", "430602000000", "InspectReportTime", at(TODAY.minusMonths(1)));
        CensusAnalysisInfoActivity a = openPage("admin", R.id.viewEvent);
        tab(a, 1);
        View v = fragment(a, ECTrendFragment.class).getView();
        waitFor(() -> rows(v, R.id.myListView_EC_Trend).size() == 13);
        View h = header(v, R.id.myListView_EC_Trend);
        // Trend rows add a processed rate: 长沙市's one closed event this month reads "1 100.0%".
        assertEquals("长沙市 " + month(TODAY) + " 1 100.0%", rows(v, R.id.myListView_EC_Trend).get(12));
        box(h, R.id.mFlowLayout_ec_trend, "岳阳市").performClick();
        assertEquals(2, lines(h, R.id.mLineChartView_ec_trend));
        // 岳阳市's event of last month has no IsProcessed, so its rate is 0.0%.
        assertTrue(rows(v, R.id.myListView_EC_Trend).contains("岳阳市 " + month(TODAY.minusMonths(1)) + " 1 0.0%"));
    }

    @Test
    public void eventTypesOfOneAreaInAPeriod() {
        // Each type in an event's list is counted. 长沙市 (430104000000 and 430102000000) has type 1
        // three times and type 2 once, giving 75.0% and 25.0%; the asserts name 1 漂浮物, 2 污水偷排 and
        // 4 非法捕捞.
        add("events", "InspectEventId", 90, "InspectUserId", 42, "AreaCode", "430104000000", "InspectReportTime", at(TODAY), "ProblemTypeList", new int[] {1, 2});
        add("events", "InspectEventId", 91, "InspectUserId", 43, "AreaCode", "430102000000", "InspectReportTime", at(TODAY), "ProblemTypeList", new int[] {1});
        add("events", "InspectEventId", 94, "InspectUserId", 43, "AreaCode", "430102000000", "InspectReportTime", at(TODAY), "ProblemTypeList", new int[] {1});
        add("events", "InspectEventId", 92, "InspectUserId", 4, "AreaCode", "430602000000", "InspectReportTime", at(TODAY), "ProblemTypeList", new int[] {4});
        CensusAnalysisInfoActivity a = openPage("admin", R.id.viewEvent);
        tab(a, 2);
        View v = fragment(a, ECTypeEventNewFragment.class).getView();
        // Three rows: the heading plus 长沙市's two types.
        waitFor(() -> rows(v, R.id.myListView).size() == 3);
        View h = header(v, R.id.myListView);
        assertEquals("漂浮物75.0% 污水偷排25.0%", slices(h, R.id.mPieChartView_ec_type));
        assertEquals("长沙市 漂浮物 3 75.0%", rows(v, R.id.myListView).get(1));
        // 本周 starts on Monday and reloads: one more 污水偷排 today, and last Sunday's 漂浮物 left out.
        add("events", "InspectEventId", 93, "InspectUserId", 42, "AreaCode", "430104000000", "InspectReportTime", at(TODAY), "ProblemTypeList", new int[] {2});
        add("events", "InspectEventId", 95, "InspectUserId", 42, "AreaCode", "430104000000", "ProblemTypeList", new int[] {1},
                "InspectReportTime", at(TODAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusDays(1)));
        // After 本周, event 95 falls before this week's Monday and is left out, while event 93 adds
        // a second 污水偷排. 漂浮物 is then 3 of 5, which is 60.0%.
        h.findViewById(R.id.thisweek).performClick();
        waitFor(() -> rows(v, R.id.myListView).get(1).equals("长沙市 漂浮物 3 60.0%"));
        assertEquals(TODAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toString(), text(h, R.id.tvStartDate));
        // Ticking 岳阳市 leaves the pie and the list on that area alone, with its single type-4 event
        // at 100.0%.
        box(h, R.id.mFlowLayout_ec_type, "岳阳市").performClick();
        assertEquals("非法捕捞100.0%", slices(h, R.id.mPieChartView_ec_type));
        assertEquals("[地区 类型 次数 占比, 岳阳市 非法捕捞 1 100.0%]", rows(v, R.id.myListView).toString());
    }

    @Test
    public void complaintOverviewByDateRange() {
        // ProcessingStatus 2 counts as handled and 0 does not: 长沙市 has 1 of 1 and 岳阳市 0 of 1.
        add("complaints", "PublicComplaintId", 90, "AreaCode", "430102000000", "CreateTime", at(TODAY), "ProcessingStatus", 2);
        add("complaints", "PublicComplaintId", 91, "AreaCode", "430602000000", "CreateTime", at(TODAY), "ProcessingStatus", 0);
        CensusAnalysisInfoActivity a = openPage("admin", R.id.viewLodge);
        View v = fragment(a, LCOverviewFragment.class).getView();
        waitFor(() -> rows(v, R.id.myListView).size() == 3);
        View h = header(v, R.id.myListView);
        assertEquals("2 2", text(h, R.id.counttotal_lodge) + " " + text(h, R.id.currentday_tv));
        assertEquals("[地区 次数 已处理 处理率, 长沙市 1 1 100.0%, 岳阳市 1 0 0.0%]", rows(v, R.id.myListView).toString());
        // An end date before the shown start is refused, also before a start date is picked.
        String end = text(h, R.id.tvEnd);
        h.findViewById(R.id.tvEnd).performClick();
        // The day before the shown start is picked as the end. It is refused and tvEnd keeps its
        // earlier text.
        pickDate(LocalDate.parse(text(h, R.id.tvStart)).minusDays(1).toString());
        assertEquals("结束时间大于起始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(end, text(h, R.id.tvEnd));
        // March to December 2018: 长沙市 complaints 1 (solved), 2, 4 (solved), 5; 岳阳市 3, 7.
        h.findViewById(R.id.tvStart).performClick();
        pickDate("2018-03-01");
        h.findViewById(R.id.tvEnd).performClick();
        pickDate("2018-12-31");
        // 长沙市 has 4 complaints with 2 solved, so the rate is 50.0%.
        waitFor(() -> rows(v, R.id.myListView).get(1).equals("长沙市 4 2 50.0%"));
        assertEquals("岳阳市 2 0 0.0%", rows(v, R.id.myListView).get(2));
    }

    @Test
    public void complaintTrendDrawsALinePerTickedArea() {
        add("complaints", "PublicComplaintId", 90, "AreaCode", "430102000000", "CreateTime", at(TODAY), "ProcessingStatus", 2);
        // Status 1 is not counted as handled: 岳阳市's complaint from two months back shows 0.0%.
        add("complaints", "PublicComplaintId", 91, "AreaCode", "430602000000", "CreateTime", at(TODAY.minusMonths(2)), "ProcessingStatus", 1);
        CensusAnalysisInfoActivity a = openPage("admin", R.id.viewLodge);
        tab(a, 1);
        View v = fragment(a, LCTrendFragment.class).getView();
        waitFor(() -> rows(v, R.id.myListView).size() == 13);
        View h = header(v, R.id.myListView);
        assertEquals("长沙市 " + month(TODAY) + " 1 100.0%", rows(v, R.id.myListView).get(12));
        box(h, R.id.mFlowLayout_lc_trend, "岳阳市").performClick();
        assertEquals(2, lines(h, R.id.mLineChartView_lc_trend));
        assertTrue(rows(v, R.id.myListView).contains("岳阳市 " + month(TODAY.minusMonths(2)) + " 1 0.0%"));
    }

    @Test
    public void complaintSourcesOfOneArea() {
        // CompalintType is the source. 长沙市 (430102000000 and 430104000000) has 手机app 3 of 4,
        // 75.0%, and 岳阳市 has 微信 2 of 3, 66.67%.
        add("complaints", "PublicComplaintId", 90, "AreaCode", "430102000000", "CreateTime", at(TODAY), "CompalintType", "手机app");
        add("complaints", "PublicComplaintId", 91, "AreaCode", "430104000000", "CreateTime", at(TODAY), "CompalintType", "手机app");
        add("complaints", "PublicComplaintId", 92, "AreaCode", "430104000000", "CreateTime", at(TODAY), "CompalintType", "电话");
        add("complaints", "PublicComplaintId", 94, "AreaCode", "430104000000", "CreateTime", at(TODAY), "CompalintType", "手机app");
        add("complaints", "PublicComplaintId", 93, "AreaCode", "430602000000", "CreateTime", at(TODAY), "CompalintType", "微信");
        add("complaints", "PublicComplaintId", 95, "AreaCode", "430602000000", "CreateTime", at(TODAY), "CompalintType", "微信");
        add("complaints", "PublicComplaintId", 96, "AreaCode", "430602000000", "CreateTime", at(TODAY), "CompalintType", "电话");
        CensusAnalysisInfoActivity a = openPage("admin", R.id.viewLodge);
        tab(a, 2);
        View v = fragment(a, LCSourceLodgeFragment.class).getView();
        waitFor(() -> rows(v, R.id.myListView).size() == 3);
        View h = header(v, R.id.myListView);
        assertEquals("手机app75.0% 电话25.0%", slices(h, R.id.mPieChartView_ec_type));
        assertEquals("长沙市 手机app 3 75.0%", rows(v, R.id.myListView).get(1));
        box(h, R.id.mFlowLayout_ec_type, "岳阳市").performClick();
        assertEquals("微信66.67% 电话33.33%", slices(h, R.id.mPieChartView_ec_type));
        assertEquals("岳阳市 微信 2 66.67%", rows(v, R.id.myListView).get(1));
    }

    @Test
    public void riverPageShowsItsThreeStaticPages() {
        CensusAnalysisInfoActivity a = openPage("admin", R.id.viewRiver);
        TabLayout tabs = a.findViewById(R.id.mTablayout);
        // The third tab has no text, so getText() is null and the string reads "null".
        assertEquals("3 概览 流域 null", tabs.getTabCount() + " " + tabs.getTabAt(0).getText() + " "
                + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        // Idling the main looper lets the work queued by the tab selection run before visibility
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(fragment(a, ICRankingRivreOwnerFragment.class).isVisible());
    }

    @Test
    public void riverChiefPageShowsItsOverview() {
        CensusAnalysisInfoActivity a = openPage("admin", R.id.viewRiverowner);
        TabLayout tabs = a.findViewById(R.id.mTablayout);
        assertEquals("1 概览", tabs.getTabCount() + " " + tabs.getTabAt(0).getText());
        assertTrue(fragment(a, ROCOverviewFragment.class).isVisible());
    }

    // The river chiefs below 湖南省: 张三, 钱七 and 孙八 in 长沙市, none in 岳阳市.
    @Test
    public void usageRateOfTheLastYear() {
        // 钱七 logged in today and 孙八 40 days ago, both within the past year. That makes 2 of 3
        // river chiefs used, 66.67%, and this week's 1 login against 0 last week shows +100%.
        StubServer.store().find("users", "UserId", "qianqi").addProperty("LastLoginTime", at(TODAY));
        StubServer.store().find("users", "UserId", "sunba").addProperty("LastLoginTime", at(TODAY.minusDays(40)));
        CensusAnalysisInfoActivity a = openPage("admin", R.id.census_use_info_vg);
        View v = fragment(a, UIUsageRateFragment.class).getView();
        waitFor(() -> rows(v, R.id.myListView).size() == 3);
        View h = header(v, R.id.myListView);
        // The period runs from exactly one year before today to today, joined by a full-width
        // tilde.
        assertEquals(TODAY.minusYears(1) + "～" + TODAY, text(h, R.id.dataTv));
        assertEquals("66.67% 3 2 1 0 +100%", text(h, R.id.totalUsageRate) + " " + text(h, R.id.subordibateRiverOwner) + " "
                + text(h, R.id.usedTotal) + " " + text(h, R.id.currentweek_tv) + " " + text(h, R.id.lastweek_tv) + " "
                + text(h, R.id.weekprc_tv));
        assertEquals("[地区 总人数 已使用 使用率, 长沙市 3 2 66.67%, 岳阳市 0 0 0.0%]", rows(v, R.id.myListView).toString());
    }

    @Test
    public void subordinateRiverChiefsOfOneArea() {
        // Logging in as 钱七 before openPage logs in as admin gives 钱七 one login, which the list
        // shows as 是 1.
        login("qianqi", "123456");
        CensusAnalysisInfoActivity a = openPage("admin", R.id.census_use_info_vg);
        tab(a, 1);
        View v = fragment(a, UISubordibateROFargment.class).getView();
        waitFor(() -> rows(v, R.id.myListView).size() == 4);
        assertEquals("[地区 姓名 是否使用 次数, 长沙市 张三 否 0, 长沙市 钱七 是 1, 长沙市 孙八 否 0]", rows(v, R.id.myListView).toString());
        box(header(v, R.id.myListView), R.id.mFlowLayout, "岳阳市").performClick();
        // Only the heading row is left once 岳阳市 is ticked.
        assertEquals("[地区 姓名 是否使用 次数]", rows(v, R.id.myListView).toString());
    }
}
