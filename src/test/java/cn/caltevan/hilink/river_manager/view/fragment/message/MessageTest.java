/*
 * Exercises the 消息 tab's reminder list. open() logs in, switches to the tab, finds the
 * MessageFagment and waits until the first page of 10 rows has loaded. It also fills the shared
 * fields that each test uses, so every test must call it first. The tests check one row's texts,
 * refresh and load-more counts, the read mark written to the StubServer store, and the toast shown
 * when marking fails.
 */
package cn.caltevan.hilink.river_manager.view.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.EventListActivity;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 消息 tab: the user's reminders, 10 a page; a tap marks one read and opens the events. */
public class MessageTest extends AppTest {

    /**
     * Set by open(); these stay null until it runs.
     */
    MainActivity main;
    MessageFagment messages;
    ListView list;

    void open() {
        main = start(MainActivity.class, login("zhangsan", "123456"));
        click(main, R.id.rbMesseager);
        // The loop keeps the last MessageFagment it finds; if none is attached, messages stays
        // null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFagment) {
                messages = (MessageFagment) f;
            }
        }
        list = messages.getView().findViewById(R.id.lvList);
        // The first page loads asynchronously; 10 rows are the page size.
        waitFor(() -> list.getAdapter().getCount() == 10);
    }

    View row(int i) {
        // Builds a fresh row from the adapter's current data with no recycled view, so waitFor
        // sees updates as soon as the adapter changes.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsRemindersWithRefreshAndLoadMore() {
        open();
        View first = row(0);
        assertEquals("您有一条问题待处理：桃花港排污口异常排放", text(first, R.id.tv_title));
        assertEquals("系统提醒:", text(first, R.id.tv_date));
        // Only the MM-dd HH:mm shape is checked, since the shown time is not fixed.
        assertTrue(text(first, R.id.tv_messDate).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("立即处理", text(first, R.id.bt_click));
        assertEquals("已读", text(row(3), R.id.bt_click));
        // Loading more appends the remaining 2 reminders, 10 → 12, and the later pull-to-refresh
        // resets the list to the first 10.
        messages.onRefreshBegin(false);
        waitFor(() -> list.getAdapter().getCount() == 12);
        ((SmoothRefreshLayout) messages.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> list.getAdapter().getCount() == 10);
    }

    @Test
    public void tapMarksReadAndOpensEvents() {
        open();
        // Drains earlier starts so that the next read is the tap's intent.
        shadowOf(main).getNextStartedActivity();
        row(0).findViewById(R.id.bt_click).performClick();
        assertEquals(EventListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> "已读".equals(text(row(0), R.id.bt_click)));
        // The first row is the reminder with MessageNoticeID 12, and the tap must have set IsRead
        // on that stored row.
        assertTrue(StubServer.store().find("messages", "MessageNoticeID", 12).get("IsRead").getAsBoolean());
        // A tap on the row itself does the same.
        row(1).findViewById(R.id.clickLiner).performClick();
        assertEquals(EventListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> "已读".equals(text(row(1), R.id.bt_click)));
    }

    @Test
    public void failedMarkShowsToast() {
        open();
        // Removing the first row's stored message makes the mark-read request fail, which produces
        // the 操作失败 toast.
        StubServer.store().table("messages").remove(StubServer.store().find("messages", "MessageNoticeID", 12));
        row(0).findViewById(R.id.bt_click).performClick();
        waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
