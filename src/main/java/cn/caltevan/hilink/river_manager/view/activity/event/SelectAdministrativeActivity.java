/*
 * Shows a list of areas and, for the area the user picks, a second list of people; it then assigns
 * an event to the chosen person after a confirmation. initView reads the event id and department
 * extras, picks a RequestType, and sends the query. The callback fills the area list. An area tap
 * arrives through getUserList(AreaListInfo), which retitles the screen, rebinds the people list
 * and marks that area. A person tap arrives through getUserList(SelectUserListInfo), which asks
 * for confirmation and calls commit. On success, commit opens EventListActivity and closes this
 * screen.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.AreaListEntiy;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.AreaListInfo;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.SelectAreadAdpater;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.SelectUserAdpater;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.SelectUserListInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.tool.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectAdministrativeActivity extends BaseHttpActivity implements  SelectAreadAdpater.OnSelectAreadItemClick,SelectUserAdpater.OnSelecUserItemClick {
    private ListView aread_listview;
    private ListView river_listview;
    /**
     * Starts empty and is replaced by the parsed area list; each area carries its own user list,
     * which feeds the second list view.
     */
    private List<AreaListInfo> areaListInfos = new ArrayList<>();
    /**
     * Holds the people of the currently chosen area and is replaced on each area tap.
     */
    private List<SelectUserListInfo> userListInfos = new ArrayList<>();
    private SelectAreadAdpater adpater = null;
    /**
     * Event id from the launching intent, or 0 when the extra is absent. It is sent as
     * EventHandlingId.
     */
    private int insertId;
    private UserEntity userEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_administrative);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "选择河长");
        insertId = getIntent().getIntExtra("insertId", 0);
        aread_listview = getView(R.id.aread_listview);
        river_listview = getView(R.id.river_listview);
        // The "dep" extra must be present, because equals is called on it below; a null value
        // throws NullPointerException.
        String depId = getIntent().getStringExtra("dep");
        String depNmae = getIntent().getStringExtra("depNmae");
        // This second title call replaces the fixed title with the department name passed in.
        initTile(true, 0, true, depNmae);
        userEntity = UserCache.Instance().getUser();
        HashMap<String, Object> map = new HashMap<>();
        map.put("SysUserPkId", userEntity.getSys_UserId());
        // "4" sends RequestType 2 and any other value sends 1. For example, "4" gives 2 and "1"
        // gives 1.
        if (depId.equals("4")) {
            map.put("RequestType", 2);
        } else {
            map.put("RequestType", 1);
        }
        queryStaffDataList(map);
    }

    public void queryStaffDataList(HashMap<String, Object> map) {
        LodingDialog.Instance().showLoding(activity, "正在获取河长列表");
        HttpDataControl.QueryUserListByAdCode(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The dialog is dismissed first, so it closes whether the request succeeded or
                // failed.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    AreaListEntiy entiy = Analyze.toObj(json, AreaListEntiy.class);
                    // A null parse result leaves the lists untouched and shows no message.
                    if (entiy != null) {
                        areaListInfos = entiy.getAreaList();
                        fillAdpater();
                    }
                } else {
                    ToastHelper.showToast(activity, "获取河长列表失败");
                }
            }
        });
    }

    private void fillAdpater() {
        if (adpater == null) {
            // The adapter gets this activity as its click callback, so area taps come back through
            // getUserList(AreaListInfo).
            adpater = new SelectAreadAdpater(context, areaListInfos, this);
            aread_listview.setAdapter(adpater);
            // setDefSelect(0) is called only when the adapter is first created, not on later
            // refreshes.
            adpater.setDefSelect(0);
        } else {
            adpater.notifyDataSetChanged();
        }
    }

    private void initMoudle() {
        aread_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adpater.setDefSelect(0);
                userListInfos = areaListInfos.get(position).getUserList();
                userAdpater();
            }
        });
    }

    /**
     * A new adapter is built on every call, so the second list always shows the current
     * userListInfos. Its clicks come back through getUserList(SelectUserListInfo).
     */
    private void userAdpater() {
        SelectUserAdpater userAdpater = new SelectUserAdpater(context,userListInfos,this);
        river_listview.setAdapter(userAdpater);
    }

    @Override
    public void getUserList(AreaListInfo info) {
        if(info!=null){
            initTile(true, 0, true, info.getAreaName());
            userListInfos = info.getUserList();
            userAdpater();
            for (AreaListInfo a:areaListInfos){
                if(info.getAreaName().equals(a.getAreaName())){
                    a.setPitch(true);
                }else{
                    a.setPitch(false);
                }
            }
            fillAdpater();
        }

    }

    @Override
    public void getUserList(SelectUserListInfo info) {
        if(info!=null){
            // Nothing is sent until the dialog's button is pressed; the request map is built
            // inside that handler.
            DialogUtil.showTitleMessageDialog(activity, "提示", "是否交办给" + info.getUserName(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("EventHandlingAction", 1);
                    map.put("EventHandlingId", insertId);
                    map.put("TargetUserId", info.getSys_UserId());
                    map.put("TargetUserName", info.getUserName());
                    // TargetUserType 1 marks a person as the target; SendRedeployActivity sends 2
                    // when the target is a department.
                    map.put("TargetUserType", 1);
                    map.put("IsSpecialAudit", true);
                    map.put("OperateUserId", userEntity.getSys_UserId());
                    map.put("OperateUserName", userEntity.getUserName());
                    commit(map,info.getUserName());
                }
            });
        }
    }

    /**
     * The name is used only in the success message. On success, EventListActivity is opened and
     * this screen finishes; on failure the screen stays open so the user can pick again.
     */
    public void commit(HashMap<String, Object> map,String name) {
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
                    ToastHelper.showToast(context, "交报失败");
                }
            }
        });
    }
}
