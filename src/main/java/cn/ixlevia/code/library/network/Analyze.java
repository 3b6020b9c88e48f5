/*
 * Converts between Java objects and JSON through one shared Gson instance. toObj catches and logs
 * parse failures, while toJson and getHashMap pass Gson's exceptions on to the caller.
 */
package cn.ixlevia.code.library.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * json解析类：对象与json互转
 */
public class Analyze {

    private static final Gson gson = new Gson();

    /**
     * An empty or unparsable json gives null.
     */
    public static <T> T toObj(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            // Concatenating with "" turns a null exception message into the text "null" before it
            // is logged.
            Log.e("Analyze", "" + e.getMessage());
            return null;
        }
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static HashMap<String, Object> getHashMap(String json) {
        // The anonymous TypeToken subclass keeps the generic HashMap<String, Object> type at
        // runtime, so Gson fills a HashMap instead of its own map type.
        return gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

}
