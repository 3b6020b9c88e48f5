/*
 * Concrete factory that builds river cruise line DAOs lazily and caches them in a SparseArray.
 * Repeated createRiverCruiseLineDao calls on one factory return the same DAO, which is bound to
 * the Context given to the constructor.
 */
package io.dcloud.sqlite;

import android.content.Context;
import android.util.SparseArray;

import io.dcloud.sqlite.rivercruise.IRiverCruiseLineDao;
import io.dcloud.sqlite.rivercruise.RiverCruiseLineDao;

public class SqliteDaoFractoryMain extends SqliteFactory {
    private Context mContext;
    private SparseArray<Object> mSparseArray;
    /**
     * Fixed key under which the river cruise line DAO is cached in mSparseArray.
     */
    private final static int RIVERCRUISELINE = 1;

    SqliteDaoFractoryMain(Context context) {
        this.mContext = context;
        if (mSparseArray == null){
            mSparseArray = new SparseArray<Object>();
        }
    }

    @Override
    public IRiverCruiseLineDao createRiverCruiseLineDao() {
        // The first call finds nothing under the key, so it builds a DAO and stores it; later
        // calls return that stored instance.
        IRiverCruiseLineDao riverCruiseLineDao = (IRiverCruiseLineDao)mSparseArray.get(RIVERCRUISELINE);
        if (riverCruiseLineDao == null){
            riverCruiseLineDao = new RiverCruiseLineDao(mContext);
            mSparseArray.put(RIVERCRUISELINE,riverCruiseLineDao);
        }
        return riverCruiseLineDao;
    }
}
