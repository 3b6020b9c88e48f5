/*
 * Sets a TextView's typeface from the text_font_style XML attribute. Styles 1 to 3 each select a
 * font file under the assets fonts/ folder.
 */
package cn.ixlevia.code.control.text.style;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import co.wms.hilink.control.R;

@SuppressLint("AppCompatCustomView")
public class StyleTextView extends TextView {
    public StyleTextView(Context context) {
        super(context);
        // With no attributes there is no style to read, so the default typeface stays.
        styleText(context, null);
    }

    public StyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        styleText(context, attrs);
    }

    public StyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        styleText(context, attrs);
    }

    /**
     * The four-argument TextView constructor needs API 21, which this annotation lets through
     * lint.
     */
    @SuppressLint("NewApi")
    public StyleTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        styleText(context, attrs);
    }

    private void styleText(Context context, AttributeSet attrs) {
        if (attrs != null) {
            try {
                TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StyleTextView);
                int style = ta.getInteger(R.styleable.StyleTextView_text_font_style, 0);
                // The style is copied into a local first, so the TypedArray can be recycled before
                // it is used.
                ta.recycle();
                String fontFile = "";
                switch (style) {
                    case 1:
                        fontFile = "fonts/lishu.ttf";
                        break;
                    case 2:
                        fontFile = "fonts/fzhl.ttf";
                        break;
                    case 3:
                        fontFile = "fonts/pglh.ttf";
                        break;
                    // Style 0, the default when the attribute is absent, and any value outside 1
                    // to 3 select no named font file.
                    default:
                        break;
                }
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontFile);
                setTypeface(typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
