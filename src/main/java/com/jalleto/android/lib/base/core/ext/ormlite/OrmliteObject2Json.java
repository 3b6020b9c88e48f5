/*
 * Serializes ORMLite-annotated objects to JSON by reflection. Each DatabaseField field of the
 * object's own class becomes one entry keyed by its column name, which is lowercased by default.
 * The list and string variants all end in object2JsonObject, so they share its rules. Dates are
 * written as epoch milliseconds, which Json2OrmliteObject reads back into Date fields.
 */
package com.jalleto.android.lib.base.core.ext.ormlite;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ORMLiteObject对象序列化为Json
 * 
 */
public class OrmliteObject2Json {

	/**
	 * 默认对DatabaseField的字段名执行小写转换
	 * 
	 * @param obj
	 * @return
	 */
	public static String object2Json(Object obj) {
		return object2Json(obj, true);
	}

	/**
	 * obj：带有DatabaseTable/DatabaseField注解的javabean，采用反射机制完成转换
	 * isNeedLowerCase：是否需要将带注解字段全部转成小写
	 * 
	 * @param obj
	 * @param isNeedLowerCase
	 * @return
	 */
	public static String object2Json(Object obj, boolean isNeedLowerCase) {
		// A null object gives a null string rather than the text null.
		return (obj == null ? null : object2JsonObject(obj, isNeedLowerCase).toString());
	}

	/**
	 * 默认对DatabaseField的字段名执行小写转换
	 * 
	 * @param objs
	 * @return
	 */
	public static String object2Json(List<?> objs) {
		return object2Json(objs, true);
	}

	/**
	 * objs：带有DatabaseTable/DatabaseField注解的javabean，采用反射机制完成转换
	 * isNeedLowerCase：是否需要将带注解字段全部转成小写
	 * 
	 * @param objs
	 * @param isNeedLowerCase
	 * @return
	 */
	public static String object2Json(List<?> objs, boolean isNeedLowerCase) {
		return object2JsonArray(objs, isNeedLowerCase).toString();
	}

	/**
	 * 默认对DatabaseField的字段名执行小写转换
	 * 
	 * @param objs
	 * @return
	 */
	public static JSONArray object2JsonArray(List<?> objs) {
		return object2JsonArray(objs, true);
	}

	/**
	 * objs：带有DatabaseTable/DatabaseField注解的javabean，采用反射机制完成转换
	 * isNeedLowerCase：是否需要将带注解字段全部转成小写
	 * 
	 * @param objs
	 * @param isNeedLowerCase
	 * @return
	 */
	public static JSONArray object2JsonArray(List<?> objs, boolean isNeedLowerCase) {
		JSONArray jsonvalues = new JSONArray();
		// A null list throws NullPointerException here; each element is converted on its own.
		for (Object obj : objs) {
			JSONObject jsonvalue = object2JsonObject(obj, isNeedLowerCase);
			jsonvalues.put(jsonvalue);
		}
		return jsonvalues;
	}

	/**
	 * 默认对DatabaseField的字段名执行小写转换
	 * 
	 * @param obj
	 * @return
	 */
	public static JSONObject object2JsonObject(Object obj) {
		return object2JsonObject(obj, true);
	}

	/**
	 * obj：带有DatabaseTable/DatabaseField注解的javabean，采用反射机制完成转换
	 * isNeedLowerCase：是否需要将带注解字段全部转成小写
	 * 
	 * @param obj
	 * @param isNeedLowerCase
	 */
	public static JSONObject object2JsonObject(Object obj, boolean isNeedLowerCase) {
		if (obj == null) {
			return null;
		}
		// Only the object's runtime class is checked, and a missing DatabaseTable raises
		// OrmliteObject2SqlException.
		if (!obj.getClass().isAnnotationPresent(DatabaseTable.class)) {
			throw new OrmliteObject2SqlException("Class has no DatabaseTable Annotation!");
		}

		DatabaseTable dbTable = (DatabaseTable) obj.getClass().getAnnotation(DatabaseTable.class);
		String tableStr = dbTable.tableName();
		
		//将类的 DatabaseField逐个映射成JSONObject
		JSONObject json = new JSONObject();
		// Only declared fields are read, so annotated fields inherited from a superclass are not
		// written.
		Field[] fields = obj.getClass().getDeclaredFields();
		for (Field field : fields) {
			if (field.isAnnotationPresent(DatabaseField.class)) {
				DatabaseField fieldAnnotation = (DatabaseField) field.getAnnotation(DatabaseField.class);
				String columnName = fieldAnnotation.columnName();
				if (columnName.length() == 0) {
					columnName = field.getName();
				}
				if (isNeedLowerCase) {
					columnName = columnName.toLowerCase();
				}
				field.setAccessible(true);
				Object value = null;
				try {
					if (field.getType() == Date.class) {
						Date date = (Date) field.get(obj);
						// E.g. a Date one second past the epoch is written as 1000, and the Long
						// branch of Json2OrmliteObject turns that back into the same Date.
						value = date == null ? null : date.getTime();
					} else {
						value = field.get(obj);
					}
				} catch (IllegalAccessException e) {
					// A read failure is printed and leaves value null.
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				try {
					// JSONObject.put with a null value removes the key, so null fields are left
					// out; a NaN or infinite number makes put throw, and that is rethrown
					// unchecked.
					json.put(columnName, value);
				} catch (JSONException e) {
					e.printStackTrace();
					throw new OrmliteObject2SqlException(e.getMessage());
				}
			}
		}
		return json;
	}
}
