/*
 * A TextView whose alpha pulses between 1 and 0.3 while loading. startLoading cancels any running
 * animation before it starts a new one, and stopLoading restores full opacity.
 */
package cn.ixlevia.code.library.views.dialog.load;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 加载提示文字：加载时逐渐显隐
 */
public class GraduallyTextView extends TextView {

    private ValueAnimator animator;

    public GraduallyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        stopLoading();
        // One pass from 1 to 0.3 takes 800 ms; REVERSE with INFINITE repeats makes the text fade
        // back and forth until it is cancelled.
        animator = ValueAnimator.ofFloat(1f, 0.3f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Alpha is reset even when there is no animator, so the text never stays dimmed.
        setAlpha(1f);
    }
}
