/*
 * Maps a Gravity value to an animation resource id for showing or hiding. Only Gravity.BOTTOM has
 * one, and every other gravity yields -1.
 */
package cn.ixlevia.code.library.views.pick.utils;

import android.view.Gravity;

import cn.ixlevia.code.library.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        int animationRes;
        // Matching is exact, so a combined value such as BOTTOM | CENTER_HORIZONTAL falls to the
        // default.
        switch (gravity) {
            case Gravity.BOTTOM:
                animationRes = isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
                break;
            default:
                // Same value as INVALID; it names no animation resource.
                animationRes = -1;
                break;
        }
        return animationRes;
    }
}
