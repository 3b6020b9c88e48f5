/*
 * Shows a paged contact list for the logged-in user's own area. initView attaches the adapter,
 * turns on refresh and loads page 1. onRefreshBegin sets pag, and getData fills the shared params
 * map and posts it; the callback replaces rows on refresh or appends them on load-more. A
 * load-more that gets no parsed data rolls pag back. The flow matches AddressBelowActivity, but
 * here the area comes from UserCache, pages hold 50 rows, ContactUserType is 2, and no error toast
 * is shown.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.provincebelow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter.UserListAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.UserAddressInfo;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.UserAddresseEnity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProvinceBelowFragment extends BaseRefreshFragment {

    private ListView lvList;
    private UserEntity userEntity;
    private int pag = 1;
    /**
     * Page size of 50 rows, five times the 10 used by AddressBelowActivity.
     */
    private int size = 50;
    private List<UserAddressInfo> userAddressInfoList = new ArrayList<>();
    /**
     * A single map reused by every request; each getData call overwrites the same four keys, so no
     * value from an earlier page is left over.
     */
    private HashMap<String, Object> params = new HashMap<String, Object>();


    public static ProvinceBelowFragment Instance() {
        return new ProvinceBelowFragment();
    }

    // 列表适配器
    private UserListAdapter adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_addrss);
    }

    @Override
    protected void initView() {
        lvList = getView(R.id.lvList);
        // The adapter is attached before the first getData so that the callback has a list to
        // write into.
        filladpater();
        initRefresh();
        getData(true);
    }

    private void filladpater() {
        adapter = new UserListAdapter(getContext());
        lvList.setAdapter(adapter);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // E.g. after pages 1 and 2 a load-more asks for page 3, while a pull refresh goes back to
        // page 1 and replaces the rows.
        if (isRefresh) {
            pag = 1;
        } else {
            pag++;
        }
        getData(isRefresh);
    }

    //通讯录
    private void getData(final boolean isRefresh) {
        // The user is re-read from the cache on every request, so a changed area code takes effect
        // on the next page or refresh.
        userEntity = UserCache.Instance().getUser();
        //弹出加载窗
        LodingDialog.Instance().showLoding(getActivity(), "正在加载通讯录...");
        params.put("PageIndex", pag);
        params.put("PageSize", size);
        params.put("AreaCode", userEntity.getAreaCode());
        // ContactUserType 2 here against 0 in AddressBelowActivity for the same query.
        params.put("ContactUserType", 2);
        HttpDataControl.QueryUserListByAreaCode(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                //消失加载窗
                LodingDialog.Instance().dismiss();
                // finishRefresh runs before the result check so the indicator stops whatever the
                // outcome.
                finishRefresh();
                if (isSuccess(state, json)) {
                    //解析数据
                    UserAddresseEnity taskList = Analyze.toObj(json, UserAddresseEnity.class);
                    if (taskList != null) {
                        if (isRefresh) {
                            adapter.refreshData(taskList.getUserList());
                        } else {
                            adapter.loadData(taskList.getUserList());
                        }
                        // Returning on success skips the rollback below; both a failed request and
                        // a reply that parses to null fall through to it.
                        return;
                    }
                }
                // A failed load-more gives its page back, so the next attempt asks for it again.
                if (!isRefresh) {
                    pag--;
                }
            }
        });
    }
}
