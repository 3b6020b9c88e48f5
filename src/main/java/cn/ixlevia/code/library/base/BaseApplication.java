/*
 * Holds a library-wide application object with two lazily built OkHttp clients. One is set up from
 * initData's certificate and permission flags; the other comes from HttpClient's default builder.
 */
package cn.ixlevia.code.library.base;

import android.app.Application;

import cn.ixlevia.code.library.network.HttpClient;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    private static BaseApplication Instance = null;
    private boolean isCer;
    private boolean isPer;
    private String cerName;
    private OkHttpClient okHttpClient,client;

    public static BaseApplication Instance() {
        if (Instance == null) {
            Instance = new BaseApplication();
        }
        return Instance;
    }

    /**
     * Must run before initHttp, which reads these flags and the certificate name.
     */
    public void initData(boolean isPer, boolean isCer, String cerName) {
        this.isPer = isPer;
        this.isCer = isCer;
        this.cerName = cerName;
    }

    public void initHttp(){
        OkHttpClient.Builder builder = HttpClient.Instance().getOkBuilder(this);
        try {
            // Certificate setup is applied before setPer. If either throws, no client is built.
            if (isCer) {
                builder = HttpClient.Instance().setCer(this, builder, cerName);
            }
            if (isPer) {
                builder = HttpClient.Instance().setPer(builder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are rethrown unchecked, so callers of getOkHttpClient get the error rather
            // than a null client.
            throw new IllegalStateException(e);
        }
        okHttpClient = builder.build();
    }

    public OkHttpClient getOkHttpClient(){
        if (okHttpClient==null){
            initHttp();
        }
        return okHttpClient;
    }

    /**
     * Built once from HttpClient's plain builder and cached; it ignores the certificate and
     * permission settings.
     */
    public OkHttpClient getClient(){
        if (client==null){
            OkHttpClient.Builder builder = HttpClient.Instance().getBuilder();
            client = builder.build();
        }
        return client;
    }
}
