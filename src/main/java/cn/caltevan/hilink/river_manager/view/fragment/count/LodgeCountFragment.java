/*
 * Switches between two complaint statistics views, 投诉情况统计 and 投诉来源统计, with a SegmentControl
 * instead of tabs. initView stores the fragment manager, builds the fragment list and shows the
 * first view. Each later segment tap becomes a replace transaction that puts the fragment at the
 * tapped index into R.id.fragment_page.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cm.sevenheaven.segmentcontrol.SegmentControl;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.lodge.LodgeStateFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.lodge.LodgeTypeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉件统计
 */

public class LodgeCountFragment extends BaseHttpFragment {
    private FragmentManager fragmentManager;

    /**
     * Segment labels; their order must match the fragments list, because the tapped index is used
     * directly as a list index.
     */
    private String[] titles = new String[]{
            "投诉情况统计", "投诉来源统计",
    };
    private List<Fragment> fragments;

    public static Fragment Instance() {
        return new LodgeCountFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return setLayout(inflater, container,  R.layout.fragment_control);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Must be set before switchFragment runs, since every switch starts a transaction on it.
        fragmentManager = getFragmentManager();
        SegmentControl segControl = getView(R.id.segControl);
        segControl.setText(titles);
        // Fills the fragments field; the returned list is not needed here.
        getFragments();
        switchFragment(0);
        segControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                switchFragment(index);
            }
        });
    }

    private List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        fragments.add(LodgeStateFragment.Instance());
        fragments.add(LodgeTypeFragment.Instance());
        return fragments;
    }

    private void switchFragment(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace removes whatever sits in fragment_page and adds this fragment. The list holds
        // one instance per view, so tapping a segment again reuses the same object.
        ft.replace(R.id.fragment_page, fragments.get(index), "sdhsa");
        ft.commit();
    }
}
