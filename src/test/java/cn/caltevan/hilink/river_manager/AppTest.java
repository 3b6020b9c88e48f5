package cn.caltevan.hilink.river_manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.caltevan.hilink.river_manager.sqlite.SqliteFactory;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.RiverCruiseLineOpenHelper;
import cn.caltevan.hilink.river_manager.view.activity.user.LoginActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Base of the app's tests: the stand-in server runs on 127.0.0.1 (the server setting points the
 * app at it) and is reseeded before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("river.server", "127.0.0.1");
        StubServer.start();
    }

    @Before
    public void resetServer() throws Exception {
        StubServer.reset();
        newProcess();
        // The user allows the permissions the app asks for.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /**
     * Each test starts as a new app process: the statics that a process keeps (the roots
     * FileProvider read, EventBus' subscribers, the app's SQLite helpers) are dropped, since each
     * test has new directories and screens.
     */
    public static void newProcess() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
        for (Class<?> c : new Class<?>[]{SqliteFactory.class, RiverCruiseLineOpenHelper.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c || f.getType() == SqliteFactory.class) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Runs the main looper until cond holds; answers come from OkHttp's threads. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 60 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> clazz, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(clazz, intent);
        return c.setup().get();
    }

    /** Logs in through the login screen and returns the intent of the screen it opens. */
    public static Intent login(String user, String pass) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUser)).setText(user);
        ((EditText) login.findViewById(R.id.etPass)).setText(pass);
        login.findViewById(R.id.tvLogin).performClick();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
    }
}
