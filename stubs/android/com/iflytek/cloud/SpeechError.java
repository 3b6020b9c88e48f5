// Stands in for com.iflytek.cloud.SpeechError (iFlytek speech SDK, not served by any registry).
// A plain stand-in: the silent synthesizer never fails, so onCompleted always gets null.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
