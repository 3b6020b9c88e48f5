/*
 * Static helpers that build request parts: headers from a map or a default JSON Content-Type, and
 * URLs by placeholder replacement or query appending. They also build request bodies as multipart,
 * form-encoded or JSON. AskHttp falls back on getHead() and getJsonBody(null) when a caller passes
 * no headers or body.
 */
package cn.ixlevia.code.library.network;

import android.util.Log;

import cn.ixlevia.code.library.network.bean.FileEntity;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * cn.ixlevia.code.library.network
 *
 *
 * 请求参数封装
 */
public class Parameter {

    /**
     * 请求头
     *
     * @param maps 请求头参数
     *
     * @return
     */
    public static Headers getHead(HashMap<String, String> maps) {

        return Headers.of(maps);
    }

    /**
     * 请求头
     *
     * @return
     */
    public static Headers getHead() {

        return Headers.of("Content-Type", "application/json; charset=UTF-8");
    }
    /**
     * 动态替换接口
     */
    public static String reUrl(String url,HashMap<String,Object>map){
        // Each key is replaced literally wherever it occurs in the URL. For example, /user/{id}
        // with {"{id}": 5} becomes /user/5. Values must be non-null because toString is called on
        // them.
        if (map!=null) {
            for (String key : map.keySet()) {
                url = url.replace(key, map.get(key).toString());
            }
        }
        return url;
    }
    /**
     * 直接拼接接口
     */
    public static String moUrl(String url,HashMap<String,Object>map){
        // /list with {page=1} yields /list?page=1, because setLength trims the trailing &. An
        // empty map appends "?" and then trims it, so the URL is unchanged. Values are not
        // URL-encoded, and HashMap iteration decides the order of parameters.
        if (map!=null) {
            StringBuffer buffer = new StringBuffer(url);
            buffer.append("?");

            for (String key : map.keySet()) {

                buffer.append(key);
                buffer.append("=");
                buffer.append(map.get(key).toString());
                buffer.append("&");

            }
            buffer.setLength(buffer.length() - 1);
            url = buffer.toString();
        }
        return url;
    }

    /**
     * 通过文件地址获取文件内容
     *
     * @param maps 请求参数
     */
    public static RequestBody getFileBody(HashMap<String, Object> maps) {


        // A null map gives a null body, which AskHttp replaces with the JSON default.
        if (maps == null) {

            return null;

        } else {

            /*以下方式提交二进制文件*/
            MultipartBody.Builder multipartBody = new MultipartBody.Builder();
            multipartBody.setType(MultipartBody.FORM);
            for (String key : maps.keySet()) {
                // The value under key "file" must be a FileEntity. Its getName() becomes the form
                // field name, and the file's own name becomes the filename, sent as
                // application/octet-stream. Every other entry becomes a text field.
                if (key.equals("file")) {
                    FileEntity f = (FileEntity) maps.get(key);
                    multipartBody.addFormDataPart(f.getName(),
                            f.getFile().getName(), RequestBody.create(MediaType.parse("application/octet-stream"),
                                    f.getFile()));
                } else {
                    multipartBody.addFormDataPart(key, maps.get(key).toString());
                }
            }

            return multipartBody.build();

        }

    }

    /**
     * FormBody格式提交参数
     *
     * @param maps 请求参数
     *
     * @return
     */
    public static RequestBody getFormBody(HashMap<String, Object> maps) {

        if (maps == null) {
            return null;
        }

        FormBody.Builder formBuilder = new FormBody.Builder();//创建表单请求体

        for (String key : maps.keySet()) {

            // addEncoded treats the key and value as already percent-encoded, so they are sent as
            // given.
            formBuilder.addEncoded(key, maps.get(key).toString());

            Log.e(key, maps.get(key).toString());

        }
        return formBuilder.build();


    }

    /**
     * json格式提交请求参数
     *
     * @param maps 请求参数
     *
     * @return
     */
    public static RequestBody getJsonBody(HashMap<String, Object> maps) {

        // A null map becomes an empty one, so the body is whatever Analyze.toJson produces for an
        // empty map.
        if (maps == null) {
            maps = new HashMap<>();
        }

        /**
         * 此对象只能用于json格式数据
         */
        MediaType JSON =
                MediaType.parse("application/json; charset=utf-8");

        Log.e("json参数", "" + Analyze.toJson(maps));

        return RequestBody.create(JSON, Analyze.toJson(maps));

    }

}
