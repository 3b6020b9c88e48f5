/*
 * Pages through a contact list for a fixed area code, 50 users per page, shown with
 * UserListAdapter. initView attaches the adapter, sets up pull refresh and loads page 1. A pull to
 * refresh resets to page 1 and replaces the rows, while loading more moves to the next page and
 * appends the response. The request map is a field reused by every call, with each key overwritten
 * before sending.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist;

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

public class AddressFragment extends BaseRefreshFragment{


    private int pag=1;
    private int size=50;
    private List<UserAddressInfo> userAddressInfoList=new ArrayList<>();
    private HashMap<String, Object> params = new HashMap<>();
    private UserListAdapter adapter=null;
    private ListView lvList;
    private UserEntity userEntity;
    /**
     * Each call builds a fresh fragment with no arguments.
     */
    public static AddressFragment Instance() {
        return new AddressFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_addrss);
    }

    @Override
    protected void initView() {
        lvList= getView(R.id.lvList);
        filladpater();
        initRefresh();
        getData(true);
    }

    /**
     * 填充列表适配器
     */
    private void filladpater(){
        adapter=new UserListAdapter(getContext());
        lvList.setAdapter(adapter);
    }

    @Override
    public void onRefreshBegin(boolean lode) {
        // For example, after two load-more pulls pag is 3, and a refresh sets it back to 1 before
        // the request.
        if (lode){
            pag=1;
        }else{
            pag+=1;
        }
        getData(lode);
    }
    private void getData(final boolean isRefesh){
        userEntity = UserCache.Instance().getUser();
        LodingDialog.Instance().showLoding(getActivity(),"正在加载通讯录...");
        // The page sent is whatever onRefreshBegin last set; the first call from initView sends
        // the starting value 1.
        params.put("PageIndex",pag);
        params.put("PageSize",size);
        params.put("AreaCode","430000000000");
        params.put("ContactUserType",2);
        HttpDataControl.QueryUserListByAreaCode(params,new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int stateCode, String json) {
                // The dialog and refresh indicator close before the result is checked, so they
                // close on failure as well.
                LodingDialog.Instance().dismiss();
                finishRefresh();
                // On failure, nothing is shown and the list keeps its previous rows.
                if (isSuccess(stateCode, json)) {
                    UserAddresseEnity taskList = Analyze.toObj(json, UserAddresseEnity.class);
                    if (taskList!=null){
                        // The flag captured when the request was made decides between replace and
                        // append, not any state at response time.
                        if (isRefesh){
                            adapter.refreshData(taskList.getUserList());
                        }else{
                            adapter.loadData(taskList.getUserList());
                        }
                    }

                }
            }
        });
    }
}
