/*
 * Builds and runs a CREATE TABLE IF NOT EXISTS statement from a class's ATable and AField
 * annotations, with one column per AField field and a type chosen from the Java field type. For an
 * ATable name T_GROUP and one int field named ID, marked id and autoincrement, the statement is
 * CREATE TABLE IF NOT EXISTS "T_GROUP" ( "ID" INTEGER PRIMARY KEY AUTOINCREMENT).
 */
package com.jalleto.android.lib.base.core.sqlite.utils;

import android.database.sqlite.SQLiteDatabase;

import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.field.DataType;
import com.jalleto.android.lib.base.core.sqlite.table.TableConfig;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Date;

/**
 * 类name：TableUtils<br>
 * 类description：建表工具类<br>
 */
public class TableUtils {

    /**
     * 表不存在时按ATable/AField注解建表，已存在的表不变
     */
    public static void createTableIfNotExists(SQLiteDatabase db, Class<?> clazz) throws SQLException {
        // This is a fresh TableConfig, not SqliteDaoImpl's cached one. A class without ATable
        // throws IllegalArgumentException here, and it is not wrapped.
        TableConfig tableConfig = new TableConfig(clazz);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS");
        // appendEntityName pads names with spaces, so no extra separators are needed between names
        // and keywords.
        DataSQLConstructor.appendEntityName(sql, tableConfig.getTableName());
        sql.append("(");
        boolean first = true;
        for (Field field : tableConfig.getFields()) {
            AField aField = field.getAnnotation(AField.class);
            // A comma goes before every column except the first.
            if (!first) {
                sql.append(",");
            }
            first = false;
            DataSQLConstructor.appendEntityName(sql, aField.fieldName());
            sql.append(getColumnType(field.getType(), aField.dataType()));
            if (aField.id()) {
                sql.append(" PRIMARY KEY");
                // AUTOINCREMENT is emitted only together with PRIMARY KEY, so autoincrement on a
                // non-id field is ignored.
                if (aField.autoincrement()) {
                    sql.append(" AUTOINCREMENT");
                }
            }
            if (!aField.canBeNull()) {
                sql.append(" NOT NULL");
            }
        }
        sql.append(")");
        try {
            db.execSQL(sql.toString());
        } catch (android.database.SQLException e) {
            throw SqlExceptionUtil.create("create table " + tableConfig.getTableName() + " failed", e);
        }
    }

    /**
     * A Date is TEXT when its AField says DATE_STRING, otherwise INTEGER milliseconds.
     */
    private static String getColumnType(Class<?> type, DataType dataType) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            // Booleans map to INTEGER, which SqliteDaoImpl reads back with non-zero as true.
            return "INTEGER";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        } else if (type == Date.class) {
            return dataType == DataType.DATE_STRING ? "TEXT" : "INTEGER";
        } else if (type == byte[].class) {
            return "BLOB";
        } else {
            return "TEXT";
        }
    }
}
