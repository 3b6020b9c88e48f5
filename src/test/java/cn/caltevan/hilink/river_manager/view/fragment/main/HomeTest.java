/*
 * Drives the home fragment of the main screen under Robolectric. It logs in, finds the
 * MainFragment's view, and checks the city title, the gallery carousel and the vertical ticker
 * that the feed fills. It then taps a slide, the settings icon and every function tile. Each tap
 * is checked by reading the activity's next started intent from its shadow, so intents queued by
 * earlier steps are drained before a tap whose intent matters.
 */
package cn.caltevan.hilink.river_manager.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.EventListActivity;
import cn.caltevan.hilink.river_manager.view.activity.notice.NoticeInfoActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolActivity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.RiverListActivity;
import cn.caltevan.hilink.river_manager.view.fragment.count.InspectRiverCensusActivity;
import cn.caltevan.hilink.river_manager.view.fragment.usersetting.UserSettingFagment;
import cn.ixlevia.code.control.gallery.horizontal.HorizontalGallery;
import cn.ixlevia.code.control.text.auto.AutoVerticalScrollTextView;

import org.junit.Test;


/** Home tab: the city title, the feed's carousel and ticker, a slide's detail, settings, tiles. */
public class HomeTest extends AppTest {

    /**
     * Only the activity's top-level fragments are searched, and the first MainFragment wins.
     */
    static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return f.getView();
            }
        }
        // Reached when no MainFragment is attached, so callers then fail on their first
        // findViewById.
        return null;
    }

    @Test
    public void homeShowsCityAndFeedAndASlideOpensItsDetail() {
        MainActivity main = start(MainActivity.class, login("zhangsan", "123456"));
        View home = home(main);
        assertEquals("长沙市", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        HorizontalGallery gallery = home.findViewById(R.id.gallery);
        // A zero duration lets selection changes apply at once instead of waiting on animation
        // frames.
        gallery.setAnimationDuration(0);
        // The slides arrive asynchronously, so the size reaches 4 only once the feed has loaded.
        waitFor(() -> gallery.getSize() == 4);
        // Stopping the auto-advance timer keeps the selected slide fixed while the test selects
        // and taps one.
        gallery.stopTimer();
        AutoVerticalScrollTextView ticker = home.findViewById(R.id.tv_content);
        waitFor(() -> "长沙市河长办召开月度调度会".equals(((TextView) ticker.getCurrentView()).getText().toString()));
        // Position 5 with four slides shows 2/4, so the gallery wraps positions: 5 mod 4 = 1,
        // shown one-based as 2.
        gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 5, 5);
        assertEquals("2/4", ((TextView) home.findViewById(R.id.tv_index)).getText().toString());
        // Drains any earlier start, so the next read returns the slide's detail intent.
        shadowOf(main).getNextStartedActivity();
        gallery.performItemClick(null, 5, 5);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The slide travels as a serialized NoticeEntity under the info key, and its FBSJ field
        // carries the detail page address.
        NoticeEntity info = (NoticeEntity) detail.getSerializableExtra("info");
        assertEquals("岳阳市启动洞庭湖岸线整治", info.getBIAOT());
        assertEquals("http://127.0.0.1:8913/App/NRGL/NRGLDetail.html?SYH=1742043600", info.getFBSJ());
    }

    @Test
    public void quitOpensSettingsAndTilesOpenTheirScreens() {
        MainActivity main = start(MainActivity.class, login("zhangsan", "123456"));
        View home = home(main);
        // Drains earlier starts so that the settings intent is the next one read.
        shadowOf(main).getNextStartedActivity();
        home.findViewById(R.id.quit).performClick();
        assertEquals(UserSettingFagment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // FunctionFragment's grid, under the id of its <fragment> tag.
        android.widget.GridView tiles = home.findViewById(R.id.fragment_function);
        ListAdapter adapter = tiles.getAdapter();
        Class<?>[] screens = {PatrolActivity.class, EventListActivity.class, InspectRiverCensusActivity.class, RiverListActivity.class};
        // The array order must match the adapter order, because tile i is expected to open
        // screens[i].
        assertEquals(screens.length, adapter.getCount());
        for (int i = 0; i < screens.length; i++) {
            // Each tile is built fresh from the adapter with no recycled view, so this does not
            // depend on what the grid has laid out.
            adapter.getView(i, null, tiles).findViewById(R.id.item).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
