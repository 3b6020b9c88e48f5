/*
 * A fragment that inflates the shared fragment_rcoverview layout through the base class's
 * setLayout; initView leaves that layout untouched and no data is requested.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censusriver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;

/**
 * des:区域统计，盆地统计
 */
public class RCBasinFragment extends BaseHttpFragment {

    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_rcoverview);
    }

    /**
     * Returns a new instance each call, with no arguments bundle, so nothing from the caller
     * reaches the fragment.
     */
    public static RCBasinFragment getInstance()
    {
        return new RCBasinFragment();
    }
}
