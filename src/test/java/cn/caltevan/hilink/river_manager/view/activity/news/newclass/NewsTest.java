/*
 * Tests the news screen reached from the main screen's 新闻 tab. open starts it from the captured
 * intent and freezes the carousel once its 6 slides are in. It then finds the NewsFragment and
 * waits for 6 rows, leaving news, list and rows for the tests. next pops the next intent the news
 * screen started. One test checks the tab, ticker and first row, then load more and refresh; the
 * other opens a slide and a row and reads the NoticeEntity each passes on.
 */
package cn.caltevan.hilink.river_manager.view.activity.news.newclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.activity.notice.NoticeInfoActivity;
import cn.caltevan.hilink.river_manager.view.fragment.news.NewsFragment;
import cn.ixlevia.code.control.gallery.horizontal.HorizontalGallery;
import cn.ixlevia.code.control.text.auto.AutoVerticalScrollTextView;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

import org.junit.Test;

/** 新闻动态, from the main screen's 新闻 tab: one tab, the feed's carousel, ticker and headline list. */
public class NewsTest extends AppTest {

    NewsActivity news;
    NewsFragment list;
    ListView rows;

    void open() {
        MainActivity main = start(MainActivity.class, login("zhangsan", "123456"));
        click(main, R.id.rbMess);
        news = start(NewsActivity.class, shadowOf(main).getNextStartedActivity());
        HorizontalGallery gallery = news.findViewById(R.id.gallery);
        // With zero animation and the timer stopped, the carousel cannot move on its own while
        // positions are clicked or slides counted.
        gallery.setAnimationDuration(0);
        waitFor(() -> gallery.getSize() == 6);
        gallery.stopTimer();
        // The fragment is added asynchronously, so it is awaited before the scan. If several
        // match, the loop keeps the last NewsFragment found.
        waitFor(() -> news.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewsFragment));
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                list = (NewsFragment) f;
            }
        }
        rows = list.getView().findViewById(R.id.lvList);
        waitFor(() -> rows.getAdapter().getCount() == 6);
    }

    static Intent next(NewsActivity news) {
        return shadowOf(news).getNextStartedActivity();
    }

    @Test
    public void showsTabCarouselTickerAndHeadlinesWithRefreshAndLoadMore() {
        open();
        TabLayout tabs = news.findViewById(R.id.mTablayout_projectsupersivor);
        assertEquals(1, tabs.getTabCount());
        assertEquals("新湖南", tabs.getTabAt(0).getText().toString());
        AutoVerticalScrollTextView ticker = news.findViewById(R.id.tv_content);
        waitFor(() -> "沩水流域推行河长加警长机制".equals(((TextView) ticker.getCurrentView()).getText().toString()));
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("沩水流域推行河长加警长机制", ((TextView) row.findViewById(R.id.tv_riverNumber)).getText().toString());
        assertEquals("新湖南", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        // The date is matched by pattern, not exact text, so the check holds whatever time the
        // feed was served.
        assertTrue(((TextView) row.findViewById(R.id.tv_date)).getText().toString().matches("2025-03-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Load more asks the same (unpaged) feed again and adds it once more.
        list.onRefreshBegin(false);
        // Because the feed is unpaged, load more appends the same 6 rows, making 12. autoRefresh
        // then reloads from the start, so the count returns to 6.
        waitFor(() -> rows.getAdapter().getCount() == 12);
        ((SmoothRefreshLayout) list.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> rows.getAdapter().getCount() == 6);
    }

    @Test
    public void slideAndRowOpenTheDetail() {
        open();
        // Drains an intent already started during opening, so the next call returns the one the
        // slide click starts.
        next(news);
        ((HorizontalGallery) news.findViewById(R.id.gallery)).performItemClick(null, 7, 7);
        Intent slide = next(news);
        assertEquals(NoticeInfoActivity.class.getName(), slide.getComponent().getClassName());
        // A slide passes its entity in the "info" extra. BIAOT holds its title.
        assertEquals("圭塘河获评省级美丽河湖", ((NoticeEntity) slide.getSerializableExtra("info")).getBIAOT());
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.item).performClick();
        NoticeEntity info = (NoticeEntity) shadowOf(news).getNextStartedActivity().getSerializableExtra("info");
        assertEquals("龙王港黑臭水体整治见成效", info.getBIAOT());
        // FBSJ carries the detail page address, which NoticeInfoActivity loads into its web view.
        assertEquals("http://127.0.0.1:8913/App/NRGL/NRGLDetail.html?SYH=1742475600", info.getFBSJ());
    }
}
