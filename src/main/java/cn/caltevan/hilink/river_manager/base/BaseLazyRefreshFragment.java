/*
 * Adds a pull-to-refresh layout to the lazy-loading base fragment, with Material header and footer
 * and this fragment as the refresh listener. initRefresh must run after the fragment view exists,
 * since it looks up R.id.refreshLayout. Until then showLoding and finishRefresh do nothing.
 */
package cn.caltevan.hilink.river_manager.base;

import cn.caltevan.hilink.river_manager.R;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;
import me.dkzwm.smoothrefreshlayout.extra.footer.MaterialFooter;
import me.dkzwm.smoothrefreshlayout.extra.header.MaterialHeader;

public abstract class BaseLazyRefreshFragment extends BaseLazyFragment implements SmoothRefreshLayout.OnRefreshListener {
    protected SmoothRefreshLayout refreshLayout;

    protected void initRefresh() {
        refreshLayout = this.getView(R.id.refreshLayout);
        refreshLayout.setMode(4);
        refreshLayout.setHeaderView(new MaterialHeader(getActivity()));
        refreshLayout.setFooterView(new MaterialFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this);
    }

    protected void showLoding() {
        if(refreshLayout != null){
            // Starts a refresh from code, as if the user had pulled.
            refreshLayout.autoRefresh();
        }
    }

    protected void finishRefresh() {
        if(refreshLayout != null){
            refreshLayout.refreshComplete();
        }
    }

    @Override
    public void onRefreshComplete(boolean b) {

    }
}
