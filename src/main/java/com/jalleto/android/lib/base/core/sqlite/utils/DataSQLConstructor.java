package com.jalleto.android.lib.base.core.sqlite.utils;

/**
 * 类name：DataSQLConstructor<br>
 * 类description：SQL语句拼接<br>
 */
public class DataSQLConstructor {

    /**
     * 追加表名或字段名：前后各加一个空格，名称用双引号括起(名称中的双引号写两次)
     * For example "SELECT * FROM" becomes "SELECT * FROM \"T_GROUP\" ".
     */
    public static void appendEntityName(StringBuilder sb, String entityName) {
        sb.append(" \"").append(entityName.replace("\"", "\"\"")).append("\" ");
    }
}
