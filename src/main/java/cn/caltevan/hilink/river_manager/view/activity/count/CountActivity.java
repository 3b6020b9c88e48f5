/*
 * Shows one of three count fragments chosen by the "page" extra from CensusActivity, together with
 * a start and end date picker. initView creates dateRange and initialises the picker before any
 * click can reach pickDate, which relies on both. pickDate records which end of the range is being
 * chosen in isStart, and the picker's callback reads that flag to decide which text view and which
 * dateRange field to fill. Only choosing an end date sends the NOTICE_MESS broadcast. Picking a
 * start date alone announces nothing until an end date is picked again.
 */
package cn.caltevan.hilink.river_manager.view.activity.count;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.res.DateEntity;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.fragment.count.LodgeCountFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.PatrolCountFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.RiverCountFragment;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.pick.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CountActivity extends BaseHttpActivity {
    /**
     * Action of the broadcast sent after an end date is picked. The intent carries no extras; the
     * chosen dates live only in dateRange.
     */
    private static final String NOTICE_MESS= "cn.ixlevia.code.NOTICE_MESS";

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private int page;//0河流1巡河2投诉
    private TextView tvStart;//开始时间
    private TextView tvEnd;//结束时间
    /**
     * Public date range shared with whatever reads this activity. Both fields hold yyyy-MM-dd
     * strings set by the picker callback.
     */
    public DateEntity dateRange;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayout(R.layout.activity_body);
    }

    @Override
    protected void initView() {
        tvStart = getView(R.id.tvStart);
        tvEnd = getView(R.id.tvEnd);
        // Created before initTimePicker because the picker callback writes the picked dates into
        // it.
        dateRange = new DateEntity();
        setTitle();
        initTimePicker();
        getFragments();
        fragmentManager = getSupportFragmentManager();
        switchFragment(page);
    }

    /**
     * 根据点击主页面传过来的position设置信息
     */
    private void setTitle() {
        // Indexes the fragment list below: 0 rivers and lakes, 1 patrols, 2 complaints.
        page = (int) getIntentExtras("page");
        String title = "";
        switch (page) {
            case 0:
                title = "河湖统计";
                break;
            case 1:
                title = "巡河统计";
                break;
            case 2:
                title = "投诉统计";
                break;
            // Any other page leaves the title empty, so only the city name is passed on.
            default:

        }
        String cityName = "";
        if (!TextUtils.isEmpty(UserCache.Instance().getUser().getCityName())) {
            cityName = UserCache.Instance().getUser().getCityName();
        }
        initTile(true, 0, true, append(false, cityName, title));
        setRight(true, "本月");
    }


    /**
     * Order must match the page values that CensusActivity sends (0, 1, 2); switchFragment uses
     * page directly as the list index.
     */
    private List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        fragments.add(RiverCountFragment.Instance());
        fragments.add(PatrolCountFragment.Instance());
        fragments.add(LodgeCountFragment.Instance());
        return fragments;
    }

    /**
     * Fragment切换
     *
     * @param index
     */
    private void switchFragment(int index) {
        // replace swaps the container's contents for the selected fragment under a fixed tag. A
        // page outside 0 to 2 makes fragments.get throw IndexOutOfBoundsException.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.fragment_control, fragments.get(index), "sdhsa");
        ft.commit();
    }


    private TimePickerView pvTime;
    /**
     * Which end of the range the next picked date fills. pickDate writes it and the picker
     * callback reads it.
     */
    private boolean isStart = true;

    /**
     * isStart is assigned before the start-date check. An end-date request refused for lack of a
     * start date therefore still leaves it false until the next call.
     */
    private void pickDate(boolean isStart) {
        this.isStart = isStart;
        // If a picker dialog is already showing, it is closed before being shown again for the new
        // target.
        if (pvTime.isDialog()) {
            pvTime.dismissDialog();
        }
        if (!this.isStart) {
            // The end date can only be picked after a start date has been stored in dateRange; a
            // null or empty start shows a toast and returns.
            if (TextUtils.isEmpty(dateRange.getStartDate())) {
                ToastHelper.showToast(activity, "请先选择起始时间");
                return;
            }
        }
        pvTime.show(true);
    }

    private void initTimePicker() {
        // The current date is passed to setDate as the picker's starting value.
        Calendar selectedDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String strDate = DateUtils.dateForMat(date, "yyyy-MM-dd");
                // A start pick only updates the start text and dateRange.getStartDate. Only the
                // end branch notifies others.
                if (isStart) {
                    tvStart.setText(strDate);
                    dateRange.setStartDate(strDate);
                } else {
                    tvEnd.setText(strDate);
                    dateRange.setEndDate(strDate);
                    // Sent after both the end text and dateRange are updated, so a receiver that
                    // reads dateRange sees the full range.
                    Intent intent=new Intent();
                    intent.setAction(NOTICE_MESS);
                    sendBroadcast(intent);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setDecorView(null)
                .build();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvStart:
                pickDate(true);
                break;
            case R.id.tvEnd:
                pickDate(false);
                break;
            default:
                break;
        }
    }
}
