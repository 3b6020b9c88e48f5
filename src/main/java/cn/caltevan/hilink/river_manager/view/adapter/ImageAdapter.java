/*
 * Adapter over a fixed array of three drawables; the item count is the array length, and each
 * position shows the drawable at the same index.
 */
package cn.caltevan.hilink.river_manager.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.caltevan.hilink.river_manager.R;
import cn.ixlevia.code.library.utils.UnitHelper;

/**
 * 新闻详情的配图：一行图片（示例图）
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

    private final int[] images = {R.drawable.banner1, R.drawable.banner2, R.drawable.banner3};
    private final Context context;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item is built in code as a 120dp square with an 8dp right margin; at density 2 that
        // is 240 px with a 16 px gap.
        ImageView iv = new ImageView(context);
        int size = UnitHelper.dip2px(context, 120);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.rightMargin = UnitHelper.dip2px(context, 8);
        iv.setLayoutParams(lp);
        // Center crop fills the square, cutting the edges off non-square images.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(iv);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(images[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
