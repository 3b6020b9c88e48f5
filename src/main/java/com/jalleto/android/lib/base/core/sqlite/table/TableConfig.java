/*
 * Reads a class's ATable and AField annotations into a table name and a field list, and creates
 * instances of such classes without needing a no-argument constructor. SqliteDaoImpl caches one
 * config per class and pairs getNewInstance with getFields to fill objects from query rows.
 * TableUtils uses the same data to build CREATE TABLE statements.
 */
package com.jalleto.android.lib.base.core.sqlite.table;

import com.jalleto.android.lib.base.core.sqlite.field.AField;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类name：TableConfig<br>
 * 类description：表配置，由ATable/AField注解读取<br>
 */
public class TableConfig {
    private String tableName;
    /**
     * Fields declared on the class itself that carry AField, in declaration order.
     */
    private List<Field> fields;

    public TableConfig(Class<?> clazz) {
        // A class without ATable is rejected here, so every TableConfig has a table name.
        ATable table = clazz.getAnnotation(ATable.class);
        if (table == null) {
            throw new IllegalArgumentException("Class has no ATable Annotation!");
        }
        this.tableName = table.tableName();
        List<Field> list = new ArrayList<Field>();
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(AField.class)) {
                // Made accessible once here, so callers can read and set private fields directly.
                field.setAccessible(true);
                list.add(field);
            }
        }
        // Unmodifiable, so callers that share the cached config cannot change the field set.
        this.fields = Collections.unmodifiableList(list);
    }

    public String getTableName() {
        return tableName;
    }

    public List<Field> getFields() {
        return fields;
    }

    /**
     * 创建对象实例
     * The classes mapped here often have no no-argument constructor, so the constructor with the
     * fewest parameters is called with zero, false or null for each. The fields are filled in
     * afterwards.
     */
    public static <T> T getNewInstance(Class<T> clazz) throws InstantiationException, IllegalAccessException, InvocationTargetException {
        Constructor<?>[] constructors = clazz.getDeclaredConstructors();
        if (constructors.length == 0) {
            throw new InstantiationException(clazz.getName() + " has no constructor");
        }
        Constructor<?> constructor = constructors[0];
        for (Constructor<?> c : constructors) {
            // Strict less-than keeps the earliest constructor on a tie. For example, with (String,
            // int) and (long), the one-argument (long) is chosen and called with 0L.
            if (c.getParameterTypes().length < constructor.getParameterTypes().length) {
                constructor = c;
            }
        }
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = getDefaultValue(types[i]);
        }
        constructor.setAccessible(true);
        // Private constructors work as well. A constructor that throws surfaces as
        // InvocationTargetException, and an abstract class as InstantiationException.
        return clazz.cast(constructor.newInstance(args));
    }

    private static Object getDefaultValue(Class<?> type) {
        // Reflection unboxes arguments for primitive parameters, so each one needs a boxed zero or
        // false; null is valid only for reference types.
        if (!type.isPrimitive()) {
            return null;
        } else if (type == boolean.class) {
            return false;
        } else if (type == char.class) {
            return '\0';
        } else if (type == byte.class) {
            return (byte) 0;
        } else if (type == short.class) {
            return (short) 0;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 0f;
        } else {
            // Only double is left here, since void never appears as a parameter type.
            return 0d;
        }
    }
}
