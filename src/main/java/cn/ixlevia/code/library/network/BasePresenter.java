/*
 * Static entry points that subclasses call to start HTTP work. Each askFor overload builds a fresh
 * TaskHttp through getTask, where isPer chooses the OkHttp client. It then hands the URL and any
 * method, headers, body or target file to the matching startTask. Results arrive asynchronously
 * through the HttpCall.ResultBackListener. isNetworkAvailable separately checks whether the device
 * has an active, connected network.
 */
package cn.ixlevia.code.library.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import cn.ixlevia.code.library.network.in.HttpCall;

import java.io.File;

import okhttp3.Headers;
import okhttp3.RequestBody;

public class BasePresenter {


    /**
     * 请求接口封装
     *
     * @param url                 请求链接
     * @param file                文件存储：下载文件
     * @param resultBackListener  请求回调
     */
    protected static void askFor(boolean isPer, String url, File file, HttpCall.ResultBackListener resultBackListener) {
        // Download path: file must be non-null, because its path is logged before the task starts.
        TaskHttp taskHttp = getTask(isPer, resultBackListener);
        Log.e("file", "" + file.getPath());
        taskHttp.startTask(url, file);
    }

    /**
     * 请求接口封装
     *
     * @param method              请求方式
     * @param url                 请求链接
     * @param resultBackListener  请求回调
     */
    protected static void askFor(boolean isPer, int method, String url, HttpCall.ResultBackListener resultBackListener) {
        // Without headers or a body, AskHttp supplies the default JSON Content-Type header and a
        // JSON body built from an empty map.
        TaskHttp taskHttp = getTask(isPer, resultBackListener);
        taskHttp.startTask(method, url);
    }

    /**
     * 请求接口封装
     *
     * @param method              请求方式
     * @param url                 请求链接
     * @param headers             请求头
     * @param resultBackListener  请求回调
     */
    protected static void askFor(boolean isPer, int method, String url, Headers headers, HttpCall.ResultBackListener resultBackListener) {
        TaskHttp taskHttp = getTask(isPer, resultBackListener);
        taskHttp.startTask(method, url, headers);
    }

    /**
     * 请求接口封装
     *
     * @param method              请求方式
     * @param url                 请求链接
     * @param body                请求参数
     * @param resultBackListener  请求回调
     */
    protected static void askFor(boolean isPer, int method, String url, RequestBody body, HttpCall.ResultBackListener resultBackListener) {
        TaskHttp taskHttp = getTask(isPer, resultBackListener);
        taskHttp.startTask(method, url, body);
    }

    /**
     * 请求接口封装
     *
     * @param method              请求方式
     * @param url                 请求链接
     * @param headers             请求头
     * @param body                请求参数
     * @param resultBackListener  请求回调
     */
    protected static void askFor(boolean isPer, int method, String url, Headers headers, RequestBody body, HttpCall.ResultBackListener resultBackListener) {
        TaskHttp taskHttp = getTask(isPer, resultBackListener);
        taskHttp.startTask(method, url, headers, body);
    }

    /**
     * 文件存储
     */
    protected static void askFor(boolean isPer, String url, File filePath, String fileName, HttpCall.ResultBackListener resultBackListener) {

        // Joins the directory and the name, for example /sdcard/dl and a.apk give
        // /sdcard/dl/a.apk, then delegates to the File-based overload.
        File file = new File(filePath, fileName);
        Log.e("file", "" + file.getPath());
        askFor(isPer, url, file, resultBackListener);

    }

    /**
     * A new TaskHttp is made for every call, so no listener or client choice carries over between
     * requests. With a null listener, no result reaches anyone.
     */
    private static TaskHttp getTask(boolean isPer, HttpCall.ResultBackListener resultBackListener) {
        TaskHttp taskHttp;
        if (isPer) {
            taskHttp = new TaskHttp(isPer);
        } else {
            taskHttp = new TaskHttp();
        }
        if (resultBackListener != null) {

            taskHttp.setResultBackListener(resultBackListener);
        }
        return taskHttp;
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network is both
     * isConnected and in state CONNECTED. No active network gives false.
     */
    protected static boolean isNetworkAvailable(Context context) {
        // Context.getSystemService(Context.CONNECTIVITY_SERVICE)获取网络管理的实例
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // getActiveNetworkInfo()返回NetworkInfo实例表示网络管理的实例
            // 表示当前激活的网络
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // 判断当前网络是否已经连接
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }


}
