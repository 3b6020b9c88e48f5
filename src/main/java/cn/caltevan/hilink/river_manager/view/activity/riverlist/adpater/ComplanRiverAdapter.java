/*
 * Lists PublicComplaintInfo items in rows of fragment_tonplan_item, showing each complaint's
 * number, type and creation time, and reports the tapped complaint to a callback. One list field
 * backs the adapter: refreshData replaces it and loadData extends it with a further batch. Both
 * methods then call notifyDataSetChanged so the list view redraws. getCount reads the same field
 * and treats null as an empty list.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.PublicComplaintInfo;
import cn.ixlevia.code.library.utils.ViewHelper;

import java.util.List;

public class ComplanRiverAdapter extends BaseListAdapter {
    /**
     * Holds the caller's list object itself, and loadData appends into that same object. A list
     * handed to refreshData therefore grows when loadData is called later.
     */
    private List<PublicComplaintInfo>list;
    private OnItemClickRecoDetail onItemClickRecoDetail;
    public interface OnItemClickRecoDetail {
        void clickDetail(PublicComplaintInfo info);
    }
    public ComplanRiverAdapter(Context context,OnItemClickRecoDetail onItemClickRecoDetail) {
        super(context);
        this.onItemClickRecoDetail=onItemClickRecoDetail;
    }

    public void refreshData(List<PublicComplaintInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public void loadData(List<PublicComplaintInfo> list) {
        // Example: after refreshData with 10 items, loadData with 10 more makes getCount return
        // 20. Before any refreshData, loadData simply adopts its argument as the list.
        if (this.list != null) {
            this.list.addAll(list);
        } else {
            this.list = list;
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is built only when the list view offers none to recycle; otherwise the recycled
        // row is rewritten with this position's values.
        if (convertView == null)
            convertView = createView(R.layout.fragment_tonplan_item, parent);
         // The list view asks only for positions below getCount, so list is non-null here.
         final PublicComplaintInfo bean = list.get(position);
        TextView tv_riverNumber = ViewHelper.get(convertView, R.id.tv_riverNumber);
        TextView tv_comTit = ViewHelper.get(convertView, R.id.tv_comTit);
        TextView tv_comDate = ViewHelper.get(convertView, R.id.tv_comDate);
        TextView tv_comPerson = ViewHelper.get(convertView, R.id.tv_comPerson);
        tv_riverNumber.setText(bean.getComplaintNumber());
        tv_comTit.setText(bean.getCompalintType());
        tv_comDate.setText(DateUtils.dateForMat(bean.getCreateTime(),"yyyy-MM-dd HH:mm"));
        LinearLayout clickLiner = ViewHelper.get(convertView, R.id.clickLiner);
        // A fresh listener on each bind captures this position's bean, so a recycled row reports
        // the complaint it now shows. A null callback makes the tap do nothing.
        clickLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickRecoDetail!=null){
                    onItemClickRecoDetail.clickDetail(bean);
                }

            }
        });
        return convertView;
    }
}
