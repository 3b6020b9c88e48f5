/*
 * Builds a java.sql.SQLException with a message and attaches the cause only when it is non-null,
 * since initCause may be called only once.
 */
package com.jalleto.android.lib.base.core.sqlite.utils;

import java.sql.SQLException;

public class SqlExceptionUtil {
    public static SQLException create(String message, Throwable cause) {
        SQLException sqlException = new SQLException(message);
        if (cause != null) {
            sqlException.initCause(cause);
        }
        return sqlException;
    }
}
