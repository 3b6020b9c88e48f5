/*
 * Shows the logged-in user's subordinate river owners grouped by area: a header of checkbox chips,
 * one per area, sits above a list of the selected area's owners. lazyLoad calls getData, which
 * posts the user's Sys_UserId; on success, intoData builds the chips and fills mapListData keyed
 * by area name. Checking a chip runs its listener, setIsCheck restyles every chip so only one
 * looks selected, and getListDataShow swaps the list rows. selectedArea is shared by the listeners
 * to stop the selected chip from being unchecked. The response path needs initView to have run
 * first, because it uses mFlowLayout, checkboxbgs and the adapter that initView creates.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censususageinfo;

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

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseLazyRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.view.fragment.count.adapter.MySubordibateAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.CensusUserInfoSubordibateEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.entity.SubordibateRiverOwnerEntity;
import cn.caltevan.hilink.river_manager.view.fragment.count.view.FlowLayout;
import cn.ixlevia.code.control.views.MyListView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:用户统计，管辖河长信息
 */
public class UISubordibateROFargment extends BaseLazyRefreshFragment {
    /**
     * Text of the chip currently selected, which is its area name; it is empty until the first
     * chip is built.
     */
    private String selectedArea = "";
    /**
     * Header holding the chips, added to the list so that they scroll with the rows.
     */
    private View headerView;
    private FlowLayout mFlowLayout;      //区域选项容器
    private MyListView myListView;
    /**
     * Rows handed to the adapter: index 0 is always an empty SubordibateRiverOwnerEntity, and the
     * selected area's owners follow it.
     */
    private List<SubordibateRiverOwnerEntity> mlistViewDataShow;
    private MySubordibateAdapter mySubordibateAdapter;
    /**
     * Area name to owner rows, filled by each response. Areas whose owner list is null get no
     * entry, and keys from an earlier response stay until the same name overwrites them.
     */
    private Map<String, List<SubordibateRiverOwnerEntity>> mapListData;
    /**
     * Background for each box position. Box i uses entry i modulo the list size, so the 16th area
     * gets bg1 again.
     */
    private List<Drawable> checkboxbgs;

    /**
     * Collections are created here so they exist before any view callback. checkboxbgs starts
     * empty, so formatCheckBoxBg must run before createCheckBox, or i % checkboxbgs.size() divides
     * by zero.
     */
    public UISubordibateROFargment() {
        mapListData = new HashMap<>();
        mlistViewDataShow = new ArrayList<>();
        checkboxbgs = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is discarded; only the layout from setLayout is used.
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_census_uisubordibatero);
    }

    @Override
    protected void lazyLoad() {
        // Every call sends a new request; createCheckBox rebuilds the chips from the reply.
        getData();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {

    }

    public static UISubordibateROFargment getInstance() {
        return new UISubordibateROFargment();
    }

    /**
     * Order matters: backgrounds are loaded first, the header is inflated so that mFlowLayout
     * exists, and the header is added before the adapter is set.
     */
    @Override
    protected void initView() {
        formatCheckBoxBg();
        initHeaderView();
        myListView = getView(R.id.myListView);
        mySubordibateAdapter = new MySubordibateAdapter(getContext());
        myListView.addHeaderView(headerView);
        myListView.setAdapter(mySubordibateAdapter);
    }

    private void initHeaderView() {
        // Inflated with no parent, so the root's own layout params are not applied.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_uisro, null, false);
        mFlowLayout = headerView.findViewById(R.id.mFlowLayout);

    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        // The JSON is parsed only when isSuccess passes. A null bean or a null area list shows a
        // toast and leaves the current chips and rows as they were.
        HttpControl.getUserInfoCensusSubordibate(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                if (isSuccess(state, json)) {
                    CensusUserInfoSubordibateEntity bean = (CensusUserInfoSubordibateEntity) Analyze.toObj(json, CensusUserInfoSubordibateEntity.class);
                    if (bean != null && bean.getUserStatisticByAreaList() != null) {
                        intoData(bean);
                    } else {
                        Log.e("ContentValues", "resultBack: 暂无数据 ");
                        ToastHelper.showToast(getActivity(), "暂无数据");
                    }
                }
            }
        });
    }

    /**
     * Both steps read the same area list, so chip i and the map key for area i share one area
     * name.
     */
    private void intoData(CensusUserInfoSubordibateEntity bean) {
        createCheckBox(bean.getUserStatisticByAreaList());
        formatListViewData(bean.getUserStatisticByAreaList());


    }

    /**
     * A null list leaves the existing chips in place; otherwise every chip is removed and rebuilt.
     */
    private void createCheckBox(List<CensusUserInfoSubordibateEntity.UserStatisticByAreaListBean> mlist) {
        if (mlist != null) {
            //清空已有选项
            mFlowLayout.removeAllViews();
            for (int i = 0; i < mlist.size(); i++) {
                //创建区域选项
                CheckBox box = new CheckBox(getContext());
                //设置padding
                box.setPadding(10, 10, 10, 10);
                //设置文本为区域名称
                box.setText(mlist.get(i).getAreaName());
                //设置子项的内容对齐方式为居中
                box.setGravity(Gravity.CENTER);
                //设置textsize
                box.setTextSize(14);
                // A transparent button drawable hides the tick box, so only the background and the
                // text show.
                box.setButtonDrawable(new ColorDrawable(0));
                //设置选中状态的背景
                box.setBackgroundDrawable(checkboxbgs.get(i % checkboxbgs.size()));

                // The area name is the tag, and the tag is the key for both mapListData and the
                // matching in setIsCheck. If two areas share a name, both chips are checked
                // together and the later area's rows win in the map.
                box.setTag(mlist.get(i).getAreaName());

                // Checked before the listener is attached, so no callback fires and selectedArea is set by
                // hand.
                if (i == 0) {
                    box.setChecked(true);
                    selectedArea = box.getText().toString();
                    // The first chip's text is set to white by hand; the other chips keep the
                    // default text colour until setIsCheck first runs.
                    box.setTextColor(Color.WHITE);
                }

                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // selectedArea must change before setIsCheck. The other boxes' uncheck callbacks
                        // then no longer match it and do nothing, whereas the old box would
                        // otherwise re-check itself.
                        if (b) {
                            selectedArea = compoundButton.getText().toString();
                            // Restyling comes before reloading the rows. Example with chips A and
                            // B and A selected: tapping B sets selectedArea to B, and setIsCheck
                            // unchecks A. A's callback then sees B and does nothing, and
                            // getListDataShow loads B's rows.
                            setIsCheck((String) compoundButton.getTag());
                            getListDataShow((String) compoundButton.getTag());
                        } else if (selectedArea.equals(compoundButton.getText().toString())) {
                            // Reached when the selected chip itself is tapped. setIsCheck checks
                            // it again, which fires this listener with b true, so the same area's
                            // rows are reloaded and one chip stays selected.
                            setIsCheck((String) compoundButton.getTag());
                        }
                    }
                });

                mFlowLayout.addView(box);

            }
        }
    }

    /**
     * Builds the row lists for every area and shows the first area's rows, matching chip 0, which
     * createCheckBox checks. Example: areas A with 2 owners and B with a null list give a list of
     * the placeholder plus 2 rows, and a map holding only A; choosing B later shows the
     * placeholder alone.
     */
    private void formatListViewData(List<CensusUserInfoSubordibateEntity.UserStatisticByAreaListBean> mlist) {
        mlistViewDataShow.clear();
        // Same empty placeholder at index 0 as getListDataShow adds.
        mlistViewDataShow.add(new SubordibateRiverOwnerEntity());
        for (int i = 0; i < mlist.size(); i++) {
            List<SubordibateRiverOwnerEntity> listViewData = new ArrayList<>();
            if (mlist.get(i).getRvOwnerStatisticList() != null) {
                for (int j = 0; j < mlist.get(i).getRvOwnerStatisticList().size(); j++) {
                    listViewData.add(new SubordibateRiverOwnerEntity(mlist.get(i).getAreaCode(), mlist.get(i).getAreaName(),
                            mlist.get(i).getRvOwnerStatisticList().get(j).getRvOwnerId(), mlist.get(i).getRvOwnerStatisticList().get(j).getRvOwnerName(),
                            mlist.get(i).getRvOwnerStatisticList().get(j).getIsRegistActive(), mlist.get(i).getRvOwnerStatisticList().get(j).getUseCount()));
                }
                // This sits inside the null check, so if the first area has no owner list, only
                // the placeholder is shown.
                if (i == 0) {
                    mlistViewDataShow.addAll(listViewData);
                }
                mapListData.put(mlist.get(i).getAreaName(), listViewData);
            }

        }
        // The adapter receives the same list object that getListDataShow later clears and refills.
        mySubordibateAdapter.refreshData(mlistViewDataShow);

    }

    private void getListDataShow(String tag) {
        // A tag with no map entry, such as an area whose owner list was null, leaves only the
        // placeholder row.
        List<SubordibateRiverOwnerEntity> ecTypeEntities = mapListData.get(tag);
        mlistViewDataShow.clear();
        mlistViewDataShow.add(new SubordibateRiverOwnerEntity());
        if (ecTypeEntities != null) {
            mlistViewDataShow.addAll(ecTypeEntities);
        }
        // Null-checked so that a chip event before initView does not throw.
        if (mySubordibateAdapter != null) {
            mySubordibateAdapter.refreshData(mlistViewDataShow);
        }
    }

    /**
     * 初始化区域选项背景
     */
    private void formatCheckBoxBg() {
        // Four passes over the same fifteen backgrounds give 60 entries. Because 60 is a multiple
        // of 15, chip i always gets bg(i % 15 + 1); chip 17, for example, takes entry 17, which is
        // bg3.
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

        // Second pass, entries 15 to 29.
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

        // Third pass, entries 30 to 44.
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

        // Fourth pass, entries 45 to 59.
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
     * Walks every chip and marks only those whose tag equals the given one. Marked chips get their
     * position's background and white text; all others get a plain white background and black
     * text. Example with three chips and tag B: chip 1 is checked with bg2, and chips 0 and 2 turn
     * white. Unchecking a chip that was checked fires its listener, which relies on selectedArea
     * already being updated.
     */
    private void setIsCheck(String tag) {
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            // The cast assumes mFlowLayout holds only the CheckBoxes that createCheckBox adds.
            CheckBox cb = (CheckBox) mFlowLayout.getChildAt(i);
            String tag1 = (String) cb.getTag();
            if (tag1.equals(tag)) {
                cb.setChecked(true);
                // The background is taken again from checkboxbgs because deselection replaced it
                // with a solid colour.
                cb.setBackgroundDrawable(checkboxbgs.get(i % checkboxbgs.size()));
                cb.setTextColor(Color.argb(255, 255, 255, 255));
            } else {
                cb.setChecked(false);
                cb.setBackgroundColor(Color.argb(255, 255, 255, 255));
                cb.setTextColor(Color.argb(255, 0, 0, 0));
            }
        }
    }


}
