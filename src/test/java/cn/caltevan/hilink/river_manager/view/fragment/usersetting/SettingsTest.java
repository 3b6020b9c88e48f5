/*
 * Tests the personal settings screen, which is an activity reached from the home tab's quit icon.
 * It checks the name, role and version texts for seeded users, and an update check against the
 * app_version table. It also checks the about page, the three edit pages and logout. settings()
 * logs in, starts MainActivity and keeps it in a static field, then starts the settings screen
 * from the intent that the icon tap produced.
 */
package cn.caltevan.hilink.river_manager.view.fragment.usersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.activity.UpdateAppActivity;
import cn.caltevan.hilink.river_manager.view.activity.user.AboutActivity;
import cn.caltevan.hilink.river_manager.view.activity.user.LoginActivity;
import cn.caltevan.hilink.river_manager.view.activity.user.UpdateUseInfoActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 个人设置, opened from the home tab's quit icon. */
public class SettingsTest extends AppTest {

    /**
     * Each call to settings() overwrites this, so it holds the main screen of the latest login.
     */
    static MainActivity main;

    /** Logs in, opens the main screen and taps the home tab's settings icon. */
    public static UserSettingFagment settings(String user) {
        main = start(MainActivity.class, login(user, "123456"));
        main.findViewById(R.id.quit).performClick();
        return start(UserSettingFagment.class, shadowOf(main).getNextStartedActivity());
    }

    static String text(UserSettingFagment s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNameRoleAndVersion() {
        UserSettingFagment s = settings("zhangsan");
        assertEquals("张三(长沙市)", text(s, R.id.tv_title));
        assertEquals("总河长(市级总河长)", text(s, R.id.tv_date));
        // The version shown is 1.0; the update test relies on a stored ApkVersion above this to
        // trigger the update screen.
        assertEquals("检查更新(当前版本1.0)", text(s, R.id.tv_update));
        // A member unit's contact has a role too.
        assertEquals("成员单位(处长)", text(settings("zhoujiu"), R.id.tv_date));
    }

    @Test
    public void checkUpdateSaysNewestOrOpensUpdate() {
        UserSettingFagment s = settings("zhangsan");
        click(s, R.id.tv_update);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // deepCopy keeps the existing row unchanged; adding the copy with ApkVersion 2 makes the
        // store offer a version newer than the app's.
        JsonObject row = StubServer.store().table("app_version").get(0).deepCopy();
        row.addProperty("ApkVersion", 2);
        StubServer.store().add("app_version", row);
        click(s, R.id.tv_update);
        final Intent[] next = new Intent[1];
        // The update screen starts only after the asynchronous version reply, so the test polls.
        // The one-element array carries the intent out of the lambda, which can capture only
        // effectively final locals.
        waitFor(() -> (next[0] = shadowOf(s).getNextStartedActivity()) != null);
        assertEquals(UpdateAppActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aboutAndEditPagesOpen() {
        UserSettingFagment s = settings("zhangsan");
        click(s, R.id.tv_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // Array index is the expected page extra: email 0, phone 1, password 2.
        int[] views = {R.id.viewEmil, R.id.viewPhone, R.id.viewPass};
        for (int page = 0; page < 3; page++) {
            click(s, views[page]);
            Intent edit = shadowOf(s).getNextStartedActivity();
            assertEquals(UpdateUseInfoActivity.class.getName(), edit.getComponent().getClassName());
            assertEquals(page, edit.getIntExtra("page", -1));
        }
    }

    @Test
    public void logoutClearsUserOpensLoginAndClosesScreens() {
        UserSettingFagment s = settings("zhangsan");
        click(s, R.id.logOut);
        // Logout drops the cached user but keeps the remembered login name.
        assertNull(UserCache.Instance().getUser());
        assertEquals("zhangsan", UserCache.Instance().getName());
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
        // Logout also finishes the MainActivity that opened settings, not just the settings
        // screen.
        assertTrue(main.isFinishing());
    }
}
