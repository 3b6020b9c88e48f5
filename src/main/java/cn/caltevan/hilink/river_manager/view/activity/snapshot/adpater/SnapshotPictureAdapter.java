/*
 * Shows a grid of picture thumbnails followed by one extra add cell, and passes long presses and
 * taps on a thumbnail to an OnPictureDeleteListener. getCount reports one more item than the base
 * adapter holds, and convert tells the add cell apart by comparing the position with
 * super.getCount(). The listener may be null; then presses on a thumbnail have no effect beyond
 * the binding.
 */
package cn.caltevan.hilink.river_manager.view.activity.snapshot.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;

import com.jalleto.android.lib.base.core.ext.GlideUtil;
import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class SnapshotPictureAdapter extends QuickHolderBaseAdapter<InspectRecordPictureInfo, SnapshotPictureAdapter.Holder> {
    private OnPictureDeleteListener deleteListener;
    /**
     * Same list reference that was handed to the base adapter; a tap passes this whole list to
     * showPicture, not just the tapped item.
     */
    private List<InspectRecordPictureInfo> data;

    /**
     * 初始化适配器
     *
     * @param data            要使用的数据
     * @param deleteListener  删除和查看图片的回调，可为null
     */
    public SnapshotPictureAdapter(Context context, List<InspectRecordPictureInfo> data,
                                  OnPictureDeleteListener deleteListener) {
        super(context, R.layout.picture_left_item, data);

        this.deleteListener = deleteListener;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The extra position is the add cell: with 3 pictures the count is 4, and position 3 is
        // the add cell.
        return super.getCount() + 1;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, final InspectRecordPictureInfo multimediaInfo, int i) {
        // For the add cell the item argument is not read, and only the two views' visibility is
        // set.
        if (i == super.getCount()) {
            holder.imageAdd.setVisibility(View.VISIBLE);
            holder.imageShow.setVisibility(View.GONE);
        } else {
            holder.imageAdd.setVisibility(View.GONE);
            holder.imageShow.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(holder.imageShow, multimediaInfo.getPictureURL());

            // 长按删除
            holder.imageShow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (deleteListener != null)
                        deleteListener.deletePicture(multimediaInfo);
                    // The long press is reported as consumed.
                    return true;
                }
            });

            // 输出所有照片
            holder.imageShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null)
                        deleteListener.showPicture(data);
                }
            });
        }
    }

    class Holder {
        @AFindView
        ImageView imageShow;
        @AFindView
        ImageView imageAdd;


    }

    /**
     * deletePicture receives the long-pressed item, and showPicture receives the full picture list
     * on a tap.
     */
    public interface OnPictureDeleteListener {
        void deletePicture(InspectRecordPictureInfo info);
        void showPicture(List<InspectRecordPictureInfo> pictureInfo);
    }
}
