package cn.ixlevia.code.library.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast辅助类
 */

public class ToastHelper {

    /**
     * 描述：短时间显示消息
     * <p>
     * param context 上下文
     * param mess    信息
     */
    public static void showToast(Context context, String mess) {
        // A null context shows nothing instead of throwing.
        if (context != null)
            Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
    }

}
