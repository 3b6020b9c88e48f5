// Stands in for com.wajahatkarim3.easyflipview.EasyFlipView (EasyFlipView library, not served
// by the registry). A plain working stand-in: a frame with two children, the first the back
// side and the second the front side. The front shows first; flipTheView swaps the sides at
// once, without animation.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    private boolean frontShown = true;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void flipTheView() {
        frontShown = !frontShown;
        showSide();
    }

    private void showSide() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(frontShown ? GONE : VISIBLE);
        getChildAt(1).setVisibility(frontShown ? VISIBLE : GONE);
    }
}
