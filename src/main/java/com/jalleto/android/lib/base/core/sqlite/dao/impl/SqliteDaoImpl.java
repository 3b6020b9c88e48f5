/*
 * Runs replace statements and raw queries against one SQLite database, and maps query rows onto
 * annotated objects by reflection. Each mapped class gets a TableConfig that is built once and
 * cached in mTableConfigs. executeQuery takes that config, then for each row cursorToObject
 * creates an instance through TableConfig.getNewInstance and fills its AField fields by their Java
 * type. Android's database exceptions are rethrown through SqlExceptionUtil.create, with a message
 * naming the table or the SQL.
 */
package com.jalleto.android.lib.base.core.sqlite.dao.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalleto.android.lib.base.core.sqlite.dao.ISqliteConn;
import com.jalleto.android.lib.base.core.sqlite.dao.ISqliteDao;
import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.field.DataType;
import com.jalleto.android.lib.base.core.sqlite.table.TableConfig;
import com.jalleto.android.lib.base.core.sqlite.utils.SqlExceptionUtil;
import com.jalleto.android.lib.base.core.tool.util.DateUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类name：SqliteDaoImpl<br>
 * 类description：数据库操作实现<br>
 * Every call opens the database through SqliteConnImpl and closes it again when done. Calls are
 * serialized on the connection, so one call's open and close never interleave with another's.
 */
public class SqliteDaoImpl implements ISqliteDao {
    /**
     * This is the fallback parse pattern for DATE_STRING fields whose AField form is empty. It
     * must match how those strings were written, or the field ends up null.
     */
    private static final String DEFAULT_DATE_FORM = "yyyy-MM-dd HH:mm:ss";

    private final ISqliteConn mSqliteConn;
    /**
     * Caches reflected table metadata per mapped class. It is guarded by this object's monitor in
     * getTableConfig, not by mSqliteConn.
     */
    private final Map<Class<?>, TableConfig> mTableConfigs = new HashMap<Class<?>, TableConfig>();

    /**
     * The helper is wrapped once, and every open and close goes through that one connection
     * object, which is also the lock used below.
     */
    public SqliteDaoImpl(SQLiteOpenHelper openHelper) {
        this.mSqliteConn = new SqliteConnImpl(openHelper);
    }

    @Override
    public long executeReplace(String table, String nullColumnHack, ContentValues values) throws SQLException {
        synchronized (mSqliteConn) {
            try {
                SQLiteDatabase db = mSqliteConn.openWriteSQLiteDatabase();
                try {
                    // replace reports a failed statement as -1 rather than throwing.
                    return db.replace(table, nullColumnHack, values);
                } finally {
                    // Runs whether or not replace throws, and before the catch below wraps a
                    // failure, so no path leaves the write database open.
                    mSqliteConn.closeWriteSQLiteDatabase();
                }
            } catch (android.database.SQLException e) {
                throw SqlExceptionUtil.create("replace into " + table + " failed", e);
            }
        }
    }

    @Override
    public <T> List<T> executeQuery(Class<T> clazz, String sql, String... selectionArgs) throws SQLException {
        // Resolved before the connection lock is taken. A class lacking ATable fails with
        // IllegalArgumentException before anything is opened, and reflecting on a new class does
        // not hold up database users.
        TableConfig tableConfig = getTableConfig(clazz);
        synchronized (mSqliteConn) {
            try {
                SQLiteDatabase db = mSqliteConn.openReadSQLiteDatabase();
                try {
                    // selectionArgs bind in order to the ? placeholders in sql; an empty varargs
                    // array means there are none.
                    Cursor cursor = db.rawQuery(sql, selectionArgs);
                    try {
                        List<T> list = new ArrayList<T>();
                        // The cursor starts before the first row, so this visits each row once. A
                        // result with no rows gives an empty list, never null.
                        while (cursor.moveToNext()) {
                            list.add(cursorToObject(clazz, tableConfig, cursor));
                        }
                        return list;
                    } finally {
                        // The cursor is closed in the inner finally, before the database closes in
                        // the outer one, because a cursor reads from its open database.
                        cursor.close();
                    }
                } finally {
                    mSqliteConn.closeReadSQLiteDatabase();
                }
            } catch (android.database.SQLException e) {
                throw SqlExceptionUtil.create("query failed: " + sql, e);
            }
        }
    }

    /**
     * Synchronized on this, so two threads asking for the same class at once build only one
     * TableConfig; later calls return the cached one.
     */
    private synchronized TableConfig getTableConfig(Class<?> clazz) {
        TableConfig tableConfig = mTableConfigs.get(clazz);
        if (tableConfig == null) {
            tableConfig = new TableConfig(clazz);
            mTableConfigs.put(clazz, tableConfig);
        }
        return tableConfig;
    }

    /**
     * Fills each AField field from the column of the same name. A missing column or a NULL value
     * leaves the field as the constructor set it.
     */
    private <T> T cursorToObject(Class<T> clazz, TableConfig tableConfig, Cursor cursor) throws SQLException {
        try {
            // An instance is created for each row even when no column matches, so such a row
            // yields an object holding only constructor defaults.
            T t = TableConfig.getNewInstance(clazz);
            for (Field field : tableConfig.getFields()) {
                AField aField = field.getAnnotation(AField.class);
                int index = cursor.getColumnIndex(aField.fieldName());
                if (index == -1 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    field.set(t, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(t, cursor.getLong(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(t, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(t, cursor.getFloat(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(t, cursor.getShort(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    // SQLite stores booleans as integers here. Any non-zero value, e.g. 2, reads
                    // as true, and 0 reads as false.
                    field.set(t, cursor.getInt(index) != 0);
                } else if (type == Date.class) {
                    if (aField.dataType() == DataType.DATE_STRING) {
                        // If DateUtil cannot parse the text, it returns null, so the field is set
                        // to null instead of failing.
                        String form = aField.form().length() == 0 ? DEFAULT_DATE_FORM : aField.form();
                        field.set(t, DateUtil.getDateByFormat(cursor.getString(index), form));
                    } else {
                        // Other Date fields hold epoch milliseconds, matching the INTEGER column
                        // TableUtils creates; e.g. 1000 gives one second after the epoch.
                        field.set(t, new Date(cursor.getLong(index)));
                    }
                } else if (type == byte[].class) {
                    field.set(t, cursor.getBlob(index));
                } else {
                    // Any type not matched above, such as String, is read as text.
                    field.set(t, cursor.getString(index));
                }
            }
            return t;
        } catch (InstantiationException e) {
            throw SqlExceptionUtil.create("can not create " + clazz.getName(), e);
        } catch (IllegalAccessException e) {
            throw SqlExceptionUtil.create("can not create " + clazz.getName(), e);
        } catch (InvocationTargetException e) {
            throw SqlExceptionUtil.create("can not create " + clazz.getName(), e);
        }
    }
}
