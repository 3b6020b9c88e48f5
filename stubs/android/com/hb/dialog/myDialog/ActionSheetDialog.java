// Stands in for com.hb.dialog.myDialog.ActionSheetDialog (HbDialog library, not served by the
// registry). A plain working stand-in: a builder-style sheet at the bottom of the screen with an
// optional title, the added items and a cancel row. Tapping an item closes the sheet and tells
// the item's listener its position, counted from 1.
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a bottom-aligned Dialog whose layout is built in the constructor: a title row hidden until
 * setTitle, an item list, and a cancel row that only dismisses. Each added item closes the dialog,
 * then passes its listener a 1-based position fixed when the item was added.
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue, Red
    }

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout items;
    private final TextView title;

    public ActionSheetDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = row("");
        title.setTextColor(Color.GRAY);
        title.setVisibility(View.GONE);
        root.addView(title);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        root.addView(items);
        TextView cancel = row("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public ActionSheetDialog builder() {
        return this;
    }

    public ActionSheetDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    /** color null gives blue text. */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color,
            final OnSheetItemClickListener listener) {
        final int which = items.getChildCount() + 1;
        TextView item = row(text);
        item.setTextColor(color == SheetItemColor.Red ? Color.RED : Color.rgb(3, 122, 255));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onClick(which);
            }
        });
        items.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text) {
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }
}
