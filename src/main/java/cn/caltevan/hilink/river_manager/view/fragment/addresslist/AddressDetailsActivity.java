/*
 * Shows a department's contact card and member list from an AddressMemberInfo passed in the intent
 * as the serializable extra "info". No request is made. The title is the department name, the
 * header fields come from that object, and its member list goes to MemberuserAdapter.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshActivity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter.MemberuserAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.AddressMemberInfo;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

/**
 * 通讯录详情界面
 */
public class AddressDetailsActivity extends BaseRefreshActivity {
    private ListView lvList;
    private TextView offo_tv1,faz_tv2,postcode_tv3,addres_tv4,email_tv5,email_tv6;
    private String logingTitle = "";
    private AddressMemberInfo info;
    private MemberuserAdapter adapter=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_address);
    }
    @Override
    protected void initView() {
        lvList= getView(R.id.lvList);
        offo_tv1= getView(R.id.offo_tv1);
        faz_tv2= getView(R.id.faz_tv2);
        postcode_tv3= getView(R.id.postcode_tv3);
        addres_tv4= getView(R.id.addres_tv4);
        email_tv5= getView(R.id.email_tv5);
        email_tv6= getView(R.id.email_tv6);
        info= (AddressMemberInfo)getIntent().getSerializableExtra("info");
        // Without the extra, the title, header and adapter are all left unset, and the list has no
        // rows.
        if (info!=null){
            initTile(true,0,true,info .getDepartmentName());
            String area=info.getZipCode();
            if (TextUtils.isEmpty(area)){
            }
            offo_tv1.setText(info.getOfficeTel());
            faz_tv2.setText( info.getFaxTel());
            postcode_tv3.setText( info.getZipCode());
            addres_tv4.setText( info.getDepartmentAddress());
            // The first email view is set to empty text; the second one receives the tel code.
            email_tv5.setText( "");
            email_tv6.setText( info.getTelCode());;
            filladpater();
            adapter.refreshData(info.getDepartmentMemberList());

        }
    }

    @Override
    public void onRefreshBegin(boolean lode) {

    }
    /**
     * 填充列表适配器
     */
    private void filladpater(){
        adapter=new  MemberuserAdapter(activity);
        lvList.setAdapter(adapter);
        // Closes the shared loading dialog once the list is attached.
        LodingDialog.Instance().dismiss();
    }

}
