/*
 * Builds objects of an ORMLite-annotated class from JSON by reflection. The string entry points
 * parse the text, and every path ends in jsonObject2Object, which copies each matching JSON value
 * into a DatabaseField field, converted to that field's type. Errors are printed rather than
 * thrown, so callers get null, an empty list or fields left at their defaults. All methods are
 * synchronized static, so concurrent calls take turns on the class lock.
 */
package com.jalleto.android.lib.base.core.ext.ormlite;

import android.annotation.SuppressLint;

import com.j256.ormlite.field.DatabaseField;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON数据反序列化为ORMLiteObject
 * 
 */
@SuppressLint("DefaultLocale")
public class Json2OrmliteObject {

	/**
	 * JSONObject转换为对应对象，默认将字段名转小写
	 * 
	 * @param cls
	 *            带有DatabaseField注解的javabean，采用反射机制完成属性赋值
	 * @param jsonStr
	 *            JSONObject对象序列化后的字符串
	 * @return 按javabean实例化
	 */
	public synchronized static <T> T json2Object(Class<T> cls, String jsonStr) {
		return json2Object(cls, jsonStr, true);
	}

	/**
	 * JSONObject转换为对应对象
	 * 
	 * @param cls
	 *            带有DatabaseField注解的javabean，采用反射机制完成属性赋值
	 * @param jsonStr
	 *            JSONObject对象序列化后的字符串
	 * @param isNeedLowerCase
	 *            是否将字段名转小写
	 * @return 按javabean实例化
	 */
	public synchronized static <T> T json2Object(Class<T> cls, String jsonStr, boolean isNeedLowerCase) {
		T object = null;
		try {
			// Text that is not a JSON object is printed and yields null.
			JSONObject jsonObj = new JSONObject(jsonStr);
			object = jsonObject2Object(cls, jsonObj, isNeedLowerCase);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * JSONObject转换为对应对象，默认将字段名转小写<br>
	 * 
	 * @param cls
	 *            带有DatabaseField注解的javabean，采用反射机制完成属性赋值
	 * @param jsonObj
	 *            JSONObject对象
	 * @return 按javabean实例化
	 */
	public synchronized static <T> T jsonObject2Object(Class<T> cls, JSONObject jsonObj) {
		return jsonObject2Object(cls, jsonObj, true);
	}

	/**
	 * JSONObject转换为对应对象<br>
	 * 
	 * @param cls
	 *            带有DatabaseField注解的javabean，采用反射机制完成属性赋值
	 * @param jsonObj
	 *            JSONObject对象
	 * @param isNeedLowerCase
	 *            是否将字段名转小写
	 * @return 按javabean实例化
	 */
	public synchronized static <T> T jsonObject2Object(Class<T> cls, JSONObject jsonObj, boolean isNeedLowerCase) {
		T object = null;
		try {
			// Needs a no-argument constructor the caller can reach; otherwise the exception is
			// printed below and null is returned.
			object = cls.newInstance();
			// Only fields declared on cls itself are filled; annotated fields of a superclass stay
			// unset.
			Field[] fields = cls.getDeclaredFields();
			for (Field field : fields) {
				if (field.isAnnotationPresent(DatabaseField.class)) {
					if (!field.isAccessible()) {
						field.setAccessible(true);
					}
					DatabaseField fieldAnnotation = (DatabaseField) field.getAnnotation(DatabaseField.class);
					String columnName = fieldAnnotation.columnName();
					// An empty columnName is the annotation's default, so the Java field name
					// becomes the key.
					if (columnName.length() == 0) {
						columnName = field.getName();
					}
					if (isNeedLowerCase) {
						// Uses the default locale; e.g. a field userName with no columnName is
						// looked up as username.
						columnName = columnName.toLowerCase();
					}
					// opt gives null for a missing key, but an explicit JSON null arrives as
					// JSONObject.NULL, which the numeric branches cannot parse, so those fields
					// keep their defaults.
					Object value = jsonObj.opt(columnName);
					if (field.getType() == Integer.class || field.getType() == int.class) {
						try {
							// A missing key stores 0 and the string "12" becomes 12, while a
							// Double 3.5 gives "3.5", which Integer.valueOf rejects, so the field
							// is left unassigned.
							value = (value == null ? 0 : (value instanceof Integer ? value : Integer.valueOf(value.toString())));
							field.set(object, value);
						} catch (NumberFormatException e) {
							// 无法解析的数字不赋值
						}
					} else if (field.getType() == Double.class || field.getType() == double.class) {
						try {
							// A JSON integer 3 is not a Double, so it goes through its text and
							// becomes 3.0.
							value = (value == null ? 0d : (value instanceof Double ? value : Double.valueOf(value.toString())));
							field.set(object, value);
						} catch (NumberFormatException e) {
							// 无法解析的数字不赋值
						}
					} else if (field.getType() == Long.class || field.getType() == long.class) {
						try {
							value = (value == null ? 0L : (value instanceof Long ? value : Long.valueOf(value.toString())));
							field.set(object, value);
						} catch (NumberFormatException e) {
							// 无法解析的数字不赋值
						}
					} else if (field.getType() == Float.class || field.getType() == float.class) {
						try {
							value = (value == null ? 0f : (value instanceof Float ? value : Float.valueOf(value.toString())));
							field.set(object, value);
						} catch (NumberFormatException e) {
							// 无法解析的数字不赋值
						}
					} else if (field.getType() == Date.class) {
						try {
							// The value is read as epoch milliseconds: a Long is used directly and
							// numeric text is parsed, while any other type, Integer included,
							// leaves time at 0.
							long time = 0;
							if (value == null) {
								time = 0;
							} else if (value instanceof Long) {
								time = (Long) value;
							} else if (value instanceof String) {
								time = Long.valueOf((String) value);
							}
							// A time of 0 becomes null, so a missing key and the epoch instant
							// both give a null field.
							field.set(object, time == 0 ? null : new Date(time));
						} catch (NumberFormatException e) {
							e.printStackTrace();
							// Unlike the numeric fields, unparseable text still assigns a value,
							// the epoch Date.
							field.set(object, new Date(0));
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
							field.set(object, new Date(0));
						}
					} else if (field.getType() == String.class) {
						// JSON null maps to null and anything else to its text, e.g. the number 42
						// becomes "42".
						field.set(object, (value == null || value == JSONObject.NULL) ? null : value.toString());
					} else {
						// Other types are assigned as-is; a value whose type does not match the
						// field is not assigned.
						try {
							// A missing key passes null here, which a primitive field such as
							// boolean rejects, so that field keeps its default.
							field.set(object, value);
						} catch (IllegalArgumentException e) {
							// 类型不符的值不赋值
						}
					}
				}
			}
		} catch (InstantiationException e) {
			// If instantiation failed, object is still null; a failure after creation returns the
			// partly filled object.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * JSONArray转换为对应对象数组，默认将字段名转小写<br>
	 * 
	 * @param cls
	 * @param jsonStr
	 * @return
	 */
	public synchronized static <T> List<T> json2Array(Class<T> cls, String jsonStr) {
		return json2Array(cls, jsonStr, true);
	}

	/**
	 * JSONArray转换为对应对象数组<br>
	 * 
	 * @param cls
	 * @param jsonStr
	 * @param isNeedLowerCase
	 * @return
	 */
	public synchronized static <T> List<T> json2Array(Class<T> cls, String jsonStr, boolean isNeedLowerCase) {
		List<T> list = null;
		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			list = jsonArray2Array(cls, jsonArray, isNeedLowerCase);
		} catch (JSONException e) {
			e.printStackTrace();
			// Unlike json2Object, text that is not a JSON array yields an empty list, not null.
			list = new ArrayList<T>();
		}
		return list;
	}

	/**
	 * JSONArray转换为对应对象数组，默认将字段名转小写<br>
	 * 
	 * @param cls
	 * @param jsonArray
	 * @return
	 */
	public synchronized static <T> List<T> jsonArray2Array(Class<T> cls, JSONArray jsonArray) {
		return jsonArray2Array(cls, jsonArray, true);
	}

	/**
	 * JSONArray转换为对应对象数组<br>
	 * 
	 * @param cls
	 * @param jsonArray
	 * @param isNeedLowerCase
	 * @return
	 */
	public synchronized static <T> List<T> jsonArray2Array(Class<T> cls, JSONArray jsonArray, boolean isNeedLowerCase) {
		List<T> list = new ArrayList<T>();
		if (jsonArray != null) {
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					// An element that is not an object throws and ends the loop; the list keeps
					// the objects converted before it.
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					T object = jsonObject2Object(cls, jsonObj, isNeedLowerCase);
					// Elements whose class could not be instantiated are dropped rather than added
					// as null.
					if (object != null) {
						list.add(object);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

}
