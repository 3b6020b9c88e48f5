package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.EventProcessingActivity;
import cn.caltevan.hilink.river_manager.view.activity.record.RecordActivity;
import cn.caltevan.hilink.river_manager.view.fragment.count.InspectRiverCensusActivity;
import cn.caltevan.hilink.river_manager.view.fragment.main.function.FunctionFragment;
import cn.ixlevia.code.library.base.BaseApplication;

import com.google.gson.JsonObject;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The home screen's 统计分析 tile (FunctionFragment): patrol and problem statistics of 张三
 * (长沙市, areas 芙蓉区 and 岳麓区), counted by the stand-in from its seeded 2018 rows.
 */
public class StatisticsTest extends AppTest {

    /** Logs in and taps the home screen's 统计分析 tile. */
    static InspectRiverCensusActivity openStats(String user) {
        MainActivity main = start(MainActivity.class, login(user, "123456"));
        // The grid is the fragment's view; the <fragment> tag gives it the tag's id.
        tapRow((AdapterView<?>) fragment(main, FunctionFragment.class).getView(), "统计分析", R.id.item);
        return start(InspectRiverCensusActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** The screen's fragment of the given class, also inside other fragments. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        return find(a.getSupportFragmentManager().getFragments(), c);
    }

    private static <T extends Fragment> T find(List<Fragment> list, Class<T> c) {
        for (Fragment f : list) {
            T t = c.isInstance(f) ? c.cast(f) : f.isAdded() ? find(f.getChildFragmentManager().getFragments(), c) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The row of a list or grid that shows text. */
    public static View row(AdapterView<?> list, String text) {
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (line(list.getChildAt(i)).matches("(.* )?" + text + "( .*)?")) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the clickable view (id) of the row that shows text. */
    public static void tapRow(AdapterView<?> list, String text, int id) {
        row(list, text).findViewById(id).performClick();
    }

    /** The texts a view shows, in layout order, joined by spaces. */
    public static String line(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = line(((ViewGroup) v).getChildAt(i));
            s.append(s.length() > 0 && !t.isEmpty() ? " " : "").append(t);
        }
        return s.toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps view id, then picks the choice at index in the dialog it opens. */
    public static void pick(View root, int id, int index) {
        root.findViewById(id).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    public static void tab(Activity a, int index) {
        ((TabLayout) a.findViewById(R.id.mTablayout)).getTabAt(index).select();
    }

    static Intent next(Activity a, Class<?> expected) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The patrol statistics of Q4 2018, opened and shown. */
    static View quarter4(InspectRiverCensusActivity a) {
        View v = fragment(a, RiverStatisticsFragment.class).getView();
        v.findViewById(R.id.four_quarter).performClick();
        waitFor(() -> text(v, R.id.hend).equals("2018年第四季度市州河长巡河统计") && text(v, R.id.tv_circle).equals("1/6"));
        // The opening queries and the tap's both end the refresh when they are answered: wait for
        // all four, so that none ends a refresh the test starts.
        waitFor(() -> calls(BaseApplication.Instance().getClient()) + calls(BaseApplication.Instance().getOkHttpClient()) == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        return v;
    }

    private static int calls(OkHttpClient client) {
        return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    // Q4 2018: the 2 river chiefs below 长沙市 (钱七 岳麓区, 孙八 芙蓉区) owe a patrol a month, so 6
    // are due; 钱七's patrol 6 (4.5 km) is done. 张三's own patrol 7 is 长沙市's, no area's below.
    @Test
    public void patrolStatisticsByQuarterYearAndMonth() {
        View v = quarter4(openStats("zhangsan"));
        assertEquals("完成率16.67%", text(v, R.id.accomplish));
        assertEquals("岳麓区 1 4.5 3 33.33%", line(row(v.findViewById(R.id.listview), "岳麓区")));
        // 2017年 Q4: 孙八's patrol 8 (2017-12-05) in 芙蓉区.
        pick(v, R.id.tv_select_year, 0);
        waitFor(() -> line(row(v.findViewById(R.id.listview), "芙蓉区")).equals("芙蓉区 1 3.0 3 33.33%"));
        assertEquals("2017年第四季度市州河长巡河统计", text(v, R.id.hend));
        // 12月 of 2017: 2 due, 1 done.
        pick(v, R.id.getRiver, 11);
        waitFor(() -> text(v, R.id.tv_circle).equals("1/2"));
        assertEquals("2017年12月市州河长巡河统计", text(v, R.id.hend));
        assertEquals("完成率50%", text(v, R.id.accomplish));
    }

    @Test
    public void aFailedReloadSaysSoAndKeepsTheFigures() {
        View v = quarter4(openStats("zhangsan"));
        StubServer.store().table("users").removeIf(u -> u.get("UserId").getAsString().equals("zhangsan"));
        ((SmoothRefreshLayout) v.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> "数据请求异常，请刷新！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1/6 完成率16.67%", text(v, R.id.tv_circle) + " " + text(v, R.id.accomplish));
    }

    // The chiefs of 长沙市 by patrols in Q4 2018: 张三 (7) and 钱七 (6) one each, 孙八 none.
    @Test
    public void rankingCellOpensTheLeaderboardWhoseRowsOpenPatrolRecords() {
        InspectRiverCensusActivity a = openStats("zhangsan");
        View v = quarter4(a);
        AdapterView<?> grid = v.findViewById(R.id.gvMenu);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);
        tapRow(grid, "巡河次数最多", R.id.line_rak);
        RankingDetailsActivity r = start(RankingDetailsActivity.class, next(a, RankingDetailsActivity.class));
        assertEquals("2018年第四季度市州河长巡河次数统计", text(r.getWindow().getDecorView(), R.id.tv_title));
        AdapterView<?> list = r.findViewById(R.id.lvList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("张三 张三 长沙市 1次", line(row(list, "张三")));
        assertEquals("孙八 孙八 芙蓉区 0次", line(row(list, "孙八")));
        // A refresh shows what was added since: 孙八 patrols on 2018-12-01.
        JsonObject p = new JsonObject();
        p.addProperty("InspectRiverId", 99);
        p.addProperty("InspectUserId", 43);
        p.addProperty("InspectStartTime", "2018-12-01 09:00");
        StubServer.store().add("patrols", p);
        ((SmoothRefreshLayout) r.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> line(row(list, "孙八")).equals("孙八 孙八 芙蓉区 1次"));
        tapRow(list, "钱七", R.id.clickCruise);
        assertEquals(42, next(r, RecordActivity.class).getIntExtra("sys_id", 0));
    }

    @Test
    public void areaRowOpensItsRiverChiefsWhoseRowsOpenPatrolRecords() {
        InspectRiverCensusActivity a = openStats("zhangsan");
        View v = quarter4(a);
        tapRow(v.findViewById(R.id.listview), "岳麓区", R.id.lineClick);
        RiverOwnerInspectRiverActivity r = start(RiverOwnerInspectRiverActivity.class, next(a, RiverOwnerInspectRiverActivity.class));
        assertEquals("2018年第四季度岳麓区河长巡河统计", text(r.getWindow().getDecorView(), R.id.tv_title));
        AdapterView<?> list = r.findViewById(R.id.lvList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("钱七 钱七 总河长 1次", line(row(list, "钱七")));
        tapRow(list, "钱七", R.id.relClick);
        assertEquals(42, next(r, RecordActivity.class).getIntExtra("sys_id", 0));
    }

    // 2018 in 长沙市: 芙蓉区 has events 3 (closed), 4, 5 (closed) and 11; 岳麓区 1 (closed), 2, 12,
    // 13, 14 (closed) and 15.
    @Test
    public void problemStatisticsByYearAndMonth() {
        InspectRiverCensusActivity a = openStats("zhangsan");
        tab(a, 1);
        View v = fragment(a, IssueRvierFragment.class).getView();
        waitFor(() -> text(v, R.id.tv_circle).equals("4/10"));
        assertEquals("2018年全年区县河湖问题处理统计 结案率40.0%", text(v, R.id.hend) + " " + text(v, R.id.accomplish));
        assertEquals("芙蓉区 4 2 50.0%", line(row(v.findViewById(R.id.listview), "芙蓉区")));
        assertEquals("3/4 漂浮物", line(row(v.findViewById(R.id.gvMenu), "漂浮物")));
        // 11月: 芙蓉区 5 (closed) and 11, 岳麓区 12 to 15 (14 closed).
        pick(v, R.id.month, 11);
        waitFor(() -> text(v, R.id.tv_circle).equals("2/6"));
        assertEquals("2018年11月区县河湖问题处理统计 结案率33.33%", text(v, R.id.hend) + " " + text(v, R.id.accomplish));
        assertEquals("岳麓区 4 1 25.0%", line(row(v.findViewById(R.id.listview), "岳麓区")));
        // 2017年 11月: one closed event reported in 芙蓉区.
        JsonObject e = new JsonObject();
        e.addProperty("InspectEventId", 90);
        e.addProperty("InspectUserId", 43);
        e.addProperty("AreaCode", "430102000000");
        e.addProperty("InspectReportTime", "2017-11-15 09:00");
        e.addProperty("IsProcessed", true);
        StubServer.store().add("events", e);
        pick(v, R.id.tv_select_year, 0);
        waitFor(() -> text(v, R.id.tv_circle).equals("1/1"));
        assertEquals("2017年11月区县河湖问题处理统计", text(v, R.id.hend));
    }

    @Test
    public void problemAreaAndTypeOpenTheirEventsWhoseRowsOpenTheHandling() {
        InspectRiverCensusActivity a = openStats("zhangsan");
        tab(a, 1);
        View v = fragment(a, IssueRvierFragment.class).getView();
        waitFor(() -> text(v, R.id.tv_circle).equals("4/10"));
        // 岳麓区's 6 events of 2018, newest first: 15 (李四, to handle by 李四) first.
        tapRow(v.findViewById(R.id.listview), "岳麓区", R.id.lineClick);
        StatisticsProblemActivity p = start(StatisticsProblemActivity.class, next(a, StatisticsProblemActivity.class));
        AdapterView<?> list = p.findViewById(R.id.lvList);
        waitFor(() -> list.getAdapter().getCount() == 6);
        shadowOf(list).populateItems();
        assertEquals("SJ20181105", text(list.getChildAt(0), R.id.tvContent));
        list.getChildAt(0).findViewById(R.id.item).performClick();
        Intent handling = next(p, EventProcessingActivity.class);
        assertEquals("15 李四 1", handling.getIntExtra("taskId", 0) + " " + handling.getStringExtra("createName") + " " + handling.getIntExtra("pendId", 0));
        // 漂浮物 in all of 长沙市: events 11, 14, 3 and 1.
        tapRow(v.findViewById(R.id.gvMenu), "漂浮物", R.id.linerClick);
        StatisticsProblemActivity t = start(StatisticsProblemActivity.class, next(a, StatisticsProblemActivity.class));
        AdapterView<?> types = t.findViewById(R.id.lvList);
        waitFor(() -> types.getAdapter().getCount() == 4);
        shadowOf(types).populateItems();
        assertEquals("SJ20181101", text(types.getChildAt(0), R.id.tvContent));
    }

    // 王五 (岳阳市): event 16 (非法捕捞, open) is filed on 岳阳市 itself; one more, closed, on 岳阳楼区.
    @Test
    public void problemTypeCountsTheEventsItsListShows() {
        JsonObject e = new JsonObject();
        e.addProperty("InspectEventId", 90);
        e.addProperty("InspectUserId", 4);
        e.addProperty("AreaCode", "430602000000");
        e.addProperty("InspectReportTime", "2018-11-20 09:00");
        e.addProperty("ProblemTypeList", "4");
        e.addProperty("IsProcessed", true);
        StubServer.store().add("events", e);
        InspectRiverCensusActivity a = openStats("wangwu");
        tab(a, 1);
        View v = fragment(a, IssueRvierFragment.class).getView();
        waitFor(() -> text(v, R.id.tv_circle).equals("1/1"));
        assertEquals("1/2 非法捕捞", line(row(v.findViewById(R.id.gvMenu), "非法捕捞")));
        tapRow(v.findViewById(R.id.gvMenu), "非法捕捞", R.id.linerClick);
        StatisticsProblemActivity t = start(StatisticsProblemActivity.class, next(a, StatisticsProblemActivity.class));
        AdapterView<?> types = t.findViewById(R.id.lvList);
        waitFor(() -> types.getAdapter().getCount() == 2);
    }
}
