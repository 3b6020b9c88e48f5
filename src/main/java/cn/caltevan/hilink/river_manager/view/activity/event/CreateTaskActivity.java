/*
 * Shows the task creation screen; onCreate sets the layout and initView only sets the title bar,
 * with no other behaviour.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import android.os.Bundle;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;

public class CreateTaskActivity extends BaseHttpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_createtask);
    }

    @Override
    protected void initView() {
        initTitle(true, 0, true, "创建任务", false, null);
    }


}
