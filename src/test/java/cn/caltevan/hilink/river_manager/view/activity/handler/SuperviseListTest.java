/*
 * Tests the supervision list (opened directly) and the matter info screen it leads to. rows takes
 * a tab's ListView from the fragment at that index, and title reads one row's name. The test waits
 * for both tabs to load, checks titles and the reply state, opens the second tab's matter, then
 * attaches a photo from the camera, a picture from the gallery and a file from the file picker,
 * each delivered with receiveResult. It checks that the photo grid grows and that the file icon
 * opens a view intent.
 */
package cn.caltevan.hilink.river_manager.view.activity.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.event.EventTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** 督办任务 (nothing opens it: opened directly) and a matter's 督办信息 screen. */
public class SuperviseListTest extends AppTest {

    static ListView rows(SuperviseListActivity a, int tab) {
        // Fragment order in the manager is taken as tab order: 0 is the daily list and 1 the
        // special list. Rows are inflated fresh with a null convertView.
        ListView lv = a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.lvList);
        return lv;
    }

    static String title(ListView lv, int row) {
        return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void listsMattersByTabAndFillsTheInfoScreen() throws Exception {
        login("zhangsan", "123456");
        SuperviseListActivity a = start(SuperviseListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SuperviseListActivity.class));
        ListView daily = rows(a, 0);
        ListView special = rows(a, 1);
        // Both adapters fill asynchronously, so the two counts are awaited together before any row
        // is read.
        waitFor(() -> daily.getAdapter().getCount() == 2 && special.getAdapter().getCount() == 1);
        assertEquals("湘江长沙段河长巡河情况督办", title(daily, 0));
        assertEquals("长沙市入河排污口专项整治", title(special, 0));
        // The state column shows whether the matter has a reply.
        assertEquals("未回复", ((TextView) daily.getAdapter().getView(0, null, daily).findViewById(R.id.tvState)).getText().toString());
        ((TabLayout) a.findViewById(R.id.titleList)).getTabAt(1).select();
        special.getAdapter().getView(0, null, special).findViewById(R.id.item).performClick();
        // The intent the list started is launched directly to get the info screen.
        SuperviseInfoActivity info = start(SuperviseInfoActivity.class, shadowOf(a).getNextStartedActivity());
        GridView photos = info.findViewById(R.id.gvPhoto);
        // A camera shot, written where the app asked.
        info.findViewById(R.id.tvCamare).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        // The camera intent carries its output Uri in EXTRA_OUTPUT. A 40×30 JPEG is written there
        // before RESULT_OK is sent with no data, as a camera app does.
        try (OutputStream os = info.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // After this one shot the grid holds one photo.
        assertEquals(1, photos.getAdapter().getCount());
        // A picture from the gallery.
        File picked = new File(info.getCacheDir(), "picked.jpg");
        try (OutputStream os = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        info.findViewById(R.id.tvImage).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // A gallery pick returns the chosen file as the result's data Uri. The grid goes from 1 to
        // 2.
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(2, photos.getAdapter().getCount());
        // A file from the file picker, then opened.
        File report = new File(info.getCacheDir(), "report.pdf");
        // An empty file is enough, because only its Uri and name are checked later.
        report.createNewFile();
        info.findViewById(R.id.tvVoice).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(info).getNextStartedActivityForResult();
        // The file button starts a chooser, and the result is delivered against that chooser
        // intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(info).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(report)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ivFile).getVisibility());
        info.findViewById(R.id.ivFile).performClick();
        Intent view = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(report), view.getData());
        // Either no type or the PDF type is accepted, so the check does not depend on MIME lookup
        // in the test runtime.
        assertTrue(view.getType() == null || view.getType().equals("application/pdf"));
    }
}
