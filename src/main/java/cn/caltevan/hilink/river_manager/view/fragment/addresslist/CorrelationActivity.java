/*
 * Shows the member list of one lake-and-water record passed in by the previous screen, titled with
 * the record's river name. The record arrives in the intent extra "info" and is shown at once,
 * without a network request.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshActivity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.adpter.CorrelationAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean.LakeWaterInfo;

import java.util.HashMap;

public class CorrelationActivity extends BaseRefreshActivity {

    private ListView lvList;
    private int pag = 1;
    private int size=50;
    private HashMap<String,Object> params = new HashMap<>();
    private LakeWaterInfo lake;
    private LinearLayout governmentLine;
    private CorrelationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_address);

    }

    @Override
    protected void initView() {
        lvList = getView(R.id.lvList);
        governmentLine = getView(R.id.governmentLine);
        governmentLine.setVisibility(View.GONE);
         // The extra must be present, because lake is used for the title and the list below.
         lake = (LakeWaterInfo) getIntent().getSerializableExtra("info");
        // The adapter is created here because refreshData is called on it two lines down.
        filladpater();
        initTile(true, 0, true,lake.getRiverName());
        adapter.refreshData(lake.getOneLakeAndFourWaterMemBerList());
    }

    private void filladpater() {
        adapter = new CorrelationAdapter(activity);
        lvList.setAdapter(adapter);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // A refresh resets pag to 1 and each load-more adds one, so two load-mores after a refresh
        // leave it at 3.
        if (isRefresh){
            pag = 1;
        }else {
            pag++;
        }

    }
}
