/*
 * Rebuilds a vertical list of steps on each setProgress call, one TextView per step with a drawn
 * circle as its left compound drawable. The circle's colour comes from comparing the step index
 * with progress.
 */
package cn.caltevan.hilink.river_manager.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 竖向流程：每一步一行，前面一个圆点（已到达的为蓝色，未到达的为灰色），后面是该步的标题和内容。
 */
public class FlowView extends LinearLayout {

    public FlowView(Context context) {
        // Chains to the two-argument constructor so the orientation is set in one place.
        this(context, null);
    }

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows total steps, the first progress of them reached. Step i shows titles[i] (when given)
     * above texts[i]; either list may be null or shorter than total.
     */
    public void setProgress(int progress, int total, List<String> texts, List<String> titles) {
        // Old rows are removed first so repeated calls replace the steps instead of stacking them;
        // a total of zero or less leaves the view empty.
        removeAllViews();
        // 8dp in pixels; at density 2 this is 16 px.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < total; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The dot is pad + pad/4 pixels, about 10dp; at density 2 that is 16 + 4 = 20 px.
            dot.setSize(pad + pad / 4, pad + pad / 4);
            // With progress 2, steps 0 and 1 are blue; progress 0 greys every step, and progress
            // of at least total makes all steps blue.
            dot.setColor(i < progress ? Color.rgb(38, 146, 255) : Color.LTGRAY);
            TextView step = new TextView(getContext());
            String title = titles != null && i < titles.size() ? titles.get(i) + "\n" : "";
            step.setText(title + (texts != null && i < texts.size() ? texts.get(i) : ""));
            step.setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null);
            step.setCompoundDrawablePadding(pad);
            step.setPadding(pad, pad / 2, pad, pad / 2);
            addView(step, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
