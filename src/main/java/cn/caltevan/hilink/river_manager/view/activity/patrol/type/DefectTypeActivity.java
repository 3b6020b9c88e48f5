/*
 * Shows the defect types for one inspection object and hands the tapped one back to the caller.
 * initView reads the object id from the launching intent, requests the defect list for it, and
 * wires up the list and the back button. The response replaces dataList and builds the adapter on
 * first load. A tap puts the chosen item under "info" on the launching intent and finishes with
 * result code 2222, so the caller has to check for that code rather than RESULT_OK.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.type;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.DefercTypeAdpater;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.DefercTypeInfo;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.sqlite.ext.Json2AsenObject;
import com.jalleto.android.lib.base.core.tool.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择缺陷类型
 */

public class DefectTypeActivity extends BaseHttpActivity {
    private ListView lvShow;
    private ImageView ivBack;
    /**
     * Inspection object id from the "id" extra, 0 if absent; it is sent as the request filter.
     */
    private int id;
    private DefercTypeAdpater adpater = null;
    /**
     * Starts empty so the click listener has a list before the response arrives; the parsed
     * response then replaces it.
     */
    private List<DefercTypeInfo> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_defer_type);
    }

    @Override
    protected void initView() {
        dataList = new ArrayList<>();
        ivBack = getView(R.id.ivBack);
        // Must be read before getDefectObjectData, which sends it.
        id = getIntent().getIntExtra("id", 0);
        lvShow = getView(R.id.lvShow);
        getDefectObjectData();
        initMoudle();
    }

    public void initMoudle() {
        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = getIntent();
                // Cast because the extra is stored as Serializable; the item type must implement
                // it or the cast fails at runtime.
                intent.putExtra("info", (Serializable) dataList.get(position));
                // Reusing getIntent() sends the original extras, such as "id", back along with
                // "info".
                setResult(2222, intent);
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getDefectObjectData() {
        LodingDialog.Instance().showLoding(activity, "加载数据");
        HashMap<String, Object> map = new HashMap<>();
        map.put("InsepctObejctId", id);
        HttpDataControl.getObjectEvet(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // Dismissed before the success check so the dialog closes on both success and
                // failure.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optJSONArray gives null instead of throwing when the key is missing or
                        // is not an array.
                        JSONArray jsonArray = jsonObject.optJSONArray("InsepctObejctDefectList");
                        dataList = Json2AsenObject.jsonArray2Array(DefercTypeInfo.class, jsonArray, false);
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

    private void filladpater() {
        // The adapter is created once; later calls only notify it.
        if (adpater == null) {
            adpater = new DefercTypeAdpater(context, dataList);
            lvShow.setAdapter(adpater);
        } else {
            adpater.notifyDataSetChanged();
        }
    }
}
