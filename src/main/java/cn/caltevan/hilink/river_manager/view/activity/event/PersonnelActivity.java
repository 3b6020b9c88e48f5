/*
 * Fetches the users linked to the cached current user and shows them as checkable entries. The
 * tapped entry is returned to the launching screen with result code 2001. initView creates both
 * lists and starts the query. The response callback stores the user list and calls fillAdpater,
 * which converts that list through getUserOfficeCheck only when it first creates the adapter. A
 * tap reaches jump through the adapter's callback; jump sets the result, finishes, and marks the
 * tapped entry through isChecked.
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
import cn.caltevan.hilink.river_manager.model.entity.event.UserofficCkeckInfo;
import cn.caltevan.hilink.river_manager.model.entity.event.UserofficListInfo;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.UserOfficAdpater;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonnelActivity extends BaseHttpActivity implements JumpClickListener<UserofficCkeckInfo>{

    /**
     * Raw user list from the response; each successful query replaces it with a new list object.
     */
    private List<UserofficListInfo> userListInfos;
    /**
     * Entries the adapter displays. getUserOfficeCheck appends to this same list and isChecked
     * flips its flags, so a notifyDataSetChanged call is enough to show those changes.
     */
    private List<UserofficCkeckInfo> userofficCkeckInfos;
    /**
     * Stays null until the first fill; fillAdpater uses that to choose between creating the
     * adapter and only refreshing it.
     */
    private UserOfficAdpater adpater = null;
    private ListView listView;
    private UserEntity userEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_personnel);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "河长列表");
        listView = getView(R.id.listView);
        // Both lists are created before the query starts, so getUserOfficeCheck and isChecked
        // always have a non-null list to work on.
        userListInfos = new ArrayList<>();
       userofficCkeckInfos = new ArrayList<>();

        queryStaffDataList();
    }
    public void queryStaffDataList(){
        LodingDialog.Instance().showLoding(activity, "正在获取河长列表");
        userEntity = UserCache.Instance().getUser();
        HashMap<String,Object> map = new HashMap<>();
        map.put("SysUserPkId",userEntity.getSys_UserId());
        HttpDataControl.QueryUserListByAdCode(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The dialog is dismissed before any branch, so it closes on both success and
                // failure.
                LodingDialog.Instance().dismiss();
                if(isSuccess(state,json)){
                    UserListEnit bean = Analyze.toObj(json,UserListEnit.class);
                    if(bean!=null){
                        // This can be null if the response has no user list; getUserOfficeCheck
                        // then returns null.
                        userListInfos = bean.getUserList();
                                   fillAdpater();
                    }else{
                        ToastHelper.showToast(activity,"获取河长列表出错");
                    }
                }else{
                    ToastHelper.showToast(activity,"获取河长列表");
                }
            }
        });
    }

    /**
     * Appends one unchecked entry per user, copying id, name, department name and department id,
     * and returns the shared list itself. For example, three users added to an empty list give
     * three unchecked entries. Entries from earlier calls stay in the list, and null input returns
     * null.
     */
    public List<UserofficCkeckInfo> getUserOfficeCheck(List<UserofficListInfo> info) {
        if (info != null) {
            for (UserofficListInfo user : info) {
                userofficCkeckInfos.add(new UserofficCkeckInfo(user.getSys_UserId(), user.getUserName(), user.getUserDeptName(), user.getUserDeptId(), false));

            }

            return userofficCkeckInfos;
        }
        return null;
    }

    private void fillAdpater() {
        if (adpater == null) {
            // The adapter is bound to the shared check list here; later fills only refresh it and
            // do not convert userListInfos again.
            adpater = new UserOfficAdpater(context, getUserOfficeCheck(userListInfos), new UserOfficAdpater.OnclickUserName() {
                @Override
                public void getUserName(UserofficCkeckInfo u) {
                    jump(u);
                }
            });
            listView.setAdapter(adpater);
        } else {
            adpater.notifyDataSetChanged();
        }
    }

    @Override
    public void jump(UserofficCkeckInfo info) {
        if (info != null) {
            // The launching intent is reused, so the caller gets back its own extras plus "tree".
            Intent intent = getIntent();
            intent.putExtra("tree",info);
            setResult(2001,intent);
            finish();
            // finish() only asks the activity to close, so this still runs. It clears every other
            // entry's flag and refreshes the adapter.
            isChecked(info.getSys_UserId());
        }
    }
    /**
     * Checks every entry whose id equals sysId and unchecks the rest. For example, ids 5, 7, 9
     * with sysId 7 give false, true, false.
     */
    private void isChecked(int sysId){
        for(UserofficCkeckInfo ck:userofficCkeckInfos){
            if(sysId==ck.getSys_UserId()){
                ck.setCheck(true);
            }else{
                ck.setCheck(false);
            }
        }
        fillAdpater();
    }

}
