/*
 * Shows issue-handling statistics for a chosen year and month: a processed/total ratio, a closing
 * rate, a per-area list and a per-type grid. One query map holds Year, Month, Sys_UserId and
 * AreaCode. The year and month pickers rewrite Year or Month and re-query, and pull-to-refresh
 * re-queries with the map as it stands. A successful response refills two lists in place, and the
 * two adapters keep references to those lists. Clicking an area row or a type cell copies the
 * current Year and Month into a new map and opens StatisticsProblemActivity with it.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater.PloblemAreadAdpater;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater.ProblemAdpater;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectEventStatisEntiy;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectEventStatisticInfo;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectEventTypeStatisticInfo;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectRankingSummaryInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.tool.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both adapters are given this fragment as their click listener, and their callbacks land in
 * problemClick and circleProblemType.
 */
public class IssueRvierFragment extends BaseLazyRefreshFragment implements PloblemAreadAdpater.OnAreadProblemItemClik, ProblemAdpater.OncircleProblemTypeClick {
    private GridView gvMenu;
    private List<InspectRankingSummaryInfo> rakList = new ArrayList<>();
    private TextView tv_select_year;
    private TextView month;
    private TextView hend;
    private TextView tv_circle;
    private TextView accomplish;
    /**
     * Picker options, filled once by addYear. The pickers' displayed text is later parsed back
     * into map values.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthLust = new ArrayList<>();
    private ListView listview;
    /**
     * Query parameters shared by every request. Year and Month start as integers and are replaced
     * by picker text with the suffix removed.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private UserEntity userEntity;
    /**
     * The adapters hold these same list objects, so they are cleared and refilled rather than
     * reassigned. Reassigning them would leave the adapters showing stale lists.
     */
    private List<InspectEventStatisticInfo> InspectEventStatisticList = new ArrayList<>();
    private List<InspectEventTypeStatisticInfo> InspectEventTypeStatisticList = new ArrayList<>();
    private Handler handler = new Handler();
    private PloblemAreadAdpater adpater = null;
    private ScrollView scrollView;
    private ProblemAdpater rankingAdpater = null;

    public static IssueRvierFragment getInstance() {
        return new IssueRvierFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_issueriver);
    }

    /**
     * Left empty; the first query is issued from initView instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {
        gvMenu = getView(R.id.gvMenu);
        tv_select_year = getView(R.id.tv_select_year);
        month = getView(R.id.month);
        hend = getView(R.id.hend);
        listview = getView(R.id.listview);
        tv_circle = getView(R.id.tv_circle);
        accomplish = getView(R.id.accomplish);
        scrollView = getView(R.id.scrollView);
        // The option lists must be filled before either picker can be opened.
        addYear();
        map.put("Year", 2018);
        // Month 0 is also what choosing "全年" sets, so the default query covers the whole year.
        map.put("Month", 0);
        initMoudle();
        initRefresh();
        QueryInspectEventStatisticList();
    }


    private void initMoudle() {
        tv_select_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showTextSelectDialog(getActivity(), yearList, tv_select_year, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback reads the chosen year from the TextView's text, so "2017年"
                        // is sent as "2017".
                        String year = tv_select_year.getText().toString();
                        String year1 = year.replace("年", "");
                        map.put("Year", year1);
                        QueryInspectEventStatisticList();
                    }
                });
            }
        });
        month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showTextSelectDialog(getActivity(), monthLust, month, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String months = month.getText().toString();
                        if (months.equals("全年")) {
                            map.put("Month", 0);
                        } else {
                            // This local shadows the month field. For example, "3月" becomes "3".
                            String month = months.replace("月", "");
                            map.put("Month", month);
                        }
                        QueryInspectEventStatisticList();
                    }
                });
            }
        });
    }


    private void QueryInspectEventStatisticList() {
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据...");
        // The user is re-read on every query. The field is also used by circleProblemType for the
        // area code.
        userEntity = UserCache.Instance().getUser();
        map.put("Sys_UserId", userEntity.getSys_UserId());
        map.put("AreaCode", userEntity.getAreaCode());
        // The heading is only rewritten for district levels 1 and 2; other levels keep the
        // previous text. Example: "2018年" + "全年" + the level-1 suffix.
        if (userEntity.getUserDistrictLevel() == 1) {
            String str_hend = tv_select_year.getText().toString() + month.getText().toString() + "市州河湖问题处理统计";
            hend.setText(str_hend);
        } else if (userEntity.getUserDistrictLevel() == 2) {
            String str_hend = tv_select_year.getText().toString() + month.getText().toString() + "区县河湖问题处理统计";
            hend.setText(str_hend);
        }
        HttpDataControl.QueryInspectEventStatisticList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The loading dialog and the pull-to-refresh indicator are ended whatever the
                // result.
                LodingDialog.Instance().dismiss();
                finishRefresh();
                // On failure the lists, labels and adapters are left as they were.
                if (isSuccess(state, json)) {
                    InspectEventStatisEntiy bean = Analyze.toObj(json, InspectEventStatisEntiy.class);
                    // A null bean keeps the old lists and only shows a toast, but the adapters
                    // below are still refreshed.
                    if (bean != null) {
                        tv_circle.setText(bean.getProcessedCount() + "/" + bean.getTotalCount());
                        accomplish.setText("结案率" + bean.getRate() + "%");
                        InspectEventStatisticList.clear();
                        InspectEventStatisticList.addAll(bean.getInspectEventStatisticList());
                        InspectEventTypeStatisticList.clear();
                        InspectEventTypeStatisticList.addAll(bean.getInspectEventTypeStatisticList());
                    } else {
                        ToastHelper.showToast(getContext(), "没有问题！");
                    }
                    // Adapters are created on the first successful response and only notified
                    // after that.
                    filladpater();
                    rakadpater();
                }
            }
        });
    }


    private void filladpater() {

        if (adpater == null) {
            adpater = new PloblemAreadAdpater(getContext(), InspectEventStatisticList, this);
            listview.setAdapter(adpater);
        } else {
            adpater.notifyDataSetChanged();
        }
        // Returns to the top after new data so the heading and ratio are visible.
        scrollView.scrollTo(0, 0);
        Log.e("qq", "111");
    }

    private void rakadpater() {
        if (rankingAdpater == null) {
            rankingAdpater = new ProblemAdpater(getContext(), InspectEventTypeStatisticList, this);
            gvMenu.setAdapter(rankingAdpater);
        } else {
            rankingAdpater.notifyDataSetChanged();
        }
        scrollView.scrollTo(0, 0);
    }

    private void addYear() {
        yearList.add("2017年");
        yearList.add("2018年");
        monthLust.add("全年");
        monthLust.add("1月");
        monthLust.add("2月");
        monthLust.add("3月");
        monthLust.add("4月");
        monthLust.add("5月");
        monthLust.add("6月");
        monthLust.add("7月");
        monthLust.add("8月");
        monthLust.add("9月");
        monthLust.add("10月");
        monthLust.add("11月");
        monthLust.add("12月");
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Refresh reuses the current map, so it repeats the last chosen year and month.
        QueryInspectEventStatisticList();
    }

    @Override
    public void problemClick(InspectEventStatisticInfo info) {
        // A new map is built so that later picker changes cannot alter what was handed to the
        // activity. The area comes from the clicked row, and problemID is 0.
        Bundle date = new Bundle();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Year", map.get("Year"));
        hashMap.put("Month", map.get("Month"));
        hashMap.put("AreaCode", info.getAreaCode());
        hashMap.put("problemID", 0);
        date.putSerializable("hashmap", hashMap);
        jumpActivity(StatisticsProblemActivity.class, date);
    }

    @Override
    public void circleProblemType(InspectEventTypeStatisticInfo info) {
        // Uses the user's own area code and the clicked type's problem id. userEntity is set by
        // the query that initView runs before any click is possible.
        Bundle date = new Bundle();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Year", map.get("Year"));
        hashMap.put("Month", map.get("Month"));
        hashMap.put("AreaCode", userEntity.getAreaCode());
        hashMap.put("problemID", info.getEventProblemId());
        date.putSerializable("hashmap", hashMap);
        jumpActivity(StatisticsProblemActivity.class, date);
    }
}
