/*
 * Shows one area's office contact card and its member list. The area code and name arrive as
 * intent extras, the title is the area name followed by 河长办, and getData queries that area's users
 * through HttpDataControl. On a successful refresh, the office phone, fax, zip code, address,
 * email and tel code fill the header, and the user list goes to SubordinateAdapter. On failure, a
 * toast reports the error.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter.SubordinateAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.UserByDepartmentEnity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.UserByDepartmentInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;

/**
 * 通讯录地市/市区界面
 */
public class AddressCityActivity extends BaseRefreshActivity{
    private TextView offo_tv1,faz_tv2,postcode_tv3,addres_tv4,email_tv5,email_tv6;
    private ListView lvList;
    private String areadCode,areadName;
    private int pag=1;
    private int size=10;
    private SubordinateAdapter adapter=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_address);
    }
    @Override
    protected void initView() {
        // The extras are read before initTile because both the title and the loading text are
        // built from areadName.
        areadCode=getIntent().getStringExtra("areadCode");
        areadName=getIntent().getStringExtra("areadName");
        initTile(true,0,true,areadName+"河长办");
        offo_tv1= getView(R.id.offo_tv1);
        faz_tv2= getView(R.id.faz_tv2);
        postcode_tv3= getView(R.id.postcode_tv3);
        addres_tv4= getView(R.id.addres_tv4);
        email_tv5= getView(R.id.email_tv5);
        email_tv6= getView(R.id.email_tv6);
        lvList= getView(R.id.lvList);
        // The adapter is attached before the first request so the callback always has one to fill.
        filladpater();
        getData(true);
    }
    @Override
    public void onRefreshBegin(boolean lode) {
        if (lode) {
            pag = 1;
        } else {
            pag += 1;
        }
        getData(lode);
    }

    /**
     * 获取数据
     * @param isRefresh
     */
    private void getData(final boolean isRefresh) {
        // The loading text names the area; for example, an areadName of 长沙 shows 正在加载长沙河长办通讯录.
        LodingDialog.Instance().showLoding(activity,"正在加载"+areadName+"河长办通讯录");
        HashMap<String, Object> params=new HashMap<>();
        // The request carries a single key, the area code taken from the intent.
        params.put("RiverOwnerChiefAreaCode",areadCode);
        HttpDataControl.QueryUserByDepartmentIdList(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int stateCode, String json) {
                // The dialog and the refresh indicator close before the result is checked, so they
                // close on failure too.
                LodingDialog.Instance().dismiss();
                finishRefresh();
                if (isSuccess(stateCode, json)) {
                    UserByDepartmentEnity taskList = Analyze.toObj(json, UserByDepartmentEnity.class);
                    // The header and list are filled only when isRefresh is true; with false, the
                    // parsed response changes nothing on screen.
                    if (taskList != null && isRefresh && taskList != null) {
                        UserByDepartmentInfo info=taskList.getUserByDepartmentIdList();
                        String area=info.getZipCode();
                        if (TextUtils.isEmpty(area)){
                        }

                        // The header views are set straight from the response's department info,
                        // one field each.
                        offo_tv1.setText(info.getOfficeTel());
                       faz_tv2.setText( info.getFax());
                        postcode_tv3.setText( info.getZipCode());
                        addres_tv4.setText( info.getDepartmentAddress());
                         email_tv5.setText( info.getEmail());
                         email_tv6.setText( info.getTelCode());;

                        adapter.refreshData(info.getUserList());
                    }
                } else {
                    ToastHelper.showToast(context, "数据加载异常!");
                }
            }
        });

    }

    /**
     * 填充列表适配器
     */
    private void filladpater(){
        adapter=new SubordinateAdapter(activity);
        lvList.setAdapter(adapter);
    }

}
