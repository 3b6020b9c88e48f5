/*
 * Callback that receives a single Bitmap result.
 */
package cn.ixlevia.code.library.utils.image.in;

import android.graphics.Bitmap;

public interface PhotoBack {
   void resultBack(Bitmap bitmap);
}
