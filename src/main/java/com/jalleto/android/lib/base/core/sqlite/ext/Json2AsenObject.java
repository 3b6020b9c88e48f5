/*
 * Maps org.json objects and arrays onto new instances of a class by reflection. Only fields
 * annotated with AField are filled, and each one's fieldName (lower-cased by default) is the JSON
 * key. String inputs are parsed and handed to jsonObject2Object, which does all field conversion;
 * the array methods call it once per element. Every method is static synchronized, so calls from
 * different threads run one at a time on the class lock, and the nested calls re-enter it. Parse
 * and reflection failures are printed, not thrown.
 */
package com.jalleto.android.lib.base.core.sqlite.ext;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;

import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.table.TableConfig;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * toLowerCase() below uses the default locale; this annotation only silences the lint warning
 * about that.
 */
@SuppressLint("DefaultLocale")
public class Json2AsenObject {

    public static synchronized <T> T json2Object(Class<T> mClass, String json) {
        return json2Object(mClass, json, true);
    }

    public static synchronized <T> T json2Object(Class<T> mClass, String json, boolean isNeedLowerCase) {
        T t = null;
        try {
            // On malformed JSON the catch below leaves t null, so the caller gets null rather than
            // an exception.
            JSONObject jsonObject = new JSONObject(json);
            t = jsonObject2Object(mClass, jsonObject, isNeedLowerCase);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static synchronized <T> T jsonObject2Object(Class<T> mClass, JSONObject jsonObject) {
        return jsonObject2Object(mClass, jsonObject, true);
    }

    @TargetApi(19)
    public static synchronized <T> T jsonObject2Object(Class<T> mClass, JSONObject jsonObject, boolean isNeedLowerCase) {
        T t = null;
        try {
            t = TableConfig.getNewInstance(mClass);
            // getDeclaredFields covers only fields declared by mClass itself, so annotated fields
            // inherited from a superclass are not filled.
            Field[] fields = mClass.getDeclaredFields();
            for (Field field : fields) {
                if (field.isAnnotationPresent(AField.class)) {
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    AField annotation = field.getAnnotation(AField.class);
                    String filedKey = annotation.fieldName();
                    if (isNeedLowerCase) {
                        // With the default flag a fieldName of "UserId" is looked up as "userid",
                        // so keys in the JSON must be lower case to match.
                        filedKey = filedKey.toLowerCase();
                    }
                    // opt returns null for a missing key, which the numeric branches turn into
                    // zero and the String and Date branches into null; an explicit JSON null comes
                    // back as JSONObject.NULL instead.
                    Object opt = jsonObject.opt(filedKey);
                    if (field.getType() == int.class || field.getType() == Integer.class) {
                        try {
                            Integer value;
                            if (opt == null) {
                                value = 0;
                            } else if (opt instanceof Integer) {
                                value = (Integer) opt;
                            } else {
                                // Other types are parsed from their text: a string "7" gives 7,
                                // while a Double 3.5 ("3.5") or JSONObject.NULL ("null") throws
                                // NumberFormatException.
                                value = Integer.valueOf(opt.toString());
                            }
                            field.set(t, value);
                        } catch (NumberFormatException e) {
                            // unparseable value: the field keeps its default
                        }
                    } else if (field.getType() == double.class || field.getType() == Double.class) {
                        try {
                            Double value;
                            if (opt == null) {
                                value = 0d;
                            } else if (opt instanceof Double) {
                                value = (Double) opt;
                            } else {
                                value = Double.valueOf(opt.toString());
                            }
                            field.set(t, value);
                        } catch (NumberFormatException e) {
                            // unparseable value: the field keeps its default
                        }
                    } else if (field.getType() == long.class || field.getType() == Long.class) {
                        try {
                            Long value;
                            if (opt == null) {
                                value = 0L;
                            } else if (opt instanceof Long) {
                                value = (Long) opt;
                            } else {
                                // A JSON number that fits in an int, such as 5, arrives as an
                                // Integer and is widened through its text "5" to 5L.
                                value = Long.valueOf(opt.toString());
                            }
                            field.set(t, value);
                        } catch (NumberFormatException e) {
                            // unparseable value: the field keeps its default
                        }
                    } else if (field.getType() == float.class || field.getType() == Float.class) {
                        try {
                            Float value;
                            if (opt == null) {
                                value = 0f;
                            } else if (opt instanceof Float) {
                                value = (Float) opt;
                            } else {
                                // Numbers parsed by org.json are Integer, Long or Double, never
                                // Float, so they take this path; a Double 1.5 becomes 1.5f.
                                value = Float.valueOf(opt.toString());
                            }
                            field.set(t, value);
                        } catch (NumberFormatException e) {
                            // unparseable value: the field keeps its default
                        }
                    } else if (field.getType() == Date.class) {
                        try {
                            long value;
                            if (opt == null) {
                                value = 0L;
                            } else if (opt instanceof Long) {
                                value = (Long) opt;
                            } else if (opt instanceof String) {
                                value = Long.valueOf((String) opt);
                            } else {
                                value = 0L;
                            }
                            // A value of 0, whether from a missing key, a Long 0 or an unsupported
                            // type such as an Integer, leaves the field null, so the epoch instant
                            // itself cannot be stored.
                            field.set(t, value == 0 ? null : new Date(value));
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            // A string that is not a whole number makes Long.valueOf throw
                            // NumberFormatException, a subclass of IllegalArgumentException, so
                            // such input yields new Date(0) instead of null.
                            field.set(t, new Date(0));
                        }
                    } else if (field.getType() == String.class) {
                        // Non-string values are stored as their text; a number 12 becomes "12".
                        field.set(t, opt == null || opt == JSONObject.NULL ? null : opt.toString());
                    } else {
                        // Any other field type receives the raw JSON value, such as a JSONObject,
                        // JSONArray or Boolean, unconverted.
                        field.set(t, opt);
                    }
                }
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // After a caught exception t may be null (instantiation failed) or partly filled (a later
        // field failed), and it is returned either way.
        return t;
    }

    public static synchronized <T> List<T> json2Array(Class<T> mClass, String json) {
        return json2Array(mClass, json, true);
    }

    public static synchronized <T> List<T> json2Array(Class<T> mClass, String json, boolean isNeedLowerCase) {
        List<T> list;
        try {
            JSONArray jsonArray = new JSONArray(json);
            list = jsonArray2Array(mClass, jsonArray, isNeedLowerCase);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike json2Object, unparseable input gives an empty list rather than null.
            list = new ArrayList<T>();
        }
        return list;
    }

    public static synchronized <T> List<T> jsonArray2Array(Class<T> mClass, JSONArray jsonArray) {
        return jsonArray2Array(mClass, jsonArray, true);
    }

    public static synchronized <T> List<T> jsonArray2Array(Class<T> mClass, JSONArray jsonArray, boolean isNeedLowerCase) {
        List<T> list = new ArrayList<T>();
        // A null array also yields an empty list.
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws for an element that is not an object, which ends the
                    // loop; the list keeps the elements converted before it.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    T t = jsonObject2Object(mClass, jsonObject, isNeedLowerCase);
                    // Elements whose conversion returned null are skipped, so the list can be
                    // shorter than the array.
                    if (t != null)
                        list.add(t);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
