/*
 * Checks the public-complaint screens. The 公众投诉 tile of two home tile grids opens
 * ComplaintActivty, whose list loads ten rows a page, retries a failed page, reloads from the
 * first page on refresh and opens a complaint's details. A load with the server stopped shows a
 * failure toast. TongmplaintActivty lists the same complaints under a segment header, and count
 * and number skip header views so row indexes match the data.
 */
package cn.caltevan.hilink.river_manager.view.activity.complaint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.complaint.toling.TongmplaintActivty;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action.ComplanDetailsActivity;
import cn.caltevan.hilink.river_manager.view.fragment.home.online.WorkFragment;
import cn.caltevan.hilink.river_manager.view.fragment.home.river.RiverAndLakeFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 公众投诉: the complaint list from the work tiles, and a complaint's handling. */
public class ComplaintTest extends AppTest {

    /** Taps the 公众投诉 tile of a tile grid (the home tabs that hold it are not shown). */
    static Intent tapComplaintTile(Fragment tiles) {
        // The tile fragment is hosted in a bare FragmentActivity. commitNow adds it synchronously,
        // so getView is ready on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tiles).commitNow();
        GridView grid = (GridView) tiles.getView();
        // populateItems makes the grid build its child views from its adapter. Without it
        // getChildCount stays zero and no tile could be found or clicked.
        shadowOf(grid).populateItems();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.tvLable)).getText().toString().equals("公众投诉")) {
                // Every child labelled 公众投诉 is clicked, not only the first, and the loop does not
                // stop after a match.
                grid.getChildAt(i).findViewById(R.id.item).performClick();
            }
        }
        // The next intent the host started is taken from its shadow; if no tile matched, this is
        // null.
        return shadowOf(host).getNextStartedActivity();
    }

    static int count(ListView lv) {
        // The adapter also counts header views, so they are subtracted to leave data rows only.
        // For example, TongmplaintActivty's 8 adapter items minus 1 header give the 7 its test
        // waits for.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount();
    }

    static String number(ListView lv, int row) {
        // row is a data index, and adding the header count maps it to the adapter position. A
        // fresh row view is built because convertView is null.
        View v = lv.getAdapter().getView(row + lv.getHeaderViewsCount(), null, lv);
        return ((TextView) v.findViewById(R.id.tv_riverNumber)).getText().toString();
    }

    @Test
    public void listsComplaintsPagedAndOpensOne() {
        // 5 older complaints more: 12, two pages.
        for (int i = 0; i < 5; i++) {
            // Complaint 1 is copied five times with ids 100 to 104 and an older CreateTime. With
            // the seeded seven this makes 12 complaints, more than one page of ten.
            JsonObject c = StubServer.store().find("complaints", "PublicComplaintId", 1).deepCopy();
            c.addProperty("PublicComplaintId", 100 + i);
            c.addProperty("CreateTime", "/Date(1500000000000-0000)/");
            StubServer.store().add("complaints", c);
        }
        login("zhangsan", "123456");
        assertEquals(ComplaintActivty.class.getName(), tapComplaintTile(new RiverAndLakeFragment()).getComponent().getClassName());
        Intent open = tapComplaintTile(new WorkFragment());
        ComplaintActivty a = start(ComplaintActivty.class, open);
        ListView lv = a.findViewById(R.id.lvList);
        // The first page holds ten of the 12, with TS20180007 in row 0.
        waitFor(() -> count(lv) == 10);
        assertEquals("TS20180007", number(lv, 0));
        // A failed load-more asks for the same page again the next time.
        StubServer.stop();
        try {
            a.onRefreshBegin(false);
            waitFor(() -> "获取数据失败!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.start();
        }
        // Retrying adds the last two rows (10 + 2 = 12), which shows the failed attempt did not
        // advance the page.
        a.onRefreshBegin(false);
        waitFor(() -> count(lv) == 12);
        // onRefreshBegin(true) reloads from the start, so the list falls back to one page of ten.
        a.onRefreshBegin(true);
        waitFor(() -> count(lv) == 10);
        // Clicking clickLiner at adapter position 1 starts ComplanDetailsActivity, and that screen
        // shows TS20180006.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.clickLiner).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        ComplanDetailsActivity d = start(ComplanDetailsActivity.class, next);
        assertEquals("TS20180006", ((TextView) d.findViewById(R.id.num)).getText().toString());
        TextView state = d.findViewById(R.id.tv_state);
        // The state text arrives after a request, so it is waited for; the flow view then holds
        // three entries.
        waitFor(() -> state.getText().toString().equals("正在审核"));
        assertEquals(3, ((ViewGroup) d.findViewById(R.id.vflow)).getChildCount());
    }

    @Test
    public void failedRequestShowsItsToast() {
        login("zhangsan", "123456");
        StubServer.stop();
        try {
            // The screen is started with a plain intent while the server is down, so its first
            // load fails.
            start(ComplaintActivty.class, new Intent(RuntimeEnvironment.getApplication(), ComplaintActivty.class));
            waitFor(() -> "获取数据失败!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void tongmplaintListsWithItsHeader() {
        login("zhangsan", "123456");
        TongmplaintActivty a = start(TongmplaintActivty.class, new Intent(RuntimeEnvironment.getApplication(), TongmplaintActivty.class));
        ListView lv = a.findViewById(R.id.lvList);
        waitFor(() -> count(lv) == 7);
        // The one header is the segment control whose second segment reads 待核查. number() skips
        // that header, so row 0 is still TS20180007.
        assertEquals(1, lv.getHeaderViewsCount());
        ViewGroup segments = lv.getAdapter().getView(0, null, lv).findViewById(R.id.segment_control);
        assertEquals("待核查", ((TextView) segments.getChildAt(1)).getText().toString());
        assertEquals("TS20180007", number(lv, 0));
    }
}
