/*
 * An activity, despite its name and package, that shows the cached user's name, city, role and
 * duty along with the installed version name, and wires each row to an action. Logout clears the
 * cache and returns to login. The email, phone and password rows open one editing activity with a
 * page index, and the about row opens the about screen. The update row asks the server for a newer
 * version: an answer with a download path opens the update activity with the entity under
 * "dataBean", and any other answer shows a toast.
 */
package cn.caltevan.hilink.river_manager.view.fragment.usersetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.AppTask;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.VersionEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.UpdateAppActivity;
import cn.caltevan.hilink.river_manager.view.activity.user.AboutActivity;
import cn.caltevan.hilink.river_manager.view.activity.user.LoginActivity;
import cn.caltevan.hilink.river_manager.view.activity.user.UpdateUseInfoActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.AppHelper;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.tool.util.AppUtil;

import java.util.HashMap;

/*
*
*个人设置*/
public class UserSettingFagment extends BaseHttpActivity {
    private TextView tv_title;
    private TextView tv_date;
    private TextView tv_update;
    /**
     * Read once in initView, so the header text does not refresh if the cache changes later.
     */
    private UserEntity userEntity;
    private String verName;
    private TextView viewPhone,viewPass,viewEmil;
    private TextView logOut;
    private TextView tv_abou;
    private TextView tv_idea;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.fragment_user_settion);
    }

    @Override
    protected void initView() {
        initTile(true,0,true,"个人设置");
        userEntity= UserCache.Instance().getUser();
        tv_title= getView(R.id.tv_title);
        tv_date= getView(R.id.tv_date);
        logOut= getView(R.id.logOut);
        viewEmil= getView(R.id.viewEmil);
        viewPhone= getView(R.id.viewPhone);
        viewPass= getView(R.id.viewPass);
        tv_update= getView(R.id.tv_update);
        tv_idea= getView(R.id.tv_idea);
        tv_abou= getView(R.id.tv_about);
        // Formats as name(city), for example user "A" in city "B" shows "A(B)"; the next line
        // formats role name(duty) the same way.
        tv_title.setText(userEntity.getUserName()+"("+userEntity.getCityName()+")");
        tv_date.setText(userEntity.getRole().getRoleName()+"("+userEntity.getUserDuty()+")");
        verName= AppUtil.getAppVersionName(context);
        // The row label appends the installed version name in parentheses after a fixed prompt.
        tv_update.setText("检查更新"+"(当前版本"+verName+")");
        initMoudle();
    }

    private void initMoudle() {
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        viewEmil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page indices are 0 for email, 1 for phone and 2 for password;
                // UpdateUseInfoActivity receives them under "page".
                update(0);
            }
        });
        viewPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update(1);
            }
        });
        viewPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update(2);
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVersion();
            }
        });
        tv_abou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity(AboutActivity.class);
            }
        });
    }


    private void logout() {
        // The cached user is cleared before login opens. cleanTask runs after the login screen has
        // been requested.
        UserCache.Instance().logout();
        Intent intent =new Intent(context, LoginActivity.class);
        startActivity(intent);
        AppTask.Instance().cleanTask();
    }

    private void update(int page){
        Bundle data =new Bundle();
        data.putInt("page",page);
        jumpActivity(UpdateUseInfoActivity.class,data);
    }

    private void checkVersion(){
        LodingDialog.Instance().showLoding(activity,"正在检测版本");
        HashMap<String,Object> map=new HashMap<>();
        // The process name is sent as the package name; for the app's main process the two are the
        // same by default. The version number is looked up for that name.
        String packName = AppHelper.getAppProcessName(activity);
        int versionNum=AppHelper.getAppVersionNum(activity,packName);
        map.put("PackageName",packName);
        map.put("ApkVersion",versionNum);
        HttpControl.getAppNewVersion(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                // Three outcomes: a failed request shows the check-failed toast; a parsed entity
                // with a non-empty download path opens the update screen; a null entity or an
                // empty path shows the already-latest toast.
                if (isSuccess(state,json)){
                    VersionEntity bean= (VersionEntity) Analyze.toObj(json,VersionEntity.class);
                    if (bean!=null){
                        if (!TextUtils.isEmpty(bean.getVersionPath())){
                            Bundle data =new Bundle();
                            // This is the same key AppInfoFragment.Instance uses for its
                            // arguments.
                            data.putSerializable("dataBean",bean);
                            jumpActivity(UpdateAppActivity.class,data);
                        }else {
                            ToastHelper.showToast(context,"已是最新版本");
                        }
                    }else {
                        ToastHelper.showToast(context,"已是最新版本");
                    }
                }else {
                    ToastHelper.showToast(context,"检测版本失败");
                }
            }
        });
    }
}
