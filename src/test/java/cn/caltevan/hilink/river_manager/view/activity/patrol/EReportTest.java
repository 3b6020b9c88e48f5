/*
 * Tests the problem-report screen opened with 上报 from a running patrol. Before each test
 * PatrolTest.fresh resets shared state. report logs a user in, starts their patrol and opens
 * EReportActivity with the intent PatrolTest builds, keeping that patrol screen and intent in
 * fields. The helpers find the detail fragment, drive the problem-type popup, add a camera photo,
 * and find the event the save created. The tests cover type choice, the photo and voice lists, the
 * saved event's fields, the three submit paths and the prompt on leaving.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol;

import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.LAT;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.LNG;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.dialog;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.press;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.waitForToast;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.tv;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.view.activity.event.AssignDepartmentActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.EventDispositionActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.EventListActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.fragment.EReportDetailFragment;
import cn.caltevan.hilink.river_manager.view.activity.patrol.fragment.EReportLocationFragment;
import cn.ixlevia.code.library.views.photo.ShowActivity;
import cn.ixlevia.code.media.audio.eventbus.MainThreadEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** 添加问题 (EReportActivity), opened from a running patrol: problem types, photos, voice notes, submits. */
public class EReportTest extends AppTest {

    /**
     * The calling patrol screen and the intent the report was opened with. One test feeds the
     * report's result back into that patrol screen, and a second report screen is started from the
     * same intent.
     */
    private PatrolActivity patrol;
    private Intent opened;

    @Before
    public void freshProcess() throws Exception {
        PatrolTest.fresh();
    }

    /** The report screen, opened with 上报 from the user's running patrol. */
    private EReportActivity report(String user) {
        patrol = PatrolTest.patrol(user);
        PatrolTest.startPatrol(patrol);
        opened = PatrolTest.reportIntent(patrol);
        return start(EReportActivity.class, opened);
    }

    private static EReportDetailFragment detail(EReportActivity r) {
        // get throws if no detail fragment is attached, so callers can rely on a non-null result.
        return (EReportDetailFragment) r.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EReportDetailFragment).findFirst().get();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the problem-type popup (QueryEventProblemList). */
    private static PopupWindow typePopup(EReportDetailFragment d) {
        // The click must create a new popup, so the latest popup is compared with the one before.
        // A popup left over from an earlier choice is then not taken for the new one.
        PopupWindow before = latestPopup();
        d.getView().findViewById(R.id.relType).performClick();
        waitFor(() -> latestPopup() != before && latestPopup().isShowing());
        return latestPopup();
    }

    /** Checks the given rows of the problem types and confirms. */
    private static void types(EReportDetailFragment d, int... rows) {
        PopupWindow pop = typePopup(d);
        ListView list = pop.getContentView().findViewById(R.id.eventShow);
        for (int row : rows) {
            // Each row is checked by clicking its rel view. The stop button then confirms the
            // choice, while tv_close dismisses it without keeping it.
            list.getAdapter().getView(row, null, list).findViewById(R.id.rel).performClick();
        }
        pop.getContentView().findViewById(R.id.stop).performClick();
    }

    private static void photo(EReportActivity r, EReportDetailFragment d) throws Exception {
        int n = d.imgList.size();
        ((GridView) d.getView().findViewById(R.id.lvShow)).performItemClick(null, d.picList.size(), 0);
        PatrolTest.camera(r);
        // imgList grows only when the upload returns. It holds the server path, while picList
        // holds Urls.IMG plus that path.
        waitFor(() -> d.imgList.size() == n + 1);
    }

    private static String event(EReportDetailFragment d) {
        return tv(d.getView(), R.id.event);
    }

    /** The event the server created for the patrol. */
    private JsonObject created() {
        // The event whose InspectRiverId equals the opening intent's inspectUserId extra is the
        // one taken. If there is none, get throws.
        int id = opened.getIntExtra("inspectUserId", 0);
        return StubServer.store().table("events").stream()
                .filter(e -> e.has("InspectRiverId") && e.get("InspectRiverId").getAsInt() == id).findFirst().get();
    }

    @Test
    public void choosesProblemTypes() {
        EReportDetailFragment d = detail(report("zhangsan"));
        types(d, 0, 2);
        // Rows 0 and 2 appear joined by a comma, in row order.
        assertEquals("漂浮物,违章建筑", event(d));
        // Choosing again starts empty; 关闭 unchecks everything.
        PopupWindow pop = typePopup(d);
        assertEquals("", event(d));
        ListView list = pop.getContentView().findViewById(R.id.eventShow);
        assertEquals(6, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).findViewById(R.id.rel).performClick();
        pop.getContentView().findViewById(R.id.tv_close).performClick();
        assertFalse(pop.isShowing());
        // tv_close also unchecks the row ticked since reopening, leaving no type checked.
        assertTrue(d.eventList.stream().noneMatch(t -> t.isChecked()));
    }

    @Test
    public void addsViewsAndDeletesPhotos() throws Exception {
        EReportActivity r = report("zhangsan");
        EReportDetailFragment d = detail(r);
        photo(r, d);
        String path = d.imgList.get(0).getPictureURL();
        assertTrue(path, path.startsWith("upload/"));
        assertEquals(Urls.IMG + path, d.picList.get(0).getPictureURL());
        GridView grid = d.getView().findViewById(R.id.lvShow);
        // One photo plus the add tile makes 2.
        assertEquals(2, grid.getAdapter().getCount());
        View thumb = grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageShow);
        thumb.performClick();
        Intent show = shadowOf(r).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        // The viewer receives the picture's path inside its image_array extra.
        assertTrue(show.getStringExtra("image_array").contains(path));
        // A long press deletes it: it is neither shown nor submitted.
        thumb.performLongClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, d.picList.size());
        assertEquals(0, d.imgList.size());
        // A type is chosen after the deletion, so the save gets past the type check and stops at
        // the photo check.
        types(d, 0);
        click(r, R.id.tvMore);
        assertEquals("请至少拍一张问题图片!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsPlaysAndDeletesVoiceNotes() throws Exception {
        EReportActivity r = report("zhangsan");
        EReportDetailFragment d = detail(r);
        GridView grid = d.getView().findViewById(R.id.soundShow);
        // Position soundList.size() is the add tile after the voice notes, and clicking it shows
        // the recording dialog.
        grid.performItemClick(null, d.soundList.size(), 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The recorder posts the finished take on EventBus.
        File take = new File(r.getExternalCacheDir(), "take.amr");
        // ShadowMediaPlayer only prepares data sources it has media info for. The take's path is
        // registered with a 3000 ms duration.
        Files.write(take.toPath(), "#!AMR\n".getBytes());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Posting on the default EventBus stands in for the recorder finishing. The fragment
        // uploads the take and adds one entry.
        EventBus.getDefault().post(new MainThreadEvent(200029, take.getPath()));
        waitFor(() -> d.soundList.size() == 1);
        String url = d.soundList.get(0).getPictureURL();
        // soundList holds Urls.SOUND plus the uploaded path kept in suList.
        assertEquals(Urls.SOUND + d.suList.get(0).getPictureURL(), url);
        // Playback uses the full URL, so that source needs media info too.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        View tile = grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageShow);
        tile.performClick();
        assertEquals("请调节系统音量", ShadowToast.getTextOfLatestToast()); // the music stream is muted
        ((AudioManager) r.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        tile.performClick();
        assertEquals("正在播放", ShadowToast.getTextOfLatestToast());
        tile.performLongClick();
        assertEquals(0, d.soundList.size());
        assertEquals(0, d.suList.size());
        // A take without sound is deleted, not uploaded.
        File silent = new File(r.getExternalCacheDir(), "silent.amr");
        Files.write(silent.toPath(), new byte[0]);
        EventBus.getDefault().post(new MainThreadEvent(200029, silent.getPath()));
        // An empty take is removed from disk without being uploaded, so the wait is for the file
        // to disappear. The list stays empty.
        waitFor(() -> !silent.exists());
        assertEquals(0, d.soundList.size());
    }

    @Test
    @Config(shadows = ShadowChangshaGeocoder.class)
    public void savesTheProblemAndThePatrolCountsIt() throws Exception {
        EReportActivity r = report("zhangsan");
        EReportDetailFragment d = detail(r);
        // 问题位置: the patrol's position at zoom 18, with its township.
        EReportLocationFragment where = (EReportLocationFragment) r.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EReportLocationFragment).findFirst().get();
        AMap map = ((MapView) where.getView().findViewById(R.id.mMapviw)).getMap();
        waitFor(() -> map.getMapScreenMarkers().size() == 1);
        Marker here = map.getMapScreenMarkers().get(0);
        assertEquals("当前位置", here.getTitle());
        assertEquals("望月湖街道", here.getSnippet());
        // The location map centres on the patrol's latitude at zoom 18 and tilt 30.
        assertEquals(LAT, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(18, map.getCameraPosition().zoom, 1e-6);
        assertEquals(30, map.getCameraPosition().tilt, 1e-6);
        types(d, 1);
        photo(r, d);
        // Handled on site: the after-section opens.
        d.getView().findViewById(R.id.imgCheck).performClick();
        assertEquals(View.VISIBLE, d.getView().findViewById(R.id.afterLiner).getVisibility());
        ((EditText) d.getView().findViewById(R.id.editText)).setText("岸边倾倒垃圾");
        click(r, R.id.tvMore);
        waitFor(r::isFinishing);
        // 111 is the result code the test feeds back to the patrol screen. That raises eventTv to
        // "1".
        assertEquals(111, shadowOf(r).getResultCode());
        JsonObject e = created();
        assertTrue(e.get("IsProcessed").getAsBoolean());
        assertEquals("岸边倾倒垃圾", e.get("Remark").getAsString());
        assertEquals("望月湖街道", e.get("EventAddress").getAsString());
        // The type row chosen, row 1, is saved as type id 2.
        assertEquals(2, e.getAsJsonArray("ProblemTypeList").get(0).getAsInt());
        assertEquals(d.imgList.get(0).getPictureURL(), e.getAsJsonArray("EventPictureList").get(0).getAsString());
        assertEquals(1, e.get("RiverId").getAsInt());
        assertEquals("430104000000", e.get("AreaCode").getAsString());
        // The app sends the latitude as EventLocationLng, as the event screens read it.
        assertEquals(LAT, e.get("EventLocationLng").getAsDouble(), 1e-9);
        assertEquals(LNG, e.get("EventLocationLat").getAsDouble(), 1e-9);
        // The report's own result intent is delivered to the patrol screen under the same intent
        // it was opened with.
        shadowOf(patrol).receiveResult(opened, 111, shadowOf(r).getResultIntent());
        assertEquals("1", tv(patrol, R.id.eventTv));
    }

    @Test
    public void saveNeedsAProblemType() {
        EReportActivity r = report("zhangsan");
        click(r, R.id.tvMore);
        assertEquals("请选择问题类型!", ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());
    }

    @Test
    public void submitAndHandleOpensTheDisposal() throws Exception {
        EReportActivity r = report("zhangsan");
        types(detail(r), 0);
        photo(r, detail(r));
        click(r, R.id.submitBut);
        waitFor(r::isFinishing);
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals(EventDispositionActivity.class.getName(), next.getComponent().getClassName());
        // The disposal screen gets the new event's id, and the patrol's position in the "loat" and
        // "lnat" extras.
        assertEquals(created().get("EventHandlingId").getAsInt(), next.getIntExtra("id", 0));
        assertEquals(LAT, next.getDoubleExtra("loat", 0), 1e-9);
        assertEquals(LNG, next.getDoubleExtra("lnat", 0), 1e-9);
    }

    @Test
    public void submitAndAssignOpensTheAssignment() throws Exception {
        EReportActivity r = report("zhangsan");
        types(detail(r), 0);
        photo(r, detail(r));
        click(r, R.id.savaBut);
        waitFor(r::isFinishing);
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals(AssignDepartmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(created().get("EventHandlingId").getAsInt(), next.getIntExtra("id", 0));
        // The assignment screen gets the event id and a state extra of 2.
        assertEquals(2, next.getIntExtra("state", 0));
    }

    @Test
    public void escalatesToTheRiverChiefAbove() throws Exception {
        EReportActivity r = report("zhangsan");
        types(detail(r), 0);
        photo(r, detail(r));
        click(r, R.id.bt_appear);
        press(dialog("您确认上报给总河长吗?"), DialogInterface.BUTTON_POSITIVE);
        waitForToast("上报到省级河长办");
        assertEquals(EventListActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        String id = created().get("EventHandlingId").getAsString();
        // Escalation leaves a step with Type 10 for the new event in event_steps.
        assertTrue(StubServer.store().table("event_steps").stream().anyMatch(s -> id.equals(String.valueOf(s.get("EventHandlingId")))
                && s.get("Type").getAsInt() == 10));
    }

    @Test
    public void unknownAccountTypeCannotEscalate() throws Exception {
        // A copy of river 1 is added as river 99, owned by user 52, so the second account has a
        // river to patrol.
        JsonObject river = StubServer.store().find("rivers", "RiverId", "1").deepCopy();
        river.addProperty("RiverId", 99);
        river.addProperty("RiverOwnerId", 52);
        StubServer.store().add("rivers", river);
        EReportActivity r = report("hexun");
        types(detail(r), 0);
        photo(r, detail(r));
        click(r, R.id.bt_appear);
        press(dialog("账号有误"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(r.isFinishing());
        // The event is still created, with EventHandlingStatus 1, even though escalation is
        // refused.
        assertEquals(1, created().get("EventHandlingStatus").getAsInt());
    }

    @Test
    public void leavingAskesOnlyWhenSomethingWasEntered() {
        EReportActivity r = report("zhangsan");
        // One chosen type counts as entered input, so going back asks for confirmation before
        // closing.
        types(detail(r), 3);
        r.onBackPressed();
        assertFalse(r.isFinishing());
        press(dialog("是否取消提交问题"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(r.isFinishing());
        assertEquals(111, shadowOf(r).getResultCode());
        // Leaving after confirming returns eventNum 0, so the patrol's count does not grow.
        assertEquals(0, shadowOf(r).getResultIntent().getIntExtra("eventNum", -1));
        // A second screen opened from the same intent with nothing entered closes at once through
        // ivBack, still with code 111.
        EReportActivity empty = start(EReportActivity.class, opened);
        click(empty, R.id.ivBack);
        assertTrue(empty.isFinishing());
        assertEquals(111, shadowOf(empty).getResultCode());
    }
}
