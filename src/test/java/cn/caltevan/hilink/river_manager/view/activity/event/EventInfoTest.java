/*
 * Robolectric tests that drive the other-problems tab (EventType 3) against StubServer, from the
 * event list through each stage of the detail screen. A @Before hook seeds four events, one per
 * handling status. openOther opens the list for a seeded user, selects the second tab and taps the
 * row with a given code. card then returns one of the four stage cards on the detail screen. Each
 * test acts through the real views and checks the toasts, then reads the stored event back with
 * EventTest.event to check what the server kept.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import static cn.caltevan.hilink.river_manager.view.activity.event.EventTest.confirm;
import static cn.caltevan.hilink.river_manager.view.activity.event.EventTest.count;
import static cn.caltevan.hilink.river_manager.view.activity.event.EventTest.event;
import static cn.caltevan.hilink.river_manager.view.activity.event.EventTest.next;
import static cn.caltevan.hilink.river_manager.view.activity.event.EventTest.openList;
import static cn.caltevan.hilink.river_manager.view.activity.event.EventTest.page;
import static cn.caltevan.hilink.river_manager.view.activity.event.EventTest.rows;
import static cn.caltevan.hilink.river_manager.view.activity.event.EventTest.tapRow;
import static cn.caltevan.hilink.river_manager.view.activity.event.EventTest.text;
import static cn.caltevan.hilink.river_manager.view.activity.event.EventTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.fragment.event.info.TaskEventFragment;
import cn.ixlevia.code.media.audio.eventbus.MainThreadEvent;
import cn.ixlevia.code.media.utils.FileHelper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;
import me.dkzwm.smoothrefreshlayout.extra.header.MaterialHeader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** 其他问题 (EventType 3) and their staged handling in EventInfoActivity. */
public class EventInfoTest extends AppTest {

    /** zhangsan's other problems, one at each stage: 21 to dispatch, 22 to dispose, 23 to audit, 24 to close. */
    @Before
    public void otherProblems() throws ReflectiveOperationException {
        // Single-quoted JSON, which Gson's JsonParser reads leniently; every field except the id,
        // code, status and creation time is shared by the four seeded events.
        String base = "{'EventType': 3, 'InspectUserId': 2, 'InspectReporter': '张三', 'AreaCode': '430102000000',"
                + " 'InspectEventName': '浏阳河排污口整治', 'InspectEventType': 1, 'InspectObjectName': '浏阳河排污口',"
                + " 'InspectObjectDefectName': '排污口无标识', 'Remark': '排污口未设置标识牌', 'EventAddress': '芙蓉区浏阳河右岸',"
                + " 'EventLocationLng': 28.19, 'EventLocationLat': 113.01, 'EventPictureList': ['news/2.png'],"
                + " 'PendingProcessSysUserId': 2, 'PendingProcessSysUserName': '张三', 'DispatchUserId': 1,"
                + " 'DispatchUserName': '省河长办管理员', 'DispatchSuggestion': '请整改', 'HandlingDepartmentName': '长沙市河长办',"
                + " 'HandingUserId': 3, 'HandlingUserName': '李四', 'HandleSuggestion': '已设标识牌',"
                + " 'HandlePicture': ['news/1.png'], 'HandleAudio': 'upload/audio/handle.amr', 'AuditUserId': 2,"
                + " 'AuditUserName': '张三', 'AuditResult': true, 'AuditSuggestion': '属实',"
                + " 'InspectReportTime': '/Date(1543000000000-0000)/', 'DispatchTime': '/Date(1543001000000-0000)/',"
                + " 'HandlingTime': '/Date(1543002000000-0000)/', 'AuditTime': '/Date(1543003000000-0000)/'}";
        // Ids 21 to 24 map to statuses 1 to 4 by id - 20, and codes by concatenation: id 23 gives
        // EventCode QT20180023 with status 3.
        for (int id = 21; id <= 24; id++) {
            // Parsed afresh on each pass so the four stored events never share one JsonObject.
            JsonObject e = JsonParser.parseString(base).getAsJsonObject();
            e.addProperty("EventHandlingId", id);
            e.addProperty("EventCode", "QT201800" + id);
            e.addProperty("EventHandlingStatus", id - 20);
            // Creation times step one minute (60000 ms) per id: id 21 gets 1543000000000 + 1260000
            // = 1543001260000, so a higher id is a later creation.
            e.addProperty("DataChange_CreateTime", "/Date(" + (1543000000000L + id * 60000L) + "-0000)/");
            StubServer.store().add("events", e);
        }
    }


    /** The list's second tab (其他问题), then the row of that problem. */
    static EventInfoActivity openOther(String code) {
        EventListActivity list = openList("zhangsan");
        ((TabLayout) list.findViewById(R.id.titleList)).getTabAt(1).select();
        // page(list, 1) is the fragment behind the second tab, and its rows are read only after
        // that tab is selected.
        ListView lv = rows(page(list, 1));
        // Waits on the raw adapter count, header rows included, rather than on count(), which
        // leaves headers out.
        waitFor(() -> lv.getAdapter().getCount() == 4);
        // Scans the rows by code and taps the first match; next then checks that the tap launched
        // EventInfoActivity and starts it.
        for (int i = 0; i < count(lv); i++) {
            if (text(lv, i, R.id.tvContent).equals(code)) {
                tapRow(lv, i);
                return next(list, EventInfoActivity.class);
            }
        }
        // Reached only when no row carries the code, so a missing seed fails with that code in the
        // message.
        throw new AssertionError(code + " not listed");
    }

    /** The stage card (0 dispatch, 1 dispose, 2 audit, 3 close) once the cards are loaded. */
    static View card(EventInfoActivity a, int stage) {
        // The detail screen's first fragment holds the stage cards in its content container, so
        // that fragment must already have a view.
        ViewGroup content = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.content);
        // Cards are added after the event loads, so the index is read only once all four are
        // present.
        waitFor(() -> content.getChildCount() == 4);
        return content.getChildAt(stage);
    }

    /**
     * Fills the card's opinion box and presses its submit control; passing an empty string
     * exercises the card's own input checks.
     */
    static void commit(View card, String opinion) {
        ((EditText) card.findViewById(R.id.etContent)).setText(opinion);
        card.findViewById(R.id.tvCommit).performClick();
    }

    @Test
    public void dispatchesThroughTheRiverChiefList() {
        EventInfoActivity a = openOther("QT20180021");
        View one = card(a, 0);
        // Status 1 shows the dispatch input area on the first card.
        assertEquals(View.VISIBLE, one.findViewById(R.id.viewWpq).getVisibility());
        // Submitting before a unit is picked is refused with the pick-a-unit toast, so the unit is
        // checked before the opinion.
        commit(one, "");
        assertEquals("请先选择单位", ShadowToast.getTextOfLatestToast());
        one.findViewById(R.id.viewDw).performClick();
        // The unit picker was started for a result; its intent is reused to start
        // PersonnelActivity directly.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        PersonnelActivity people = start(PersonnelActivity.class, pick.intent);
        ListView lv = people.findViewById(R.id.listView);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        View chief = null;
        // Rows are built through getView and checked by chief name until one matches.
        for (int i = 0; chief == null; i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            chief = ((TextView) row.findViewById(R.id.chiefName)).getText().toString().equals("孙八") ? row : null;
        }
        chief.findViewById(R.id.rel).performClick();
        // Tapping the row must finish the picker, which has set its result by then.
        assertTrue(people.isFinishing());
        // Hands the picker's result code and intent back to the detail screen, as the framework
        // would on return.
        shadowOf(a).receiveResult(pick.intent, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertEquals("孙八", ((TextView) one.findViewById(R.id.tvDw)).getText().toString());
        // With the unit now set, the empty opinion is what is refused.
        commit(one, "");
        assertEquals("请输入派遣意见", ShadowToast.getTextOfLatestToast());
        commit(one, "请孙八核实");
        waitForToast("提交成功！");
        // After the dispatch the stored event moves from status 1 to 2 and is pending with user
        // 43, the chosen chief. The opinion is saved and IsSpecialAudit is set.
        JsonObject e = event(21);
        assertEquals(2, e.get("EventHandlingStatus").getAsInt());
        assertEquals(43, e.get("PendingProcessSysUserId").getAsInt());
        assertEquals("请孙八核实", e.get("DispatchSuggestion").getAsString());
        assertTrue(e.get("IsSpecialAudit").getAsBoolean());
    }

    @Test
    public void disposesWithPhotoOnTheHandlingCard() throws Exception {
        EventInfoActivity a = openOther("QT20180022");
        View two = card(a, 1);
        // Status 2 opens the handling card with its photo and voice choice row.
        assertEquals(View.VISIBLE, two.findViewById(R.id.viewChoice).getVisibility());
        two.findViewById(R.id.tvCamare).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // The camera intent carries an EXTRA_OUTPUT Uri; the test writes a 40 by 30 JPEG there
        // itself.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = a.getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // RESULT_OK with null data, so the card has to read the picture back from the Uri it
        // supplied.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        GridView photos = two.findViewById(R.id.gvPhoto);
        waitFor(() -> photos.getAdapter().getCount() == 1);
        // The voice button opens the recorder; a finished take comes back on EventBus.
        two.findViewById(R.id.tvVoice).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A file holding only the AMR header line, given a 3000 ms duration so the shadow
        // MediaPlayer can prepare it.
        File clip = new File(FileHelper.getAudioPath(a), "note.amr");
        Files.write(clip.toPath(), "#!AMR\n".getBytes());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        EventBus.getDefault().post(new MainThreadEvent(200029, clip.getPath()));
        // The latest dialog after the post is the upload progress; the test waits for it to close
        // before submitting.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor(() -> !uploading.isShowing());
        commit(two, "已设标识牌");
        waitForToast("提交成功！");
        JsonObject e = event(22);
        // Disposal moves status 2 to 3, and the uploaded photo and audio paths keep their .jpg and
        // .amr endings.
        assertEquals(3, e.get("EventHandlingStatus").getAsInt());
        assertEquals("已设标识牌", e.get("HandleSuggestion").getAsString());
        assertTrue(e.getAsJsonArray("HandlePicture").get(0).getAsString().endsWith(".jpg"));
        assertTrue(e.get("HandleAudio").getAsString().endsWith(".amr"));
    }

    @Test
    public void redispatchesToTheOfficeOfTheSameLevel() {
        EventInfoActivity a = openOther("QT20180022");
        // The handling card's redispatch control leads to the same kind picker that the problem
        // screen uses.
        card(a, 1).findViewById(R.id.tvDispath).performClick();
        AssignDepartmentActivity kinds = next(a, AssignDepartmentActivity.class);
        ListView kindList = kinds.findViewById(R.id.lvList);
        // Clicks every kind row showing the same-level office label; rows are built fresh, so the
        // click relies on the listener that getView sets.
        for (int i = 0; i < kindList.getAdapter().getCount(); i++) {
            View kind = kindList.getAdapter().getView(i, null, kindList);
            if (EventTest.find(kind, "同级河长办") != null) {
                kind.findViewById(R.id.clickRel).performClick();
            }
        }
        SendRedeployActivity send = next(kinds, SendRedeployActivity.class);
        assertEquals("同级河长办", ((TextView) send.findViewById(R.id.tvTitle)).getText().toString());
        ListView deps = send.findViewById(R.id.depListView);
        // Exactly one office is expected at that level.
        waitFor(() -> deps.getAdapter() != null && deps.getAdapter().getCount() == 1);
        deps.getAdapter().getView(0, null, deps).findViewById(R.id.rel).performClick();
        // Accepts the confirm dialog without typing an opinion.
        confirm(null);
        waitForToast("交办给长沙市河长办成功");
        // The event now points at department 2 rather than at a user.
        assertEquals(2, event(22).get("PendingDepartmentId").getAsInt());
    }

    /** An other problem of admin's, the newer the higher i. */
    static JsonObject adminProblem(int i) {
        // Copies event 21, so fields asserted elsewhere stay as seeded; only the owner, id, code
        // and creation time change. i = 13 gives id 53, code QT201900013 and time 1550000000000 +
        // 780000.
        JsonObject e = event(21).deepCopy();
        e.addProperty("EventHandlingId", 40 + i);
        e.addProperty("EventCode", "QT2019000" + i);
        e.addProperty("InspectUserId", 1);
        e.addProperty("PendingProcessSysUserId", 1);
        // Every admin time is later than the seeded ones; the refresh test below expects the
        // highest i at the top.
        e.addProperty("DataChange_CreateTime", "/Date(" + (1550000000000L + i * 60000L) + "-0000)/");
        return e;
    }

    @Test
    public void otherProblemsRefreshAndLoadMore() {
        // Twelve problems exceed one page, so the first load shows 10 of them.
        for (int i = 1; i <= 12; i++) {
            StubServer.store().add("events", adminProblem(i));
        }
        EventListActivity list = openList("admin");
        ((TabLayout) list.findViewById(R.id.titleList)).getTabAt(1).select();
        ListView lv = rows(page(list, 1));
        waitFor(() -> count(lv) == 10);
        // Added after the first load, so only a refresh can bring it in.
        StubServer.store().add("events", adminProblem(13));
        SmoothRefreshLayout refresh = page(list, 1).getView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // The refresh reloads page one: the newest problem is on top and the count stays at the
        // page size of 10.
        waitFor(() -> text(lv, 0, R.id.tvContent).equals("QT201900013"));
        assertEquals(10, count(lv));
        // The spinner (the header) ends.
        for (int c = 0; c < refresh.getChildCount(); c++) {
            assertTrue(!(refresh.getChildAt(c) instanceof MaterialHeader) || refresh.getChildAt(c).getVisibility() == View.GONE);
        }
        ((SmoothRefreshLayout.OnRefreshListener) page(list, 1)).onRefreshBegin(false);
        waitFor(() -> count(lv) == 13);
    }

    @Test
    public void auditsWithTheSavedRecordsAudioAndTransferFlow() {
        // The media player knows every clip as 4 s long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        EventInfoActivity a = openOther("QT20180023");
        View two = card(a, 1);
        // The saved disposal: its person, opinion, photo and the audio, downloaded.
        assertEquals("李四", ((TextView) two.findViewById(R.id.tvName)).getText().toString());
        assertEquals("已设标识牌", ((TextView) two.findViewById(R.id.tvContent)).getText().toString());
        TextView sound = two.findViewById(R.id.sound);
        // The saved audio is downloaded before its length label appears.
        waitFor(() -> sound.getText().toString().equals("▶ 4''"));
        sound.performClick();
        // Playing switches the label from the play mark to the stop mark.
        assertTrue(sound.getText().toString().startsWith("■"));
        // The transfer flow popup of the dispatch card.
        card(a, 0).findViewById(R.id.LookFlow).performClick();
        // The popup is looked up through the application shadow, since it is not a dialog.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The transfer flow list shows one entry.
        assertEquals(1, ((ListView) pop.getContentView().findViewById(R.id.lvList)).getAdapter().getCount());
        pop.dismiss();
        View three = card(a, 2);
        // Marks the audit as failed before submitting.
        three.findViewById(R.id.rbNo).performClick();
        commit(three, "标识牌不合规");
        waitForToast("提交成功！");
        JsonObject e = event(23);
        assertFalse(e.get("AuditResult").getAsBoolean());
        assertEquals("标识牌不合规", e.get("AuditSuggestion").getAsString());
        // A failed audit sends the event back from status 3 to 2 and keeps the opinion.
        assertEquals(2, e.get("EventHandlingStatus").getAsInt());
    }

    @Test
    public void closesOnTheCloseCard() {
        EventInfoActivity a = openOther("QT20180024");
        View four = card(a, 3);
        // Status 4 shows the close input on the fourth card.
        assertEquals(View.VISIBLE, four.findViewById(R.id.viewWja).getVisibility());
        commit(four, "结案");
        waitForToast("提交成功！");
        // Closing sets status 5 and saves the opinion as CloseSuggestion.
        assertEquals(5, event(24).get("EventHandlingStatus").getAsInt());
        assertEquals("结案", event(24).get("CloseSuggestion").getAsString());
    }

    @Test
    public void eventInfoCardFlipsToTheMap() {
        EventInfoActivity a = openOther("QT20180021");
        ((TabLayout) a.findViewById(R.id.titleList)).getTabAt(1).select();
        // The second tab's fragment holds the event's own information and its map.
        TaskEventFragment info = (TaskEventFragment) a.getSupportFragmentManager().getFragments().get(1);
        View v = info.getView();
        TextView name = v.findViewById(R.id.tvEventName);
        // The fields fill after loading, so the test waits for the name first.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("浏阳河排污口整治", name.getText().toString());
        // The seeded InspectEventType 1 is shown as its label here.
        assertEquals("实施", ((TextView) v.findViewById(R.id.tvEventType)).getText().toString());
        assertEquals("排污口无标识", ((TextView) v.findViewById(R.id.tvEventError)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.relShow).getVisibility());
        View map = v.findViewById(R.id.itemMap);
        // The map part starts hidden; the map button shows it and the info button hides it again.
        assertEquals(View.GONE, map.getVisibility());
        v.findViewById(R.id.ivMap).performClick();
        assertEquals(View.VISIBLE, map.getVisibility());
        AMap amap = ((MapView) v.findViewById(R.id.mapView)).getMap();
        // One marker, for the event location.
        assertEquals(1, amap.getMapScreenMarkers().size());
        v.findViewById(R.id.ivSwitch).performClick();
        assertEquals(AMap.MAP_TYPE_SATELLITE, amap.getMapType());
        v.findViewById(R.id.ivBig).performClick();
        // The enlarge control sets the camera zoom to exactly 17.
        assertEquals(17, amap.getCameraPosition().zoom, 0);
        v.findViewById(R.id.ivInfo).performClick();
        assertEquals(View.GONE, map.getVisibility());
    }
}
