/*
 * Shows a camera preview in a SurfaceView it adds to itself, and records video from that same
 * camera. The camera opens when the surface is created, and it is released when the surface is
 * destroyed, which also stops any recording. record builds a new MediaRecorder on the shared
 * camera, unlocking the camera first, and posts a tick every second. stop, or the tenth tick,
 * releases the recorder and locks the camera again for preview. The tick and the listener share
 * timeCount and run on the thread that created the handler.
 */
package cn.ixlevia.code.media.views;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import java.io.File;

/**
 * Camera preview and video recorder (MPEG-4, H.264 with AAC sound). record writes a new file in
 * the external cache directory, counts whole seconds, and stops by itself after RECORD_MAX_TIME
 * seconds, telling its listener.
 */
public class MovieRecorderView extends LinearLayout implements SurfaceHolder.Callback {

    public interface OnRecordFinishListener {
        void onRecordFinish();
    }

    private static final int RECORD_MAX_TIME = 10;

    /**
     * Holder of the child surface; both the camera preview and the recorder draw onto it.
     */
    private final SurfaceHolder holder;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private File mRecordFile;
    private int timeCount;
    private OnRecordFinishListener listener;
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timeCount++;
            // The tenth tick comes about ten seconds after start: it stops and notifies the
            // listener instead of posting itself again.
            if (timeCount >= RECORD_MAX_TIME) {
                stop();
                if (listener != null) {
                    listener.onRecordFinish();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MovieRecorderView(Context context) {
        this(context, null);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder = surfaceView.getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stop();
        releaseCamera();
    }

    private void openCamera() {
        // record calls this too, so an already open preview camera is reused, not opened twice.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // The preview is turned 90 degrees; setOrientationHint(90) in record marks the file
            // the same way.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // A half-opened camera is released and camera is null again, so the next
            // surfaceCreated or record call tries once more.
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Starts recording into a new file; the count of seconds starts at 0. */
    public void record(OnRecordFinishListener listener) {
        this.listener = listener;
        timeCount = 0;
        mRecordFile = new File(getContext().getExternalCacheDir(), "VID_" + System.currentTimeMillis() + ".mp4");
        openCamera();
        mediaRecorder = new MediaRecorder();
        try {
            if (camera != null) {
                // MediaRecorder can only use the camera once this process unlocks it;
                // releaseRecorder locks it back.
                camera.unlock();
                mediaRecorder.setCamera(camera);
            }
            mediaRecorder.setPreviewDisplay(holder.getSurface());
            // These setters must come in this order: sources, then output format, then encoders
            // and output file, then prepare and start.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOrientationHint(90);
            mediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            // The first tick is posted only after start succeeds, so a failed setup leaves no
            // timer running.
            handler.postDelayed(tick, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure mRecordFile still names the file that was meant to be written.
            releaseRecorder();
        }
    }

    /** Stops recording (if any); the file stays. */
    public void stop() {
        // Removing the pending tick first stops it from firing after a manual stop and calling the
        // listener.
        handler.removeCallbacks(tick);
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any frame was taken: the file holds nothing usable.
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
            if (camera != null) {
                // Locking gives the camera back to this process, so the preview can go on after
                // recording.
                camera.lock();
            }
        }
    }

    /** Whole seconds recorded so far. */
    public int getTimeCount() {
        return timeCount;
    }

    public File getmRecordFile() {
        return mRecordFile;
    }
}
