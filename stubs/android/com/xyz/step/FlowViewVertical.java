// Stands in for com.xyz.step.FlowViewVertical (step view library, not served by the registry).
// A plain working stand-in: a vertical timeline with one row per step, a dot (blue once the
// step is reached, grey before) and the step's title and text.
package com.xyz.step;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FlowViewVertical extends LinearLayout {

    public FlowViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows total steps, the first progress of them reached. Step i shows titles[i] (when
     * given) above texts[i].
     */
    public void setProgress(int progress, int total, String[] texts, String[] titles) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int dotSize = (int) (10 * density);
        int pad = (int) (8 * density);
        for (int i = 0; i < total; i++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i < progress ? Color.rgb(33, 150, 243) : Color.LTGRAY);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            row.addView(dotView, new LayoutParams(dotSize, dotSize));
            TextView text = new TextView(getContext());
            String title = titles != null && i < titles.length ? titles[i] + "\n" : "";
            text.setText(title + (texts != null && i < texts.length ? texts[i] : ""));
            text.setPadding(pad, 0, 0, 0);
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(row);
        }
    }
}
