package cn.caltevan.hilink.river_manager;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host: animation time moves on with real time while the test clock stands still, so a view
 * that re-posts itself until its scroll ends (the home carousel's Gallery) ends under Robolectric.
 */
@Implements(AnimationUtils.class)
public class RealTimeAnimations {
    private static final long START = System.nanoTime();

    @Implementation
    protected static long currentAnimationTimeMillis() {
        return SystemClock.uptimeMillis() + (System.nanoTime() - START) / 1000000;
    }
}
