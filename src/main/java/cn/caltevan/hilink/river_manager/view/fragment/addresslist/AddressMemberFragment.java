/*
 * Lists member departments at one district level and opens a detail screen for a tapped
 * department. initView looks up the list view and fires the request. On success the parsed
 * department list replaces the infos field, and fillAdpater wraps it in a new MembeAdpater with
 * this fragment handling taps. A failed request shows a toast instead, while a successful response
 * that parses to null leaves the list as it was.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter.MembeAdpater;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.AddressMemberEnity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.AddressMemberInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 成员单位
 */
public class AddressMemberFragment extends BaseHttpFragment implements MembeAdpater.OnAddressCityItemClick{

    private UserEntity userEntity;
    /**
     * Starts as an empty list and is replaced, not appended to, by each successful response.
     */
    private List<AddressMemberInfo> infos = new ArrayList<>();

    public static AddressMemberFragment Instance(){
        return new AddressMemberFragment();
    }

    private ListView lvList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container,R.layout.fragment_addrss);
    }

    @Override
    protected void initView() {
        lvList = getView(R.id.lvList);
           QueryMemberDepartmentList();
    }


    private void QueryMemberDepartmentList() {
        LodingDialog.Instance().showLoding(getActivity(),"正在获取成员部门联系方式...");
        userEntity = UserCache.Instance().getUser();
        HashMap<String, Object> pm = new HashMap<>();
        // The request is filtered only by district level, using a fixed value; no area code is
        // sent.
        pm.put("DistrictLevel","省级");
        HttpDataControl.QueryMemberDepartmentList(pm, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // Dismissed first so the dialog closes on both the success branch and the error
                // branch.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    AddressMemberEnity enity = Analyze.toObj(json,AddressMemberEnity.class);
                    if (enity != null){
                        infos = enity.getDepartmentList();
                        fillAdpater();
                    }
                }else {
                    ToastHelper.showToast(getActivity(),"数据请求异常!");
                }
            }
        });
    }

    private void fillAdpater() {
        // A new adapter is built on each call over the current infos list, rather than an existing
        // one being updated.
        MembeAdpater adpater = new MembeAdpater(getContext(),infos,this);
        lvList.setAdapter(adpater);
    }

    @Override
    public void cityAddress(AddressMemberInfo info) {
        Intent intent = new Intent(getActivity(), AddressDetailsActivity.class);
        // The department is passed whole as a Serializable extra named "info" to
        // AddressDetailsActivity.
        intent.putExtra("info",(Serializable)info);
        startActivity(intent);
    }
}
