/*
 * Exercises SnapshotActivity under Robolectric with the geocoder shadowed. Each test reaches it
 * through the 随手拍 tile of a WorkFragment added to a MainActivity, then reports a position through
 * PatrolTest and checks the river picker, the photo grid, the complaint stored in StubServer's
 * store and the settings offer on failure. home and tiles are built on the first tile call and
 * reused by later ones, which lets the complaint test reopen the same main screen for the
 * complaint list. PatrolTest.fresh runs before every test.
 */
package cn.caltevan.hilink.river_manager.view.activity.snapshot;

import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.LAT;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.LNG;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.fix;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.waitForToast;
import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.tv;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.activity.complaint.ComplaintActivty;
import cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest;
import cn.caltevan.hilink.river_manager.view.activity.patrol.ShadowChangshaGeocoder;
import cn.caltevan.hilink.river_manager.view.fragment.home.online.WorkFragment;
import cn.ixlevia.code.library.views.photo.ShowActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * 随手拍 (SnapshotActivity). WorkFragment, whose 随手拍 tile opens it, is shown by no route in the
 * app: the test shows it in the main screen's content, as MainActivity shows its tab fragments.
 */
@Config(shadows = ShadowChangshaGeocoder.class)
public class SnapshotTest extends AppTest {

    /**
     * JUnit makes a new instance per test, so home is null at the start of each one and tile
     * builds it once.
     */
    private MainActivity home;
    private GridView tiles;

    @Before
    public void freshProcess() throws Exception {
        PatrolTest.fresh();
    }

    /** Taps the WorkFragment tile with this name and returns the screen it opens. */
    private <T extends android.app.Activity> T tile(String name, Class<T> type) {
        if (home == null) {
            // login returns the intent that opens the main screen, and setup drives the activity
            // to resumed.
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, login("zhangsan", "123456")).setup();
            home = c.get();
            WorkFragment work = new WorkFragment();
            // commitNow attaches the fragment at once, so its view exists on the next line.
            home.getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, work).commitNow();
            tiles = (GridView) work.getView();
            // The main screen is moved to stopped, as it is when a tile opens another screen; its
            // started intents are still read through shadowOf(home).
            c.pause().stop();
        }
        // Each tile is built from the adapter rather than read from the grid's children. The loop
        // does not stop at a match, so every tile with that label is clicked.
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            View tile = tiles.getAdapter().getView(i, null, tiles);
            if (name.equals(tv(tile, R.id.tvLable))) {
                tile.findViewById(R.id.item).performClick();
            }
        }
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), open.getComponent().getClassName());
        return start(type, open);
    }

    private SnapshotActivity snapshot() {
        SnapshotActivity s = tile("随手拍", SnapshotActivity.class);
        fix(LAT, LNG);
        // The address appears only after the shadowed geocoder answers, so reaching it means the
        // position was handled.
        waitFor(() -> ShadowChangshaGeocoder.ADDRESS.equals(tv(s, R.id.tv_site)));
        return s;
    }

    /** Opens the river choice and returns its dialog. */
    private static AlertDialog rivers(SnapshotActivity s) {
        click(s, R.id.getRiver);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits until the loading dialog of the river query has closed. */
    private static void riversLoaded(Dialog before) {
        // With before null, the first condition is false until some dialog exists, which keeps
        // isShowing from being called on null.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showsThePositionAndPicksARiverOfTheArea() {
        SnapshotActivity s = snapshot();
        riversLoaded(null);
        // The first fix asks before the address is known: every river.
        AlertDialog d = rivers(s);
        assertEquals(12, d.getListView().getAdapter().getCount());
        // Submitting stays disabled until a river is picked.
        assertFalse(s.findViewById(R.id.startPatrol).isEnabled());
        shadowOf(d).clickOnItem(1);
        assertEquals("浏阳河", tv(s, R.id.tv_river));
        assertTrue(s.findViewById(R.id.startPatrol).isEnabled());
        // Locating again, in 湖南省: the rivers of 岳麓区 and the areas above it.
        Dialog before = ShadowDialog.getLatestDialog();
        click(s, R.id.linerDistan);
        riversLoaded(before);
        assertEquals(6, rivers(s).getListView().getAdapter().getCount());
    }

    @Test
    public void submitsPhotosAndTextAsAComplaint() throws Exception {
        SnapshotActivity s = snapshot();
        riversLoaded(null);
        shadowOf(rivers(s)).clickOnItem(1);
        GridView grid = s.findViewById(R.id.lvShow);
        // Position 0 is the add cell. After each photo the count grows by one, so two photos give
        // three cells, one of them the add cell.
        grid.performItemClick(null, 0, 0);
        PatrolTest.camera(s);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 0);
        PatrolTest.camera(s);
        waitFor(() -> grid.getAdapter().getCount() == 3);
        // A long press takes a photo off the screen; a tap shows them.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageShow).performLongClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageShow).performClick();
        Intent show = shadowOf(s).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        ((EditText) s.findViewById(R.id.ed_bt)).setText("河边倾倒建筑垃圾");
        ((EditText) s.findViewById(R.id.editText)).setText("浏阳河大桥下游有人倾倒建筑垃圾");
        click(s, R.id.startPatrol);
        waitForToast("提交成功!");
        assertTrue(s.isFinishing());
        // The complaint is found by its title among all rows of the store's complaints table.
        JsonObject c = StubServer.store().table("complaints").stream()
                .filter(r -> "河边倾倒建筑垃圾".equals(r.get("ComplatintTitle").getAsString())).findFirst().get();
        assertEquals("浏阳河大桥下游有人倾倒建筑垃圾", c.get("ComplaintContent").getAsString());
        assertEquals("手机app", c.get("CompalintType").getAsString());
        assertEquals(ShadowChangshaGeocoder.ADDRESS, c.get("AreaName").getAsString());
        // Item 1 of the river dialog was picked above, and RiverId 2 with its name is what the
        // submission carries.
        assertEquals(2, c.get("RiverId").getAsInt());
        assertEquals("浏阳河", c.get("RiverName").getAsString());
        assertEquals("张三", c.get("ComplainantName").getAsString());
        assertEquals(LAT, c.get("PC_SOUR_LAT").getAsDouble(), 1e-9);
        // The photo taken off the screen is not submitted.
        assertEquals(1, c.getAsJsonArray("queryMatericalListDto").size());
        String photo = show.getStringExtra("image_array");
        // The shown photos' extra must contain the stored photo's URL; the extra itself is the
        // failure message.
        assertTrue(photo, photo.contains(c.getAsJsonArray("queryMatericalListDto").get(0).getAsJsonObject().get("MatericalUrl").getAsString()));
        // It is the newest in 公众投诉.
        ComplaintActivty list = tile("公众投诉", ComplaintActivty.class);
        ListView rows = list.findViewById(R.id.lvList);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // The new complaint's number in row 0 shows that the list puts the newest first.
        assertEquals(c.get("ComplaintNumber").getAsString(),
                tv(rows.getAdapter().getView(0, null, rows), R.id.tv_riverNumber));
    }

    @Test
    public void aFailedFixOffersTheAppSettings() {
        SnapshotActivity s = tile("随手拍", SnapshotActivity.class);
        // A position away from LAT and LNG leads to the failure path: a toast and an alert dialog.
        fix(0.5, 0.5);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("位置获取失败!,请重新定位", ShadowToast.getTextOfLatestToast());
        PatrolTest.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // The dialog's positive button opens the system's application settings.
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, shadowOf(s).getNextStartedActivity().getAction());
    }
}
