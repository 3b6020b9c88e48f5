/*
 * Full-screen launch screen. onCreate hides the title, status bar and navigation bar, then hands
 * the activity_start layout to the base class through setLayout. initView makes a tap on tvStart
 * open PandoraEntryAcivity.
 */
package io.dcloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import io.dcloud.control.BaseHttpActivity;

public class StartActivity extends BaseHttpActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts window features requested before content is set, so this call stays
        // ahead of setLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window _window = getWindow();
        _window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams params = _window.getAttributes();
        // Combining HIDE_NAVIGATION with IMMERSIVE keeps the navigation bar hidden while the user
        // touches the screen, until they swipe in from the edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        _window.setAttributes(params);
        setLayout(R.layout.activity_start);
    }


    private TextView tvStart;

    @Override
    protected void initView() {
        tvStart = getView(R.id.tvStart);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                // StartActivity is not finished here, so pressing back on the entry screen returns
                // to this one.
                it.setClass(StartActivity.this.context,PandoraEntryAcivity.class);
                startActivity(it);
            }
        });
    }
}
