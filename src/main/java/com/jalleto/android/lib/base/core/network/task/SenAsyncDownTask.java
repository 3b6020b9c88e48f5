package com.jalleto.android.lib.base.core.network.task;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.jalleto.android.lib.base.core.network.download.OnDownloadFileListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 类name：SenAsyncDownTask<br>
 * 类description：文件下载任务<br>
 * Downloads url into a file in dir named after the last part of the url's path. Progress, success
 * and failure reach the listener on the main thread.
 */
public class SenAsyncDownTask extends AsyncTask<Void, Long, File> {
    private static final int TIMEOUT = 30 * 1000;
    /**
     * Progress is passed on at most this often (ms), besides the final one.
     */
    private static final long PROGRESS_INTERVAL = 200;

    private String mUrl;
    private File mDir;
    private OnDownloadFileListener mListener;
    private long mStartTime;
    private int mErrorCode = -1;
    private Exception mError;

    /**
     * @param url      下载地址
     * @param dir      保存目录，不存在时创建
     * @param listener 回调，可为null
     */
    public SenAsyncDownTask(String url, File dir, OnDownloadFileListener listener) {
        this.mUrl = url;
        this.mDir = dir;
        this.mListener = listener;
    }

    @Override
    protected File doInBackground(Void... voids) {
        mStartTime = SystemClock.elapsedRealtime();
        HttpURLConnection connection = null;
        File file = null;
        try {
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                mErrorCode = code;
                throw new IOException("HTTP " + code + " for " + mUrl);
            }
            if (!mDir.isDirectory() && !mDir.mkdirs()) {
                throw new IOException("can not create " + mDir);
            }
            file = new File(mDir, getFileName(connection.getURL().getPath()));
            long size = connection.getContentLength();
            long current = 0;
            long lastPublish = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        throw new IOException("download cancelled");
                    }
                    out.write(buffer, 0, len);
                    current += len;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastPublish >= PROGRESS_INTERVAL) {
                        lastPublish = now;
                        publishProgress(current, size);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            publishProgress(current, size);
            return file;
        } catch (Exception e) {
            // Besides I/O errors this takes a url that is malformed or not http(s).
            mError = e;
            // A partly written file is not left behind.
            if (file != null) {
                file.delete();
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        if (mListener == null) {
            return;
        }
        long current = values[0];
        long size = values[1];
        float percent = size > 0 ? current * 100f / size : 0f;
        long elapsed = SystemClock.elapsedRealtime() - mStartTime;
        float speed = elapsed > 0 ? current * 1000f / elapsed : 0f;
        mListener.progress(current, size, percent, speed);
    }

    @Override
    protected void onPostExecute(File file) {
        if (mListener == null) {
            return;
        }
        if (file != null) {
            mListener.success(file);
        } else {
            mListener.error(mErrorCode, mError);
        }
    }

    /**
     * The last part of the url's path, or "download" when the path ends with '/'.
     */
    private static String getFileName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.length() == 0 ? "download" : name;
    }
}
