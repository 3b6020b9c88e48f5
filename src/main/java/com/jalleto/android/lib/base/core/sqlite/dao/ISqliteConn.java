package com.jalleto.android.lib.base.core.sqlite.dao;

import android.database.sqlite.SQLiteDatabase;

import java.sql.SQLException;

/**
 * 类name：ISqliteConn<br>
 * 类description：数据库连接基接口<br>
 */
public interface ISqliteConn {
    /**
     * 打开可读写数据库
     */
    public SQLiteDatabase openReadSQLiteDatabase() throws SQLException;

    /**
     * 关闭可读写数据库
     */
    public void closeReadSQLiteDatabase() throws SQLException;

    /**
     * 打开可读写数据库
     */
    public SQLiteDatabase openWriteSQLiteDatabase() throws SQLException;

    /**
     * 关闭可读写数据库
     */
    public void closeWriteSQLiteDatabase() throws SQLException;

    /**
     * 判断是否处于事物中
     */
    public boolean isInTransaction();

    /**
     * 打开或关闭事物开关
     */
    public void setTransaction(boolean isTransaction);

    /**
     * 结束事物
     */
    public void endTransaction();
}
