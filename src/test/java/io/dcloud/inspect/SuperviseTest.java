package io.dcloud.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Supervision matters of the other version: created by CreateSuperviseActivity, answered in DispositionActivity. */
public class SuperviseTest extends AppTest {

    /** The view showing text, found in v's tree. */
    static View find(View v, String text) {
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
        find(d.getWindow().getDecorView(), text).performClick();
    }

    /** Picks entry which of the list the last tap opened. */
    static void pick(int which) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    public void createSuperviseMatter() {
        CreateSuperviseActivity a = start(CreateSuperviseActivity.class, new Intent().putExtra("userid", "1"));
        ((EditText) a.findViewById(R.id.et_supervise_name)).setText("捞刀河河道清障");
        ((EditText) a.findViewById(R.id.ed_remark)).setText("月底前完成");
        click(a, R.id.tv_supervise_type);
        pick(2);
        click(a, R.id.tv_supervise_source);
        pick(3);
        click(a, R.id.tv_supervise_source_b);
        pick(1);
        click(a, R.id.tv_fh_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 4, 31);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(a, R.id.im_st_pdf);
        click(a, R.id.tvSubmit);
        assertEquals("请选择交办对象", ShadowToast.getTextOfLatestToast());
        click(a, R.id.out_layout);
        assertEquals("请选择事项来源", ShadowToast.getTextOfLatestToast());
        click(a, R.id.im_sd_img);
        click(a, R.id.out_layout);
        tap(ShadowDialog.getLatestDialog(), "同级成员单位");
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.getAdapter().getView(1, null, list).findViewById(R.id.reLayout).performClick();
        click(a, R.id.tvSubmit);
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject m = StubServer.store().find("supervise_matters", "SuperviseMatterName", "捞刀河河道清障");
        assertEquals(3, m.get("HJLX").getAsInt());
        assertEquals(11, m.get("SJLY").getAsInt());
        assertEquals("2024-5-31", m.get("CloseTime").getAsString());
        assertEquals(0, m.get("pdf").getAsInt());
        assertEquals(1, m.get("ydsz").getAsInt());
        JsonObject target = m.getAsJsonArray("DipatchUserPKIdList").get(0).getAsJsonObject();
        assertEquals("41", target.get("DispatchUserPkId").getAsString());
        assertEquals("湖南省生态环境厅", target.get("DispatchUserName").getAsString());
    }

    @Test
    public void replyToSuperviseMatter() throws Exception {
        File doc = new File(Environment.getExternalStorageDirectory(), "处置报告.docx");
        Files.write(doc.toPath(), new byte[]{1, 2, 3});
        DispositionActivity a = start(DispositionActivity.class, new Intent().putExtra("userid", "3").putExtra("smd", "6")
                .putExtra("a", "1").putExtra("b", "1").putExtra("c", "1").putExtra("d", "1").putExtra("s", "0"));
        assertEquals(View.GONE, a.findViewById(R.id.ydsz).getVisibility());
        click(a, R.id.tv_sp_file);
        Intent open = shadowOf(a).getNextStartedActivity();
        FolderActivity folder = start(FolderActivity.class, open);
        ListView files = folder.findViewById(R.id.lvFolder);
        shadowOf(files).performItemClick(files.getAdapter().getCount() - 1);
        shadowOf(a).receiveResult(open, shadowOf(folder).getResultCode(), shadowOf(folder).getResultIntent());
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.ed_remark)).setText("已清理完毕");
        click(a, R.id.out_layout);
        tap(ShadowDialog.getLatestDialog(), "确定");
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject reply = StubServer.store().find("supervise_matters", "SuperviseMatterId", 6).getAsJsonArray("Replies").get(0).getAsJsonObject();
        assertEquals("已清理完毕", reply.get("Remark").getAsString());
        assertEquals("3", reply.get("CzUserID").getAsString());
        assertTrue(reply.get("HFwj").getAsString().endsWith(".docx"));
    }

    @Test
    public void failedReplyKeepsScreen() {
        DispositionActivity a = start(DispositionActivity.class, new Intent().putExtra("userid", "3").putExtra("smd", "99")
                .putExtra("a", "1").putExtra("b", "1").putExtra("c", "1").putExtra("d", "1").putExtra("s", "1"));
        click(a, R.id.out_layout);
        tap(ShadowDialog.getLatestDialog(), "确定");
        waitFor(() -> "提交失败督办事项不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
