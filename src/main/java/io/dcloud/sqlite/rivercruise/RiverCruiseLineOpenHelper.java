/*
 * Opens RIVERLINE.db at the app's SQLite path from AppPath through one lazily created instance. It
 * creates the line, point and multimedia tables from their annotated bean classes. onUpgrade
 * simply reruns onCreate.
 */
package io.dcloud.sqlite.rivercruise;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalleto.android.lib.base.core.sqlite.SDSQLiteOpenHelper;
import com.jalleto.android.lib.base.core.sqlite.utils.TableUtils;
import com.jalleto.android.lib.base.global.AppPath;

import io.dcloud.sqlite.rivercruise.bean.RiverCuriseLineInfo;
import io.dcloud.sqlite.rivercruise.bean.RiverCuriseLineMuiltInfo;
import io.dcloud.sqlite.rivercruise.bean.RiverCuriseLinePointInfo;

import java.sql.SQLException;

public class RiverCruiseLineOpenHelper extends SDSQLiteOpenHelper {
    /**
     * 每次更改表的结构，都需要修改该版本号
     */
    private static final int VERSION = 1;

    /**
     * 数据库名
     */
    private static final String NAME_DICTIONARY = "RIVERLINE.db";
    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * built helper.
     */
    private static volatile RiverCruiseLineOpenHelper instance = null;

    public RiverCruiseLineOpenHelper(Context context, String path) {
        super(context, path, NAME_DICTIONARY, null, VERSION);
    }

    public static RiverCruiseLineOpenHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (RiverCruiseLineOpenHelper.class) {
                if (null == instance) {
                    // Only the first Context passed is used to build the helper; later calls
                    // return this instance whatever Context they pass.
                    instance = new RiverCruiseLineOpenHelper(context, AppPath.getAppSqliteFile(context).getPath());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A SQLException from any table creation is only printed. Tables listed after the failing
        // one are skipped, and the database still opens.
        try {
            //河道巡查线路、轨迹点、多媒体数据表
            TableUtils.createTableIfNotExists(db, RiverCuriseLineInfo.class);
            TableUtils.createTableIfNotExists(db, RiverCuriseLinePointInfo.class);
            TableUtils.createTableIfNotExists(db, RiverCuriseLineMuiltInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading runs the same creation step as onCreate; nothing is dropped or migrated here.
        onCreate(db);
    }
}
