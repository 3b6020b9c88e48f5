/*
 * Shows a paged list of notices with pull-to-refresh and load-more, ten rows per request. initView
 * binds the list and adapter, then fetches page 1. onRefreshBegin either resets the page counter
 * to 1 or advances it, then queries again. The callback replaces rows on refresh, appends them on
 * load-more, and rolls the counter back when a load-more fails. Tapping a row opens
 * NoticeInfoActivity with the tapped entity under "info".
 */
package cn.caltevan.hilink.river_manager.view.activity.notice;

import android.os.Bundle;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.entity.NoticeListEnity;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.adapter.NoticeAdapter;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;
import java.util.List;

public class NoticeListActivity extends BaseRefreshActivity implements JumpClickListener<NoticeEntity> {

    private ListView lvList;
    private NoticeAdapter adapter;
    /**
     * 1-based page index sent as PageIndex; onRefreshBegin sets it before each query and failed
     * load-mores undo their increment, so it tracks the last page loaded.
     */
    private int pag = 1;
    private static final int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_notification);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "通知公告");
        lvList = getView(R.id.lvList);
        initRefresh();
        filladpater();
        queryNotification(true);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            pag = 1;
        }else {
            // For example, after page 2 has loaded, a load-more asks for page 3; if that fails the
            // callback drops pag back to 2, so the next attempt requests page 3 again.
            pag++;
        }
        queryNotification(isRefresh);
    }

    /**
     * Creates the adapter once and later only notifies it; it must run before the first query,
     * since the callback uses adapter without a null check.
     */
    public void filladpater(){
        if (adapter == null) {
            adapter = new NoticeAdapter(activity, this);
            lvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void queryNotification(final boolean isRefresh) {
        LodingDialog.Instance().showLoding(activity, "加载通知公告信息");
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("FENLID",1);
        hashMap.put("PageSize",size);
        hashMap.put("PageIndex",pag);
        HttpDataControl.QueryNRGLML_XXList(hashMap,new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The indicator and dialog close first so they end on success, parse failure and
                // error paths alike.
                finishRefresh();
                LodingDialog.Instance().dismiss();
                if (isSuccess(state,json)){
                    NoticeListEnity bean = Analyze.toObj(json, NoticeListEnity.class);
                    if (bean == null) {
                        // An unparseable reply undoes the load-more page increment but shows no
                        // message.
                        if (!isRefresh) pag--;
                        return;
                    }
                    List<NoticeEntity> listData = bean.getNRGLML_XXList();
                    // A refresh replaces the adapter's rows with this page; a load-more appends
                    // them after the existing ones.
                    if (isRefresh) {
                        adapter.refreshData(listData);
                    } else {
                        adapter.loadData(listData);
                    }
                }else {
                    if (!isRefresh) pag--;
                    ToastHelper.showToast(activity,"获取通知公告信息失败！");
                }
            }
        });
    }

    @Override
    public void jump(NoticeEntity bean) {
        Bundle data = new Bundle();
        data.putSerializable("info",bean);
        jumpActivity(NoticeInfoActivity.class,data);
    }
}
