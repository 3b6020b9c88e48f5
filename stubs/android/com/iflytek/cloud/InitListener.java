// Stands in for com.iflytek.cloud.InitListener (iFlytek speech SDK, not served by any registry).
// A plain stand-in: the synthesizer reports its start-up result here.
package com.iflytek.cloud;

public interface InitListener {
    /** code 0 means the engine is ready. */
    void onInit(int code);
}
