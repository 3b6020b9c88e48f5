/*
 * Checks the update screen that a later launch opens when the server offers a newer version.
 * update() publishes that version, with its notes, APK path and MustUpgrade flag, and starts the
 * screen. The tests then check the notes text, the progress dialog and installer intent of a
 * download, the toast after a failed download, and whether 取消 or Back closes the screen.
 */
package cn.caltevan.hilink.river_manager.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;

import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** App update, from the splash of a later launch: release notes, download, installer, 取消. */
public class UpdateAppTest extends AppTest {

    static UpdateAppActivity update(String path, boolean must) {
        // deepCopy leaves the seeded first row untouched. The copy keeps that row's other fields
        // and is added as a second row, with only version, notes, path and MustUpgrade overridden.
        JsonObject row = StubServer.store().table("app_version").get(0).deepCopy();
        row.addProperty("ApkVersion", 2);
        // The notes hold a literal "rn" between items, and the first test expects the screen to
        // show a line break there.
        row.addProperty("VersionDesc", "1.巡河轨迹rn2.问题上报");
        row.addProperty("VersionPath", path);
        row.addProperty("MustUpgrade", must);
        StubServer.store().add("app_version", row);
        return start(UpdateAppActivity.class, StartTest.laterLaunch());
    }

    @Test
    public void updateDownloadsAndOpensInstaller() {
        UpdateAppActivity update = update("upload/apk/river_manager_1.0.apk", false);
        assertEquals("1.巡河轨迹\n2.问题上报", ((TextView) update.findViewById(R.id.tv_update)).getText().toString());
        click(update, R.id.tvUpdate);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // By the time the installer intent is returned the download has ended, which is why the
        // next asserts read progress 100 and a dismissed dialog.
        Intent install = StartTest.next(update);
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI under external_files, not a file path. It points at Update/ in
        // the app's external files directory, as the File on the next lines confirms.
        assertEquals("content://cn.caltevan.hilink.river_manager/external_files/Update/river_manager_1.0.apk", install.getData().toString());
        File apk = new File(update.getExternalFilesDir(null), "Update/river_manager_1.0.apk");
        // Equal byte lengths show the whole file served from the server's data folder was written
        // to disk.
        assertEquals(new File("stubs/server/data/files/upload/apk/river_manager_1.0.apk").length(), apk.length());
        assertTrue(update.isFinishing());
    }

    @Test
    public void failedDownloadSaysSoAndCloses() {
        UpdateAppActivity update = update("upload/apk/missing.apk", false);
        click(update, R.id.tvUpdate);
        // The failure finishes the screen asynchronously, so the toast is read only after
        // isFinishing turns true.
        waitFor(update::isFinishing);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compulsoryUpdateCannotBeCancelled() {
        UpdateAppActivity must = update("upload/apk/river_manager_1.0.apk", true);
        click(must, R.id.tvCannel);
        // With MustUpgrade true, 取消 does nothing and Back is consumed: onKeyDown returns true, yet
        // the activity is not finishing.
        assertTrue(must.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(must.isFinishing());
    }

    @Test
    public void optionalUpdateCanBeCancelled() {
        UpdateAppActivity optional = update("upload/apk/river_manager_1.0.apk", false);
        click(optional, R.id.tvCannel);
        assertTrue(optional.isFinishing());
    }
}
