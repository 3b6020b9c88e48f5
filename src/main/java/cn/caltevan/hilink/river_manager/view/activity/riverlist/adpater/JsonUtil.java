/*
 * Turns JSON text into flat maps with org.json: getMapForJson handles one object and
 * getListForJson an array of objects, both through toMap, which copies only the top-level keys.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * json转Map：值保持JSONObject取出的类型（数字为Integer等，子对象和数组为JSONObject、JSONArray，
 * toString即得其json）
 */
public class JsonUtil {

    /**
     * 对象json转Map，解析失败返回null
     */
    public static Map<String, Object> getMapForJson(String json) {
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed input gives null, not an empty map, so callers must check for it.
            return null;
        }
    }

    /**
     * 数组json转Map集合，解析失败（如"null"）返回null
     */
    public static List<Map<String, Object>> getListForJson(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws when an element is not an object, e.g. [1,2], so the whole
                // call returns null rather than a partial list.
                list.add(toMap(array.getJSONObject(i)));
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        // A HashMap does not keep the JSON's key order.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A JSON null is stored as JSONObject.NULL, not as Java null.
            map.put(key, object.get(key));
        }
        return map;
    }
}
