package cn.ixlevia.code.media.bean;

/**
 * What the recording dialog is opened for; it decides what happens to a finished recording.
 */
public class EnterRecordAudioEntity {

    public enum SourceType {
        /** A voice note: the finished file is posted on EventBus. */
        AUDIO_FEED
    }

    private SourceType sourceType;

    public SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }
}
