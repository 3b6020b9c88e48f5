/*
 * Base list adapter that leaves getView and getCount to subclasses and gives them helpers for
 * inflating rows, alternating row colors, resource lookups and navigation on click. A row can hand
 * its data to an optional JumpClickListener, or start an activity directly from the stored
 * context.
 */
package cn.caltevan.hilink.river_manager.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;

public abstract class BaseListAdapter extends BaseAdapter {

    protected Context context;
    private JumpClickListener<Object> jumpClickListener;

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null for every position. Subclasses that need real items, or real ids from
     * getItemId, must override these.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Inflating against the parent applies the root element's layout params without attaching the
     * row.
     */
    protected View createView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    /**
     * With no parent, the root element's layout params are not applied.
     */
    protected View createView(int layout) {
        return View.inflate(context, layout, null);
    }

    /**
     * Even positions use color id1 and odd ones id2. Position 3 gives 3 % 2 = 1, so id2.
     */
    protected void backGround(View lineView, int position, int id1, int id2) {
        if (position % 2 == 0) {
            lineView.setBackgroundColor(toColor(id1));
        } else {
            lineView.setBackgroundColor(toColor(id2));
        }
    }

    public void setJumpClickListener(JumpClickListener<Object> jumpClickListener) {
        this.jumpClickListener = jumpClickListener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    protected void jump(Object info) {
        if (jumpClickListener != null) {
            jumpClickListener.jump(info);
        }
    }

    protected void jumpActivity(Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    protected String append(Object objValue, String infoValue) {
        // Plain string concatenation: append(5, "km") gives "5km", and a null objValue gives
        // "nullkm".
        return objValue + infoValue;
    }

    protected String append(Object objValue, int id) {
        return append(objValue, toValue(id));
    }

    protected int toColor(int id) {
        return context.getResources().getColor(id);
    }

    protected String toValue(int id) {
        return context.getResources().getString(id);
    }

    protected String[] getArray(int id) {
        return context.getResources().getStringArray(id);
    }
}
