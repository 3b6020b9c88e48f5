/*
 * Shows a paged contact list for the area whose code and name come in the launching intent.
 * initView reads the intent extras, sets the title, hides the government info block, attaches the
 * adapter and asks for page 1. onRefreshBegin resets or advances pag and then calls getData, whose
 * callback either replaces or appends rows through the adapter. pag is shared by refresh and
 * load-more, and it is stepped back when a load-more fails, so the same page is requested again
 * next time.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.provincebelow;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter.UserListAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.UserAddresseEnity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;

/**
 *  @描   述: 地址簿 ,下级的通讯录  .地市以下的通讯录
 */

public class AddressBelowActivity extends BaseRefreshActivity {

    private ListView lvList;
    private TextView offo_tv1, faz_tv2, postcode_tv3, addres_tv4, email_tv5, email_tv6;
    private LinearLayout governmentLine;
    /**
     * Page index sent as PageIndex; it starts at 1, a pull refresh resets it to 1, and each
     * load-more raises it by one.
     */
    private int pag = 1;
    /**
     * Rows requested per page, sent as PageSize.
     */
    private int size = 10;
    /**
     * Filled from the intent extras "areadCode" and "areadName" in initView; the code is the area
     * filter of every request, and the name is the title.
     */
    private String areadCode;
    private String areadName;
    // 列表适配器
    private UserListAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_address);
    }

    @Override
    protected void initView() {
        // The extras are read before initTile because the name becomes the title text;
        // AreaBelowFragment.cityAddress puts them under these same keys.
        areadCode = getIntent().getStringExtra("areadCode");
        areadName = getIntent().getStringExtra("areadName");
        initTile(true, 0,true, areadName);
        offo_tv1 = getView(R.id.offo_tv1);
        faz_tv2 = getView(R.id.faz_tv2);
        postcode_tv3 = getView(R.id.postcode_tv3);
        addres_tv4 = getView(R.id.addres_tv4);
        email_tv5 = getView(R.id.email_tv5);
        email_tv6 = getView(R.id.email_tv6);
        governmentLine = getView(R.id.governmentLine);
        // The government info block in the shared layout is hidden on this screen.
        governmentLine.setVisibility(View.GONE);

        lvList = getView(R.id.lvList);
        // The adapter must exist before getData runs, since getData's callback writes into it.
        initRefresh();
        filladpater();
        getData(true);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // A refresh restarts at page 1; a load-more steps to the next page before the request,
        // e.g. from 2 to 3, and the callback undoes that step if the page can't be shown.
        if (isRefresh) {
            pag = 1;
        } else {
            pag++;
        }
        getData(isRefresh);
    }

    //加载通讯录
    private void getData(final boolean isRefresh) {

        //弹出加载窗
        LodingDialog.Instance().showLoding(activity, "正在加载数据...");

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("PageIndex", pag);
        params.put("PageSize", size);
        params.put("AreaCode", areadCode);
        // ContactUserType is 0 here, while ProvinceBelowFragment sends 2 to the same query.
        params.put("ContactUserType", 0);

        HttpDataControl.QueryUserListByAreaCode(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {

                // The dialog and the refresh indicator are closed before the result is checked, so
                // they end on success and on failure alike.
                LodingDialog.Instance().dismiss();
                finishRefresh();

                if (isSuccess(state, json)) {

                    //解析数据
                    UserAddresseEnity taskList = Analyze.toObj(json, UserAddresseEnity.class);
                    if (taskList != null) {

                        // A refresh replaces the list contents; a load-more appends the new page
                        // after the rows already shown.
                        if (isRefresh) {
                            adapter.refreshData(taskList.getUserList());
                        } else {
                            adapter.loadData(taskList.getUserList());
                        }
                    } else if (!isRefresh) {
                        // A load-more whose reply parses to null gives its page back, so the next
                        // pull asks for the same page.
                        pag--;
                    }
                } else {
                    if (!isRefresh) {
                        // A failed load-more also rolls pag back before the error toast is shown.
                        pag--;
                    }
                    ToastHelper.showToast(context, "数据加载异常!");
                }
            }
        });
    }

    // 适配器初始化
    private void filladpater() {
        // The adapter starts empty and is filled only by getData's callback.
        adapter = new UserListAdapter(activity);
        lvList.setAdapter(adapter);

    }

}
