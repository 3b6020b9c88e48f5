/*
 * Robolectric tests of the problem-handling screens reached from the home screen's function grid,
 * run against StubServer's seeded users and events, with helpers that EventInfoTest also uses.
 * Navigation runs MainActivity to EventListActivity to EventProcessingActivity, then on to the
 * picker and disposition screens. Each hop reads the intent the previous screen started and starts
 * it with next. List helpers rebuild rows through the adapter and shift positions past the header
 * rows, since the segment control sits at adapter position 0. Tests check toasts, dialogs and the
 * stored events after each action. One test stops StubServer and restarts it in a finally block,
 * so later tests find it running.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.entity.bean.DepartmentEntity;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.EventHandlingResultInfo;
import cn.caltevan.hilink.river_manager.view.activity.event.eventflow.EventFlowActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.EReportActivity;
import cn.caltevan.hilink.river_manager.view.fragment.event.InspecTaskFragment;
import cn.caltevan.hilink.river_manager.view.fragment.event.ReportTaskFragment;
import cn.caltevan.hilink.river_manager.view.fragment.event.info.PatroOfficeFragment;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.views.photo.ShowActivity;
import cn.ixlevia.code.media.utils.FileHelper;
import cn.ixlevia.code.media.audio.eventbus.MainThreadEvent;

import com.amap.api.maps.MapView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** 问题交办: the problem list, a problem's detail and its handling flow, from the home screen. */
public class EventTest extends AppTest {


    /** Logs in and taps the home screen's 问题交办 tile. */
    static EventListActivity openList(String user) {
        // login returns the intent that starts MainActivity for that user; the same password is
        // used for every user.
        MainActivity main = start(MainActivity.class, login(user, "123456"));
        GridView grid = main.findViewById(R.id.fragment_function);
        // Robolectric does not lay out the GridView, so its children are built from the adapter
        // before one is tapped; child 1 is the problem-handling tile.
        shadowOf(grid).populateItems();
        grid.getChildAt(1).findViewById(R.id.item).performClick();
        return next(main, EventListActivity.class);
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Consumes the next started intent, so repeated calls walk through started screens in
        // order. A mismatched class fails the assert before anything is started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    static Fragment page(EventListActivity a, int page) {
        // Fragments are indexed in the order the manager added them; index 0 is the first tab's
        // page.
        return a.getSupportFragmentManager().getFragments().get(page);
    }

    static ListView rows(Fragment page) {
        return page.getView().findViewById(R.id.lvList);
    }

    static int count(ListView lv) {
        // Header rows are not problems, so they are left out: an adapter of 5 with one header
        // counts 4.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount();
    }

    static String text(ListView lv, int row, int id) {
        // Builds a fresh row for the position shifted past the headers, so it reads what the
        // adapter binds rather than an on-screen view.
        View v = lv.getAdapter().getView(row + lv.getHeaderViewsCount(), null, lv);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void tapRow(ListView lv, int row) {
        // The click only takes effect if the adapter sets the item's listener in getView.
        lv.getAdapter().getView(row + lv.getHeaderViewsCount(), null, lv).findViewById(R.id.item).performClick();
    }

    static void tapSegment(ListView lv, int index) {
        // The segment control is the view at adapter position 0, ahead of the problem rows; index
        // picks which segment is tapped.
        ViewGroup segments = lv.getAdapter().getView(0, null, lv).findViewById(R.id.segment_control);
        segments.getChildAt(index).performClick();
    }

    static EventProcessingActivity openProblem(String user, String code) {
        return tapProblem(openList(user), code);
    }

    /** Waits for the first tab's rows and taps the problem with that code. */
    static EventProcessingActivity tapProblem(EventListActivity list, String code) {
        ListView lv = rows(page(list, 0));
        // Waits for at least one row, as the list loads after the screen starts.
        waitFor(() -> count(lv) > 0);
        for (int i = 0; i < count(lv); i++) {
            if (text(lv, i, R.id.tvContent).equals(code)) {
                tapRow(lv, i);
                return next(list, EventProcessingActivity.class);
            }
        }
        // Reached only when no row shows the code, so a missing problem fails with its code in the
        // message.
        throw new AssertionError(code + " not listed");
    }

    /** Types the opinion into the shown dialog and confirms it. */
    static void confirm(String opinion) {
        // Acts on the latest AlertDialog; a null opinion leaves its input as it is.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (opinion != null) {
            ((EditText) d.findViewById(R.id.etShow)).setText(opinion);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the positive button posted to the main looper before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }


    static JsonObject event(int id) {
        // The stored event for that id. Tests read status and fields from it after each action and
        // also change fields on it to alter what the server holds.
        return StubServer.store().find("events", "EventHandlingId", id);
    }

    static void waitForToast(String text) {
        try {
            waitFor(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            // Puts the last toast shown into the failure message, so a mismatch shows what did
            // appear.
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    @Test
    public void listsProblemsByTabWithRefreshAndLoadMore() {
        // 9 more closed problems of zhangsan's, older than the seeded ones: 已结案 has 2 pages.
        for (int i = 0; i < 9; i++) {
            // Copies event 14 into ids 100 to 108 with codes SJ20170000 to SJ20170008. All get the
            // same older creation time, so they sort after the seeded closed problems.
            JsonObject e = event(14).deepCopy();
            e.addProperty("EventHandlingId", 100 + i);
            e.addProperty("EventCode", "SJ2017000" + i);
            e.addProperty("DataChange_CreateTime", "/Date(1500000000000-0000)/");
            StubServer.store().add("events", e);
        }
        EventListActivity a = openList("zhangsan");
        Fragment tasks = page(a, 0);
        ListView lv = rows(tasks);
        // The first tab opens on its first segment with four rows, newest first.
        waitFor(() -> count(lv) == 4);
        assertEquals("SJ20181103", text(lv, 0, R.id.tvContent));
        assertEquals("待核查", text(lv, 0, R.id.tvState));
        assertEquals("等待张三处理", text(lv, 0, R.id.tv_penddNmae));
        assertEquals("岳麓区龙王港入江口", text(lv, 0, R.id.tv_EventDis));
        // Segment 1 shows one problem, pending with another user.
        tapSegment(lv, 1);
        waitFor(() -> count(lv) == 1 && text(lv, 0, R.id.tvContent).equals("SJ20181102"));
        assertEquals("等待李四处理", text(lv, 0, R.id.tv_penddNmae));
        tapSegment(lv, 2);
        // Segment 2 is the closed list, and its first page holds 10 rows.
        waitFor(() -> count(lv) == 10);
        assertEquals("SJ20181104", text(lv, 0, R.id.tvContent));
        assertEquals("已结案", text(lv, 0, R.id.tvState));
        ((SmoothRefreshLayout.OnRefreshListener) tasks).onRefreshBegin(false);
        waitFor(() -> count(lv) == 12);
        ((SmoothRefreshLayout.OnRefreshListener) tasks).onRefreshBegin(true);
        waitFor(() -> count(lv) == 10);
        a.findViewById(R.id.tvMore).performClick();
        // The more button starts the report screen.
        assertEquals(EReportActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsProblemDetailTimelineAndPanel() {
        // Adds a picture to event 13 before the screen loads it, so the detail shows one photo.
        event(13).add("EventPictureList", JsonParser.parseString("[\"news/1.png\"]"));
        EventProcessingActivity p = openProblem("zhangsan", "SJ20181103");
        ViewGroup flow = p.findViewById(R.id.vflowViews);
        // The timeline holds one text per step: found, assigned, disposed.
        waitFor(() -> flow.getChildCount() == 3);
        assertTrue(((TextView) flow.getChildAt(0)).getText().toString().endsWith("长沙市总河长张三发现问题"));
        assertTrue(((TextView) flow.getChildAt(1)).getText().toString().endsWith("张三交办给李四"));
        assertTrue(((TextView) flow.getChildAt(2)).getText().toString().endsWith("岳麓区河长办主任李四已处置"));
        assertEquals("龙王港", ((TextView) p.findViewById(R.id.RiverName)).getText().toString());
        assertEquals("岳麓区龙王港入江口", ((TextView) p.findViewById(R.id.tv_addres)).getText().toString());
        assertEquals("入江口有暗管排放黑水", ((TextView) p.findViewById(R.id.eventConten)).getText().toString());
        assertEquals("SJ20181103", ((TextView) p.findViewById(R.id.eventId)).getText().toString());
        assertEquals("待核查", ((TextView) p.findViewById(R.id.stateEvent)).getText().toString());
        assertEquals(1, ((GridView) p.findViewById(R.id.tv_en)).getAdapter().getCount());
        GridView photos = p.findViewById(R.id.phontShow);
        // Tapping a photo starts the photo viewer.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.ivPhoto).performClick();
        assertEquals(ShowActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ((ListView) p.findViewById(R.id.lvList)).getAdapter().getCount());
        MapView map = p.findViewById(R.id.mapview);
        // The marker's latitude and the zoom of 16 come from the screen's own map setup.
        assertEquals(28.2123, map.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(16, map.getMap().getCameraPosition().zoom, 0);
        // Status 3 (待核查) shows the audit and close panel only.
        assertEquals(View.VISIBLE, p.findViewById(R.id.line3).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.line1).getVisibility());
    }

    @Test
    public void assignsToARiverChiefBelow() {
        // A third district under the same parent with no river chief, so the area list has three
        // entries and one of them has an empty pane.
        StubServer.store().add("areas", JsonParser.parseString("{'AreaCode': '430103000000', 'AreaName': '天心区', 'AD_Level': 3, 'ParentCode': '430100000000'}").getAsJsonObject());
        EventProcessingActivity p = openProblem("zhangsan", "SJ20181101");
        p.findViewById(R.id.tv_assgn).performClick();
        AssignDepartmentActivity kinds = next(p, AssignDepartmentActivity.class);
        ListView lv = kinds.findViewById(R.id.lvList);
        // A 总河长 (type 3) hands on to the office of the same level or to river chiefs below.
        assertEquals(2, lv.getAdapter().getCount());
        View below = lv.getAdapter().getView(1, null, lv);
        assertEquals("下级河长", ((TextView) below.findViewById(R.id.tv_city)).getText().toString());
        below.findViewById(R.id.clickRel).performClick();
        SelectAdministrativeActivity s = next(kinds, SelectAdministrativeActivity.class);
        ListView areas = s.findViewById(R.id.aread_listview);
        // Areas load asynchronously; three are expected.
        waitFor(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 3);
        ListView chiefs = s.findViewById(R.id.river_listview);
        // Taps area 0, then area 2, then area 0 again, so the chief pane is shown to follow the
        // latest tap.
        areas.getAdapter().getView(0, null, areas).findViewById(R.id.clickrel).performClick();
        // 天心区 has no river chief: its pane is empty.
        areas.getAdapter().getView(2, null, areas).findViewById(R.id.clickrel).performClick();
        assertEquals(0, chiefs.getAdapter().getCount());
        areas.getAdapter().getView(0, null, areas).findViewById(R.id.clickrel).performClick();
        View chief = chiefs.getAdapter().getView(0, null, chiefs);
        assertEquals("孙八", ((TextView) chief.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the chief opens the confirm dialog.
        chief.findViewById(R.id.clickrel).performClick();
        confirm(null);
        waitForToast("交办给孙八成功");
        // After success the selector goes back to the event list.
        assertEquals(EventListActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // The event moves from status 1 to 2 and is pending with user 43.
        assertEquals(2, event(11).get("EventHandlingStatus").getAsInt());
        assertEquals(43, event(11).get("PendingProcessSysUserId").getAsInt());
        // It is now in 孙八's list of problems to handle.
        ListView theirs = rows(page(openList("sunba"), 0));
        // Opened under the chief's own login, the first tab lists just this problem.
        waitFor(() -> count(theirs) == 1 && text(theirs, 0, R.id.tvContent).equals("SJ20181101"));
    }

    @Test
    public void assignsToTheOfficeOfTheSameLevel() {
        EventProcessingActivity p = openProblem("zhangsan", "SJ20180004");
        p.findViewById(R.id.tv_assgn).performClick();
        AssignDepartmentActivity kinds = next(p, AssignDepartmentActivity.class);
        ListView lv = kinds.findViewById(R.id.lvList);
        // Row 0 of the kinds is the same-level office.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.clickRel).performClick();
        SendRedeployActivity send = next(kinds, SendRedeployActivity.class);
        assertEquals("同级河长办", ((TextView) send.findViewById(R.id.tvTitle)).getText().toString());
        ListView deps = send.findViewById(R.id.depListView);
        // One office is expected at that level.
        waitFor(() -> deps.getAdapter() != null && deps.getAdapter().getCount() == 1);
        View dep = deps.getAdapter().getView(0, null, deps);
        assertEquals("长沙市河长办", ((TextView) dep.findViewById(R.id.chiefName)).getText().toString());
        dep.findViewById(R.id.rel).performClick();
        confirm(null);
        waitForToast("交办给长沙市河长办成功");
        // The event now points at department 2.
        assertEquals(2, event(4).get("PendingDepartmentId").getAsInt());
        // It is now in the list of 赵六, who works at that office.
        ListView theirs = rows(page(openList("zhaoliu"), 0));
        // The office's staff member sees it on their first tab.
        waitFor(() -> count(theirs) == 1 && text(theirs, 0, R.id.tvContent).equals("SJ20180004"));
    }

    @Test
    public void disposesWithPhotoVoiceAndOpinion() throws Exception {
        EventListActivity list = openList("lisi");
        // A 河长办主任 (type 4) gets the office's list.
        assertTrue(page(list, 0) instanceof PatroOfficeFragment);
        EventProcessingActivity p = tapProblem(list, "SJ20181102");
        p.findViewById(R.id.tv_dispore).performClick();
        EventDispositionActivity d = next(p, EventDispositionActivity.class);
        // Submitting before any photo is taken is refused with a toast.
        d.findViewById(R.id.disposition).performClick();
        assertEquals("请至少拍一张照片", ShadowToast.getTextOfLatestToast());
        // The "+" cell opens the camera, which writes its picture where the app asked.
        GridView photos = d.findViewById(R.id.lvShow);
        // Position picList.size() is the cell just past the last photo, the add cell; with no
        // photos it is position 0.
        photos.performItemClick(null, d.picList.size(), 0);
        ShadowActivity.IntentForResult camera = shadowOf(d).getNextStartedActivityForResult();
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = d.getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // RESULT_OK with null data, so the screen has to read the picture back from the Uri it
        // passed.
        shadowOf(d).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // updatepicList fills once the photo is uploaded.
        waitFor(() -> d.updatepicList.size() == 1);
        // The "+" of the sound grid opens the recorder; a finished take comes back on EventBus.
        GridView sounds = d.findViewById(R.id.soundShow);
        sounds.performItemClick(null, d.soundList.size(), 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        File clip = new File(FileHelper.getAudioPath(d), "take.amr");
        // A file holding only the AMR header line, given a 3000 ms duration so the shadow
        // MediaPlayer can prepare it.
        Files.write(clip.toPath(), "#!AMR\n".getBytes());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        EventBus.getDefault().post(new MainThreadEvent(200029, clip.getPath()));
        // The take shows up in soundList once handled.
        waitFor(() -> d.soundList.size() == 1);
        ((EditText) d.findViewById(R.id.editText)).setText("彩钢棚已拆除");
        d.findViewById(R.id.disposition).performClick();
        waitForToast("提交成功");
        JsonObject e = event(12);
        // Disposal moves status 2 to 3 and stores the uploaded picture URL as the first
        // HandlePicture entry.
        assertEquals(3, e.get("EventHandlingStatus").getAsInt());
        assertEquals("彩钢棚已拆除", e.get("HandleSuggestion").getAsString());
        assertEquals(d.updatepicList.get(0).getPictureURL(), e.getAsJsonArray("HandlePicture").get(0).getAsString());
        // The recording goes with it, uploaded under lisi's id.
        assertTrue(e.get("HandleAudio").getAsString().endsWith(".amr"));
        // The upload record for that audio path carries user id 3.
        assertEquals(3, StubServer.store().find("uploads", "FilePath", e.get("HandleAudio").getAsString()).get("Sys_UserId").getAsInt());
        // It goes for audit to zhangsan, who assigned it.
        assertEquals(2, e.get("PendingProcessSysUserId").getAsInt());
    }

    @Test
    public void auditFailsWithItsOpinion() {
        EventProcessingActivity p = openProblem("zhangsan", "SJ20181103");
        // inspecterr is the failed-audit control; its dialog takes the opinion.
        p.findViewById(R.id.inspecterr).performClick();
        confirm("暗管仍在排放");
        waitForToast("提交成功");
        // A failed audit moves status 3 back to 2.
        assertEquals(2, event(13).get("EventHandlingStatus").getAsInt());
        assertEquals("暗管仍在排放", event(13).get("AuditSuggestion").getAsString());
        // Back to the one who disposed of it.
        assertEquals(3, event(13).get("PendingProcessSysUserId").getAsInt());
    }

    @Test
    public void closesWithItsOpinion() {
        EventProcessingActivity p = openProblem("zhangsan", "SJ20181103");
        p.findViewById(R.id.settle).performClick();
        confirm("已整改到位");
        waitForToast("提交成功");
        // Closing moves status 3 to 5.
        assertEquals(5, event(13).get("EventHandlingStatus").getAsInt());
        assertEquals("已整改到位", event(13).get("CloseSuggestion").getAsString());
    }

    @Test
    public void auditAndCloseWaitForTheAuditStatus() {
        EventProcessingActivity p = openProblem("zhangsan", "SJ20181101");
        // Status 1 shows the first panel. Audit and close are refused by toast, and the stored
        // status stays 1.
        assertEquals(View.VISIBLE, p.findViewById(R.id.line1).getVisibility());
        p.findViewById(R.id.inspect).performClick();
        assertEquals("等待审核", ShadowToast.getTextOfLatestToast());
        p.findViewById(R.id.settle).performClick();
        assertEquals("等待河长办结案!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, event(11).get("EventHandlingStatus").getAsInt());
    }

    @Test
    public void refusalsAndFailedRequestsShowTheScreensToasts() {
        EventListActivity list = openList("zhangsan");
        ListView lv = rows(page(list, 0));
        EventProcessingActivity p = tapProblem(list, "SJ20181103");
        // 林清波 took it over meanwhile: the server refuses, and its message shows.
        event(13).addProperty("PendingProcessSysUserId", 51);
        p.findViewById(R.id.inspect).performClick();
        confirm("同意");
        waitForToast("您不是该事件的当前处理人");
        // The refusal leaves status 3 as it was.
        assertEquals(3, event(13).get("EventHandlingStatus").getAsInt());
        // With StubServer stopped every request fails; the finally block restarts it so later
        // tests find it running.
        StubServer.stop();
        try {
            // The list empties.
            tapSegment(lv, 1);
            // A failed load leaves the list empty.
            waitFor(() -> count(lv) == 0);
            p.findViewById(R.id.tv_assgn).performClick();
            AssignDepartmentActivity kinds = next(p, AssignDepartmentActivity.class);
            ListView kindList = kinds.findViewById(R.id.lvList);
            kindList.getAdapter().getView(0, null, kindList).findViewById(R.id.clickRel).performClick();
            next(kinds, SendRedeployActivity.class);
            // The chief list fails to load and its toast shows.
            waitForToast("获取河长列表");
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void reportsUpToTheChiefAbove() {
        EventProcessingActivity p = openProblem("zhangsan", "SJ20181101");
        p.findViewById(R.id.tv_dispatch).performClick();
        // Reporting up asks for confirmation first.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("确认上报给总河长"));
        confirm(null);
        waitForToast("提交成功");
        // 黄河清 is the 总河长 of the province above 长沙市.
        assertEquals(50, event(11).get("PendingProcessSysUserId").getAsInt());
    }

    @Test
    public void unknownUserTypeCannotReportOrAssign() {
        // Makes event 16 pending with user 52, whose login is used below, so that user can open
        // it.
        JsonObject e = event(16);
        e.addProperty("PendingProcessSysUserId", 52);
        e.addProperty("PendingProcessSysUserName", "何巡");
        EventProcessingActivity p = openProblem("hexun", "SJ20181106");
        p.findViewById(R.id.tv_dispatch).performClick();
        // The unknown account type gets an error dialog instead of the report confirmation, and
        // confirming it finishes the screen.
        assertEquals("账号有误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm(null);
        assertTrue(p.isFinishing());
        // The finishing screen still handles the click; the kind picker opens with the same error
        // and no kinds.
        p.findViewById(R.id.tv_assgn).performClick();
        AssignDepartmentActivity kinds = next(p, AssignDepartmentActivity.class);
        assertEquals("账号有误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, ((ListView) kinds.findViewById(R.id.lvList)).getAdapter().getCount());
        // Neither action wrote a step for event 16.
        assertEquals(0, StubServer.store().findAll("event_steps", "EventHandlingId", 16).size());
    }

    /** The first view under root (itself included) that shows that text. */
    static View find(View root, String text) {
        // Checks root before its children, so a matching TextView is returned ahead of any match
        // inside it.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // Depth-first over children in order, returning the first non-null result; a root that is
        // not a ViewGroup ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        // null when no view under root shows exactly that text.
        return null;
    }

    @Test
    public void screensNothingOpensRunWhenOpenedDirectly() {
        // Logged in, but every screen here is started with a hand-made intent instead of through
        // navigation.
        login("zhangsan", "123456");
        Context app = RuntimeEnvironment.getApplication();
        ArrayList<EventHandlingResultInfo> flow = new ArrayList<>();
        // Analyze.toObj parses the JSON into the bean that EventFlowActivity takes in its flowList
        // extra.
        flow.add(Analyze.toObj("{'DispatchId': 3, 'Desc': '暗管已封堵', 'PicList': [], 'AudioList': []}", EventHandlingResultInfo.class));
        EventFlowActivity f = start(EventFlowActivity.class, new Intent(app, EventFlowActivity.class).putExtra("flowList", flow));
        assertEquals(1, ((ListView) f.findViewById(R.id.lvList)).getAdapter().getCount());
        // An empty flowList gives the no-materials toast instead of rows.
        start(EventFlowActivity.class, new Intent(app, EventFlowActivity.class).putExtra("flowList", new ArrayList<>()));
        assertEquals("没有上传处置材料", ShadowToast.getTextOfLatestToast());
        // CreateTaskActivity only has to start without error.
        start(CreateTaskActivity.class, new Intent(app, CreateTaskActivity.class));
        // taskId 13 loads event 13, whose remark fills the field.
        EventdlActivity dl = start(EventdlActivity.class, new Intent(app, EventdlActivity.class).putExtra("taskId", 13));
        TextView remark = dl.findViewById(R.id.tvEventMark);
        waitFor(() -> remark.getText().toString().equals("入江口有暗管排放黑水"));
        // The department tree; a tap answers 2001 with the department.
        TreeActivity tree = start(TreeActivity.class, new Intent(app, TreeActivity.class));
        waitFor(() -> find(tree.findViewById(R.id.contentLayout), "湖南省水利厅") != null);
        ((View) find(tree.findViewById(R.id.contentLayout), "湖南省水利厅").getParent()).performClick();
        // The tap sets result 2001 and puts the chosen department under the tree extra.
        assertEquals(2001, shadowOf(tree).getResultCode());
        assertEquals("湖南省水利厅", ((DepartmentEntity) shadowOf(tree).getResultIntent().getSerializableExtra("tree")).getDepartmentName());
        // The river chiefs; a tap answers 333 with the chief.
        SelectEmpActivity emp = start(SelectEmpActivity.class, new Intent(app, SelectEmpActivity.class));
        ListView chiefs = emp.findViewById(R.id.depListView);
        waitFor(() -> chiefs.getAdapter() != null && chiefs.getAdapter().getCount() > 0);
        View first = chiefs.getAdapter().getView(0, null, chiefs);
        String name = ((TextView) first.findViewById(R.id.chiefName)).getText().toString();
        first.findViewById(R.id.rel).performClick();
        // The tap sets result 333 and puts the chief's name under the name extra.
        assertEquals(333, shadowOf(emp).getResultCode());
        assertEquals(name, shadowOf(emp).getResultIntent().getStringExtra("name"));
        // The two lists no tab holds: inspections (EventType 2) and reports (EventType 4).
        for (int type : new int[] {2, 4}) {
            // Copies of event 11 with ids 32 and 34, one for EventType 2 and one for EventType 4.
            JsonObject e = event(11).deepCopy();
            e.addProperty("EventHandlingId", 30 + type);
            e.addProperty("EventType", type);
            StubServer.store().add("events", e);
        }
        // A bare activity hosts both fragments, since no tab adds them.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment inspections = new InspecTaskFragment();
        Fragment reports = new ReportTaskFragment();
        // commitNow adds them synchronously, so their views exist before rows is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, inspections).add(android.R.id.content, reports).commitNow();
        // Each list shows exactly its one copy.
        waitFor(() -> count(rows(inspections)) == 1 && count(rows(reports)) == 1);
    }
}
