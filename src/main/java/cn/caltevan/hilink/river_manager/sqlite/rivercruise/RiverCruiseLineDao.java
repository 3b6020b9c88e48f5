/*
 * Implements the river cruise DAO on a library SqliteDaoImpl bound to the shared
 * RiverCruiseLineOpenHelper. Each write copies one bean into ContentValues keyed by upper-case
 * column names and passes them to executeReplace for the table named by that bean class's
 * TableConfig. Each read selects every row of such a table and maps the rows back to the bean
 * class. TableConfig objects are built lazily for each bean class and cached in mapConfig, which
 * belongs to this instance.
 */
package cn.caltevan.hilink.river_manager.sqlite.rivercruise;

import android.content.ContentValues;
import android.content.Context;

import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLineInfo;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLineMuiltInfo;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLinePointInfo;

import com.jalleto.android.lib.base.core.sqlite.dao.ISqliteDao;
import com.jalleto.android.lib.base.core.sqlite.dao.impl.SqliteDaoImpl;
import com.jalleto.android.lib.base.core.sqlite.table.TableConfig;
import com.jalleto.android.lib.base.core.sqlite.utils.DataSQLConstructor;
import com.jalleto.android.lib.base.core.tool.util.DateUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiverCruiseLineDao implements IRiverCruiseLineDao {

    private RiverCruiseLineOpenHelper riverCruiseLineOpenHelper;
    private ISqliteDao iSqliteDao;
    /**
     * Holds one TableConfig per bean class, filled on first use by getTableConfig.
     */
    private Map<Class<?>, TableConfig> mapConfig;


    public RiverCruiseLineDao(Context context) {
        // Uses the process-wide helper, so every DAO instance works against the same database
        // file.
        this.riverCruiseLineOpenHelper = RiverCruiseLineOpenHelper.getInstance(context);
        this.iSqliteDao = new SqliteDaoImpl(riverCruiseLineOpenHelper);
        this.mapConfig = new HashMap<>();
    }

    //获取数据库表配置类，如果为空，则进行创建
    private TableConfig getTableConfig(Class<?> clazz) {
        // On a cache miss the config is built from the class and stored. For example, the first
        // createOrUpdateTableInfo call builds the RiverCuriseLineInfo config, and a later
        // getRiverCuriseLineData call reuses it.
        TableConfig tableConfig = mapConfig.get(clazz);
        if (tableConfig == null) {
            tableConfig = new TableConfig(clazz);
            mapConfig.put(clazz, tableConfig);
        }
        return tableConfig;
    }

    @Override
    public boolean createOrUpdateTableInfo(RiverCuriseLineInfo tab) throws SQLException {
        TableConfig tableConfig = getTableConfig(RiverCuriseLineInfo.class);
        ContentValues values = new ContentValues();
        values.put("SYS_USERID", tab.getSys_UserId());
        // The start time is stored as text in the pattern yyyy-MM-dd HH:mm:ss with a 24-hour hour,
        // so 2:05:09 PM is written as 14:05:09 in the time part.
        values.put("INSPECTSTARTTIME", DateUtil.getStringByFormat(tab.getInspectStartTime(),"yyyy-MM-dd HH:mm:ss"));
        values.put("INSPECTRECORDID", tab.getInspectRecordId());
        values.put("INSPECTRIVERNAME", tab.getInspectRiverName());
        values.put("INSPECTRECORDPOINT", tab.getInspectRecordPoint());
        values.put("MULTIMEDIA", tab.getMultimedia());
        values.put("ITEMVALUETIME", tab.getItemvaluetime());
        // The result counts as success whenever executeReplace returns anything other than -1.
        return iSqliteDao.executeReplace(tableConfig.getTableName(), null, values) != -1;
    }

    @Override
    public boolean createOrUpdatePointTableInfo(RiverCuriseLinePointInfo tab) throws SQLException {
        TableConfig tableConfig = getTableConfig(RiverCuriseLinePointInfo.class);
        ContentValues values = new ContentValues();
        // INSPECTRECORDPOINT is also written to the package table, so package rows and point rows
        // both carry that column.
        values.put("INSPECTRECORDPOINT", tab.getInspectRecordPoint());
        values.put("POINTX", tab.getPointx());
        values.put("POINTY", tab.getPointy());
        values.put("DISTANCE", tab.getDistance());
        values.put("TRAK_TIME", tab.getTrak_time());
        return iSqliteDao.executeReplace(tableConfig.getTableName(), null, values) != -1;
    }

    @Override
    public boolean createOrUpdateMulitileTableInfo(RiverCuriseLineMuiltInfo tab) throws SQLException {

        TableConfig tableConfig = getTableConfig(RiverCuriseLineMuiltInfo.class);
        ContentValues values = new ContentValues();
        // MULTIMEDIA is likewise written to the package table. The path goes under the key
        // MULTIMEDIAPAHT exactly as spelled, and changing that string changes which column
        // receives the path.
        values.put("MULTIMEDIA", tab.getMultimedia());
        values.put("POINTX", tab.getPointx());
        values.put("POINTY", tab.getPointy());
        values.put("MULTIMEDIAPAHT", tab.getMultimediaPath());
        values.put("TRAK_TIME", tab.getTrak_time());
        return iSqliteDao.executeReplace(tableConfig.getTableName(), null, values) != -1;
    }

    @Override
    public RiverCuriseLineInfo getRiverCuriseLineData() throws SQLException {
        TableConfig tableConfig = getTableConfig(RiverCuriseLineInfo.class);
        // The query is SELECT * FROM followed by the table name that appendEntityName adds. It has
        // no WHERE or ORDER BY clause, so it reads the whole table.
        StringBuilder select = new StringBuilder("SELECT * FROM");
        DataSQLConstructor.appendEntityName(select, tableConfig.getTableName());
        List<RiverCuriseLineInfo> tabList = iSqliteDao.executeQuery(RiverCuriseLineInfo.class,
                select.toString());
        // An empty table gives null rather than an exception. Otherwise the first row returned is
        // used, and without ORDER BY that is whichever row the database yields first.
        if (tabList.size() == 0) {
            return null;
        } else {
            return tabList.get(0);
        }
    }

    @Override
    public List<RiverCuriseLinePointInfo> QueryRiverCuriseLinePointList(String Sys_UserId) throws SQLException {
        TableConfig tableConfig = getTableConfig(RiverCuriseLinePointInfo.class);
        // Selects every row of the point table and returns the list from executeQuery as it is,
        // with no null or empty check.
        StringBuilder select = new StringBuilder("SELECT * FROM");
        DataSQLConstructor.appendEntityName(select, tableConfig.getTableName());
        List<RiverCuriseLinePointInfo> tabList = iSqliteDao.executeQuery(RiverCuriseLinePointInfo.class,
                select.toString());
        return tabList;
    }

    @Override
    public List<RiverCuriseLineMuiltInfo> QueryRiverCuriseLineMuiltList(String Sys_UserId) throws SQLException {
        // Selects every row of the multimedia table and returns the mapped list unchanged, just as
        // the point read does.
        TableConfig tableConfig = getTableConfig(RiverCuriseLineMuiltInfo.class);
        StringBuilder select = new StringBuilder("SELECT * FROM");
        DataSQLConstructor.appendEntityName(select, tableConfig.getTableName());
        List<RiverCuriseLineMuiltInfo> tabList = iSqliteDao.executeQuery(RiverCuriseLineMuiltInfo.class,
                select.toString());
        return tabList;
    }
}
