/*
 * Opens the river cruise SQLite database RIVERLINE.db at version 1 through the library
 * SDSQLiteOpenHelper, with one lazily created instance per process. On creation it creates the
 * package, point and multimedia tables from their bean classes. On upgrade it runs the same
 * creation step again.
 */
package cn.caltevan.hilink.river_manager.sqlite.rivercruise;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLineInfo;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLineMuiltInfo;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLinePointInfo;

import com.jalleto.android.lib.base.core.sqlite.SDSQLiteOpenHelper;
import com.jalleto.android.lib.base.core.sqlite.utils.TableUtils;
import com.jalleto.android.lib.base.global.AppPath;

import java.sql.SQLException;

/**
 * 河道巡检数据库操作类
 */

public class RiverCruiseLineOpenHelper extends SDSQLiteOpenHelper {

    /**
     * 该数据库名称
     */
    private static final String NAME_DICTIONARY = "RIVERLINE.db";
    /**
     * 初始版本为1，如果后面对数据库有改动，需要更改版本号以便应用更新数据库
     */
    private static final int VERSION = 1;

    /**
     * Single helper shared by every DAO, set on the first getInstance call.
     */
    private static RiverCruiseLineOpenHelper dbInstance = null;

    /**
     * @param context 上下文
     * @param path    路径
     */
    public RiverCruiseLineOpenHelper(Context context, String path) {
        super(context, path, NAME_DICTIONARY, null, VERSION);
    }

    public static RiverCruiseLineOpenHelper getInstance(Context context) {
        if (dbInstance == null) {
            synchronized (RiverCruiseLineOpenHelper.class) {
                if (dbInstance == null) {
                    // Only the first caller's context and the app SQLite path derived from it are
                    // used; later calls return the same helper whatever context they pass.
                    dbInstance = new RiverCruiseLineOpenHelper(
                            context, AppPath.getAppSqliteFile(context).getPath()
                    );
                }
            }
        }
        return dbInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A SQLException is printed and swallowed, so onCreate returns normally. Any table after
        // the one that failed is not attempted.
        try {
            TableUtils.createTableIfNotExists(db, RiverCuriseLineInfo.class);
            TableUtils.createTableIfNotExists(db, RiverCuriseLinePointInfo.class);
            TableUtils.createTableIfNotExists(db, RiverCuriseLineMuiltInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade reruns onCreate only; this method drops no tables and moves no data.
        onCreate(db);
    }
}
