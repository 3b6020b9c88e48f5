/*
 * Shared two-choice bottom popup with a cancel row, labelled either camera/album or man/woman.
 * Each show call re-inflates the layout and builds a new PopupWindow. A tap on the first option
 * dismisses it and calls pickListener.up(), and a tap on the second calls down(). Cancel only
 * dismisses.
 */
package cn.ixlevia.code.library.views.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ixlevia.code.library.R;
import cn.ixlevia.code.library.in.PickListener;

public class PickWindow extends BasePopWindow {
    private static PickWindow pickWindow;
    private PickListener pickListener;

    /**
     * One shared instance, so a listener set by one caller stays in place until another replaces
     * it.
     */
    public static PickWindow getInstance() {
        if (pickWindow == null) {
            pickWindow = new PickWindow();
        }
        return pickWindow;
    }

    private void initPick(Activity act, View v, boolean isPhoto) {
        // The layout is inflated again on every call, so click handlers bind to the fresh views.
        initLayou(act, R.layout.window_pick);
        TextView tvOne = getView(R.id.tvOne);
        TextView tvTwo = getView(R.id.tvTwo);
        if (isPhoto) {
            tvOne.setText(toStr(R.string.text_camera));
            tvTwo.setText(toStr(R.string.text_album));
        } else {
            tvOne.setText(toStr(R.string.text_man));
            tvTwo.setText(toStr(R.string.text_woman));
        }
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        getView(R.id.tvCannel).setOnClickListener(this);
    }

    public void showGender(Activity act, View v) {
        initPick(act, v, false);
        // Full-width, dimmed, with the bottom slide animation.
        init(v, true, true, R.style.bottom_window_anim);
        // Gravity.BOTTOM with zero offsets pins it to the bottom of the screen.
        showLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public void showPhoto(Activity act, View v) {
        initPick(act, v, true);
        init(v, true, true, R.style.bottom_window_anim);
        // -1 makes showLocation drop it below v instead of at the bottom, even though it uses the
        // bottom animation.
        showLocation(v, -1, 0, 0);
    }

    public void setPickListener(PickListener pickListener) {
        this.pickListener = pickListener;
    }

    /**
     * Dismisses first, so the popup is closed and alpha restored before the listener runs.
     */
    private void chooice(boolean isUp) {
        dismiss();
        if (pickListener != null) {
            if (isUp) {
                pickListener.up();
            } else {
                pickListener.down();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvOne) {
            chooice(true);
        } else if (id == R.id.tvTwo) {
            chooice(false);
        } else if (id == R.id.tvCannel) {
            // Cancel only closes the popup; the listener is not told.
            dismiss();
        }
    }
}
