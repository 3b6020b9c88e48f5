/*
 * Sends a form-encoded POST with HttpURLConnection and reads the whole reply back as text.
 * submitPostData builds the body with getRequestData and writes it. On a 200 answer it hands the
 * stream to dealResponseResult, which decodes it in the same charset as the request. Any
 * IOException or other status is logged and turned into "". The connection is disconnected in
 * finally on every path.
 */
package cn.caltevan.hilink.river_manager.control;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 表单提交：以 application/x-www-form-urlencoded 方式 POST 参数，返回应答文本
 */
public class HttpUtils {

    /**
     * Runs on the caller's thread, so call it off the main thread. Returns the body of a 200
     * answer, or "" when the request fails or the server answers otherwise.
     */
    public static String submitPostData(String strUrlPath, Map<String, String> params, String encode) {
        HttpURLConnection conn = null;
        try {
            // The body is encoded before any connection opens, so an unknown charset name fails as
            // an UnsupportedEncodingException (an IOException) with no network traffic.
            byte[] data = getRequestData(params, encode).getBytes(encode);
            conn = (HttpURLConnection) new URL(strUrlPath).openConnection();
            // A connect or read timeout surfaces as an IOException and ends in "".
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(15000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encode);
            // The length counts encoded bytes, not characters, because multibyte characters take
            // more than one byte.
            conn.setRequestProperty("Content-Length", String.valueOf(data.length));
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return dealResponseResult(conn.getInputStream(), encode);
            }
            // The second getResponseCode call returns the cached status without another request.
            Log.e("HttpUtils", strUrlPath + " -> " + conn.getResponseCode());
        } catch (IOException e) {
            Log.e("HttpUtils", strUrlPath, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return "";
    }

    /** key1=value1&key2=value2, each value URL-encoded in encode. */
    private static String getRequestData(Map<String, String> params, String encode) throws IOException {
        StringBuilder buffer = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (buffer.length() > 0) {
                buffer.append('&');
            }
            // Only values are URL-encoded; keys go in as given, and an empty map yields an empty
            // body.
            buffer.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), encode));
        }
        return buffer.toString();
    }

    private static String dealResponseResult(InputStream in, String encode) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int len;
        // The reply is read in 1 KB chunks until read returns -1, and all of it is buffered in
        // memory before decoding.
        while ((len = in.read(data)) != -1) {
            out.write(data, 0, len);
        }
        in.close();
        return new String(out.toByteArray(), encode);
    }
}
