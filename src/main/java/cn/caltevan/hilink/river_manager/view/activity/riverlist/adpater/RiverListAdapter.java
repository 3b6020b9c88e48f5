/*
 * Shows RiverListInfo entries in rows of fragment_myriver_item. The name goes in tv1, with a
 * river-section suffix for category 4, and the type in riverName. The administrative level goes in
 * tvBasin, the basin name in tv3 and the complaint count in tv4. A tap reports the entry to a
 * callback. refreshData replaces the backing list and loadData appends to it, each notifying the
 * list view, and getCount treats a null list as empty.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverListInfo;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class RiverListAdapter extends BaseListAdapter {
    /**
     * The adapter keeps the caller's list object; later loadData calls append into it.
     */
    private List<RiverListInfo>mlist;
    private OnItemClick onItemClick;
    public interface OnItemClick{
        void clickDetail(RiverListInfo info);
    }
    public RiverListAdapter(Context context,OnItemClick onItemClick) {
        super(context);
        this.onItemClick=onItemClick;
    }

    public void refreshData(List<RiverListInfo> list) {
        mlist = list;
        notifyDataSetChanged();
    }
    public void loadData(List<RiverListInfo> list) {
        // Example: refreshData with 10 entries, then loadData with 5, gives getCount 15. If no
        // list is held yet, loadData uses its argument directly.
        if (mlist != null) {
            mlist.addAll(list);
        } else {
            mlist = list;
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing convertView causes a new row; a recycled one is overwritten, which is why
        // the name and level branches below also clear their fields.
        if (convertView == null)
            convertView = createView(R.layout.fragment_myriver_item, parent);

        TextView tv1 = ViewHelper.get(convertView,R.id.tv1);
        TextView tv2 = ViewHelper.get(convertView,R.id.tv2);
        TextView riverName = ViewHelper.get(convertView,R.id.riverName);
        TextView tvBasin = ViewHelper.get(convertView,R.id.tvBasin);
        TextView tv3 = ViewHelper.get(convertView,R.id.tv3);
        TextView tv4 = ViewHelper.get(convertView,R.id.tv4);
        LinearLayout clickLiner = ViewHelper.get(convertView,R.id.clickLiner);
        // The list view requests only positions below getCount, so mlist is non-null here.
        final RiverListInfo info = mlist.get(position);
        mlist.get(position).getRiverLevel();
        int level = mlist.get(position).getRES_LEVEL();
        String type = info.getType();
        riverName.setText(type);
        int cg = info.getCategory();
        // An empty or null name clears tv1, so a recycled row does not keep the previous
        // river's name.
        if (!TextUtils.isEmpty(info.getRiverName())){
            // Example: category 4 and name X show X（河段）, marking a river section; any other
            // category shows the plain name.
            if (cg==4){
                tv1.setText(mlist.get(position).getRiverName()+"（河段）");
            }else {
                tv1.setText(mlist.get(position).getRiverName());
            }
        } else {
            tv1.setText("");
        }

        // RES_LEVEL 1 to 5 map to province, city, district, town and village. Other values clear
        // tvBasin.
        if (level == 1) {
            tvBasin.setText("省级");
        } else if (level == 2) {
            tvBasin.setText("市级");
        } else if (level == 3) {
            tvBasin.setText("区级");
        }else if (level == 4) {
            tvBasin.setText("镇级");
        }else if (level == 5) {
            tvBasin.setText("村级");
        } else {
            tvBasin.setText("");
        }

        tv3.setText(mlist.get(position).getBasinName());
        // Joining with an empty string turns the count into text, so a count of 3 shows as 3
        // rather than being passed to setText as a number, which TextView would read as a resource
        // id.
        tv4.setText(mlist.get(position).getComplaintCount()+"");
        // A new listener per bind captures this position's info, so a reused row reports the entry
        // it now displays. A null callback makes taps do nothing.
        clickLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick!=null){
                    onItemClick.clickDetail(info);
                }
            }
        });
        return convertView;
    }

}
