/*
 * Serializes objects whose class carries ATable into JSON, keyed by each AField's fieldName and
 * lowercased unless isLowerCase is false. The String and list overloads all funnel into
 * object2JsonObject, which reads the class's declared fields by reflection. Lists map element by
 * element into a JSONArray. A class without ATable raises OrmliteObject2SqlException.
 */
package com.jalleto.android.lib.base.core.sqlite.ext;

import com.jalleto.android.lib.base.core.ext.ormlite.OrmliteObject2SqlException;
import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.table.ATable;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类name：AsenObject2Json<br>
 * 类description：将对象转换成Json<br>
 */
public class AsenObject2Json {
    public static String object2Json(Object t) {
        return object2Json(t, true);
    }

    public static String object2Json(Object t, boolean isLowerCase) {
        // A null object yields null rather than the text "null".
        if (t == null)
            return null;

        return object2JsonObject(t, isLowerCase).toString();
    }

    public static String object2Json(List<?> _list) {
        return object2Json(_list, true);
    }

    public static String object2Json(List<?> _list, boolean isLowerCase) {
        return object2JsonArray(_list, isLowerCase).toString();
    }

    public static JSONArray object2JsonArray(List<?> _list) {
        return object2JsonArray(_list, true);
    }

    public static JSONArray object2JsonArray(List<?> _list, boolean isLowerCase) {
        JSONArray arr = new JSONArray();

        JSONObject job;
        // A null list throws NullPointerException at this loop.
        for (Object obj : _list) {
            job = object2JsonObject(obj, isLowerCase);
            arr.put(job);
        }
        return arr;
    }

    public static JSONObject object2JsonObject(Object t) {
        return object2JsonObject(t, true);
    }

    public static JSONObject object2JsonObject(Object t, boolean isLowerCase) {
        if (t == null)
            return null;

        JSONObject json;
        // 判断是否包含TABLE信息
        if (t.getClass().isAnnotationPresent(ATable.class) == false) {
            throw new OrmliteObject2SqlException("Class has no ATable Annotation!");
        }
        // 获取表格注解
        @SuppressWarnings("unused")
        ATable table = t.getClass().getAnnotation(ATable.class);
        // 获取表格名称
        @SuppressWarnings("unused")
        String tableName = table.tableName();
        json = new JSONObject();
        // 获取对应对象的属性
        Field[] fields = t.getClass().getDeclaredFields();
        // getDeclaredFields covers only this class's own fields, so AField fields inherited from a
        // superclass are skipped.
        for (Field f : fields) {
            // 判断是否是字段
            if (f.isAnnotationPresent(AField.class) == false)
                continue;
            // 如果是字段，获取字段注解信息
            AField field = f.getAnnotation(AField.class);
            // 获取注解中对应的字段名称
            String columnName = field.fieldName();
            if (isLowerCase) {
                columnName = columnName.toLowerCase();
            }
            f.setAccessible(true);// 设置可访问权限
            Object object = null;
            try {
                // Dates are stored as epoch milliseconds; for example, a Date one second after the
                // epoch becomes 1000.
                if (f.getType() == java.util.Date.class) {
                    java.util.Date date = (Date) f.get(t);
                    if (date != null) {
                        object = date.getTime();
                    }
                } else {
                    object = f.get(t);
                }
            } catch (IllegalAccessException e) {
                // A failed reflective read is only logged, and the value stays null.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            try {
                // With a null value, org.json put removes the key instead of storing it, so null
                // fields and failed reads are absent from the output.
                json.put(columnName, object);
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSONException, such as one for a non-finite double, is rethrown unchecked with
                // its message.
                throw new OrmliteObject2SqlException(e.getMessage());
            }
        }
        return json;
    }
}
