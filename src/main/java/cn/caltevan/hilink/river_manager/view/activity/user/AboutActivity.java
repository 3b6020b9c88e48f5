/*
 * Shows the static about-us screen: it sets the about layout and gives the title bar the about-us
 * heading, and makes no requests of its own.
 */
package cn.caltevan.hilink.river_manager.view.activity.user;

import android.os.Bundle;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseHttpActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_about);
    }

    @Override
    protected void initView() {
        initTile(true,0,true,"关于我们");
    }
}
