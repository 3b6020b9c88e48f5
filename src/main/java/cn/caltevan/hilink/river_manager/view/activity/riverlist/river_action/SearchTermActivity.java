/*
 * Lets the user pick a city and then a district from a region tree fetched from the server, and
 * returns the chosen district's code to the caller. getCityData loads the tree, shows the province
 * name, parses its children into citymap and opens a popup list of cities. The shared flag
 * changType decides what a list click means: a city pick parses that city's Children into dismap
 * and reopens the popup with districts, and a district pick stores areaCode. The search button
 * returns areaCode with result code RESCODE and finishes, but only after a district has been
 * chosen. The city and district rows reopen their lists and set changType to the matching level.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater.AreaListPopAdpater;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater.JsonUtil;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.AreaInfo;
import cn.ixlevia.code.library.network.in.HttpCall;

import com.jalleto.android.lib.base.core.tool.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索条件
 */
public class SearchTermActivity extends BaseHttpActivity implements AreaListPopAdpater.OnClikCall {
    /**
     * Holds the most recent popup; each showPoPwindin call replaces it, and click dismisses it.
     */
    private PopupWindow popupWindow;
    private static SearchTermActivity instance = null;


    public static SearchTermActivity getInstance() {
        if (instance == null) {
            instance = new SearchTermActivity();
        }
        return instance;
    }

    private LinearLayout cityliner;
    private LinearLayout disLiner;
    private TextView city, area, province;
    public static final int RESCODE = 888;
    /**
     * True while the next list click is a city pick; false while it is a district pick.
     */
    private boolean changType = true;
    private List<Map<String, Object>> citymap = new ArrayList<>();
    /**
     * Stays empty until a city is picked, so tapping the district row first opens an empty list.
     */
    private List<Map<String, Object>> dismap = new ArrayList<>();

    /**
     * Stays null until a district is picked; the search button refuses to return while it is null.
     */
    private String areaCode = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_searchterm);
    }

    @Override
    protected void initView() {
        initTitle(true, 0, true, "查询条件", false, null);
        province = getView(R.id.province);
        city = getView(R.id.city);
        area = getView(R.id.area);
        cityliner = getView(R.id.cityliner);
        disLiner = getView(R.id.disLiner);
        getView(R.id.viewSearch).setOnClickListener(this);
        getCityData();
        initMoudle();
    }

    public void initMoudle() {
        cityliner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changType = true;
                // Reopens the city list from the tree already loaded; citymap is empty if the
                // request has not completed.
                getCity(citymap);
            }
        });
        disLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changType = false;
                getCity(dismap);
            }
        });
    }

    public void getCity(List<Map<String, Object>> mapList) {
        List<AreaInfo> areaList = new ArrayList<>();

        // Each map must carry AreaCode, AreaName, AreaNodeId and Children. A missing key throws
        // NullPointerException, and AreaNodeId must unbox as an Integer for the cast.
        for (Map<String, Object> map : mapList) {
            String AreaCode = map.get("AreaCode").toString();
            String AreaName = map.get("AreaName").toString();
            int AreaNodeId = (int) map.get("AreaNodeId");
            String Children = map.get("Children").toString();

            AreaInfo info = new AreaInfo(AreaCode, AreaName, AreaNodeId,
                    Children);
            areaList.add(info);
        }
        showPoPwindin(areaList);
    }

    public void getCityData() {
        HttpDataControl.getArealist(new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The reply is expected to hold an AreaNode object whose AreaName is the province
                // and whose Children is the city list as JSON text.
                if (isSuccess(state, json)) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(json);
                        String object1 = object.getString("AreaNode");

                        Map<String, Object> promap = JsonUtil.getMapForJson(object1);
                        // The empty-string prefix turns a missing name into the text "null" rather
                        // than throwing.
                        province.setText("" + promap.get("AreaName"));
                        String ch = promap.get("Children").toString();

                        citymap = JsonUtil.getListForJson(ch);
                        // Opens the city popup as soon as data arrives, so the user starts at the
                        // city level with changType still true.
                        getCity(citymap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showToast(context, "获取失败!");
                    }

                } else {
                    ToastUtil.showToast(context, "获取失败!");
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.viewSearch:
                if (areaCode == null) {
                    ToastUtil.showToast(context, "请选择地区");
                } else {
                    // The launching intent is reused as the result carrier, with areaCode added to
                    // it.
                    Intent intent = getIntent();
                    intent.putExtra("areaCode", areaCode);
                    // The result code is 888, not RESULT_OK, so the caller must compare against
                    // RESCODE.
                    setResult(RESCODE, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Each call inflates a fresh full-screen popup, dims the activity window to half alpha and
     * binds the given areas to its list.
     */
    private void showPoPwindin(List<AreaInfo> data) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.activity_sear_pop, null);
        ListView listView = popupWindowView.findViewById(R.id.lvShow);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        // 显示在屏幕底部居中
        popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_searchterm, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dismissing the popup always restores full window alpha, undoing the dimming applied
        // below.
        popupWindow.setOnDismissListener(new popupDismissListener());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // 设置背景颜色变暗
        backgroundAlpha(0.5F);
        //刷新状态
        popupWindow.update();

        // 触摸事件不拦截
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches unconsumed, so they still reach the list inside
                // the popup.
                return false;
            }
        });


        //设置listView的Adapter
        AreaListPopAdpater adpater = new AreaListPopAdpater(context, data, this);
        // The adapter reports a tapped row back through click, because this activity is passed as
        // the callback.
        listView.setAdapter(adpater);

    }

    @Override
    public void click(AreaInfo info) {
        if (changType) {
            city.setText(info.getAreaName());
            // The city popup is dismissed before the district popup opens. That restores alpha,
            // and showPoPwindin then dims the window again.
            popupWindow.dismiss();
            String chiled = info.getChildren();
            dismap = JsonUtil.getListForJson(chiled);
            // If the city's Children text does not parse to a list, no district popup opens, yet
            // changType still moves to district level.
            if (dismap != null) {
                getCity(dismap);
            } else {
                popupWindow.dismiss();
            }
            // After a city pick, the next click is a district pick, whether it comes from this
            // popup or from the district row.
            changType = false;
        } else {
            area.setText(info.getAreaName());
            // Only a district pick sets areaCode; picking another city keeps any earlier district
            // code until a new district is chosen.
            areaCode = info.getAreaCode();
            popupWindow.dismiss();
            // Resets to city level, so the next popup pick is treated as a city again.
            changType = true;
        }


    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.5 dims the activity behind an open popup, and 1 restores it on dismiss.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1F);
        }
    }
}
