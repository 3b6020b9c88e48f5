/*
 * Shows headline news items in a pull-to-refresh list and opens a detail screen when one is
 * tapped. initView wires the refresh control, the list and a NoticeAdapter, then runs
 * queryDiagram, which posts a form request in a background task and maps the returned ValueInfo
 * items into NoticeEntity rows. A refresh rebuilds listData in place and hands it to refreshData,
 * while a load-more hands a fresh list to loadData. The adapter calls back into jump, which passes
 * the tapped entity to NoticeInfoActivity in a Bundle.
 */
package cn.caltevan.hilink.river_manager.view.fragment.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.control.HttpUtils;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.model.entity.NoticeListEnity;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.news.bean.NewListdetailstInfo;
import cn.caltevan.hilink.river_manager.view.activity.news.bean.ValueInfo;
import cn.caltevan.hilink.river_manager.view.activity.notice.NoticeInfoActivity;
import cn.caltevan.hilink.river_manager.view.adapter.NoticeAdapter;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.network.task.SenAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  头条咨询
 */
public class NewsFragment extends BaseRefreshFragment implements JumpClickListener<NoticeEntity> {

    private ListView                 lvList;
    private final int                size      = 10;
    private int                      page      = 1;
    private boolean                  isFrist   = true;
    /**
     * On refresh this same list object is cleared and refilled, then handed to the adapter, so the
     * adapter and the fragment share it.
     */
    private List<NoticeEntity>       listData  = new ArrayList<>();
    private int                      index     = 0;
    private  NoticeAdapter adapter    = null;

    /**
     * Stores the index under the key page, which onActivityCreated reads back into the index
     * field.
     */
    public static Fragment Instance(int index) {
        NewsFragment newsFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", index);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.body_refresh);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be created through Instance,
        // which sets the Bundle.
        index = getArguments().getInt("page");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // The adapter must exist before queryDiagram runs, because its result callback writes
        // straight into the adapter.
        initRefresh();
        lvList = getView(R.id.lvList);
        filladpater();
        queryDiagram(true);
    }

    public  void  filladpater(){
        // Passing this as the listener routes row taps to jump.
        adapter = new NoticeAdapter(getContext(),this);
        lvList.setAdapter(adapter);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // The refresh control's flag decides below whether results replace the list or are
        // appended to it.
        queryDiagram(isRefresh);
    }

    public void queryNotification(final boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("FENLID", index + 1);
        params.put("PageSize", size);
        params.put("PageIndex", page);
        HttpDataControl.QueryNRGLML_XXList(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int id, String json) {
                finishRefresh();
                LodingDialog.Instance().dismiss();
                json=json.replace("[长沙]", "\"【长沙】");
                if (isSuccess(id, json)) {
                    NoticeListEnity noticeListEnity = Analyze.toObj(json, NoticeListEnity.class);
                    if (noticeListEnity != null){
                        listData = noticeListEnity.getNRGLML_XXList();
                        if (isRefresh){
                            adapter.refreshData(listData);
                        }else {
                            adapter.loadData(listData);
                        }
                    }
                } else {
                    ToastHelper.showToast(getActivity(), "请检查网络！");
                }
            }
        });
    }

    /**
     * 查詢頭條
     *
     * @param isRefresh
     */
    public void queryDiagram(final boolean isRefresh) {
        // The loading dialog is dismissed in both onResultOK and onResultError, so every finished
        // request closes it.
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据...");
        SenAsyncTask<Void,Void,String> senAsyncTask = new SenAsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) throws RuntimeException {
                String url=Urls.news("https://cgi.voc.com.cn/app/mobile/wxhnpush.php");
                Map<String, String> param=new HashMap<String, String>();
                param.put("classid","3634");
                param.put("action","get_news_list");
                param.put("version","6.1");
                return HttpUtils.submitPostData(url, param, "utf-8");
            }

            @Override
            protected void onResultOK(String s) {
                // Stopping the refresh indicator and the dialog first ensures they close even when
                // the guard below returns early.
                finishRefresh();
                LodingDialog.Instance().dismiss();
                NewListdetailstInfo taskList = Analyze.toObj(s, NewListdetailstInfo.class);
                // A parse failure or any missing level of the nested data leaves the current list
                // untouched.
                if (taskList == null || taskList.getData() == null || taskList.getData().getValue() == null) {
                    return;
                }

                List<ValueInfo> valueInfos=  taskList.getData().getValue();
                // An empty page also leaves the adapter as it is, so the rows already shown
                // remain.
                if(!valueInfos.isEmpty()){
                    // On refresh, items is listData itself, so clearing and then adding rebuilds
                    // it in place; on load-more it is a new list and listData stays unchanged. For
                    // example, a refresh returning 10 values leaves listData with 10 entries, and
                    // a later load-more of 10 passes a separate 10-entry list to loadData.
                    List<NoticeEntity> items = isRefresh ? listData : new ArrayList<NoticeEntity>();
                    if (isRefresh) {
                        listData.clear();
                    }
                    for (int i = 0; i < valueInfos.size(); i++) {
                        ValueInfo videoInfo = valueInfos.get(i);
                        // Maps publish time, title, url, DID, ClassCn and Pic into the
                        // NoticeEntity constructor in that order.
                        items.add(new NoticeEntity(videoInfo.getPublishTime(),videoInfo.getTitle(),videoInfo.getUrl(),videoInfo.getDID()
                        ,videoInfo.getClassCn(),videoInfo.getPic()));
                    }
                    if (isRefresh){
                        adapter.refreshData(listData);
                    }else {
                        adapter.loadData(items);
                    }

                }
            }

            @Override
            protected void onResultError(String s) {
                // A failed request stops the refresh indicator and the dialog and shows a network
                // toast, leaving the list unchanged.
                finishRefresh();
                LodingDialog.Instance().dismiss();
                ToastHelper.showToast(getActivity(), "请检查网络！");
            }
        };
        senAsyncTask.execute();
    }

    @Override
    public void jump(NoticeEntity noticeEntity) {
        Bundle bundle = new Bundle();
        // putSerializable requires NoticeEntity to be Serializable; the detail screen receives it
        // under the key info.
        bundle.putSerializable("info", noticeEntity);
        jumpActivity(NoticeInfoActivity.class, bundle);
    }
}
