/*
 * Robolectric tests of the map screen reached from the main screen's GPS tab. Before each test,
 * patrol row 1 in StubServer's store is copied into a second, still-running patrol for user 3 with
 * a last synced position. openMap logs in, clicks the tab, checks the captured intent and builds
 * GisGovernActivity from it, keeping its controller for teardown. map pulls the AMap out of the
 * LocationFragment, and poll forces a tick of that fragment's private handler. The tests change
 * the store between polls, then check the markers, the record list, the map tools, and the
 * people-online screen with its dial action.
 */
package cn.caltevan.hilink.river_manager.view.activity.gisgovern;

import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.LAT;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.LNG;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.fix;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.tv;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest;
import cn.caltevan.hilink.river_manager.view.activity.personlocation.LocationPersonActivity;
import cn.caltevan.hilink.river_manager.view.activity.record.record_action.RecorDetailActivity;
import cn.caltevan.hilink.river_manager.view.fragment.location.LocationFragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The map tab (GisGovernActivity): patrollers online on the map, the latest records, 人员定位. */
public class GisGovernTest extends AppTest {

    /**
     * Set only by openMap. A test that never opens the map leaves it null, which is why closeMap
     * checks it.
     */
    private ActivityController<GisGovernActivity> gis;
    /**
     * One hour before the test instance was built. It becomes the seeded patrol's start time, and
     * the people list is expected to show it as HH:mm.
     */
    private final long start = System.currentTimeMillis() - 3600_000;

    @Before
    public void lisiIsOnPatrol() {
        // deepCopy leaves row 1 untouched while the clone gets its own id, user and position.
        // Removing InspectEndTime makes it a running patrol, the only kind the poll marks. The
        // start time uses the store's "/Date(millis-0000)/" form.
        JsonObject p = StubServer.store().find("patrols", "InspectRiverId", "1").deepCopy();
        p.addProperty("InspectRiverId", 50);
        p.addProperty("InspectUserId", 3);
        p.addProperty("InspectUserName", "李四");
        p.addProperty("InspectStartTime", "/Date(" + start + "-0000)/");
        p.remove("InspectEndTime");
        p.addProperty("LastLat", 28.19);
        p.addProperty("LastLng", 112.93);
        StubServer.store().add("patrols", p);
    }

    @After
    public void closeMap() {
        // Its poll timer stops with the screen.
        if (gis != null) {
            gis.pause().stop().destroy();
        }
    }

    /** The map tab of the main screen. */
    private GisGovernActivity openMap() {
        // The main screen is only paused and stopped once its started intent is captured, so it
        // follows a user leaving for the map.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, login("zhangsan", "123456")).setup();
        click(home.get(), R.id.rbGps);
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop();
        assertEquals(GisGovernActivity.class.getName(), open.getComponent().getClassName());
        // Building from the captured intent gives the map screen the same extras the main screen
        // sent.
        gis = Robolectric.buildActivity(GisGovernActivity.class, open).setup();
        return gis.get();
    }

    private static AMap map(GisGovernActivity g) {
        // The fragment hosted in flMap owns the MapView. getView is only non-null after setup, so
        // this helper is used only on a set-up screen.
        LocationFragment f = (LocationFragment) g.getSupportFragmentManager().findFragmentById(R.id.flMap);
        return ((MapView) f.getView().findViewById(R.id.mMapviw)).getMap();
    }

    /** The poll timer's next tick (it ticks every 10 s). */
    private static void poll(GisGovernActivity g) throws Exception {
        // The field is private, hence reflection. Message 1 is the tick the fragment's timer
        // sends, so sending it runs a poll at once instead of after 10 s.
        Field handler = LocationFragment.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((Handler) handler.get(g.getSupportFragmentManager().findFragmentById(R.id.flMap))).sendEmptyMessage(1);
    }

    @Test
    public void showsPatrollersOnTheMapAndTheLatestRecords() throws Exception {
        GisGovernActivity g = openMap();
        AMap map = map(g);
        // The poll puts one marker on each user on a running patrol, at the last synced point.
        waitFor(() -> map.getMapScreenMarkers().size() == 1);
        Marker lisi = map.getMapScreenMarkers().get(0);
        assertEquals(28.19, lisi.getPosition().latitude, 1e-9);
        assertEquals(112.93, lisi.getPosition().longitude, 1e-9);
        // lisi ends her patrol and wangwu starts one: the next poll shows wangwu alone.
        StubServer.store().find("patrols", "InspectRiverId", "50").addProperty("InspectEndTime", "/Date(" + System.currentTimeMillis() + "-0000)/");
        // The new patrol is cloned from patrol 50 after its end time was set, so that end time has
        // to be removed again. Only LastLat changes, which is why the later wait tells the markers
        // apart by latitude 28.25 alone.
        JsonObject wangwu = StubServer.store().find("patrols", "InspectRiverId", "50").deepCopy();
        wangwu.addProperty("InspectRiverId", 51);
        wangwu.addProperty("InspectUserId", 4);
        wangwu.remove("InspectEndTime");
        wangwu.addProperty("LastLat", 28.25);
        StubServer.store().add("patrols", wangwu);
        poll(g);
        // The count stays 1 because the ended patrol drops off. The latitude is what proves the
        // remaining marker is the new patrol.
        waitFor(() -> map.getMapScreenMarkers().size() == 1 && map.getMapScreenMarkers().get(0).getPosition().latitude == 28.25);
        // fix pushes a location fix at PatrolTest's LAT/LNG. The wait passes once the map's
        // my-location layer reports that latitude.
        fix(LAT, LNG);
        waitFor(() -> map.getMyLocation() != null && map.getMyLocation().getLatitude() == LAT);
        // The records below the map: everyone's ended patrols, newest first.
        ListView list = g.findViewById(R.id.lvList);
        // The list fills asynchronously, so its count is awaited before any row is inflated.
        waitFor(() -> list.getAdapter().getCount() == 8);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("浏阳河", tv(first, R.id.tv_RiverName));
        assertEquals("1件", tv(first, R.id.tv_date));
        // The date cell formats a fixed instant in the default time zone. The expected text is
        // formatted the same way so the check holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1542677400000L)),
                tv(first, R.id.tv_riverEvent));
        // A record opens its detail.
        first.performClick();
        RecorDetailActivity d = PatrolTest.next(g, RecorDetailActivity.class);
        // The detail screen fills its fields asynchronously, so the river name is awaited before
        // the other fields are read.
        waitFor(() -> "浏阳河".equals(tv(d, R.id.tv_RiverName)));
        assertEquals("张三", tv(d, R.id.tv_Name));
        // Map tools: the map type, 加 zooms in and 减 zooms out.
        click(g, R.id.checkMap);
        // In AMap, type 2 is satellite and 1 is normal. The first click switches to satellite and
        // the second restores normal.
        assertEquals(2, map.getMapType());
        click(g, R.id.checkMap);
        assertEquals(1, map.getMapType());
        // The zoom is read first, so both checks are relative to it. For example, 15 becomes 16
        // after 加 and returns to 15 after 减.
        float zoom = map.getCameraPosition().zoom;
        click(g, R.id.jiaImg);
        assertEquals(zoom + 1, map.getCameraPosition().zoom, 1e-6);
        click(g, R.id.jianImg);
        assertEquals(zoom, map.getCameraPosition().zoom, 1e-6);
    }

    @Test
    public void listsThePeopleOnlineAndDialsThem() {
        GisGovernActivity g = openMap();
        click(g, R.id.tvMore);
        Intent open = shadowOf(g).getNextStartedActivity();
        assertEquals(LocationPersonActivity.class.getName(), open.getComponent().getClassName());
        // The map screen is paused and stopped, not destroyed, so its fragment keeps polling while
        // the people screen is shown.
        gis.pause().stop();
        LocationPersonActivity people = start(LocationPersonActivity.class, open);
        // The map below keeps polling; its answer reaches this list.
        TextView count = people.findViewById(R.id.tvHandle);
        // "在线1人" counts the one running patrol seeded before the test.
        waitFor(() -> "在线1人".equals(count.getText().toString()));
        ListView list = people.findViewById(R.id.lvList);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李四", tv(row, R.id.userTv));
        assertEquals("岳麓区河长办", tv(row, R.id.siteTv));
        // The row shows the seeded start time as HH:mm in the default zone.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(start)),
                tv(row, R.id.timeTv));
        row.findViewById(R.id.callBut).performClick();
        Intent dial = shadowOf(people).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is user 3's UserMobile, the user the seeded patrol belongs to.
        assertEquals("tel:" + StubServer.store().find("users", "Sys_UserId", "3").get("UserMobile").getAsString(), dial.getData().toString());
    }
}
