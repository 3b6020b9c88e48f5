/*
 * Base for popups built on PopupWindow. A subclass first inflates its layout through initLayou.
 * init then wraps that view in a PopupWindow sized to screen or anchor width, dims the host
 * activity, and sets the dismiss listener and animation, and only after that can showLocation
 * display it. Dimming changes the alpha of the activity's own window, so both dismiss paths put it
 * back to 1.0. The activity, contentView and window fields are inherited and shared with the
 * subclass.
 */
package cn.ixlevia.code.library.views.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.ixlevia.code.library.views.BaseWindow;

public abstract class BasePopWindow extends BaseWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    protected PopupWindow popupWindow;

    /**
     * Must run before init, because initSize wraps contentView. It also sets the activity that
     * backgroundAlpha and initSize read.
     */
    protected void initLayou(Activity act, int layout) {
        this.activity = act;
        contentView = View.inflate(act, layout, null);
    }

    /**
     * Needs the popupWindow built by initSize. Registering this class means onDismiss restores
     * full alpha however the popup closes.
     */
    private void initWindow(int anim) {
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(anim);//设置window进入退出动画
        popupWindow.update();
    }

    /**
     * 0.6 shows the activity behind the popup at 60% opacity; 1.0 leaves it fully opaque.
     */
    private void initAlpha(boolean isAlpha) {
        if (isAlpha) {
            //设置window透明度
            backgroundAlpha(0.6f);
        } else {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Full mode takes the display width in pixels; otherwise the popup takes the anchor's current
     * width, which is 0 if v has not been laid out yet. Height always wraps the content.
     */
    private void initSize(View v, boolean isFull) {
        if (isFull) {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int w_screen = wm.getDefaultDisplay().getWidth();
            int h_screen = ViewGroup.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(contentView, w_screen, h_screen);
        } else {
            int w_screen = v.getWidth();
            int h_screen = ViewGroup.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(contentView, w_screen, h_screen);
        }
    }

    /**
     * The order matters: the window must exist before alpha and listeners are applied to it.
     */
    public void init(View v, boolean isAlpha, boolean isFull, int anim) {
        initSize(v, isFull);
        initAlpha(isAlpha);
        initWindow(anim);
    }

    public void showLocation(View v, int gravity, int x, int y) {
        // -1 is a sentinel: it drops the popup below anchor v, shifted by x and y. Any other
        // gravity places it relative to the window that holds v.
        if (gravity == -1) {
            popupWindow.showAsDropDown(v, x, y);
        } else {
            popupWindow.showAtLocation(v, gravity, x, y);
        }
    }

    /**
     * Leaves popupWindow null, so init must run again before the next showLocation.
     */
    protected void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        backgroundAlpha(1.0f);
        popupWindow = null;
        System.gc();
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1.0f);
    }

    /**
     * Sets alpha on the whole activity window, not on the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }
}
