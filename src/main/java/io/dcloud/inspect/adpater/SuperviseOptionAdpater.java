/*
 * Lists departments for a supervise matter and shares the option_table_item row layout with the
 * river option list. A department whose choice flag is set shows the selected icon and reveals the
 * textContext action, while the others show the unselected icon with the action hidden. The row
 * and the revealed action report to two separate callbacks, onclicOption and addMatter, and the
 * adapter leaves the choice flag to the caller.
 */
package io.dcloud.inspect.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import io.dcloud.inspect.bean.SuperviseDepartMentInfo;

import java.util.List;

public class SuperviseOptionAdpater extends QuickHolderBaseAdapter<SuperviseDepartMentInfo, SuperviseOptionAdpater.Holder> {
    class Holder {
        @AFindView
        private ImageView imgView;
        @AFindView
        private ImageView pitchImg;
        @AFindView
        private TextView optionName;
        @AFindView
        private RelativeLayout reLayout;
        @AFindView
        private TextView textContext;
    }

    /**
     * May be null; both listeners check it before calling.
     */
    private OnItemOptionClick onItemOptionClick;

    public SuperviseOptionAdpater(Context context, List<SuperviseDepartMentInfo> data, OnItemOptionClick onItemOptionClick) {
        super(context, R.layout.option_table_item, data);
        this.onItemOptionClick = onItemOptionClick;

    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(final Holder holder, final SuperviseDepartMentInfo buildInfo, int i) {
        holder.optionName.setText(buildInfo.getSys_DepartmentName());
        // Visibility is set in both branches, so a reused row never keeps the action from an
        // earlier chosen department.
        if (buildInfo.isChoice()) {
            holder.textContext.setVisibility(View.VISIBLE);
            holder.imgView.setImageResource(R.drawable.remember_select);
        } else {
            holder.textContext.setVisibility(View.GONE);
            holder.imgView.setImageResource(R.drawable.hz_select);
        }

        holder.reLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOptionClick != null) {
                    onItemOptionClick.onclicOption(buildInfo);
                }

            }
        });

        // Attached even while textContext is GONE; a GONE view receives no taps, so addMatter
        // fires only from a chosen department's row.
        holder.textContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOptionClick != null) {
                    onItemOptionClick.addMatter(buildInfo);
                }
            }
        });
    }

    public interface OnItemOptionClick {
        void onclicOption(SuperviseDepartMentInfo riverInfo);

        void addMatter(SuperviseDepartMentInfo riverInfo);
    }
}
