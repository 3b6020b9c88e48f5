/*
 * Builds OkHttp client builders with fixed timeouts. It can also add to a builder a trust store
 * holding one certificate from the app assets, and an in-memory cookie jar keyed by host. A single
 * lazily created instance records in init whether getOkBuilder has been called, which hasInit
 * reports. setCer and setPer return the builder they were given, so they chain onto getBuilder's
 * result before build().
 */
package cn.ixlevia.code.library.network;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * OkHttp客户端配置
 */
public class HttpClient {

    private static HttpClient instance;
    private boolean init;

    /**
     * Synchronized so two threads calling at once cannot each create their own instance.
     */
    public static synchronized HttpClient Instance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public boolean hasInit() {
        return init;
    }

    /* 应用客户端 */
    public OkHttpClient.Builder getOkBuilder(Context context) {
        // The context is not used; only the init flag sets this apart from getBuilder.
        init = true;
        return getBuilder();
    }

    /* 普通客户端 */
    public OkHttpClient.Builder getBuilder() {
        // Each call returns a new builder with 15 s to connect and 30 s for each read and write.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    /* 信任assets下的证书 */
    public OkHttpClient.Builder setCer(Context context, OkHttpClient.Builder builder, String cerName) throws Exception {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) creates an empty store, so the single asset certificate becomes the only
        // trusted entry and the system CAs are not included.
        keyStore.load(null);
        InputStream in = context.getAssets().open(cerName);
        try {
            Certificate cer = factory.generateCertificate(in);
            keyStore.setCertificateEntry(cerName, cer);
        } finally {
            in.close();
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        // The first trust manager is cast to X509TrustManager because OkHttp takes it together
        // with the socket factory.
        X509TrustManager trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        return builder.sslSocketFactory(ssl.getSocketFactory(), trustManager);
    }

    /* 保持会话：按主机保存cookie */
    public OkHttpClient.Builder setPer(OkHttpClient.Builder builder) {
        return builder.cookieJar(new CookieJar() {
            // The map lives only in memory and is shared by every request of the clients built
            // from this builder, so it is lost when the process ends.
            private final HashMap<String, List<Cookie>> store = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Cookies are keyed by exact host only, and put replaces whatever list was stored
                // for that host.
                store.put(url.host(), cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = store.get(url.host());
                // An unknown host gets a new empty list.
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }
        });
    }

}
