/*
 * Shows the app usage-rate census for the logged-in user: a scrolling list whose header holds
 * summary numbers, a week-over-week change, a date range, a column chart and numbered area tags.
 * lazyLoad calls getData, which sends the cached user's id through HttpControl. A successful reply
 * is parsed into UsageRateCensusEntity, and intoData hands its per-area list to the header, tags,
 * list adapter and chart. initView must run before a reply arrives, because intoData writes into
 * the views and adapter it creates.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censususageinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.utils.chart.ColumnChartManager;
import cn.caltevan.hilink.river_manager.view.fragment.count.adapter.MyUsageRateAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.UsageRateCensusEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.utils.ChartColorUtils;
import cn.caltevan.hilink.river_manager.view.fragment.count.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.fragment.count.view.FlowLayout;
import cn.ixlevia.code.control.views.MyListView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 用户统计-app使用率
 */

public class UIUsageRateFragment extends BaseLazyRefreshFragment {
    private static final String TAG = "UIUsageRateFragment";
    /**
     * Inflated once by initHeaderView and attached as the list's header, so the summary scrolls
     * with the area rows.
     */
    private View headerView;
    private TextView totalUsageRate;
    private TextView subordibateRiverOwner;
    private TextView usedTotal;
    private TextView currentweek_tv;
    private TextView lastweek_tv;
    private TextView weekprc_tv;
    /**
     * Filled once when the header is built; no reply changes it.
     */
    private TextView dateTv;
    private ColumnChartView mColumnChartView;
    private FlowLayout mFlowLayout;
    private MyListView myListView;
    private MyUsageRateAdapter myUsageRateAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view returned comes from the base class's setLayout; the result of the super call is
        // not used.
        return setLayout(inflater, container, R.layout.fragment_census_uiusagerate);
    }

    @Override
    protected void lazyLoad() {
        // onRefreshBegin is empty, so this is the only place that fetches data.
        getData();

    }

    public static UIUsageRateFragment getInstance() {
        return new UIUsageRateFragment();
    }

    @Override
    protected void initView() {
        initHeaderView();
        myListView = getView(R.id.myListView);
        myUsageRateAdapter = new MyUsageRateAdapter(getContext());
        myListView.addHeaderView(headerView);
        myListView.setAdapter(myUsageRateAdapter);
    }
    /**
     * 统计区间：去年同日～今天
     */
    private String setCensusDate() {
        String currentTime = DateUtils.getCurrentTime();
        // Reads the third and fourth characters as a two-digit year and subtracts one, so the
        // string must begin with a four-digit year starting with 20; year digits 25 become 24, and
        // prefixing 20 restores four digits.
        int i = Integer.parseInt(currentTime.substring(2, 4))-1;
        String substring = currentTime.substring(4, currentTime.length());
        String s = "20" + i + substring;
        // The bound one year earlier comes first, joined to the current time by a full-width
        // tilde.
        return  s + "～" + currentTime;
    }
    private void initHeaderView() {
        // Inflated without a parent and not attached, because the list adds the header to the view
        // tree itself.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_uiusageinfo, null, false);
        totalUsageRate = headerView.findViewById(R.id.totalUsageRate);
        subordibateRiverOwner = headerView.findViewById(R.id.subordibateRiverOwner);
        usedTotal = headerView.findViewById(R.id.usedTotal);
        currentweek_tv = headerView.findViewById(R.id.currentweek_tv);
        lastweek_tv = headerView.findViewById(R.id.lastweek_tv);
        weekprc_tv = headerView.findViewById(R.id.weekprc_tv);
        mColumnChartView = headerView.findViewById(R.id.mLineChartView);
        mFlowLayout = headerView.findViewById(R.id.mFlowLayout);
        dateTv = headerView.findViewById(R.id.dataTv);
        dateTv.setText(setCensusDate());
    }

    protected void initHeaderViewDate(UsageRateCensusEntity bean) {
        totalUsageRate.setText(bean.getUsePercentage() + "%");
        // Appending "" turns each count into text, so setText does not take a number as a resource
        // id.
        subordibateRiverOwner.setText(bean.getSubordinateRvOwnerCount() + "");
        usedTotal.setText(bean.getUseCount() + "");
        currentweek_tv.setText(bean.getThisWeekCount() + "");
        lastweek_tv.setText(bean.getLastWeekCount() + "");
        // The sign of the weekly change picks the style: above zero gets a "+" prefix and green
        // (12.5 shows "+12.5%"), below zero keeps its own minus sign and turns red (-3 shows
        // "-3%"), and exactly zero shows "0%".
        if (bean.getLastWeekPercentage() > 0) {
            weekprc_tv.setText("+" + bean.getLastWeekPercentage() + "%");
            weekprc_tv.setTextColor(Color.argb(255, 102, 255, 153));
        } else if (bean.getLastWeekPercentage() < 0) {
            weekprc_tv.setText(bean.getLastWeekPercentage() + "%");
            weekprc_tv.setTextColor(Color.argb(255, 255, 0, 0));
        } else {
            weekprc_tv.setText("0%");
            // Copying the last-week label's color keeps zero neutral and also undoes a red or
            // green left by an earlier reply.
            weekprc_tv.setTextColor(lastweek_tv.getCurrentTextColor());
        }

    }

    /**
     * 将数据封装
     *
     * @param bean
     */
    private void intoData(UsageRateCensusEntity bean) {
        // The caller has already ruled out a null list; the same list feeds tags, rows and
        // columns, so position i in each describes the same area.
        initHeaderViewDate(bean);
        setFlowData(bean.getUserStatisticList());
        fmListViewDate(bean.getUserStatisticList());
        setColumns(bean.getUserStatisticList());

    }

    /**
     * 给ListView赋值
     *
     * @param mlist
     */
    private void fmListViewDate(List<UsageRateCensusEntity.UserStatisticListBean> mlist) {
        // A new list keeps the blank first row out of the reply's own list; with three areas the
        // adapter gets four rows, area i at row i+1.
        List<UsageRateCensusEntity.UserStatisticListBean> mList = new ArrayList<>();
        mList.add(0, new UsageRateCensusEntity.UserStatisticListBean());
        mList.addAll(mlist);
        myUsageRateAdapter.refreshData(mList);
    }

    /**
     * One column per area, each holding a single value: that area's usage percentage.
     */
    private void setColumns(List<UsageRateCensusEntity.UserStatisticListBean> mlist) {
        if (mlist != null) {

            List<List<Float>> yValues = new ArrayList<>();
            List<String> xValues = new ArrayList<>();
            Float aFloat;
            int i = 1;
            for (UsageRateCensusEntity.UserStatisticListBean le : mlist) {
                // X labels are 1-based positions: three areas give "1", "2", "3", the same numbers
                // that prefix the area tags.
                xValues.add(i + "");
                i++;
                List<Float> ys = new ArrayList<>();
                aFloat = new Float(le.getUsePercentage());
                ys.add(aFloat);
                yValues.add(ys);
            }
            ColumnChartManager columnManager = new ColumnChartManager(mColumnChartView);
            // Values and labels go in as parallel lists, so yValues.get(k) belongs to
            // xValues.get(k).
            columnManager.fillChart("地区情况", "app使用率%", yValues, xValues, ChartColorUtils.getColorList());
        }
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        HttpControl.getUserInfoCensusUsageRate(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // When isSuccess rejects the reply, none of the views below are touched.
                if (isSuccess(state, json)) {
                    UsageRateCensusEntity bean = (UsageRateCensusEntity) Analyze.toObj(json, UsageRateCensusEntity.class);
                    // A missing body or null area list only logs and shows a toast; an empty but
                    // non-null list still reaches intoData, which clears the tags and leaves the
                    // list with just its blank row.
                    if (bean == null || bean.getUserStatisticList() == null) {
                        Log.e(TAG, "resultBack: 暂无数据 ");
                        ToastHelper.showToast(getActivity(),"暂无数据");
                    }else {
                        intoData(bean);
                    }
                }
            }
        });
    }

    private void setFlowData(List<UsageRateCensusEntity.UserStatisticListBean> mList) {
        // Old tags are removed first so repeated replies do not pile up.
        mFlowLayout.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setPadding(10, 10, 10, 10);
            // Evaluation runs left to right, so i + 1 is added as numbers before joining text:
            // index 0 gives "1." followed by the area name.
            tv.setText(i + 1 + "." + mList.get(i).getAreaName());
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14f);
            tv.setBackgroundColor(ChartColorUtils.pickerMyColor(i));
            //把创建的textView添加到流式布局中
            mFlowLayout.addView(tv);
        }
    }

    /**
     * Empty, so a refresh gesture does not fetch data again.
     */
    @Override
    public void onRefreshBegin(boolean isDown) {

    }

}
