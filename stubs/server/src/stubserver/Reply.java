// Part of the stand-in for the app's server: answer shapes and request-field helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Answers are ServiceStack-style: IsSuccess and Message at the top level, next to the entity's own
 * fields. Dates go out as "/Date(millis-0000)/", the form the app's DateUtils reads.
 */
public final class Reply {
    private Reply() {
    }

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", true);
        o.addProperty("Message", "");
        return o;
    }

    /** ok() plus every field of entity at the top level. */
    public static JsonObject ok(JsonObject entity) {
        JsonObject o = ok();
        for (Map.Entry<String, JsonElement> e : entity.entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", false);
        o.addProperty("Message", message);
        return o;
    }

    public static String date(long millis) {
        return "/Date(" + millis + "-0000)/";
    }

    /** Millis of a "/Date(millis-0000)/" value, 0 when absent or unreadable. */
    public static long millis(String date) {
        try {
            return Long.parseLong(date.replace("/Date(", "").replace("-0000)/", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The field as text (numbers and booleans too), or null when absent, null or not a value. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    public static int num(JsonObject o, String key, int def) {
        try {
            String s = str(o, key);
            return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The rows of page PageIndex (from 1) of PageSize rows; all rows when PageSize is missing. */
    public static JsonArray page(List<JsonObject> rows, JsonObject request) {
        int size = num(request, "PageSize", 0);
        int from = size > 0 ? (Math.max(num(request, "PageIndex", 1), 1) - 1) * size : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        JsonArray a = new JsonArray();
        for (int i = from; i < to; i++) {
            a.add(rows.get(i).deepCopy());
        }
        return a;
    }
}
