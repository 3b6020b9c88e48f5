/*
 * Contract for storing and reading a cruise line record, its track points and its multimedia
 * entries. Each createOrUpdate method reports whether its write succeeded.
 */
package io.dcloud.sqlite.rivercruise;

import io.dcloud.sqlite.rivercruise.bean.RiverCuriseLineInfo;
import io.dcloud.sqlite.rivercruise.bean.RiverCuriseLineMuiltInfo;
import io.dcloud.sqlite.rivercruise.bean.RiverCuriseLinePointInfo;

import java.sql.SQLException;
import java.util.List;

public interface IRiverCruiseLineDao {
    boolean createOrUpdateTableInfo(RiverCuriseLineInfo riverCuriseLineInfo) throws SQLException;
    boolean createOrUpdatePointTableInfo(RiverCuriseLinePointInfo riverCuriseLinePointInfo) throws SQLException;
    boolean createOrUpdateMulitileTableInfo(RiverCuriseLineMuiltInfo riverCuriseLineMuiltInfo) throws SQLException;
    /**
     * In RiverCruiseLineDao this yields the first row the query returns, or null when the table
     * has no rows.
     */
    RiverCuriseLineInfo getRiverCuriseLineData() throws SQLException;
    List<RiverCuriseLinePointInfo> QueryRiverCuriseLinePointList() throws SQLException;
    List<RiverCuriseLineMuiltInfo> QueryRiverCuriseLineMuiltList() throws SQLException;

}
