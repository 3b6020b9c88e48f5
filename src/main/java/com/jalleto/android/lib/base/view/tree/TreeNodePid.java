package com.jalleto.android.lib.base.view.tree;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类name：TreeNodePid<br>
 * 类description：树节点父id属性<br>
 * Marks the field holding the parent's id. A node whose parent id matches no node's id is a root.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TreeNodePid {
}
