/*
 * Fills fragment_address_item rows from JurnalismDepartmentInfo records with contact name, unit
 * name, office mobile and office phone, and hides the duty field. refreshData swaps in a new list
 * and loadData appends to the current one. Each then calls notifyDataSetChanged so the list asks
 * again for getCount and getView.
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
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.JurnalismDepartmentInfo;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class JournalismAdapter extends BaseListAdapter {
  private List<JurnalismDepartmentInfo> list;

  public JournalismAdapter(Context context) {
    super(context);
  }

  public void refreshData(List<JurnalismDepartmentInfo> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  /**
   * A null held list simply adopts the passed one. Otherwise the items are added into the held
   * list object, which the caller may still hold.
   */
  public void loadData(List<JurnalismDepartmentInfo> list) {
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
    LinearLayout clickLiner = (LinearLayout) ViewHelper.get(contentView, R.id.linearLayout);
    TextView tv2 = (TextView) ViewHelper.get(contentView, R.id.tv2);
    TextView tv_duty = (TextView) ViewHelper.get(contentView, R.id.tv_duty);
    TextView tv3 = (TextView) ViewHelper.get(contentView, R.id.tv3);
    TextView tv4 = (TextView) ViewHelper.get(contentView, R.id.tv4);
    TextView tv1 = (TextView) ViewHelper.get(contentView, R.id.tv1);
    JurnalismDepartmentInfo bean = list.get(position);
    // This adapter puts no text into tv_duty, so the field is hidden on every bind, including on
    // recycled rows.
    tv_duty.setVisibility(View.GONE);
    tv2.setText(bean.getContacterName());
    tv3.setText(bean.getUnitName());
    tv1.setText(bean.getOfficeMobile());
    // TextUtils.isEmpty treats null and "" alike, so either one writes an empty string. This
    // clears any number left over from the row's previous item.
    if (TextUtils.isEmpty(bean.getOfficeTel())) {
      tv4.setText("");
    } else {
      tv4.setText(bean.getOfficeTel());
    }

    return contentView;
  }


}
