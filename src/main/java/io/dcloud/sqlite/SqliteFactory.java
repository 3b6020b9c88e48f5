/*
 * Abstract factory for database access objects, with one lazily created process-wide instance.
 * getInstance builds a SqliteDaoFractoryMain from the first Context it receives and ignores the
 * Context on every later call.
 */
package io.dcloud.sqlite;

import android.content.Context;

import io.dcloud.sqlite.rivercruise.IRiverCruiseLineDao;

public abstract class SqliteFactory {

    /**
     * 创建河道巡查线路数据库操作类
     */
    public abstract IRiverCruiseLineDao createRiverCruiseLineDao();

    private static volatile SqliteFactory instance = null;

    //单例模式
    public static SqliteFactory getInstance(Context context) {
        if (null == instance) {
            synchronized (SqliteDaoFractoryMain.class) {
                if (null == instance) {
                    instance = new SqliteDaoFractoryMain(context);
                }
            }

        }
        return instance;
    }
}
