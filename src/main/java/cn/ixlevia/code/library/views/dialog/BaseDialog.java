/*
 * Builds a full-width dialog from a layout and a style, with chainable setters for outside-touch
 * cancelling, gravity and animation. initDialog must run first, because the setters use the dialog
 * and window it stores.
 */
package cn.ixlevia.code.library.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import cn.ixlevia.code.library.views.BaseWindow;

/**
 * Dialog父类
 */

public class BaseDialog extends BaseWindow {

  protected Dialog dialog;

  protected BaseDialog initDialog(Activity act, int layout, int style) {
    activity = act;
    dialog = new Dialog(act, style);
    // The layout params are applied after show() and setContentView, so the window spans the full
    // width and its height wraps the inflated content.
    dialog.show();
    window = dialog.getWindow();
    contentView = View.inflate(act, layout, null);
    window.setContentView(contentView);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    return this;
  }

  protected BaseDialog setDialog(boolean isDiss) {
    dialog.setCanceledOnTouchOutside(isDiss);
    return this;
  }

  protected BaseDialog setWindow(int gravity, int animStyle) {
    window.setGravity(gravity);
    window.setWindowAnimations(animStyle);
    return this;
  }

  /**
   * Can be called when nothing is showing. Afterwards dialog, window and contentView are null, so
   * setDialog needs a fresh initDialog.
   */
  protected void dismiss() {
    if (dialog != null && dialog.isShowing()) dialog.dismiss();
    dialog = null;
    window = null;
    contentView = null;
    System.gc();
  }

}
