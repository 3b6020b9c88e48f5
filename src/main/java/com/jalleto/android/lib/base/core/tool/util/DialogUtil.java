/*
 * Shows common AlertDialog forms (a list picker, a confirm box with an optional custom view, and a
 * single-button alert) and one horizontal progress dialog. The progress dialog lives in a static
 * field shared by all callers. showHorizontalProgressDialog creates it on first use, or after it
 * has stopped showing, and otherwise only updates its progress. It stays until
 * cancelHorizontalProgressDialog dismisses it and clears the field.
 */
package com.jalleto.android.lib.base.core.tool.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 类name：DialogUtil<br>
 * 类description：常用对话框<br>
 */
public class DialogUtil {
    /**
     * The one horizontal progress dialog, kept so later calls update it instead of opening another.
     */
    private static ProgressDialog horizontalProgressDialog;

    /**
     * 文字列表选择框，选中项的文字写入textView后再回调listener
     */
    public static void showTextSelectDialog(Context context, List<String> items, TextView textView, DialogInterface.OnClickListener listener) {
        // The list is copied into an array so both overloads share one dialog setup.
        showTextSelectDialog(context, items.toArray(new String[items.size()]), textView, listener);
    }

    /**
     * 文字列表选择框，选中项的文字写入textView后再回调listener
     */
    public static void showTextSelectDialog(Context context, final String[] items, final TextView textView, final DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is set first, so the listener can read the choice from textView.
                        if (textView != null) {
                            // which is the tapped row's index into items.
                            textView.setText(items[which]);
                        }
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                    }
                })
                .show();
    }

    /**
     * 确认框：确定时回调listener，取消时只关闭
     */
    public static void showTitleMessageDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // With no custom view, this is a plain title-and-message confirm box.
        showTitleMessageDialog(context, null, title, message, listener);
    }

    /**
     * 带自定义View的确认框：确定时回调listener，取消时只关闭；message为空时不显示
     */
    public static void showTitleMessageDialog(Context context, View view, String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // TextUtils.isEmpty treats only null and "" as empty, so a message made of spaces is still
        // shown.
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (view != null) {
            builder.setView(view);
        }
        // The listener may be null; the OK button then only closes the dialog.
        builder.setPositiveButton("确定", listener);
        // With a null listener, tapping Cancel still closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 提示框：只有一个确定按钮，不能取消，所以listener一定会被回调
     */
    public static void showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", listener)
                .show();
    }

    /**
     * 显示或更新水平进度框(0-100)
     */
    public static void showHorizontalProgressDialog(Context context, int progress) {
        // A dialog dismissed elsewhere is no longer showing, so a new one is created instead of
        // updating a hidden one. context is used only on this path.
        if (horizontalProgressDialog == null || !horizontalProgressDialog.isShowing()) {
            horizontalProgressDialog = new ProgressDialog(context);
            horizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // With a maximum of 100, progress is a percentage; e.g. 40 fills 40% of the bar.
            horizontalProgressDialog.setMax(100);
            // Not cancelable, so the user cannot close it; only cancelHorizontalProgressDialog
            // does.
            horizontalProgressDialog.setCancelable(false);
            horizontalProgressDialog.show();
        }
        horizontalProgressDialog.setProgress(progress);
    }

    /**
     * 关闭水平进度框
     */
    public static void cancelHorizontalProgressDialog() {
        if (horizontalProgressDialog != null) {
            if (horizontalProgressDialog.isShowing()) {
                horizontalProgressDialog.dismiss();
            }
            // Cleared so the next show call builds a new dialog in its own context.
            horizontalProgressDialog = null;
        }
    }
}
