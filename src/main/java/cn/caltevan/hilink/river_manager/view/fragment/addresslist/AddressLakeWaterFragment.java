/*
 * Shows one list entry per lake-and-water record for a fixed area code and opens a detail screen
 * when an entry is tapped. initView finds the list view and starts the request. The callback
 * parses the JSON into LakeWaterEnity and builds a LakeWaterAdpater over its record list, with
 * this fragment as the item click listener. A tap arrives through cityAddress, which passes the
 * whole record to CorrelationActivity under the extra key "info".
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
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter.LakeWaterAdpater;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.LakeWaterEnity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.LakeWaterInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 湖泊
 */
public class AddressLakeWaterFragment extends BaseHttpFragment implements LakeWaterAdpater.OnAddressCityItemClick{

    private UserEntity userEntity;

    /**
     * Static factory used by AddressMainFragment for segment index 1 of level-one users; each call
     * makes a new fragment.
     */
    public static AddressLakeWaterFragment Instance(){
        return new AddressLakeWaterFragment();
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
            getData();
    }

    private void getData() {
        LodingDialog.Instance().showLoding(getActivity(),"正在加载通讯录...");
        HashMap<String, Object> params= new HashMap<>();
        params.put("AreaCode","430000000000");
        HttpDataControl.QueryOneLakeAndFourWater(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The dialog is dismissed as the first step of the callback, so it closes whether
                // or not the response succeeds.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)){
                    LakeWaterEnity taskList = Analyze.toObj(json, LakeWaterEnity.class);
                    // When parsing yields null, no adapter is set and the list stays empty.
                    if (taskList != null){
                        fillAdpater(taskList.getOneLakeAndFourWaterDtoList());
                    }
                }
            }
        });
    }

    private void fillAdpater(List<LakeWaterInfo> infos) {
        LakeWaterAdpater adpater = new LakeWaterAdpater(getContext(),infos,this);
        lvList.setAdapter(adpater);
    }

    @Override
    public void cityAddress(LakeWaterInfo info) {
        Intent intent = new Intent(getActivity(), CorrelationActivity.class);
        // The cast selects the Serializable overload of putExtra; CorrelationActivity reads the
        // record back with getSerializableExtra under the same key.
        intent.putExtra("info",(Serializable)info);
        startActivity(intent);
    }
}
