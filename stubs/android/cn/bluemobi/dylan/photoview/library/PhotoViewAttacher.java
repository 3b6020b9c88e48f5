// Stands in for cn.bluemobi.dylan.photoview.library.PhotoViewAttacher (PhotoView library, not
// served by the registry). A plain working stand-in: it watches an ImageView for taps and hands
// each to the OnPhotoTapListener with the tap point as a fraction (0..1) of the view's size.
package cn.bluemobi.dylan.photoview.library;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnClickListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private OnPhotoTapListener listener;
    private float downX;
    private float downY;

    public PhotoViewAttacher(ImageView imageView) {
        imageView.setOnTouchListener(this);
        imageView.setOnClickListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        float x = v.getWidth() > 0 ? downX / v.getWidth() : 0;
        float y = v.getHeight() > 0 ? downY / v.getHeight() : 0;
        listener.onPhotoTap(v, x, y);
    }
}
