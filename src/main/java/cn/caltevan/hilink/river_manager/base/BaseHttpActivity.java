/*
 * Base activity that adds a swipe-to-close gesture, a title bar with back, title and "more" views,
 * and a shared check of JSON responses. onCreate wraps the window content in a sliding pane and
 * registers the activity with AppTask, and onDestroy unregisters it. Subclasses set up the title
 * bar through initTile or initTitle once their layout is in place, since both look the views up by
 * id. Clicks wired to this activity land in onClick, which finishes it when the back view is
 * pressed.
 */
package cn.caltevan.hilink.river_manager.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SlidingPaneLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.ixlevia.code.library.base.BaseEditActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.utils.ToastHelper;

import java.lang.reflect.Field;

public abstract class BaseHttpActivity extends BaseEditActivity implements SlidingPaneLayout.PanelSlideListener {
    /**
     * Looks up the back and title views on each call rather than using the cached fields. A
     * nonzero isCustom becomes the back icon and zero keeps the layout's icon. The back view gets
     * its own listener that finishes the activity. An empty title leaves the layout's text
     * unchanged.
     */
    protected void initTile(boolean showBtn, int isCustom, boolean showTitle, String title) {
        TextView textView = this.getView(R.id.tvTitle);
        ImageView imageView = this.getView(R.id.ivBack);
        if (showBtn) {
            imageView.setVisibility(View.VISIBLE);
            if (isCustom != 0) {
                imageView.setImageResource(isCustom);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (showTitle) {
            textView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化更多
     *
     * @param isMore  显示更多
     * @param morestr 显示更多内容
     */
    protected void setRight(boolean isMore, String morestr) {
        TextView tvMore = this.getView(R.id.tvMore);
        if (isMore) {
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText(morestr);
            // The click goes to this activity's onClick, which subclasses can override to react to
            // the "more" view.
            tvMore.setOnClickListener(this);
        } else {
            tvMore.setVisibility(View.GONE);
        }
    }

    /**
     * Title bar views cached by initTitleBar. They stay null until initTitle runs.
     */
    private ImageView ivBack;
    private TextView tvMore;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Moves whatever the decor view holds as its first child into a sliding pane.
        initSwipeBackFinish();
        // Registered so that AppTask.cleanTask can finish this activity along with the others.
        AppTask.Instance().addTask(activity);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the list does not keep a reference to a destroyed
        // activity.
        AppTask.Instance().removeTask(activity);
        super.onDestroy();
    }

    /**
     * @param notbg 显示返回
     * @param back  返回样式：为0的时候使用默认
     * @param title 显示标题
     * @param cell  标题内容
     * @param more  显示更多
     * @param morestr 显示更多内容
     */
    protected void initTitle(boolean notbg, int back, boolean title, String cell, boolean more, String morestr) {
        // Fills the cached view fields first, because every later line relies on them being
        // non-null.
        initTitleBar();
        if (notbg) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);

        }
        if (title) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (more) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
        // Zero keeps the layout's icon; any other value is used as a drawable resource id.
        if(back != 0){
            ivBack.setImageResource(back);
        }
        // Empty text keeps whatever the layout already shows.
        if(!TextUtils.isEmpty(cell)){
            tvTitle.setText(cell);
        }
        if(!TextUtils.isEmpty(morestr)){
            tvMore.setText(morestr);
        }
        // Both views report to onClick, which handles only the back view here. The "more" view is
        // left to subclasses that override onClick.
        ivBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    private void initTitleBar(){
        ivBack = this.getView(R.id.ivBack);
        tvTitle = this.getView(R.id.tvTitle);
        tvMore = this.getView(R.id.tvMore);
    }

    protected String toValue(int id) {
        // Resolves a string resource through the inherited activity reference.
        return activity.getResources().getString(id);
    }

    /**
     * Joins the strings in order. With isSpan, each one is followed by two spaces, the last
     * included, so ("a", "b") gives "a  b  ". Passing no strings gives an empty string.
     */
    protected String append(boolean isSpan, String... info) {
        StringBuffer strings = new StringBuffer();
        for (String s : info) {
            strings.append(s);
            if (isSpan) {
                strings.append("  ");
            }
        }
        return strings.toString();
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs first, then a click on the back view finishes the activity.
        super.onClick(v);
        if(v.getId() == R.id.ivBack){
            finish();
        }
    }

    /**
     * Returns true only when the JSON parses into a BaseEntity whose isSuccess is true. Request
     * code 34 returns false without parsing or showing anything. A parsed failure with a non-empty
     * message shows that message as a toast. JSON that Analyze.toObj cannot parse (null result) is
     * only logged.
     */
    protected boolean isSuccess(int requestCode, String json) {
        boolean isSecceess = false;
        if (requestCode == 34) {

        } else {
            BaseEntity bs = Analyze.toObj(json, BaseEntity.class);
            if (bs != null) {
                if (bs.isSuccess()) {
                    Log.e("http", "json 解析成功");
                    isSecceess = true;
                } else {
                    if(!TextUtils.isEmpty(bs.getMessage())){
                        ToastHelper.showToast(context, bs.getMessage());
                    }
                }
            } else {
                Log.e("http", "json 解析失败");
            }
        }
        return isSecceess;
    }


    /**
     * Inserts a SlidingPaneLayout between the decor view and its content. A transparent full-size
     * view sits at index 0 as the pane that gets revealed, and the original content at index 1
     * slides over it. Dragging the content fully aside triggers onPanelOpened, which finishes the
     * activity.
     */
    private void initSwipeBackFinish() {
        if (isSupportSwipeBack()){
            SlidingPaneLayout slidingPaneLayout = new SlidingPaneLayout(this);
            try {
                // 通过反射改变mOverhangSize的值为0，这个mOverhangSize值为菜单到右边屏幕的最短距离，
                // 现在给它设置成0
                Field overhang = SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
                overhang.setAccessible(true);
                overhang.set(slidingPaneLayout, 0);
            } catch (Exception e) {
                // If the field cannot be set, the pane keeps its default overhang and setup
                // carries on.
                e.printStackTrace();
            }
            slidingPaneLayout.setPanelSlideListener(this);
            // A transparent fade color means no colored overlay is drawn over the uncovered area
            // while dragging.
            slidingPaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
            // 左侧的透明视图
            View leftView = new View(this);
            leftView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            slidingPaneLayout.addView(leftView, 0);
            ViewGroup decor = (ViewGroup) this.getWindow().getDecorView();
            ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
            // The content is made opaque white so it covers the transparent view beneath it.
            decorChild.setBackgroundColor(getResources().getColor(android.R.color.white));
            // The child must leave the decor before it is added to the pane, since a view can have
            // only one parent.
            decor.removeView(decorChild);
            decor.addView(slidingPaneLayout);

            // Index 1 places the content above the transparent view, making it the sliding part.
            slidingPaneLayout.addView(decorChild, 1);
        }
    }

    /**
     * Subclasses return false to keep their window without the swipe wrapper.
     */
    protected boolean isSupportSwipeBack(){
        return true;
    }

    @Override
    public void onPanelSlide(View view, float v) {

    }

    @Override
    public void onPanelOpened(View panel) {
        finish();
        // No enter animation; the closing screen leaves with slide_out_right.
        overridePendingTransition(0,R.anim.slide_out_right);
    }

    @Override
    public void onPanelClosed(View panel) {

    }

    protected <T extends View> T getFragmentView(int fragmentId, int viewId) {
        // Goes through the framework fragment manager, not the support one. The fragment must be
        // attached and must have created its view before this is called.
        return (T) getFragmentManager().findFragmentById(fragmentId).getView().findViewById(viewId);
    }

    protected <T extends View> T getFragmentView(Fragment fragment, int viewId) {
        // The fragment's view must already exist. The cast to T is unchecked, so a wrong type
        // fails only where the result is used.
        return (T) fragment.getView().findViewById(viewId);
    }

    protected String toText(String str) {
        // Replaces every literal "rn" with two line breaks, so "arnb" becomes "a", a blank line,
        // then "b".
        return str.replace("rn", "\n\n");
    }

}
