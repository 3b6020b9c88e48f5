/*
 * Logging contract declaring five method names, each with two overloads: one takes a tag and a
 * message, the other also takes a Throwable, and all of them return an int.
 */
package com.jalleto.android.lib.custom.ui.showmulti.picture.code.log;

/**
 * 统一日志管理接口
 */
public interface Logger {
    int v(String T, String msg);

    int v(String T, String msg, Throwable tr);

    int d(String T, String msg);

    int d(String T, String msg, Throwable tr);

    int i(String T, String msg);

    int i(String T, String msg, Throwable tr);

    int w(String T, String msg);

    int w(String T, String msg, Throwable tr);

    int e(String T, String msg);

    int e(String T, String msg, Throwable tr);
}
