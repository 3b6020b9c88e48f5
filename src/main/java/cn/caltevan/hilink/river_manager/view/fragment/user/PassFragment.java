/*
 * Lets the logged-in user change their password. The commit button runs modifyUser, which checks
 * the typed original password against the cached one and then checks the two new entries against
 * each other, showing a toast on the first mismatch. Only when both checks pass does it show a
 * loading dialog and send the change. On a successful response, the new password is saved into the
 * user cache, so the next change is checked against it.
 */
package cn.caltevan.hilink.river_manager.view.fragment.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;

/*
*
*修改密码*/
public class PassFragment extends BaseHttpFragment {
    private EditText etOriginal;
    private EditText etNewPass;
    private EditText etAgain;
    public static Fragment Instance(){
        return new PassFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater,container, R.layout.fragment_updatepass);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        etOriginal= getView(R.id.etOriginal);
        etNewPass= getView(R.id.etNewPass);
        etAgain= getView(R.id.etAgain);
        getView(R.id.tvCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyUser();
            }
        });
    }

    private void modifyUser(){
        // The original password is checked first. With "abc" cached and "abd" typed, a toast
        // appears and no request is sent, whatever the new fields hold.
        if (!UserCache.Instance().getPass().equals(etOriginal.getText().toString())){
            ToastHelper.showToast(getActivity(),"与原密码不匹配");
        }else if (!etAgain.getText().toString().equals(etNewPass.getText().toString())){
            ToastHelper.showToast(getActivity(),"两次密码不一致");
        }else {
            LodingDialog.Instance().showLoding(getActivity(),"正在提交");
            // The request nests the new password: {Sys_UserId: id, saveUserDetail: {PassWord:
            // newPassword}}.
            HashMap<String,Object> map=new HashMap<>();
            HashMap<String ,Object> param=new HashMap<>();
            param.put("PassWord",etNewPass.getText().toString());
            map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
            map.put("saveUserDetail",param);
            HttpControl.modifyUser(map, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int state, String json) {
                    // The dialog is dismissed for every outcome; a failed result leaves the cached
                    // password unchanged.
                    LodingDialog.Instance().dismiss();
                    if (isSuccess(state,json)){
                      UserCache.Instance().savePass(etNewPass.getText().toString());
                    }
                }
            });
        }
    }
}
