/*
 * Logs a user in through the shared helper and starts the main screen with the intent the login
 * produced. It then checks the screen against the server data and the shadowed Android services.
 * Most checks poll with waitFor because the screen's data arrives on network threads. Fragment
 * checks go through shown(), which looks for the single visible fragment in the content container.
 */
package cn.caltevan.hilink.river_manager.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.gisgovern.GisGovernActivity;
import cn.caltevan.hilink.river_manager.view.activity.news.newclass.NewsActivity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.AddressMainFragment;
import cn.caltevan.hilink.river_manager.view.fragment.main.MainFragment;
import cn.caltevan.hilink.river_manager.view.fragment.message.MessageFagment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Main screen: login report, drawer menu with the unread count, tabs, back to the launcher. */
public class MainTest extends AppTest {

    static MainActivity main(String user) {
        // login returns the intent the login screen started; passing it on keeps its extras for
        // MainActivity.
        return start(MainActivity.class, login(user, "123456"));
    }

    @Test
    public void reportsLogin() {
        main("zhangsan");
        // Passes once the user's server row gains a last-login time, i.e. the screen's report has
        // reached the server.
        waitFor(() -> StubServer.store().find("users", "UserId", "zhangsan").has("LastLoginTime"));
    }

    @Test
    public void drawerShowsItemsWithUnreadCountAndBadge() {
        // A launcher that shows badges listens for the count.
        Application app = RuntimeEnvironment.getApplication();
        // The receiver and its badge intent filter are registered before the screen starts, so the
        // package manager can resolve the badge action when the count is sent.
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        MainActivity main = main("zhangsan");
        GridView menu = main.findViewById(R.id.gvMenu);
        waitFor(() -> menu.getAdapter() != null);
        ListAdapter adapter = menu.getAdapter();
        // Four menu items in a fixed order; the labels are checked position by position.
        assertEquals(4, adapter.getCount());
        String[] names = {"首页", "通讯录", "消息", "新闻"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) adapter.getView(i, null, menu).findViewById(R.id.textMenu)).getText().toString());
        }
        TextView badge = adapter.getView(2, null, menu).findViewById(R.id.tv_riverNumber);
        // The messages item at index 2 carries the unread count, 3 for this user in the seeded
        // data.
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The white count reads on its circle (WCAG's 4.5:1 for text).
        assertTrue(ColorUtils.calculateContrast(badge.getCurrentTextColor(), ((GradientDrawable) badge.getBackground()).getColor().getDefaultColor()) >= 4.5);
        Intent sent = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).findFirst().get();
        assertEquals(3, sent.getIntExtra("badge_count", -1));
        // The drawer is three quarters of the display width in integer math, e.g. 1080 px gives
        // 810.
        assertEquals(main.getWindowManager().getDefaultDisplay().getWidth() * 3 / 4, main.findViewById(R.id.leftMenu).getLayoutParams().width);
        // 通讯录 in the drawer shows the address book.
        adapter.getView(1, null, menu).findViewById(R.id.relClick).performClick();
        // Tapping this item only switches fragments, so the test polls until the address book is
        // the visible one.
        waitFor(() -> shown(main) instanceof AddressMainFragment);
        adapter.getView(3, null, menu).findViewById(R.id.relClick).performClick();
        // The news item starts a screen instead of switching a fragment, so the started intent is
        // checked at once without waiting.
        assertEquals(NewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchFragmentsAndOpenScreens() {
        MainActivity main = main("zhangsan");
        waitFor(() -> shown(main) instanceof MainFragment);
        // rbMyRiver, rbMesseager and rbOnline swap fragments and need waiting; rbMess and rbGps
        // start activities that are read straight from the queue.
        click(main, R.id.rbMyRiver);
        waitFor(() -> shown(main) instanceof AddressMainFragment);
        click(main, R.id.rbMesseager);
        waitFor(() -> shown(main) instanceof MessageFagment);
        click(main, R.id.rbOnline);
        waitFor(() -> shown(main) instanceof MainFragment);
        click(main, R.id.rbMess);
        assertEquals(NewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.rbGps);
        assertEquals(GisGovernActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceGoesToLauncher() {
        MainActivity main = main("zhangsan");
        // Drains the started-activity queue so the later checks only see what the back presses
        // start.
        shadowOf(main).getNextStartedActivity();
        main.onBackPressed();
        // The first back only warns and starts nothing.
        assertEquals("再次点击退出当前界面", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        // The second back sends a HOME intent and leaves the activity running rather than
        // finishing it.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void unknownUserToastsAndLeavesDrawerEmpty() {
        Intent intent = login("zhangsan", "123456");
        // Removes the user after login but before the main screen starts, so the screen's user
        // request finds no row.
        StubServer.store().table("users").remove(StubServer.store().find("users", "UserId", "zhangsan"));
        MainActivity main = start(MainActivity.class, intent);
        waitFor(() -> ShadowToast.showedToast("获取的登录用户时长失败"));
        // When the user lookup fails, the drawer never gets an adapter.
        assertNull(((GridView) main.findViewById(R.id.gvMenu)).getAdapter());
    }

    /** The one fragment in fragment_content that is not hidden. */
    static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the content container count; others are ignored.
            if (f.getId() == R.id.fragment_content && !f.isHidden()) {
                if (shown != null) {
                    // Two visible fragments means a switch is half done; null keeps waitFor
                    // polling.
                    return null;
                }
                shown = f;
            }
        }
        return shown;
    }
}
