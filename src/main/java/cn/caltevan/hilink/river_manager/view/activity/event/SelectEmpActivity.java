/*
 * Fetches the users linked to the cached current user, lists them, and returns the tapped user's
 * id and name to the caller with result code 333. initView sets the title and starts the query.
 * The callback stores the list and binds the adapter. The adapter's click callback lands in
 * getUserName.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.model.entity.event.UserListEnit;
import cn.caltevan.hilink.river_manager.model.entity.event.UserofficListInfo;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.UserEmpSelectAdpater;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectEmpActivity extends BaseHttpActivity implements UserEmpSelectAdpater.OnclickUserName {
    private ListView depListView;
    private UserEntity userEntity;
    /**
     * Starts as an empty list, so an unparseable response still leaves a list to bind.
     */
    private List<UserofficListInfo> userListInfos = new ArrayList<>();
    private UserEmpSelectAdpater adpater = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_select_emp);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "选择河长");
        depListView = getView(R.id.depListView);
        queryStaffDataList();
    }
    public void queryStaffDataList(){
        LodingDialog.Instance().showLoding(activity, "正在获取河长列表");
        // The cached user must be present; its id is sent as SysUserPkId.
        userEntity = UserCache.Instance().getUser();
        HashMap<String,Object> map = new HashMap<>();
        map.put("SysUserPkId",userEntity.getSys_UserId());
        HttpDataControl.QueryUserListByAdCode(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if(isSuccess(state,json)){
                    UserListEnit bean = Analyze.toObj(json,UserListEnit.class);
                    if(bean!=null){
                        userListInfos = bean.getUserList();
                    }
                    // This runs even when parsing gave null, and in that case the previous list
                    // (empty at first) is shown.
                    filladpater();
                }else{
                    ToastHelper.showToast(activity,"获取河长列表失败");
                }
            }
        });
    }
    /**
     * A new adapter is created on every call, with this activity as its click listener.
     */
    private void filladpater(){
        adpater = new UserEmpSelectAdpater(context,userListInfos,this);
        depListView.setAdapter(adpater);
    }

    @Override
    public void getUserName(UserofficListInfo info) {
        // The launching intent is reused, so the caller receives its own extras plus "id" and
        // "name".
        Intent intent = getIntent();
        intent.putExtra("id",info.getSys_UserId());
        intent.putExtra("name",info.getUserName());
        setResult(333,intent);
        finish();
    }
}
