/*
 * Tests the address book under Robolectric, opened from the 通讯录 tab of MainActivity after login.
 * open logs in, switches to the tab and picks a segment; rows finds the list either in the main
 * screen's page or in a whole detail screen and waits for rows; row and texts flatten a row into
 * its visible texts joined by '|'. tap opens the screen a row starts, read from the current main.
 * Some tests add users to StubServer's store to go past a page, and others stop the server, always
 * restarting it in a finally block.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cm.sevenheaven.segmentcontrol.SegmentControl;
import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshFragment;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.provincebelow.AddressBelowActivity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.provincebelow.ProvinceBelowFragment;

import com.google.gson.JsonObject;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The address book, from the 通讯录 tab after login, against the stand-in server. */
public class AddressTest extends AppTest {

    /**
     * Each open replaces main, and tap reads started intents from the latest one.
     */
    private MainActivity main;

    /** Logs in, taps the 通讯录 tab and then the segment (0 is shown first); returns its list. */
    private ListView open(String user, int segment) {
        main = start(MainActivity.class, login(user, "123456"));
        click(main, R.id.rbMyRiver);
        // Idling the main looper runs the tab's fragment transaction, so the segment control and
        // its list exist.
        shadowOf(Looper.getMainLooper()).idle();
        if (segment > 0) {
            segments().getChildAt(segment).performClick();
        }
        return rows(main);
    }

    private SegmentControl segments() {
        return main.findViewById(R.id.rgSelect);
    }

    /** The list of the screen (or of the address book's page), once it has rows. */
    private static ListView rows(Activity a) {
        // A one-element array lets the lambda hand back the list it found.
        ListView[] lv = new ListView[1];
        waitFor(() -> {
            View page = a.findViewById(R.id.fragment_main);
            // Only the main screen has fragment_main; detail screens are searched from the whole
            // window.
            lv[0] = (page == null ? a.getWindow().getDecorView() : page).findViewById(R.id.lvList);
            return lv[0] != null && lv[0].getAdapter() != null && lv[0].getAdapter().getCount() > 0;
        });
        return lv[0];
    }

    /** The shown texts of row i, joined by '|'. */
    private static String row(ListView lv, int i) {
        return texts(lv.getAdapter().getView(i, null, lv));
    }

    private static String texts(View v) {
        // Hidden views give empty text, so fields that are not shown drop out of the joined row.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup ends the loop at once and gives empty
        // text.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            // A separator goes only between non-empty parts: children "a", "" and "b" give "a|b".
            b.append(b.length() > 0 && !t.isEmpty() ? "|" : "").append(t);
        }
        return b.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps row i and opens the screen it starts. */
    private <T extends Activity> T tap(ListView lv, int i, Class<T> next) {
        lv.getAdapter().getView(i, null, lv).findViewById(R.id.clickRel).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return start(next, intent);
    }

    private static void waitToast(String text, int shown) {
        // Requiring more than shown toasts keeps an earlier toast with the same text from
        // satisfying the wait.
        waitFor(() -> ShadowToast.shownToastCount() > shown && text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void segmentsFollowLevel() {
        open("admin", 0);
        assertEquals("省河长办|一湖四水|成员单位|市河长办|新闻媒体", texts(segments()));
        open("zhangsan", 0);
        assertEquals("河长办|下级河长", texts(segments()));
    }

    /** n more users like the given one, named name0 and on. */
    private static void addUsers(int n, String like, String name) {
        for (int i = 0; i < n; i++) {
            // The row is copied so the user it is based on stays unchanged; new ids start at 100
            // and the user names at c0.
            JsonObject u = StubServer.store().find("users", "UserId", like).deepCopy();
            u.addProperty("Sys_UserId", 100 + i);
            u.addProperty("UserId", "c" + i);
            u.addProperty("UserName", name + i);
            StubServer.store().add("users", u);
        }
    }

    @Test
    public void officeContactsPageWithRefreshAndLoadMore() {
        // 49 more office contacts of the province: 51 in all, one more than a page.
        addUsers(49, "liuyang", "联络员");
        ListView lv = open("admin", 0);
        // Fifty-one contacts with a page of fifty show fifty first.
        assertEquals(50, lv.getAdapter().getCount());
        assertEquals("省河长办管理员|河长办|管理员|0731-80000001|13800000001", row(lv, 0));
        // 刘洋 has no desk phone: no number and no phone icon, which a row with one shows again.
        View r = lv.getAdapter().getView(1, null, lv);
        assertEquals("刘洋|河长办|河长办科员|13800000040", texts(r));
        assertEquals(View.GONE, r.findViewById(R.id.imgPhone).getVisibility());
        // Passing r back in as the recycled view for row 0 shows that the adapter makes the icon
        // visible again instead of leaving it gone.
        assertEquals(View.VISIBLE, lv.getAdapter().getView(0, r, lv).findViewById(R.id.imgPhone).getVisibility());
        BaseRefreshFragment page = (BaseRefreshFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_main");
        // onRefreshBegin(false) asks for the next page, which holds only the last added contact.
        page.onRefreshBegin(false);
        waitFor(() -> lv.getAdapter().getCount() == 51);
        assertEquals("联络员48", row(lv, 50).split("\\|")[0]);
        ((SmoothRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> lv.getAdapter().getCount() == 50);

        // Other levels: 河长办 lists the office contacts of the user's own area.
        ListView own = open("zhangsan", 0);
        // For this user the first segment is a different fragment class than for the admin.
        assertEquals(ProvinceBelowFragment.class, main.getSupportFragmentManager().findFragmentByTag("fragment_main").getClass());
        assertEquals(3, own.getAdapter().getCount());
        assertEquals("赵六|河长办|河长办联络员|0731-80000041|13800000041", row(own, 0));
    }

    @Test
    public void lakeWaterOpensItsContacts() {
        ListView lv = open("admin", 1);
        assertEquals("洞庭湖", row(lv, 0));
        CorrelationActivity c = tap(lv, 0, CorrelationActivity.class);
        assertEquals("洞庭湖", text(c, R.id.tvTitle));
        assertEquals(View.GONE, c.findViewById(R.id.governmentLine).getVisibility());
        assertEquals("洞庭湖|省级湖长|陈湖|0730-82300001|0730-82300002", row(rows(c), 0));
    }

    @Test
    public void memberUnitOpensItsCard() {
        ListView lv = open("admin", 2);
        assertEquals(2, lv.getAdapter().getCount());
        AddressDetailsActivity d = tap(lv, 0, AddressDetailsActivity.class);
        assertEquals("湖南省水利厅", text(d, R.id.tvTitle));
        assertEquals("0731-85000100 0731-85000109 410007 长沙市天心区湘府西路2号  0731", text(d, R.id.offo_tv1) + " " + text(d, R.id.faz_tv2)
                + " " + text(d, R.id.postcode_tv3) + " " + text(d, R.id.addres_tv4) + " " + text(d, R.id.email_tv5) + " " + text(d, R.id.email_tv6));
        ListView members = rows(d);
        assertEquals(2, members.getAdapter().getCount());
        assertEquals("周九|处长|13800000044|0731-85000144", row(members, 0));
    }

    @Test
    public void cityOpensItsOffice() {
        ListView lv = open("admin", 3);
        assertEquals("长沙市", row(lv, 0));
        AddressCityActivity c = tap(lv, 0, AddressCityActivity.class);
        assertEquals("长沙市河长办", text(c, R.id.tvTitle));
        ListView staff = rows(c);
        assertEquals("0731-88660000 0731-88660009 410013 长沙市岳麓区岳麓大道218号 hzb@changsha.river.example 0731", text(c, R.id.offo_tv1)
                + " " + text(c, R.id.faz_tv2) + " " + text(c, R.id.postcode_tv3) + " " + text(c, R.id.addres_tv4) + " " + text(c, R.id.email_tv5)
                + " " + text(c, R.id.email_tv6));
        // The staff list holds every user of department 2 in the store.
        assertEquals(StubServer.store().findAll("users", "Sys_DepartmentId", 2).size(), staff.getAdapter().getCount());
        assertEquals("张三|市级总河长|13800000002|0731-80000002", row(staff, 0));
    }

    @Test
    public void newsMedia() {
        ListView lv = open("admin", 4);
        assertEquals(StubServer.store().table("news_media").size(), lv.getAdapter().getCount());
        assertEquals("唐新|湖南日报|0731-84300001|13900000001", row(lv, 0));
    }

    @Test
    public void lowerAreaOpensItsRiverChiefs() {
        // 11 more chiefs of 岳麓区: 12 in all, two more than a page.
        addUsers(11, "qianqi", "河长");
        ListView lv = open("zhangsan", 1);
        assertEquals("芙蓉区", row(lv, 0));
        // Row 1 is tapped, since row 0 is another area.
        AddressBelowActivity b = tap(lv, 1, AddressBelowActivity.class);
        assertEquals("岳麓区", text(b, R.id.tvTitle));
        ListView chiefs = rows(b);
        // Twelve chiefs with a page of ten show ten first.
        assertEquals(10, chiefs.getAdapter().getCount());
        assertEquals("钱七|总河长|区级总河长|0731-80000042|13800000042", row(chiefs, 0));
        b.onRefreshBegin(false);
        waitFor(() -> chiefs.getAdapter().getCount() == 12);
        assertEquals("河长10", row(chiefs, 11).split("\\|")[0]);
        ((SmoothRefreshLayout) b.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> chiefs.getAdapter().getCount() == 10);
    }

    @Test
    public void failedRequestsShowTheScreensToast() {
        // 岳阳市 has no river-chief office: the server refuses its card.
        StubServer.store().table("departments").removeIf(d -> d.get("Sys_DepartmentId").getAsInt() == 4);
        ListView lv = open("admin", 3);
        tap(lv, 1, AddressCityActivity.class);
        waitToast("数据加载异常!", 0);
        // The server cannot be reached.
        StubServer.stop();
        try {
            segments().getChildAt(2).performClick();
            // The toast count is read when the wait begins, so only a toast after the click
            // counts.
            waitToast("数据请求异常!", ShadowToast.shownToastCount());
            segments().getChildAt(4).performClick();
            waitToast("数据请求异常!", ShadowToast.shownToastCount());
        } finally {
            StubServer.start();
        }
        // open runs after the restart, so the list loads before the server is stopped again.
        lv = open("zhangsan", 1);
        StubServer.stop();
        try {
            int shown = ShadowToast.shownToastCount();
            tap(lv, 0, AddressBelowActivity.class);
            waitToast("数据加载异常!", shown);
        } finally {
            StubServer.start();
        }
    }
}
