/*
 * Renders a log of OperateLogsListDtoInfo entries as rows of complan_item. Each row shows the
 * operation time and the operator's name, with a status suffix chosen by the operation type. The
 * quick-adapter base builds one Holder per row via getInstance and calls convert for each entry.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater;

import android.content.Context;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.OperateLogsListDtoInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class ComplanDetailsAdapter extends QuickHolderBaseAdapter<OperateLogsListDtoInfo, ComplanDetailsAdapter.Holder> {

    public ComplanDetailsAdapter(Context context, List<OperateLogsListDtoInfo> data) {
        super(context, R.layout.complan_item, data);
    }

    @Override
    public ComplanDetailsAdapter.Holder getInstance() {
        return new ComplanDetailsAdapter.Holder();
    }

    @Override
    public void convert(Holder vh, OperateLogsListDtoInfo info, int i) {
        // The pattern yyyy-MM-dd HH:mm gives a 16-character stamp: a four-digit year, then month,
        // day, hour and minute, each two digits wide.
        vh.tv_time.setText(DateUtils.dateForMat(info.getOperatTime(),"yyyy-MM-dd HH:mm"));
        int type = info.getOperationType();
        vh.tv_name.setText(info.getOperatorName());

            // Type 1 is dispatch, 2 is processing and 3 is review. Any other type leaves tv_name
            // holding the operator's name written just above.
            if (type==1){
                // Example: for type 1 and operator X the row reads X(正在派发处理), with no space before
                // the parenthesis.
                vh.tv_name.setText(info.getOperatorName()+"(正在派发处理)");
            }else if (type==2){
                vh.tv_name.setText(info.getOperatorName()+"(正在处理中)");
            }else if (type==3){
                vh.tv_name.setText(info.getOperatorName()+"(正在审核)");
            }
    }


    class Holder {
        @AFindView
        TextView tv_name;
        @AFindView
        TextView tv_time;
        @AFindView
        TextView tv_state;

    }


}
