/*
 * Lists AddressMemberInfo entries in fragment_city_item rows, showing each department name, and
 * passes a tapped entry to the OnAddressCityItemClick callback given to the constructor.
 * getInstance supplies a fresh Holder, and convert fills it for one item and position.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.AddressMemberInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class MembeAdpater extends QuickHolderBaseAdapter<AddressMemberInfo, MembeAdpater.Holder> {
  public OnAddressCityItemClick onAddressCityItemClick;
  public MembeAdpater(Context context, List<AddressMemberInfo> list, OnAddressCityItemClick onAddressCityItemClick) {
    super(context, R.layout.fragment_city_item, list);
    this.onAddressCityItemClick = onAddressCityItemClick;
  }

  @Override
  public Holder getInstance() {
    return new Holder();
  }

  @Override
  public void convert(Holder holder, AddressMemberInfo buildInfo, int position) {
    holder.tv_city.setText(buildInfo.getDepartmentName());
    // When the callback is null, no listener is attached. Otherwise the listener captures this
    // call's item, so a reused row reports the entry it was last bound to.
    if (onAddressCityItemClick != null) {
      holder.clickRel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onAddressCityItemClick.cityAddress(buildInfo);
        }
      });
    }
  }


  class Holder {
    @AFindView
    private TextView tv_city;
    @AFindView
    private RelativeLayout clickRel;
  }


  public interface OnAddressCityItemClick {
    void cityAddress(AddressMemberInfo cityInfo);

  }

}
