/*
 * Enum whose constants each carry a lower-case text name. getDateTypeByName returns the constant
 * whose name matches exactly and otherwise falls back to DEFAULT, so "DATE_LONG", an unknown
 * string or null all give DEFAULT.
 */
package com.jalleto.android.lib.base.core.sqlite.field;

public enum DataType {
    /**
     * 日期字符串
     */
    DATE_STRING("date_string"),
    DATE_LONG("date_long"),
    NUMBER_FORM("number_form"),
    DEFAULT("default");

    private String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static DataType getDateTypeByName(String name) {
        for (DataType dataType : DataType.values()) {
            if (dataType.name.equals(name)) {
                return dataType;
            }
        }
        return DataType.DEFAULT;
    }

    ;
}
