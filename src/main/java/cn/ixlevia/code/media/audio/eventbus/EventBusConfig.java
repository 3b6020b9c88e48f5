/*
 * Defines one shared integer constant, named for a finished sound-feed recording.
 */
package cn.ixlevia.code.media.audio.eventbus;

public class EventBusConfig {

    public static final int SOUND_FEED_RECORD_FINISH = 200029;
}
