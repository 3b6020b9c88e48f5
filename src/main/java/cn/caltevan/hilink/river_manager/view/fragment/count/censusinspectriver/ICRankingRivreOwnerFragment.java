/*
 * Inflates the fragment_icrankingriverowner layout and offers a factory method; initView is empty,
 * so it finds no views and loads no data.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censusinspectriver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;

/***
 * 巡查河道排名-河长
 */
public class ICRankingRivreOwnerFragment extends BaseHttpFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = setLayout(inflater, container, R.layout.fragment_icrankingriverowner);

        return v;
    }

    /**
     * Each call returns a new instance with no arguments set.
     */
    public static ICRankingRivreOwnerFragment getInstance() {
        return new ICRankingRivreOwnerFragment();
    }

    @Override
    protected void initView() {

    }
}
