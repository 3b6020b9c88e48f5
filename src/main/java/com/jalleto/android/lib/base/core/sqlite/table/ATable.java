/*
 * Runtime-visible type annotation carrying a required tableName string, readable by reflection
 * since retention is RUNTIME.
 */
package com.jalleto.android.lib.base.core.sqlite.table;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ATable {
    String tableName();
}
