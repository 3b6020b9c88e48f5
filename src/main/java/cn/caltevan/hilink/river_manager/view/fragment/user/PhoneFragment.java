/*
 * Lets the user change the phone number on their account. initView shows the cached number and
 * connects the commit button to modifyUser. modifyUser refuses empty input; otherwise it sends the
 * number with the user id through HttpControl.modifyUser while a loading dialog shows. The cached
 * user is updated and saved only when the answer passes isSuccess, so a failed call leaves the
 * local copy unchanged.
 */
package cn.caltevan.hilink.river_manager.view.fragment.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;

/*
*
*修改电话*/
public class PhoneFragment extends BaseHttpFragment {
    private EditText etPhone;
    public static Fragment Instance(){
        return new PhoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater,container, R.layout.fragment_updatephone);
    }

    @Override
    protected void initView() {
        etPhone= getView(R.id.etPhone);
        // Expects UserCache to hold a user once the view is built.
        etPhone.setText(UserCache.Instance().getUser().getUserTel());
        getView(R.id.tvCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyUser();
            }
        });
    }

    private void modifyUser(){
        // TextUtils.isEmpty tests only for zero length, so input of spaces alone passes.
        if (TextUtils.isEmpty(etPhone.getText())){
            ToastHelper.showToast(getActivity(),"请输入电话");
        }else {
            LodingDialog.Instance().showLoding(getActivity(),"正在提交");
            // The request carries Sys_UserId at the top level and the changed field inside
            // saveUserDetail.
            HashMap<String,Object> map=new HashMap<>();
            HashMap<String ,Object> param=new HashMap<>();
            param.put("UserTel",etPhone.getText().toString());
            map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
            map.put("saveUserDetail",param);
            HttpControl.modifyUser(map, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int state, String json) {
                    // Dismissed first, whatever the outcome, so a failure does not leave the
                    // dialog open.
                    LodingDialog.Instance().dismiss();
                    if (isSuccess(state,json)){
                        UserEntity user = UserCache.Instance().getUser();
                        user.setUserTel(etPhone.getText().toString());
                        UserCache.Instance().saveUser(user);
                    }
                }
            });
        }
    }
}
