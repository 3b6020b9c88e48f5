/*
 * Builds SQL insert and update statement text from an object whose class carries the DatabaseTable
 * annotation, reading its DatabaseField-annotated fields by reflection. Each field maps to a
 * column named by the annotation's columnName or, when that is empty, by the field name. Values
 * become quoted string literals with single quotes doubled, Date fields become a to_date(...)
 * call, and a null value appears as the bare text null. Only fields declared in the class itself
 * are read, not inherited ones. The two methods share no state, and both throw
 * OrmliteObject2SqlException when the table annotation is absent.
 */
package com.jalleto.android.lib.base.core.ext.ormlite;

import com.jalleto.android.lib.base.core.tool.util.DateUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.reflect.Field;
import java.util.Date;

public class OrmliteObject2Sql {

    /**
     * 生成vo对象的insert语句
     * @param obj vo对象
     * @return insert语句，obj为空时返回null
     */
    public static String getInsertString(Object obj) {
        // A null object gives null rather than an exception.
        if (obj == null) {
            return null;
        }
        // The annotation's tableName is used as is, with no fallback to the class name, unlike
        // column names.
        if(!obj.getClass().isAnnotationPresent(DatabaseTable.class)) {
            throw new OrmliteObject2SqlException("Class has no DatabaseTable Annotation!");
        }
        DatabaseTable databaseTable = obj.getClass().getAnnotation(DatabaseTable.class);
        String tableName = databaseTable.tableName();

        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(tableName).append(" ");
        // Both buffers stay null until the first annotated field, which lets the loop tell the
        // opening parenthesis from a comma and lets the tail skip lists that never started.
        StringBuffer sbC = null, sbV = null;
        Field[] fields = obj.getClass().getDeclaredFields();
        Object value = null;
        for (Field f : fields) {
            if (f.isAnnotationPresent(DatabaseField.class)) {
                DatabaseField databaseField = f.getAnnotation(DatabaseField.class);
                String columnName = databaseField.columnName();
                // An empty columnName falls back to the Java field name.
                if (columnName == null || columnName.length() == 0) {
                    columnName = f.getName();
                }
                if(sbC == null) {
                    sbC = new StringBuffer("(");
                }
                else {
                    sbC.append(",");
                }
                sbC.append(columnName);
                //必须有此句，否则会报错
                f.setAccessible(true);
                // valueStr stays null when the field is null or the read fails, and is then
                // appended as the text null so the value list stays aligned with the column list.
                String valueStr = null;
                try {
                    if (f.getType() == Date.class) {
                        Date date = (Date) f.get(obj);
                        if (date != null) {
                            // The Java pattern and the to_date pattern describe the same layout,
                            // so changing one without the other breaks parsing on the database
                            // side.
                            valueStr = "to_date('" + DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss") + "','yyyy-mm-dd hh24:mi:ss')";
                        }
                    }
                    else {
                        value = f.get(obj);
                        if (value != null) {
                            // Every non-date value is quoted, numbers included, and quotes are
                            // doubled, so 5 becomes '5' and it's becomes 'it''s'.
                            valueStr = "'" + value.toString().replace("'", "''") + "'";
                        }
                    }
                } catch (IllegalAccessException e) {
                    // A failed read is printed and the column still gets a value slot holding
                    // null.
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // Values are appended in the same order as columns, so position n in each list
                // refers to the same field.
                if(sbV == null) {
                    sbV = new StringBuffer("(");
                }
                else {
                    sbV.append(",");
                }
                sbV.append(valueStr);
            }
        }
        // With no annotated fields the result is only "insert into <table> " with no column or
        // value lists.
        if(sbC != null) {
            sbC.append(")");
            sb.append(sbC);
        }
        if(sbV != null) {
            sbV.append(")");
            sb.append(" VALUES ");
            sb.append(sbV);
        }
        // Example: fields id = 1 and name = "a" in table t give "insert into t (id,name) VALUES
        // ('1','a')".
        return sb.toString();
    }

    /**
     * 生成vo对象的update语句，主键字段作为where条件
     * @param obj vo对象
     * @return update语句，obj为空时返回null
     */
    public static String getUpdateString(Object obj) {
        // A null object gives null rather than an exception.
        if (obj == null) {
            return null;
        }
        if(!obj.getClass().isAnnotationPresent(DatabaseTable.class)) {
            throw new OrmliteObject2SqlException("Class has no DatabaseTable Annotation!");
        }
        DatabaseTable databaseTable = obj.getClass().getAnnotation(DatabaseTable.class);
        String tableName = databaseTable.tableName();

        StringBuffer sb = new StringBuffer();
        sb.append("update ").append(tableName).append(" set ");
        // sbJ collects the set assignments and sbW the where conditions, each staying null until
        // its first entry.
        StringBuffer sbJ = null, sbW = null;
        Field[] fields = obj.getClass().getDeclaredFields();
        Object value = null;
        for (Field f : fields) {
            if (f.isAnnotationPresent(DatabaseField.class)) {
                DatabaseField databaseField = f.getAnnotation(DatabaseField.class);
                String columnName = databaseField.columnName();
                if (columnName == null || columnName.length() == 0) {
                    columnName = f.getName();
                }
                //必须有此句，否则会报错
                f.setAccessible(true);
                // Values are rendered exactly as in getInsertString, including null as bare text.
                String valueStr = null;
                try {
                    if (f.getType() == Date.class) {
                        Date date = (Date) f.get(obj);
                        if (date != null) {
                            valueStr = "to_date('" + DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss") + "','yyyy-mm-dd hh24:mi:ss')";
                        }
                    }
                    else {
                        value = f.get(obj);
                        if (value != null) {
                            valueStr = "'" + value.toString().replace("'", "''") + "'";
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // Fields marked id() or generatedId() go into the where clause. All other annotated
                // fields go into the set list.
                if (databaseField.id() || databaseField.generatedId()) {
                    if(sbW == null) {
                        sbW = new StringBuffer(columnName + " = " + valueStr);
                    }
                    else {
                        sbW.append(", ");
                        sbW.append(columnName).append(" = ").append(valueStr);
                    }
                }
                else {
                    if(sbJ == null) {
                        sbJ = new StringBuffer(columnName + " = " + valueStr);
                    }
                    else {
                        sbJ.append(",");
                        sbJ.append(columnName).append(" = ").append(valueStr);
                    }
                }
            }
        }
        // With no non-key fields the set list is empty; with no key field no where clause is added
        // and the statement applies to every row.
        if(sbJ != null) {
            sb.append(sbJ);
        }
        if(sbW != null) {
            sb.append(" where ");
            sb.append(sbW);
        }
        // Example: key id = 1 and name = "a" in table t give "update t set name = 'a' where id =
        // '1'".
        return sb.toString();
    }
}
