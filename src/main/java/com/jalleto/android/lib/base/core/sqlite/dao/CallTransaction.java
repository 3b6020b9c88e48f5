/*
 * Callback type whose single call method returns a T or may throw SQLException.
 */
package com.jalleto.android.lib.base.core.sqlite.dao;

import java.sql.SQLException;

/**
 * 类name：CallTransaction<br>
 * 类description：事物委托接口<br>
 */
public interface CallTransaction<T> {

    T call() throws SQLException;

}
