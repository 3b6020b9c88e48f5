/*
 * Hosts a two-tab area that swaps a child fragment in R.id.fragment_main according to a
 * SegmentControl. It passes the id from its own arguments to whichever child it shows. initView
 * starts on ComplaintFragment and registers this class as the click listener.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cm.sevenheaven.segmentcontrol.SegmentControl;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;

public class RiverMessageOpenFragment extends BaseHttpFragment implements SegmentControl.OnSegmentControlClickListener{

    /**
     * Read from the "id" argument in onCreate; it falls back to 0 if the key is missing.
     */
    private int                   riverID;
    /**
     * Child fragment manager, so the swapped fragments are nested inside this one. It is set in
     * initView, and beginToFragment depends on it.
     */
    private FragmentManager fm;

    public static Fragment Instance(int id){
        RiverMessageOpenFragment fragment = new RiverMessageOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container, savedInstanceState);
        return setLayout(inflater,container, R.layout.fragment_river_mesagopen);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        riverID = getArguments().getInt("id");
    }

    @Override
    protected void initView() {
        fm = getChildFragmentManager();
        SegmentControl rgSelect = getView(R.id.rgSelect);
        rgSelect.setOnSegmentControlClickListener(this);
        beginToFragment(ComplaintFragment.getInstrent(riverID));
    }



    /**
     * Index 0 shows ComplaintFragment and any other index shows PatrolRecordFragment. Each click
     * builds a new instance that replaces the current child.
     */
    @Override public void onSegmentControlClick(int i) {
        if (i==0){
            beginToFragment(ComplaintFragment.getInstrent(riverID));
        } else {
            beginToFragment(PatrolRecordFragment.getInstrent(riverID));
        }
    }

    private void beginToFragment(Fragment fragment) {
        // Replace removes the previous child from the container under the tag "fragment_main".
        // commit schedules the transaction rather than running it at once.
        fm.beginTransaction().replace(R.id.fragment_main,fragment,"fragment_main").commit();
    }

}
