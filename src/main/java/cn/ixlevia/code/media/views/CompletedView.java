package cn.ixlevia.code.media.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round shoot button of the video screen, with a ring that fills as recording goes on.
 * Progress runs from 0 to 100; a caller adds getIncre() each second of getMaxTime() seconds.
 */
public class CompletedView extends View {

    private static final int MAX_TIME = 10;

    private int progress;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(0xFFFFFFFF);
        ringPaint.setColor(0xFF43A047);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    /** Longest recording in seconds. */
    public int getMaxTime() {
        return MAX_TIME;
    }

    /** Progress added per second. */
    public int getIncre() {
        return 100 / MAX_TIME;
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, 100);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float stroke = r / 8;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, r - stroke * 2, fillPaint);
        ringPaint.setStrokeWidth(stroke);
        oval.set(cx - r + stroke / 2, cy - r + stroke / 2, cx + r - stroke / 2, cy + r - stroke / 2);
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
    }
}
