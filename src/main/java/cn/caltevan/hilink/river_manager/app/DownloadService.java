/*
 * Downloads the APK named by the start intent with FileDownloader and, once the download
 * completes, opens the system installer on the file. The listener callbacks announce progress,
 * completion and failure as broadcasts. Completion and error each stop the service, while pending,
 * paused and warn do nothing. The service is only started, never bound. The installer gets a
 * FileProvider content Uri from Android N on, and a plain file Uri below it.
 */
package cn.caltevan.hilink.river_manager.app;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import cn.ixlevia.code.library.utils.AppHelper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * 后台下载新版本 APK（extra "apkUrl"，断点续传）到 StorageUtil 的下载目录，以广播报告：
 * 进度 "app.down.progress.mess.value"（int "progress_data"，0~100）、完成 "stop_progress"、
 * 失败 "app.down.notice.fail"；下载完成后打开安装界面。
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String apkUrl = intent.getStringExtra("apkUrl");
        // getDirName makes a directory under the APK's name; the file keeps the server's name inside it.
        FileDownloader.getImpl().create(apkUrl).setPath(StorageUtil.getDirName(this), true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The product is computed as a long so soFarBytes * 100 cannot overflow
                        // int on files above about 21 MB; e.g. 5,000,000 of 20,000,000 bytes gives
                        // 25, and a total of zero or less gives 0 instead of dividing by it.
                        int value = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
                        sendBroadcast(new Intent("app.down.progress.mess.value").putExtra("progress_data", value));
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The end-of-progress broadcast goes out before the installer opens.
                        sendBroadcast(new Intent("stop_progress"));
                        installApk(new File(task.getTargetFilePath()));
                        // The service stops right after handing the file to the installer.
                        stopSelf();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        sendBroadcast(new Intent("app.down.notice.fail"));
                        // A failed download only broadcasts and stops; the install step is never
                        // reached.
                        stopSelf();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
        // With START_NOT_STICKY the system does not restart the service after killing it, so an
        // interrupted download resumes only on the next explicit start.
        return START_NOT_STICKY;
    }

    private void installApk(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // A Service context can start an activity only with FLAG_ACTIVITY_NEW_TASK.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority passed here is the app's process name, and it must match the
            // FileProvider authority declared in the manifest.
            uri = FileProvider.getUriForFile(this, AppHelper.getAppProcessName(this), file);
        } else {
            uri = Uri.fromFile(file);
        }
        // This MIME type is what routes the intent to the package installer.
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(install);
    }
}
