// Stands in for me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout (SmoothRefreshLayout library,
// not served by the registry). A plain working stand-in: a layout around its content view that
// keeps a header and a footer view, the refresh mode and the refresh state, and tells its
// listener when a refresh begins and completes. There is no pull gesture.
package me.dkzwm.smoothrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SmoothRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        /** isRefresh is true for a refresh from the top, false for loading more at the bottom. */
        void onRefreshBegin(boolean isRefresh);

        void onRefreshComplete(boolean isSuccessful);
    }

    // Values setMode takes: 0 none, 1 refresh, 2 load more, 3 over scroll, 4 both.
    private static final int MODE_REFRESH = 1;
    private static final int MODE_BOTH = 4;

    private int mode = MODE_REFRESH;
    private boolean refreshing;
    private View headerView;
    private View footerView;
    private OnRefreshListener listener;

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setHeaderView(View header) {
        headerView = replace(headerView, header, Gravity.TOP);
        headerView.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void setFooterView(View footer) {
        footerView = replace(footerView, footer, Gravity.BOTTOM);
        footerView.setVisibility(GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh; the listener hears of it on the next pass of the main loop. */
    public void autoRefresh() {
        if (refreshing || (mode != MODE_REFRESH && mode != MODE_BOTH)) return;
        refreshing = true;
        if (headerView != null) headerView.setVisibility(VISIBLE);
        // The main looper's handler, not View.post: a view not yet attached would hold it back.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && listener != null) listener.onRefreshBegin(true);
            }
        });
    }

    /** Ends the running refresh; does nothing when none runs. */
    public void refreshComplete() {
        if (!refreshing) return;
        refreshing = false;
        if (headerView != null) headerView.setVisibility(GONE);
        if (listener != null) listener.onRefreshComplete(true);
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) removeView(old);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }
}
