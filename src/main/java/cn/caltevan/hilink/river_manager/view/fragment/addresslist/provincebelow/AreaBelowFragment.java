/*
 * Lists the sub-areas of the logged-in user's area and opens the contact list of the one that is
 * tapped. initView finds the list view and calls queryCityList, which reads the cached user, posts
 * its area code and, on success, sets a new CityListAdpater with this fragment as click listener.
 * cityAddress passes the tapped area's code and name to AddressBelowActivity. There is no paging
 * or refresh, and a failed or unparsable reply leaves the list as it was.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.provincebelow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter.CityListAdpater;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.CityEnity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.CityInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;
import java.util.List;

public class AreaBelowFragment extends BaseHttpFragment implements CityListAdpater.OnAddressCityItemClick {
    private ListView lvList;

    /**
     * Factory with no arguments; the fragment reads what it needs from UserCache when its view is
     * built.
     */
    public static AreaBelowFragment Instance() {
        return new AreaBelowFragment();
    }

    /**
     * Logged-in user, re-read from the cache on each query; its area code is the parent of the
     * areas listed.
     */
    private UserEntity userEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_addrss);
    }

    @Override
    protected void initView() {
        lvList = getView(R.id.lvList);
        // Areas load once each time the view is set up.
        queryCityList();
    }

    private void queryCityList() {

        //弹出加载窗
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据...");
        userEntity = UserCache.Instance().getUser();
        HashMap<String, Object> pm = new HashMap<String, Object>();
        // Only AreaCode is sent, with no paging parameters, so the whole sub-area list comes in
        // one reply.
        pm.put("AreaCode", userEntity.getAreaCode());
        HttpDataControl.QuerySubAreaList(pm, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                //消失加载窗
                LodingDialog.Instance().dismiss();
                // On failure the dialog closes with no message and the list stays unchanged.
                if (isSuccess(state, json)) {
                    //解析数据
                    CityEnity enity = Analyze.toObj(json, CityEnity.class);
                    if (enity != null) {
                        List<CityInfo> cityInfoList = enity.getAreaList();
                        cityadpater(cityInfoList);
                    }
                }

            }
        });
    }

    private void cityadpater(List<CityInfo> info) {
        // A new adapter is built from each reply instead of updating an old one, and this fragment
        // is passed as its item click listener.
        CityListAdpater adpater = new CityListAdpater(getContext(), info, this);
        lvList.setAdapter(adpater);
    }

    //监听-进去
    @Override
    public void cityAddress(CityInfo info) {

        Bundle date = new Bundle();
        // An area with an empty code is skipped, so tapping it opens nothing.
        if (!TextUtils.isEmpty(info.getAreaCode())) {
            //县级通讯录
            date.putString("areadCode", info.getAreaCode());
            date.putString("areadName", info.getAreaName());
            jumpActivity(AddressBelowActivity.class, date);
        }
    }
}
