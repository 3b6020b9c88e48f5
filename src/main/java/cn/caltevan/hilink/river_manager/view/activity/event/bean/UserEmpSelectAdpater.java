/*
 * Lists UserofficListInfo users in activity_river_chief_item rows that show the department, the
 * name and a check mark. A tapped row's user is passed to OnclickUserName. The check image's
 * selected state follows the item's isCheck flag on every bind, so changing a flag and refreshing
 * the adapter updates the mark. The listener is a public field and is read when a tap happens, so
 * it can be replaced after construction and the next tap uses whatever it holds then.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.entity.event.UserofficListInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class UserEmpSelectAdpater extends QuickHolderBaseAdapter<UserofficListInfo, UserEmpSelectAdpater.Holder> {
    public UserEmpSelectAdpater(Context context, List<UserofficListInfo> data,OnclickUserName onclickUserName) {
        super(context, R.layout.activity_river_chief_item, data);
        this.onclickUserName = onclickUserName;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }
    public OnclickUserName onclickUserName;
    public interface OnclickUserName {
        void getUserName(UserofficListInfo u);
    }
    @Override
    public void convert(Holder holder, final UserofficListInfo buildInfo, int position) {
        String chief = buildInfo.getUserName();
        String chiefDet = buildInfo.getUserDeptName();
        // An empty department name clears chiefDept so a reused row shows no stale text.
        if (!TextUtils.isEmpty(chiefDet)) {

            holder.chiefDept.setText(chiefDet);
        } else {
            holder.chiefDept.setText("");
        }
        boolean checkInfo = buildInfo.isCheck();
        // Set on every bind, true or false, so a reused row never keeps a previous item's mark.
        holder.imgCheck.setSelected(checkInfo);
        holder.chiefName.setText(buildInfo.getUserName());
        holder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Read at tap time; if it is null then, the tap is ignored.
               if (onclickUserName != null) {
                   onclickUserName.getUserName(buildInfo);
                }
            }
        });
    }

    class Holder {
        @AFindView
        private LinearLayout rel;
        @AFindView
        private TextView chiefDept;

        @AFindView
        private TextView chiefName;
        @AFindView
        private ImageView imgCheck;

    }
}
