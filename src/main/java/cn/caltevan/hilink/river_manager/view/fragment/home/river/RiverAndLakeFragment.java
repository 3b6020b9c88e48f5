/*
 * Shows a two-entry grid menu, river list and public complaints, and opens the matching activity
 * on a tap. initView creates the LableAdapter with this fragment as its jump listener, and
 * onActivityCreated then fills it through getData.
 */
package cn.caltevan.hilink.river_manager.view.fragment.home.river;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.entity.res.ResEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.complaint.ComplaintActivty;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.RiverListActivity;
import cn.caltevan.hilink.river_manager.view.adapter.LableAdapter;
import cn.ixlevia.code.control.views.MyGridView;
import cn.ixlevia.code.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RiverAndLakeFragment extends BaseFragment implements JumpClickListener<ResEntity> {
    private LableAdapter menuAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_grid);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getData();
    }

    @Override
    protected void initView() {
        MyGridView gvMenu = getView(R.id.gvMenu);
        // Passing this makes taps on grid entries arrive in jump.
        menuAdapter = new LableAdapter(getActivity(), this);
        gvMenu.setAdapter(menuAdapter);
    }

    @Override
    public void jump(ResEntity data) {
        // The complaint entry uses code 5 here, unlike the 7 in the online menu; each case must
        // match the flage given in getData, and other codes are ignored.
        switch (data.flage) {
            case 1:
                jumpActivity(RiverListActivity.class);
                break;
            case 5:
                jumpActivity(ComplaintActivty.class);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the entries in display order and needs menuAdapter, so initView must run first.
     */
    private void getData() {
        List<ResEntity> list1 = new ArrayList<>();
        ResEntity parent = null;
        parent = new ResEntity();
        parent.name = "河道列表";
        parent.flage = 1;
        parent.lable = R.mipmap.icon_helist;
        list1.add(parent);

        parent = new ResEntity();
        parent.name = "公众投诉";
        parent.flage = 5;
        parent.lable = R.mipmap.icon_tousu;
        list1.add(parent);
        menuAdapter.refreshData(list1);
    }

}
