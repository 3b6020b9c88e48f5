package cn.ixlevia.code.library.views.photo;

import android.graphics.Bitmap;

/**
 * One picture for ShowActivity. type picks the source ShowFragment shows: 1 url, 2 drawable
 * resource id, 3 bitmap, 4 file name under "/Library".
 */
public class PhotoEntity {

    private int type;
    private String url;
    private int resId;
    /** Not carried in the JSON that ShowActivity and ShowFragment pass on, so type 3 shows nothing there. */
    private transient Bitmap bitmap;
    private String filePath;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResId() {
        return resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getFilePath() {
        return filePath;
    }
}
