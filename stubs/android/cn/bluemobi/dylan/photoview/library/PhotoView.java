// Stands in for cn.bluemobi.dylan.photoview.library.PhotoView (PhotoView library, not served by
// the registry). A plain working stand-in: an ImageView whose taps reach an OnPhotoTapListener
// through a PhotoViewAttacher. No zoom.
package cn.bluemobi.dylan.photoview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }
}
