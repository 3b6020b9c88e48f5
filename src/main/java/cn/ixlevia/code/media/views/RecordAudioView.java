package cn.ixlevia.code.media.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The hold-to-record button. Pressing starts a recording (AMR) into the file the listener names;
 * lifting the finger stops it; sliding the finger up above the button and lifting it there
 * cancels it.
 */
@SuppressLint("AppCompatCustomView")
public class RecordAudioView extends ImageView {

    public interface IRecordAudioListener {
        /** Recording starts; returns the file path to record into. */
        String onRecordStart();

        /** The finger was lifted, or invokeStop was called; the file is complete. */
        boolean onRecordStop();

        /** The finger was lifted in the cancel area, or nothing usable was recorded; the recorder is already stopped. */
        boolean onRecordCancel();

        /** The finger moved up into the cancel area. */
        void onSlideTop();

        /** The finger is down on the button (again). */
        void onFingerPress();
    }

    private IRecordAudioListener listener;
    private MediaRecorder recorder;
    private boolean recording;
    private boolean inCancelArea;
    private boolean recordFailed;
    private final float cancelDistance;

    public RecordAudioView(Context context) {
        this(context, null);
    }

    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cancelDistance = 50 * context.getResources().getDisplayMetrics().density;
    }

    public void setRecordAudioListener(IRecordAudioListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recording = true;
                inCancelArea = false;
                setPressed(true);
                listener.onFingerPress();
                startRecorder(listener.onRecordStart());
                break;
            case MotionEvent.ACTION_MOVE:
                boolean up = event.getY() < -cancelDistance;
                if (recording && up != inCancelArea) {
                    inCancelArea = up;
                    if (up) {
                        listener.onSlideTop();
                    } else {
                        listener.onFingerPress();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    finish(inCancelArea || event.getAction() == MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return true;
    }

    /** Ends the recording as if the finger were lifted on the button. */
    public void invokeStop() {
        if (recording) {
            finish(false);
        }
    }

    private void finish(boolean cancelled) {
        recording = false;
        setPressed(false);
        recordFailed = recorder == null;
        stopRecorder();
        if (cancelled || recordFailed) {
            listener.onRecordCancel();
        } else {
            listener.onRecordStop();
        }
    }

    private void startRecorder(String path) {
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any sound was taken: the file holds nothing usable.
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }
}
