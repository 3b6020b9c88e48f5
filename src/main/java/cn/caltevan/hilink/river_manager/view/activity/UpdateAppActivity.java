/*
 * Full-screen host for the app-update flow, opened with the VersionEntity that the splash screen
 * stores under "dataBean". initView reads that entity and shows an AppInfoFragment built from it
 * in the fragment_body container. switchFragment is public, so other parts of the flow can swap
 * that container's content. The back key is consumed, so this screen cannot be left with it.
 */
package cn.caltevan.hilink.river_manager.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.entity.VersionEntity;
import cn.caltevan.hilink.river_manager.view.fragment.updateapp.AppInfoFragment;

public class UpdateAppActivity extends BaseHttpActivity {
    private FragmentManager fm;
    private FragmentTransaction ft;
    private VersionEntity bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window w = getWindow();
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final WindowManager.LayoutParams params = w.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        w.setAttributes(params);
        setLayout(R.layout.activity_dialog);
    }

    @Override
    protected void initView() {
        // The key must match the one the splash uses; a missing extra leaves bean null, and it is
        // passed on as is.
        bean = (VersionEntity) getIntentExtras("dataBean");
        fm = getSupportFragmentManager();
        switchFragment(AppInfoFragment.Instance(bean));
    }

    public void switchFragment(Fragment fragment) {
        // Each call starts a fresh transaction; replace drops whatever fragment the container
        // held, and ft keeps only the latest transaction.
        ft = fm.beginTransaction();
        ft.replace(R.id.fragment_body, fragment, "body");
        ft.commit();
    }

    //屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
