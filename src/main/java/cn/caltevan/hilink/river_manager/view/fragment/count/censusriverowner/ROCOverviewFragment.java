/*
 * A fragment that inflates the shared fragment_rcoverview layout through setLayout and does
 * nothing else; initView is empty and no data is requested.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censusriverowner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;

/**
 * des:河长统计，河长统计总览
 */
public class ROCOverviewFragment extends BaseHttpFragment {

    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_rcoverview);
    }

    /**
     * Each call builds a new instance with no arguments bundle attached.
     */
    public static ROCOverviewFragment getInstance() {
        return new ROCOverviewFragment();
    }


}
