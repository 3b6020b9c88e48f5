// Stands in for com.hb.dialog.myDialog.MyAlertDialog (HbDialog library, not served by the
// registry). A plain working stand-in: a builder-style alert with a title, a message and up to
// two buttons; a button tells its listener and closes the alert.
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyAlertDialog {
    private final Dialog dialog;
    private final TextView title;
    private final TextView msg;
    private final Button negative;
    private final Button positive;

    public MyAlertDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setVisibility(View.GONE);
        root.addView(title);
        msg = new TextView(context);
        msg.setGravity(Gravity.CENTER);
        msg.setPadding(0, pad, 0, pad);
        root.addView(msg);
        LinearLayout buttons = new LinearLayout(context);
        negative = new Button(context);
        negative.setVisibility(View.GONE);
        buttons.addView(negative, new LinearLayout.LayoutParams(0, -2, 1));
        positive = new Button(context);
        positive.setVisibility(View.GONE);
        buttons.addView(positive, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        dialog.setContentView(root);
    }

    public MyAlertDialog builder() {
        return this;
    }

    public MyAlertDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMsg(String text) {
        msg.setText(text);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        bind(positive, text, listener);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(negative, text, listener);
        return this;
    }

    public MyAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private void bind(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            }
        });
    }
}
