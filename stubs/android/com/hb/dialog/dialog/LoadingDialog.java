// Stands in for com.hb.dialog.dialog.LoadingDialog (HbDialog library, not served by the
// registry). A plain working stand-in: a dialog with a spinner and a message.
package com.hb.dialog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setPadding(pad, 0, 0, 0);
        root.addView(message);
        setContentView(root);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
