/*
 * Wraps a Dialog for subclasses. initDialog must run first: it creates and shows the dialog,
 * inflates the layout into its window and sizes the window to full width and content height.
 * getView, toStr and setWindow all read state that initDialog sets. dismiss closes the dialog and
 * clears dialog, window and contentView, so none of these may be used again until initDialog runs
 * once more.
 */
package cn.ixlevia.code.media.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.ixlevia.code.media.utils.ViewHelper;

public class BaseDialog {
    protected Dialog dialog;
    public Window window;
    protected Activity activity;
    public View contentView;

    protected <T extends View> T getView(int id) {
        return ViewHelper.get(contentView, id);
    }

    protected String toStr(int resId) {
        return activity.getResources().getString(resId);
    }

    protected void initDialog(Activity activity, int layout, int theme) {
        this.activity = activity;
        dialog = new Dialog(activity, theme);
        // The dialog is shown before its content and size are set, so these changes apply to a
        // window already on screen.
        dialog.show();
        window = dialog.getWindow();
        contentView = View.inflate(activity, layout, null);
        window.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    protected void setWindow(int gravity, int animations) {
        window.setGravity(gravity);
        window.setWindowAnimations(animations);
    }

    protected void dismiss() {
        // Guarded so calling dismiss twice, or after the dialog closed some other way, only clears
        // the fields.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        window = null;
        contentView = null;
        System.gc();//提醒系统即快回收
    }
}
