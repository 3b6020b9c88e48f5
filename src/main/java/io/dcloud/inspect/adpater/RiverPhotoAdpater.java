/*
 * Binds patrol photo entries to rows that show a thumbnail and a description. The image view is
 * loaded from the entry's URL through GlideUtil whether or not the URL ends in .mp4, so both
 * branches do the same work.
 */
package io.dcloud.inspect.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;

import com.jalleto.android.lib.base.core.ext.GlideUtil;
import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import io.dcloud.inspect.bean.UpdateImgInfo;

import java.util.List;

/**
 * 巡河相册
 */

public class RiverPhotoAdpater extends QuickHolderBaseAdapter<UpdateImgInfo, RiverPhotoAdpater.Holder> {
  class Holder {
    @AFindView
    private ImageView imgPhoto;
    @AFindView
    private TextView tv_distand;
  }

  private String EventAddress;

  public RiverPhotoAdpater(Context context, List<UpdateImgInfo> data) {
    super(context, R.layout.adapter_photo_item, data);
  }

  @Override
  public Holder getInstance() {
    return new Holder();
  }

  @Override
  public void convert(Holder holder, UpdateImgInfo buildInfo, int i) {

    String url = buildInfo.getPictureURL();
    // Uses the same four-character .mp4 test as the tap handler in RiverPhotosAvtivity, so rows
    // and taps classify an entry alike.
    if (url.substring(url.length() - 4, url.length()).equals(".mp4")) {
      //视频
      GlideUtil.loadImage(holder.imgPhoto, url);

    } else {
      //图片
      GlideUtil.loadImage(holder.imgPhoto, url);
    }
    holder.tv_distand.setText(buildInfo.getPictureDesc());
  }

}
