/*
 * Shows one river's file record in five text fields. initView binds the fields and copies riverId
 * and Category from the hosting activity. Only for categories 0 and 1 does it call
 * getRiverDetails, which shows a loading dialog, posts RiverId, then fills the fields from the
 * parsed answer or shows a toast on failure. Other categories leave the fields as the layout sets
 * them.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment;

import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverListDetailsInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action.RiverDetailsActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;

/**
 * 一河一档：河流档案。河流由所在的RiverDetailsActivity给出（riverId、Category），只有河流（Category 0、1）有档案。
 */
public class RiverFilesFragment extends BaseHttpFragment {

    private TextView tv_riverName, tv_riverNumber, tv_area, tv_sourLoc, tv_mouLoc;

    /**
     * Both stay 0 until initView copies them from the host.
     */
    private int riverId = 0;
    private int Category = 0;

    /**
     * Takes no arguments; every input comes from the host activity.
     */
    public static Fragment Instance() {
        return new RiverFilesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_river_files);
    }

    @Override
    protected void initView() {
        tv_riverName = getView(R.id.tv_riverName);
        tv_riverNumber = getView(R.id.tv_riverNumber);
        tv_area = getView(R.id.tv_area);
        tv_sourLoc = getView(R.id.tv_sourLoc);
        tv_mouLoc = getView(R.id.tv_mouLoc);
        // The cast requires hosting in RiverDetailsActivity; any other host throws
        // ClassCastException here.
        RiverDetailsActivity details = (RiverDetailsActivity) getActivity();
        // The values are read once, so later changes in the activity are not seen.
        riverId = details.riverId;
        Category = details.Category;
        if (Category == 0 || Category == 1) {
            getRiverDetails();
        }
    }

    /**
     * 获取河流档案
     */
    public void getRiverDetails() {
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据");
        HashMap<String, Object> map = new HashMap<>();
        map.put("RiverId", riverId);
        HttpDataControl.getRiverDetails(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                // The dialog is dismissed first, on success and failure alike, so it never stays
                // up.
                LodingDialog.Instance().dismiss();
                if (isSuccess(i, s)) {
                    RiverListDetailsInfo info = Analyze.toObj(s, RiverListDetailsInfo.class);
                    // If parsing gives null the fields stay unchanged, and no toast is shown.
                    if (info != null) {
                        tv_riverName.setText(info.getRV_NAME());
                        tv_riverNumber.setText(info.getRV_CODE());
                        tv_area.setText(info.getADName());
                        tv_sourLoc.setText(info.getRV_SOUR_LOC());
                        tv_mouLoc.setText(info.getRV_MOU_LOC());
                    }
                } else {
                    ToastHelper.showToast(getContext(), "获取数据异常!");
                }
            }
        });
    }
}
