/*
 * A TextView that shows a clip's length and toggles playback through the static
 * AudioPlaybackManager on a tap. The playing flag belongs to this view and changes only through
 * showState, on taps, data changes and the completion callback. The player is static and shared,
 * and playSound stops whatever was playing, so starting this view ends a sound another view
 * started.
 */
package cn.ixlevia.code.media.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ixlevia.code.media.audio.AudioPlaybackManager;
import cn.ixlevia.code.media.bean.AudioEntity;

/**
 * One sound clip: shows its length in seconds; a tap plays it, a second tap stops it.
 */
@SuppressLint("AppCompatCustomView")
public class CommonSoundItemView extends TextView implements View.OnClickListener {

    private AudioEntity data;
    private boolean playing;

    public CommonSoundItemView(Context context) {
        this(context, null);
    }

    public CommonSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(this);
    }

    public void setSoundData(AudioEntity data) {
        this.data = data;
        showState(false);
    }

    /** Forgets the clip (stopping it if it plays). */
    public void clearData() {
        if (playing) {
            // Stops the shared player only when this view's flag says it is playing.
            AudioPlaybackManager.stop();
        }
        data = null;
        showState(false);
    }

    private void showState(boolean playing) {
        this.playing = playing;
        // Rounded to whole seconds, e.g. 2500 ms shows 3; with no clip it shows 0.
        long seconds = data == null ? 0 : Math.round(data.getDuration() / 1000.0);
        setText((playing ? "■ " : "▶ ") + seconds + "''");
    }

    @Override
    public void onClick(View v) {
        if (data == null) {
            return;
        }
        if (playing) {
            AudioPlaybackManager.stop();
            showState(false);
            return;
        }
        // The completion callback only resets the label; the manager releases the player itself
        // before calling it.
        AudioPlaybackManager.playSound(data.getUrl(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showState(false);
            }
        });
        // isPlaying is false when playSound failed and stopped, so the label stays at ▶ for a path
        // that cannot be played.
        showState(AudioPlaybackManager.isPlaying());
    }
}
