/*
 * Shows a grid of feature shortcuts and opens the matching screen when one is tapped. getData
 * builds a fixed list of four ResEntity items, each with a label, an icon and a numeric flag, and
 * hands them to the adapter that initView attached to the grid. The adapter reports taps back
 * through jump, which routes on that same flag. getData runs from onActivityCreated and uses the
 * adapter field, so initView must have created it first.
 */
package cn.caltevan.hilink.river_manager.view.fragment.main.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.model.entity.res.ResEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.event.EventListActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolActivity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.RiverListActivity;
import cn.caltevan.hilink.river_manager.view.adapter.LableAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.count.InspectRiverCensusActivity;
import cn.ixlevia.code.control.views.MyGridView;
import cn.ixlevia.code.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FunctionFragment extends BaseFragment implements JumpClickListener<ResEntity> {
    /**
     * Grid adapter created in initView; it calls back into jump when an item is tapped.
     */
    private LableAdapter adapter;
    private UserEntity userEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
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
        adapter = new LableAdapter(getActivity(), this);
        gvMenu.setAdapter(adapter);
    }

    @Override
    public void jump(ResEntity res) {
        // The cases are the flags assigned in getData (1, 2, 3 and 6); any other flag falls to
        // default and opens nothing.
        switch (res.flage){
            case 1://河长巡河

                jumpActivity(PatrolActivity.class);

                break;

            case 2://问题交办

                jumpActivity(EventListActivity.class);
                break;

            case 3://统计分析

                jumpActivity(InspectRiverCensusActivity.class);

                break;


            case 6://河湖名录
                jumpActivity(RiverListActivity.class);
                break;

            default:
        }
    }

    /**
     * 加载功能菜单按钮
     */
    private void getData() {
        // Reads the cached user when the menu is built; the menu content itself is fixed.
        userEntity = UserCache.Instance().getUser();

        // Items are added in display order, and each flag here must match a case in jump or
        // tapping that item opens nothing.
        List<ResEntity> list = new ArrayList<>();
        ResEntity res1 = new ResEntity();
        res1.name = "河长巡河";
        res1.flage = 1;
        res1.lable = R.mipmap.xh;
        list.add(res1);


        ResEntity res = new ResEntity();

        res.name = "问题交办";
        res.flage = 2;
        res.lable = R.mipmap.wt;
        list.add(res);

        ResEntity res3 = new ResEntity();

        res3.name = "统计分析";
        res3.flage = 3;
        res3.lable = R.mipmap.fx;
        list.add(res3);


        ResEntity res6 = new ResEntity();

        res6.name = "河湖名录";
        res6.flage = 6;
        res6.lable = R.mipmap.ml;
        list.add(res6);


        // Replaces the adapter's data with the four menu items.
        adapter.refreshData(list);

    }
}
