package com.jalleto.android.lib.base.core.network.download;

import java.io.File;

/**
 * 类name：OnDownloadFileListener<br>
 * 类description：文件下载回调，都在主线程中调用<br>
 */
public interface OnDownloadFileListener {

    /**
     * 下载进度
     *
     * @param currentLength 已下载字节数
     * @param size          文件总字节数，服务器未给出时为-1
     * @param percent       百分比(0-100)，总长度未知时为0
     * @param speed         平均速度(字节/秒)
     */
    void progress(long currentLength, long size, float percent, float speed);

    /**
     * 下载完成
     */
    void success(File file);

    /**
     * 下载失败
     *
     * @param errorCode 服务器的HTTP状态码，连接或读写出错时为-1
     * @param e         出错原因
     */
    void error(int errorCode, Exception e);
}
