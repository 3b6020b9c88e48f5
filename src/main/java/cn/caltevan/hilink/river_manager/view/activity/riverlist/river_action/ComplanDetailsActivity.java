/*
 * Shows the details of one public complaint that arrives as the serializable intent extra "info",
 * filling the header fields from it directly. initView then calls getRiverList, which asks the
 * server for the complaint sheet detail using that complaint's id. From the operation-log list in
 * the reply, it shows the last entry's time and status. It also turns every entry into one text
 * line for the vertical step view through setVflow. The field info must be set before getRiverList
 * runs, because both the header text and the request read it.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.OperateLogsListDtoInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.PublicComplaintInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.PublicComplaintSheetDetailDtoEnity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.PublicComplanDetailEntiy;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;

import com.xyz.step.FlowViewVertical;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComplanDetailsActivity extends BaseHttpActivity {

    /**
     * Complaint passed in by the caller; it is read once in initView and every header field comes
     * from it.
     */
    private PublicComplaintInfo info;
    private UserEntity userEntity;
    private ListView lvShow;

    private TextView num, tv_new, type;
    private TextView  tv_city, tv_date, tv_person;
    private TextView phone, emil, content;
    private TextView tv_disposeTime, tv_state;
    private FlowViewVertical vflow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_comriverplan);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "投诉详情");
        // Assigned before any setText call and before getRiverList, both of which dereference it.
        info = (PublicComplaintInfo) getIntent().getSerializableExtra("info");
        userEntity = UserCache.Instance().getUser();
        num = getView(R.id.num);
        tv_new = getView(R.id.tv_new);
        type = getView(R.id.type);
        tv_city = getView(R.id.tv_city);
        tv_date = getView(R.id.tv_date);
        tv_person = getView(R.id.tv_person);
        phone = getView(R.id.phone);
        emil = getView(R.id.emil);
        content = getView(R.id.content);

        tv_disposeTime = getView(R.id.tv_disposeTime);
        tv_state = getView(R.id.tv_state);
        num.setText(info.getComplaintNumber());
        tv_new.setText(info.getComplatintTitle());
        type.setText(info.getCompalintType());
        tv_city.setText(info.getAreaName());
        // The create time is shown with minute precision using the "yyyy-MM-dd HH:mm" pattern, the
        // same pattern used for the log times below.
        tv_date.setText(DateUtils.dateForMat(info.getCreateTime(), "yyyy-MM-dd HH:mm"));
        tv_person.setText(info.getComplainantName());
        phone.setText(info.getComplainantPhone());
        emil.setText(info.getComplainantEmail());
        content.setText(info.getComplaintContent());
        lvShow = getView(R.id.lvShow);
        vflow = getView(R.id.vflow);
        getRiverList();
    }

    /**
     * 接口调用
     */
    public void getRiverList() {
        HashMap<String, Object> map = new HashMap<>();
        // The detail request is keyed only by the complaint id taken from the intent extra.
        map.put("PublicComplaintId", info.getPublicComplaintId());
        HttpDataControl.PublicComplaintSheetDetail(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // When the request fails, nothing is updated, so the status views keep whatever
                // the layout shows.
                if (isSuccess(state, json)) {
                    PublicComplaintSheetDetailDtoEnity bean =
                            Analyze.toObj(json, PublicComplaintSheetDetailDtoEnity.class);
                    if (bean != null) {
                        // This local shadows the field info inside the callback and holds the
                        // detail object, not the complaint from the intent.
                        PublicComplanDetailEntiy info = bean.getPublicComplaintSheetDetailDto();
                        if (info != null) {
                            List<OperateLogsListDtoInfo> deoInfo =
                                    info.getQueryBussiness_OperateLogsListDto();
                            // With an empty log list, dispose time, state and the step view are
                            // all left untouched.
                            if (deoInfo.size() != 0) {
                                // The last log entry is treated as the current step, so its time
                                // and type drive the summary views.
                                OperateLogsListDtoInfo od =
                                        deoInfo.get(deoInfo.size() - 1);

                                tv_disposeTime.setText(DateUtils.dateForMat(od.getOperatTime(),
                                        "yyyy-MM-dd HH:mm"));
                                int processingStatus = od.getOperationType();
                                // Operation types 1, 2 and 3 map to dispatching, processing and
                                // reviewing; any other value leaves tv_state unchanged.
                                if (processingStatus == 1) {
                                    tv_state.setText("正在派发处理");

                                } else if (processingStatus == 2) {
                                    tv_state.setText("正在处理中");

                                } else if (processingStatus == 3) {
                                    tv_state.setText("正在审核");

                                }
                                List<String> arr = new ArrayList<String>();
                                for (OperateLogsListDtoInfo value : deoInfo) {
                                    int st = value.getOperationType();
                                    // Unknown types keep an empty suffix, so the line is just the
                                    // time and the operator name.
                                    String str = "";
                                    if (st == 1) {
                                        str = "正在派发处理";
                                    } else if (st == 2) {
                                        str = "正在处理中";
                                    } else if (st == 3) {
                                        str = "正在审核";
                                    }
                                    // Each line reads time, a colon and two spaces, operator name,
                                    // then status. For example, type 2 gives "<time>:
                                    // <name>正在处理中".
                                    arr.add(DateUtils.dateForMat(value.getOperatTime(),
                                            "yyyy-MM-dd HH:mm") + ":  " + value.getOperatorName() +
                                            str);
                                }
                                // One line is added per log entry and the list is non-empty here,
                                // so this check always passes in this branch.
                                if (arr.size() > 0) {
                                    vflow.setVisibility(View.VISIBLE);
                                    setVflow(arr);
                                }

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * @param array 处理记录文字集合
     */
    public void setVflow(List<String> array) {
        // Copies the lines into an array of the same size, because the step view takes the texts
        // as a String array.
        String[] toBeStored = new String[array.size()];
        array.toArray(toBeStored);
        vflow.setProgress(array.size(), array.size(), toBeStored, null);
    }
}
