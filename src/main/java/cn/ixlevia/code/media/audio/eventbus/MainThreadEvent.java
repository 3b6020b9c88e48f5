package cn.ixlevia.code.media.audio.eventbus;

/**
 * An EventBus event for subscribers on the main thread: an id (see EventBusConfig) and its payload.
 */
public class MainThreadEvent {

    private final int what;
    private final Object obj;

    public MainThreadEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }
}
