package io.dcloud.control;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class FloatingManager {
    //上下文
    private Context mContext;
    //WindowManager对象
    private WindowManager mWindowManager;
    //单例实例
    private static FloatingManager mInstance = null;

    /**
     * 悬浮球管理器
     *
     * @param context 上下文
     * @return 管理器实例
     */
    public static FloatingManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FloatingManager(context);
        }
        return mInstance;
    }

    private FloatingManager(Context context) {
        mContext = context;
        //获得WindowManager对象
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 添加View到屏幕
     *
     * @param view   View
     * @param params LayoutParams
     * @return 是否成功
     */
    protected boolean addView(View view, WindowManager.LayoutParams params) {
        try {
            //将View添加到Window上
            mWindowManager.addView(view, params);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 从屏幕上移除View
     *
     * @param view floatView
     * @return 是否成功
     */
    protected boolean removeView(View view) {
        try {
            mWindowManager.removeView(view);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 更新View位置
     *
     * @param view   View
     * @param params LayoutParams
     * @return 是否成功
     */
    protected boolean updateView(View view, WindowManager.LayoutParams params) {
        try {
            //重新传入View与Params
            mWindowManager.updateViewLayout(view, params);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
