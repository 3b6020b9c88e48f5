/*
 * Plays one video whose path comes from the launching intent's "video_path" extra. initView wires
 * the play and close controls, reads the path, sizes the VideoView and re-shows the play icon when
 * playback completes. Tapping the icon hides it and starts playback with a fresh MediaController.
 * A vertical swipe on the activity toggles between the close text and the media controller.
 * Pausing or destroying the activity pauses the video.
 */
package cn.ixlevia.code.media.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.ixlevia.code.media.R;
import cn.ixlevia.code.media.base.BaseActivity;

public class PalyActivity extends BaseActivity implements View.OnClickListener {

    private static final String VIDEO_PATH = "video_path";
    private String videoPath;
    private VideoView mVideoView;
    private ImageView ivPlay;
    private TextView tvClose;
    /**
     * Raw screen Y of the last ACTION_DOWN, kept so isShow can compare it with y2, the raw Y of
     * the following ACTION_UP.
     */
    private float y1;
    private float y2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_paly);
    }

    @Override
    protected void initView() {
        mVideoView = getView(R.id.video_view);
        ivPlay = getView(R.id.ivPlay);
        tvClose = getView(R.id.tvClose);
        getView(R.id.tvClose).setOnClickListener(this);
        tvClose.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        // The extra may be absent, leaving videoPath null; play() then shows a toast instead of
        // starting playback.
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ivPlay.setVisibility(View.VISIBLE);
            }
        });
        // Runs after the views are looked up, because initWindow reads mVideoView's layout params.
        initWindow();
    }

    /**
     * 设置视频窗口宽度
     */
    private void initWindow() {
        ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width is the full default display width, while WRAP_CONTENT lets the VideoView's own
        // measuring pick the height.
        lp.width = wm.getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mVideoView.setLayoutParams(lp);
    }


    /**
     * 获取点击坐标点
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                y1 = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                y2 = event.getRawY();
                // The up event is consumed only when the swipe reveals the close control.
                return isShow();
        }
        return false;
    }

    /**
     * 计算位移
     */
    private boolean isShow() {
        // Raw Y grows downward, so y1 - y2 is positive for an upward swipe: down at 800 and up at
        // 650 gives 150, showing close; up at 750 gives 50, restoring the controller.
        if ((y1 - y2) > 100.0F) {
            tvClose.setVisibility(View.VISIBLE);
            mVideoView.setMediaController(null);
            return true;
        } else {
            mVideoView.setMediaController(new MediaController(activity));
            tvClose.setVisibility(View.GONE);
            return false;
        }
    }

    private void play() {
        if (TextUtils.isEmpty(videoPath)) {
            Toast.makeText(context, "沒有可播放的视频资源", Toast.LENGTH_SHORT).show();
        } else {
            mVideoView.setMediaController(new MediaController(activity));
            mVideoView.setVideoURI(Uri.parse(videoPath));
            mVideoView.start();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvClose) {
            finish();
        } else if (view.getId() == R.id.ivPlay) {
            ivPlay.setVisibility(View.GONE);
            play();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback position survives because pause is used rather than stop.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.pause();
    }
}
