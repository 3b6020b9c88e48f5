// Stands in for com.hb.dialog.dialog.ConfirmDialog (HbDialog library, not served by the
// registry). A plain working stand-in: a dialog with an optional logo, a message and
// cancel / confirm buttons; a button closes the dialog and then tells the listener.
package com.hb.dialog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds its whole layout in the constructor: a logo kept hidden until setLogoImg, a centred
 * message and two equal-width buttons. A press dismisses the dialog first, then calls ok or cancel
 * on the listener, if one is set.
 */
public class ConfirmDialog extends Dialog {

    public interface OnBtnClickListener {
        void ok();

        void cancel();
    }

    private final ImageView logo;
    private final TextView msg;
    private OnBtnClickListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        logo = new ImageView(context);
        logo.setVisibility(View.GONE);
        root.addView(logo);
        msg = new TextView(context);
        msg.setGravity(Gravity.CENTER);
        msg.setPadding(0, pad, 0, pad);
        root.addView(msg);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, "取消", false), new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(button(context, "确定", true), new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    public ConfirmDialog setLogoImg(int resId) {
        logo.setImageResource(resId);
        logo.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setMsg(String message) {
        msg.setText(message);
        return this;
    }

    public ConfirmDialog setClickListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    private Button button(Context context, String text, final boolean ok) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener == null) return;
                if (ok) listener.ok();
                else listener.cancel();
            }
        });
        return button;
    }
}
