/*
 * Shows the online work menu as a grid of labelled icons and opens a screen when one is tapped.
 * getData builds ResEntity entries, each with a name, an icon and a flage code, and hands them to
 * the LableAdapter created in initView; the adapter calls jump, which maps the code to an activity
 * class. The statistics entry is added only for users whose district level is not 4, so the grid
 * holds six or seven entries.
 */
package cn.caltevan.hilink.river_manager.view.fragment.home.online;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.model.entity.res.ResEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.complaint.ComplaintActivty;
import cn.caltevan.hilink.river_manager.view.activity.count.CensusAnalysisActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.EventListActivity;
import cn.caltevan.hilink.river_manager.view.activity.news.newclass.NewsActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolActivity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.RiverListActivity;
import cn.caltevan.hilink.river_manager.view.activity.snapshot.SnapshotActivity;
import cn.caltevan.hilink.river_manager.view.adapter.LableAdapter;
import cn.ixlevia.code.control.views.MyGridView;
import cn.ixlevia.code.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线界面
 */
public class WorkFragment extends BaseFragment implements JumpClickListener<ResEntity> {
    /**
     * Created in initView and filled by getData, so initView must have run before
     * onActivityCreated calls getData.
     */
    private LableAdapter adapter;
    private UserEntity userEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The fragment_grid layout supplies the gvMenu grid that initView looks up.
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
    public void jump(ResEntity data) {
        // Each case must match a flage value set in getData; codes 4 and 5 are not used here, and
        // any code without a case does nothing.
        switch (data.flage) {
            case 1:
                jumpActivity(RiverListActivity.class);
                break;
            case 2:
                jumpActivity(PatrolActivity.class);
                break;
            case 3:
                jumpActivity(EventListActivity.class);
                break;
            case 6:
                jumpActivity(SnapshotActivity.class);
                break;
            case 7:
                jumpActivity(ComplaintActivty.class);
                break;
            case 8:
                jumpActivity(CensusAnalysisActivity.class);
                break;
            case 9:
                jumpActivity(NewsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 获取工作标签
     */
    private void getData() {
        // The cached user is read without a null check, so a user must be cached before this
        // fragment is shown.
        userEntity = UserCache.Instance().getUser();
        List<ResEntity> list = new ArrayList<>();
        // Entries appear in the grid in the order they are added to the list.
        ResEntity parent = null;
        parent = new ResEntity();
        parent.name = "河道列表";
        parent.flage = 1;
        parent.lable = R.mipmap.icon_helist;
        list.add(parent);

        parent = new ResEntity();
        parent.name = "巡河管理";
        parent.flage = 2;
        parent.lable = R.mipmap.icon_xunhe;
        list.add(parent);

        parent = new ResEntity();
        parent.name = "问题处理";
        parent.flage = 3;
        parent.lable = R.mipmap.icon_chulirenwu;
        list.add(parent);

        parent = new ResEntity();
        parent.name = "随手拍";
        parent.flage = 6;
        parent.lable = R.mipmap.icon_addmore;
        list.add(parent);

        parent = new ResEntity();
        parent.name = "公众投诉";
        parent.flage = 7;
        parent.lable = R.mipmap.icon_tousu;
        list.add(parent);

        //行政级别为4的用户不显示统计分析栏目
        if(!TextUtils.isEmpty(userEntity.getUserDistrictLevel() + "")
                && userEntity.getUserDistrictLevel() != 4) {
            // Appending "" turns the level into a non-empty string for any value, so only the
            // comparison with 4 decides: level 3 adds this entry, while level 4 leaves the grid at
            // six.
            parent = new ResEntity();
            parent.name = "统计分析";
            parent.flage = 8;
            parent.lable = R.mipmap.icon_tongji;
            list.add(parent);
        }


        parent = new ResEntity();
        parent.name = "新闻分类";
        parent.flage = 9;
        parent.lable = R.mipmap.icon_newyihe;
        list.add(parent);

        // Hands the finished list to the adapter in one call.
        adapter.refreshData(list);
    }

}
