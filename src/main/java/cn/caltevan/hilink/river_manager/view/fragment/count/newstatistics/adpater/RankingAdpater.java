/*
 * Lists ranking summaries in the fragment_raking_item layout, one row per entry with the user's
 * name and the ranking type's name. convert fills one Holder per entry and sets a click on the
 * row's line_rak layout. A tap passes the whole summary entry to the OnRankItemClick from the
 * constructor, which can open that ranking; if the callback is null, taps do nothing.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.adpater;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.DecimalFormatUtil;
import cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean.InspectRankingSummaryInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class RankingAdpater extends QuickHolderBaseAdapter<InspectRankingSummaryInfo, RankingAdpater.Holder> {
    private OnRankItemClick onRankItemClick;
    private DecimalFormatUtil df = new DecimalFormatUtil();

    public RankingAdpater(Context context, List<InspectRankingSummaryInfo> list, OnRankItemClick onRankItemClick) {
        super(context, R.layout.fragment_raking_item, list);
        this.onRankItemClick = onRankItemClick;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, final InspectRankingSummaryInfo buildInfo, int i) {
        holder.tv_name.setText(buildInfo.getSysUserName());
        holder.tv_type.setText(buildInfo.getRankingTypeName());
        // The listener is set again on each bind so it refers to the entry this row displays now,
        // not one from a recycled row.
        holder.line_rak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRankItemClick != null) {
                    onRankItemClick.rankClick(buildInfo);
                }
            }
        });

    }

    /**
     * Receives the summary entry of the tapped row.
     */
    public interface OnRankItemClick {
        void rankClick(InspectRankingSummaryInfo inspectRankingSummaryInfo);

    }

    class Holder {
        @AFindView
        private TextView tv_name;
        @AFindView
        private TextView tv_type;
        @AFindView
        private LinearLayout line_rak;

    }
}
