/*
 * Shows the news media contact list. initView attaches a JournalismAdapter and immediately
 * requests the list through HttpDataControl. A successful response is parsed into
 * JurnalismDepartmentEnity, and its media list replaces the adapter's data; a failed one shows a
 * toast. The request runs only from initView, with no paging or pull refresh.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist;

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
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter.JournalismAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.JurnalismDepartmentEnity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.JurnalismDepartmentInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录媒体列表界面
 */
public class AddressJournalismFragment extends BaseHttpFragment {

    private ListView lvList;
    private List<JurnalismDepartmentInfo> infos=new ArrayList<>();
    private JournalismAdapter adapter;
    private UserEntity userEntity;
    /**
     * Each call builds a fresh fragment with no arguments.
     */
    public static AddressJournalismFragment Instance() {
        return new AddressJournalismFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_addrss);
    }

    @Override
    protected void initView() {
        lvList= getView(R.id.lvList);
        adapter=new JournalismAdapter(getContext());
        lvList.setAdapter(adapter);
        QueryNewsMediaList();
    }

    /**
     * 获取数据的方法
     */
    private void QueryNewsMediaList(){
        LodingDialog.Instance().showLoding(getActivity(),"正在获取新闻...");
        userEntity = UserCache.Instance().getUser();
        // No parameter map is sent for this query.
        HttpDataControl.QueryNewsMediaList( null,new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int stateCode, String json) {
                // The dialog closes before the result is checked, so it closes on both outcomes.
                LodingDialog.Instance().dismiss();
                if (isSuccess(stateCode,json)){
                    JurnalismDepartmentEnity enity = Analyze.toObj(json, JurnalismDepartmentEnity.class);
                    // A response that does not parse into the entity leaves the list unchanged and
                    // shows no message.
                    if (enity!=null){
                        // infos is replaced by the response list rather than merged with earlier
                        // data.
                        infos=enity.getNewsMediaList();
                        adapter.refreshData(infos);
                    }
                }else {
                    ToastHelper.showToast(getActivity(), "数据请求异常!");
                }
            }
        });
    }
}
