/*
 * Turns a flat list of objects into a tree shown in a ListView. buildNodes wraps each object in a
 * TreeNode, links each child to the node whose id equals its parent id, and expands nodes
 * shallower than defaultExpandLevel. getVisibleNodes then flattens the expanded part into the row
 * list that getCount, getItem and getView read. A row click toggles that node, rebuilds the
 * visible list and refreshes the view. Subclasses only inflate and fill rows and supply the indent
 * per level.
 */
package com.jalleto.android.lib.base.view.tree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jalleto.android.lib.base.view.tree.TreeNode;
import com.jalleto.android.lib.base.view.tree.TreeNodeId;
import com.jalleto.android.lib.base.view.tree.TreeNodePid;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 类name：BaseTreeAdapter<br>
 * 类description：树形列表适配器<br>
 * Builds a tree from objects whose TreeNodeId and TreeNodePid fields link them, and shows the
 * nodes whose ancestors are all expanded. Tapping a row with children expands or collapses it.
 */
public abstract class BaseTreeAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * Every node, in the order of the data list.
     */
    private List<TreeNode<T>> mAllNodes;
    /**
     * The nodes shown now, depth first.
     */
    private List<TreeNode<T>> mVisibleNodes;
    private OnTreeNodeClickListener mListener;

    /**
     * @param listView           显示树的列表，其点击事件由本适配器处理
     * @param datas              数据
     * @param defaultExpandLevel 默认展开的层数，0表示只显示根节点
     * @param listener           节点点击回调，可为null
     */
    public BaseTreeAdapter(ListView listView, List<T> datas, int defaultExpandLevel, OnTreeNodeClickListener listener) {
        this.mContext = listView.getContext();
        this.mListener = listener;
        this.mAllNodes = buildNodes(datas, defaultExpandLevel);
        // Needs mAllNodes, set on the line above.
        this.mVisibleNodes = getVisibleNodes();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mVisibleNodes, the same list getView used to draw that row.
                TreeNode<T> node = mVisibleNodes.get(position);
                if (!node.isLeaf()) {
                    // Only nodes with children toggle. Collapsing a root, for example, drops all
                    // its descendants from the rows, but their own expanded flags are kept for
                    // when it reopens.
                    node.setExpanded(!node.isExpanded());
                    mVisibleNodes = getVisibleNodes();
                    notifyDataSetChanged();
                }
                // Called for leaves too, and after the toggle, so isExpanded already holds the new
                // state.
                if (mListener != null) {
                    mListener.onClick(node, position);
                }
            }
        });
    }

    /**
     * 每一层的左缩进(像素)
     */
    public abstract float paddingLeftSize();

    /**
     * 创建或填充一行
     *
     * @param treeNode 节点
     * @param level    层级，根节点为0
     */
    public abstract View getConvertView(TreeNode<T> treeNode, int level, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mVisibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeNode<T> node = mVisibleNodes.get(position);
        int level = node.getLevel();
        View view = getConvertView(node, level, convertView, parent);
        // Replaces the row's left padding with the indent, e.g. level 2 with 20.5 px gives 41 px;
        // top, right and bottom padding are kept.
        view.setPadding((int) (level * paddingLeftSize()), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }

    private List<TreeNode<T>> buildNodes(List<T> datas, int defaultExpandLevel) {
        List<TreeNode<T>> nodes = new ArrayList<TreeNode<T>>();
        if (datas == null) {
            return nodes;
        }
        for (T data : datas) {
            // Ids and parent ids come from the TreeNodeId and TreeNodePid fields, and are null if
            // a class has no such field.
            nodes.add(new TreeNode<T>(getAnnotatedValue(data, TreeNodeId.class), getAnnotatedValue(data, TreeNodePid.class), data));
        }
        for (TreeNode<T> child : nodes) {
            // A null parent id marks a root.
            if (child.getPid() == null) {
                continue;
            }
            for (TreeNode<T> parent : nodes) {
                // Matched with equals, so the types must agree: an Integer parent id 5 does not
                // match a Long id 5, and that node stays a root. A node is never its own parent.
                if (parent != child && child.getPid().equals(parent.getId())) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    // With duplicate ids, the first one in data order becomes the parent.
                    break;
                }
            }
        }
        // Runs after all links exist, since levels depend on them. With defaultExpandLevel 1 only
        // the roots open, which shows the roots and their children.
        for (TreeNode<T> node : nodes) {
            if (node.getLevel() < defaultExpandLevel) {
                node.setExpanded(true);
            }
        }
        return nodes;
    }

    private List<TreeNode<T>> getVisibleNodes() {
        List<TreeNode<T>> visible = new ArrayList<TreeNode<T>>();
        // Roots come in data order, each followed depth first by its open descendants.
        for (TreeNode<T> node : mAllNodes) {
            if (node.isRoot()) {
                addVisible(node, visible);
            }
        }
        return visible;
    }

    private void addVisible(TreeNode<T> node, List<TreeNode<T>> visible) {
        visible.add(node);
        if (node.isExpanded()) {
            for (TreeNode<T> child : node.getChildren()) {
                addVisible(child, visible);
            }
        }
    }

    /**
     * Value of the first field annotated with annotation, searched up the class hierarchy, or null.
     */
    private static Object getAnnotatedValue(Object data, Class<? extends java.lang.annotation.Annotation> annotation) {
        Class<?> clazz = data.getClass();
        // Subclasses are searched first, so an annotated field in a subclass wins over one in a
        // superclass.
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(annotation)) {
                    try {
                        field.setAccessible(true);
                        return field.get(data);
                    } catch (IllegalAccessException e) {
                        // A read failure is logged and treated as no value.
                        e.printStackTrace();
                        return null;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * 节点点击回调
     */
    public interface OnTreeNodeClickListener {
        void onClick(TreeNode<?> node, int position);
    }
}
