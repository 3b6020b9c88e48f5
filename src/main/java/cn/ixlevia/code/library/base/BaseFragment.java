/*
 * Gives subclasses a fixed setup order. onAttach stores the context and activity. onCreateView
 * calls setLayout, which inflates the layout, runs initView and returns the view. getView then
 * finds children inside that inflated view.
 */
package cn.ixlevia.code.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlevia.code.library.utils.ViewHelper;

/**
 * Base for fragments. Subclasses return setLayout from onCreateView; getView works from initView on.
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    public Activity activity;
    private View contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    /*设置布局*/
    protected View setLayout(LayoutInflater inflater, ViewGroup container, int layout) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view itself.
        contentView = inflater.inflate(layout, container, false);
        // contentView is already set here, so getView works inside initView.
        initView();
        return contentView;
    }

    protected abstract void initView();

    /*获取View*/
    protected <T extends View> T getView(int id) {
        return ViewHelper.get(contentView, id);
    }

    /*跳转Activity*/
    public void jumpActivity(Class<?> clazz) {
        // Uses the activity saved in onAttach, so it must be called while the fragment is
        // attached.
        startActivity(new Intent(activity, clazz));
    }

    /*跳转Activity*/
    public void jumpActivity(Class<?> clazz, Bundle data) {
        Intent it = new Intent(activity, clazz);
        it.putExtras(data);
        startActivity(it);
    }
}
