/*
 * Contract for storing and reading a river cruise data package and its point and multimedia rows
 * in local SQLite. Each write reports whether it succeeded, and every method may throw
 * SQLException.
 */
package cn.caltevan.hilink.river_manager.sqlite.rivercruise;

import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLineInfo;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLineMuiltInfo;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLinePointInfo;

import java.sql.SQLException;
import java.util.List;

/**
 * RiverCruiseLineDao implements this contract; it writes rows through executeReplace and reads
 * whole tables.
 */
public interface IRiverCruiseLineDao {
    /**
     * 插入 河道巡检数据包内容表
     */
    boolean createOrUpdateTableInfo(RiverCuriseLineInfo tab) throws SQLException;
    /**
     * 插入 河道巡检数据包点信息列表
     */
    boolean createOrUpdatePointTableInfo(RiverCuriseLinePointInfo tab) throws SQLException;
    /**
     * 插入 河道巡检数据包多媒体信息列表
     */
    boolean createOrUpdateMulitileTableInfo(RiverCuriseLineMuiltInfo tab) throws SQLException;

    /**
     * 获取本地数据中的数据包
     */
    RiverCuriseLineInfo getRiverCuriseLineData() throws SQLException;
    /**
     * 获取本地数据中的数据包点列表数据
     */
    List<RiverCuriseLinePointInfo> QueryRiverCuriseLinePointList(String Sys_UserId) throws SQLException;

    /**
     * 获取本地数据中的数据包多媒体列表数据
     */
    List<RiverCuriseLineMuiltInfo> QueryRiverCuriseLineMuiltList(String Sys_UserId) throws SQLException;

}
