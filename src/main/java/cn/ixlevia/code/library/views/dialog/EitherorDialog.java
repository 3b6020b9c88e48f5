/*
 * Shared two-choice bottom sheet. showPhoto closes any open sheet, rebuilds it with camera and
 * album labels and anchors it to the bottom. Tapping the first or second option closes the sheet
 * and calls the listener's up or down; cancel only closes it.
 */
package cn.ixlevia.code.library.views.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ixlevia.code.library.R;
import cn.ixlevia.code.library.in.PickListener;

/**
 * 两个选择Dialog
 */

public class EitherorDialog extends BaseDialog implements View.OnClickListener {

  /**
   * There is one lazily created instance, and a listener set on it stays until it is replaced.
   */
  private static EitherorDialog eitherorDialog;

  public static EitherorDialog getInstance() {
    if (eitherorDialog == null) eitherorDialog = new EitherorDialog();
    return eitherorDialog;
  }

  private PickListener pickListener;

  public void setPickListener(PickListener pickListener) {
    this.pickListener = pickListener;
  }

  private void chooice(boolean isUp) {
    // Dismissing before the callback means the listener can open another dialog without this one
    // still showing.
    dismiss();
    if (pickListener != null) {
      if (isUp) {
        pickListener.up();
      } else {
        pickListener.down();
      }
    }
  }

  private void initEitheror(Activity act, boolean isPhoto) {
    this.initDialog(act, R.layout.window_pick, R.style.dialog_style);

    TextView tvOne = getView(R.id.tvOne);
    TextView tvTwo = getView(R.id.tvTwo);
    // True gives camera and album labels, false gives man and woman; in both cases tvOne maps to
    // up and tvTwo to down.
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

  public void showPhoto(Activity act) {
    dismiss();
    initEitheror(act, true);
    setWindow(Gravity.BOTTOM, R.style.bottom_window_anim);
  }

  @Override
  public void onClick(View view) {
    int i = view.getId();
    if (i == R.id.tvOne) {
      chooice(true);
    } else if (i == R.id.tvTwo) {
      chooice(false);
    } else if (i == R.id.tvCannel) {
      dismiss();
    }
  }

}
