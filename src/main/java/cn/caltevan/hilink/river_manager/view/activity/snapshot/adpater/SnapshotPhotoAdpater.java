/*
 * Binds InspectRecordPictureInfo items to rows of the snapshphoto_item layout, one picture per
 * row. getInstance supplies the Holder whose @AFindView field names the row's ImageView, and
 * convert loads the item's picture URL into that view with GlideUtil.
 */
package cn.caltevan.hilink.river_manager.view.activity.snapshot.adpater;

import android.content.Context;
import android.widget.ImageView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;

import com.jalleto.android.lib.base.core.ext.GlideUtil;
import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class SnapshotPhotoAdpater extends QuickHolderBaseAdapter<InspectRecordPictureInfo, SnapshotPhotoAdpater.Holder> {


    public SnapshotPhotoAdpater(Context context, List<InspectRecordPictureInfo> dataList) {
        super(context, R.layout.snapshphoto_item, dataList);
    }

    @Override
    public SnapshotPhotoAdpater.Holder getInstance() {
        return new SnapshotPhotoAdpater.Holder();
    }

    @Override
    public void convert(SnapshotPhotoAdpater.Holder snapshotPhotoAdpater, final InspectRecordPictureInfo buildInfo, int i) {
        String url = buildInfo.getPictureURL();
        GlideUtil.loadImage(snapshotPhotoAdpater.imgShow, url);
    }

    /**
     * Holds only imgShow, so convert sets nothing else in the row.
     */
    class Holder {
        @AFindView
        private ImageView imgShow;


    }
}
