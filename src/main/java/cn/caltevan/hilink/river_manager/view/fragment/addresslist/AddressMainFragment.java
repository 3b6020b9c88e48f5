/*
 * Hosts the address-book screen: a segmented control on top and a container whose content is
 * swapped when a segment is tapped. The user held in UserCache decides both the segment labels and
 * the fragment each index opens: level-one users get five segments, all others get two. initView
 * must run before any tap, since it sets fm and userEntity, which onSegmentControlClick and
 * beginToFragment read.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cm.sevenheaven.segmentcontrol.SegmentControl;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.provincebelow.AreaBelowFragment;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.provincebelow.ProvinceBelowFragment;

/**
 * Description:
 * 通讯录界面
 */
public class AddressMainFragment extends BaseHttpFragment implements SegmentControl.OnSegmentControlClickListener{

    private FragmentManager fm;
    private ImageView ivBack;
    private UserEntity userEntity;

    public static Fragment Instance() {
        return new AddressMainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_address_main);
    }

    @Override
    protected void initView() {
        fm = getFragmentManager();
        // The cached user must already be set here, because its AD_Level is read just below and
        // again on every segment tap.
        userEntity = UserCache.Instance().getUser();
        ivBack = getView(R.id.ivBack);
        ivBack.setVisibility(View.GONE);
        SegmentControl rgSelect = getView(R.id.rgSelect);
        rgSelect.setOnSegmentControlClickListener(this);
        if (userEntity.getAD_Level() == 1){
            String[] texts = new String[]{"省河长办","一湖四水","成员单位","市河长办","新闻媒体"};
            rgSelect.setText(texts);
        } else {
            String[] texts = new String[]{"河长办","下级河长"};
            rgSelect.setText(texts);
        }
        // The first fragment shown matches segment 0 of the chosen label set, so the screen and
        // the labels agree before any tap.
        if (userEntity.getAD_Level() == 1){
            beginToFragment(AddressFragment.Instance());
        } else {
            beginToFragment(ProvinceBelowFragment.Instance());
        }
    }

    @Override
    public void onSegmentControlClick(int index) {
        // Indexes follow the label arrays built in initView; for example, index 1 for a level-one
        // user opens AddressLakeWaterFragment, the second label. An index outside 0 to 4 does
        // nothing.
        if (userEntity.getAD_Level() == 1){
            if (index == 0){
                beginToFragment(AddressFragment.Instance());
            }else if (index == 3){
                beginToFragment(AreadListFragment.Instance());
            }else if (index == 2){
                beginToFragment(AddressMemberFragment.Instance());
            }else if(index == 1){
                beginToFragment(AddressLakeWaterFragment.Instance());
            }else if (index == 4){
                beginToFragment(AddressJournalismFragment.Instance());
            }
        }else {
            if (index == 0){
                beginToFragment(ProvinceBelowFragment.Instance());
            } else {
                beginToFragment(AreaBelowFragment.Instance());
            }
        }


    }

    private void beginToFragment(Fragment fragment) {
        // replace removes whatever is in the container, so each tap builds a fresh fragment whose
        // data request runs again; no back-stack entry is added.
        fm.beginTransaction().replace(R.id.fragment_main, fragment, "fragment_main").commit();
    }
}
