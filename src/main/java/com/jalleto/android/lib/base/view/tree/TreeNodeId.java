package com.jalleto.android.lib.base.view.tree;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类name：TreeNodeId<br>
 * 类description：树节点id属性<br>
 * Marks the field holding a node's own id. BaseTreeAdapter reads it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TreeNodeId {
}
