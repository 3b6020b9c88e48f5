/*
 * Splash screen that decides where the app goes after launch. On the first launch it runs a
 * six-second countdown on a background Timer, and each tick goes through the Handler to refresh
 * the label; tapping the label skips ahead. On later launches it asks the server for a newer
 * version instead. Either path ends in toWhere, which stops the timer and opens the login or main
 * screen depending on whether a user is cached. The exception is a server reply with a download
 * path, which opens the update screen with the version data.
 */
package cn.caltevan.hilink.river_manager.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.VersionEntity;
import cn.caltevan.hilink.river_manager.view.activity.user.LoginActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.AppHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.tool.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseHttpActivity {
    private TextView tvStart;
    /**
     * Seconds elapsed in the countdown, written on the timer thread and read by the handler.
     */
    private int time = 0;
    /**
     * Drives the countdown; once toWhere cancels it, this Timer cannot be scheduled again.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window w = getWindow();
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final WindowManager.LayoutParams params = w.getAttributes();
        // Hides the navigation bar too, in immersive mode, so the splash fills the screen.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        w.setAttributes(params);
        setLayout(R.layout.activity_start);
    }

    @Override
    protected void initView() {
        // Sets the stored clickMenu flag back to true on every launch.
        SharePreferenceUtil.setPrefBoolean(activity, "clickMenu", true);
        tvStart = getView(R.id.tvStart);
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
        };
        initHttp(permissions);
        isFrist();
    }

    private void isFrist() {
        // The flag is cleared right after the countdown starts, so only the first launch shows it;
        // every later launch goes straight to the version check.
        if (UserCache.Instance().isFrist()) {
            startTime();
            UserCache.Instance().saveFrist(false);
        } else {
            checkVersion();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvStart:
                toWhere();
                break;
        }

    }

    /**
     * Created while the activity is constructed, so label updates run on that thread rather than
     * on the timer thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Shows the remaining seconds as 6 minus time: after the first tick time is 1, giving
            // 5s.
            tvStart.setText(append(false, "跳过", 6 - time + "s"));
        }
    };

    private void startTime() {
        time = 0;
        // No initial delay and a one-second period, so the first tick sets time to 1 at once; the
        // sixth tick, about five seconds later, reaches 6 and navigates.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time++;
                if (time >= 6) {
                    toWhere();
                }
                // handleMessage ignores the message's what value; any message just triggers a
                // label refresh.
                handler.sendEmptyMessage(122323);
            }
        }, 0, 1000);
    }

    private void toWhere() {
        // Cancelling first stops further ticks from landing here again; it has no effect when the
        // timer was never started.
        timer.cancel();
        if (UserCache.Instance().getUser() == null) {
            jumpActivity(LoginActivity.class);
        } else {
            jumpActivity(MainActivity.class);
        }
        finish();
    }

    //屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on the splash until navigation happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkVersion() {
        LodingDialog.Instance().showLoding(activity, "正在检测版本");
        HashMap<String, Object> map = new HashMap<>();
        // The process name is used as the package name, both to look up the installed version
        // number and in the request.
        String packName = AppHelper.getAppProcessName(activity);
        int versionNum = AppHelper.getAppVersionNum(activity, packName);
        map.put("PackageName", packName);
        map.put("ApkVersion", versionNum);
        HttpControl.getAppNewVersion(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The dialog closes before any branch, so it goes away on success and failure
                // alike.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    VersionEntity bean = (VersionEntity) Analyze.toObj(json, VersionEntity.class);
                    if (bean != null) {
                        // Only a non-empty VersionPath counts as an update; a failed request, an
                        // unparsable reply or an empty path all lead to toWhere.
                        if (!TextUtils.isEmpty(bean.getVersionPath())) {
                            Bundle date = new Bundle();
                            date.putSerializable("dataBean", bean);
                            // This branch does not finish the splash, so it stays beneath the
                            // update screen.
                            jumpActivity(UpdateAppActivity.class, date);
                        } else {
                            toWhere();
                        }
                    } else {
                        toWhere();
                    }
                } else {
                    toWhere();
                }
            }
        });
    }


}
