package cn.caltevan.hilink.river_manager.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalleto.android.lib.base.core.tool.util.DateUtil;
import com.jalleto.android.lib.base.global.AppPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Saves camera pictures as JPEG or PNG files (by the name's extension) in the app's picture directory, ready for upload.
 */
public class ImageUtils {

    /**
     * Writes the bitmap to AppPath's picture directory under the given name.
     *
     * @return the file, or null when it could not be written
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String name) {
        File file = new File(AppPath.getAppPictureFile(context), name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(name.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new picture file name from the current time, e.g. "IMG_20240301_093000.jpg" (its caller
     * keeps only uploads that end in ".jpg").
     */
    public static String createImageName() {
        return "IMG_" + DateUtil.getStringByFormat(new Date(), "yyyyMMdd_HHmmss") + ".jpg";
    }
}
