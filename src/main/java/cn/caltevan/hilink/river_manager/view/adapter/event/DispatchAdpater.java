/*
 * Binds DesignateInfo items to rows of the activity_flow_redeploy_item layout through the
 * QuickHolderBaseAdapter base. Each row shows the source and target user names, the creation time
 * and the dispatch description. getInstance supplies one Holder, and convert fills its four
 * TextViews for the item at each position.
 */
package cn.caltevan.hilink.river_manager.view.adapter.event;

import android.content.Context;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.entity.event.DesignateInfo;
import cn.caltevan.hilink.river_manager.utils.DateUtils;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;
import com.jalleto.android.lib.base.core.tool.util.StringUtil;

import java.util.List;

public class DispatchAdpater extends QuickHolderBaseAdapter<DesignateInfo, DispatchAdpater.Holder> {

    public DispatchAdpater(Context context, List<DesignateInfo> data) {
        super(context, R.layout.activity_flow_redeploy_item, data);
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, DesignateInfo bean, final int position) {
        // The source and target user names are written as given, with no check for empty values.
        holder.sendsomeone.setText(bean.getSourceUserName());
        holder.transferredSend.setText(bean.getTargetUserName());
        String date = bean.getDataChange_CreateTime();
        // An empty or missing create time clears tv_time. Otherwise the time is shown as
        // "yyyy-MM-dd HH:mm".
        if (!StringUtil.isEmpty(date)) {
            holder.tv_time.setText(DateUtils.dateForMat(date, "yyyy-MM-dd HH:mm"));
        } else {
            holder.tv_time.setText("");
        }
        // The description is written when it is not empty, and cleared otherwise.
        if (!StringUtil.isEmpty(bean.getDispatchDesc())) {
            holder.editText.setText(bean.getDispatchDesc());
        } else {
            holder.editText.setText("");
        }
    }

    class Holder{
        @AFindView
        private TextView sendsomeone;
        @AFindView
        private TextView transferredSend;
        @AFindView
        private TextView tv_time;
        @AFindView
        private TextView editText;
    }
}
