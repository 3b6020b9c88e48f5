// Stands in for com.iflytek.cloud.SpeechUtility (iFlytek speech SDK, not served by any registry).
// A plain stand-in: the real one registers the app id with iFlytek's cloud, which no run may
// reach; the silent synthesizer needs no registration.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
