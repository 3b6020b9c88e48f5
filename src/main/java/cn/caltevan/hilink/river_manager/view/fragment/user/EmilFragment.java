/*
 * Lets the user change the email address on their account. initView shows the cached address and
 * wires the commit button to modifyUser. modifyUser rejects empty input; otherwise it shows a
 * loading dialog and sends the new address with the user id to HttpControl.modifyUser. The cached
 * user is updated and saved only when the answer passes isSuccess, so the local copy changes only
 * after the server call.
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
*修改邮箱*/
public class EmilFragment extends BaseHttpFragment {
    private EditText etEmil;
    public static Fragment Instance(){
        return new EmilFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater,container, R.layout.fragment_updateemil);
    }

    @Override
    protected void initView() {
        etEmil= getView(R.id.etEmil);
        // Requires UserCache to hold a user by the time the view is created.
        etEmil.setText(UserCache.Instance().getUser().getUserEmail());
        getView(R.id.tvCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyUser();
            }
        });
    }

    private void modifyUser(){
        // Only zero length counts as empty, so a value made of spaces is sent as typed.
        if (TextUtils.isEmpty(etEmil.getText())){
            ToastHelper.showToast(getActivity(),"请输入邮箱");
        }else {
            LodingDialog.Instance().showLoding(getActivity(),"正在提交");
            // The request puts the changed fields under saveUserDetail, next to the user id at the
            // top level.
            HashMap<String,Object> map=new HashMap<>();
            HashMap<String ,Object> param=new HashMap<>();
            param.put("UserEmail",etEmil.getText().toString());
            map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());
            map.put("saveUserDetail",param);
            HttpControl.modifyUser(map, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int state, String json) {
                    // Closed before the success check, so the dialog also goes away on failure.
                    LodingDialog.Instance().dismiss();
                    if (isSuccess(state,json)){
                        UserEntity user = UserCache.Instance().getUser();
                        user.setUserEmail(etEmil.getText().toString());
                        UserCache.Instance().saveUser(user);
                    }
                }
            });
        }
    }
}
