/*
 * Shows exactly three identical item_inspectask rows, and binds no data from any model. Tapping a
 * row's item view calls the listener's jump with null. A null listener makes taps do nothing.
 */
package cn.caltevan.hilink.river_manager.view.adapter.event;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.ixlevia.code.library.utils.ViewHelper;

public class InspecTaskAdapter extends BaseListAdapter {
    private JumpClickListener jumpClickListener;

    public InspecTaskAdapter(Context context, JumpClickListener jumpClickListener) {
        super(context);
        this.jumpClickListener = jumpClickListener;
    }

    @Override
    public int getCount() {
        // Always three rows, whatever the data, because the adapter holds no list.
        return 3;
    }

    @Override
    public View getView(int postion, View contentView, ViewGroup parent) {
        if (contentView == null) {
            contentView = createView(R.layout.item_inspectask, parent);
        }
        // A new listener is set on every bind, replacing the one from the row's earlier use. The
        // position is never passed on.
        ViewHelper.get(contentView, R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jumpClickListener != null) {
                    jumpClickListener.jump(null);
                }
            }
        });
        return contentView;
    }
}
