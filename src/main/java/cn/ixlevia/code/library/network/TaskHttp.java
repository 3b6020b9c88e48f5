/*
 * Runs one HTTP call on OkHttp and reports its outcome to a HttpCall.ResultBackListener. A
 * startTask overload builds the Request through AskHttp, and doHttp picks a client from
 * BaseApplication by isPer and enqueues the call. The OkHttp callbacks either stream the body into
 * a file (downFile) or read it as text and strip JSON escaping (toSuccess). Those outcomes go
 * through sendMess to handler, so the listener runs on the thread whose Looper created this
 * object. A missing client is reported directly through sendData instead.
 */
package cn.ixlevia.code.library.network;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.ixlevia.code.library.base.BaseApplication;
import cn.ixlevia.code.library.network.in.HttpCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.io.IOUtils;

class TaskHttp {
    //是否使用另一个客户端
    private boolean isPer = false;
    private static final String TAG = "TaskHttp";
    private HttpCall.ResultBackListener resultBackListener;

    TaskHttp() {

    }

    TaskHttp(boolean isPert) {

        this.isPer = isPert;
    }

    void setResultBackListener(HttpCall.ResultBackListener resultBackListener) {
        this.resultBackListener = resultBackListener;
    }


    /**
     * 请求参数
     *
     * @param type 请求方式
     * @param url  链接接口
     */
    void startTask(int type, String url) {

        doHttp(AskHttp.doHttp(type, url, null, null), null);

    }

    /**
     * 请求参数
     *
     * @param type    请求方式
     * @param url     链接接口
     * @param headers 请求头
     */
    void startTask(int type, String url, Headers headers) {

        doHttp(AskHttp.doHttp(type, url, headers, null), null);

    }

    /**
     * 请求参数
     *
     * @param type 请求方式
     * @param url  链接接口
     * @param body 请求参数
     */
    void startTask(int type, String url, RequestBody body) {

        doHttp(AskHttp.doHttp(type, url, null, body), null);
    }

    /**
     * 请求参数
     *
     * @param type   请求方式
     * @param url    链接接口
     * @param headse 请求头
     * @param body   请求参数
     */
    void startTask(int type, String url, Headers headse, RequestBody body) {

        doHttp(AskHttp.doHttp(type, url, headse, body), null);

    }

    void startTask(String url, File file) {

        doHttp(AskHttp.downLoad(url), file);

    }

    /**
     * 请求类
     *
     * @param request 请求参数
     */
    private void doHttp(Request request, final File file) {
        OkHttpClient client;
        if (isPer) {
            client = BaseApplication.Instance().getOkHttpClient();
        } else {
            client = BaseApplication.Instance().getClient();
        }

        // A null client is reported at once with FAIL and no data, on the caller's thread rather
        // than through the handler.
        if (client == null) {
            sendData(HttpType.FAIL, null);
            return;
        }
        Call call = client.newCall(request);

        if (call != null) {
            // enqueue runs the call on OkHttp's worker threads, so the callbacks below must go
            // through the handler to reach the listener's thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    /*获取到失败结果，做出相应的反应*/
                    sendMess(HttpType.FAIL, "network wrong");

                    Log.e(TAG + " 82", "网络请求异常");
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                    // isSuccessful covers only 2xx codes. Any other response is closed here and
                    // reported as FAIL.
                    if (response.isSuccessful()) {

                        toSuccess(file, response);

                    } else {
                        Log.e(TAG + " 91", "网络请求失败" + response.message());
                        response.close();
                        sendMess(HttpType.FAIL, "network fail");

                    }

                }
            });
        }


    }

    /**
     * A non-null file means a download; otherwise the body is read fully as UTF-8 text, and a read
     * error is reported as FAIL with "read fail".
     */
    private void toSuccess(File file, Response response) throws IOException {
        /*获取到成功的结果，做出相应的反应*/

        if (file != null) {

            downFile(file, response);
        } else {
            String data;
            try {
                data = IOUtils.toString(response.body().byteStream(), "UTF-8");
            } catch (IOException e) {
                Log.e(TAG, e.toString());
                sendMess(HttpType.FAIL, "read fail");
                return;
            }
            // Removes every backslash and the quotes around embedded objects or arrays. For
            // example, {"a":"{\"b\":1}"} becomes {"a":{"b":1}}.
            data = data.replace("\\", "").
                    replace("\"{", "{").
                    replace("}\"", "}").
                    replace("\"[", "[").
                    replace("]\"", "]");
            Log.e("json",""+data);
            sendMess(HttpType.SUCCESS, data);
        }
    }

    /**
     * Copies the body into file in 4096-byte chunks, overwriting it, and sends OTHER with
     * "success" once the copy is flushed. total is the declared content length, which is -1 when
     * unknown, and it is only logged. An IOException during the copy sends FAIL with "write fail".
     */
    private void downFile(File file, Response response) {
        InputStream is = null;
        byte[] buf = new byte[4096];

        FileOutputStream fos = null;

        try {

            long total = response.body().contentLength();
            Log.e(TAG, "total------>" + total);
            long current = 0;
            is = response.body().byteStream();
            fos = new FileOutputStream(file);
            int len;
            while ((len = is.read(buf)) != -1) {

                current += len;
                fos.write(buf, 0, len);

                Log.e(TAG, "current------>" + current);


            }

            fos.flush();
            sendMess(HttpType.OTHER, "success");
            //  下载完成
        } catch (IOException e) {

            Log.e(TAG, e.toString());
            sendMess(HttpType.FAIL, "write fail");

        } finally {

            // Both streams are closed whatever the outcome. A failure while closing sends its own
            // FAIL message.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e(TAG, e.toString());
                sendMess(HttpType.FAIL, "close fail");

            }
        }
    }

    /**
     * Posts the flag and text to handler, which moves the result onto the handler's thread before
     * sendData runs.
     */
    private void sendMess(int flage, String data) {

        Message msg = handler.obtainMessage();
        msg.what = flage;
        msg.obj = data;
        handler.sendMessage(msg);
    }


    /**
     * 将结果回调给监听者
     *
     * @param flage 执行标识
     * @param data  回调数据
     */
    private void sendData(int flage, String data) {

        // Without a listener the result is dropped silently.
        if (resultBackListener != null) {

            resultBackListener.resultBack(flage, data);

        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread constructing this
     * TaskHttp, so that thread must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            String data = msg.obj == null ? null : msg.obj.toString();

            switch (msg.what) {

                case HttpType.SUCCESS:

                    sendData(HttpType.SUCCESS, data);

                    break;

                case HttpType.FAIL:
                    // FAIL forwards null data whatever text was sent, so listeners see every
                    // failure with null. ERROR and any unknown code fall through and are ignored.
                    sendData(HttpType.FAIL, null);
                    break;

                case HttpType.OTHER:
                    sendData(HttpType.OTHER, data);
                    break;

            }

        }
    };

}
