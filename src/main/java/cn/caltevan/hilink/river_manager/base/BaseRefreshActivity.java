/*
 * Activity base that adds the same pull-to-refresh setup as the fragment bases, with Material
 * header and footer and this activity as the listener. initRefresh needs a layout containing
 * R.id.refreshLayout to be set first, and finishRefresh does nothing before it runs. Unlike the
 * fragment variants, it has no showLoding.
 */
package cn.caltevan.hilink.river_manager.base;

import cn.caltevan.hilink.river_manager.R;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;
import me.dkzwm.smoothrefreshlayout.extra.footer.MaterialFooter;
import me.dkzwm.smoothrefreshlayout.extra.header.MaterialHeader;

public abstract class BaseRefreshActivity extends BaseHttpActivity implements SmoothRefreshLayout.OnRefreshListener {
    protected SmoothRefreshLayout refreshLayout;

    protected void initRefresh() {
        refreshLayout = this.getView(R.id.refreshLayout);
        refreshLayout.setMode(4);
        refreshLayout.setHeaderView(new MaterialHeader(activity));
        refreshLayout.setFooterView(new MaterialFooter(activity));
        refreshLayout.setOnRefreshListener(this);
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
