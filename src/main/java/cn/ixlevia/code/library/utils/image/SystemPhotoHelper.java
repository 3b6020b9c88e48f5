/*
 * Starts the system album, camera and crop screens for a result. One shared instance keeps the
 * file of the last camera or crop target, and the Uri of the last camera shot, for the caller to
 * read in onActivityResult. Each callCamera or callCut replaces the stored file, so read it before
 * starting the next request. callCut updates only the file and leaves uri from the last camera
 * call; callAlbum changes neither.
 */
package cn.ixlevia.code.library.utils.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.ixlevia.code.library.utils.AppHelper;
import cn.ixlevia.code.library.utils.FileHelper;

import java.io.File;

/**
 * 调用系统相机、相册与裁剪
 */
public class SystemPhotoHelper {

    private static SystemPhotoHelper instance;
    private File file;
    private Uri uri;

    public static synchronized SystemPhotoHelper getInstance() {
        if (instance == null) {
            instance = new SystemPhotoHelper();
        }
        return instance;
    }

    /* 相册 */
    public void callAlbum(Activity act, int code) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        act.startActivityForResult(intent, code);
    }

    /* 相机：照片存到 /Library 下，Uri 留给结果读取 */
    public void callCamera(Activity act, int code) {
        // The timestamp in the name puts each shot in a new file.
        file = FileHelper.createFile(act, "photo_" + System.currentTimeMillis() + ".jpg");
        uri = toUri(act, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app write and read access to the Uri, which a FileProvider Uri needs
        // on Android 7 and later.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        act.startActivityForResult(intent, code);
    }

    /* 裁剪：结果写入新文件，路径作为返回Intent的action */
    public void callCut(Activity act, Uri source, int code) {
        file = FileHelper.createFile(act, "cut_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // Below Android 7 the cropper is also asked to return the bitmap in the result Intent;
        // from Android 7 on, only the output file carries the result.
        intent.putExtra("return-data", Build.VERSION.SDK_INT < Build.VERSION_CODES.N);
        // Unlike callCamera, the output is given as a file Uri at every API level.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        act.startActivityForResult(intent, code);
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }

    private Uri toUri(Activity act, File f) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The process name is used as the FileProvider authority; it must match the authority
            // declared for the provider in the manifest.
            return FileProvider.getUriForFile(act, AppHelper.getAppProcessName(act), f);
        }
        return Uri.fromFile(f);
    }
}
