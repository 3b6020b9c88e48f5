/*
 * Hands out one writable SQLiteDatabase per thread from a single SQLiteOpenHelper, and closes it
 * once every thread that opened it has released it. The read calls delegate to the write calls, so
 * both share the same per-thread slot and the same counter. Close does nothing while the caller's
 * database is in a transaction. The transaction helpers act only on the calling thread's cached
 * database, so that thread must open first.
 */
package com.jalleto.android.lib.base.core.sqlite.dao.impl;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalleto.android.lib.base.core.sqlite.dao.ISqliteConn;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 类name：SqliteConnImpl<br>
 * 类description：数据库连接实现<br>
 */
class SqliteConnImpl implements ISqliteConn {
    private SQLiteOpenHelper mOpenHelper;
    private ThreadLocal<SQLiteDatabase> mReadSQLiteDatabase = new ThreadLocal<SQLiteDatabase>();
    private ThreadLocal<SQLiteDatabase> mWriteSQLiteDatabase = new ThreadLocal<SQLiteDatabase>();
    /**
     * Counts the open calls that found an empty slot, across all threads; the database is closed
     * only when this drops to zero.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();

    public SqliteConnImpl(SQLiteOpenHelper openHelper) {
        this.mOpenHelper = openHelper;
    }

    /**
     * 打开可读写数据库
     */
    @Override
    public SQLiteDatabase openReadSQLiteDatabase() throws SQLException {
        return openWriteSQLiteDatabase();
    }

    /**
     * 关闭可读写数据库
     */
    @Override
    public void closeReadSQLiteDatabase() throws SQLException {
        closeWriteSQLiteDatabase();
    }

    /**
     * 打开可读写数据库
     */
    @Override
    synchronized public SQLiteDatabase openWriteSQLiteDatabase() throws SQLException {
        SQLiteDatabase db = this.mWriteSQLiteDatabase.get();
        // A repeat open on a thread that already holds the database returns it without counting
        // again.
        if (db == null) {
            mOpenCounter.incrementAndGet();
            db = this.mOpenHelper.getWritableDatabase();
            this.mWriteSQLiteDatabase.set(db);
        }
        return db;
    }

    /**
     * 关闭可读写数据库
     */
    @Override
    synchronized public void closeWriteSQLiteDatabase() throws SQLException {
        SQLiteDatabase db = this.mWriteSQLiteDatabase.get();
        if (db != null && !isInTransaction()) {
            // Example: threads A and B open, so the count is 2. A closes, the count is 1, nothing
            // is closed and A's slot keeps its reference. B closes, the count is 0, the database
            // is closed and only B's slot is cleared.
            if (mOpenCounter.decrementAndGet() == 0) {
                db.close();
                this.mWriteSQLiteDatabase.set(null);
            }
        }
    }

    /**
     * 判断是否处于事物中
     */
    @Override
    public boolean isInTransaction() {
        SQLiteDatabase db = this.mWriteSQLiteDatabase.get();
        if (db != null && db.isOpen()) {
            return db.inTransaction();
        } else {
            return false;
        }
    }

    /**
     * 打开或关闭事物开关
     */
    @Override
    public void setTransaction(boolean isTransaction) {
        SQLiteDatabase db = this.mWriteSQLiteDatabase.get();
        if (db != null && db.isOpen()) {
            if (isTransaction) {
                if (!db.inTransaction()) {
                    db.beginTransaction();
                }
            } else {
                if (db.inTransaction()) {
                    // Marking success before ending commits the work; endTransaction below ends
                    // without that mark, which rolls back.
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        }
    }

    /**
     * 结束事物
     */
    @Override
    public void endTransaction() {
        SQLiteDatabase db = this.mWriteSQLiteDatabase.get();
        if (db != null && db.isOpen()) {
            if (db.inTransaction()) {
                db.endTransaction();
            }
        }
    }
}
