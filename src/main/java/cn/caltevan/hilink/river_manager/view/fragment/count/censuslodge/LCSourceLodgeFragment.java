/*
 * Shows complaint statistics for each area over a chosen date range: a header with three range
 * checkboxes, a pie chart and a row of area tags sits above a list. lazyLoad calls getData, which
 * sends the user id with the start and end dates. A successful response goes through intoData,
 * which builds the pie maps, then the list map, then one tag checkbox per area. Tapping an area
 * tag redraws the pie and swaps the list rows from those maps without a new request. Checking a
 * range box changes the start date and fetches again.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censuslodge;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.res.DateEntity;
import cn.caltevan.hilink.river_manager.utils.chart.PieChartManger;
import cn.caltevan.hilink.river_manager.view.fragment.count.adapter.MyECTypeAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.CensusLodgeTypeEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.ECTypeEntity;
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
import java.util.Map;

import lecho.lib.hellocharts.view.PieChartView;

public class LCSourceLodgeFragment extends BaseLazyRefreshFragment implements  CompoundButton.OnCheckedChangeListener {
    /**
     * Inflated in initHeaderView and added as the list's header, so the chart, tags and range
     * boxes scroll with the rows.
     */
    private View headerView;
    private static final String TAG = "LCSourceLodgeFragment" ;
    private MyListView myListView;
    private PieChartView mPieChartView;
    private TextView tvStartDate,tvEndDate;
    private CheckBox thisWeek,thisTenDay,thisMonth;
    private FlowLayout mFlowLayout;
    private MyECTypeAdapter myECTypeAdapter;
    /**
     * Holds the start and end strings sent with each request. The range checkboxes change the
     * start, and getData keeps that start across fetches.
     */
    private DateEntity dateEntity = new DateEntity();
    /**
     * Rebuilt on each load. An area whose type list is null gets no entry, so getListDataShow
     * shows only the header row for it.
     */
    private Map<String,List<ECTypeEntity>> mapListData = new HashMap<>(); //列表
    /**
     * The list handed to the adapter. Index 0 is always a blank ECTypeEntity, which acts as the
     * table header row.
     */
    private List<ECTypeEntity> mlistViewDataShow = new ArrayList<>(); //列表加表头显示
    /**
     * Keyed by area name, like mapLablePies and mapListData. mapPies and mapLablePies are not
     * cleared between loads, so areas missing from a newer response keep their old entries.
     */
    HashMap<String,List<Float>> mapPies = new HashMap(); //饼图
    HashMap<String,List<String>> mapLablePies = new HashMap(); //饼图Lable
    /**
     * Filled once by formatCheckBoxBg with 60 entries. Tag i uses entry i % 60.
     */
    private List<Drawable> checkboxbgs = new ArrayList<>();
    /**
     * Name of the area tag that is checked now. The tag listener reads it to tell whether an
     * uncheck came from the user or from setIsCheck.
     */
    private String selectedArea = "";//当前选中的区域名称

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation goes through the base class's setLayout.
        return setLayout(inflater, container, R.layout.fragment_lcsourcelodge);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {

    }

    @Override
    protected void lazyLoad() {
        // Runs the first fetch, using the start date set in initDataTv.
        getData();
    }

    public static LCSourceLodgeFragment getInstance() {
        return new LCSourceLodgeFragment();
    }

    @Override
    protected void initView() {
        myListView = getView(R.id.myListView);
        initHeaderView();
        initDataTv();
        formatCheckBoxBg();

        myECTypeAdapter = new MyECTypeAdapter(this.getContext());
        myListView.addHeaderView(headerView);
        myListView.setAdapter(myECTypeAdapter);
    }


    private void initHeaderView(){
        // Inflated with no parent, so addHeaderView attaches it later. The three range boxes below
        // share this fragment as their listener, and onCheckedChanged tells them apart by id.
        headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.header_lctype,null,false);
        mFlowLayout = ((FlowLayout)headerView.findViewById(R.id.mFlowLayout_ec_type));
        mPieChartView = ((PieChartView)headerView.findViewById(R.id.mPieChartView_ec_type));
        thisWeek = headerView.findViewById(R.id.thisweek);
        thisWeek.setOnCheckedChangeListener(this);
        thisTenDay = headerView.findViewById(R.id.thisTenDay) ;
        thisTenDay.setOnCheckedChangeListener(this);
        thisMonth = headerView.findViewById(R.id.thisMonth);
        thisMonth.setOnCheckedChangeListener(this);
        tvStartDate = headerView.findViewById(R.id.tvStartDate);
        tvEndDate = headerView.findViewById(R.id.tvEndDate);
    }


    /**
     * formatePieChartData must run before createCheckBox, because the first tag's chart reads
     * mapPies and mapLablePies. The area list is not null here because getData checks it before
     * calling.
     */
    private void intoData(CensusLodgeTypeEntity bean) {
        formatePieChartData( bean.getStatisticPubComplaintList()) ;
        formatListViewData( bean.getStatisticPubComplaintList());
        createCheckBox(bean.getStatisticPubComplaintList());
    }
    /**
     * Builds the rows for every area, but only the first area's rows go on screen, which matches
     * the first tag that createCheckBox checks. Example: area A has 3 types and area B has 2. Then
     * mapListData holds A with 3 rows and B with 2, and the adapter gets 4 rows: the blank header
     * and A's 3. If area 0 has a null type list, only the header is shown. Areas with the same
     * name overwrite one another in the map.
     */
    private void formatListViewData( List<CensusLodgeTypeEntity.StatisticPubComplaintListBean> mlist){
        if(mlist != null){
            mlistViewDataShow.clear();
            mapListData.clear();
            // The blank entity at index 0 is the header row.
            mlistViewDataShow.add(new ECTypeEntity());
            for (int i = 0 ;i<mlist.size();i++){
                List<ECTypeEntity> listViewData = new ArrayList<>();
                if( mlist.get(i).getStatisticPubComplaintTypeList()!=null){
                    for (int j = 0 ; j<mlist.get(i).getStatisticPubComplaintTypeList().size();j++){
                        listViewData.add(new ECTypeEntity(mlist.get(i).getAreaName(),
                                mlist.get(i).getStatisticPubComplaintTypeList().get(j).getPubComplaintType(),
                                mlist.get(i).getStatisticPubComplaintTypeList().get(j).getPubComplaintCount(),
                                mlist.get(i).getStatisticPubComplaintTypeList().get(j).getPubComplaintPercentage()));
                    }
                    if(i == 0){//第一页 table的数据
                        mlistViewDataShow.addAll(listViewData);
                    }


                    mapListData.put(mlist.get(i).getAreaName(),listViewData);   //保存列表数据，点击标签的时候设置阿达patch的数据

                }

            }
            myECTypeAdapter.refreshData(mlistViewDataShow);
        }

    }

    /**
     * Fills the per-area label and value lists the pie uses. Labels are the complaint type names
     * and values are their percentages as floats. The chart for area 0 is drawn here, and
     * createCheckBox draws it again when it checks the first tag.
     */
    private void formatePieChartData( List<CensusLodgeTypeEntity.StatisticPubComplaintListBean> mlistPieChartData){
        if(mlistPieChartData != null){
            for (int i = 0; i<mlistPieChartData.size();i++){
                PieChartManger pieChartManger;
                // Putting null first means an area whose type list is null replaces any lists kept
                // from an earlier load, instead of showing stale data.
                mapPies.put(mlistPieChartData.get(i).getAreaName(),null);
                mapLablePies.put(mlistPieChartData.get(i).getAreaName(),null);
                if(mlistPieChartData.get(i).getStatisticPubComplaintTypeList() == null){continue;}
                List<Float> valueList = new  ArrayList<>();
                List<String> lableList = new  ArrayList<>();
                for (int j =0 ; j < mlistPieChartData.get(i).getStatisticPubComplaintTypeList().size();j++){
                    lableList.add(mlistPieChartData.get(i).getStatisticPubComplaintTypeList().get(j).getPubComplaintType());
                    // Calls floatValue directly, so each type must carry a percentage.
                    valueList.add(mlistPieChartData.get(i).getStatisticPubComplaintTypeList().get(j).getPubComplaintPercentage().floatValue());
                }
                mapPies.put(mlistPieChartData.get(i).getAreaName(),valueList);
                mapLablePies.put(mlistPieChartData.get(i).getAreaName(),lableList);
                if(i == 0){//第一页
                    pieChartManger = new PieChartManger(mPieChartView);
                    pieChartManger.fillChart(lableList,valueList,ChartColorUtils.getPieColors());
                }
            }

        }
    }

    /**
     * Adds the blank header to the caller's own list at index 0. Passing the same list twice gives
     * two header rows.
     */
    private void setListViewData( List<ECTypeEntity> listViewData){
        if(listViewData != null){
            listViewData.add(0,new ECTypeEntity());//增加表头
            myECTypeAdapter.refreshData(listViewData);
        }
    }

    private void formatCheckBoxBg(){
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg1));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg2));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg3));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg4));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg5));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg6));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg7));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg8));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg9));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg10));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg11));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg12));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg13));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg14));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg15));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg1));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg2));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg3));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg4));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg5));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg6));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg7));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg8));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg9));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg10));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg11));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg12));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg13));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg14));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg15));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg1));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg2));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg3));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg4));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg5));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg6));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg7));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg8));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg9));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg10));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg11));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg12));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg13));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg14));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg15));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg1));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg2));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg3));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg4));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg5));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg6));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg7));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg8));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg9));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg10));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg11));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg12));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg13));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg14));
        checkboxbgs.add(getResources().getDrawable(R.drawable.sensus_checkbox_bg15));
    }
    /**
     * Makes the tag whose tag string equals the argument the only checked one. It gets its palette
     * background and white text, and the pie is redrawn from the maps for that area. Every other
     * child is unchecked and given a white background with black text. Each child is cast to
     * CheckBox with a String tag, so the flow layout must hold only the boxes built by
     * createCheckBox. If no tag matches, all boxes are unchecked and the chart stays the same.
     */
    private void setIsCheck(String tag){
        for (int j = 0 ; j<mFlowLayout.getChildCount();j++)
        {
            CheckBox cb = (CheckBox)mFlowLayout.getChildAt(j);
            String tag1 =  (String) cb.getTag();
            if (tag1.equals(tag)){
                // Uses j % checkboxbgs.size(), the same index as createCheckBox, so a tag gets
                // back its original color when it is checked again.
                cb.setChecked(true);cb.setBackgroundDrawable(checkboxbgs.get(j % checkboxbgs.size()));cb.setTextColor(Color.argb(0xFF,0xFF,0xFF,0xFF));
                PieChartManger pieChartManger = new PieChartManger(mPieChartView);
                pieChartManger.fillChart(mapLablePies.get(tag),mapPies.get(tag), ChartColorUtils.getPieColors());
            }else{
                // Each setChecked(false) here fires that box's own listener with isChecked false.
                // That listener does nothing because selectedArea already names the new area.
                cb.setChecked(false);cb.setBackgroundColor(Color.argb(0xFF,0xFF,0xFF,0xFF));cb.setTextColor(Color.argb(0xFF,0x00,0x00,0x00));
            }

        }
    }
    /**
     * Refills the shared display list in place with the header plus the chosen area's rows. An
     * area missing from mapListData shows only the header.
     */
    private void getListDataShow(String tag){
        List<ECTypeEntity> ecTypeEntities = mapListData.get(tag);
        mlistViewDataShow.clear();// 清空数组
        mlistViewDataShow.add(new ECTypeEntity());
        if(ecTypeEntities != null){ mlistViewDataShow.addAll(ecTypeEntities);}//刷新适配器
        if( myECTypeAdapter != null){myECTypeAdapter.refreshData(mlistViewDataShow);}

    }

    /**
     * Removes the tags from the previous load, then adds one box per area in response order. For
     * example, with 16 areas, area 15 gets checkboxbgs[15], which is the first background again.
     */
    private void createCheckBox(List<CensusLodgeTypeEntity.StatisticPubComplaintListBean> mlist){
        if(mlist != null){
            mFlowLayout.removeAllViews();
            for (int i = 0;i<mlist.size();i++){
                CheckBox checkBox = new CheckBox(this.getActivity());
                checkBox.setPadding(10, 10, 10, 10);
                checkBox.setText(mlist.get(i).getAreaName());
                checkBox.setGravity(Gravity.CENTER);
                checkBox.setTextSize(14);
                // A transparent button drawable hides the check mark, so only the background and
                // text show the state.
                checkBox.setButtonDrawable(new ColorDrawable(0x00000000));  //支持勾去掉方框
                // Box i takes background i, from the start again after the 60 entries.
                checkBox.setBackgroundDrawable(checkboxbgs.get(i % checkboxbgs.size()));//设置背景
                // The area name is the tag. It is the key into mapPies, mapLablePies and
                // mapListData and the value setIsCheck matches.
                checkBox.setTag(mlist.get(i).getAreaName());
                if (i == 0){
                    checkBox.setChecked(true);selectedArea = checkBox.getText().toString();checkBox.setTextColor(Color.WHITE);
                    PieChartManger pieChartManger = new PieChartManger(mPieChartView);
                    pieChartManger.fillChart(mapLablePies.get(checkBox.getText().toString()),mapPies.get(checkBox.getText().toString()), ChartColorUtils.getPieColors());
                }

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            // selectedArea must be updated before setIsCheck. Otherwise, when the
                            // previously selected box is unchecked, its listener would still match
                            // the old selectedArea and re-check itself.
                            selectedArea = buttonView.getText().toString();
                            // setIsCheck updates the tag styling and the chart. getListDataShow
                            // then swaps the table rows from data already loaded, so a tag change
                            // sends no request.
                            setIsCheck((String)buttonView.getTag());
                            getListDataShow((String)buttonView.getTag());

                        }else{
                            // Reached when the user taps the already selected area, or when
                            // setIsCheck unchecks a box. Only the first case matches selectedArea, and
                            // re-checking it keeps exactly one area selected, so the selection can
                            // never be cleared.
                            if (selectedArea.equals(buttonView.getText().toString()))setIsCheck((String)buttonView.getTag());
                        }

                    }
                });
                // Added to mFlowLayout, so setIsCheck's child index j matches i here and both pick
                // the same background.
                mFlowLayout.addView(checkBox);
            }

        }

    }

    private void initDataTv(){
        // The default start comes from DateUtils.getStartDate, the same value the thisMonth box
        // sets. None of the range boxes are checked here.
        dateEntity.setStartDate(DateUtils.getStartDate());
        dateEntity.setEndDate(DateUtils.getCurrentTime());
        tvStartDate.setText(dateEntity.getStartDate());
        tvEndDate.setText(dateEntity.getEndDate());
    }

    private void getData() {
        // 保留已选择的开始日期（本周/本旬/本月）
        if (dateEntity.getStartDate() == null) {
            dateEntity.setStartDate(DateUtils.getStartDate());
        }
        // The end moves to the current time on every fetch. tvEndDate is set only in initDataTv,
        // so after later fetches it can show an earlier time than the one sent.
        dateEntity.setEndDate(DateUtils.getCurrentTime());

        HashMap<String,Object> map = new HashMap<>();
        // Needs a logged-in user in UserCache, since getUser() is dereferenced directly.
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        map.put("StartTime",dateEntity.getStartDate());
        map.put("EndTime",dateEntity.getEndDate() );
        // The listener below calls intoData, which replaces the charts, list and tags from the
        // response.
        HttpControl.getCensusLodgeTyep(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // isSuccess comes from the base class. When it is false, the callback changes
                // nothing here and the previous data stays on screen.
                if (isSuccess(state,json)){
                    CensusLodgeTypeEntity bean = Analyze.toObj(json,CensusLodgeTypeEntity.class);
                   // A response with no area list keeps the old screen and only shows a toast.
                   if(bean !=null&&bean.getStatisticPubComplaintList()!=null){
                       intoData(bean);
                   }else {  ToastHelper.showToast(getActivity(),"暂无数据");}
                }
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The three range boxes behave like a radio group. Example: week is checked and the user
        // taps month. Month becomes checked, thisTenDay and thisWeek are set to false and come
        // back here with isChecked false, doing nothing. Then the start becomes
        // DateUtils.getStartDate and one fetch follows.
        switch (buttonView.getId()){
            case R.id.thisweek:
                if(isChecked){
                    thisTenDay.setChecked(false);
                    thisMonth.setChecked(false);
                    dateEntity.setStartDate(DateUtils.getCurrentWeekStartDate());
                    Log.e(TAG,"this week "+ DateUtils.getCurrentWeekStartDate()+dateEntity.toString());
                    tvStartDate.setText(DateUtils.getCurrentWeekStartDate());
                }
                break;
            case R.id.thisTenDay:
                if (isChecked){
                    thisWeek.setChecked(false);
                    thisMonth.setChecked(false);
                    dateEntity.setStartDate(DateUtils.getCurrentTenday());
                    Log.e(TAG,"this week "+ DateUtils.getCurrentTenday());
                    // The start label shows the value stored in dateEntity, so it matches what the
                    // next request sends.
                    tvStartDate.setText(dateEntity.getStartDate());

                }
                break;
            case R.id.thisMonth:
                if (isChecked){
                    thisTenDay.setChecked(false);
                    thisWeek.setChecked(false);
                    dateEntity.setStartDate(DateUtils.getStartDate());
                    Log.e(TAG,"this week "+ DateUtils.getStartDate());
                    tvStartDate.setText(dateEntity.getStartDate());
                }
                break;
        }
        // This runs only when a box becomes checked, after its start date is set. Unchecks,
        // including those caused by the setChecked(false) calls above, send no request.
        // Unchecking the selected range keeps its start date.
        if (isChecked) {
            getData();
        }
    }
}
