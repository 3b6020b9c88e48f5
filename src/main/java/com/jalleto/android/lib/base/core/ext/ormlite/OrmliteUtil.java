/*
 * Turns the string rows of an ORMLite GenericRawResults query into objects of a given class. Each
 * row gets a new instance from the no-argument constructor, then each DatabaseField-annotated
 * declared field looks up its column by annotation columnName or field name and converts the text
 * with the private string2 helpers. A missing column gives null, which numeric fields turn into 0,
 * and text that fails to parse as a number also yields 0.
 */
package com.jalleto.android.lib.base.core.ext.ormlite;

import com.jalleto.android.lib.base.core.tool.util.DateUtil;
import com.jalleto.android.lib.base.core.tool.util.StringUtil;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.DatabaseField;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class OrmliteUtil {

	/**
	 * getValueByIndex treats -1 as a missing column.
	 */
	private static int getIndexByName(String[] arr_colNames, String string) {
        return StringUtil.indexOfStrings(arr_colNames, string);
    }

    /**
     * A missing column, a null row or an index past the row's end all give null instead of
     * throwing, so short rows leave fields at their defaults.
     */
    private static String getValueByIndex(String[] arr, int index) {
        if (index == -1) {
            return null;
        } else if (arr == null) {
            return null;
        } else if (arr.length <= index) {
            return null;
        }
        return arr[index];
    }

    /**
     * Integer.valueOf rejects decimals, so "12" gives 12 but "1.5" gives 0.
     */
    private static int string2Int(String value) {
        int intValue = 0;
        try {
            intValue = Integer.valueOf(value);
        } catch (NumberFormatException e) {
            // 非数字时返回0
        }
        return intValue;
    }

    /**
     * Text such as "abc" gives 0.0.
     */
    private static double string2Double(String value) {
        double doubleValue = 0;
        try {
            doubleValue = Double.valueOf(value);
        } catch (NumberFormatException e) {
            // 非数字时返回0
        }
        return doubleValue;
    }

    private static long string2Long(String value) {
        long longValue = 0;
        try {
            longValue = Long.valueOf(value);
        } catch (NumberFormatException e) {
            // 非数字时返回0
        }
        return longValue;
    }

    private static float string2Float(String value) {
        float floatvalue = 0;
        try {
            floatvalue = Float.valueOf(value);
        } catch (NumberFormatException e) {
            // 非数字时返回0
        }
        return floatvalue;
    }

    /**
     * Expects the same yyyy-MM-dd HH:mm:ss layout that OrmliteObject2Sql writes.
     */
    private static Date string2Data(String str) {
        return DateUtil.getDateByFormat(str, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将查询结果转换为对象列表
     * 
     * @param <T>
     *            对象类型
     * @param res
     *            查询结果
     * @param cls
     *            对象class
     * @return 对象列表
     * @throws SQLException
     *             查询结果为空时
     */
    public static <T> List<T> rawResults2List(GenericRawResults<String[]> res, Class<T> cls) throws SQLException {
        // A result set with no rows gives an empty list.
        List<T> list = new ArrayList<T>();
        if (res != null) {
            String[] arr_colNames = res.getColumnNames();
            List<String[]> datas = res.getResults();
            Iterator<String[]> itor = datas.iterator();
            String[] arr;

            while (itor.hasNext()) {
                arr = (String[]) itor.next();
                T o;
                try {
                    // The class needs an accessible no-argument constructor; otherwise the
                    // exception is caught below and the row is skipped.
                    o = cls.newInstance();
                    Field fields[] = cls.getDeclaredFields();
                    for (Field field : fields) {
                        if (field.isAnnotationPresent(DatabaseField.class)) {
                            if (field.isAccessible() == false) { // 不可访问
                                field.setAccessible(true);
                            }
                            DatabaseField dbField = field.getAnnotation(DatabaseField.class);
                            String columeName = dbField.columnName();
                            if (columeName == null || columeName.length() == 0) {
                                columeName = field.getName();
                            }
                            // Example: columns {"id","name"} and row {"7","x"} give index 1 for
                            // name, so colValue is "x".
                            String colValue = getValueByIndex(arr, getIndexByName(arr_colNames, columeName));

                            // The literal 0 in each ternary is widened to the other branch's type,
                            // so a Double or Long field receives a boxed value of its own type and
                            // field.set accepts it.
                            if (field.getType() == Integer.class || field.getType() == int.class) {
                                field.set(o, colValue == null ? 0 : string2Int(colValue));
                            } else if (field.getType() == Double.class || field.getType() == double.class) {
                                field.set(o, colValue == null ? 0 : string2Double(colValue));
                            } else if (field.getType() == Long.class || field.getType() == long.class) {
                                field.set(o, colValue == null ? 0 : string2Long(colValue));
                            } else if (field.getType() == Float.class || field.getType() == float.class) {
                                field.set(o, colValue == null ? 0 : string2Float(colValue));
                            } else if (field.getType() == Date.class) {
                                // colValue is passed even when null, so the result then depends on
                                // DateUtil.
                                Date date = string2Data(colValue);
                                field.set(o, date);
                            } else if (field.getType() == String.class) {
                                field.set(o, colValue);
                            } else {
                                field.set(o, colValue);
                            }
                        }
                    }
                    list.add(o);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A null result set throws an SQLException with no message.
            throw new SQLException();
        }
        return list;
    }
}
