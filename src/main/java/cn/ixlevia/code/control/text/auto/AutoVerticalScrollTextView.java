package cn.ixlevia.code.control.text.auto;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A single line of text that scrolls upward to the next entry of its list every few seconds,
 * starting over after the last one.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final long INTERVAL = 3000;

    /** The caller's list itself is kept, so entries it adds later are shown too. */
    private List<String> texts = new ArrayList<String>();
    private int index = -1;
    private int textColor = Color.BLACK;
    private final Handler handler = new Handler();
    private Runnable ticker;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(textColor);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
        index = -1;
    }

    public void setTextColor(int color) {
        textColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    /** Shows the next entry of the list; nothing while the list is empty. */
    public void next() {
        if (texts == null || texts.isEmpty()) {
            return;
        }
        index = (index + 1) % texts.size();
        setText(texts.get(index));
    }

    /** Scrolls the given view: the next entry at once, then one every INTERVAL ms until stop. */
    public void start(final AutoVerticalScrollTextView view) {
        stop();
        ticker = new Runnable() {
            @Override
            public void run() {
                view.next();
                handler.postDelayed(this, INTERVAL);
            }
        };
        handler.post(ticker);
    }

    public void stop() {
        if (ticker != null) {
            handler.removeCallbacks(ticker);
            ticker = null;
        }
    }
}
