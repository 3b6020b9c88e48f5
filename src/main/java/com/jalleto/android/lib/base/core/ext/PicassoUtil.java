/*
 * Loads images into an ImageView through Picasso in two sizes: full images bounded to 1024 by 1024
 * and thumbnails cropped to 128 by 128. Both turn the path into a Uri the same way, and both pass
 * the callback, which may be null, on to Picasso.
 */
package com.jalleto.android.lib.base.core.ext;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoUtil {
    /**
     * 使用Picasso加载图片
     *
     * @param view
     * @param resPath
     */
    public static void loadImage(ImageView view, String resPath) {
        loadImage(view, resPath, null);
    }

    /**
     * 使用Picasso加载图片
     *
     * @param view
     * @param resPath
     * @param callback
     */
    public static void loadImage(ImageView view, String resPath, Callback callback) {
        Uri uri;
        // Scheme prefixes are matched case-sensitively, so a path such as /data/a.jpg is wrapped
        // with Uri.fromFile instead.
        if (resPath.startsWith("http://") || resPath.startsWith("https://") || resPath.startsWith("file://")) {
            uri = Uri.parse(resPath);
        } else {
            File file = new File(resPath);
            uri = Uri.fromFile(file);
        }
        // centerInside scales the image to fit within 1024 by 1024 and keeps its aspect ratio, so
        // nothing is cropped.
        Picasso.with(view.getContext()).load(uri).resize(1024,1024).centerInside().into(view, callback);
    }

    /**
     * 加载小图
     *
     * @param view
     * @param resPath
     */
    public static void loadSmallImage(ImageView view, String resPath) {
        loadSmallImage(view, resPath, null);
    }

    /**
     * 加载小图
     *
     * @param view
     * @param resPath
     * @param callback
     */
    public static void loadSmallImage(ImageView view, String resPath, Callback callback) {
        Uri uri;
        if (resPath.startsWith("http://") || resPath.startsWith("https://") || resPath.startsWith("file://")) {
            uri = Uri.parse(resPath);
        } else {
            File file = new File(resPath);
            uri = Uri.fromFile(file);
        }
        // centerCrop fills the whole 128 by 128 box and cuts off whatever overflows it.
        Picasso.with(view.getContext()).load(uri).centerCrop().resize(128, 128).into(view, callback);
    }


}
