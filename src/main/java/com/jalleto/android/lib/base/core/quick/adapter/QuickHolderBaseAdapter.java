package com.jalleto.android.lib.base.core.quick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalleto.android.lib.base.core.quick.findview.FindViewUtil;

import java.util.List;

/**
 * 类name：QuickHolderBaseAdapter<br>
 * 类description：带Holder的快速适配器<br>
 * One row layout for every item. A new row gets a holder from getInstance, whose AFindView fields
 * are bound from the row; convert then fills the holder for the item at that position.
 *
 * @param <T> 数据类型
 * @param <H> Holder类型
 */
public abstract class QuickHolderBaseAdapter<T, H> extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private int mLayoutId;
    /**
     * The caller's list itself, not a copy, so changes the caller makes to it show after
     * notifyDataSetChanged.
     */
    private List<T> mData;

    public QuickHolderBaseAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
        this.mData = data;
    }

    /**
     * 创建新的Holder
     */
    public abstract H getInstance();

    /**
     * 填充数据
     *
     * @param holder   该行的Holder
     * @param item     数据，position超出数据范围时为null
     * @param position 位置
     */
    public abstract void convert(H holder, T item, int position);

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns null for a position past the data, so a subclass that adds extra rows in getCount
     * gets a null item for them.
     */
    @Override
    public T getItem(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = mInflater.inflate(mLayoutId, parent, false);
            holder = getInstance();
            FindViewUtil.getInstance(mContext).findViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }
}
