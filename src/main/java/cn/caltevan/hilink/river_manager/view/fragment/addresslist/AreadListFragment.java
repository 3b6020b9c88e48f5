/*
 * Lists the areas below a fixed area code and opens a per-area screen when one is tapped.
 * queryCityList fetches the sub-area list. Its callback parses the JSON into CityEnity and hands
 * the area list to cityadpater, which binds a CityListAdpater with this fragment as click
 * listener. cityAddress then forwards the tapped area's code and name to AddressCityActivity in a
 * Bundle.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist;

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

/**
 * Description: 市
 */
public class AreadListFragment extends BaseHttpFragment implements CityListAdpater.OnAddressCityItemClick{

    private UserEntity userEntity;

    public static AreadListFragment Instance(){
        return new AreadListFragment();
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
       queryCityList();
    }

    /**
     * Description:查询城市列表数据
     */
    private void queryCityList() {
        LodingDialog.Instance().showLoding(getActivity(),"正在加载数据...");
        userEntity = UserCache.Instance().getUser();
        HashMap<String, Object> pm = new HashMap<>();
        // The parent area code is a fixed value, so every user sees the same sub-areas.
        pm.put("AreaCode","430000000000");
        HttpDataControl.QuerySubAreaList(pm, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The dialog closes before the success check; on failure or a null parse nothing
                // else happens and no adapter is set.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    CityEnity enity = Analyze.toObj(json,CityEnity.class);
                    if (enity != null){
                        List<CityInfo>  cityInfoList = enity.getAreaList();
                        cityadpater(cityInfoList);
                    }
                }
            }
        });
    }


    /**
     * Called once per successful parse; the area list goes straight to a new adapter, even when
     * getAreaList returns null.
     */
    private void cityadpater(List<CityInfo> info) {
        CityListAdpater adpater = new CityListAdpater(getContext(),info,this);
        lvList.setAdapter(adpater);
    }

    /**
     * Description: 城市管理页面
     * @param info = 城市信息
     */
    @Override
    public void cityAddress(CityInfo info) {
        Bundle date = new Bundle();
        // Areas with a null or empty code do nothing when tapped, so no screen opens for them.
        if (!TextUtils.isEmpty(info.getAreaCode())){
            // The Bundle keys are spelled "areadCode" and "areadName", and the receiving activity
            // has to read these same keys.
            date.putString("areadCode", info.getAreaCode());
            date.putString("areadName", info.getAreaName());
            jumpActivity(AddressCityActivity.class,date);
        }
    }
}
