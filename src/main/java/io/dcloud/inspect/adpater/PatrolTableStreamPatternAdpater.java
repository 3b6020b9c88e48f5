/*
 * Lists areas as a tab-like column: an area whose ischange flag is set is drawn with a white
 * background, blue text and a visible left marker, and every other area with a grey-blue
 * background, black text and no marker. Taps pass the area to OnItemStreamPattem; the adapter
 * never changes the flag itself, so the caller must set it and have rows rebound for the highlight
 * to move.
 */
package io.dcloud.inspect.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import io.dcloud.inspect.bean.RiverBelongsCitryInfo;

import java.util.List;

public class PatrolTableStreamPatternAdpater extends QuickHolderBaseAdapter<RiverBelongsCitryInfo, PatrolTableStreamPatternAdpater.Holder> {
    class Holder {
        @AFindView
        private TextView leftView;
        @AFindView
        private TextView textName;
        @AFindView
        private RelativeLayout reLayout;
    }

    private OnItemStreamPattem onItemStreamPattem;

    public PatrolTableStreamPatternAdpater(Context context, List<RiverBelongsCitryInfo> data, OnItemStreamPattem onItemStreamPattem) {
        super(context, R.layout.strem_table_item, data);
        this.onItemStreamPattem = onItemStreamPattem;

    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(final Holder holder, final RiverBelongsCitryInfo buildInfo, int i) {
        String stNm = buildInfo.getAreaName();
        holder.textName.setText(stNm);

        // Both branches set background, text colour and marker visibility, so whatever a reused
        // row showed before is fully overwritten.
        if (buildInfo.ischange()) {
            holder.reLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.textName.setTextColor(Color.parseColor("#229dff"));
            holder.leftView.setVisibility(View.VISIBLE);
        } else {
            holder.reLayout.setBackgroundColor(Color.parseColor("#eef2f6"));
            holder.textName.setTextColor(Color.parseColor("#000000"));
            holder.leftView.setVisibility(View.GONE);
        }
        holder.reLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is tolerated; tapping then does nothing.
                if (onItemStreamPattem != null) {
                    onItemStreamPattem.onclicStreamType(buildInfo);
                }

            }
        });

    }

    public interface OnItemStreamPattem {
        void onclicStreamType(RiverBelongsCitryInfo areaInfo);
    }
}
