/*
 * Shows who is online, fed by broadcasts rather than by a request of its own. initView sets the
 * title, attaches the list adapter and registers a receiver for ACTION_MESS. Each broadcast
 * carries JSON under PASS_DATA, which is parsed and handed to loadPerson to update the online
 * count and the list. Tapping an entry opens the dialer with that person's mobile number. The
 * receiver lives from initView until onDestroy unregisters it.
 */
package cn.caltevan.hilink.river_manager.view.activity.personlocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.entity.UserLocationListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserLocationEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.adapter.LocationPersonAdapter;
import cn.ixlevia.code.library.network.Analyze;

import java.util.List;

/**
 * 人员定位
 */
public class LocationPersonActivity extends BaseHttpActivity implements JumpClickListener<UserLocationEntity> {
    /* UI */

    private TextView tvHandle;

    /* Data */
    private LocationPersonAdapter adapter;
    /**
     * Kept so onDestroy can unregister the same instance.
     */
    private LocationReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_locationperson);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "人员定位");
        tvHandle = getView(R.id.tvHandle);
        ListView lvList = getView(R.id.lvList);

        adapter = new LocationPersonAdapter(activity, this);
        lvList.setAdapter(adapter);

        registReceiver();
    }

    /**
     * 注册接收器
     */
    private void registReceiver() {
        receiver = new LocationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationReceiver.ACTION_MESS);
        // From Android 13 (API 33) the receiver is registered as not exported, so it only gets
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

/* Data */

    /**
     * 加载当前人员数量 和 数据
     */
    private void loadPerson(List<UserLocationEntity> list) {
        // A null list counts as zero online, so a failed parse shows "在线0人"; the null is still
        // passed to the adapter.
        int num = list == null ? 0 : list.size();
        tvHandle.setText("在线" + num + "人");
        adapter.refreshData(list);
    }


    /**
     * 打电话
     */
    @Override
    public void jump(UserLocationEntity bean) {
        // Null entries are ignored.
        if (bean != null) {
            callPhone(bean.getMobilePhone());
        }
    }

    public class LocationReceiver extends BroadcastReceiver {
        /* 发送消息的Action */
        public static final String ACTION_MESS = "cn.ixlevia.code.Action.mess";

        /* 发送消息的数据键 */
        public static final String PASS_DATA = "cn.ixlevia.code.Pass.data";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_MESS)) {
                String json = intent.getStringExtra(PASS_DATA);
                // A null parse result is passed on below as a null list.
                UserLocationListEntity bean = Analyze.toObj(json, UserLocationListEntity.class);
                if (bean != null) {
                    //表示取到数据
                    loadPerson(bean.getUserLocationList());
                } else {
                    //表示未取到数据
                    loadPerson(null);
                }
            }
        }
    }

    private void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // Starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

/* LifeCycle */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registReceiver in initView.
        unregisterReceiver(receiver);
    }


}
