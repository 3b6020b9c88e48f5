// Stands in for cm.sevenheaven.segmentcontrol.SegmentControl (SegmentControl library, not served
// by the registry). A plain working stand-in: a row of text segments, set by setText or by a
// layout attribute "texts" with the labels split by '|'. Clicking a segment other than the
// selected one selects it and tells the listener its index.
package cm.sevenheaven.segmentcontrol;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SegmentControl extends LinearLayout {

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private static final int SELECTED_COLOR = Color.rgb(50, 173, 255);

    private OnSegmentControlClickListener listener;
    private int selectedIndex;

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("texts".equals(attrs.getAttributeName(i))) {
                    setText(attrs.getAttributeValue(i).split("\\|"));
                }
            }
        }
    }

    public void setText(String... texts) {
        removeAllViews();
        selectedIndex = 0;
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView segment = new TextView(getContext());
            segment.setText(texts[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setPadding(pad, pad, pad, pad);
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == selectedIndex) return;
                    selectedIndex = index;
                    paint();
                    if (listener != null) listener.onSegmentControlClick(index);
                }
            });
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        paint();
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    /** The selected segment is white on blue, the others blue on white. */
    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == selectedIndex;
            segment.setTextColor(selected ? Color.WHITE : SELECTED_COLOR);
            segment.setBackgroundColor(selected ? SELECTED_COLOR : Color.WHITE);
        }
    }
}
