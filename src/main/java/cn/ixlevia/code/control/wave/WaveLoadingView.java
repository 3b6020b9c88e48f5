/*
 * Each frame takes the radius from the smaller side, the water line from progressValue and a phase
 * from the uptime clock. It traces a sine wave across the circle's width, closes the shape along
 * the bottom, clips to the circle and fills it, then draws the border ring.
 */
package cn.ixlevia.code.control.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress view filled with water up to the progress value (0-100); the water's surface
 * is a wave that moves while the view is shown.
 */
public class WaveLoadingView extends View {

    private static final long WAVE_PERIOD = 1500;

    private int progressValue = 50;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final Path wave = new Path();

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(0xFF2692FF);
        borderPaint.setColor(0xFF90CAF9);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
    }

    public void setProgressValue(int progressValue) {
        // Clamped to 0-100, so out-of-range values draw as empty or full.
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke width is subtracted so the border ring stays inside the view: a 200x100 view
        // gives r = 50 - 4 = 46.
        float r = Math.min(getWidth(), getHeight()) / 2f - borderPaint.getStrokeWidth();
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Progress 0 puts the line at the bottom (cy + r) and 100 at the top (cy - r). With r =
        // 46, cy = 50 and progress 25, the line is at 50 + 46 - 23 = 73.
        float level = cy + r - 2 * r * progressValue / 100f;
        float amplitude = r * 0.08f;
        // The phase makes one full turn every WAVE_PERIOD ms. Because it comes from the clock, the
        // wave's speed does not depend on the frame rate.
        double shift = 2 * Math.PI * (SystemClock.uptimeMillis() % WAVE_PERIOD) / WAVE_PERIOD;

        wave.reset();
        wave.moveTo(cx - r, cy + r);
        for (float x = cx - r; x <= cx + r; x += 4) {
            // The sine argument runs from 0 to 2π across the diameter, so one full wave spans the
            // circle.
            wave.lineTo(x, level + amplitude * (float) Math.sin(Math.PI * (x - cx + r) / r + shift));
        }
        wave.lineTo(cx + r, cy + r);
        wave.close();

        circle.reset();
        circle.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, borderPaint);
        // Draws the next frame of the wave; only a shown view is drawn, so a hidden one stops.
        postInvalidateDelayed(30);
    }
}
