/*
 * Binds patrol record entries to list rows and reports a tapped row to a callback. Callers replace
 * the entries with refreshData or append a page with loadData. Both redraw the list, and getCount
 * and getView read the same list field. For each row, getView turns the start and end strings into
 * dates, labels the start day as 今天, 昨天 or month/day, and shows the duration in minutes. The
 * static helpers split the millisecond gap between two dates into whole days, the hour part of the
 * last day, or total minutes.
 */
package cn.caltevan.hilink.river_manager.view.activity.record.adpatr;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.activity.record.bean.InspectEntity;
import cn.ixlevia.code.library.utils.ViewHelper;

import com.jalleto.android.lib.base.core.tool.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Packagee: cn.caltevan.hilink.river_manager.view.activity.record.adpatr
 * @Description: 河道记录适配器
 */
public class RecordRiverAdapter extends BaseListAdapter {
  /**
   * Null until the first refreshData or loadData; getCount reports an empty list then.
   */
  private List<InspectEntity> list;
  /**
   * May be null; row clicks are then ignored.
   */
  private OnItemClickRecoDetail onItemClickRecoDetail;

  public RecordRiverAdapter(Context context, OnItemClickRecoDetail onItemClickRecoDetail) {
    super(context);
    this.onItemClickRecoDetail = onItemClickRecoDetail;
  }

  public void refreshData(List<InspectEntity> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  /**
   * Appends into the list object held from the last call, so when that object came from
   * refreshData the caller's own list grows as well. With no list yet, the given one is adopted as
   * is.
   */
  public void loadData(List<InspectEntity> list) {
    if (this.list != null) {
      this.list.addAll(list);
    } else {
      this.list = list;
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return list == null ? 0 : list.size();
  }

  @Override
  public View getView(final int position, View contentView, ViewGroup parent) {
    // Rows are recycled: a new view is inflated only when none is handed in, and every view below
    // is rewritten so no value from an earlier row remains.
    if (contentView == null) {
      contentView = createView(R.layout.item_inspectnormal, parent);
    }
    final InspectEntity bean = list.get(position);
    RelativeLayout clickLiner = ViewHelper.get(contentView, R.id.clickLiner);
    TextView tv_RiverName = ViewHelper.get(contentView, R.id.tv_RiverName);
    TextView tvDispath = ViewHelper.get(contentView, R.id.tvDispath);
    TextView number = ViewHelper.get(contentView, R.id.number);
    TextView tvTime = ViewHelper.get(contentView, R.id.tvTime);
    TextView tv_even = ViewHelper.get(contentView, R.id.tv_even);

    TextView tv_dur = ViewHelper.get(contentView, R.id.tv_dur);

    tv_RiverName.setText(bean.getInspectRiverName());
    // Uses Java's double-to-text rules, so 3.5 shows as 3.5km and 2 as 2.0km.
    tvDispath.setText(bean.getInspectDistance() + "km");
    // Appending "" turns the int into text; passing the int itself to setText would be read as a
    // string resource id.
    number.setText(bean.getInspectRecordId() + "");

    Date d1;
    Date d2;
    long day;
    String current_time;
    // The start and end strings go through DateUtils.dateForMat and are parsed back with the same
    // pattern to get Date values.
    d1 = DateUtil.getDateByFormat(DateUtils.dateForMat( bean.getInspectStartTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");
    d2 = DateUtil.getDateByFormat(DateUtils.dateForMat( bean.getInspectEndTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");

      long chazhi =   getDatePoor(new Date(), d1);

    long  chazhi1  =   day(new Date(), d1);


    Log.e("tt","小时"+getDatePoor(new Date(), d1)+"天"+chazhi1+"cc");

    // 按开始时间所在的日期显示“今天”、“昨天”或日期
    Calendar start = Calendar.getInstance();
    start.setTime(d1);
    Calendar yesterday = Calendar.getInstance();
    // One day before now, so a start on the previous calendar date reads 昨天 even if only minutes
    // have passed, e.g. a start at 23:50 viewed at 00:10.
    yesterday.add(Calendar.DAY_OF_YEAR, -1);
    if(sameDay(start, Calendar.getInstance())){

      current_time="今天";
      }else if(sameDay(start, yesterday)){
      current_time="昨天";
    }else{
      // Older starts show only month and day, so the same date in different years looks alike.
      current_time= DateUtils.dateForMat(bean.getInspectStartTime(), "MM/dd");
    }

    // Whole minutes of end minus start, so a 1 h 20 min patrol shows 80.
    tv_dur.setText(min(d2,d1)+"分钟");
    tvTime.setText(current_time + " " + DateUtils.dateForMat(bean.getInspectStartTime(), "HH:mm"));


    if( bean.getEventCount() == 0){
      tv_even.setText("没有问题");
    }else{

      tv_even.setText(bean.getEventCount()+"个问题 ");
    }





    // Set on each bind so the click reports the entity for this position, not one a recycled row
    // showed before.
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

  /**
   * Returns only the hour part left after whole days are taken out, not total hours: a gap of 26 h
   * 30 min gives 2. A negative gap gives zero or a negative hour because Java's remainder keeps
   * the sign.
   */
  public static Long getDatePoor(Date endDate, Date nowDate) {

    // Milliseconds in a day, an hour and a minute.
    long nd =  24* 60 * 60 * 1000;

    long nh =  60 * 60 * 1000;

    long nm = 60 * 1000;

    // 获得两个时间的毫秒时间差异

    long diff = endDate.getTime() - nowDate.getTime();

    // 计算差多少天

    long day = diff / nd;

    // 计算差多少小时

    long hour = diff % nd / nh;

    // 计算差多少分钟

    long min = diff % nd % nh / nm;

    return hour;

  }

  /**
   * Whole minutes of endDate minus nowDate: 90 minutes gives 90.
   */
  public static Long min( Date endDate, Date nowDate) {

    long nd = 24* 60 * 60 * 1000;

    long nh = 60 * 60 * 1000;

    long nm = 60 * 1000;

    // 获得两个时间的毫秒时间差异

    long diff = endDate.getTime() - nowDate.getTime();

    // 计算差多少天

    long day = diff / nd;

    // 计算差多少小时

    long hour = diff % nd / nh;

    // 计算差多少分钟

    long min = diff % nd % nh / nm;

    // Integer division truncates toward zero, so 89 seconds gives 1 and minus 89 seconds gives -1.
    return diff / nm;

  }

  /**
   * Whole days of endDate minus nowDate, truncated toward zero: 47 hours gives 1.
   */
  public static  Long day(Date endDate, Date nowDate) {

    long nd = 24* 60 * 60 * 1000;

    long nh = 60 * 60 * 1000;

    long nm = 60 * 1000;

    // 获得两个时间的毫秒时间差异

    long diff = endDate.getTime() - nowDate.getTime();

    // 计算差多少天

    long day = diff / nd;

    // 计算差多少小时

    long hour = diff % nd / nh;

    // 计算差多少分钟

    long min = diff % nd % nh / nm;

    return day;

  }


  /**
   * Compares year and day of year, so two times on the same calendar date match whatever their
   * hours. The calendars here come from getInstance, so they use the default time zone.
   */
  private static boolean sameDay(Calendar a, Calendar b) {
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
        && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
  }

  /**
   * Receives the entity of the row whose clickLiner area was tapped.
   */
  public interface OnItemClickRecoDetail {
    /**
     * 查看详情
     */
    void clickDetail(InspectEntity bean);
  }
}
