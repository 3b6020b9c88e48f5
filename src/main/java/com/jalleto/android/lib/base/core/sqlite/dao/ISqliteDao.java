package com.jalleto.android.lib.base.core.sqlite.dao;

import android.content.ContentValues;

import java.sql.SQLException;
import java.util.List;

/**
 * 类name：ISqliteDao<br>
 * 类description：数据库操作基接口<br>
 */
public interface ISqliteDao {

    /**
     * 插入或替换一行(INSERT OR REPLACE)
     *
     * @param table          表名
     * @param nullColumnHack values为空时写入NULL的列名，可为null
     * @param values         列名与值
     * @return 新行的rowid，失败时返回-1
     */
    long executeReplace(String table, String nullColumnHack, ContentValues values) throws SQLException;

    /**
     * 执行查询，按AField注解把每一行转换为clazz的对象
     *
     * @param clazz         带ATable注解的类
     * @param sql           查询语句，值用?占位
     * @param selectionArgs ?占位对应的值
     * @return 对象列表，没有数据时为空列表
     */
    <T> List<T> executeQuery(Class<T> clazz, String sql, String... selectionArgs) throws SQLException;
}
