/*
 * Runtime-retained field annotation, so it can be read through reflection as Json2AsenObject does.
 * That mapper reads only fieldName, the required JSON key; the other attributes carry further
 * settings with the defaults shown.
 */
package com.jalleto.android.lib.base.core.sqlite.field;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AField {
    String fieldName();

    String description() default "";

    boolean id() default false;

    boolean autoincrement() default false;

    boolean canBeNull() default true;

    DefaultType defaultType() default DefaultType.NULL;

    String defaultValue() default "";

    String form() default "";

    DataType dataType() default DataType.DEFAULT;

    long length() default -1;
}
