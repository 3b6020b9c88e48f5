/*
 * Builds one tab entry by inflating item_tabspeed and keeping references to its line, item, state
 * label and content container. fillLayout puts a view into the content area and sets the label's
 * text and background. reMessure then stretches the line to the measured height of the whole
 * entry.
 */
package cn.ixlevia.code.control.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.wms.hilink.control.R;

public class TabSelectLayout extends LinearLayout {

    private View line;
    private View item;
    private TextView tvState;
    private LinearLayout content;

    public TabSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor calls createLayout, so fillLayout and getLine depend on this entry
     * having been created through it.
     */
    public TabSelectLayout(Context context) {
        super(context);
        createLayout(context);
    }

    private void createLayout(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        View view = View.inflate(context, R.layout.item_tabspeed, null);
        item = view.findViewById(R.id.item);
        line = view.findViewById(R.id.line);
        tvState = view.findViewById(R.id.tvState);
        content = view.findViewById(R.id.content);
        addView(view);
    }

    public void fillLayout(View view, String state, int bg) {
        content.addView(view);
        tvState.setText(state);
        tvState.setBackgroundResource(bg);
    }

    public View getLine() {
        return line;
    }

    public void reMessure() {
        // Both specs 0 stand for MeasureSpec.UNSPECIFIED, so the height measured is the one the
        // content wants, free of any parent limit.
        measure(0, 0);
        int height = getMeasuredHeight();
        View line = getLine();
        ViewGroup.LayoutParams lp = line.getLayoutParams();
        lp.height = height;
        line.setLayoutParams(lp);
    }

}
