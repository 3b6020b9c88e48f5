/*
 * Loads bitmaps from a local path, a URL or a content Uri, reads a photo's EXIF rotation, turns a
 * bitmap by an angle, and shrinks images by re-encoding them as JPEG at lower quality. Every
 * method is static and stateless. The angle getBitmapDegree returns is the one
 * rotateBitmapByDegree takes to turn the image upright.
 */
package cn.ixlevia.code.library.utils.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片处理：读取、旋转、压缩
 */
public class ImageHelper {

    /* 本地路径或网络地址读取图片 */
    public static Bitmap GetLocalOrNetBitmap(String path) throws Exception {
        // Only http and https are fetched over the network, and the read blocks, so this must not
        // run on the main thread.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            InputStream in = new URL(path).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        }
        return BitmapFactory.decodeFile(path.startsWith("file://") ? path.substring(7) : path);
    }

    /* 照片的旋转角度 */
    public static int getBitmapDegree(String path) throws Exception {
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        // Flipped and transposed orientations fall to the default and give 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        if (degree == 0) {
            // Returns the same instance, not a copy, when no turn is needed.
            return bm;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filter true smooths the rotated pixels; a 90 or 270 degree turn swaps width and height.
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }

    public static Bitmap getBitmapFormUri(Activity act, Uri uri) throws Exception {
        InputStream in = act.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /* 质量压缩到约100KB以内 */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops by 10 each pass from 100 and stops at 10 even if the image is still too
        // large. The size is compared in whole KB, so up to 100 KB plus 1023 bytes passes.
        while (out.toByteArray().length / 1024 > 100 && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The result is decoded from the compressed bytes, so it carries the JPEG loss and has no
        // alpha.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }
}
