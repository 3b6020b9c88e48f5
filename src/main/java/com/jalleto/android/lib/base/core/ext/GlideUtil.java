package com.jalleto.android.lib.base.core.ext;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideUtil {

    /**
     * 使用Glide进行图片加载
     *
     * @param view
     * @param resPath
     */
    public static void loadImage(ImageView view, String resPath) {
        Uri uri;
        // Only these three prefixes are parsed as URIs; any other string, including a content URI,
        // is read as a file path.
        if (resPath.startsWith("http://") || resPath.startsWith("https://") || resPath.startsWith("file://")) {
            uri = Uri.parse(resPath);
        } else {
            File file = new File(resPath);
            uri = Uri.fromFile(file);
        }
        Glide.with(view.getContext()).load(uri).into(view);
    }
}
