/*
 * Loads images into ImageViews in two ways. One is a lazily created singleton Picasso whose
 * downloads go through the application's OkHttpClient; the other is a static Glide shortcut that
 * needs no instance.
 */
package cn.ixlevia.code.library.network.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.ixlevia.code.library.base.BaseApplication;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

public class LoadImage {

    private static LoadImage loadImage;
    private Picasso picasso;

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed on
     * any later call is ignored.
     */
    public static synchronized LoadImage get(Context context) {
        if (loadImage == null) {
            loadImage = new LoadImage(context);
        }
        return loadImage;
    }

    private LoadImage(Context context) {
        picasso = new Picasso.Builder(context).downloader(new ImageDownLoader(BaseApplication.Instance().getOkHttpClient())).build();
    }

    public void load(String url, ImageView iv) {
        // TextUtils.isEmpty also covers null, so a null or "" URL leaves the view untouched.
        if (picasso != null && !TextUtils.isEmpty(url)) {
            picasso.load(url).into(iv);
        }
    }

    public static void show(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

}
