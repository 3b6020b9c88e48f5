/*
 * Lists supervise matters in a pop-up list, showing each one's handling department, matter name
 * and close time. Tapping a row passes that matter to the OnItemDelete callback given to the
 * constructor; the adapter itself changes no data.
 */
package io.dcloud.inspect.adpater;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import io.dcloud.inspect.bean.SuperviseMatterInfo;

import java.util.List;

public class MatterAdpater extends QuickHolderBaseAdapter<SuperviseMatterInfo, MatterAdpater.Holder> {
  class Holder {
    @AFindView
    private TextView depDate;
    @AFindView
    private TextView depConten;
    @AFindView
    private TextView depName;
    @AFindView
    private RelativeLayout rel_layout;
  }

  /**
   * Called without a null check, so the constructor argument must not be null.
   */
  private OnItemDelete onItemDelete;

  public MatterAdpater(Context context, List<SuperviseMatterInfo> data, OnItemDelete onItemDelete) {
    super(context, R.layout.matter_pop_item, data);
    this.onItemDelete = onItemDelete;

  }

  @Override
  public Holder getInstance() {
    return new Holder();
  }

  @Override
  public void convert(final Holder holder, final SuperviseMatterInfo buildInfo, final int i) {
    holder.depName.setText(buildInfo.getJBName());
    holder.depConten.setText(buildInfo.getSuperviseMatterName());
    holder.depDate.setText(buildInfo.getCloseTime());
    // Set anew on every bind, so the row reports the matter it was last bound to.
    holder.rel_layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemDelete.onclickDelete(buildInfo);
      }
    });

  }

  public interface OnItemDelete {
    void onclickDelete(SuperviseMatterInfo superviseMatterInfo);
  }
}
