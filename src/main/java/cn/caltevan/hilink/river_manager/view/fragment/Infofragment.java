/*
 * Shows the signed-in user's profile from UserCache and routes the profile actions. The email,
 * phone and password rows open UpdateUseInfoActivity with a page number. The settings icon opens
 * the settings screen, and the logout icon clears the cached user and returns to login. initView
 * binds the text views, registers this fragment as the click listener for all five actions and
 * fills the fields once.
 */
package cn.caltevan.hilink.river_manager.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.AppTask;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.user.LoginActivity;
import cn.caltevan.hilink.river_manager.view.activity.user.UpdateUseInfoActivity;
import cn.caltevan.hilink.river_manager.view.fragment.usersetting.UserSettingFagment;

public class Infofragment extends BaseHttpFragment implements View.OnClickListener{


    private TextView tvName;
    private TextView tvLeve;
    private TextView tvPhone;
    private TextView tvAddress;
    private TextView tvEmail;
    private TextView tvJob;
    private ImageView ivHead;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_info);
    }


    @Override
    protected void initView() {
        tvName= getView(R.id.tvName);
        tvLeve= getView(R.id.tvLeve);
        tvPhone= getView(R.id.tvPhone);
        tvAddress= getView(R.id.tvAddress);
        tvEmail= getView(R.id.tvEmail);
        tvJob= getView(R.id.tvJob);
        getView(R.id.ivSetting).setOnClickListener(this);
        getView(R.id.ivLogout).setOnClickListener(this);
        getView(R.id.viewEmil).setOnClickListener(this);
        getView(R.id.viewPhone).setOnClickListener(this);
        getView(R.id.viewPass).setOnClickListener(this);
        // This is the only call to initData, so the profile text reflects the cache as it was when
        // the view was set up.
        initData();
    }
    private void initData(){
        UserEntity user = UserCache.Instance().getUser();
        // With no cached user, every field keeps its layout text.
        if(user!=null){
            tvName.setText(user.getUserName());
            // The role line is set only when a role object exists.
            if (user.getRole()!=null){
               tvLeve.setText(user.getRole().getRoleName());
            }
            tvPhone.setText(user.getUserTel());
            // An empty district name leaves the address field at its layout text instead of
            // blanking it.
            if (!TextUtils.isEmpty(user.getDistrictName())){
                tvAddress.setText(user.getDistrictName());
            }
            tvEmail.setText(user.getUserEmail());
            tvJob.setText(user.getUserDuty());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.viewEmil:
                // Each row sends its own page number to UpdateUseInfoActivity: 0 for the email
                // row, 1 for phone and 2 for password.
                update(0);
            break;
            case R.id.viewPhone:
                update(1);
            break;
            case R.id.viewPass:
                update(2);
            break;
            case R.id.ivSetting:
                //设置
                jumpActivity(UserSettingFagment.class);
            break;
            case R.id.ivLogout:
                //注销
                logout();
            break;
        }
    }
    private void logout(){
        // Clears the cached user first, then starts LoginActivity, and only after that calls
        // cleanTask on AppTask. The login screen is therefore already requested when the task is
        // cleaned.
        UserCache.Instance().logout();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        AppTask.Instance().cleanTask();
    }
    private void update(int page){
        // The number travels in the extras bundle under the key "page".
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        jumpActivity(UpdateUseInfoActivity.class, bundle);
    }
}
