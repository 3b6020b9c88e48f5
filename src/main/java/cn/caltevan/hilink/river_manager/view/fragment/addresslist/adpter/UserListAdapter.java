/*
 * Binds UserEntity records to fragment_address_item rows with name, duty, role name, desk phone in
 * tv4 and mobile in tv1. The phone and call icons are shown only next to a number that is present.
 * refreshData replaces the list and loadData appends to it, and both call notifyDataSetChanged. A
 * null list makes getCount return zero, so the list requests no row views.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class UserListAdapter extends BaseListAdapter {
  private List<UserEntity> list;

  public UserListAdapter(Context context) {
    super(context);
  }

  public void refreshData(List<UserEntity> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  /**
   * Appends into the list object already held, so a list passed earlier grows in place. A null
   * held list adopts the passed one instead.
   */
  public void loadData(List<UserEntity> list) {
    if (this.list != null)
      this.list.addAll(list);
    else
      this.list = list;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return list == null ? 0 : list.size();
  }


  @Override
  public View getView(int position, View contentView, ViewGroup parent) {
    if (contentView == null)
      contentView = createView(R.layout.fragment_address_item, parent);
    LinearLayout liner = (LinearLayout) ViewHelper.get(contentView, R.id.linearLayout);
    TextView tv2 = (TextView) ViewHelper.get(contentView, R.id.tv2);
    TextView tv_duty = (TextView) ViewHelper.get(contentView, R.id.tv_duty);
    TextView tv3 = (TextView) ViewHelper.get(contentView, R.id.tv3);
    TextView tv4 = (TextView) ViewHelper.get(contentView, R.id.tv4);
    TextView tv1 = (TextView) ViewHelper.get(contentView, R.id.tv1);
    ImageView imgPhone = (ImageView) ViewHelper.get(contentView, R.id.imgPhone);
      ImageView imgCall = (ImageView) ViewHelper.get(contentView, R.id.imgCall);
    UserEntity bean = list.get(position);
    String userDistrictLevel = String.valueOf(bean.getUserDistrictLevel());

    tv2.setText(bean.getUserName());
    tv3.setText(bean.getUserDuty());
    // Unlike the other address adapters here, tv_duty stays visible and shows the role name read
    // from the entity's role object.
    tv_duty.setText(bean.getRole().getRoleName());
    // An empty desk phone clears tv4 and hides imgPhone; a number shows it again on a recycled row.
    if (TextUtils.isEmpty(bean.getUserTel())) {
      tv4.setText("");
        imgPhone.setVisibility(View.GONE);
    } else {
      tv4.setText(bean.getUserTel());
        imgPhone.setVisibility(View.VISIBLE);
    }
    // The same rule applies to the mobile in tv1: null or "" clears the text and hides imgCall,
    // while a number sets both. A recycled row therefore never shows a call icon for a missing
    // number.
    if (TextUtils.isEmpty(bean.getUserMobile())) {
      tv1.setText("");
        imgCall.setVisibility(View.GONE);
    } else {
      tv1.setText(bean.getUserMobile());
        imgCall.setVisibility(View.VISIBLE);
    }

    return contentView;
  }


}
