/*
 * Bottom dialog for press-to-record audio, shared as one instance and driven by RecordAudioView
 * callbacks. Starting a recording resets the elapsed count and schedules a one-second timer. Each
 * tick is posted to the main handler, adds 1000 ms and refreshes the countdown, and asks the view
 * to stop once the maximum is reached. On stop, a recording that reached the minimum posts a
 * finish event with its file path (feed source only) and closes the dialog. A shorter one is
 * treated as a cancel, which resets the tips and deletes the file.
 */
package cn.ixlevia.code.media.audio;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ixlevia.code.media.R;
import cn.ixlevia.code.media.audio.eventbus.EventBusConfig;
import cn.ixlevia.code.media.audio.eventbus.MainThreadEvent;
import cn.ixlevia.code.media.base.BaseDialog;
import cn.ixlevia.code.media.bean.EnterRecordAudioEntity;
import cn.ixlevia.code.media.utils.FileHelper;
import cn.ixlevia.code.media.utils.StringUtil;
import cn.ixlevia.code.media.views.LineWaveVoiceView;
import cn.ixlevia.code.media.views.RecordAudioView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AudioDialog extends BaseDialog implements RecordAudioView.IRecordAudioListener {

    private static AudioDialog audioDialog;

    /**
     * 600000 ms.
     */
    public static final long DEFAULT_MAX_RECORD_TIME = 10 * 60 * 1000; // 10分钟
    /**
     * 2000 ms, so with one-second ticks a recording needs two ticks to be kept.
     */
    public static final long DEFAULT_MIN_RECORD_TIME = 2 * 1000; // 最短不能短于2s
    protected static final int DEFAULT_MIN_TIME_UPDATE_TIME = 1 * 1000;    // 计时刷新间隔1s
    private long maxRecordTime = DEFAULT_MAX_RECORD_TIME;
    private long minRecordTime = DEFAULT_MIN_RECORD_TIME;

    // 语音view
    private RecordAudioView recordAudioView;
    /**
     * 波动条
     */
    private LineWaveVoiceView mHorVoiceView;
    private View layoutCancelView;

    private TextView tvRecordTips;

    private String[] recordStatusDescription;

    private String audioFileName;

    private EnterRecordAudioEntity entity;

    // 回复人的名称
    private TextView replyName;

    /**
     * 计时器
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Bound to the thread that creates the dialog; timer ticks are forwarded here so
     * recordTotalTime and the views change only on that thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * Elapsed time in whole seconds, stored as milliseconds and advanced only by timer ticks.
     */
    private long recordTotalTime;


    public static AudioDialog getInstance() {
        if (audioDialog == null) {
            audioDialog = new AudioDialog();
        }
        return audioDialog;
    }

    /**
     * Closes any earlier dialog first because the instance is shared. It must run before
     * recording, since every callback uses the views and entity set here.
     */
    public void showAudio(Activity act, EnterRecordAudioEntity entity) {
        dismiss();
        this.entity = entity;
        initDialog(act, R.layout.dialog_audio, R.style.dialog_mystyle);
        setWindow(Gravity.BOTTOM, R.style.bottom_dialog_anim);
        recordAudioView = getView(R.id.iv_recording);
        tvRecordTips = getView(R.id.record_tips);
        mHorVoiceView = getView(R.id.horvoiceview);
        layoutCancelView = getView(R.id.pp_layout_cancel);

        // Index 0 holds the press-to-record tip and index 1 the slide-to-cancel tip.
        recordStatusDescription = new String[]{toStr(R.string.ar_feed_sound_press_record),
                toStr(R.string.ar_feed_sound_slide_cancel)};

        recordAudioView.setRecordAudioListener(this);
    }

    public String createAudioName() {
        long time = System.currentTimeMillis();
        // The random UUID plus the current milliseconds, with no separator, gives
        // "<uuid><millis>.amr".
        return UUID.randomUUID().toString() + time + ".amr";
    }

    @Override
    public String onRecordStart() {
        // The first tick fires after one second, so the count is the whole seconds recorded.
        recordTotalTime = 0;
        // A new Timer each time, because a cancelled java.util.Timer cannot schedule again.
        initTimer();
        timer.schedule(timerTask, DEFAULT_MIN_TIME_UPDATE_TIME, DEFAULT_MIN_TIME_UPDATE_TIME);
        // 定义文件
        audioFileName = FileHelper.getAudioPath(activity) + createAudioName();
        mHorVoiceView.startRecord();
        return audioFileName;
    }

    @Override
    public boolean onRecordStop() {
        // A 1.8 s hold has seen one tick (1000 < 2000) and is cancelled; a 2.1 s hold has seen two
        // ticks (2000 >= 2000) and is kept.
        if (recordTotalTime >= minRecordTime) {
            timer.cancel();
            // Only the feed source posts the finish event; other sources just close the dialog.
            if (entity.getSourceType() == EnterRecordAudioEntity.SourceType.AUDIO_FEED) {
                MainThreadEvent event = new MainThreadEvent(EventBusConfig.SOUND_FEED_RECORD_FINISH, audioFileName);
                EventBus.getDefault().post(event);
            }
            dismiss();

        } else {
            // A recording that is too short goes through the cancel path, so its file is deleted.
            onRecordCancel();
        }
        return false;
    }

    @Override
    public boolean onRecordCancel() {
        // timer is null if no recording has started since the class was loaded.
        if (timer != null) {
            timer.cancel();
        }
        updateCancelUi();
        return false;
    }

    @Override
    public void onSlideTop() {
        mHorVoiceView.setVisibility(View.INVISIBLE);
        tvRecordTips.setVisibility(View.INVISIBLE);
        layoutCancelView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFingerPress() {
        mHorVoiceView.setVisibility(View.VISIBLE);
        tvRecordTips.setVisibility(View.VISIBLE);
        tvRecordTips.setText(recordStatusDescription[1]);
        layoutCancelView.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores the press-to-record tip, stops the wave view and removes the partial recording
     * file.
     */
    private void updateCancelUi() {
        mHorVoiceView.setVisibility(View.INVISIBLE);
        tvRecordTips.setVisibility(View.VISIBLE);
        layoutCancelView.setVisibility(View.INVISIBLE);
        tvRecordTips.setText(recordStatusDescription[0]);
        mHorVoiceView.stopRecord();
        deleteTempFile();
    }

    private void deleteTempFile() {
        // audioFileName is null until the first recording starts.
        if (audioFileName != null) {
            File tempFile = new File(audioFileName);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's background thread; posting moves the count and
                // the UI update onto the handler's thread.
                mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        recordTotalTime += DEFAULT_MIN_TIME_UPDATE_TIME;
                        updateTimerUI();
                    }
                });
            }
        };
    }

    private void updateTimerUI() {
        // At the maximum (600000 ms) it asks the view to stop, and no countdown text is written
        // for that tick.
        if (recordTotalTime >= maxRecordTime) {
            recordAudioView.invokeStop();
        } else {
            // The countdown label is built from the elapsed and maximum times.
            String string = String.format(" 倒计时 %s ", StringUtil.formatRecordTime(recordTotalTime, maxRecordTime));
            mHorVoiceView.setText(string);
        }
    }
}
