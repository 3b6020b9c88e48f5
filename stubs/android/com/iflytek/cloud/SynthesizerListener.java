// Stands in for com.iflytek.cloud.SynthesizerListener (iFlytek speech SDK, not served by any
// registry). A plain stand-in: the callbacks a speaking request reports to.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {
    void onSpeakBegin();

    void onSpeakProgress(int percent, int beginPos, int endPos);

    void onSpeakPaused();

    void onSpeakResumed();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
