/*
 * Lists rivers as selectable options, marking the ones whose ischange flag is set with a check
 * image. Row taps go to OnItemOptionClick, which owns the selection; the adapter only reads
 * ischange, so the caller must update it and have rows rebound for the mark to move.
 */
package io.dcloud.inspect.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import io.dcloud.inspect.bean.RiverListInfo;

import java.util.List;

public class PatrolTableOptionAdpater extends QuickHolderBaseAdapter<RiverListInfo, PatrolTableOptionAdpater.Holder> {
  class Holder {
    @AFindView
    private ImageView pitchImg;
    @AFindView
    private TextView optionName;
    @AFindView
    private RelativeLayout reLayout;
  }

  private OnItemOptionClick onItemOptionClick;

  public PatrolTableOptionAdpater(Context context, List<RiverListInfo> data, OnItemOptionClick onItemOptionClick) {
    super(context, R.layout.option_table_item, data);
    this.onItemOptionClick = onItemOptionClick;

  }

  @Override
  public Holder getInstance() {
    return new Holder();
  }

  @Override
  public void convert(final Holder holder, final RiverListInfo buildInfo, int i) {
    holder.optionName.setText(buildInfo.getRiverName());
    if (buildInfo.ischange()) {
      holder.pitchImg.setImageResource(R.drawable.pitch);
    } else {
      // Resource 0 clears the image, so a row reused from a selected river does not keep its mark.
      holder.pitchImg.setImageResource(0);
    }

    holder.reLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A null callback is allowed and leaves the rows inert.
        if (onItemOptionClick != null) {
          onItemOptionClick.onclicOption(buildInfo);
        }

      }
    });

  }

  public interface OnItemOptionClick {
    void onclicOption(RiverListInfo riverInfo);
  }
}
