/*
 * Shows the river-patrol statistics for a year and a quarter or month, with a patrol list and a
 * ranking grid. One shared parameter map holds the year, the period type and number, the user id
 * and, after a tap, the ranking type and area code. The quarter buttons, year picker, month picker
 * and pull-to-refresh each update that map and then call both queries. The statistic query fills
 * the header, the completion count and rate, and the list. The ranking query fills the grid. Taps
 * on the list or grid pass the map and the title on to a detail screen.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater.InspetRecordStatisticAdpater;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater.RankingAdpater;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectRankingSummaryEnity;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectRankingSummaryInfo;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectRecordStatisticEntiy;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.StatisticInspectRecordInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.tool.util.DialogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * ------------------河长巡河统计--------------------
 */

public class RiverStatisticsFragment extends BaseLazyRefreshFragment implements RankingAdpater.OnRankItemClick, InspetRecordStatisticAdpater.OnInspetRecordStatistiItemClick {

    private TextView one_quarter, two_quarter, three_quarter, four_quarter;
    private ListView listview;
    private LinearLayout select_liner, select_tv;
    private RelativeLayout getRiver;
    private TextView tv_river, tv_circle, tv_select_year, accomplish, hendtv;
    private GridView gvMenu;
    private ScrollView scrollView;

    /**
     * Query parameters shared by both requests and by both detail screens; the click handlers add
     * keys that stay for every later request.
     */
    private HashMap<String, Object> map = new HashMap();
    /**
     * Year options for the picker, filled by addYear.
     */
    private List<String> yearList = new ArrayList<>();
    /**
     * Month options "1月" to "12月", filled by addYear.
     */
    private List<String> monthLust = new ArrayList<>();
    private List<String> periodList = new ArrayList<>();
    private List<InspectRankingSummaryInfo> rakList = new ArrayList();
    private List<StatisticInspectRecordInfo> arrList = new ArrayList<>();
    private UserEntity userEntity;
    /**
     * Period title such as "2018年第一季度", rebuilt on every statistic query and passed to the detail
     * screens.
     */
    private String title;
    /**
     * Header text shown in hendtv, rebuilt together with title.
     */
    private String hend = "";
    /**
     * Keeps at most two decimals and drops trailing zeros: 85.5 shows as "85.5", 100.0 as "100",
     * 66.666 as "66.67".
     */
    private DecimalFormat df = new DecimalFormat("0.##");
    /**
     * Replaced with a new adapter each time statistic data arrives.
     */
    private InspetRecordStatisticAdpater adpater = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_riverstatis);
    }

    /**
     * Left empty; the first queries are sent from initView.
     */
    @Override
    protected void lazyLoad() {

    }


    public static RiverStatisticsFragment getInstance() {
        return new RiverStatisticsFragment();
    }

    @Override
    protected void initView() {
        one_quarter = getView(R.id.one_quarter);
        two_quarter = getView(R.id.two_quarter);
        three_quarter = getView(R.id.three_quarter);
        four_quarter = getView(R.id.four_quarter);
        listview = getView(R.id.listview);

        select_liner = getView(R.id.select_liner);
        select_tv = getView(R.id.select_tv);
        getRiver = getView(R.id.getRiver);
        tv_river = getView(R.id.tv_river);

        tv_circle = getView(R.id.tv_circle);
        tv_select_year = getView(R.id.tv_select_year);
        gvMenu = getView(R.id.gvMenu);
        scrollView = getView(R.id.scrollView);
        accomplish = getView(R.id.accomplish);

        hendtv = getView(R.id.hend);
        addYear();
        initMoudel();

        // Must run before the queries below, because QueryInspectRecordStatisticList reads the
        // user id from this entity.
        userEntity = UserCache.Instance().getUser();
        select_liner.setVisibility(View.VISIBLE);

        select_liner.setVisibility(View.VISIBLE);
        initRefresh();

        //默认季度
        map.put("Year", 2018);
        map.put("StatisticMethod", 2);
        // The current month picks the default quarter: in August the month is 8, which falls in 7
        // to 9, so the third quarter is highlighted and queried.
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        // Calendar.MONTH 从 0 开始，转换为 1-12
        int month = ca.get(Calendar.MONTH) + 1;
        // Each branch sets StatisticNumber before querying, which QueryInspectRecordStatisticList
        // needs because it reads that key first.
        if (month >= 1 && month <= 3) {
            clickqueryter();
            QueryInspectRecordStatisticList();
            QueryInspectRecordRankingOverView();
        } else if (month >= 4 && month <= 6) {
            clicktwoQueryter();
            QueryInspectRecordStatisticList();
            QueryInspectRecordRankingOverView();
        } else if (month >= 7 && month <= 9) {
            clickthreeQueryter();
            QueryInspectRecordStatisticList();
            QueryInspectRecordRankingOverView();
        } else {
            clickfourQueryter();
            QueryInspectRecordStatisticList();
            QueryInspectRecordRankingOverView();
        }

    }

    private void initMoudel() {
        one_quarter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickqueryter();
                QueryInspectRecordStatisticList();
                QueryInspectRecordRankingOverView();

            }
        });
        two_quarter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicktwoQueryter();
                QueryInspectRecordStatisticList();
                QueryInspectRecordRankingOverView();
            }
        });
        three_quarter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickthreeQueryter();
                QueryInspectRecordStatisticList();
                QueryInspectRecordRankingOverView();
            }
        });
        four_quarter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickfourQueryter();
                QueryInspectRecordStatisticList();
                QueryInspectRecordRankingOverView();
            }
        });


        //选择年份
        tv_select_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showTextSelectDialog(getActivity(), yearList, tv_select_year, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        // The year is read back from the label text, not from position, so "2017年"
                        // becomes the String "2017".
                        String year = tv_select_year.getText().toString().replace("年", "");
                        map.put("Year", year);
                        QueryInspectRecordStatisticList();
                        QueryInspectRecordRankingOverView();
                    }
                });
            }
        });
        //选择月份
        getRiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showTextSelectDialog(getActivity(), monthLust, tv_river, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        // The chosen month replaces the quarter number under StatisticNumber, and
                        // StatisticMethod 1 marks it as a month: "5月" becomes "5", stored as a String.
                        String month = tv_river.getText().toString().replace("月", "");
                        map.put("StatisticMethod", 1);
                        map.put("StatisticNumber", month);
                        QueryInspectRecordStatisticList();
                        QueryInspectRecordRankingOverView();
                    }
                });
            }
        });
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Keeps the outer ScrollView from taking the touch, so a drag inside the list
                // scrolls the list; returning false leaves the event to the ListView.
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Highlights the first quarter button and resets the other three, then switches the query to
     * quarter mode; the other three quarter methods follow the same pattern for their own button
     * and number.
     */
    private void clickqueryter() {
        one_quarter.setBackgroundResource(R.drawable.bg_button_blue);
        one_quarter.setTextColor(Color.parseColor("#FFFFFF"));
        two_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        two_quarter.setTextColor(Color.parseColor("#444444"));
        three_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        three_quarter.setTextColor(Color.parseColor("#444444"));
        four_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        four_quarter.setTextColor(Color.parseColor("#444444"));
        // Overwrites a month choice: StatisticMethod goes back to 2 and StatisticNumber becomes
        // the Integer 1, which the title check in QueryInspectRecordStatisticList matches.
        map.put("StatisticMethod", 2);
        map.put("StatisticNumber", 1);
    }

    private void clicktwoQueryter() {
        one_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        one_quarter.setTextColor(Color.parseColor("#444444"));
        two_quarter.setBackgroundResource(R.drawable.bg_button_blue);
        two_quarter.setTextColor(Color.parseColor("#FFFFFF"));
        three_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        three_quarter.setTextColor(Color.parseColor("#444444"));
        four_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        four_quarter.setTextColor(Color.parseColor("#444444"));
        map.put("StatisticMethod", 2);
        map.put("StatisticNumber", 2);
    }

    private void clickthreeQueryter() {
        one_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        one_quarter.setTextColor(Color.parseColor("#444444"));
        two_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        two_quarter.setTextColor(Color.parseColor("#444444"));
        three_quarter.setBackgroundResource(R.drawable.bg_button_blue);
        three_quarter.setTextColor(Color.parseColor("#FFFFFF"));
        four_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        four_quarter.setTextColor(Color.parseColor("#444444"));
        map.put("StatisticMethod", 2);
        map.put("StatisticNumber", 3);
    }

    private void clickfourQueryter() {
        one_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        one_quarter.setTextColor(Color.parseColor("#444444"));
        two_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        two_quarter.setTextColor(Color.parseColor("#444444"));
        three_quarter.setBackgroundResource(R.drawable.bg_circle_white);
        three_quarter.setTextColor(Color.parseColor("#444444"));
        four_quarter.setBackgroundResource(R.drawable.bg_button_blue);
        four_quarter.setTextColor(Color.parseColor("#FFFFFF"));
        map.put("StatisticMethod", 2);
        map.put("StatisticNumber", 4);
    }


    /***
     * 获取巡河统计信息
     */

    private void QueryInspectRecordStatisticList() {

        // Only an Integer matches these checks, so a quarter gives its fixed title. A month is
        // stored as a String, so even "1" fails equals(1) and falls through to the last branch.
        if (map.get("StatisticNumber").equals(1)) {
            title = tv_select_year.getText().toString() + "第一季度";
            hend = tv_select_year.getText().toString() + "第一季度市州河长巡河统计";
        } else if (map.get("StatisticNumber").equals(2)) {
            title = tv_select_year.getText().toString() + "第二季度";
            hend = tv_select_year.getText().toString() + "第二季度市州河长巡河统计";
        } else if (map.get("StatisticNumber").equals(3)) {
            title = tv_select_year.getText().toString() + "第三季度";
            hend = tv_select_year.getText().toString() + "第三季度市州河长巡河统计";
        } else if (map.get("StatisticNumber").equals(4)) {
            title = tv_select_year.getText().toString() + "第四季度";
            hend = tv_select_year.getText().toString() + "第四季度市州河长巡河统计";
        } else {
            // Month case: "2018年" plus "5月" gives "2018年5月", and the header then ends with
            // "市州河长巡河统计".
            title = tv_select_year.getText().toString() + tv_river.getText().toString();
            hend = title + "市州河长巡河统计";
        }
        hendtv.setText(hend);
        // The cached user's id is put into the map again on every query.
        map.put("Sys_UserId", userEntity.getSys_UserId());
        // Only this query shows the loading dialog, and only its callback dismisses it.
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据...");
        // Both queries are sent together with the same map, and each callback calls
        // finishRefresh on its own, whatever the result.
        HttpDataControl.QueryInspectRecordStatisticList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                finishRefresh();
                LodingDialog.Instance().dismiss();
                // When the call fails, only the refresh and dialog are closed; the list and header
                // figures keep their old values.
                if (isSuccess(state, json)) {
                    InspectRecordStatisticEntiy bean = Analyze.toObj(json, InspectRecordStatisticEntiy.class);
                    if (bean != null) {
                        // Shows done over due, for example 12 of 15 patrols as "12/15".
                        tv_circle.setText(bean.getActualInspectCount() + "/" + bean.getShouldInspectCount());
                        // A rate of 80.0 is shown as "完成率80%".
                        accomplish.setText("完成率" + df.format(bean.getRate()) + "%");
                        arrList = bean.getStatisticInspectRecordList();
                    } else {
                        ToastHelper.showToast(getContext(), "目前没有巡河!");
                    }
                    // Runs for a null result too, so the list is rebuilt from the previous
                    // arrList.
                    filladpater();
                }

            }
        });
    }


    /***
     * 巡河排行
     */

    private void QueryInspectRecordRankingOverView() {
        // Sends the same map as the statistic query, with no loading dialog.
        HttpDataControl.QueryInspectRecordRankingOverView(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                finishRefresh();
                if (isSuccess(state, json)) {
                    InspectRankingSummaryEnity bean = Analyze.toObj(json, InspectRankingSummaryEnity.class);
                    if (bean != null) {
                        rakList = bean.getInspectRankingSummaryList();
                        // An empty list and a null result both show the same toast, and the grid
                        // is rebuilt in both cases.
                        if (rakList.isEmpty()) {
                            ToastHelper.showToast(getContext(), "目前没有排行榜!");
                        }
                    } else {
                        ToastHelper.showToast(getContext(), "目前没有排行榜!");
                    }
                    rakadpater();
                }
            }
        });
    }

    /***
     * 巡河名单统计
     */
    private void filladpater() {
        // This fragment is the row-click listener, so a tapped row arrives in InspetRecordStatist.
        adpater = new InspetRecordStatisticAdpater(getActivity(), arrList, this);
        listview.setAdapter(adpater);
        // Moves the outer scroll view back to the top after each new list.
        scrollView.scrollTo(0, 0);
    }

    /**
     * 排行榜
     */

    private void rakadpater() {
        // This fragment is the item-click listener, so a tapped grid item arrives in rankClick.
        RankingAdpater rankingAdpater = new RankingAdpater(getContext(), rakList, this);
        gvMenu.setAdapter(rankingAdpater);
    }

    /**
     * 下拉数据
     */

    private void addYear() {
        // Fixed options; a year outside this list can't be chosen in the picker.
        yearList.add("2017年");
        yearList.add("2018年");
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

    /**
     * 排行象的点击事件
     */
    @Override
    public void rankClick(InspectRankingSummaryInfo rak) {
        // RankingType is written into the shared map and stays there for later queries and jumps.
        map.put("RankingType", rak.getRankingType());
        Bundle date = new Bundle();
        // The live map itself is put in the Bundle, so every value in it has to be Serializable.
        date.putSerializable("map", map);
        date.putString("title", title);
        jumpActivity(RankingDetailsActivity.class, date);

    }

    /**
     * 巡河名单象的点击事件
     */
    @Override
    public void InspetRecordStatist(StatisticInspectRecordInfo info) {
        // AreaCode and RankingType 10 stay in the shared map after the jump and go out with every
        // later query.
        map.put("AreaCode", info.getAreaCode());
        map.put("RankingType", 10);
        Bundle date = new Bundle();
        date.putSerializable("map", map);
        date.putString("title", title);
        date.putString("AreaName", info.getAreaName());
        jumpActivity(RiverOwnerInspectRiverActivity.class, date);
    }


    /**
     * Pull-to-refresh repeats both queries with the current map.
     */
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        QueryInspectRecordStatisticList();
        QueryInspectRecordRankingOverView();
    }


}
