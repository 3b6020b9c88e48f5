/*
 * Declares one callback method that receives two int values, size and time.
 */
package com.czt.mp3recorder;

public interface OnVolumeChangedListener {
    void volume(int size, int time);
}
