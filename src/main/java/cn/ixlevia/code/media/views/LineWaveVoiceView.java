/*
 * Draws a line of text in the middle of the view with eight bars on each side, mirrored left and
 * right. While recording, each bar's height follows a sine of the clock, with an offset for each
 * bar, and onDraw asks for another frame every 60 ms so the bars keep moving. When not recording,
 * the bars stay flat at 15% of half the view height. setText, startRecord and stopRecord only
 * change state and request a redraw.
 */
package cn.ixlevia.code.media.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line of text (the recording countdown) between two rows of bars that move while recording.
 */
public class LineWaveVoiceView extends View {

    private static final int BARS = 8;

    private String text = "";
    private boolean recording;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFF2692FF);
        barPaint.setStrokeWidth(3 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void startRecord() {
        recording = true;
        invalidate();
    }

    public void stopRecord() {
        recording = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Ascent is negative, so shifting the baseline by half of (descent + ascent) centres the
        // text vertically on cy.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // The first bar sits three stroke widths past the text's half width, so bars never cover
        // the text; the next bars follow three stroke widths apart.
        float half = textPaint.measureText(text) / 2 + barPaint.getStrokeWidth() * 3;
        float step = barPaint.getStrokeWidth() * 3;
        double phase = recording ? SystemClock.uptimeMillis() / 120.0 : 0;
        for (int i = 0; i < BARS; i++) {
            // While recording, the height is 0.3 to 1.0 of half the view height; for example, a
            // view 100 high with a sine of 0.5 gives 50 × (0.3 + 0.35) = 32.5.
            float h = getHeight() / 2f * (recording ? 0.3f + 0.7f * (float) Math.abs(Math.sin(phase + i * 0.8)) : 0.15f);
            float dx = half + i * step;
            canvas.drawLine(cx - dx, cy - h / 2, cx - dx, cy + h / 2, barPaint);
            canvas.drawLine(cx + dx, cy - h / 2, cx + dx, cy + h / 2, barPaint);
        }
        if (recording) {
            // Without this repost the bars would freeze after one frame; the loop ends on the
            // first draw after stopRecord.
            postInvalidateDelayed(60);
        }
    }
}
