/*
 * Abstract base for screens built on BaseEditActivity. It adds title-bar setup, string helpers and
 * lookup of views inside fragments. initTile finds tvTitle and ivBack in the current layout and
 * sets their visibility, image, text and a back handler that finishes the screen. initTitle
 * toggles three title views and sends ivBack and tvMore clicks to this class's onClick, where
 * ivBack finishes the screen.
 */
package io.dcloud.control;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.ixlevia.code.library.base.BaseEditActivity;

public abstract class BaseHttpActivity extends BaseEditActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Needs a layout with tvTitle and ivBack already set. isBack shows the back icon, swaps in
     * resId unless it is 0, and closes the screen on tap. isTitle shows tvTitle and keeps the
     * layout's own text when title is null or empty.
     */
    protected void initTile(boolean isBack, int resId, boolean isTitle, String title) {
        TextView tvTitle = getView(R.id.tvTitle);
        ImageView ivBack = getView(R.id.ivBack);
        if (isBack) {
            ivBack.setVisibility(View.VISIBLE);
            if (resId != 0) {
                ivBack.setImageResource(resId);
            }
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            ivBack.setVisibility(View.GONE);
        }
        if (isTitle) {
            tvTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    protected void setRight(boolean isRight, String more) {
    }

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvMore;


    /**
     * Each view's visibility follows its own flag, but resId, title and more are applied whenever
     * they are non-zero or non-empty, even to views just hidden. Clicks on ivBack and tvMore go to
     * onClick below.
     */
    protected void initTitle(boolean isLeft, int resId, boolean isTitle, String title, boolean isRight, String more) {
        initTitleBar();
        if (isLeft) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        if (isTitle) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (isRight) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
        if (resId != 0) {
            ivBack.setImageResource(resId);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(more)) {
            tvMore.setText(more);
        }
        ivBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    private void initTitleBar() {
    }


    /**
     * Resolves a string resource through the inherited activity field.
     */
    protected String toValue(int id) {
        return activity.getResources().getString(id);
    }

    /**
     * Joins strs in order and, when hasKG is true, adds two spaces after each item, including the
     * last. For example, (true, "a", "b") gives "a  b  ", and a null item adds the text "null".
     */
    protected String append(boolean hasKG, String... strs) {
        StringBuffer sb = new StringBuffer();
        for (String item : strs) {
            sb.append(item);
            if (hasKG) {
                sb.append("  ");
            }
        }
        return sb.toString();
    }

    /**
     * The super call runs first so the base class still handles the click. Only ivBack is matched
     * here, so a tvMore click gets only the base handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Finds the fragment through the framework FragmentManager, not the support one. The fragment
     * must exist and have a view, and the result is cast to whatever type the caller expects.
     */
    protected <T extends View> T getFragmentView(int fragmentId, int childId) {
        return (T) getFragmentManager().findFragmentById(fragmentId).getView().findViewById(childId);
    }

    /**
     * Same lookup for a support Fragment, which must already have created its view.
     */
    protected <T extends View> T getFragmentView(Fragment fragment, int childId) {
        return (T) fragment.getView().findViewById(childId);
    }

    /**
     * Replaces every literal two-letter sequence "rn" with two newlines, so "arnb" becomes
     * "a\n\nb". The input must not be null.
     */
    protected String toText(String input) {
        return input.replace("rn", "\n\n");
    }
}
