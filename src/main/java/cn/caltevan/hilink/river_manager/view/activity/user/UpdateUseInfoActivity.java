/*
 * Hosts one of three account-edit fragments (email, phone or password), picked by the int extra
 * page. initView reads page through getT while building the title, then switchFragment swaps the
 * chosen fragment into fragment_userinfo.
 */
package cn.caltevan.hilink.river_manager.view.activity.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.view.fragment.user.EmilFragment;
import cn.caltevan.hilink.river_manager.view.fragment.user.PassFragment;
import cn.caltevan.hilink.river_manager.view.fragment.user.PhoneFragment;

/**
 * 修改邮箱,电话,密码
 */
public class UpdateUseInfoActivity extends BaseHttpActivity {
    /** 记录当前界面 */
    private int page;
    private FragmentManager fm;
    private FragmentTransaction ft;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_updateuser);
    }

    @Override
    protected void initView() {
        // getT sets page as a side effect, so it must run before switchFragment reads page.
        initTile(true,0,true,getT());
        fm = getSupportFragmentManager();
        switchFragment(page);
    }
    /** 读取page并返回对应的标题*/
    private String getT() {
        // The extra must be an int: 0 is email, 1 is phone, 2 is password, and any other value
        // leaves the title null.
        page = (int) getIntentExtras("page");
        String t = null;
        switch (page){
            case 0:
                t = "修改邮箱";
                break;
            case 1:
                t = "修改电话";
                break;
            case 2:
                t = "修改密码";
                break;
            default:
                break;
        }
        return t;
    }
    /** 根据page启动不同的fragment*/
    private void switchFragment(int page){
        ft = fm.beginTransaction();
        // replace drops whatever fragment the container already held; the tag dssd is the same for
        // all three pages.
        ft.replace(R.id.fragment_userinfo, getFragment(page), "dssd");
        ft.commit();
    }
    /** 根据page获得不同的fragment*/
    private Fragment getFragment(int page){
        Fragment f = null;
        // Each page value matches the title chosen in getT; a value outside 0 to 2 returns null.
        switch (page){
            case 0:
                f = EmilFragment.Instance();
                break;
            case 1:
                f = PhoneFragment.Instance();
                break;
            case 2:
                f = PassFragment.Instance();
                break;
            default:
                break;
        }
        return f;
    }
}
