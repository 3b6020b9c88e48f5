/*
 * Shows TypeGroupInfo entries as rows of a collapsible tree in a ListView, built on a base tree
 * adapter that holds the nodes and their expansion state. Each row shows an expand or shrink icon
 * for branch nodes and the inspection object's name. Tapping the name calls a separate
 * OnButtonClickListener with the row's TypeGroupInfo, apart from the tree node click listener
 * handed to the base class.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.TypeGroupInfo;

import com.jalleto.android.lib.base.core.quick.findview.AFindView;
import com.jalleto.android.lib.base.core.quick.findview.FindViewUtil;
import com.jalleto.android.lib.base.view.tree.TreeNode;
import com.jalleto.android.lib.base.view.tree.adapter.BaseTreeAdapter;

import java.util.List;

public class TypeDataSyncAdapter extends BaseTreeAdapter<TypeGroupInfo> {

    private OnButtonClickListener onButtonClickListener;

    public TypeDataSyncAdapter(ListView listView, List<TypeGroupInfo> layerInfoList, OnTreeNodeClickListener listener, OnButtonClickListener onButtonClickListener) {
        super(listView, layerInfoList, 0, listener);
        this.onButtonClickListener = onButtonClickListener;
    }


    /**
     * Returns the dip_8 dimension, converted to pixels, as the left padding size the base tree
     * adapter asks for.
     */
    @Override
    public float paddingLeftSize() {
        return mContext.getResources().getDimension(R.dimen.dip_8);
    }

    @Override
    public View getConvertView(final TreeNode<TypeGroupInfo> treeNode, int level, View convertView, ViewGroup parent) {
        Holder holder;
        // Holder reuse: inflating and looking up annotated views happens only for a new row, and
        // the holder is kept in the view's tag for recycled rows.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate
                    (R.layout.type_group_item, null);
            FindViewUtil.getInstance(mContext).findViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final TypeGroupInfo layerInfo = treeNode.getObject();
        if(treeNode.isLeaf()){
            holder.exImg.setImageResource(R.drawable.comm_tree_shrink);
            // INVISIBLE rather than GONE keeps the icon's space, so leaf labels line up with
            // branch labels.
            holder.exImg.setVisibility(View.INVISIBLE);
        }else{
            holder.exImg.setVisibility(View.VISIBLE);
            holder.exImg.setImageResource(R.drawable.comm_tree_expansion);
            // An expanded branch shows the shrink icon and a collapsed one shows the expansion
            // icon.
            if (treeNode.isExpanded()){
                holder.exImg.setImageResource(R.drawable.comm_tree_shrink);
            }else{
                holder.exImg.setImageResource(R.drawable.comm_tree_expansion);
            }
        }
        holder.exTv.setText(layerInfo.getInsepctObejctName());
        // The listener is set on every bind, so a recycled row reports the node it currently shows
        // rather than an earlier one.
        holder.exTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.checked(layerInfo);
                }
            }
        });
        return convertView;
    }

    /**
     * TreeAdapter的节点选择监听
     */
    public interface OnButtonClickListener {
        void checked(TypeGroupInfo layerInfo);
    }

    class Holder {
        @AFindView
        ImageView exImg;
        @AFindView
        TextView exTv;
    }
}
