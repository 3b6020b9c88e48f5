/*
 * Shows media items as thumbnails that the user can tap to view or long-press to delete through
 * OnPictureDeleteListener. For items of file type 1, the image source is chosen in order: the
 * in-memory bitmap, else the file at getTruePath loaded through GlideUtil, else a cleared image.
 * Items of other types leave imgShow as it was, but still get both listeners.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.MulitMediaInfo;

import com.jalleto.android.lib.base.core.ext.GlideUtil;
import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class MarkMulitMediaAdapter extends QuickHolderBaseAdapter<MulitMediaInfo, MarkMulitMediaAdapter.Holder> {
    private OnPictureDeleteListener deleteListener;

    public MarkMulitMediaAdapter(Context context, List<MulitMediaInfo> data, OnPictureDeleteListener deleteListener) {
        super(context, R.layout.mulitmedia_item, data);
        this.deleteListener = deleteListener;
    }

    @Override

    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(final MarkMulitMediaAdapter.Holder holder, final MulitMediaInfo multimediaInfo, final int position) {
        // For example, an item with a bitmap shows it directly even if getTruePath is also set;
        // the path is used only when getBitmap is null.
        if (multimediaInfo.getFileType() == 1) {
            if (multimediaInfo.getBitmap() != null) {
                holder.imgShow.setImageBitmap(multimediaInfo.getBitmap());
            } else {
                if (multimediaInfo.getTruePath() != null) {
                    GlideUtil.loadImage(holder.imgShow, multimediaInfo.getTruePath());
                } else {
                    // Clears the view so a recycled row does not show a previous item's picture
                    // when this item has neither source.
                    holder.imgShow.setImageBitmap(null);
                }
            }
        }
        // New listeners are bound on every call, capturing this row's item and replacing those of
        // a recycled view.
        holder.imgShow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (deleteListener != null) {
                    deleteListener.deletePicture(multimediaInfo);
                }
                // Returning true consumes the long press, so lookPicture does not run when
                // the finger lifts.
                return true;
            }
        });
        // Reached only for a short tap, since the long-press handler consumes its gesture.
        holder.imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.lookPicture(multimediaInfo);
                }
            }
        });
    }

    /**
     * Implemented by the screen owning the media list; it decides what delete and view do, as the
     * adapter only reports the item.
     */
    public interface OnPictureDeleteListener {
        public void deletePicture(MulitMediaInfo mulitPicture);

        public void lookPicture(MulitMediaInfo mulitPicture);
    }

    class Holder {
        @AFindView
        ImageView imgShow;
        @AFindView
        TextView fillname;
    }

}
