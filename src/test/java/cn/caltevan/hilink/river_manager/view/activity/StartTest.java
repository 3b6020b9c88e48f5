/*
 * Starts the splash screen directly with no intent and reads what it opens through next(), which
 * polls the shadow activity's queue of started intents. Whether a launch counts as later depends
 * on an earlier splash start in the same test; laterLaunch gets this by starting the splash twice.
 * The update check reads the app_version table, which a test may extend before launching.
 */
package cn.caltevan.hilink.river_manager.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.entity.VersionEntity;
import cn.caltevan.hilink.river_manager.view.activity.user.LoginActivity;
import cn.ixlevia.code.library.network.HttpClient;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Splash: the first launch counts down, later launches ask for a newer version first. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchCountsDownToLogin() {
        StartActivity start = start(StartActivity.class, null);
        TextView tvStart = start.findViewById(R.id.tvStart);
        // The countdown text appears after the first tick, showing any of 1 to 5 seconds.
        waitFor(() -> tvStart.getText().toString().matches("跳过[1-5]s"));
        // Back during the countdown is consumed (true) and still leads to the login screen.
        assertTrue(start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitFor(start::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void skipOpensMainForCachedUser() {
        // The earlier login stores the user, so skipping goes straight to the main screen.
        login("zhangsan", "123456");
        StartActivity start = start(StartActivity.class, null);
        click(start, R.id.tvStart);
        assertEquals(MainActivity.class.getName(), next(start).getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterLaunchOpensUpdateForNewerVersion() {
        // Adds a copy of the seeded version row with ApkVersion 2, so the server offers a version
        // above the installed one.
        JsonObject row = StubServer.store().table("app_version").get(0).deepCopy();
        row.addProperty("ApkVersion", 2);
        StubServer.store().add("app_version", row);
        Intent update = laterLaunch();
        assertEquals(UpdateAppActivity.class.getName(), update.getComponent().getClassName());
        VersionEntity bean = (VersionEntity) update.getSerializableExtra("dataBean");
        // The update screen gets a full download path ending in the apk path from the copied row.
        assertTrue(bean.getVersionPath().endsWith("/upload/apk/river_manager_1.0.apk"));
    }

    @Test
    public void laterLaunchWithoutNewerVersionRoutesOn() {
        assertEquals(LoginActivity.class.getName(), laterLaunch().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionsShowToast() throws Exception {
        // A fresh start: the HTTP client is not set up yet, so the splash asks for the permissions.
        Field f = HttpClient.class.getDeclaredField("instance");
        f.setAccessible(true);
        // Clearing this singleton sends the splash down its fresh-start path, where it requests
        // permissions.
        f.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        StartActivity start = start(StartActivity.class, null);
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        // Feeds back the system's answer as a denial for request code 0.
        start.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限申请失败！", ShadowToast.getTextOfLatestToast());
    }

    /** Launches the splash once (first launch, skipped), then again; returns what the second opens. */
    static Intent laterLaunch() {
        StartActivity first = start(StartActivity.class, null);
        // Skips the first launch by tapping, and next(first) takes its started intent off the
        // queue, so next(start) below sees only what the second launch opens.
        click(first, R.id.tvStart);
        next(first);
        StartActivity start = start(StartActivity.class, null);
        return next(start);
    }

    static Intent next(Activity a) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }
}
