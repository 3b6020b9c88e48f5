/*
 * Gives activities a shared base for inflating a layout, looking up views in it, and running a
 * two-step runtime permission check. checkPermission stores the callback, then calls next with the
 * permissions if any is not granted, or finish at once if all are. next can then call toNext,
 * which requests them under PERMISSION_CODE. The answer comes back through
 * onRequestPermissionsResult, which calls finish only when every permission was granted and
 * otherwise shows a failure toast.
 */
package cn.ixlevia.code.media.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import cn.ixlevia.code.media.in.NextDo;
import cn.ixlevia.code.media.utils.ViewHelper;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int PERMISSION_CODE = 0;
    public Activity activity;
    public Context context;
    public View contentView;

    private NextDo nextDo;

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point at this, and every helper below reads them, so they are usable only
        // once onCreate has run.
        context = this;
        activity = this;
    }

    protected void setLayout(int layout) {
        contentView = View.inflate(context, layout, null);
        setContentView(contentView);
        // initView runs after setContentView, so getView calls made inside it search the freshly
        // inflated layout root.
        initView();
    }

    protected <T extends View> T getView(int id) {
        return ViewHelper.get(contentView, id);
    }

    protected void checkPermission(String[] permissions, NextDo nextDo) {
        // Stored before either branch so a later onRequestPermissionsResult calls finish on this
        // same callback; a new check replaces any earlier callback.
        this.nextDo = nextDo;
        // With a null nextDo neither branch does anything, and no request is made here.
        if (noPermission(permissions)) {
            if (nextDo != null) {
                nextDo.next(permissions);
            }
        } else {
            //已经获取权限
            if (nextDo != null) {
                nextDo.finish();
            }
        }
    }

    /**
     * 检查是否有权限
     */
    private boolean noPermission(String[] permissions) {
        // Stops at the first permission not granted; an empty array counts as all granted, so
        // checkPermission goes straight to finish.
        boolean hasNoPermission = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                hasNoPermission = true;
                break;
            }
        }
        return hasNoPermission;
    }

    /**
     * 申请权限
     */
    protected void toNext(String[] permissions) {
        // Every request uses PERMISSION_CODE; the user's answer arrives later, asynchronously, in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, permissions, PERMISSION_CODE);
    }

    /**
     * 权限申请响应
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is ignored once the superclass has seen it.
        switch (requestCode) {
            case PERMISSION_CODE:
                checkRequestPermissionsResult(grantResults);
                break;
        }
    }

    private void checkRequestPermissionsResult(int[] grantResults) {
        // An empty result, as when the request is interrupted, shows the failure toast. Otherwise
        // finish runs only when every entry is granted.
        if (grantResults == null || grantResults.length < 1) {
            Toast.makeText(context, "权限申请失败！", Toast.LENGTH_SHORT).show();
        } else if (allGranted(grantResults)) {
            if (nextDo != null) {
                nextDo.finish();
            }
        } else {
            Toast.makeText(context, "权限申请失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For example, results {GRANTED, DENIED} return false on the second entry without checking
     * further.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
