/*
 * Shows recorded sounds as icons followed by one trailing add cell. getCount reports one more than
 * the data size. convert treats that extra position as the add cell, showing imageAdd and hiding
 * imageShow. Other positions show a recording icon: a tap asks the listener to play it and a long
 * press asks it to delete it. No click handling for the add cell is set in this adapter.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class EvenSoundAdapter extends QuickHolderBaseAdapter<InspectRecordPictureInfo, EvenSoundAdapter.Holder> {
    private OnSoundDeleteListenr deleteListener;

    public EvenSoundAdapter(Context context, List<InspectRecordPictureInfo> data, OnSoundDeleteListenr deleteListener) {
        super(context, R.layout.sound_left_item, data);
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        // For example, three recordings give four cells: positions 0 to 2 are sounds and position
        // 3 is the add cell. Empty data still yields the single add cell.
        return super.getCount() + 1;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(final Holder holder, final InspectRecordPictureInfo multimediaInfo, final int position) {
        // super.getCount() is the data size, so equality marks the trailing add cell; the item
        // argument is not used there.
        if (position == super.getCount()) {
            holder.imageAdd.setVisibility(View.VISIBLE);
            holder.imageShow.setVisibility(View.GONE);
        } else {
            // Both visibilities are set in each branch because a recycled view may have been the
            // other kind of cell.
            holder.imageAdd.setVisibility(View.GONE);
            holder.imageShow.setVisibility(View.VISIBLE);
            // Every recording uses the same recodeon icon; nothing from the item is shown.
            holder.imageShow.setBackgroundResource(R.drawable.recodeon);
            holder.imageShow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (deleteListener != null) {
                        deleteListener.deleteSound(multimediaInfo);
                    }
                    // Returning true consumes the long press, so the click listener
                    // below does not run when the finger lifts.
                    return true;
                }
            });
            // The tap plays the item only when the long-press handler above has not consumed the
            // gesture.
            holder.imageShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.playVideo(multimediaInfo);
                    }
                }
            });
        }
    }


    /**
     * Carries both delete and play requests; either is skipped while the adapter's listener is
     * null.
     */
    public interface OnSoundDeleteListenr {
        public void deleteSound(InspectRecordPictureInfo mulitPicture);

        public void playVideo(InspectRecordPictureInfo mulitPicture);
    }

    class Holder {


        @AFindView
        ImageView imageAdd;
        @AFindView
        ImageView imageShow;
    }

}
