/*
 * Single shared loading dialog. showLoding closes any previous one, inflates the loading layout in
 * a centred window, sizes the text and then starts the dot and text animations. dismiss stops both
 * animations and clears every view reference, so the next show starts from scratch.
 */
package cn.ixlevia.code.library.views.dialog.load;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.ixlevia.code.library.R;
import cn.ixlevia.code.library.utils.UnitHelper;
import cn.ixlevia.code.library.utils.ViewHelper;

import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * 加载数据Dialog
 */

public class LodingDialog {

    private static LodingDialog lodingDialog;
    private Dialog dialog;
    private Window window;
    private View contentView;
    private GraduallyTextView textView;
    private DilatingDotsProgressBar progressBar;

    public static LodingDialog Instance() {
        if (lodingDialog == null) lodingDialog = new LodingDialog();
        return lodingDialog;
    }

    public void showLoding(Activity act, String mess) {
        // Keeps to one loading dialog, with one set of animations, at a time.
        dismiss();
        initDialog(act, R.layout.dialog_loding, R.style.dialog_loding);

        progressBar = getView(R.id.progress);
        textView = getView(R.id.textview);
        textView.setText(mess);

        setWindow(Gravity.CENTER, R.style.dialog_loding_anim);
        // Zero specs mean MeasureSpec UNSPECIFIED, so the text reports its natural width, which
        // then becomes its fixed layout width. Its height is fixed at 80 dp converted to pixels.
        textView.measure(0, 0);//测量view大小
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        lp.width = textView.getMeasuredWidth();
        lp.height = UnitHelper.dip2px(act, 80);
        textView.setLayoutParams(lp);

        progressBar.showNow();
        textView.startLoading();
    }

    /**
     * Finds views in the inflated contentView, so it only works between initDialog and dismiss.
     */
    protected <T extends View> T getView(int id) {
        return ViewHelper.get(contentView, id);
    }

    protected void initDialog(Activity act, int layout, int style) {
        dialog = new Dialog(act, style);
        dialog.show();
        window = dialog.getWindow();
        contentView = View.inflate(act, layout, null);
        window.setContentView(contentView);
        // Unlike BaseDialog, outside-touch cancelling is always off here, so touching outside
        // never closes the loader.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void setWindow(int gravity, int animStyle) {
        window.setGravity(gravity);
        window.setWindowAnimations(animStyle);
    }

    /**
     * Can be called when nothing is showing. It stops both animations and drops the view,
     * window and contentView references.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // The animations are stopped before the references are dropped, because once the fields
        // are null they can no longer be reached.
        if (textView != null) {
            textView.stopLoading();
            textView = null;
        }
        if (progressBar != null) {
            progressBar.hideNow();
            progressBar = null;
        }
        dialog = null;
        window = null;
        contentView = null;
        System.gc();
    }

}
