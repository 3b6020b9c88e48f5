/*
 * Shows one page of supervise matters in a list that is loaded from the server. The Instance
 * factory stores a page position in the arguments, and onActivityCreated reads it back and makes
 * the first request. Each later refresh makes the same request again through getData. getData
 * posts the paging values, the matter type and the current user's id through
 * HttpControl.getSuperviseList. Its callback ends the refresh, parses the JSON into
 * SuperviseMatterListEntity and hands the list to the adapter that initView created. Tapping an
 * item opens SuperviseInfoActivity.
 */
package cn.caltevan.hilink.river_manager.view.fragment.handler;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.SuperviseMatterListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.SuperviseMatterEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.handler.SuperviseInfoActivity;
import cn.caltevan.hilink.river_manager.view.adapter.handler.SuperviseAdapter;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;

import java.util.HashMap;

/**
 * 督办页面
 */

public class SuperviseFragment extends BaseRefreshFragment implements JumpClickListener<SuperviseMatterEntity> {

    /**
     * This is the zero-based position taken from the arguments. getData sends page + 1 as
     * SuperviseMatterType, so position 0 asks for type 1.
     */
    private int page = 0;
    private SuperviseAdapter adapter;
    /**
     * size and index go out as PageSize and PageIndex. With the values shown, each request asks
     * for page 1 with 10 items.
     */
    private int size = 10;
    private int index = 1;


    public static Fragment Instance(int page) {
        SuperviseFragment superviseFragment = new SuperviseFragment();
        Bundle data = new Bundle();
        // The position is stored under the key "page", the same key onActivityCreated reads.
        // Arguments set here are kept when the system recreates the fragment.
        data.putInt("page", page);
        superviseFragment.setArguments(data);
        return superviseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.body_refresh);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The position must be read before the first request, because getData uses it to pick the
        // matter type.
        page = getArguments().getInt("page");
        getData(true);
    }

    @Override
    protected void initView() {
        ListView lvList = getView(R.id.lvList);
        adapter = new SuperviseAdapter(getActivity(), this);
        lvList.setAdapter(adapter);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        getData(isRefresh);
    }

    @Override
    public void jump(SuperviseMatterEntity bean) {
        jumpActivity(SuperviseInfoActivity.class);
    }

    private void getData(boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", index);
        map.put("PageSize", size);
        map.put("SuperviseMatterType", page + 1);
        // The operator id comes from the cached user, so UserCache must hold a user before any
        // request is built.
        map.put("OperateUserPKId", UserCache.Instance().getUser().getSys_UserId());
        HttpControl.getSuperviseList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The refresh is ended before the result is checked, so it stops on failure as
                // well as on success.
                finishRefresh();
                if (isSuccess(state, json)) {
                    SuperviseMatterListEntity bean = (SuperviseMatterListEntity) Analyze.toObj(json, SuperviseMatterListEntity.class);
                    // If parsing yields null, the list already shown is left as it is. Otherwise
                    // refreshData receives the returned matter list.
                    if (bean != null) {
                        adapter.refreshData(bean.getUserSuperviseMatterList());
                    }
                }
            }
        });


    }
}
