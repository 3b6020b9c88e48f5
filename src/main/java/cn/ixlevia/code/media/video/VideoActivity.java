/*
 * Records a video while the shoot button is held down and returns its file path. Pressing the
 * button asks BaseActivity to check camera, storage and audio permissions, and the NextDo finish
 * callback starts both the progress timer and MovieRecorderView recording. Releasing while the
 * recorder's time count is under 10 stops both, deletes the file and closes the activity. When the
 * recorder reports it has finished, a delayed handler message stops it and returns the file's
 * absolute path under "path" with RESULT_OK. The progress count and the timer are shared between
 * the start and stop steps.
 */
package cn.ixlevia.code.media.video;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.ixlevia.code.media.R;
import cn.ixlevia.code.media.base.BaseActivity;
import cn.ixlevia.code.media.in.NextDo;
import cn.ixlevia.code.media.views.CompletedView;
import cn.ixlevia.code.media.views.MovieRecorderView;

public class VideoActivity extends BaseActivity implements View.OnTouchListener {

    private MovieRecorderView mRecorderView;
    private CompletedView mShootBtn;
    /**
     * Accumulates getIncre() on every timer tick and on finish; start() does not reset it.
     */
    private int progress = 0; //初始化进度条
    /**
     * Null until start() runs, so stop() must check it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_movie);
    }

    @Override
    protected void initView() {
        mRecorderView = getView(R.id.movieRecorderView);
        mShootBtn = getView(R.id.shoot_button);
        mShootBtn.setOnTouchListener(this);
    }

    /**
     * 录制监听器
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) { //按下事件发生后执行录制
            checkRecording();
        } else if (event.getAction() == MotionEvent.ACTION_UP) { //松开
            endRecording();
        }
        // Returning true for every event keeps the button receiving the gesture, so the ACTION_UP
        // after the ACTION_DOWN reaches this listener.
        return true;
    }

    private void checkRecording() {
        //判断权限
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        checkPermission(permissions, new NextDo() {
            @Override
            public void next(String[] permissions) {
                // Permissions handed back through next are passed on to toNext; recording starts
                // only from the finish callback.
                toNext(permissions);
            }

            @Override
            public void finish() {
                startRecording();
            }
        });
    }

    /**
     * 开始录制
     */
    private void startRecording() {
        start();
        mRecorderView.record(new MovieRecorderView.OnRecordFinishListener() {
            @Override
            public void onRecordFinish() {
                // Waits 800 ms before sending message 1; handleMessage ignores the message's what
                // and always calls finishActivity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                }, 800);
            }
        });
    }

    /**
     * 结束录制
     */
    private void endRecording() {
        //判断录制时间判断是否保存视频
        if (mRecorderView.getTimeCount() < 10) {
            // Longer holds do nothing on release, leaving the result to the recorder's finish
            // callback.
            stop();
            mRecorderView.stop();
            //删除视频
            if (mRecorderView.getmRecordFile() != null) {
                // The partial recording is removed only when the recorder has created a file.
                mRecorderView.getmRecordFile().delete();
            }
            Toast.makeText(context, "取消录制", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 开始进度条
     */
    private void start() {
        // Counts down maxTime seconds in 1000 ms ticks; with maxTime 10 it runs about ten seconds,
        // each tick and the final onFinish adding getIncre() to progress.
        timer = new CountDownTimer(mShootBtn.getMaxTime() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                progress += mShootBtn.getIncre();
                mShootBtn.setProgress(progress);
            }

            @Override
            public void onFinish() {
                progress += mShootBtn.getIncre();
                mShootBtn.setProgress(progress);
            }
        }.start();
    }

    /**
     * 结束进度条
     */
    private void stop() {
        // A release can arrive before the permission callback has started the timer.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 返回视频路径
     */
    private void finishActivity() {
        mRecorderView.stop();
        Intent intent = new Intent();
        Log.d("TAG", mRecorderView.getmRecordFile().getAbsolutePath());
        intent.putExtra("path", mRecorderView.getmRecordFile().getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so
     * finishActivity runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            finishActivity();
        }
    };
}
