/*
 * Application class that enables multidex on older platforms and, at startup, initializes crash
 * reporting, the user cache and the file downloader. It also shows or closes a floating view that
 * opens the patrol screen. The floating view is held in one field, so closeFloat acts on the view
 * most recently shown.
 */
package cn.caltevan.hilink.river_manager.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolActivity;
import cn.ixlevia.code.control.views.FloatView;
import cn.ixlevia.code.library.base.BaseApplication;

import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;

public class RMApplication extends BaseApplication {

    private static RMApplication instance;
    private FloatView floatView;

    /**
     * Returns the stored instance, constructing one on the first call.
     */
    public static RMApplication getInstance() {
        if (instance == null) {
            instance = new RMApplication();
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex is installed only below API 21, because from 21 on the runtime loads multiple
        // dex files itself.
        if (Build.VERSION.SDK_INT < 21) {
            MultiDex.install(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init(){
        // Crash reporting is set up first in init, so failures in the later steps can be reported.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy);
        initData(false, false, null);
        UserCache.init(this);
        FileDownloader.init(this);//初始化断点续传
    }

    // 显示悬浮框
    public void showFloatView(final Context context){
        // Using the application context keeps the floating view from holding on to the activity
        // that asked for it.
        floatView = new FloatView(context.getApplicationContext());
        floatView.fillData("正在巡河", "点击进入", R.mipmap.button_float);
        floatView.setOnClickListener(new FloatView.OnClickListener() {
            @Override
            public void click() {
                // The listener keeps the context passed in and starts the patrol screen from it.
                Intent intent = new Intent(context, PatrolActivity.class);
                context.startActivity(intent);
            }
        });
    }

    public void closeFloat(){
        if(floatView != null){
            floatView.close();
        }
        // The field is cleared even when nothing was shown, so a second call does nothing.
        floatView = null;
    }

}
