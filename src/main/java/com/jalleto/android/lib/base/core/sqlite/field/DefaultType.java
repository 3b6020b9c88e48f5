/*
 * Kinds of default value that AField's defaultType can name; AField defaults to NULL.
 */
package com.jalleto.android.lib.base.core.sqlite.field;

public enum DefaultType {
    NULL,
    STRING,
    NUMBER,
    /**
     * uuid
     */
    SYS_UUID,
    /**
     * 时间
     */
    SYS_DATE
}
