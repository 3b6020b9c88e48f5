/*
 * Tests the notice list and the notice detail screen NoticeInfoActivity. The first test waits for
 * the first page, loads more, refreshes, opens a row, and checks the detail's title, date, unit
 * and the URL loaded in its WebView. The second starts the detail with a hand-built NoticeEntity
 * that has no date. The third passes only a video_url extra and checks that the screen hands it to
 * a player and finishes once resumed.
 */
package cn.caltevan.hilink.river_manager.view.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** 通知公告 (nothing in the app opens it: it starts directly) and the notice detail. */
public class NoticeTest extends AppTest {

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void noticesPageRefreshAndOpenTheirDetail() {
        login("zhangsan", "123456");
        NoticeListActivity notices = start(NoticeListActivity.class, null);
        ListView list = notices.findViewById(R.id.lvList);
        // The first page holds 10 notices. Load more adds 2, making 12, and autoRefresh reloads
        // only the first page, so the count returns to 10.
        waitFor(() -> list.getAdapter().getCount() == 10);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("关于开展世界水日宣传活动的通知", text(row, R.id.tv_riverNumber));
        assertEquals("省河长办管理员", text(row, R.id.tv_type));
        notices.onRefreshBegin(false);
        waitFor(() -> list.getAdapter().getCount() == 12);
        ((SmoothRefreshLayout) notices.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> list.getAdapter().getCount() == 10);
        list.getAdapter().getView(0, null, list).findViewById(R.id.item).performClick();
        Intent detail = shadowOf(notices).getNextStartedActivity();
        assertEquals(NoticeInfoActivity.class.getName(), detail.getComponent().getClassName());
        NoticeInfoActivity info = start(NoticeInfoActivity.class, detail);
        // The detail's fields are read through the window's decor view.
        assertEquals("关于开展世界水日宣传活动的通知", text(info.getWindow().getDecorView(), R.id.tvNoticeTitle));
        // The date is matched by pattern, to the minute, so the check does not depend on the time
        // zone.
        assertTrue(text(info.getWindow().getDecorView(), R.id.tvNoticeDate).matches("2025-03-1\\d \\d\\d:\\d\\d"));
        assertEquals("湖南省河长办", text(info.getWindow().getDecorView(), R.id.tvNoticeUnit));
        assertEquals("http://127.0.0.1:8913/App/NRGL/NRGLDetail.html?SYH=1741773600",
                shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void feedItemShowsItsPage() {
        // A feed item built by hand. Its FBSJ holds the page URL, and it has no publish date, so
        // the date view must stay empty.
        NoticeEntity feed = new NoticeEntity(120, "圭塘河获评省级美丽河湖", "http://127.0.0.1:8913/App/NRGL/NRGLDetail.html?SYH=1742547600", "圭塘河获评省级美丽河湖", "圭塘河获评省级美丽河湖", "http://127.0.0.1:8903/news/3.png");
        NoticeInfoActivity info = start(NoticeInfoActivity.class, new Intent().putExtra("info", feed));
        assertEquals("", text(info.getWindow().getDecorView(), R.id.tvNoticeDate));
        assertEquals(feed.getFBSJ(), shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void videoPathPlaysAndClosesAfterwards() {
        Intent intent = new Intent().putExtra("video_url", "http://127.0.0.1:8903/upload/video/patrol.mp4");
        // buildActivity keeps the controller, so the screen can later be paused and resumed like a
        // return from the player.
        ActivityController<NoticeInfoActivity> c = Robolectric.buildActivity(NoticeInfoActivity.class, intent).setup();
        Intent play = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertEquals("http://127.0.0.1:8903/upload/video/patrol.mp4", play.getDataString());
        // Coming back to the screen after the player is what finishes it.
        c.pause().resume();
        assertTrue(c.get().isFinishing());
    }
}
