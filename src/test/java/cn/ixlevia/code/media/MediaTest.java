/*
 * Tests voice-note recording from the problem report's sound grid, and the video capture and
 * playback screens. The voice tests open the recording dialog through the add tile and press and
 * release its record button with synthetic touches. They supply the recorded bytes themselves,
 * because the Robolectric recorder writes nothing, and the report then uploads the note. The video
 * tests move the main looper's virtual clock to reach the recording limit or an early release,
 * then check the returned path, the toasts and the play state.
 */
package cn.ixlevia.code.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.view.activity.patrol.EReportActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.fragment.EReportDetailFragment;
import cn.ixlevia.code.media.video.PalyActivity;
import cn.ixlevia.code.media.video.VideoActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Voice notes (AudioDialog from the problem report), video recording and playback. */
public class MediaTest extends AppTest {

    /** Opens the problem report as its callers do and taps the add tile of its sound grid. */
    private EReportDetailFragment openVoiceDialog() {
        login("zhangsan", "123456");
        EReportActivity report = start(EReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), EReportActivity.class));
        EReportDetailFragment detail = (EReportDetailFragment) report.getSupportFragmentManager().getFragments().get(0);
        GridView sounds = detail.getView().findViewById(cn.caltevan.hilink.river_manager.R.id.soundShow);
        // The position after the existing sounds is the add tile; tapping it shows the voice
        // dialog, which the tests then read back through ShadowDialog.
        sounds.performItemClick(null, detail.soundList.size(), 0);
        return detail;
    }

    private static void touch(View v, int action, float y) {
        // x is fixed at 10 and only y varies: a large negative y is what the dialog treats as
        // sliding up to cancel. The looper is drained after each event so posted UI updates run
        // before the caller asserts.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The finger stays down for ms of real time (AudioDialog counts with a java.util.Timer). */
    private static void hold(long ms) {
        // This waits on System.currentTimeMillis rather than idling the looper, because the
        // looper's fake clock does not move that timer; hold(1300) returns after about 1.3 s of
        // real time.
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The file the recorder was told to write; the shadow recorder writes none, so it is made here. */
    private static File recordedFile(View button, byte[] sound) throws Exception {
        // Reads the button's private recorder field by reflection to get the output path set at
        // ACTION_DOWN, so this must be called after the press.
        MediaRecorder recorder = ReflectionHelpers.getField(button, "recorder");
        File file = new File(shadowOf(recorder).getOutputPath());
        Files.write(file.toPath(), sound);
        // Registers a media length of 2500 ms with no preparation delay for this file, so a
        // MediaPlayer opened on it can prepare instead of failing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(2500, 0));
        return file;
    }

    @Test
    public void recordVoiceNote() throws Exception {
        EReportDetailFragment detail = openVoiceDialog();
        View button = ShadowDialog.getLatestDialog().findViewById(R.id.iv_recording);
        touch(button, MotionEvent.ACTION_DOWN, 10);
        // Any bytes will do; the test only checks that the server returns them unchanged.
        byte[] sound = "#!AMR\n voice".getBytes();
        File file = recordedFile(button, sound);
        assertTrue(file.getPath().endsWith(".amr"));
        // Held until the countdown shows two seconds gone.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Compares the dialog's private countdown text exactly; 09:58 is two seconds below 10:00,
        // so the release that follows counts as long enough.
        waitFor(() -> ReflectionHelpers.getField(dialog.findViewById(R.id.horvoiceview), "text").equals(" 倒计时 09:58 "));
        touch(button, MotionEvent.ACTION_UP, 10);
        // Posted on EventBus with its file: the report uploads it and shows a sound tile.
        waitFor(() -> detail.soundList.size() == 1);
        String path = detail.suList.get(0).getPictureURL();
        assertEquals(Urls.SOUND + path, detail.soundList.get(0).getPictureURL());
        try (InputStream in = new URL(Urls.SOUND + path).openStream()) {
            assertArrayEquals(sound, in.readAllBytes());
        }
        // A successful recording closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void voiceNoteCancelledOrTooShortIsDropped() throws Exception {
        EReportDetailFragment detail = openVoiceDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog.findViewById(R.id.iv_recording);
        TextView tips = dialog.findViewById(R.id.record_tips);
        // Slide up and let go: cancelled.
        touch(button, MotionEvent.ACTION_DOWN, 10);
        File slid = recordedFile(button, new byte[]{1});
        // y = -500 is far above the button, which switches the dialog into its cancel state and
        // shows the cancel layout.
        touch(button, MotionEvent.ACTION_MOVE, -500);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pp_layout_cancel).getVisibility());
        touch(button, MotionEvent.ACTION_UP, -500);
        // Releasing while in the cancel state deletes the recorded file.
        assertFalse(slid.exists());
        // Held a little over one second: under 2 s, dropped.
        touch(button, MotionEvent.ACTION_DOWN, 10);
        // A new press resets the tip to the slide-to-cancel text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ar_feed_sound_slide_cancel), tips.getText().toString());
        File shortOne = recordedFile(button, new byte[]{1});
        // 1300 ms is under the 2 s minimum, so the release discards the file and leaves the dialog
        // open for another try.
        hold(1300);
        touch(button, MotionEvent.ACTION_UP, 10);
        assertFalse(shortOne.exists());
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ar_feed_sound_press_record), tips.getText().toString());
        // Waits another 300 ms so that any late timer tick would already have added a sound if it
        // were going to.
        hold(300);
        assertEquals(0, detail.soundList.size());
    }

    @Test
    public void recordAndPlayVideo() {
        VideoActivity video = start(VideoActivity.class, new Intent());
        View shoot = video.findViewById(R.id.shoot_button);
        touch(shoot, MotionEvent.ACTION_DOWN, 10);
        // Held to the 10 s limit: the recorder stops by itself and the path comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        String path = shadowOf(video).getResultIntent().getStringExtra("path");
        // The video file is written directly into the external cache folder.
        assertEquals(video.getExternalCacheDir().getPath(), new File(path).getParent());
        assertTrue(path.endsWith(".mp4") && video.isFinishing());

        PalyActivity play = start(PalyActivity.class, new Intent().putExtra("video_path", path));
        VideoView view = play.findViewById(R.id.video_view);
        play.findViewById(R.id.ivPlay).performClick();
        // Clicking play sets the VideoView URI from the video_path extra.
        assertEquals(Uri.parse(path).toString(), shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());
        assertEquals(View.GONE, play.findViewById(R.id.ivPlay).getVisibility());
        // Calls the completion listener directly, as if playback had ended, which should bring the
        // play button back.
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, play.findViewById(R.id.ivPlay).getVisibility());
    }

    @Test
    public void videoReleasedEarlyIsCancelledAndNoVideoIsNotPlayed() {
        VideoActivity video = start(VideoActivity.class, new Intent());
        View shoot = video.findViewById(R.id.shoot_button);
        touch(shoot, MotionEvent.ACTION_DOWN, 10);
        // 3 s is under the limit, so releasing cancels the recording instead of returning a path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(shoot, MotionEvent.ACTION_UP, 10);
        assertEquals("取消录制", ShadowToast.getTextOfLatestToast());
        assertTrue(video.isFinishing());
        // A cancelled recording sets no result intent.
        assertNull(shadowOf(video).getResultIntent());
        // Without the camera nothing records, and lifting the finger only cancels.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        VideoActivity denied = start(VideoActivity.class, new Intent());
        touch(denied.findViewById(R.id.shoot_button), MotionEvent.ACTION_DOWN, 10);
        touch(denied.findViewById(R.id.shoot_button), MotionEvent.ACTION_UP, 10);
        assertEquals("取消录制", ShadowToast.getTextOfLatestToast());

        // Started without a video_path extra, so clicking play has nothing to open and only shows
        // a toast.
        PalyActivity play = start(PalyActivity.class, new Intent());
        play.findViewById(R.id.ivPlay).performClick();
        assertEquals("沒有可播放的视频资源", ShadowToast.getTextOfLatestToast());
        assertFalse(((VideoView) play.findViewById(R.id.video_view)).isPlaying());
    }
}
