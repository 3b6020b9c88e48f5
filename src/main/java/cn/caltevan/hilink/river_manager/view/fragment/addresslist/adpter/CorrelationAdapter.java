/*
 * Binds CorrelationUserInfo records into fragment_address_item rows, filling five text fields with
 * river name, post, person in charge and two phone numbers. refreshData replaces the backing list
 * and loadData appends to it, and both call notifyDataSetChanged so the list asks again for
 * getCount and getView. Until either one runs, the list is null and getCount reports zero rows.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.CorrelationUserInfo;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class CorrelationAdapter extends BaseListAdapter {
  private List<CorrelationUserInfo> list;

  public CorrelationAdapter(Context context) {
    super(context);
  }

  public void refreshData(List<CorrelationUserInfo> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  /**
   * Adds into the list object already held, so the List instance passed to an earlier call grows
   * as well. When nothing is held yet, the passed list itself is kept.
   */
  public void loadData(List<CorrelationUserInfo> list) {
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
    // A null contentView means there is no row to reuse, so one is inflated. Every text field is
    // set below, so a recycled row keeps none of its old values.
    if (contentView == null)
      contentView = createView(R.layout.fragment_address_item, parent);
    LinearLayout clickLiner = (LinearLayout) ViewHelper.get(contentView, R.id.linearLayout);
    TextView tv2 = (TextView) ViewHelper.get(contentView, R.id.tv2);
    TextView tv_duty = (TextView) ViewHelper.get(contentView, R.id.tv_duty);
    TextView tv3 = (TextView) ViewHelper.get(contentView, R.id.tv3);
    TextView tv4 = (TextView) ViewHelper.get(contentView, R.id.tv4);
    TextView tv1 = (TextView) ViewHelper.get(contentView, R.id.tv1);
    CorrelationUserInfo bean = list.get(position);
    tv2.setText(bean.getRiver_Name());
    tv_duty.setText(bean.getRiver_Post());
    tv3.setText(bean.getPersonInCharge());
    tv4.setText(bean.getOfficeTel());
    tv1.setText(bean.getRiver_Tel());
    return contentView;
  }


}
