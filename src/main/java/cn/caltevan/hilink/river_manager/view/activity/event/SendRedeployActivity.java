/*
 * Loads the departments available to the current user and shows them as checkable entries. After a
 * confirmation it assigns event insertId to the tapped department. initView maps the "dep" extra
 * onto two request flags and starts the query. The callback turns each department into a
 * user-shaped entry, then into a checkable entry, and binds the list. A tap stores the target,
 * marks it, asks for confirmation, and then calls commit.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.model.entity.event.UserofficCkeckInfo;
import cn.caltevan.hilink.river_manager.model.entity.event.UserofficListInfo;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.DepartmentEntiy;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.DepartmentInfo;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.UserOfficAdpater;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.tool.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 交办，重新分办
 */

public class SendRedeployActivity extends BaseHttpActivity implements UserOfficAdpater.OnclickUserName {


    private List<UserofficListInfo> userListInfos;
    /**
     * The adapter's data. getUserOfficeCheck appends to it and isChecked flips its flags.
     */
    private List<UserofficCkeckInfo> userofficCkeckInfos;
    private TextView tvMore;
    private ListView depListView;
    private UserEntity userEntity;
    /**
     * Assigned nowhere in this class.
     */
    private UserofficCkeckInfo userCheckInfo;
    /**
     * Event id from the launching intent, or 0 when the extra is absent.
     */
    private int insertId;
    /**
     * The last tapped target. The dialog handler reads these fields when its button is pressed, so
     * a later tap made before confirming changes what is sent.
     */
    private int TargetUserId;
    private String TargetUserName;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_send);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "事件交办");
        insertId = getIntent().getIntExtra("insertId", 0);
        String depId = getIntent().getStringExtra("dep");
        String depNmae = getIntent().getStringExtra("depNmae");
        // This replaces the fixed title with the department name passed in.
        initTile(true, 0, true, depNmae);
        userListInfos = new ArrayList<>();
        tvMore = getView(R.id.tvMore);
        depListView = getView(R.id.depListView);
        userofficCkeckInfos = new ArrayList<>();

        userEntity = UserCache.Instance().getUser();
        HashMap<String, Object> map = new HashMap<>();
        map.put("SysUserPkId", userEntity.getSys_UserId());
        // "1" sends false/false, "5" sends true/true and "2" sends true/false for
        // IsRiverChiefOffice/IsSubLevel. Any other value sends neither key. A missing "dep" extra
        // is null and throws here.
        if(depId.equals("1")){
            map.put("IsRiverChiefOffice",false);
            map.put("IsSubLevel",false);
        }else if(depId.equals("5")){
            map.put("IsRiverChiefOffice",true);
            map.put("IsSubLevel", true);
        }else if(depId.equals("2")){
            map.put("IsRiverChiefOffice",true);
            map.put("IsSubLevel",false);
        }
        QueryDepartmentByRiverOwnerList(map);
    }


    public void QueryDepartmentByRiverOwnerList(HashMap<String, Object> map) {
        LodingDialog.Instance().showLoding(activity, "正在获取部门列表...");
        HttpDataControl.QueryDepartmentByRiverOwnerList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    DepartmentEntiy bean = Analyze.toObj(json, DepartmentEntiy.class);
                    if (bean != null) {
                        List<DepartmentInfo> depList = bean.getDepartmentList();
                        // The department list must be non-null, because isEmpty is called on it.
                        if(!depList.isEmpty()){
                            for (DepartmentInfo dep:depList){
                                // The department id and name go into the user id and name slots,
                                // with an empty department name and department id 0. Those
                                // department ids are later sent as TargetUserId.
                                userListInfos.add(new UserofficListInfo(dep.getSys_DepartmentId(),dep.getSys_DepartmentName(),"",0,false));
                            }
                        }
                        // getUserOfficeCheck appends into userofficCkeckInfos and returns that
                        // same object, so this assignment keeps the same list.
                        userofficCkeckInfos = getUserOfficeCheck(userListInfos);
                        fillAdpater();
                    }
                } else {
                    ToastHelper.showToast(activity, "获取河长列表");
                }
            }
        });
    }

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
        // The adapter is rebuilt on every fill, including each isChecked call, so the rows always
        // show the current check flags.
        UserOfficAdpater  adpater = new UserOfficAdpater(context, userofficCkeckInfos, this);
        depListView.setAdapter(adpater);
    }


    @Override
    public void getUserName(UserofficCkeckInfo info) {
        TargetUserId = info.getSys_UserId();
        TargetUserName= info.getUserName();
        // The row is marked before the dialog opens, so it stays shown as selected even if the
        // user cancels.
        isChecked(TargetUserId);
        DialogUtil.showTitleMessageDialog(activity, "提示", "是否交办给" + info.getUserName(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("EventHandlingAction", 1);
                map.put("EventHandlingId", insertId);
                map.put("TargetUserId", TargetUserId);
                map.put("TargetUserName", TargetUserName);
                // TargetUserType 2 marks a department as the target.
                map.put("TargetUserType", 2);
                map.put("IsSpecialAudit", true);
                map.put("OperateUserId", userEntity.getSys_UserId());
                map.put("OperateUserName", userEntity.getUserName());
                commit(map,TargetUserName);
            }
        });
    }

    private void isChecked(int sysId) {
        for (UserofficCkeckInfo ck : userofficCkeckInfos) {
            if (sysId == ck.getSys_UserId()) {
                ck.setCheck(true);
            } else {
                ck.setCheck(false);
            }
        }
        fillAdpater();
    }

    /**
     * The name is used only in the success message. On success, EventListActivity is opened and
     * this screen finishes; on failure the screen stays open so the user can pick again.
     */
    public void commit(HashMap<String, Object> map, String name) {
        LodingDialog.Instance().showLoding(activity, "正在交办...");
        HttpControl.handlerCase(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    ToastHelper.showToast(context, "交办给"+name+"成功");
                    jumpActivity(EventListActivity.class);
                    finish();
                } else {
                    ToastHelper.showToast(context, "交办失败");
                }
            }
        });
    }
}
