/*
 * Feeds a list view with notification rows: refreshData replaces the backing list, loadData
 * appends to it, and getView binds each row's title, publish time, publishing unit and user name.
 * A tap on a row hands that row's NotificationInfo to the OnItemClickRecoDetail given at
 * construction, if one was given.
 */
package cn.caltevan.hilink.river_manager.view.fragment.home.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class NotificationAdapter extends BaseListAdapter {

  /**
   * Null until the first refreshData or loadData; getCount treats null as no rows.
   */
  private List<NotificationInfo> list;
  private OnItemClickRecoDetail onItemClickRecoDetail;

  public NotificationAdapter(Context context,
          OnItemClickRecoDetail onItemClickRecoDetail) {
    super(context);
    this.onItemClickRecoDetail = onItemClickRecoDetail;
  }

  public void refreshData(List<NotificationInfo> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  /**
   * Appends in place to whatever list is held, so a list passed earlier to refreshData is itself
   * modified; with nothing held yet, the incoming list is adopted as is.
   */
  public void loadData(List<NotificationInfo> list) {
    if (this.list != null) {
      this.list.addAll(list);
    } else {
      this.list = list;
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return this.list == null ? 0 : list.size();
  }

  @Override
  public View getView(int position, View contentView, ViewGroup parent) {
    // A recycled row is reused, and a new one is inflated only when none is offered.
    if (contentView == null) {
      contentView = this.createView(R.layout.item_notice, parent);

    }
    final NotificationInfo bean = list.get(position);
    TextView tv_riverNumber = (TextView) ViewHelper.get(contentView,
            R.id.tv_riverNumber);
    TextView tv_comDate = (TextView) ViewHelper.get(contentView,
            R.id.tv_comDate);
    TextView tv_comTit = (TextView) ViewHelper.get(contentView, R.id.tv_comTit);
    TextView tv_comPerson = (TextView) ViewHelper.get(contentView,
            R.id.tv_comPerson);
    tv_riverNumber.setText(bean.getBIAOT());
    tv_comDate.setText(DateUtils.dateForMat(bean.getFBSJ(), "yyyy-MM-dd HH:mm"));
    tv_comTit.setText(bean.getFBDW());
    tv_comPerson.setText(bean.getUserName());
    RelativeLayout clickLiner = (RelativeLayout) ViewHelper.get(contentView,
            R.id.item);
    // The listener is set again on every bind so that a recycled row reports the item at its
    // current position.
    clickLiner.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onItemClickRecoDetail != null) {
          onItemClickRecoDetail.clickDetail(bean);
        }
      }
    });

    return contentView;
  }

  public interface OnItemClickRecoDetail {
    void clickDetail(NotificationInfo notificationInfo);
  }

}
