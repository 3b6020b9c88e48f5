/*
 * Lets the user pick which kind of recipient an event is handed to, then passes that choice to the
 * next screen. initView reads the event id from the intent and builds the choices in queryData
 * from the cached user's type. It shows them through CityListAdpater, which calls cityAddress when
 * a row is tapped. Each choice is a CityInfo whose area code is a category code and whose area
 * name is its label. Both go on, with the event id, as "dep", "depNmae" and "insertId".
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter.CityListAdpater;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.CityInfo;

import com.jalleto.android.lib.base.core.tool.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class AssignDepartmentActivity extends BaseHttpActivity implements CityListAdpater.OnAddressCityItemClick{

    private ListView lvList;
    private UserEntity userEntity;
    private int insertId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_assigndep);
    }

    /**
     * Choices depend on the user type. Types 0, 1, 2 and 9 get codes 1 to 4, type 3 gets codes 2
     * and 4, and type 4 gets codes 1, 5, 3 and 4. Any other type shows an alert whose button
     * closes the screen, and an empty list is returned so the list stays empty. Example: a type 3
     * user sees two rows, codes 2 and 4.
     */
    private List<CityInfo> queryData()
    {
        userEntity = UserCache.Instance().getUser();
        userEntity.getAD_Level();
        int user_type = userEntity.getUserType();
        List<CityInfo> infos=new ArrayList<>();
        if(user_type==1||user_type==2||user_type==0||user_type==9)
        {
            infos.add(new CityInfo("1","成员单位"));
            infos.add(new CityInfo("2","同级河长办"));
            infos.add(new CityInfo("3","同级河长"));
            infos.add(new CityInfo("4", "下级河长"));
        }
        else if (user_type==3)
        {
            infos.add(new CityInfo("2","同级河长办"));
            infos.add(new CityInfo("4", "下级河长"));
        }
        else if (user_type==4)
        {
            infos.add(new CityInfo("1","成员单位"));
            infos.add(new CityInfo("5","下级河长办"));
            infos.add(new CityInfo("3","同级河长"));
            infos.add(new CityInfo("4", "下级河长"));
        }
        else
        {
            DialogUtil.showAlertDialog(activity,
                    "提示", "账号有误",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
        }

        return infos;
    }
    @Override
    protected void initView() {
        initTile(true,0,true,"交办对象");
        // Defaults to 0 when the caller passed no "id", and is forwarded unchanged as "insertId".
        insertId=getIntent().getIntExtra("id",0);
        lvList= getView(R.id.lvList);
        cityadpater(queryData());
    }
    private void cityadpater(List<CityInfo> info)
    {
        CityListAdpater adpater=new CityListAdpater(activity,info,this);
        lvList.setAdapter(adpater);
    }
    @Override
    public void cityAddress(CityInfo info) {
        Bundle bundle=new Bundle();
        // A row with an empty code is ignored and the screen stays open.
        if (!TextUtils.isEmpty(info.getAreaCode()))
        {
            Bundle data=new Bundle();
            data.putInt("insertId",insertId);
            data.putString("dep",info.getAreaCode());
            data.putString("depNmae",info.getAreaName());
            // Codes 3 and 4 lead to choosing an administrative unit first; codes 1, 2 and 5 go
            // straight to SendRedeployActivity.
            if (info.getAreaCode().equals("3")||info.getAreaCode().equals("4"))
            jumpActivity(SelectAdministrativeActivity.class,data);else
                jumpActivity(SendRedeployActivity.class,data);
            // Closing after the jump means Back from the next screen skips this picker.
            finish();
        }
    }
}
