package com.jalleto.android.lib.base.core.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * 类name：SDSQLiteOpenHelper<br>
 * 类description：指定目录下的数据库帮助类<br>
 * Works like SQLiteOpenHelper, but the database file is name inside the directory path instead of
 * the app's databases directory. The directory is created when missing, and a closed or deleted
 * database is opened (or created) anew on the next get call.
 */
public abstract class SDSQLiteOpenHelper extends SQLiteOpenHelper {
    private final String mPath;
    private final String mName;
    private final SQLiteDatabase.CursorFactory mFactory;
    private final int mNewVersion;
    private SQLiteDatabase mDatabase;

    /**
     * @param context 上下文
     * @param path    数据库所在目录
     * @param name    数据库文件名
     * @param factory 游标工厂，可为null
     * @param version 数据库版本(>=1)
     */
    public SDSQLiteOpenHelper(Context context, String path, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.mPath = path;
        this.mName = name;
        this.mFactory = factory;
        this.mNewVersion = version;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (mDatabase != null && mDatabase.isOpen()) {
            return mDatabase;
        }
        File dir = new File(mPath);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, mName), mFactory);
        try {
            onConfigure(db);
            int version = db.getVersion();
            if (version != mNewVersion) {
                // Creation or upgrade and the new version number are committed together.
                db.beginTransaction();
                try {
                    if (version == 0) {
                        onCreate(db);
                    } else if (version < mNewVersion) {
                        onUpgrade(db, version, mNewVersion);
                    } else {
                        onDowngrade(db, version, mNewVersion);
                    }
                    db.setVersion(mNewVersion);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            onOpen(db);
        } catch (RuntimeException e) {
            db.close();
            throw e;
        }
        mDatabase = db;
        return db;
    }
}
