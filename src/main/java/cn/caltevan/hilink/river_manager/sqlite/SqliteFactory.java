/*
 * Abstract DAO factory with a single instance for the whole process; callers reach it only through
 * getInstance.
 */
package cn.caltevan.hilink.river_manager.sqlite;

import android.content.Context;

import cn.caltevan.hilink.river_manager.sqlite.rivercruise.IRiverCruiseLineDao;

/**
 * sqlite数据库 Dao层工厂抽象类
 */

public abstract class SqliteFactory {
    /**
     * Double-checked lazy creation: the volatile field and the second null check inside the lock
     * mean only the first caller's context builds the factory. Contexts passed in later calls are
     * ignored.
     */
    public static SqliteFactory getInstance(Context context) {
        if (factoryInstance == null) {
            synchronized (SqliteDaoFractoryMain.class) {
                if (factoryInstance == null) {
                    factoryInstance = new SqliteDaoFractoryMain(context);
                }
            }
        }
        return factoryInstance;
    }

    private volatile static SqliteFactory factoryInstance = null;


    /**
     * 获取河道巡检数据Dao
     */
    public abstract IRiverCruiseLineDao createRiverCruiseLineDao();
}
