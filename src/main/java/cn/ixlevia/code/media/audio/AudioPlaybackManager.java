package cn.ixlevia.code.media.audio;

import android.media.MediaPlayer;

/**
 * Plays one sound at a time through a MediaPlayer, and reads the length of sound files.
 */
public class AudioPlaybackManager {

    private static MediaPlayer player;

    /**
     * The length of the sound file in milliseconds, or 0 if it can't be read.
     */
    public static int getDuration(String path) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
            return mp.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            mp.release();
        }
    }

    /**
     * Stops what is playing and plays the sound at path (a file path or URL). The listener hears
     * when it ends.
     */
    public static void playSound(String path, final MediaPlayer.OnCompletionListener listener) {
        stop();
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            }
        });
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    public static boolean isPlaying() {
        return player != null;
    }

    public static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
