/*
 * Shows up to three photos as square cells. Each cell is either a file path loaded through
 * LoadImage or a bitmap held in the entry. Tapping a path-backed photo opens ShowActivity with
 * every stored path as JSON plus the tapped position. The first constructor starts an empty list
 * in which a long press removes a photo, and the second shows a given list without removal.
 */
package cn.caltevan.hilink.river_manager.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.bean.NetFileEntity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.utils.LoadImage;
import cn.ixlevia.code.library.utils.UnitHelper;
import cn.ixlevia.code.library.utils.ViewHelper;
import cn.ixlevia.code.library.views.photo.PhotoEntity;
import cn.ixlevia.code.library.views.photo.ShowActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseListAdapter {

    /**
     * This list is public, so callers can add entries to it directly. The adapter shows such
     * additions only after notifyDataSetChanged.
     */
    public List<NetFileEntity> list;
    private int size;
    /**
     * True only from the first constructor. It turns on long-press removal in getView.
     */
    private boolean isAdd;

    public PhotoAdapter(Context context, int size) {
        super(context);
        list = new ArrayList<>();
        // The cell edge in pixels, computed by UnitHelper.dip2px of size minus UnitHelper.px2dip
        // of 2.
        this.size = UnitHelper.dip2px(context, size) - UnitHelper.px2dip(context, 2);
        isAdd = true;
    }

    public PhotoAdapter(Context context, List<NetFileEntity> list, int size) {
        super(context);
        this.list = list;
        this.size = UnitHelper.dip2px(context, size) - UnitHelper.px2dip(context, 2);
        isAdd = false;
    }

    public void refreshData(List<NetFileEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Collects the path of every entry whose path is not empty, including entries past the third
     * that are not displayed. Bitmap-only entries are left out.
     */
    public List<String> getPhotos() {
        List<String> pics = new ArrayList<>();
        if (list != null)
            for (NetFileEntity p : list) {
                if (!TextUtils.isEmpty(p.getFilePath()))
                    pics.add(p.getFilePath());
            }
        return pics;
    }

    @Override
    public int getCount() {
        int i = list == null ? 0 : list.size();
        // Caps the row count at three, so with five entries only positions 0 to 2 are drawn.
        return i >= 3 ? 3 : i;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        if (contentView == null) contentView = createView(R.layout.item_photo, parent);
        NetFileEntity p = list.get(position);
        ImageView ivPhoto = ViewHelper.get(contentView, R.id.ivPhoto);
        if (!TextUtils.isEmpty(p.getFilePath())) {
            LoadImage.get(context).load(p.getFilePath(), ivPhoto);
            ivPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle data = new Bundle();
                    // The viewer receives every path, wrapped by getPhotoList and serialized with
                    // Analyze.toJson, under "image_array". The start index goes under "page".
                    data.putString("image_array", Analyze.toJson(getPhotoList(getPhotos())));
                    Intent intent = new Intent(context, ShowActivity.class);
                    intent.putExtra("page", position);
                    intent.putExtras(data);
                    context.startActivity(intent);
                }
            });
        } else {
            // Entries without a path show their held bitmap, and no tap-to-view listener is set in
            // this branch.
            ivPhoto.setImageBitmap(p.getBimap());
        }

        if (isAdd)
            ivPhoto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Removes the entry at the position bound when this cell was drawn. The redraw
                    // that follows rebinds the remaining cells to their new positions.
                    list.remove(position);
                    notifyDataSetChanged();
                    // Returning true consumes the long press, so the viewer does not open when the
                    // finger lifts.
                    return true;
                }
            });
        // Forces each cell to a square of size by size pixels.
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        lp.width = size;
        lp.height = size;
        contentView.setLayoutParams(lp);
        return contentView;
    }

    private List<PhotoEntity> getPhotoList(List<String> photos) {
        List<PhotoEntity> array = new ArrayList<>();
        for (String pic : photos) {
            PhotoEntity p = new PhotoEntity();
            p.setUrl(pic);
            // Every path is wrapped in a PhotoEntity with type 1 before being handed to the
            // viewer.
            p.setType(1);
            array.add(p);
        }
        return array;
    }
}
