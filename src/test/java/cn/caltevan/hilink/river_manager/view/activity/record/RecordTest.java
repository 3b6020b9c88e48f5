/*
 * Robolectric tests for the patrol records screens. Each test edits or adds rows in StubServer's
 * patrols and events tables, then walks from the patrol screen to 巡河记录 and on to a record's
 * detail, photo and event screens. A step is checked by reading the intent that the shadow
 * captured and starting the target activity from that intent by hand. The helpers chain together:
 * records builds the list, detail opens a row from it, row reads rows by screen type, and tapFirst
 * clicks thumbnails.
 */
package cn.caltevan.hilink.river_manager.view.activity.record;

import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.tv;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.view.activity.patrol.EventDetailActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest;
import cn.caltevan.hilink.river_manager.view.activity.patrol.RiverPhotosAvtivity;
import cn.caltevan.hilink.river_manager.view.activity.record.record_action.RecorDetailActivity;
import cn.ixlevia.code.library.views.photo.ShowActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** 巡河记录 (RecordActivity) from the patrol screen, a record's detail, its photos and events. */
public class RecordTest extends AppTest {

    @Before
    public void freshProcess() throws Exception {
        // Every test here changes StubServer tables in place, so each one begins with the same
        // setup the patrol tests use.
        PatrolTest.fresh();
    }

    /** 巡河记录, as the patrol screen's ivMore opens it. */
    static RecordActivity records(String user) {
        PatrolActivity p = PatrolTest.patrol(user);
        click(p, R.id.ivMore);
        // PatrolTest.next takes the activity the patrol screen asked to start and returns it as a
        // RecordActivity.
        RecordActivity r = PatrolTest.next(p, RecordActivity.class);
        // The list fills after a request, so callers get the screen only once it shows at least
        // one row.
        waitFor(() -> ((ListView) r.findViewById(R.id.lvList)).getAdapter().getCount() > 0);
        return r;
    }

    static View row(Object screen, int position) {
        // RecordActivity keeps its rows in lvList, while the photo and event screens use ListShow,
        // so the screen's type picks the id.
        ListView list = ((android.app.Activity) screen).findViewById(screen instanceof RecordActivity ? R.id.lvList : R.id.ListShow);
        return list.getAdapter().getView(position, null, list);
    }

    static String date(long millis) {
        // Builds the JSON date form the stub rows use. For example, 1542677400000 becomes
        // /Date(1542677400000-0000)/.
        return "/Date(" + millis + "-0000)/";
    }

    /** Opens the record in the given row of the list. */
    static RecorDetailActivity detail(RecordActivity r, int position) {
        // The row's clickLiner is the tap target, not a list item click.
        row(r, position).findViewById(R.id.clickLiner).performClick();
        Intent open = shadowOf(r).getNextStartedActivity();
        assertEquals(RecorDetailActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records the intent, so the test checks that it targets the detail
        // screen and then starts that screen from it.
        RecorDetailActivity d = start(RecorDetailActivity.class, open);
        // tv_Name stays empty until the record has loaded.
        waitFor(() -> tv(d, R.id.tv_Name).length() > 0);
        return d;
    }

    @Test
    public void pagesTheUsersRecords() {
        // Two hours ago, but not before today's midnight: the list says 今天 by calendar day.
        long start = Math.max(System.currentTimeMillis() - 2 * 3600_000,
                LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // Patrol 7 is the template. Copies 100 to 110 each start one minute before the previous
        // copy, last 95 minutes and cover 2500 m.
        JsonObject model = StubServer.store().find("patrols", "InspectRiverId", "7");
        for (int i = 0; i < 11; i++) {
            JsonObject p = model.deepCopy();
            p.addProperty("InspectRiverId", 100 + i);
            p.addProperty("InspectStartTime", date(start - i * 60_000));
            p.addProperty("InspectEndTime", date(start - i * 60_000 + 95 * 60_000));
            p.addProperty("InspectDistance", 2500);
            StubServer.store().add("patrols", p);
        }
        RecordActivity r = records("zhangsan");
        ListView list = r.findViewById(R.id.lvList);
        // The first page holds 10 rows, although 11 new patrols were added.
        assertEquals(10, list.getAdapter().getCount());
        View first = row(r, 0);
        // Row 0 is copy 100, the one with the latest start.
        assertEquals("100", tv(first, R.id.number));
        assertEquals("浏阳河", tv(first, R.id.tv_RiverName));
        // 2500 m shows as 2.5km, and the 95-minute span between start and end shows as 95分钟.
        assertEquals("2.5km", tv(first, R.id.tvDispath));
        assertEquals("今天 " + new SimpleDateFormat("HH:mm").format(new Date(start)), tv(first, R.id.tvTime));
        assertEquals("95分钟", tv(first, R.id.tv_dur));
        assertEquals("没有问题", tv(first, R.id.tv_even));
        // Loading more adds the next page; the seeded patrol 7 had one problem.
        r.onRefreshBegin(false);
        // Passing false loads more and appends the next page, bringing the list to 13 rows, with
        // seeded patrol 7 at row 11.
        waitFor(() -> list.getAdapter().getCount() == 13);
        assertEquals("7", tv(row(r, 11), R.id.number));
        assertEquals("1个问题 ", tv(row(r, 11), R.id.tv_even));
        r.onRefreshBegin(true);
        // Passing true reloads from the first page, so the list returns to 10 rows instead of
        // growing.
        waitFor(() -> list.getAdapter().getCount() == 10);
    }

    @Test
    public void showsARecordWithItsTrackPhotosAndEvents() {
        JsonObject patrol = StubServer.store().find("patrols", "InspectRiverId", "7");
        // Patrol 7 gets a four-point track and one captioned photo.
        patrol.add("InspectRecordPointList", JsonParser.parseString("[{PointX:28.20,PointY:112.90},{PointX:28.21,PointY:112.90},"
                + "{PointX:28.22,PointY:112.91},{PointX:28.23,PointY:112.91}]"));
        patrol.add("InspectPictureList", JsonParser.parseString("[{PictureURL:'news/1.png',PointX:28.2,PointY:112.9,PictureDesc:'排污口'}]"));
        // Event 5 gets one photo, one voice note and a remark. Its copy, 50, has a different photo
        // and makes the record's event count 2.
        JsonObject event = StubServer.store().find("events", "EventHandlingId", "5");
        event.add("EventPictureList", JsonParser.parseString("['news/1.png']"));
        event.add("EventAudioList", JsonParser.parseString("['upload/take.amr']"));
        event.addProperty("Remark", "河面有油污");
        JsonObject second = event.deepCopy();
        second.addProperty("EventHandlingId", 50);
        second.add("EventPictureList", JsonParser.parseString("['news/2.png']"));
        StubServer.store().add("events", second);
        RecorDetailActivity d = detail(records("zhangsan"), 0);
        View screen = d.getWindow().getDecorView();
        assertEquals("浏阳河", tv(screen, R.id.tv_RiverName));
        assertEquals("张三", tv(screen, R.id.tv_Name));
        assertEquals("长沙市河长办", tv(screen, R.id.tv_Det));
        assertEquals("6.0km", tv(screen, R.id.tv_Length));
        assertEquals("1", tv(screen, R.id.tp_size));
        assertEquals("2", tv(screen, R.id.ev_size));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd"), time = new SimpleDateFormat("HH:mm");
        // The expected values are formatted here with the default time zone, so they follow the
        // zone the test runs in. The date is only checked as a prefix: the day, five spaces, then
        // 星期.
        assertTrue(tv(screen, R.id.tvDate).startsWith(day.format(new Date(1542677400000L)) + "     星期"));
        // The two instants are 6,000,000 ms, or 100 minutes, apart. tvTime joins them with space,
        // space, hyphen, space, space.
        assertEquals(time.format(new Date(1542677400000L)) + "  -  " + time.format(new Date(1542683400000L)), tv(screen, R.id.tvTime));
        // The track, drawn once: a line through the 4 points, with start and end markers.
        AMap map = ((MapView) d.findViewById(R.id.mapView)).getMap();
        waitFor(() -> map.getPolylines().size() > 0);
        // Exactly one line is on the map after the wait, so the track is not added twice.
        assertEquals(1, map.getPolylines().size());
        assertEquals(4, map.getPolylines().get(0).getPoints().size());
        assertEquals(2, map.getMapScreenMarkers().size());
        // A four-point track is long enough, so the short-distance toast seen in the short-record
        // test must not appear here.
        assertFalse(ShadowToast.showedToast("巡河距离太短"));
        // The map button shows the map alone, and back.
        click(d, R.id.checkMap);
        // The first tap hides both the detail scroll area and the title bar. The second tap brings
        // the scroll area back.
        assertEquals(View.GONE, d.findViewById(R.id.scr_det).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.re_tit).getVisibility());
        click(d, R.id.checkMap);
        assertEquals(View.VISIBLE, d.findViewById(R.id.scr_det).getVisibility());
        // Photos, with their captions; a tap opens the viewer.
        click(d, R.id.tv_photo);
        RiverPhotosAvtivity photos = start(RiverPhotosAvtivity.class, shadowOf(d).getNextStartedActivity());
        assertTrue(PatrolTest.text(row(photos, 0)).contains("排污口"));
        ListView list = photos.findViewById(R.id.ListShow);
        list.performItemClick(row(photos, 0), 0, 0);
        Intent show = shadowOf(photos).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        // The viewer receives all photo URLs as a single string extra, image_array, which is
        // checked only for the path.
        assertTrue(show.getStringExtra("image_array").contains("news/1.png"));
        // Events: a row with its photo and voice note; a photo shows that row's photos.
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer Robolectric creates from here on is recorded, so the voice-note player
        // is the last one in the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        click(d, R.id.tv_Event);
        EventDetailActivity events = start(EventDetailActivity.class, shadowOf(d).getNextStartedActivity());
        // Row 1, which holds news/2.png, is bound before row 0. The one-element check below then
        // shows that row 0's tap sends only row 0's photos.
        row(events, 1);
        View e = row(events, 0);
        assertEquals("问题1", tv(e, R.id.tv_Event));
        assertEquals("直接处理", tv(e, R.id.tv_type));
        assertEquals("河面有油污", tv(e, R.id.etShow));
        // The problem name ends with a newline.
        assertEquals("非法捕捞\n", tv(e, R.id.tv_problem));
        tapFirst(e.findViewById(R.id.id_recyclerview));
        Intent eventPhotos = shadowOf(events).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), eventPhotos.getComponent().getClassName());
        String shown = eventPhotos.getStringExtra("image_array");
        // The extra is parsed as a JSON array that must hold exactly one entry. The message
        // argument prints the extra if the check fails.
        assertEquals(shown, 1, JsonParser.parseString(shown).getAsJsonArray().size());
        assertTrue(shown, shown.contains("news/1.png"));
        tapFirst(e.findViewById(R.id.id_recysound));
        assertEquals("请调节系统音量", ShadowToast.getTextOfLatestToast()); // the music stream is muted
        ((AudioManager) events.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Robolectric's MediaPlayer can only prepare a data source that has media info registered.
        // This one is Urls.SOUND plus the stored path, 3000 ms long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Urls.SOUND + "upload/take.amr"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        tapFirst(e.findViewById(R.id.id_recysound));
        // The newest recorded player belongs to the voice note, and the test waits until it
        // reports playing.
        waitFor(() -> players.get(players.size() - 1).isPlaying());
    }

    /** Taps the first item of a grid of thumbnails, as the RecyclerView binds it. */
    static void tapFirst(RecyclerView grid) {
        // Creates and binds a holder for position 0 with view type 0 straight from the adapter,
        // instead of using laid-out children. The click then goes to imgSHow inside the item.
        RecyclerView.ViewHolder h = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(h, 0);
        h.itemView.findViewById(R.id.imgSHow).performClick();
    }

    @Test
    public void aShortRecordWithoutPhotosOrEventsSaysSo() {
        // With event 3 removed, the record in row 1 has no events, so its event screen shows
        // 没有巡河事件.
        StubServer.store().table("events").remove(StubServer.store().find("events", "EventHandlingId", "3"));
        RecorDetailActivity d = detail(records("zhangsan"), 1);
        waitForToast("巡河距离太短");
        AMap map = ((MapView) d.findViewById(R.id.mapView)).getMap();
        // No line is drawn for a track that is too short. The camera is still placed, at latitude
        // 28.11 and zoom 10.
        assertEquals(0, map.getPolylines().size());
        assertEquals(28.11, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(10, map.getCameraPosition().zoom, 1e-6);
        click(d, R.id.tv_photo);
        // Starting the photo screen is enough for it to report by toast that no photos were
        // uploaded.
        start(RiverPhotosAvtivity.class, shadowOf(d).getNextStartedActivity());
        assertEquals("没有上传巡河图片", ShadowToast.getTextOfLatestToast());
        click(d, R.id.tv_Event);
        start(EventDetailActivity.class, shadowOf(d).getNextStartedActivity());
        assertEquals("没有巡河事件", ShadowToast.getTextOfLatestToast());
    }
}
