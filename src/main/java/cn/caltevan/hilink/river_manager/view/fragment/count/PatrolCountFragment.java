/*
 * Switches among three patrol statistics views, 巡河情况统计, 事件情况统计 and 事件类型统计, using a SegmentControl
 * for which this fragment is itself the click listener. initView wires the control, stores the
 * fragment manager, builds the three fragments once and shows the first. Each tap then replaces
 * the content of R.id.fragment_page with the fragment at the tapped index. The nested MessReceiver
 * only compares an intent's action with its constant.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import cn.caltevan.hilink.river_manager.view.fragment.count.patrol.PatrolEventCountFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.patrol.PatrolEventTypeFragment;
import cn.caltevan.hilink.river_manager.view.fragment.count.patrol.PatrolRiverCountFragment;

import java.util.ArrayList;
import java.util.List;

public class PatrolCountFragment extends BaseHttpFragment implements SegmentControl.OnSegmentControlClickListener {

    private FragmentManager fragmentManager;

    /**
     * Index i here labels fragments entry i, and the control's tap index is used on that list
     * unchanged.
     */
    private String[] titles = new String[]{
            "巡河情况统计", "事件情况统计", "事件类型统计"
    };
    private List<Fragment> fragments;

    public static Fragment Instance() {
        return new PatrolCountFragment();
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
        SegmentControl segControl = getView(R.id.segControl);
        segControl.setText(titles);
        segControl.setOnSegmentControlClickListener(this);

        fragmentManager = getFragmentManager();
        // switchFragment needs both fragmentManager and fragments, so both are set before the
        // first switch to index 0.
        getFragments();
        switchFragment(0);
    }

    private List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        fragments.add(PatrolRiverCountFragment.Instance());
        fragments.add(PatrolEventCountFragment.Instance());
        fragments.add(PatrolEventTypeFragment.Instance());
        return fragments;
    }

    @Override
    public void onSegmentControlClick(int index) {
        switchFragment(index);
    }

    private void switchFragment(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The same tag is given to whichever of the three fragments currently fills fragment_page.
        ft.replace(R.id.fragment_page, fragments.get(index), "sdhsa");
        ft.commit();
    }

    public class MessReceiver extends BroadcastReceiver {

        /**
         * Same action string as the one used by RiverCountFragment.MessReceiver.
         */
        public static final String NOTICE_MESS = "cn.ixlevia.code.NOTICE_MESS"; //自定义实现的消息通知

        /**
         * Calling equals on the constant makes an intent with no action fail the check rather than
         * throw.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收到消息通知
            if (NOTICE_MESS.equals(intent.getAction())) {
            }
        }
    }
}
