/*
 * Signs the user in through a chain of two requests. initView binds the fields and the version
 * label, initData fills them from UserCache, and a click on tvLogin runs login. login posts the
 * credentials and stores them, with the returned UserEntity, in UserCache. getInfo then fetches
 * the full profile, copies the token and area fields from the login result into it, saves it and
 * opens MainActivity. UserCache is the hand-off between the two requests.
 */
package cn.caltevan.hilink.river_manager.view.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.UserInfoEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.ixlevia.code.control.wave.WaveLoadingView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.AppHelper;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;

/**
 * 登录界面
 */
public class LoginActivity extends BaseHttpActivity {
    private EditText etUser;
    private EditText etPass;
    private ImageView ivHead;
    private WaveLoadingView loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_login);
        // Runs after setLayout because it writes into etUser and etPass, which initView assigns;
        // called before those fields are bound, they would still be null.
        initData();
    }

    @Override
    protected void initView() {
        etUser = getView(R.id.etUser);
        etPass = getView(R.id.etPass);
        ivHead = getView(R.id.ivHead);
        loading = getView(R.id.loading);
        TextView tvVersion = getView(R.id.tvVersion);
        // The version shown is that of the package named by the current process name, after the
        // version label.
        String packName = AppHelper.getAppProcessName(activity);
        tvVersion.setText(append(false,"版本:",AppHelper.getAppVersion(activity,packName)));
        loading.setProgressValue(60);
        // The wave view has its progress set to 60 and is made visible 150 ms later, through a
        // Handler on the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.VISIBLE);
            }
        },150);
    }

    private void initData(){
        UserCache.Instance().getUser();
        etUser.setText(UserCache.Instance().getName());
        // Prefills the last saved credentials; login saves them only after a successful response.
        etPass.setText(UserCache.Instance().getPass());
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first; only tvLogin starts a login.
        super.onClick(v);
        if(v.getId() == R.id.tvLogin){
            login();
        }
    }
    /** 登录方法*/
    private void login(){
        // Both fields are checked before any request, so an empty name or password shows a toast
        // and sends nothing.
        if(TextUtils.isEmpty(etUser.getText())){
            Toast.makeText(activity,"请输入用户名",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(etPass.getText())){
            Toast.makeText(activity,"请输入密码",Toast.LENGTH_SHORT).show();
            return;
        }
        LodingDialog.Instance().showLoding(activity,"正在登录");
        HashMap<String,Object> map = new HashMap<String, Object>();
        map.put("UserId",etUser.getText().toString());
        map.put("Password",etPass.getText().toString());
        // LoginType is sent as the number 2 alongside the user id and the password.
        map.put("LoginType",2);
        HttpControl.login(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                // An empty response body is treated as a network failure, which gets a different
                // message from a rejected login.
                if(TextUtils.isEmpty(json)){
                    ToastHelper.showToast(context,"请检查网络!");
                } else {
                    if (isSuccess(state, json)) {
                        // Credentials are saved only after success, so a failed attempt leaves the
                        // previously saved pair in place.
                        UserCache.Instance().saveName(etUser.getText().toString());
                        UserCache.Instance().savePass(etPass.getText().toString());
                        UserEntity bean = Analyze.toObj(json, UserEntity.class);
                        if(bean != null) {
                            UserCache.Instance().saveUser(bean);
                            // getInfo reads Sys_UserId from the user just saved, so it must follow
                            // saveUser; if parsing gives null, the profile step is skipped.
                            getInfo();
                        }
                    } else {
                        ToastHelper.showToast(context, "用户名或者密码有误!");
                    }
                }
            }
        });
    }

    /** 获取用户信息*/
    private void getInfo(){
        HashMap<String,Object> map = new HashMap<String, Object>();
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
        HttpControl.getUserInfo(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if(isSuccess(state,json)){
                    UserInfoEntity info = Analyze.toObj(json,UserInfoEntity.class);
                    if(info != null){
                        // The profile entity replaces the cached user but keeps values from the
                        // login result, copied over before saving: the token, AD_Name as the city
                        // name, AD_Level, DepartmentName as the district name, and the area code.
                        UserEntity bean = info.getUserEntity();
                        UserEntity use = UserCache.Instance().getUser();
                        bean.setToken(use.getToken());
                        bean.setCityName(use.getAD_Name());
                        bean.setAD_Level(use.getAD_Level());
                        bean.setDistrictName(use.getDepartmentName());
                        bean.setAreaCode(use.getAreaCode());
                        UserCache.Instance().saveUser(bean);
                        jumpActivity(MainActivity.class);
                        // Finishing removes the login screen, so pressing back from MainActivity
                        // does not return here.
                        finish();
                    }
                }
            }
        });
    }
}
