/*
 * Builds insert and update SQL text from an object whose class carries ATable, reading each
 * declared AField field by reflection. Every value is inlined as a literal rather than bound. A
 * non-Date value becomes its toString in single quotes with embedded quotes doubled, a Date
 * becomes a to_date call, and null becomes the bare word null. Insert lists columns in
 * declared-field order. Update puts id fields in the where clause and all other fields in the set
 * list. A null object yields null, and a class without ATable raises OrmliteObject2SqlException.
 */
package com.jalleto.android.lib.base.core.sqlite.ext;

import com.jalleto.android.lib.base.core.ext.ormlite.OrmliteObject2SqlException;
import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.table.ATable;
import com.jalleto.android.lib.base.core.tool.util.DateUtil;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * 类name：AsenObject2Sql<br>
 * 类description：将对象转换成Sql语句<br>
 */
public class AsenObject2Sql {
    public static String getInsertString(Object t) {
        if (t == null)
            return null;
        // 判断是否包含TABLE信息
        if (t.getClass().isAnnotationPresent(ATable.class) == false) {
            throw new OrmliteObject2SqlException("Class has no ATable Annotation!");
        }
        // 获取表格注解
        ATable table = t.getClass().getAnnotation(ATable.class);
        // 获取表格名称
        String tableName = table.tableName();
        // insert语句所需的一些变量
        StringBuilder insertString = new StringBuilder();
        insertString.append("insert into ").append(tableName).append(" ");
        StringBuffer columnBuffer = null;
        StringBuffer valueBuffer = null;
        // 遍历该类所有的属性
        Field[] fields = t.getClass().getDeclaredFields();
        for (Field f : fields) {
            // 判断是否是字段
            if (f.isAnnotationPresent(AField.class) == false)
                continue;
            // 如果是字段，获取字段注解信息
            AField field = f.getAnnotation(AField.class);
            // 获取注解中对应的字段名称
            String columnName = field.fieldName();
            // The first AField opens the list with "(" and each later one adds a comma first, so
            // no trailing separator appears.
            if (columnBuffer == null) {
                columnBuffer = new StringBuffer("(");
            } else {
                columnBuffer.append(",");
            }
            // 拼接所有的字段名
            columnBuffer.append(columnName);
            // 拼接所有的属性值
            f.setAccessible(true);// 设置可访问权限
            // 获取对象的属性值
            String object = null;
            try {
                if (f.getType() == java.util.Date.class) {
                    // 处理日期类型
                    java.util.Date date = (Date) f.get(t);
                    // The Date is formatted by DateUtil with the pattern yyyy-MM-dd HH:mm:ss and
                    // wrapped as to_date('<text>','yyyy-mm-dd hh24:mi:ss').
                    object = date != null ? "to_date('" + DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss") + "','yyyy-mm-dd hh24:mi:ss')" : null;
                } else {
                    Object opVal = f.get(t);
                    // Every non-Date value is quoted, numbers too: 5 becomes '5' and it's becomes
                    // 'it''s'.
                    object = opVal != null ? "'" + opVal.toString().replace("'", "''") + "'" : null;
                }
            } catch (IllegalAccessException e) {
                // A failed read is only logged and leaves object null.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (valueBuffer == null) {
                valueBuffer = new StringBuffer("(");
            } else {
                valueBuffer.append(",");
            }
            // 拼接开始，如果是第一个在value值前面添加"(",最后再添加")"
            valueBuffer.append(object);
        }
        // Example: fields id=1 and name=null on table t give insert into t (id,name) VALUES
        // ('1',null). With no AField fields, the result is just "insert into t ".
        if (columnBuffer != null) {
            // 拼接所有字段
            columnBuffer.append(")");
            // 拼接成insert语句字符串
            insertString.append(columnBuffer);
        }
        if (valueBuffer != null) {
            // 拼接所有属性值
            valueBuffer.append(")");
            // 拼接values值
            insertString.append(" VALUES ");
            // 拼接成insert语句字符串
            insertString.append(valueBuffer);
        }
        return insertString.toString();
    }

    public static String getUpdateString(Object t) {
        if (t == null)
            return null;
        // 判断是否包含TABLE信息
        if (t.getClass().isAnnotationPresent(ATable.class) == false) {
            throw new OrmliteObject2SqlException("Class has no ATable Annotation!");
        }
        // 获取表格注解
        ATable table = t.getClass().getAnnotation(ATable.class);
        // 获取表格名称
        String tableName = table.tableName();
        // 声明StringBuffer变量
        StringBuffer updateString = new StringBuffer();
        updateString.append("update ").append(tableName).append(" set ");
        // 需要更新的属性值
        StringBuffer updateBuffer = null;
        // 匹配条件
        StringBuffer whereBuffer = null;
        // getDeclaredFields skips inherited fields here as well, just as in getInsertString.
        Field[] fields = t.getClass().getDeclaredFields();
        for (Field f : fields) {
            if (f.isAnnotationPresent(AField.class) == false)
                continue;
            AField field = f.getAnnotation(AField.class);
            String columnName = field.fieldName();
            f.setAccessible(true);// 设置可访问权限
            Object object = null;
            String value = null;
            try {
                if (f.getType() == java.util.Date.class) {
                    java.util.Date date = (Date) f.get(t);
                    value = date != null ? "to_date('" + DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss") + "','yyyy-mm-dd hh24:mi:ss')" : null;
                } else {
                    object = f.get(t);
                    value = object != null ? "'" + object.toString().replace("'", "''") + "'" : null;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // 注解处理
            if (field.id()) {
                // 处理主键
                if (whereBuffer == null) {
                    whereBuffer = new StringBuffer(columnName + " = " + value);
                } else {
                    whereBuffer.append(" and ");
                    whereBuffer.append(columnName).append(" = ").append(value);
                }
            } else {
                // 处理非主键
                if (updateBuffer == null) {
                    // A null value concatenates as null, giving name = null in the set list or id
                    // = null in the where clause.
                    updateBuffer = new StringBuffer(columnName + " = " + value);
                } else {
                    updateBuffer.append(",");
                    updateBuffer.append(columnName).append(" = ").append(value);
                }
            }
        }
        // With no non-id fields the text reads "update t set  where ..."; with no id field the
        // where clause is left out entirely.
        if (updateBuffer != null) {
            // 拼接所有需要更新的值
            updateString.append(updateBuffer);
        }
        if (whereBuffer != null) {
            // 拼接where语句
            updateString.append(" where ");
            // 拼接多个字段
            updateString.append(whereBuffer);
        }
        return updateString.toString();
    }
}
