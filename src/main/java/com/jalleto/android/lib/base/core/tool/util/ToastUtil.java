/*
 * Shows a short-duration Toast with the given text in the given context.
 */
package com.jalleto.android.lib.base.core.tool.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 类name：ToastUtil<br>
 * 类description：提示工具类<br>
 */
public class ToastUtil {

    /**
     * 显示短时间提示
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
