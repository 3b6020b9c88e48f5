/*
 * Robolectric tests that drive the patrol screen end to end: log in, tap the home tile, feed GPS
 * fixes through the shadow LocationManager, then check view visibility, AMap markers and
 * polylines, the river-cruise SQLite DAO, and rows in the StubServer store. The static helpers
 * build on one another: patrol waits for the river name after openPatrol's single fix, startPatrol
 * waits for the running buttons, and reportIntent, photo, cancel and end all need a running patrol
 * first. The static clock and the system property are shared by every test in the JVM.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.RMApplication;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.sqlite.SqliteFactory;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.IRiverCruiseLineDao;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.RiverCruiseLineOpenHelper;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLineMuiltInfo;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLinePointInfo;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.EventListActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;
import cn.caltevan.hilink.river_manager.view.activity.record.RecordActivity;
import cn.ixlevia.code.control.views.FloatView;
import cn.ixlevia.code.library.views.photo.ShowActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.JsonObject;
import com.jalleto.android.lib.base.global.AppPath;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 河长巡河 (PatrolActivity): rivers, start, track, photos, problems, cancel, end, resume, leaving. */
public class PatrolTest extends AppTest {

    /**
     * Base fix; tests move north from it by 0.001 to 0.1 degrees of latitude and keep the
     * longitude.
     */
    public static final double LAT = 28.2, LNG = 112.9;
    /**
     * Static, so it keeps growing across tests; every fix is stamped one hour after the one before
     * it.
     */
    private static long clock = 1;

    @Before
    public void freshProcess() {
        // Resets the district property before each test, because a test may change it and it
        // persists for the whole JVM.
        fresh();
    }

    /** The AMap location stand-in gives this district code with each fix. */
    public static void fresh() {
        // startsAPatrol expects the server row's DistrictCode to be this six-digit value followed
        // by six zeros.
        System.setProperty("amap.adcode", "430104");
    }

    /** A GPS fix, fed through LocationManager to the AMap location client. */
    public static void fix(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Marks GPS enabled before simulating, so each fix goes out through an enabled provider.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Starting from 1, the first call stamps 3600001 ms and the second 7200001 ms, so fix
        // times strictly increase.
        clock += 3600_000;
        l.setTime(clock);
        // Elapsed time is the same clock converted to nanoseconds, so the two timestamps on a fix
        // never disagree.
        l.setElapsedRealtimeNanos(clock * 1000_000L);
        shadowOf(lm).simulateLocation(l);
    }

    /** The camera app writes its picture where the app asked and answers OK. */
    public static void camera(Activity a) throws Exception {
        // Fails unless the app's next for-result launch is an image capture.
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a real 40x30 JPEG to the output URI the app supplied, and closes the stream
        // before the result is delivered so the file is complete when the app reads it.
        try (OutputStream os = a.getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The result data is null, so the app has to find the picture through the URI it passed
        // in.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    public static void waitForToast(String text) {
        // Only the latest toast counts, so a matching toast that a newer one has replaced does not
        // satisfy the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static AlertDialog dialog(String message) {
        // Waits until the latest alert dialog is showing and its message contains the fragment;
        // String.valueOf turns a null message into text instead of throwing, and older dialogs are
        // never inspected.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(message));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        waitFor(() -> true);
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next plain startActivity intent; for-result launches are queued separately.
        return next(shadowOf(from).getNextStartedActivity(), type);
    }

    public static <T extends Activity> T next(Intent i, Class<T> type) {
        // Fails before starting anything if the intent targets a different activity class.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return start(type, i);
    }

    public static AMap map(PatrolActivity p) {
        return ((MapView) p.findViewById(R.id.mMapviw)).getMap();
    }

    public static IRiverCruiseLineDao dao() {
        // Each call gets a new DAO from the factory for the application context.
        return SqliteFactory.getInstance(RuntimeEnvironment.getApplication()).createRiverCruiseLineDao();
    }

    public static int shown(Activity a, int id) {
        // Returns VISIBLE, INVISIBLE or GONE, which tests compare against View constants.
        return a.findViewById(id).getVisibility();
    }

    public static String tv(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String tv(Activity a, int id) {
        // Searches from the decor view, so ids anywhere in the window are found.
        return tv(a.getWindow().getDecorView(), id);
    }

    static List<RiverCuriseLinePointInfo> points() {
        try {
            // The checked SQLException is rethrown as an AssertionError, so callers, including
            // waitFor conditions, need no throws clause.
            return dao().QueryRiverCuriseLinePointList("2");
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in and taps the home screen's 河长巡河 tile; returns the intent it starts. */
    public static Intent patrolIntent(String user) {
        // setup() takes the home screen through create, start and resume with the login intent, so
        // its tiles are populated.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, login(user, "123456")).setup();
        GridView tiles = home.get().findViewById(R.id.fragment_function); // FunctionFragment's grid
        // Inflates the first tile on its own; checking its label makes sure the tile is the patrol
        // one before the click.
        View tile = tiles.getAdapter().getView(0, null, tiles);
        assertEquals("河长巡河", tv(tile, R.id.tvLable));
        tile.findViewById(R.id.item).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        // The patrol screen covers the home screen (whose picture carousel then stops).
        home.pause().stop();
        return open;
    }

    /** The patrol screen after one fix. */
    public static ActivityController<PatrolActivity> openPatrol(String user) {
        ActivityController<PatrolActivity> c = Robolectric.buildActivity(PatrolActivity.class, patrolIntent(user)).setup();
        fix(LAT, LNG);
        return c;
    }

    public static PatrolActivity patrol(String user) {
        PatrolActivity p = openPatrol(user).get();
        // Stays empty after a failed fix, so this wait ends once either a river name or the
        // no-river text appears.
        waitFor(() -> tv(p, R.id.tvRiver).length() > 0);
        return p;
    }

    public static void startPatrol(PatrolActivity p) {
        click(p, R.id.startPatrol);
        // patrolButton2 appearing marks the running state, which is how the helper knows the
        // server accepted the start.
        waitFor(() -> shown(p, R.id.patrolButton2) == View.VISIBLE);
    }

    public static int patrolId(PatrolActivity p) {
        // Uses up the report launch, so a test that calls this must not expect that launch to be
        // next afterwards; a missing extra reads as 0.
        Intent report = reportIntent(p);
        return report.getIntExtra("inspectUserId", 0);
    }

    /** Taps 上报 (ImgEvect) and returns the report screen's intent. */
    public static Intent reportIntent(PatrolActivity p) {
        click(p, R.id.ImgEvect);
        ShadowActivity.IntentForResult r = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(EReportActivity.class.getName(), r.intent.getComponent().getClassName());
        // The patrol screen opens the report screen with request code 99.
        assertEquals(99, r.requestCode);
        return r.intent;
    }

    @Test
    public void opensWithTheUsersRiversAfterOneFix() {
        PatrolActivity p = patrol("zhangsan");
        assertEquals("湘江长沙段", tv(p, R.id.tvRiver));
        assertTrue(p.findViewById(R.id.startPatrol).isEnabled());
        // ivMore, the records entry, shows only while no patrol is running.
        assertEquals(View.VISIBLE, shown(p, R.id.ivMore));
    }

    @Test
    public void userWithoutRiversCannotStart() {
        // This user manages no rivers, so the start button stays disabled.
        PatrolActivity p = patrol("zhaoliu");
        assertEquals("无管辖河道", tv(p, R.id.tvRiver));
        assertFalse(p.findViewById(R.id.startPatrol).isEnabled());
    }

    @Test
    public void failedFixOffersTheAppSettings() {
        // Starts without openPatrol so it can send its own fix; a fix at (0.5, 0.5) leads to the
        // locate-failed dialog.
        PatrolActivity p = start(PatrolActivity.class, patrolIntent("zhangsan"));
        fix(0.5, 0.5);
        AlertDialog d = dialog("是否去设置");
        assertEquals("提示，位置定位失败", shadowOf(d).getTitle().toString());
        press(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, shadowOf(p).getNextStartedActivity().getAction());
        // No rivers load after a failed fix, so the label stays empty.
        assertEquals("", tv(p, R.id.tvRiver));
    }

    @Test
    public void choosesAnotherRiverToPatrol() {
        PatrolActivity p = patrol("zhangsan");
        click(p, R.id.tvRiver);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // This user has three rivers; item 1 is 捞刀河, which the server stores under RiverId 8.
        assertEquals(3, d.getListView().getAdapter().getCount());
        shadowOf(d).clickOnItem(1);
        assertEquals("捞刀河", tv(p, R.id.tvRiver));
        startPatrol(p);
        // The server row is matched on InspectRiverId, using the id that the report intent
        // carries.
        JsonObject row = StubServer.store().find("patrols", "InspectRiverId", String.valueOf(patrolId(p)));
        assertEquals(8, row.get("RiverId").getAsInt());
        assertEquals("捞刀河", row.get("RiverName").getAsString());
    }

    @Test
    public void startsAPatrol() throws Exception {
        PatrolActivity p = patrol("zhangsan");
        startPatrol(p);
        assertEquals(View.VISIBLE, shown(p, R.id.showpartol));
        assertEquals(View.GONE, shown(p, R.id.ivMore));
        // While idle the mileage label has no space before km; running updates use " km".
        assertEquals("0km", tv(p, R.id.mileage));
        assertEquals("0", tv(p, R.id.eventTv));
        // A new patrol places one marker, at the start fix.
        assertEquals(1, map(p).getMapScreenMarkers().size());
        assertEquals(LAT, map(p).getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        int id = patrolId(p);
        JsonObject row = StubServer.store().find("patrols", "InspectRiverId", String.valueOf(id));
        assertEquals(1, row.get("RiverId").getAsInt());
        assertEquals("430104000000", row.get("DistrictCode").getAsString());
        assertEquals(LAT, row.get("LastLat").getAsDouble(), 1e-9);
        // The local record keeps the same id the server assigned, which is what resume later
        // relies on.
        assertEquals(id, dao().getRiverCuriseLineData().getInspectRecordId());
        assertEquals("湘江长沙段", dao().getRiverCuriseLineData().getInspectRiverName());
    }

    @Test
    public void startNeedsNetworkAndToastsAFailedRequest() {
        PatrolActivity p = patrol("zhangsan");
        ConnectivityManager cm = (ConnectivityManager) p.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // The current network info is kept so it can be restored; with none active, the start is
        // refused before any request is sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(p, R.id.startPatrol);
        assertEquals("请检查网络!", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Removing river 1 from the server makes the start request fail; patrolButton still
        // showing proves the patrol never started.
        StubServer.store().table("rivers").remove(StubServer.store().find("rivers", "RiverId", "1"));
        click(p, R.id.startPatrol);
        waitForToast("巡查请求失败!");
        assertEquals(View.VISIBLE, shown(p, R.id.patrolButton));
    }

    @Test
    public void recordsTheTrackWhilePatrolling() throws Exception {
        PatrolActivity p = patrol("zhangsan");
        // The user walks on 1.1 km north; the running patrol's continuous fixes pick that up.
        fix(LAT + 0.01, LNG);
        startPatrol(p);
        float[] metres = new float[1];
        // The expected text truncates the distance to whole metres, divides by 1000 and prints up
        // to three decimals: 1111.9 m would become 1111 and show as "1.111 km".
        Location.distanceBetween(LAT, LNG, LAT + 0.01, LNG, metres);
        String km = new java.text.DecimalFormat("0.###").format((int) metres[0] / 1000.0) + " km";
        waitFor(() -> tv(p, R.id.mileage).equals(km));
        assertEquals(1, map(p).getPolylines().size());
        // The track point is written to SQLite under the same key that points() reads.
        waitFor(() -> points().size() == 1);
        RiverCuriseLinePointInfo point = points().get(0);
        // Pointx holds the latitude and pointy the longitude.
        assertEquals(LAT + 0.01, point.getPointx(), 1e-9);
        assertEquals(LNG, point.getPointy(), 1e-9);
    }

    /** Takes a photo during the patrol and gives it a caption. */
    public static void photo(PatrolActivity p, String caption) throws Exception {
        click(p, R.id.Imgimg);
        camera(p);
        // The caption dialog is recognised by its etShow field, not by its message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.etShow) != null);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.etShow)).setText(caption);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Read straight after the press with no wait, so the upload toast has to come up during
        // that press.
        assertEquals("照片上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takesACaptionedPhotoAndShowsThePatrolPhotos() throws Exception {
        PatrolActivity p = patrol("zhangsan");
        startPatrol(p);
        photo(p, "河面漂浮物");
        List<RiverCuriseLineMuiltInfo> saved = dao().QueryRiverCuriseLineMuiltList("2");
        assertEquals(1, saved.size());
        String path = saved.get(0).getMultimediaPath();
        // Only the server-relative path is stored locally; the viewer adds Urls.IMG in front of
        // it.
        assertTrue(path, path.startsWith("upload/"));
        // 巡河图片 lists the photos with their captions; a tap opens the viewer.
        click(p, R.id.tvImg);
        RiverPhotosAvtivity photos = next(p, RiverPhotosAvtivity.class);
        // Unchecked cast: the extra is a serialized list of picture info.
        List<InspectRecordPictureInfo> img = (List<InspectRecordPictureInfo>) photos.getIntent().getSerializableExtra("img");
        assertEquals(Urls.IMG + path, img.get(0).getPictureURL());
        ListView list = photos.findViewById(R.id.ListShow);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(row.toString(), text(row).contains("河面漂浮物"));
        // Position 0 with id 0 stands for a tap on the first photo row.
        list.performItemClick(row, 0, 0);
        Intent show = shadowOf(photos).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        // The viewer receives its images as one string, which has to include this photo's path.
        assertTrue(show.getStringExtra("image_array").contains(path));
    }

    /** All the text a row shows. */
    public static String text(View v) {
        // EditText is a TextView too, so entered text is returned as well.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        // Joins the children's text recursively, each followed by '|': a group holding "a" and "b"
        // yields "a|b|", and any other view yields "".
        StringBuilder s = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                s.append(text(((android.view.ViewGroup) v).getChildAt(i))).append('|');
            }
        }
        return s.toString();
    }

    @Test
    public void cancelsAPatrol() throws Exception {
        PatrolActivity p = patrol("zhangsan");
        startPatrol(p);
        String id = String.valueOf(patrolId(p));
        click(p, R.id.cancelTv);
        // Cancelling asks for confirmation; only the positive button discards the patrol.
        press(dialog("是否取消巡河"), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown(p, R.id.patrolButton) == View.VISIBLE);
        assertEquals(View.GONE, shown(p, R.id.showpartol));
        assertEquals(View.VISIBLE, shown(p, R.id.ivMore));
        // The start marker is cleared along with the running state.
        assertEquals(0, map(p).getMapScreenMarkers().size());
        // The server row is deleted, not closed.
        assertNull(StubServer.store().find("patrols", "InspectRiverId", id));
        // Nothing is left to resume.
        assertFalse(AppPath.getAppSqliteFile(p).exists());
    }

    @Test
    public void endsAPatrolThatThenShowsInTheRecords() throws Exception {
        PatrolActivity p = patrol("zhangsan");
        startPatrol(p);
        String id = String.valueOf(patrolId(p));
        photo(p, "排污口");
        // Answers the report launch with result code 111 and one event, which the summary then
        // counts as 1件.
        shadowOf(p).receiveResult(reportIntent(p), 111, new Intent().putExtra("eventNum", 1));
        // Waits for at least one stored point so the end upload has a track to send.
        waitFor(() -> !points().isEmpty());
        click(p, R.id.overTv);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View summary = pop.getContentView();
        assertEquals("1件", tv(summary, R.id.tv_tel));
        assertEquals("1张", tv(summary, R.id.tv_dis));
        // No movement since the start, so the summary shows zero distance.
        assertEquals("0 km", tv(summary, R.id.tv_duty));
        assertEquals("湘江长沙段", tv(summary, R.id.tv_name));
        summary.findViewById(R.id.stop).performClick();
        // With events reported, ending asks whether to go and handle them.
        AlertDialog handle = dialog("有1件事件，是否去处理");
        assertEquals(View.VISIBLE, shown(p, R.id.patrolButton));
        assertEquals(2, map(p).getMapScreenMarkers().size()); // start and end
        assertFalse(AppPath.getAppSqliteFile(p).exists());
        JsonObject row = StubServer.store().find("patrols", "InspectRiverId", id);
        assertTrue(row.has("InspectEndTime"));
        // The uploaded point list starts at the start fix.
        assertEquals(LAT, row.getAsJsonArray("InspectRecordPointList").get(0).getAsJsonObject().get("PointX").getAsDouble(), 1e-9);
        JsonObject picture = row.getAsJsonArray("InspectPictureList").get(0).getAsJsonObject();
        assertEquals("排污口", picture.get("PictureDesc").getAsString());
        assertTrue(picture.get("PictureURL").getAsString().startsWith("upload/"));
        press(handle, DialogInterface.BUTTON_POSITIVE);
        assertEquals(EventListActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // 巡河记录 (shown again while idle) lists the patrol first.
        assertEquals(View.VISIBLE, shown(p, R.id.ivMore));
        click(p, R.id.ivMore);
        Intent records = shadowOf(p).getNextStartedActivity();
        // The records launch carries sys_id 2.
        assertEquals(2, records.getIntExtra("sys_id", 0));
        RecordActivity r = next(records, RecordActivity.class);
        ListView list = r.findViewById(R.id.lvList);
        // Three records in total, with the patrol just ended listed first.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(id, tv(list.getAdapter().getView(0, null, list), R.id.number));
    }

    /** A running patrol of the user's given river whose screen was closed (the app was ended). */
    public static int unfinishedPatrol(String user, int river) throws Exception {
        ActivityController<PatrolActivity> c = openPatrol(user);
        PatrolActivity p = c.get();
        waitFor(() -> tv(p, R.id.tvRiver).length() > 0);
        click(p, R.id.tvRiver);
        // The river index refers to the picker's list order for this user.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(river);
        startPatrol(p);
        int id = patrolId(p);
        // Destroying the screen and closing the badge leaves only the local SQLite data behind, as
        // after the process ends.
        c.pause().stop().destroy();
        RMApplication.getInstance().closeFloat();
        // Points (the last one 444 m on) and a photo that the patrol recorded.
        for (int i = 1; i <= 4; i++) {
            // Record 1 gets points at LAT plus 0.001 up to 0.004, with cumulative values 111, 222,
            // 333 and 444.
            dao().createOrUpdatePointTableInfo(new RiverCuriseLinePointInfo(1, LAT + i * 0.001, LNG, i * 111));
        }
        // One photo at the start fix, which the resumed summary counts as 1张.
        dao().createOrUpdateMulitileTableInfo(new RiverCuriseLineMuiltInfo(1, "upload/old.png", LAT, LNG));
        return id;
    }

    @Test
    public void resumesAnUnfinishedPatrol() throws Exception {
        int id = unfinishedPatrol("lisi", 1);
        // Includes any point from the first session plus the four inserted ones.
        int recorded = points().size();
        PatrolActivity p = start(PatrolActivity.class, patrolIntent("lisi"));
        // Sent 0.001 degrees past the last stored point, so the next mileage step is measured from
        // that point.
        fix(LAT + 0.005, LNG);
        press(dialog("您上次巡河尚未结束"), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown(p, R.id.patrolButton2) == View.VISIBLE);
        // The recorded track is drawn again between its start and end.
        assertEquals(1, map(p).getPolylines().size());
        assertEquals(recorded, map(p).getPolylines().get(0).getPoints().size());
        assertEquals(View.GONE, shown(p, R.id.ivMore));
        assertEquals("梅溪湖", tv(p, R.id.tvRiver));
        Intent report = reportIntent(p);
        assertEquals(id, report.getIntExtra("inspectUserId", 0));
        // For this user, picker item 1 is 梅溪湖, river 4; Category 2 goes along with it.
        assertEquals(4, report.getIntExtra("riverId", 0));
        assertEquals(2, report.getIntExtra("Category", 0));
        // The next mileage step runs on from the last recorded point.
        float[] metres = new float[1];
        Location.distanceBetween(LAT + 0.004, LNG, LAT + 0.005, LNG, metres);
        // Adds the truncated step to the stored 444 m: a step of 111 m would show "0.555 km".
        String km = new java.text.DecimalFormat("0.###").format((444 + (int) metres[0]) / 1000.0) + " km";
        waitFor(() -> tv(p, R.id.mileage).equals(km));
        click(p, R.id.overTv);
        View summary = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("梅溪湖", tv(summary, R.id.tv_name));
        assertEquals("1张", tv(summary, R.id.tv_dis));
    }

    @Test
    public void declinedResumeDropsTheLocalPatrol() throws Exception {
        unfinishedPatrol("zhangsan", 0);
        PatrolActivity p = start(PatrolActivity.class, patrolIntent("zhangsan"));
        fix(LAT, LNG);
        // The negative button drops the local patrol, and the screen returns to idle.
        press(dialog("您上次巡河尚未结束"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(AppPath.getAppSqliteFile(p).exists());
        assertEquals(View.VISIBLE, shown(p, R.id.patrolButton));
    }

    @Test
    public void mapToolsSwitchZoomAndRelocate() {
        PatrolActivity p = patrol("zhangsan");
        AMap map = map(p);
        click(p, R.id.checkMap);
        // checkMap toggles between satellite and normal.
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());
        click(p, R.id.checkMap);
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());
        float zoom = map.getCameraPosition().zoom;
        click(p, R.id.jiaImg);
        assertEquals(zoom + 1, map.getCameraPosition().zoom, 1e-6);
        click(p, R.id.jianImg);
        click(p, R.id.jianImg);
        // One zoom-in and two zoom-outs leave the camera one level below where it started.
        assertEquals(zoom - 1, map.getCameraPosition().zoom, 1e-6);
        click(p, R.id.locationImg);
        // Selected means follow mode, so the next fix moves the my-location point.
        assertTrue(p.findViewById(R.id.locationImg).isSelected());
        fix(LAT + 0.1, LNG);
        waitFor(() -> map.getMyLocation() != null && Math.abs(map.getMyLocation().getLatitude() - LAT - 0.1) < 1e-9);
    }

    @Test
    public void leavingARunningPatrolShowsTheFloatingBadge() throws Exception {
        ActivityController<PatrolActivity> c = openPatrol("zhangsan");
        PatrolActivity p = c.get();
        waitFor(() -> tv(p, R.id.tvRiver).length() > 0);
        startPatrol(p);
        // Back while running opens the home screen and keeps the patrol screen alive.
        p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        assertFalse(p.isFinishing());
        c.pause().stop();
        // The badge lives in a private field of the application, read by reflection once the
        // screen has stopped.
        Field f = RMApplication.class.getDeclaredField("floatView");
        f.setAccessible(true);
        FloatView badge = (FloatView) f.get(RMApplication.getInstance());
        assertEquals("正在巡河", tv(badge, R.id.tvText));
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same place and time count as a tap, which reopens the patrol
        // screen.
        badge.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        badge.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 20, 0));
        Intent open = shadowOf(p).getNextStartedActivity();
        assertEquals(PatrolActivity.class.getName(), open.getComponent().getClassName());
        // It brings the running screen back to the front (onNewIntent), not a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, p.getPackageManager().getActivityInfo(open.getComponent(), 0).launchMode);
        c.restart().resume();
        // Coming back to the front removes the badge, and the patrol is still running.
        assertNull(f.get(RMApplication.getInstance()));
        assertEquals(View.VISIBLE, shown(p, R.id.patrolButton2));
    }
}
