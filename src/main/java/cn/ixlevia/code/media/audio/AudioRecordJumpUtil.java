/*
 * Opens the shared recording dialog with the AUDIO_FEED source type, the only type for which
 * AudioDialog posts a finish event.
 */
package cn.ixlevia.code.media.audio;

import android.app.Activity;

import cn.ixlevia.code.media.bean.EnterRecordAudioEntity;

public class AudioRecordJumpUtil {

    public static void startRecordAudio(Activity activity) {
        EnterRecordAudioEntity entity = new EnterRecordAudioEntity();
        entity.setSourceType(EnterRecordAudioEntity.SourceType.AUDIO_FEED);
        AudioDialog.getInstance().showAudio(activity, entity);
    }
}
