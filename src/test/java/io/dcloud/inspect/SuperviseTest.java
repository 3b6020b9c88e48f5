/*
 * Covers creating a supervision matter, seeing it in the lists of the users it was assigned to,
 * and replying to a matter with a document and two photos, all against the StubServer store. The
 * helpers work on the shadow's latest dialog: find and tap search a dialog's view tree for a
 * label, pick chooses a row of the latest list dialog, and daily logs in and waits for the list
 * screen's rows. Assertions read the stored JSON, so field names and numeric codes are checked as
 * the server received them.
 */
package io.dcloud.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.handler.SuperviseListActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Supervision matters of the other version: created by CreateSuperviseActivity, answered in DispositionActivity. */
public class SuperviseTest extends AppTest {

    /** The view showing text, found in v's tree. */
    static View find(View v, String text) {
        // Depth-first search that returns the first view whose text matches exactly, or null if no
        // view matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Dialog d, String text) {
        // Searches from the decor view so the whole dialog, buttons included, is covered; a label
        // that is not found leaves null, and performClick then throws NullPointerException.
        find(d.getWindow().getDecorView(), text).performClick();
    }

    /** Picks entry which of the list the last tap opened. */
    static void pick(int which) {
        // Works on the latest AlertDialog, so it must follow the click that opened the list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    public void createSuperviseMatter() {
        CreateSuperviseActivity a = start(CreateSuperviseActivity.class, new Intent().putExtra("userid", "1"));
        ((EditText) a.findViewById(R.id.et_supervise_name)).setText("捞刀河河道清障");
        ((EditText) a.findViewById(R.id.ed_remark)).setText("月底前完成");
        click(a, R.id.tv_supervise_type);
        // Row 2 of the type list ends up as HJLX 3 in the stored matter.
        pick(2);
        click(a, R.id.tv_supervise_source);
        pick(3);
        click(a, R.id.tv_supervise_source_b);
        // Together, the two source picks end up stored as SJLY 11.
        pick(1);
        click(a, R.id.tv_fh_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 4, 31);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker's month is zero-based, so month index 4 comes back as month 5 in CloseTime,
        // written without zero padding.
        shadowOf(Looper.getMainLooper()).idle();
        // After this single click, the stored pdf flag is 0.
        click(a, R.id.im_st_pdf);
        click(a, R.id.tvSubmit);
        // Submitting without a target is refused with a toast.
        assertEquals("请选择交办对象", ShadowToast.getTextOfLatestToast());
        // The target chooser will not open until the source option that im_sd_img sets has been
        // made.
        click(a, R.id.out_layout);
        assertEquals("请选择事项来源", ShadowToast.getTextOfLatestToast());
        click(a, R.id.im_sd_img);
        click(a, R.id.out_layout);
        tap(ShadowDialog.getLatestDialog(), "同级成员单位");
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
        // The member list loads from the server, and two rows are expected.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Rows respond through their inner reLayout view, so the adapter's view for row 1 is built
        // and clicked directly.
        list.getAdapter().getView(1, null, list).findViewById(R.id.reLayout).performClick();
        click(a, R.id.tvSubmit);
        // The activity finishing means the submit succeeded.
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject m = StubServer.store().find("supervise_matters", "SuperviseMatterName", "捞刀河河道清障");
        assertEquals(3, m.get("HJLX").getAsInt());
        assertEquals(11, m.get("SJLY").getAsInt());
        assertEquals("2024-5-31", m.get("CloseTime").getAsString());
        assertEquals(0, m.get("pdf").getAsInt());
        assertEquals(1, m.get("ydsz").getAsInt());
        // The target chosen in row 1 is stored with user id 41.
        JsonObject target = m.getAsJsonArray("DipatchUserPKIdList").get(0).getAsJsonObject();
        assertEquals("41", target.get("DispatchUserPkId").getAsString());
        assertEquals("湖南省生态环境厅", target.get("DispatchUserName").getAsString());
    }

    static ListView daily(String user) {
        // Each call logs in as the given user, so a later call switches the account.
        login(user, "123456");
        SuperviseListActivity list = start(SuperviseListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SuperviseListActivity.class));
        ListView lv = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lvList);
        // Waits until the list has at least one row.
        waitFor(() -> lv.getAdapter().getCount() > 0);
        return lv;
    }

    static String text(ListView lv, int row, int id) {
        // Builds the row view fresh from the adapter instead of reading a visible child, so rows
        // that are not laid out can still be read.
        return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(id)).getText().toString();
    }

    @Test
    public void createdMattersShowInTheTargetsListWithTheirDate() {
        CreateSuperviseActivity a = start(CreateSuperviseActivity.class, new Intent().putExtra("userid", "1"));
        ((EditText) a.findViewById(R.id.et_supervise_name)).setText("浏阳河岸线整治");
        click(a, R.id.tv_fh_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the picker unchanged keeps its default date.
        shadowOf(Looper.getMainLooper()).idle();
        click(a, R.id.im_sd_img);
        click(a, R.id.out_layout);
        tap(ShadowDialog.getLatestDialog(), "下级河长");
        ListView chiefs = ShadowDialog.getLatestDialog().findViewById(R.id.listItemView);
        waitFor(() -> chiefs.getAdapter() != null && chiefs.getAdapter().getCount() == 1);
        chiefs.getAdapter().getView(0, null, chiefs).findViewById(R.id.reLayout).performClick();
        click(a, R.id.tvSubmit);
        waitFor(a::isFinishing);
        // The assign date read from the screen is what the target's list must show for this
        // matter.
        String day = ((TextView) a.findViewById(R.id.tv_assign_date)).getText().toString();
        // 张三, the river chief it went to, sees it first, dated its assign day.
        ListView zhangsan = daily("zhangsan");
        // The new matter is first of three.
        assertEquals(3, zhangsan.getAdapter().getCount());
        assertEquals("浏阳河岸线整治", text(zhangsan, 0, R.id.tvName));
        // The list shows the date with 00:00 appended, so the matter's time is midnight.
        assertEquals(day + " 00:00", text(zhangsan, 0, R.id.tvTime));
        // The seeded one of lisi's, made the same way.
        ListView lisi = daily("lisi");
        assertEquals("湘江岳麓段岸线垃圾清理", text(lisi, 0, R.id.tvName));
        assertTrue(text(lisi, 0, R.id.tvTime).startsWith("2024-03-01"));
    }

    @Test
    public void replyToSuperviseMatter() throws Exception {
        // The folder picker lists external storage, so the document must exist there before the
        // picker opens.
        File doc = new File(Environment.getExternalStorageDirectory(), "处置报告.docx");
        Files.write(doc.toPath(), new byte[]{1, 2, 3});
        // smd is the matter being answered; it is 6 here, and the reply is later looked up as
        // SuperviseMatterId 6.
        DispositionActivity a = start(DispositionActivity.class, new Intent().putExtra("userid", "3").putExtra("smd", "6")
                .putExtra("a", "1").putExtra("b", "1").putExtra("c", "1").putExtra("d", "1").putExtra("s", "0"));
        assertEquals(View.GONE, a.findViewById(R.id.ydsz).getVisibility());
        click(a, R.id.tv_supervise_type);
        pick(4);
        // The chosen row is shown as its label.
        assertEquals("便函", ((TextView) a.findViewById(R.id.tv_supervise_type)).getText().toString());
        click(a, R.id.tv_supervise_source);
        pick(8);
        assertEquals("群众举报", ((TextView) a.findViewById(R.id.tv_supervise_source)).getText().toString());
        click(a, R.id.tv_sp_file);
        Intent open = shadowOf(a).getNextStartedActivity();
        FolderActivity folder = start(FolderActivity.class, open);
        ListView files = folder.findViewById(R.id.lvFolder);
        // Picks the last row of the folder list.
        shadowOf(files).performItemClick(files.getAdapter().getCount() - 1);
        // Robolectric does not route results between started activities, so the folder screen's
        // result is delivered by hand.
        shadowOf(a).receiveResult(open, shadowOf(folder).getResultCode(), shadowOf(folder).getResultIntent());
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Photo 1 from the gallery, photo 2 from the camera: each uploaded once, to its own slot.
        File picked = new File(a.getCacheDir(), "picked.jpg");
        try (OutputStream os = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        click(a, R.id.tv_sp_img);
        tap(ShadowDialog.getLatestDialog(), "相册");
        // The gallery result carries the picked file's URI as its data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The second photo slot appears only after the first photo is set.
        waitFor(() -> a.findViewById(R.id.tv_sp_img_b).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_sp_img_b);
        tap(ShadowDialog.getLatestDialog(), "拍照");
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The camera result has no data, so the picture is written to EXTRA_OUTPUT before the
        // result is sent.
        try (OutputStream os = a.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // The document and the two photos make three uploads.
        waitFor(() -> StubServer.store().table("uploads").size() == 3);
        ((EditText) a.findViewById(R.id.ed_remark)).setText("已清理完毕");
        click(a, R.id.out_layout);
        tap(ShadowDialog.getLatestDialog(), "确定");
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject reply = StubServer.store().find("supervise_matters", "SuperviseMatterId", 6).getAsJsonArray("Replies").get(0).getAsJsonObject();
        assertEquals("已清理完毕", reply.get("Remark").getAsString());
        assertEquals("3", reply.get("CzUserID").getAsString());
        assertTrue(reply.get("HFwj").getAsString().endsWith(".docx"));
        assertTrue(reply.get("ZP1").getAsString().endsWith(".png"));
        assertTrue(reply.get("ZP2").getAsString().endsWith(".png"));
        // Each photo slot refers to its own upload.
        assertFalse(reply.get("ZP1").getAsString().equals(reply.get("ZP2").getAsString()));
        // Still three after submitting, so the submit does not upload anything again.
        assertEquals(3, StubServer.store().table("uploads").size());
    }

    @Test
    public void failedReplyKeepsScreen() {
        // Matter 99 is not in the store, so the server refuses the reply.
        DispositionActivity a = start(DispositionActivity.class, new Intent().putExtra("userid", "3").putExtra("smd", "99")
                .putExtra("a", "1").putExtra("b", "1").putExtra("c", "1").putExtra("d", "1").putExtra("s", "1"));
        click(a, R.id.out_layout);
        tap(ShadowDialog.getLatestDialog(), "确定");
        // The failure toast includes the server's message.
        waitFor(() -> "提交失败督办事项不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open so the user can try again.
        assertFalse(a.isFinishing());
    }
}
