/*
 * Shows a department hierarchy as nested expandable views and returns the tapped department to the
 * caller. getData requests the tree. Its callback builds an ExpanView for the root, then initData
 * recurses so that each non-leaf node's children sit inside that node's own content layout.
 * createTree records every node in map by its name. clickItem looks the tapped name up in map,
 * puts that entity in the starting intent under "tree", sets result code 2001 and finishes.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.entity.DepartmentInfoEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.DepartmentEntity;
import cn.ixlevia.code.control.expan.ExpanView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;

import java.util.HashMap;
import java.util.List;

/****
 *
 * 任务：选择部门
 *
 **************/
public class TreeActivity extends BaseHttpActivity implements ExpanView.ItemClickListener {

    private LinearLayout contentLayout;



    /**
     * Name-to-node index filled by createTree. A later node with the same name replaces an earlier
     * one, so a tap on that name resolves to the last node built.
     */
    private HashMap<String,DepartmentEntity> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_tree);
        // The response callback writes into contentLayout, which initView assigns.
        getData();
    }

    @Override
    protected void initView() {
        initTile(true,0,true,"部门结构");
        contentLayout= getView(R.id.contentLayout);
    }

    // 创建树结构的组件
    private ExpanView createTree(DepartmentEntity t){
        map.put(t.getDepartmentName(),t);

        ExpanView ev=new ExpanView(activity);
        ev.setItemClickListener(this);
        // The name passed here is also the key stored in map, which is how clickItem finds the
        // entity again.
        ev.isExpan(true).fillData(t.isLeaf(), t.getDepartmentName());

        return ev;
    }

    private void initData(LinearLayout parent,List<DepartmentEntity> trees){
        for (DepartmentEntity t:trees) {
            ExpanView ev=createTree(t);
             parent.addView(ev);
             // Leaves stop the recursion. Each other node's children go into that node's own
             // content layout, one level deeper per call.
             if(!t.isLeaf()){
                 initData(ev.getContentLayout(), t.getChildren());
             }

        }
    }



    private void getData(){
        HashMap<String,Object> map=new HashMap<>();
        // The request always sends Sys_UserId 1.
        map.put("Sys_UserId", 1);
        HttpControl.getTree(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                if(isSuccess(state,json)){
                    DepartmentInfoEntity bean = Analyze.toObj(json, DepartmentInfoEntity.class);
                    if(bean!=null){
                        // Clearing first keeps a repeated response from stacking a second tree
                        // under the first.
                        contentLayout.removeAllViews();
                        // 根节点
                        DepartmentEntity t = bean.getDepartmentNode();
                        // A null root leaves the cleared layout empty.
                        if(t!=null){
                               ExpanView ev=createTree(t);
                               initData(ev.getContentLayout(), t.getChildren());
                               contentLayout.addView(ev);
                        }
                    }
                }
            }
        });
    }

/***
 *
 * 点击名称后的回调
 *
 * ***/
    @Override
    public void clickItem(String text) {
        Intent intent=getIntent();

        // A name missing from map puts null under "tree".
        intent.putExtra("tree",map.get(text));
        setResult(2001,intent);
        finish();
    }
}
