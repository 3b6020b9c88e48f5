/*
 * Concrete factory created by SqliteFactory.getInstance. It caches each DAO in a SparseArray under
 * an int key, so repeated calls return the same object.
 */
package cn.caltevan.hilink.river_manager.sqlite;

import android.content.Context;
import android.util.SparseArray;

import cn.caltevan.hilink.river_manager.sqlite.rivercruise.IRiverCruiseLineDao;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.RiverCruiseLineDao;

/**
 * 数据库Dao层工厂实现类
 * 全局唯一
 */

public class SqliteDaoFractoryMain extends SqliteFactory {
    private Context mContext;
    private SparseArray<Object> mSparseArray;

    /**
     * Key for the river cruise DAO in mSparseArray; any new kind of DAO needs its own distinct
     * key.
     */
    private static final int RIVERCRUISELINE = 1;

    /* 构造器 */
    SqliteDaoFractoryMain(Context context) {
        this.mContext = context;
        this.mSparseArray = new SparseArray<Object>();
    }


    @Override
    public IRiverCruiseLineDao createRiverCruiseLineDao() {
        // The cast is valid because only a RiverCruiseLineDao is ever stored under this key. A
        // miss returns null, which builds the DAO once and caches it.
        IRiverCruiseLineDao dao = (IRiverCruiseLineDao) mSparseArray.get(RIVERCRUISELINE);
        if (dao == null) {
            dao = new RiverCruiseLineDao(mContext);
            mSparseArray.put(RIVERCRUISELINE, dao);
        }
        return dao;
    }

}
