/*
 * Each loop step builds the activity named by the last started intent and screenshots it. On the
 * first visit to the login screen it also fills in the user and password and taps log in. It then
 * pumps the main looper until that screen starts another activity or the wait runs out. report
 * idles the looper first, so pending layout and posts finish before the decor view is drawn into a
 * bitmap.
 */
package cn.caltevan.hilink.river_manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does, against the stand-in server that runs on its own (README):
 * launches the manifest's launcher activity, follows each screen the app opens, logs in on the
 * login screen with -Dstart.user / -Dstart.pass, and reports every screen with a screenshot in
 * target/start/. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Keeps a server host given on the command line; otherwise the app points at the local
        // machine.
        if (System.getProperty("river.server") == null) {
            System.setProperty("river.server", "127.0.0.1");
        }
        Application app = RuntimeEnvironment.getApplication();
        // The user allows the permissions the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first launcher activity the package manager resolves; with none, get(0)
        // throws.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // setClassName sets the component and keeps the launcher action and category.
        Intent next = main.setClassName(app, launchers.get(0).activityInfo.name);
        boolean loggedIn = false;
        // At most six screens, so a chain that keeps opening screens still ends.
        for (int step = 0; step < 6 && next != null; step++) {
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            report(step, screen);
            // The main screen is the goal; reaching it ends the run without the closing message.
            if (screen.getClass().getSimpleName().equals("MainActivity")) {
                return;
            }
            // loggedIn keeps a second visit to the login screen, e.g. after a refused login, from
            // typing again, so the run waits and then stops.
            if (!loggedIn && screen.getClass().getSimpleName().equals("LoginActivity")) {
                ((EditText) screen.findViewById(R.id.etUser)).setText(System.getProperty("start.user", "zhangsan"));
                ((EditText) screen.findViewById(R.id.etPass)).setText(System.getProperty("start.pass", "123456"));
                screen.findViewById(R.id.tvLogin).performClick();
                loggedIn = true;
            }
            next = null;
            // Up to 300 rounds, each with 100 ms of looper time and 50 ms of real sleep (15 s or
            // more of wall time), so answers coming from other threads can arrive.
            for (int i = 0; i < 300 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                next = shadowOf(screen).getNextStartedActivity();
            }
        }
        System.out.println("The app stopped on the last screen reported.");
    }

    private static void report(int step, Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        File dir = new File("target/start");
        dir.mkdirs();
        // Names such as "2-LoginActivity.png" make the screenshots sort by step.
        File png = new File(dir, step + "-" + screen.getClass().getSimpleName() + ".png");
        // A view that was never laid out has width 0, and createBitmap rejects a zero size, so the
        // bitmap is at least 1×1.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + step + ": " + screen.getClass().getName() + " (screenshot " + png + ")");
    }
}
