package cn.caltevan.hilink.river_manager.view.activity.patrol.bean;

import android.graphics.Bitmap;

/**
 * A captured media item of MarkMulitMediaAdapter: its file type (1 = picture), the bitmap in
 * memory if any, and the file's path.
 */
public class MulitMediaInfo {

    private int FileType;
    private Bitmap Bitmap;
    private String TruePath;

    public int getFileType() {
        return FileType;
    }

    public Bitmap getBitmap() {
        return Bitmap;
    }

    public String getTruePath() {
        return TruePath;
    }
}
