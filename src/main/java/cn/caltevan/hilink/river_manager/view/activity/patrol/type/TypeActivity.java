/*
 * Lists inspection object types fetched from the server and returns the one the user picks.
 * initView starts the request and wires up the back button. The response replaces dataList and
 * builds the TypeDataSyncAdapter on first load. The adapter reports a pick through checked, which
 * puts the item under "info" on the launching intent and finishes with result code -1, the value
 * of RESULT_OK.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.type;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.TypeDataSyncAdapter;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.TypeGroupInfo;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.sqlite.ext.Json2AsenObject;
import com.jalleto.android.lib.base.core.tool.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择巡河类型界面
 */

public class TypeActivity extends BaseHttpActivity implements TypeDataSyncAdapter.OnButtonClickListener {
    private ListView lvShow;
    private ImageView ivBack;
    private TypeDataSyncAdapter adapter = null;
    private List<TypeGroupInfo> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activit_type);
    }

    @Override
    protected void initView() {
        lvShow = getView(R.id.lvShow);
        ivBack = getView(R.id.ivBack);
        dataList = new ArrayList<>();
        getObjectData();
        initMoudle();
    }

    public void initMoudle() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void filladpater() {
        if (adapter == null) {
            // The activity passes itself as the button listener, so selections arrive in checked;
            // the third argument is null.
            adapter = new TypeDataSyncAdapter(lvShow, dataList, null, this);
            lvShow.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void getObjectData() {
        LodingDialog.Instance().showLoding(activity, "加载数据");
        HttpDataControl.getEvetObject(new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // Closed first so the loading dialog ends whatever the outcome.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // getJSONArray throws JSONException when the key is missing; the catch
                        // below only logs it, and no list is shown.
                        JSONArray InsepctObejctList = jsonObject.getJSONArray("InsepctObejctList");
                        // Replaces dataList with a new list rather than filling the existing one.
                        dataList = Json2AsenObject.jsonArray2Array(TypeGroupInfo.class, InsepctObejctList, false);
                        filladpater();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(context, "操作失败");
                }
            }
        });
    }

    @Override
    public void checked(TypeGroupInfo info) {
        Intent intent = getIntent();
        intent.putExtra("info", info);
        // -1 equals Activity.RESULT_OK; the launching intent is returned with "info" added.
        this.setResult(-1, intent);
        finish();
    }
}
