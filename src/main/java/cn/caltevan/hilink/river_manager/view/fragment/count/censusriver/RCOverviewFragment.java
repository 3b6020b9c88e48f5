/*
 * A fragment that only inflates fragment_rcoverview through the base class's setLayout; initView
 * is empty, so the layout is shown as inflated and no request is made.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censusriver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;

/**
 * des:区域统计，总览
 */
public class RCOverviewFragment extends BaseHttpFragment {

    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_rcoverview);

    }

    /**
     * Creates a fresh instance on every call and sets no arguments on it.
     */
    public static RCOverviewFragment getInstance()
    {
        return new RCOverviewFragment();
    }
}
