/*
 * Drives two photo flows end to end under Robolectric: taking a problem-report picture with the
 * camera and checking that the upload reaches the server, and opening a patrol photo list in the
 * full-screen pager viewer. Each test logs in first, starts its screen through the shared start
 * helper, then acts on the views and waits on polled conditions, because uploads and image loads
 * finish off the test thread.
 */
package cn.ixlevia.code.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.view.activity.patrol.EReportActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.RiverPhotosAvtivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;
import cn.caltevan.hilink.river_manager.view.activity.patrol.fragment.EReportDetailFragment;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.views.photo.ImageType;
import cn.ixlevia.code.library.views.photo.PhotoEntity;
import cn.ixlevia.code.library.views.photo.ShowActivity;
import cn.ixlevia.code.library.views.photo.ShowFragment;

import com.jalleto.android.lib.base.global.AppPath;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The photo viewer (ShowActivity) and the upload (UploadFile through HttpDataControl.upload). */
public class LibraryTest extends AppTest {

    @Test
    public void uploadPhotoFromProblemReport() throws Exception {
        login("zhangsan", "123456");
        EReportActivity report = start(EReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), EReportActivity.class));
        EReportDetailFragment detail = (EReportDetailFragment) report.getSupportFragmentManager().getFragments().get(0);
        GridView photos = detail.getView().findViewById(cn.caltevan.hilink.river_manager.R.id.lvShow);
        // Position picList.size() is the tile after the existing photos; the test expects this
        // tile to start the camera for a result.
        photos.performItemClick(null, detail.picList.size(), 0);
        // The camera app writes its picture where the app asked and answers OK.
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        // The result intent carries no data, so the picture must be written to the URI the app put
        // in EXTRA_OUTPUT; the 40x30 JPEG only has to be a decodable image.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = report.getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // Sending RESULT_OK with the same request intent lets the activity match the result to its
        // camera request.
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The upload is asynchronous, and imgList gets its entry only after the server answers.
        waitFor(() -> detail.imgList.size() == 1);
        String path = detail.imgList.get(0).getPictureURL();
        // imgList keeps the server-relative path, such as upload/<name>.png, while picList holds
        // that same path with Urls.IMG in front for display.
        assertTrue(path, path.startsWith("upload/") && path.endsWith(".png"));
        assertEquals(Urls.IMG + path, detail.picList.get(0).getPictureURL());
        // The server serves back the file the app saved and sent.
        File[] saved = AppPath.getAppPictureFile(report).listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, saved.length);
        try (InputStream in = new URL(Urls.IMG + path).openStream()) {
            // Byte equality shows that the server stored the file unchanged.
            assertArrayEquals(Files.readAllBytes(saved[0].toPath()), in.readAllBytes());
        }
    }

    @Test
    public void viewPatrolPhotosFullScreen() {
        login("zhangsan", "123456");
        ArrayList<InspectRecordPictureInfo> img = new ArrayList<>();
        // The second photo is the row that gets tapped, and its URL is what page 2 of the viewer
        // must show.
        img.add(new InspectRecordPictureInfo(Urls.IMG + "news/1.png", 28.1, 112.9, "桥下"));
        img.add(new InspectRecordPictureInfo(Urls.IMG + "news/2.png", 28.1, 112.9, "岸边"));
        RiverPhotosAvtivity photos = start(RiverPhotosAvtivity.class, new Intent(RuntimeEnvironment.getApplication(), RiverPhotosAvtivity.class).putExtra("img", img));
        ListView list = photos.findViewById(cn.caltevan.hilink.river_manager.R.id.ListShow);
        // Tapping a row starts ShowActivity with the whole list; the test then starts that
        // activity itself from the captured intent.
        list.performItemClick(null, 1, 1);
        ShowActivity show = start(ShowActivity.class, shadowOf(photos).getNextStartedActivity());
        ViewPager pager = show.findViewById(R.id.viewPager);
        TextView index = show.findViewById(R.id.tvIndex);
        assertEquals("1/2", index.getText().toString());
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // Page changes are handled on the main looper, so the looper is drained before the index
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", index.getText().toString());
        // instantiateItem returns the fragment for page 1; its arguments hold the photo as JSON
        // under IMAGE_URL, and Analyze.toObj turns that JSON back into a PhotoEntity.
        ShowFragment page = (ShowFragment) pager.getAdapter().instantiateItem(pager, 1);
        PhotoEntity shown = Analyze.toObj(page.getArguments().getString(ImageType.IMAGE_URL), PhotoEntity.class);
        assertEquals(Urls.IMG + "news/2.png", shown.getUrl());
        ImageView photo = page.getView().findViewById(R.id.photoView);
        // The image loads off the main thread, so the test polls for the drawable.
        waitFor(() -> photo.getDrawable() != null);
        // Tapping the back area closes the viewer.
        page.getView().findViewById(R.id.viewBack).performClick();
        assertTrue(show.isFinishing());
    }
}
