/*
 * Collects a problem report through two tabbed fragments, one for details and one for location,
 * then posts it and moves on to a follow-up step. Coordinates come from the launching intent when
 * a river id is given, and otherwise from LocationUtils once the permission check finishes.
 * tvMore, submitBut, saveBut and bt_appear each check the detail fragment and build the same
 * request map, then call submit with modes 4, 1, 2 and 3. submit reads the new EventHandlingId
 * and, by mode, opens disposition or assignment, escalates through apper, or closes with eventNum
 * 1. Back and ivBack close with eventNum 0, and ask first when a problem type or photo is present.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.event.AssignDepartmentActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.EventDispositionActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.EventListActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.EventTreatmentAdapter;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.DefercTypeInfo;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.EventProblemInfo;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.TypeGroupInfo;
import cn.caltevan.hilink.river_manager.view.activity.patrol.fragment.EReportDetailFragment;
import cn.caltevan.hilink.river_manager.view.activity.patrol.fragment.EReportLocationFragment;
import cn.ixlevia.code.library.in.NextDo;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.tool.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields set in initView, such as the user, the river id, the coordinates, Category, adCode and
 * inspectUserId, are read later by every click handler, so they must be filled before any button
 * is pressed.
 */
public class EReportActivity extends BaseHttpActivity {
    private static EReportActivity inserent;
    /**
     * Titles and fragments are parallel lists: index 0 is the detail tab and index 1 the location
     * tab.
     */
    private List<String> Titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Filled by onActivityResult when a result comes back with RESULT_OK, from the "info" extra.
     */
    public TypeGroupInfo info;
    /**
     * Filled by onActivityResult when the result code is 2222, also from the "info" extra.
     */
    public DefercTypeInfo defercTypeInfod;
    private EventTreatmentAdapter mAdapter;
    public int number = 0;
    /**
     * Zero, the default when the intent has no "riverId" extra, makes initView take the
     * live-location path instead of reading coordinates from the intent.
     */
    public int riverId = 0;
    private int Category;
    private String adCode;
    /**
     * Starts true and is overwritten from the detail fragment each time a button or back is
     * handled.
     */
    private boolean stateType = true;
    /**
     * In the live-location path, late receives LocationUtils.latitude and lote receives
     * LocationUtils.longitude. Otherwise they come from the "late" and "lote" extras. They stay 0
     * until one of these assignments runs.
     */
    public double late, lote;
    private ImageView ivBack;
    private LinearLayout line;
    private Button bt_appear;
    public final static int REQ_THUMB = 0x6f;
    private TextView tvMore;
    private String hintMess;
    private Button submitBut, saveBut;
    /**
     * Loaded in initView before initMoudle, because apperUnit and every submit path dereference it
     * to read the name, the user id, the level and the type.
     */
    private UserEntity userEntity;
    /**
     * Read from the "inspectUserId" extra, defaulting to 0, and sent under the key InspectRiverId.
     */
    private int inspectUserId;

    public static EReportActivity getInserent() {
        if (inserent == null) {
            inserent = new EReportActivity();
        }
        return inserent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(512);
        setLayout(R.layout.activity_repoart);
    }


    @Override
    protected void initView() {
        initTile(true, 0, true, "添加问题");

        // Must be read before initMoudle runs: apperUnit, which initMoudle calls, uses the user's
        // level straight away.
        userEntity = UserCache.Instance().getUser();

        mTabLayout = getView(R.id.mTablayout_projectsupersivor);
        mViewPager = getView(R.id.mViewPager_projectsupersivor);

        //添加数据
        Titles.add("问题详情");
        Titles.add("问题位置");
        // The click handlers cast mAdapter.getItem(0) to EReportDetailFragment and getItem(1) to
        // EReportLocationFragment, so these adds must stay in this order.
        fragments.add(new EReportDetailFragment());
        fragments.add(new EReportLocationFragment());

        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(1)));

        // The adapter gets the same fragment and title lists, so the tab order above decides which
        // fragment each position returns.
        mAdapter = new EventTreatmentAdapter(getSupportFragmentManager(), fragments, Titles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // A missing extra gives 0, which selects the location-permission branch below.
        riverId = getIntent().getIntExtra("riverId", 0);

        if (riverId == 0) {
            // Location is started before the permission check, and the coordinates are read only
            // when the NextDo finish callback runs.
            LocationUtils.initLocation(context);
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE
            };
            // Until finish runs, late and lote keep their previous values, which are 0 on a fresh
            // screen. A report sent before then carries 0.0 coordinates.
            checkPermission(permissions, new NextDo() {
                @Override
                public void next(String[] permissions) {
                    // Permissions that are still outstanding are passed to toNext, which comes
                    // from the base activity.
                    toNext(permissions);
                }

                @Override
                public void finish() {
                    Log.e("经度：", LocationUtils.longitude + "");
                    Log.e("纬度：", LocationUtils.latitude + "");
                    // Copies the current LocationUtils values once. Later location updates do not
                    // reach late and lote.
                    late = LocationUtils.latitude;
                    lote = LocationUtils.longitude;
                }
            });

        } else {
            // When a river id was passed, the caller also supplies the coordinates. Missing extras
            // default to 0.
            late = getIntent().getDoubleExtra("late", 0);
            lote = getIntent().getDoubleExtra("lote", 0);
        }
        // Category defaults to 1 when the caller does not pass it, and is sent unchanged under the
        // key Category.
        Category = getIntent().getIntExtra("Category", 1);

        // May be null if the extra is absent. It is placed in the request as AreaCode without a
        // check.
        adCode = getIntent().getStringExtra("adCode");
        line = getView(R.id.line);
        bt_appear = getView(R.id.bt_appear);
        // A missing extra gives 0, which is sent under InspectRiverId as it is.
        inspectUserId = getIntent().getIntExtra("inspectUserId", 0);
        submitBut = getView(R.id.submitBut);
        saveBut = getView(R.id.savaBut);
        ivBack = getView(R.id.ivBack);
        tvMore = getView(R.id.tvMore);
        // tvMore is the title-bar action. Its handler submits with mode 4, which in submit ends
        // the screen with eventNum 1 and opens no follow-up screen.
        tvMore.setText("保存");

        // Runs last because it wires listeners onto views found above, and apperUnit inside it
        // changes line and bt_appear.
        initMoudle();
    }

    private void initMoudle() {

        // Follows the same rule as onBackPressed, so the title-bar back icon and the system back
        // key close the screen the same way.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    List<String> pic = new ArrayList<>();
                    List<String> EventAudioList = new ArrayList<>();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // These casts depend on the fragment order set in initView. A mismatch throws
                    // ClassCastException, which the catch below prints while the screen stays
                    // open.
                    EReportDetailFragment detailFragment = (EReportDetailFragment) mAdapter.getItem(0);
                    EReportLocationFragment locationFragment = (EReportLocationFragment) mAdapter.getItem(1);
                    String mark = detailFragment.getMark();
                    HashMap<String, Object> map = detailFragment.getMap();
                    List<InspectRecordPictureInfo> imgList = detailFragment.imgList;
                    List<InspectRecordPictureInfo> suList = detailFragment.suList;
                    List<EventProblemInfo> eventList = detailFragment.eventList;

                    // Collects the ids of the problem types the user ticked. If eventList is
                    // empty, ckId is empty and counts as no type chosen.
                    List<Integer> ckId = new ArrayList<>();
                    stateType = detailFragment.stateType;
                    for (EventProblemInfo ck : eventList) {
                        if (ck.isChecked())
                            ckId.add(ck.getEventProblemId());
                    }

                    // Example: 0 ticked types and 0 photos closes at once. 1 ticked type, or 1
                    // photo, shows the confirmation first. Both paths return result code 111 with
                    // eventNum 0.
                    if (ckId.size() == 0 && imgList.size() == 0) {
                        // The launching intent is reused as the result, so the caller gets its own
                        // extras back with eventNum added.
                        Intent intent = getIntent();
                        intent.putExtra("eventNum", 0);
                        setResult(111, intent);
                        finish();
                    } else {
                        // The listener is only attached to the dialog's confirm action. Dismissing
                        // the dialog leaves the form and its content in place.
                        DialogUtil.showTitleMessageDialog(activity, "提示", "是否取消提交问题", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = getIntent();
                                intent.putExtra("eventNum", 0);
                                setResult(111, intent);
                                finish();
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    List<String> pic = new ArrayList<>();
                    List<String> EventAudioList = new ArrayList<>();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // The same read, check and build sequence is repeated in all four submit
                    // handlers. Only the mode passed to submit differs.
                    EReportDetailFragment detailFragment = (EReportDetailFragment) mAdapter.getItem(0);
                    EReportLocationFragment locationFragment = (EReportLocationFragment) mAdapter.getItem(1);
                    String mark = detailFragment.getMark();
                    HashMap<String, Object> map = detailFragment.getMap();
                    List<InspectRecordPictureInfo> imgList = detailFragment.imgList;
                    List<InspectRecordPictureInfo> suList = detailFragment.suList;
                    List<EventProblemInfo> eventList = detailFragment.eventList;

                    List<Integer> ckId = new ArrayList<>();
                    stateType = detailFragment.stateType;
                    for (EventProblemInfo ck : eventList) {
                        if (ck.isChecked())
                            ckId.add(ck.getEventProblemId());
                    }

                    // Checks run in a fixed order: a problem type first, then at least one photo.
                    // Example: 2 ticked types and 0 photos shows the photo message, and no request
                    // is sent.
                    if (ckId.size() == 0)
                        ToastHelper.showToast(activity, "请选择问题类型!");
                    else {
                        if (imgList.size() == 0)
                            ToastHelper.showToast(activity, "请至少拍一张问题图片!");
                        else {
                            // Each photo contributes its URL in list order. suList entries are
                            // read through the same getPictureURL getter and go into
                            // EventAudioList, which may stay empty.
                            for (InspectRecordPictureInfo ig : imgList) {
                                pic.add(ig.getPictureURL());
                            }
                            if (suList.size() > 0) {
                                for (InspectRecordPictureInfo su : suList) {
                                    EventAudioList.add(su.getPictureURL());
                                }
                            }

                            // IsProcessed is copied from the detail fragment's map. If that map
                            // has no such key, HashMap.get gives null and null is sent.
                            hashMap.put("IsProcessed", map.get("IsProcessed"));
                            // EventType is fixed at 1 on every submit path in this screen.
                            hashMap.put("EventType", 1);
                            hashMap.put("RiverId", riverId);
                            hashMap.put("ProblemTypeList", ckId);
                            hashMap.put("InspectRiverId", inspectUserId);
                            hashMap.put("InspectReporter", userEntity.getUserName());
                            hashMap.put("EventPictureList", pic);
                            hashMap.put("InspectUserId", userEntity.getSys_UserId());
                            hashMap.put("EventAudioList", EventAudioList);
                            hashMap.put("EventLocationLng", late);
                            hashMap.put("EventLocationLat", lote);
                            hashMap.put("Remark", mark);
                            hashMap.put("AreaCode", adCode);
                            // EventAddress is read from the location fragment's field at the
                            // moment of the click, so it reflects whatever that tab last stored.
                            hashMap.put("EventAddress", locationFragment.EventAddress);
                            hashMap.put("Category", Category);

                            // Mode 4 matches none of 1, 2 or 3 in submit, so a successful post
                            // ends in the branch that returns eventNum 1.
                            submit(hashMap, 4);
                            pic.clear();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs before the buttons get listeners, and needs line and bt_appear already found by
        // initView.
        apperUnit();
        // Mode 1: after a successful post, submit opens EventDispositionActivity for the new
        // event.
        submitBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    List<String> pic = new ArrayList<>();
                    List<String> EventAudioList = new ArrayList<>();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    EReportDetailFragment detailFragment = (EReportDetailFragment) mAdapter.getItem(0);
                    EReportLocationFragment locationFragment = (EReportLocationFragment) mAdapter.getItem(1);
                    String mark = detailFragment.getMark();
                    HashMap<String, Object> map = detailFragment.getMap();
                    List<InspectRecordPictureInfo> imgList = detailFragment.imgList;
                    List<InspectRecordPictureInfo> suList = detailFragment.suList;
                    List<EventProblemInfo> eventList = detailFragment.eventList;

                    List<Integer> ckId = new ArrayList<>();
                    stateType = detailFragment.stateType;
                    for (EventProblemInfo ck : eventList) {
                        if (ck.isChecked())
                            ckId.add(ck.getEventProblemId());
                    }

                    if (ckId.size() == 0)
                        ToastHelper.showToast(activity, "请选择问题类型!");
                    else {
                        if (imgList.size() == 0)
                            ToastHelper.showToast(activity, "请至少拍一张问题图片!");
                        else {
                            for (InspectRecordPictureInfo ig : imgList) {
                                pic.add(ig.getPictureURL());
                            }
                            if (suList.size() > 0) {
                                for (InspectRecordPictureInfo su : suList) {
                                    EventAudioList.add(su.getPictureURL());
                                }
                            }

                            hashMap.put("IsProcessed", map.get("IsProcessed"));
                            hashMap.put("EventType", 1);
                            hashMap.put("RiverId", riverId);
                            hashMap.put("ProblemTypeList", ckId);
                            hashMap.put("InspectRiverId", inspectUserId);
                            hashMap.put("InspectReporter", userEntity.getUserName());
                            hashMap.put("EventPictureList", pic);
                            hashMap.put("InspectUserId", userEntity.getSys_UserId());
                            hashMap.put("EventAudioList", EventAudioList);
                            hashMap.put("EventLocationLng", late);
                            hashMap.put("EventLocationLat", lote);
                            hashMap.put("Remark", mark);
                            hashMap.put("AreaCode", adCode);
                            hashMap.put("EventAddress", locationFragment.EventAddress);
                            hashMap.put("Category", Category);

                            // On success, the coordinates in hashMap are read back by dispostion,
                            // so the map must still hold them when the response arrives.
                            submit(hashMap, 1);
                            pic.clear();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Mode 2: after a successful post, submit opens AssignDepartmentActivity with the new
        // event id.
        saveBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    List<String> pic = new ArrayList<>();
                    List<String> EventAudioList = new ArrayList<>();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    EReportDetailFragment detailFragment = (EReportDetailFragment) mAdapter.getItem(0);
                    EReportLocationFragment locationFragment = (EReportLocationFragment) mAdapter.getItem(1);
                    String mark = detailFragment.getMark();
                    HashMap<String, Object> map = detailFragment.getMap();
                    List<InspectRecordPictureInfo> imgList = detailFragment.imgList;
                    List<InspectRecordPictureInfo> suList = detailFragment.suList;
                    List<EventProblemInfo> eventList = detailFragment.eventList;

                    List<Integer> ckId = new ArrayList<>();
                    stateType = detailFragment.stateType;
                    for (EventProblemInfo ck : eventList) {
                        if (ck.isChecked())
                            ckId.add(ck.getEventProblemId());
                    }

                    if (ckId.size() == 0)
                        ToastHelper.showToast(activity, "请选择问题类型!");
                    else {
                        if (imgList.size() == 0)
                            ToastHelper.showToast(activity, "请至少拍一张问题图片!");
                        else {
                            for (InspectRecordPictureInfo ig : imgList) {
                                pic.add(ig.getPictureURL());
                            }
                            if (suList.size() > 0) {
                                for (InspectRecordPictureInfo su : suList) {
                                    EventAudioList.add(su.getPictureURL());
                                }
                            }

                            hashMap.put("IsProcessed", map.get("IsProcessed"));
                            hashMap.put("EventType", 1);
                            hashMap.put("RiverId", riverId);
                            hashMap.put("ProblemTypeList", ckId);
                            hashMap.put("InspectRiverId", inspectUserId);
                            hashMap.put("InspectReporter", userEntity.getUserName());
                            hashMap.put("EventPictureList", pic);
                            hashMap.put("InspectUserId", userEntity.getSys_UserId());
                            hashMap.put("EventAudioList", EventAudioList);
                            hashMap.put("EventLocationLng", late);
                            hashMap.put("EventLocationLat", lote);
                            hashMap.put("Remark", mark);
                            hashMap.put("AreaCode", adCode);
                            hashMap.put("EventAddress", locationFragment.EventAddress);
                            hashMap.put("Category", Category);

                            submit(hashMap, 2);
                            pic.clear();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Mode 3: after a successful post, submit asks the user to confirm escalation and then
        // calls apper with the new event id.
        bt_appear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    List<String> pic = new ArrayList<>();
                    List<String> EventAudioList = new ArrayList<>();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    EReportDetailFragment detailFragment = (EReportDetailFragment) mAdapter.getItem(0);
                    EReportLocationFragment locationFragment = (EReportLocationFragment) mAdapter.getItem(1);
                    String mark = detailFragment.getMark();
                    HashMap<String, Object> map = detailFragment.getMap();
                    List<InspectRecordPictureInfo> imgList = detailFragment.imgList;
                    List<InspectRecordPictureInfo> suList = detailFragment.suList;
                    List<EventProblemInfo> eventList = detailFragment.eventList;

                    List<Integer> ckId = new ArrayList<>();
                    stateType = detailFragment.stateType;
                    for (EventProblemInfo ck : eventList) {
                        if (ck.isChecked())
                            ckId.add(ck.getEventProblemId());
                    }

                    if (ckId.size() == 0)
                        ToastHelper.showToast(activity, "请选择问题类型!");
                    else {
                        if (imgList.size() == 0)
                            ToastHelper.showToast(activity, "请至少拍一张问题图片!");
                        else {
                            for (InspectRecordPictureInfo ig : imgList) {
                                pic.add(ig.getPictureURL());
                            }
                            if (suList.size() > 0) {
                                for (InspectRecordPictureInfo su : suList) {
                                    EventAudioList.add(su.getPictureURL());
                                }
                            }

                            hashMap.put("IsProcessed", map.get("IsProcessed"));
                            hashMap.put("EventType", 1);
                            hashMap.put("RiverId", riverId);
                            hashMap.put("ProblemTypeList", ckId);
                            hashMap.put("InspectRiverId", inspectUserId);
                            hashMap.put("InspectReporter", userEntity.getUserName());
                            hashMap.put("EventPictureList", pic);
                            hashMap.put("InspectUserId", userEntity.getSys_UserId());
                            hashMap.put("EventAudioList", EventAudioList);
                            hashMap.put("EventLocationLng", late);
                            hashMap.put("EventLocationLat", lote);
                            hashMap.put("Remark", mark);
                            hashMap.put("AreaCode", adCode);
                            hashMap.put("EventAddress", locationFragment.EventAddress);
                            hashMap.put("Category", Category);

                            submit(hashMap, 3);
                            pic.clear();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * super.onBackPressed is never called. The screen closes only through the finish calls below,
     * either directly or after the user confirms.
     */
    @Override
    public void onBackPressed() {
        try {

            List<String> pic = new ArrayList<>();
            List<String> EventAudioList = new ArrayList<>();
            HashMap<String, Object> hashMap = new HashMap<>();
            EReportDetailFragment detailFragment = (EReportDetailFragment) mAdapter.getItem(0);
            EReportLocationFragment locationFragment = (EReportLocationFragment) mAdapter.getItem(1);
            String mark = detailFragment.getMark();
           HashMap<String, Object> map = detailFragment.getMap();
            List<InspectRecordPictureInfo> imgList = detailFragment.imgList;
            List<InspectRecordPictureInfo> suList = detailFragment.suList;
            List<EventProblemInfo> eventList = detailFragment.eventList;

            List<Integer> ckId = new ArrayList<>();
            stateType = detailFragment.stateType;
            for (EventProblemInfo ck : eventList) {
                if (ck.isChecked())
                    ckId.add(ck.getEventProblemId());
            }

            // Example: if the user ticked nothing and took no photo, the screen ends at once with
            // eventNum 0. One ticked type is enough to require confirmation.
            if (ckId.size() == 0 && imgList.size() ==0) {
                Intent intent = getIntent();
                intent.putExtra("eventNum", 0);
                setResult(111, intent);
                finish();
            } else {
                DialogUtil.showTitleMessageDialog(activity, "提示", "是否取消提交问题", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = getIntent();
                        intent.putExtra("eventNum", 0);
                        setResult(111, intent);
                        finish();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sp selects what follows a successful post: 1 disposition, 2 assignment, 3 escalation, and
     * any other value closes with eventNum 1. The map is kept by the callback so that mode 1 can
     * reuse its coordinates.
     */
    public void submit(final HashMap<String, Object> map, final int sp) {
        // The loading dialog is dismissed first thing in the callback, whatever the result.
        LodingDialog.Instance().showLoding(activity, "正在提交");
        HttpDataControl.reportEvent(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                LodingDialog.Instance().dismiss();
                // isSuccess comes from the base activity. On failure only a toast is shown, and
                // the form stays open so the user can retry.
                if (isSuccess(i, s)) {

                    try {
                        // The response must be a JSON object with an integer EventHandlingId.
                        // Example: a body of {"EventHandlingId":42} with sp 2 calls assign(42). A
                        // missing key throws JSONException, which is printed, and no toast
                        // appears.
                        JSONObject jsonObject = new JSONObject(s);
                        final int InspectEventId = jsonObject.getInt("EventHandlingId");
                        // 上报后
                        if (sp == 1)
                            dispostion(InspectEventId, map);
                        else if (sp == 2) {
                            assign(InspectEventId);
                        } else if (sp == 3) {
                            String hint = "";
                            if (userEntity.getAD_Level() == 5) {
                                hint = "乡级河长";
                            } else if (userEntity.getUserType() == 3) {
                                hint = "总河长";
                            } else if (userEntity.getUserType() == 1 || userEntity.getUserType() == 2) {
                                hint = "上级河长办";
                            } else if (userEntity.getUserType() == 4) {
                                hint = "河长办主任";
                            } else {
                                // The event has already been created by the successful post. On an
                                // unknown user type the screen closes after the alert, and return
                                // skips the escalation prompt.
                                DialogUtil.showAlertDialog(activity, "提示", "账号有误", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                                return;
                            }
                            // apper runs only if the user confirms. Cancelling leaves the screen
                            // open, and the event is already posted.
                            DialogUtil.showTitleMessageDialog(activity, "提示", "只有无法处理问题才需要上报，您确认上报给" + hint + "吗?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    apper(InspectEventId);
                                }
                            });
                        } else {
                            // Mode 4 lands here. The caller receives result code 111 with eventNum
                            // 1, in contrast to the eventNum 0 returned on cancel.
                            Intent intent = getIntent();
                            intent.putExtra("eventNum", 1);
                            setResult(111, intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastHelper.showToast(context, "提交失败");
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // requestCode is not checked, so any returning screen with RESULT_OK replaces info. A
            // null data intent throws, and the exception is printed.
            if (resultCode == Activity.RESULT_OK) {
                info = ((TypeGroupInfo) data.getSerializableExtra("info"));
            } else if (resultCode == 2222) {
                defercTypeInfod = ((DefercTypeInfo) data.getSerializableExtra("info"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hands the new event to the disposition screen, passing the submitted coordinates as doubles.
     * It then closes this screen so that pressing back does not return to the filled form.
     */
    public void dispostion(int InspectEventId, HashMap<String, Object> map) {
        Intent intent = new Intent(activity, EventDispositionActivity.class);
        intent.putExtra("id", InspectEventId);
        // The casts hold because submit's handlers store late and lote, which are double fields
        // autoboxed to Double. The extras are named "loat" and "lnat".
        intent.putExtra("loat", (Double) map.get("EventLocationLng"));
        intent.putExtra("lnat", (Double) map.get("EventLocationLat"));
        startActivity(intent);
        finish();
    }

    public void assign(int InspectEventId) {
        Intent intent = new Intent(activity, AssignDepartmentActivity.class);
        intent.putExtra("id", InspectEventId);
        // The target screen receives a fixed state of 2 along with the event id. Finishing here
        // removes the filled form from the back stack.
        intent.putExtra("state", 2);
        startActivity(intent);
        finish();
    }

    public void apper(int InspectEventId) {

        HashMap<String, Object> hashMap = new HashMap<>();
        // Fixed action code 10 is sent with the event id and the acting user's id and name.
        hashMap.put("EventHandlingAction", 10);
        hashMap.put("EventHandlingId", InspectEventId);
        hashMap.put("OperateUserId", userEntity.getSys_UserId());
        hashMap.put("OperateUserName", userEntity.getUserName());

        LodingDialog.Instance().showLoding(activity, "正在提交");

        // The loading dialog shown just before is closed first in the callback, on success and on
        // failure alike.
        HttpControl.handlerCase(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    // hintMess is set only by apperUnit, and only for administrative levels 2 to
                    // 5.
                    ToastHelper.showToast(context, "上报到" + hintMess);
                    // On success the screen moves to EventListActivity and closes this form, so
                    // back does not return to it.
                    jumpActivity(EventListActivity.class);
                    finish();
                } else {
                    try {
                        // A failed response is expected to be JSON with a Message field. If it is
                        // not, the JSONException is printed and the user sees no message.
                        JSONObject jsonObject = new JSONObject(json);
                        String err = jsonObject.getString("Message");
                        ToastHelper.showToast(context, err);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Adjusts the buttons by the user's administrative level. Level 0 hides line, level 1 hides
     * only the escalate button, and levels 2 to 5 set hintMess, the label shown after escalation.
     * Other levels change nothing and leave hintMess null.
     */
    public void apperUnit() {
        // The checks are exclusive, so only the first matching level applies. This runs once from
        // initMoudle, so a later change to the cached user does not update the buttons.
        if (userEntity.getAD_Level() == 0) {
            line.setVisibility(View.GONE);
        } else if (userEntity.getAD_Level() == 1) {
            bt_appear.setVisibility(View.GONE);
        } else if (userEntity.getAD_Level() == 2) {
            hintMess = "省级河长办";
        } else if (userEntity.getAD_Level() == 3) {
            hintMess = "市级河长办";
        } else if (userEntity.getAD_Level() == 4) {
            hintMess = "区级河长办";
        } else if (userEntity.getAD_Level() == 5) {
            // Level 5 gives the same label as the level-5 case in submit's escalation prompt, so
            // the confirm text and the success toast name the same target.
            hintMess = "乡级河长";
        }

    }


}
