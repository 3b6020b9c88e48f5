/*
 * Draws a grey ring and, depending on state, either a blue arc covering percent/100 of the circle
 * with the number in the middle, or after stopOk a full green ring with a check. Every onDraw
 * derives all sizes from the smaller of width and height. The public methods only change fields
 * and call invalidate to ask for a redraw. Before startDeterminate or stopOk only the grey ring is
 * drawn.
 */
package cn.ixlevia.code.library.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.ixlevia.code.library.views.progress.animator.AnimationState;

/**
 * A round progress view: a ring filled clockwise to the percent, with the percent in the middle.
 * stopOk fills the ring and shows a check mark.
 */
public class AnimatedCircleLoadingView extends View {

    /**
     * Kept within 0 to 100 by setPercent; startDeterminate sets it to 0 and stopOk to 100.
     */
    private int percent;
    /**
     * Set by startDeterminate and still true after stopOk, but onDraw checks FINISHED_OK first.
     */
    private boolean determinate;
    private AnimationState state;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path check = new Path();

    public AnimatedCircleLoadingView(Context context) {
        this(context, null);
    }

    public AnimatedCircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0xFFE0E0E0);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF2692FF);
        textPaint.setColor(0xFF2692FF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Starts showing progress from 0 %, set through setPercent. */
    public void startDeterminate() {
        determinate = true;
        // Clears an earlier FINISHED_OK so the arc shows again.
        state = null;
        percent = 0;
        invalidate();
    }

    public void setPercent(int percent) {
        // Clamped, e.g. 130 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    /** Ends with success: a full ring and a check mark. */
    public void stopOk() {
        percent = 100;
        state = AnimationState.FINISHED_OK;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a sixteenth of the side, and r leaves room for it: 160 px gives a stroke
        // of 10 and a radius of 70, so 5 px stay between the stroke's outer edge and the bounds.
        float stroke = size / 16f;
        float r = size / 2f - stroke;
        // Nothing is drawn in a view too small to hold a positive radius.
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawCircle(cx, cy, r, ringPaint);
        if (state == AnimationState.FINISHED_OK) {
            // arcPaint is shared between the branches, so each branch sets its own colour.
            arcPaint.setColor(0xFF43A047);
            canvas.drawCircle(cx, cy, r, arcPaint);
            check.reset();
            // The check's points are fractions of r, so the mark scales with the view.
            check.moveTo(cx - r / 2, cy);
            check.lineTo(cx - r / 8, cy + r / 3);
            check.lineTo(cx + r / 2, cy - r / 3);
            canvas.drawPath(check, arcPaint);
        } else if (determinate) {
            arcPaint.setColor(0xFF2692FF);
            // Starts at -90 degrees (12 o'clock) and sweeps clockwise; 25 % gives a 90 degree arc.
            canvas.drawArc(oval, -90, 360f * percent / 100, false, arcPaint);
            textPaint.setTextSize(r / 2);
            // Subtracting half of descent plus ascent (ascent is negative) centres the text
            // vertically on cy.
            canvas.drawText(percent + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
