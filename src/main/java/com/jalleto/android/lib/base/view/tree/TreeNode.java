/*
 * Holds one data object together with its id and parent id, plus the links BaseTreeAdapter sets
 * once all nodes exist: a parent reference and a child list. Whether a node is a root, and its
 * depth, follow from the parent link. The expanded flag decides whether the node's children are
 * shown.
 */
package com.jalleto.android.lib.base.view.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 类name：TreeNode<br>
 * 类description：树节点<br>
 * Wraps one data object with its place in the tree.
 */
public class TreeNode<T> {
    private Object id;
    private Object pid;
    private T object;
    private TreeNode<T> parent;
    /**
     * This is a live list; BaseTreeAdapter adds children to it directly.
     */
    private List<TreeNode<T>> children = new ArrayList<TreeNode<T>>();
    private boolean expanded = false;

    public TreeNode(Object id, Object pid, T object) {
        this.id = id;
        this.pid = pid;
        this.object = object;
    }

    public Object getId() {
        return id;
    }

    public Object getPid() {
        return pid;
    }

    /**
     * 节点数据
     */
    public T getObject() {
        return object;
    }

    public TreeNode<T> getParent() {
        return parent;
    }

    public void setParent(TreeNode<T> parent) {
        this.parent = parent;
    }

    public List<TreeNode<T>> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * 没有子节点
     */
    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 层级，根节点为0
     */
    public int getLevel() {
        // Walks up the parent links on each call: a child of a root is at level 1, and its child
        // at level 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
