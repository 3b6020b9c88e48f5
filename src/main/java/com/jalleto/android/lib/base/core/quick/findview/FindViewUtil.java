package com.jalleto.android.lib.base.core.quick.findview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 类name：FindViewUtil<br>
 * 类description：根据AFindView注解绑定控件<br>
 * Each field annotated with AFindView gets the view whose id has the field's name. The id is
 * looked up in the application package's resources, so the library needs no R of its own.
 */
public class FindViewUtil {
    private static final String TAG = FindViewUtil.class.getSimpleName();

    private static FindViewUtil instance = null;

    private Context mContext;
    /**
     * Resolved ids by field name. getIdentifier is slow, and holders are bound once per row.
     */
    private Map<String, Integer> mIdCache = new HashMap<String, Integer>();

    private FindViewUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Shared while the application stays the same; every caller's views come from the
     * application package, so the application context is enough.
     */
    public static synchronized FindViewUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (instance == null || instance.mContext != appContext) {
            instance = new FindViewUtil(appContext);
        }
        return instance;
    }

    /**
     * 从Activity中查找控件，赋值给target中带AFindView注解的属性
     */
    public void findViews(Activity activity, Object target) {
        findViews(activity.getWindow().getDecorView(), target);
    }

    /**
     * 从View中查找控件，赋值给target中带AFindView注解的属性
     */
    public void findViews(View view, Object target) {
        // Fields of superclasses are bound too; android's own classes carry no AFindView.
        Class<?> clazz = target.getClass();
        while (clazz != null && clazz != Object.class && !clazz.getName().startsWith("android.")) {
            for (Field field : clazz.getDeclaredFields()) {
                if (!field.isAnnotationPresent(AFindView.class)) {
                    continue;
                }
                int id = getId(field.getName());
                // An unknown id name leaves the field as it was.
                if (id == 0) {
                    Log.w(TAG, "no view id named " + field.getName());
                    continue;
                }
                View child = view.findViewById(id);
                if (child == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, child);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    // The view found under that id is not of the field's type.
                    Log.w(TAG, "view " + field.getName() + " is a " + child.getClass().getName());
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    private synchronized int getId(String name) {
        Integer id = mIdCache.get(name);
        if (id == null) {
            id = mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
            mIdCache.put(name, id);
        }
        return id;
    }
}
