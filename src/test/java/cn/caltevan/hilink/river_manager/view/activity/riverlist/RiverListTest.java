/*
 * Robolectric tests for the river and lake directory, opened from the home screen's function grid
 * after logging in. Tests drive the 我的河流 and 全部河流 fragments by tapping their views, then wait on
 * the content header, whose text gives totals and, after load-more, loaded counts. Fragments are
 * found by type through nested fragment managers, rows are built from adapters, and dialogs and
 * popups are reached through Robolectric shadows. Some tests first add to or remove from
 * StubServer's rivers, users or areas tables to force paging or failures.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.AllRiverListFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.MyRiverListFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action.RiverDetailsActivity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action.SearchTermActivity;
import cn.caltevan.hilink.river_manager.view.fragment.main.MainFragment;
import cn.caltevan.hilink.river_manager.view.fragment.main.function.FunctionFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The river and lake directory: 河湖名录 tile, 我的河流, 全部河流 and 更多筛选 (SearchTermActivity). */
public class RiverListTest extends AppTest {

    /** Logs in, taps the home screen's 河湖名录 tile and opens the screen it starts. */
    public static RiverListActivity openDirectory(String user) {
        // The intent returned by login is the one MainActivity is started with.
        MainActivity main = start(MainActivity.class, login(user, "123456"));
        // FunctionFragment sits inside MainFragment's child manager, so the search runs two levels
        // deep.
        FunctionFragment function = find(find(main, MainFragment.class).getChildFragmentManager(), FunctionFragment.class);
        GridView grid = (GridView) function.getView(); // the <fragment> tag gives gvMenu its id
        // Tile 3 is checked to be 河湖名录 before it is tapped.
        View tile = grid.getAdapter().getView(3, null, grid);
        assertEquals("河湖名录", text(tile, R.id.tvLable));
        tile.findViewById(R.id.item).performClick();
        return start(RiverListActivity.class, shadowOf(main).getNextStartedActivity());
    }

    public static <T extends Fragment> T find(FragmentActivity a, Class<T> c) {
        return find(a.getSupportFragmentManager(), c);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        // Depth-first search: each fragment is matched by type before its children are searched.
        // The first match in getFragments order is returned, or null if there is none.
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
            // Lists shown inside a page live in that page's child manager.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), c) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Index 0 is 我的河流 and index 1 is 全部河流, as allWaters uses it.
     */
    public static void tab(FragmentActivity a, int index) {
        ((TabLayout) a.findViewById(R.id.mTablayout_projectsupersivor)).getTabAt(index).select();
    }

    public static ListView list(Fragment f) {
        return f.getView().findViewById(R.id.lvList);
    }

    /** Row i of the fragment's list, as its adapter draws it. */
    public static View row(Fragment f, int i) {
        ListView lv = list(f);
        return lv.getAdapter().getView(i, null, lv);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void waitText(Fragment f, int id, String expected) {
        // The text is read again from the fragment's root view on each check, so it picks up the
        // header once the fragment rewrites it.
        waitFor(() -> expected.equals(text(f.getView(), id)));
    }

    /**
     * An empty name clears the filter, as the tests that search for "" rely on.
     */
    static void search(Fragment f, String name) {
        ((EditText) f.getView().findViewById(R.id.etSearch)).setText(name);
        f.getView().findViewById(R.id.tvSearch).performClick();
    }

    /** Picks item which of the text dialog that a tap on the view opens. */
    static void pick(Fragment f, int view, int which) {
        f.getView().findViewById(view).performClick();
        // The click goes to the most recent AlertDialog, which is the one the tap just opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    /** The 全部河流 tab after its first load. */
    public static AllRiverListFragment allWaters(String user) {
        RiverListActivity list = openDirectory(user);
        tab(list, 1);
        AllRiverListFragment all = find(list, AllRiverListFragment.class);
        // There are 12 rivers in the stub data, and waiting for this header ensures the first load
        // has finished.
        waitText(all, R.id.content, "共有12条河流");
        return all;
    }

    @Test
    public void myRiversShowsTheUsersWaters() {
        MyRiverListFragment my = find(openDirectory("zhangsan"), MyRiverListFragment.class);
        waitText(my, R.id.content, "当前管辖(河流,水库,河段,湖泊)共3个");
        View first = row(my, 0);
        assertEquals("湘江长沙段", text(first, R.id.tv1));
        assertEquals("市级", text(first, R.id.tvBasin));
        assertEquals("湘江流域", text(first, R.id.tv3));
    }

    @Test
    public void myRiversSearchByName() {
        MyRiverListFragment my = find(openDirectory("zhangsan"), MyRiverListFragment.class);
        waitText(my, R.id.content, "当前管辖(河流,水库,河段,湖泊)共3个");
        search(my, "捞刀");
        waitText(my, R.id.content, "当前管辖(河流,水库,河段,湖泊)共1个");
        assertEquals("捞刀河", text(row(my, 0), R.id.tv1));
        search(my, "");
        waitText(my, R.id.content, "当前管辖(河流,水库,河段,湖泊)共3个");
    }

    /** 25 more rivers, named prefix0 to prefix24, with one field set. */
    private static void addRivers(String prefix, String field, int value) {
        // The new rows are RiverIds 100 to 124 with Category 1, the river category. They go
        // straight into the rivers table.
        for (int i = 0; i < 25; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("RiverId", 100 + i);
            r.addProperty("RiverName", prefix + i);
            r.addProperty("Category", 1);
            r.addProperty(field, value);
            StubServer.store().table("rivers").add(r);
        }
    }

    @Test
    public void myRiversSearchLoadsTheNextPage() {
        // RiverOwnerId 2 ties them to zhangsan, raising his total from 3 to 28.
        addRivers("溪沟", "RiverOwnerId", 2); // zhangsan
        MyRiverListFragment my = find(openDirectory("zhangsan"), MyRiverListFragment.class);
        waitText(my, R.id.content, "当前管辖(河流,水库,河段,湖泊)共28个");
        search(my, "溪沟");
        // During a search the header counts loaded rows. The first page shows 20 of the 25
        // matches, load-more adds the last 5, and a refresh goes back to 20.
        waitText(my, R.id.content, "当前管辖(河流,水库,河段,湖泊)共20个");
        my.onRefreshBegin(false); // the refresh layout's load-more at the list's end
        waitText(my, R.id.content, "当前管辖(河流,水库,河段,湖泊)共25个");
        assertEquals(25, list(my).getCount());
        assertEquals("溪沟24", text(row(my, 24), R.id.tv1));
        my.onRefreshBegin(true);
        waitText(my, R.id.content, "当前管辖(河流,水库,河段,湖泊)共20个");
        assertEquals(20, list(my).getCount());
    }

    @Test
    public void myRiverRowOpensItsDetails() {
        RiverListActivity list = openDirectory("lisi");
        MyRiverListFragment my = find(list, MyRiverListFragment.class);
        waitText(my, R.id.content, "当前管辖(河流,水库,河段,湖泊)共2个");
        View reach = row(my, 0);
        // The row adds （河段） after the name, but the intent carries the bare name together with
        // RiverId, Category and RES_LEVEL.
        assertEquals("龙王港（河段）", text(reach, R.id.tv1));
        reach.findViewById(R.id.clickLiner).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(RiverDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("龙王港", next.getStringExtra("RiverName"));
        assertEquals(3, next.getIntExtra("RiverId", 0));
        assertEquals(4, next.getIntExtra("Category", 0));
        assertEquals(3, next.getIntExtra("RES_LEVEL", 0));
    }

    @Test
    public void allRiversPageWithRefreshAndLoadMore() {
        // 12 stub rivers plus 25 new ones make 37. The first page shows 30, load-more adds the
        // other 7 and appends 当前加载37条 to the header, and refresh drops back to 30.
        addRivers("沟渠", "RES_LEVEL", 5);
        RiverListActivity list = openDirectory("zhangsan");
        tab(list, 1);
        AllRiverListFragment all = find(list, AllRiverListFragment.class);
        waitText(all, R.id.content, "共有37条河流");
        assertEquals(30, list(all).getCount());
        all.onRefreshBegin(false); // the refresh layout's load-more at the list's end
        waitText(all, R.id.content, "共有37条河流，当前加载37条");
        assertEquals(37, list(all).getCount());
        // Row 36 is the last row added, 沟渠24.
        assertEquals("沟渠24", text(row(all, 36), R.id.tv1));
        all.onRefreshBegin(true);
        waitText(all, R.id.content, "共有37条河流");
        assertEquals(30, list(all).getCount());
    }

    @Test
    public void allWatersSwitchTypeToLakesReservoirsAndReaches() {
        AllRiverListFragment all = allWaters("zhangsan");
        FragmentActivity list = all.getActivity();
        pick(all, R.id.waterTypeTv, 1);
        // Each water type reloads with its own unit in the header. With only 4 rows, load-more
        // finds nothing further and only adds the 当前加载 part.
        waitText(all, R.id.content, "共有4个湖泊");
        all.onRefreshBegin(false); // load-more: no more rows
        waitText(all, R.id.content, "共有4个湖泊，当前加载4个湖泊");
        View lake = row(all, 0);
        assertEquals("梅溪湖", text(lake, R.id.tv1));
        // For a lake, tv2 shows its water kind.
        assertEquals("淡水湖", text(lake, R.id.tv2));
        lake.findViewById(R.id.clickLiner).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(4, next.getIntExtra("RiverId", 0));
        assertEquals(2, next.getIntExtra("Category", 0));
        assertEquals(1, next.getIntExtra("RES_LEVEL", 0)); // a lake sends its SAL_FRE_WAT

        pick(all, R.id.waterTypeTv, 2);
        waitText(all, R.id.content, "共有4个水库");
        all.onRefreshBegin(false); // load-more: no more rows
        waitText(all, R.id.content, "共有4个水库，当前加载4个水库");
        assertEquals("山丘水库", text(row(all, 1), R.id.tv2));
        row(all, 1).findViewById(R.id.clickLiner).performClick();
        next = shadowOf(list).getNextStartedActivity();
        assertEquals("株树桥水库", next.getStringExtra("RiverName"));
        assertEquals(3, next.getIntExtra("Category", 0));

        pick(all, R.id.waterTypeTv, 3);
        waitText(all, R.id.content, "共有4个河段");
        all.onRefreshBegin(false); // load-more: no more rows
        waitText(all, R.id.content, "共有4个河段，当前加载4个河段");
        // For a reach, tv2 shows its basin.
        assertEquals("长江流域", text(row(all, 0), R.id.tv2));
        row(all, 1).findViewById(R.id.clickLiner).performClick();
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(18, next.getIntExtra("RiverId", 0));
        assertEquals(4, next.getIntExtra("Category", 0));

        // Back to rivers: Category 1 now, so lakes, reservoirs and reaches drop out.
        pick(all, R.id.waterTypeTv, 0);
        waitText(all, R.id.content, "共有8条河流");
    }

    @Test
    public void allRiversFilterByLevel() {
        AllRiverListFragment all = allWaters("zhangsan");
        pick(all, R.id.cityTv, 1); // 省级
        waitText(all, R.id.content, "共有1条河流");
        assertEquals("湘江", text(row(all, 0), R.id.tv1));
        pick(all, R.id.cityTv, 0); // 全部
        waitText(all, R.id.content, "共有12条河流");
    }

    @Test
    public void allRiversSearchByName() {
        AllRiverListFragment all = allWaters("zhangsan");
        search(all, "江");
        waitText(all, R.id.content, "共有4条河流");
        assertEquals(4, list(all).getCount());
        search(all, "");
        waitText(all, R.id.content, "共有12条河流");
    }

    @Test
    public void moreFiltersPicksAnAreaForTheList() {
        AllRiverListFragment all = allWaters("zhangsan");
        FragmentActivity list = all.getActivity();
        all.getView().findViewById(R.id.viewMore).performClick();
        // The more-filters view starts SearchTermActivity for a result. The captured request is
        // kept so its result can be delivered back below.
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        SearchTermActivity term = start(SearchTermActivity.class, asked.intent);
        // The picker is ready once its province field shows 湖南省.
        waitFor(() -> "湖南省".equals(text(term.getWindow().getDecorView(), R.id.province)));

        term.findViewById(R.id.viewSearch).performClick();
        // Searching before an area is chosen only shows a toast and sets no result.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(term).getResultIntent());

        // The popup lists cities, with 岳阳市 second. Picking 长沙市 refills the same popup with its
        // districts.
        View city = popupRow(1);
        assertEquals("岳阳市", text(city, R.id.areaName));
        popupRow(0).findViewById(R.id.clickRel).performClick(); // 长沙市, then its districts
        assertEquals("长沙市", text(term.getWindow().getDecorView(), R.id.city));
        popupRow(0).findViewById(R.id.clickRel).performClick(); // 芙蓉区
        assertEquals("芙蓉区", text(term.getWindow().getDecorView(), R.id.area));
        term.findViewById(R.id.viewSearch).performClick();
        assertEquals(SearchTermActivity.RESCODE, shadowOf(term).getResultCode());
        Intent result = shadowOf(term).getResultIntent();
        // The result carries the area code of the picked district, 芙蓉区.
        assertEquals("430102000000", result.getStringExtra("areaCode"));

        // Delivers the picker's result to the list activity as if the picker had finished, and the
        // fragment then reloads filtered by that area.
        shadowOf(list).receiveResult(asked.intent, SearchTermActivity.RESCODE, result);
        waitText(all, R.id.content, "共有2条河流"); // 浏阳河 and 圭塘河
    }

    private static View popupRow(int i) {
        // Reads the newest PopupWindow that the application shadow recorded, which is the one the
        // last tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = popup.getContentView().findViewById(R.id.lvShow);
        return lv.getAdapter().getView(i, null, lv);
    }

    @Test
    public void failedRequestsShowTheirToasts() {
        RiverListActivity list = openDirectory("zhangsan");
        MyRiverListFragment my = find(list, MyRiverListFragment.class);
        waitText(my, R.id.content, "当前管辖(河流,水库,河段,湖泊)共3个");
        // Deleting zhangsan's user row makes the next search request end in the 操作失败 toast.
        StubServer.store().table("users").remove(StubServer.store().find("users", "UserId", "zhangsan"));
        search(my, "捞刀");
        waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));

        // An empty areas table makes the picker's area load end in the 获取失败! toast.
        StubServer.store().table("areas").clear();
        start(SearchTermActivity.class, new Intent(list, SearchTermActivity.class));
        waitFor(() -> "获取失败!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
