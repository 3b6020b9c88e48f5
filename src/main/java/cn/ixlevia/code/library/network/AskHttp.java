/*
 * Builds OkHttp Request objects for TaskHttp. doHttp fills in the default JSON headers and a JSON
 * body when either is null. It then dispatches on the HttpType code to a private builder for GET,
 * POST, PUT or DELETE. downLoad builds a bare request that carries only a URL, for file downloads.
 */
package cn.ixlevia.code.library.network;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 用于请求封装
 */
class AskHttp {


    /**
     * An unknown type code matches no case and returns null. A body is built even for GET, where
     * it is ignored.
     */
    static Request doHttp(int type, String url, Headers head, RequestBody body) {
        Request request = null;
        if (head == null) {
            head = Parameter.getHead();
        }
        if (body == null) {
            body = Parameter.getJsonBody(null);
        }
        switch (type) {
            case HttpType.GET:
                request = get(url, head);
                break;
            case HttpType.POST:
                request = post(url, head, body);
                break;
            case HttpType.PUT:
                request = put(url, head, body);
                break;
            case HttpType.DELETE:
                request = delete(url, head, body);
                break;
            default:
                break;

        }
        return request;
    }

    private static Request get(String url, Headers headers) {

        // headers(...) replaces every header on the builder, so the Headers passed in are the
        // complete set sent.
        return new Request.Builder()
                .url(url)
                .get()
                .headers(headers)
                .build();
    }

    private static Request post(String url, Headers headers, RequestBody body) {
        return new Request.Builder()
                .url(url)
                .post(body)
                .headers(headers)
                .build();
    }

    private static Request put(String url, Headers headers, RequestBody body) {
        return new Request.Builder()
                .url(url)
                .put(body)
                .headers(headers)
                .build();
    }

    private static Request delete(String url, Headers headers, RequestBody body) {
        return new Request.Builder()
                .url(url)
                .delete(body)
                .headers(headers)
                .build();
    }

    /**
     * No method or headers are set, so OkHttp sends a plain GET with none of the JSON defaults.
     */
    static Request downLoad(String url) {
        return new Request.Builder()
                .url(url)
                .build();
    }

}
