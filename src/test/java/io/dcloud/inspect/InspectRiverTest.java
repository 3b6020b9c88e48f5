/*
 * Runs the patrol screen through starting, ending and cancelling patrols against the StubServer
 * store, and feeds it GPS fixes through the shadow LocationManager. open() builds the activity
 * with the extras its host passes and waits until the first fix enables starting. pickRiver then
 * chooses a river and starts a patrol, after which each fix adds a point and mileage. Tests that
 * depend on a seeded dictionary value change it before opening the screen, and finally read the
 * stored patrol record.
 */
package io.dcloud.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** InspectRiverActivity (the other version's patrol screen), opened as its host opens it. */
public class InspectRiverTest extends AppTest {

    /**
     * This is the shadow of the application's LocationManager; fixes pushed through it reach the
     * listeners registered by the screen or by LocationService.
     */
    private final ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));

    /** The n-th GPS fix, 10 s after the one before and about 30 m north of it. */
    private void fix(int n) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        // 0.00027 degrees of latitude is about 30 m, so the four steps after fix 0 add about 120
        // m; the longitude step of 0.00001 adds about 1 m more.
        l.setLatitude(28.2 + n * 0.00027);
        l.setLongitude(112.9 + n * 0.00001);
        l.setTime(System.currentTimeMillis());
        // (n + 1) * 10 s of elapsed time gives each fix a 10 s gap; for example, fix 0 is at 10 s
        // and fix 2 is at 30 s.
        l.setElapsedRealtimeNanos((n + 1) * 10_000_000_000L);
        gps.simulateLocation(l);
        // Drains the main looper so the location callbacks run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Kept in a field so a test can destroy the activity and run its teardown.
     */
    private ActivityController<InspectRiverActivity> screen;

    /** Opens the screen as its host does, for 张三 (a river chief of 长沙市), and gives it a first fix. */
    private InspectRiverActivity open() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // userid 2 is the value the stored patrol later carries as InspectUserId.
        screen = Robolectric.buildActivity(InspectRiverActivity.class, new Intent().putExtra("userid", "2").putExtra("AreaCode", "430100000000")
                .putExtra("InspectUserName", "张三").putExtra("AD_Level", "2").putExtra("UserType", "3")).setup();
        InspectRiverActivity a = screen.get();
        TextView river = a.findViewById(R.id.tvRiver);
        fix(0);
        // The screen is ready only once the river prompt is showing and the start button is
        // enabled, and both of these need the first fix.
        waitFor(() -> "请选择河流".equals(river.getText().toString()) && a.findViewById(R.id.startPatrol).isEnabled());
        return a;
    }

    private static void pickRiver(InspectRiverActivity a) {
        click(a, R.id.tvRiver);
        // Row 1 of the river list is the river the tests then find in the store as RiverId 8.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("捞刀河", ((TextView) a.findViewById(R.id.tvRiver)).getText().toString());
        click(a, R.id.startPatrol);
        // The end button becomes visible once the patrol has started.
        waitFor(() -> a.findViewById(R.id.enpPatrol).getVisibility() == View.VISIBLE);
    }

    @Test
    public void patrolStartAndEnd() {
        // Sets the minimum patrol distance to 100 m so that the 120 m walk passes it.
        StubServer.store().find("dictionary_items", "Sys_DicItemEnName", "LowestInspectPeriod").addProperty("Sys_DictionaryItemValue1", "100");
        InspectRiverActivity a = open();
        pickRiver(a);
        JsonObject patrol = StubServer.store().find("patrols", "RiverId", 8);
        assertEquals("2", patrol.get("InspectUserId").getAsString());
        // On Android 8 and later the fixes come through LocationService, which the screen starts.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        // Robolectric only records a service start, so the requested service is built and started
        // here by hand to let its fixes reach the screen.
        Robolectric.buildService(LocationService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        for (int n = 1; n <= 4; n++) {
            fix(n);
        }
        // Four 30 m steps make 120 m, which the screen shows as 0.12 km.
        assertEquals("0.12 km", ((TextView) a.findViewById(R.id.mileage)).getText().toString());
        click(a, R.id.enpPatrol);
        confirm();
        // 120 m passes LowestInspectPeriod (100 m); LowestInspectTime (600 s) asks once more.
        waitFor(() -> "当前巡河不足10分钟，是否继续巡河".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        confirm();
        waitFor(() -> a.findViewById(R.id.startPatrol).getVisibility() == View.VISIBLE);
        assertTrue(patrol.has("InspectEndTime"));
        // The stored distance is 120 m, give or take 1.
        assertEquals(120, patrol.get("InspectDistance").getAsDouble(), 1);
        // Fix 0 plus four more fixes make five points.
        assertEquals(5, patrol.getAsJsonArray("InspectRecordPointList").size());
    }

    @Test
    public void startNeedsRiverAndCancelDropsPatrol() {
        InspectRiverActivity a = open();
        click(a, R.id.startPatrol);
        waitFor(() -> "请选择要巡河道!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.store().findAll("patrols", "RiverId", 8).isEmpty());
        pickRiver(a);
        click(a, R.id.cancelPatrol);
        confirm();
        waitFor(() -> a.findViewById(R.id.startPatrol).getVisibility() == View.VISIBLE);
        assertTrue(StubServer.store().findAll("patrols", "RiverId", 8).isEmpty());
        assertEquals(View.GONE, a.findViewById(R.id.enpPatrol).getVisibility());
    }

    @Test
    public void failedFixCancelledPatrolAndAnHourLongSecondOne() {
        // A minimum distance of 0 means the distance check cannot block ending the short second
        // patrol.
        StubServer.store().find("dictionary_items", "Sys_DicItemEnName", "LowestInspectPeriod").addProperty("Sys_DictionaryItemValue1", "0");
        InspectRiverActivity a = open();
        // A fix with no position, then a good one: the start button works again.
        click(a, R.id.locationImg);
        Location none = new Location(LocationManager.GPS_PROVIDER);
        none.setTime(System.currentTimeMillis());
        // A Location with no coordinates set is reported through the failure toast.
        gps.simulateLocation(none);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位失败!0", ShadowToast.getTextOfLatestToast());
        click(a, R.id.locationImg);
        fix(1);
        pickRiver(a);
        Robolectric.buildService(LocationService.class, new Intent().putExtra("isInsert", true)).create().startCommand(0, 1);
        fix(2);
        click(a, R.id.cancelPatrol);
        confirm();
        waitFor(() -> a.findViewById(R.id.startPatrol).getVisibility() == View.VISIBLE);
        // A second patrol on the same screen starts afresh: its first fix is its first point.
        pickRiver(a);
        for (int n = 3; n <= 5; n++) {
            fix(n);
        }
        // An hour on the clock (1:00:00) passes LowestInspectTime (600 s) without asking.
        ((Chronometer) a.findViewById(R.id.dateTv)).setBase(SystemClock.elapsedRealtime() - 3_600_000);
        click(a, R.id.enpPatrol);
        confirm();
        JsonObject patrol = StubServer.store().find("patrols", "RiverId", 8);
        waitFor(() -> patrol.has("InspectEndTime"));
        // Three new fixes plus the starting position make four points; none of the cancelled
        // patrol's points are kept.
        assertEquals(4, patrol.getAsJsonArray("InspectRecordPointList").size());
    }

    @Test
    public void screenClosedDuringAPatrolStopsListening() {
        InspectRiverActivity a = open();
        pickRiver(a);
        // Destroying the activity must unregister its local receiver.
        screen.destroy();
        // LocalBroadcastManager.sendBroadcast returns false when no receiver matches the action,
        // which shows the receiver is gone.
        assertFalse(LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent(InspectRiverActivity.BROADCAST_TRADE_INFO)));
    }
}
