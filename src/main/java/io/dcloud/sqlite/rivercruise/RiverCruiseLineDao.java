/*
 * Persists and reads the three cruise tables through an ISqliteDao wrapper over the shared
 * RiverCruiseLineOpenHelper. Each write copies a bean's getters into ContentValues keyed by column
 * name, then issues a replace. Each read builds "SELECT * FROM" plus the table name taken from the
 * bean class's TableConfig, and maps the rows back to that class. TableConfig objects are built
 * once per bean class and kept in mapConfig for as long as this DAO lives.
 */
package io.dcloud.sqlite.rivercruise;

import android.content.ContentValues;
import android.content.Context;

import com.jalleto.android.lib.base.core.sqlite.dao.ISqliteDao;
import com.jalleto.android.lib.base.core.sqlite.dao.impl.SqliteDaoImpl;
import com.jalleto.android.lib.base.core.sqlite.table.TableConfig;
import com.jalleto.android.lib.base.core.sqlite.utils.DataSQLConstructor;
import com.jalleto.android.lib.base.core.tool.util.DateUtil;

import io.dcloud.sqlite.rivercruise.bean.RiverCuriseLineInfo;
import io.dcloud.sqlite.rivercruise.bean.RiverCuriseLineMuiltInfo;
import io.dcloud.sqlite.rivercruise.bean.RiverCuriseLinePointInfo;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiverCruiseLineDao implements IRiverCruiseLineDao {
    /**
     * 数据库帮助类
     */
    private RiverCruiseLineOpenHelper riverCruiseLineOpenHelper;
    /**
     * Runs every statement against the database owned by the helper; all reads and writes below go
     * through it.
     */
    private ISqliteDao iSqliteDao;
    /**
     * 表映射
     */
    private Map<Class<?>, TableConfig> mapConfig;

    public RiverCruiseLineDao(Context context) {
        // The helper is a process-wide singleton, so every DAO instance works on the same
        // database.
        riverCruiseLineOpenHelper = RiverCruiseLineOpenHelper.getInstance(context);
        iSqliteDao = new SqliteDaoImpl(riverCruiseLineOpenHelper);
        mapConfig = new HashMap<>();
    }

    /**
     * Returns the TableConfig cached for a bean class. On the first request it creates one from
     * the class and stores it, so each class is resolved to a table only once per DAO.
     */
    private TableConfig getTableConfig(Class<?> cla) {
        TableConfig tableConfig = mapConfig.get(cla);
        if (tableConfig == null) {
            tableConfig = new TableConfig(cla);
            mapConfig.put(cla, tableConfig);
        }
        return tableConfig;
    }

    @Override
    public boolean createOrUpdateTableInfo(RiverCuriseLineInfo riverCuriseLineInfo) throws SQLException {
        TableConfig tableConfig = getTableConfig(RiverCuriseLineInfo.class);
        ContentValues contentValues = new ContentValues();
        // The keys are the column names declared by the @AField annotations on
        // RiverCuriseLineInfo; the ID column is not supplied.
        contentValues.put("SYS_USERID", riverCuriseLineInfo.getSys_UserId());
        // The Date is turned into text using the same pattern that the INSPECTSTARTTIME annotation
        // declares, so stored values match what the mapper expects on reads.
        contentValues.put("INSPECTSTARTTIME", DateUtil.getStringByFormat(riverCuriseLineInfo.getInspectStartTime(), "yyyy-MM-dd HH:mm:ss"));
        contentValues.put("INSPECTRECORDID", riverCuriseLineInfo.getInspectRecordId());
        contentValues.put("INSPECTRIVERNAME", riverCuriseLineInfo.getInspectRiverName());
        contentValues.put("INSPECTRECORDPOINT", riverCuriseLineInfo.getInspectRecordPoint());
        contentValues.put("MULTIMEDIA", riverCuriseLineInfo.getMultimedia());
        contentValues.put("ITEMVALUETIME", riverCuriseLineInfo.getItemvaluetime());
        // A result of -1 is treated as failure and any other value as success.
        long ret = iSqliteDao.executeReplace(tableConfig.getTableName(), null, contentValues);
        return ret != -1;
    }

    @Override
    public boolean createOrUpdatePointTableInfo(RiverCuriseLinePointInfo riverCuriseLinePointInfo) throws SQLException {
        TableConfig tableConfig = getTableConfig(RiverCuriseLinePointInfo.class);
        ContentValues contentValues = new ContentValues();
        // Keys follow the @AField column names on RiverCuriseLinePointInfo; ID is again left out.
        contentValues.put("INSPECTRECORDPOINT", riverCuriseLinePointInfo.getInspectRecordPoint());
        contentValues.put("POINTX", riverCuriseLinePointInfo.getPointx());
        contentValues.put("POINTY", riverCuriseLinePointInfo.getPointy());
        contentValues.put("DISTANCE", riverCuriseLinePointInfo.getDistance());
        contentValues.put("TRAK_TIME", riverCuriseLinePointInfo.getTrak_time());
        long ret = iSqliteDao.executeReplace(tableConfig.getTableName(), null, contentValues);
        return ret != -1;
    }

    @Override
    public boolean createOrUpdateMulitileTableInfo(RiverCuriseLineMuiltInfo riverCuriseLineMuiltInfo) throws SQLException {
        TableConfig tableConfig = getTableConfig(RiverCuriseLineMuiltInfo.class);
        ContentValues contentValues = new ContentValues();
        contentValues.put("MULTIMEDIA", riverCuriseLineMuiltInfo.getMultimedia());
        contentValues.put("POINTX", riverCuriseLineMuiltInfo.getPointx());
        contentValues.put("POINTY", riverCuriseLineMuiltInfo.getPointy());
        // The key matches the MULTIMEDIAPAHT column declared on the bean's multimediaPath field,
        // character for character.
        contentValues.put("MULTIMEDIAPAHT", riverCuriseLineMuiltInfo.getMultimediaPath());
        contentValues.put("TRAK_TIME", riverCuriseLineMuiltInfo.getTrak_time());
        long ret = iSqliteDao.executeReplace(tableConfig.getTableName(), null, contentValues);
        return ret != -1;
    }

    @Override
    public RiverCuriseLineInfo getRiverCuriseLineData() throws SQLException {
        TableConfig tableConfig = getTableConfig(RiverCuriseLineInfo.class);
        StringBuilder strSql = new StringBuilder();
        strSql.append("SELECT * FROM");
        // The table name comes from the class's TableConfig, which is taken from the bean class's
        // @ATable annotation.
        DataSQLConstructor.appendEntityName(strSql, tableConfig.getTableName());
        // executeQuery maps each returned row onto a new RiverCuriseLineInfo using the bean's
        // annotations.
        List<RiverCuriseLineInfo> result = iSqliteDao.executeQuery(RiverCuriseLineInfo.class, strSql.toString());
        // Only the first row the query returns is used. An empty table gives null rather than an
        // exception, so callers must check for null.
        return result.size() == 0 ? null : result.get(0);
    }

    @Override
    public List<RiverCuriseLinePointInfo> QueryRiverCuriseLinePointList() throws SQLException {
        TableConfig tableConfig = getTableConfig(RiverCuriseLinePointInfo.class);
        StringBuilder strSql = new StringBuilder();
        strSql.append("SELECT * FROM");
        DataSQLConstructor.appendEntityName(strSql, tableConfig.getTableName());
        // The query has no WHERE clause, so every stored point comes back in one list, whichever
        // record it belongs to.
        List<RiverCuriseLinePointInfo> result = iSqliteDao.executeQuery(RiverCuriseLinePointInfo.class, strSql.toString());
        return result;
    }

    @Override
    public List<RiverCuriseLineMuiltInfo> QueryRiverCuriseLineMuiltList() throws SQLException {
        TableConfig tableConfig = getTableConfig(RiverCuriseLineMuiltInfo.class);
        StringBuilder strSql = new StringBuilder();
        strSql.append("SELECT * FROM");
        DataSQLConstructor.appendEntityName(strSql, tableConfig.getTableName());
        // As with points, the whole multimedia table is returned unfiltered.
        List<RiverCuriseLineMuiltInfo> result = iSqliteDao.executeQuery(RiverCuriseLineMuiltInfo.class, strSql.toString());
        return result;
    }
}
