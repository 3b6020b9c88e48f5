/*
 * A base activity that keeps itself as context and activity, inflates a layout and hands off to
 * the subclass's initView, and offers helpers for intent extras, starting activities and runtime
 * permissions. Permission work runs as a two-step callback. checkPermission stores the NextDo,
 * then calls next when anything is missing, which requests the permissions under request code 0,
 * or calls finish when everything is granted. The permission result later resumes that same stored
 * NextDo. initHttp uses this flow to build the shared HTTP client only after the permissions are
 * granted.
 */
package cn.ixlevia.code.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import cn.ixlevia.code.library.in.NextDo;
import cn.ixlevia.code.library.network.HttpClient;
import cn.ixlevia.code.library.utils.ViewHelper;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener{
    public Context context;
    public Activity activity;
    private View contentView;
    private NextDo nextDo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
    }

    /*设置布局*/
    protected void setLayout(int layout) {
        // getView reads contentView, so it finds views only after this has run; initView comes
        // after setContentView so subclasses can look up their views inside it.
        contentView = View.inflate(context, layout, null);
        setContentView(contentView);
        initView();
    }

    protected abstract void initView();

    /*获取View*/
    protected <T extends View> T getView(int id) {
        return ViewHelper.get(contentView, id);
    }

    /**
     * Empty default, so subclasses can register the activity as a click listener and override this
     * only when they need to.
     */
    @Override
    public void onClick(View v) {

    }

    @SuppressWarnings("unchecked")
    public <T> T getIntentExtras(String key) {
        // Gives null when there are no extras, no such key, or any exception; because of the
        // unchecked cast, a wrong type fails only at the caller's assignment.
        Object t = null;
        try {
            t = getIntent().getExtras().get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) t;
    }

    /*跳转Activity*/
    public void jumpActivity(Class<?> clazz) {
        Intent it = new Intent(context, clazz);
        startActivity(it);
    }

    /*跳转Activity*/
    public void jumpActivity(Class<?> clazz, Bundle data) {
        Intent it = new Intent(context, clazz);
        it.putExtras(data);
        startActivity(it);
    }

    /**
     * Does nothing when HttpClient reports it is already set up.
     */
    public void initHttp(String[] permissionList){
        if (!HttpClient.Instance().hasInit()){
            checkPermission(permissionList, new NextDo() {

                @Override
                public void next(String[] per) {
                    toNext(per);
                }

                @Override
                public void finish() {
                    BaseApplication.Instance().initHttp();
                }
            });
        }
    }

    public void checkPermission(String[] permissionList, NextDo nextTo) {
        // Stored so the permission result callback can call finish on this same object; a later
        // call replaces it.
        nextDo = nextTo;
        if (BaseActivity.this.noPermission(permissionList)) {
            if (nextTo != null) {
                nextTo.next(permissionList);
            }
        } else {
            if (nextTo != null) {
                nextTo.finish();
            }
        }
    }

    /**
     * True as soon as one permission is not granted; an empty array gives false, so
     * checkPermission calls finish straight away.
     */
    public boolean noPermission(String[] permissionList) {
        boolean isFlag = false;
        for (String per : permissionList) {
            if (ContextCompat.checkSelfPermission(activity, per) != PackageManager.PERMISSION_GRANTED) {
                isFlag = true;
                break;
            }
        }
        return isFlag;
    }

    public void toNext(String[] per) {
        ActivityCompat.requestPermissions(activity, per, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // Request code 0 matches the one used in toNext.
                checkRequestPermissionsResult(grantResults);
                break;
            default:break;
        }
    }

    private void checkRequestPermissionsResult(int[] grantResults) {
        // Only the first entry of grantResults is checked, so when two permissions are requested
        // the outcome follows the first one alone.
        if (grantResults != null && grantResults.length >= 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (nextDo != null) {
                    nextDo.finish();
                }
            } else {
                Toast.makeText(context, "权限申请失败！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "权限申请失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
