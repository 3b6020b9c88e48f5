/*
 * Fills fragment_address_item rows from DepartmentMemberInfo records with user name, duty, phone
 * and mobile, and hides the duty field. refreshData replaces the backing list and loadData appends
 * to it, each followed by notifyDataSetChanged. While the list is null, getCount returns zero, so
 * no row is bound.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.DepartmentMemberInfo;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class MemberuserAdapter extends BaseListAdapter {
  private List<DepartmentMemberInfo> list;

  public MemberuserAdapter(Context context) {
    super(context);
  }

  public void refreshData(List<DepartmentMemberInfo> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  /**
   * Appends into the held list object, so a list passed earlier grows in place. A null held list
   * just takes the passed one.
   */
  public void loadData(List<DepartmentMemberInfo> list) {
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
    // Both layouts are looked up but not changed here. Only the five text fields carry item data.
    LinearLayout clickLiner = (LinearLayout) ViewHelper.get(contentView, R.id.clickLiner);
    LinearLayout liner = (LinearLayout) ViewHelper.get(contentView, R.id.linearLayout);
    TextView tv2 = (TextView) ViewHelper.get(contentView, R.id.tv2);
    TextView tv_duty = (TextView) ViewHelper.get(contentView, R.id.tv_duty);
    TextView tv3 = (TextView) ViewHelper.get(contentView, R.id.tv3);
    TextView tv4 = (TextView) ViewHelper.get(contentView, R.id.tv4);
    TextView tv1 = (TextView) ViewHelper.get(contentView, R.id.tv1);
    DepartmentMemberInfo bean = list.get(position);
    // Duty text goes into tv3 in this adapter, so the tv_duty slot is hidden on every bind.
    tv_duty.setVisibility(View.GONE);
    tv2.setText(bean.getUserName());
    tv3.setText(bean.getUserDuty());
    tv1.setText(bean.getUserTel());
    // TextUtils.isEmpty treats null and "" alike, so both write an empty string into tv4. This
    // keeps a recycled row from showing the previous user's mobile.
    if (TextUtils.isEmpty(bean.getUserMobile())) {
      tv4.setText("");
    } else {
      tv4.setText(bean.getUserMobile());
    }

    return contentView;
  }


}
