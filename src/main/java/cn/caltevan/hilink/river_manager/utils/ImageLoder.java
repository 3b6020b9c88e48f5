/*
 * Loads an image URL into an ImageView with Glide, center-cropped, and does nothing for a null or
 * empty URL.
 */
package cn.caltevan.hilink.river_manager.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoder {public static void load(Context context, String imgUrl, final ImageView iv) {
    if (!TextUtils.isEmpty(imgUrl)) {
        Glide.with(context).load(imgUrl).centerCrop().into(iv);
    }
}
}
