/*
 * Map tab screen. initView puts LocationFragment into flMap, binds the patrol record list to an
 * adapter over the list field, and requests the first page of records. The request callback
 * replaces the list contents in place and then notifies the adapter, so the adapter must keep this
 * same list instance. Tapping a record opens its detail screen, and tvMore opens the person
 * location list.
 */
package cn.caltevan.hilink.river_manager.view.activity.gisgovern;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.view.activity.gisgovern.adpater.RiverCruiseAdpater;
import cn.caltevan.hilink.river_manager.view.activity.personlocation.LocationPersonActivity;
import cn.caltevan.hilink.river_manager.view.activity.record.bean.InspectEntity;
import cn.caltevan.hilink.river_manager.view.activity.record.bean.InspectListEntity;
import cn.caltevan.hilink.river_manager.view.activity.record.record_action.RecorDetailActivity;
import cn.caltevan.hilink.river_manager.view.fragment.location.LocationFragment;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 巡河地图 (MainActivity's map tab): the map of the users on a running patrol (LocationFragment),
 * the latest patrol records below it, and tvMore "人员定位" for the list of the users online
 * (LocationPersonActivity, fed by LocationFragment's broadcast).
 */
public class GisGovernActivity extends BaseHttpActivity {

    /**
     * Shared with the adapter; it is only ever cleared and refilled, never reassigned.
     */
    private List<InspectEntity> list = new ArrayList<>();
    private RiverCruiseAdpater adpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_gisgovern);
    }

    @Override
    protected void initView() {
        initTitle(true, 0, true, "巡河地图", true, "人员定位");
        getSupportFragmentManager().beginTransaction().replace(R.id.flMap, new LocationFragment()).commit();
        ListView lvList = getView(R.id.lvList);
        adpater = new RiverCruiseAdpater(context, list, new RiverCruiseAdpater.OnRiverCruiseItemClick() {
            @Override
            public void lookdetails(InspectEntity bulin) {
                Intent intent = new Intent(context, RecorDetailActivity.class);
                // The detail screen reads the record id under the key "InspectRiverId".
                intent.putExtra("InspectRiverId", bulin.getInspectRecordId());
                startActivity(intent);
            }
        });
        lvList.setAdapter(adpater);
        getRiverCruise();
    }

    /**
     * The first page of everyone's patrol records.
     */
    private void getRiverCruise() {
        HashMap<String, Object> map = new HashMap<>();
        // Asks for page 1 of 10 records with InspectType 1; later pages are never requested here.
        map.put("PageIndex", 1);
        map.put("PageSize", 10);
        map.put("InspectType", 1);
        HttpDataControl.getInspectList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // A failed or empty answer leaves the current list as it was.
                if (isSuccess(state, json)) {
                    InspectListEntity bean = Analyze.toObj(json, InspectListEntity.class);
                    if (bean != null && bean.getInspectRiverList() != null) {
                        // Clear and addAll keep the adapter's list reference valid.
                        list.clear();
                        list.addAll(bean.getInspectRiverList());
                        adpater.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Other clicks are left to the base class only.
        if (v.getId() == R.id.tvMore) {
            jumpActivity(LocationPersonActivity.class);
        }
    }
}
