/*
 * Converts dp and sp values to pixels using the display metrics of the context's resources,
 * rounding to the nearest pixel.
 */
package com.jalleto.android.lib.base.core.tool.util;

import android.content.Context;

/**
 * 类name：DensityUtil<br>
 * 类description：屏幕尺寸单位转换<br>
 */
public class DensityUtil {

    /**
     * dip转px，四舍五入
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the value: density 2.75 and 10 dp give 28.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * sp转px，四舍五入
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
