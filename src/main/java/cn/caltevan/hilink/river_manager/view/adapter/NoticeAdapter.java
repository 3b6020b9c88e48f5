/*
 * Lists notices, each with a cover image, title, user name and a date taken from the SYH value,
 * and hands the tapped NoticeEntity to the listener. refreshData replaces the list, and loadData
 * appends a further page to the one already held. stampToDate is static and can be used without an
 * adapter instance.
 */
package cn.caltevan.hilink.river_manager.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.custom.GlideRoundTransform;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.ixlevia.code.library.utils.ViewHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends BaseListAdapter {

    private List<NoticeEntity> list;
    private JumpClickListener<NoticeEntity> jumpClickListener;

    public NoticeAdapter(Context context, JumpClickListener<NoticeEntity> jumpClickListener) {
        super(context);
        this.jumpClickListener = jumpClickListener;
    }

    public void refreshData(List<NoticeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Grows the list held from earlier calls in place, so the caller's list from refreshData gains
     * the new page too. When nothing is held yet, the page becomes the list.
     */
    public void loadData(List<NoticeEntity> list) {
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
    public View getView(final int position, View contentView, ViewGroup parent) {
        // The item_notice layout is inflated only when no recycled view is passed in.
        if (contentView == null) contentView = createView(R.layout.item_notice, parent);
        NoticeEntity bean = list.get(position);
        TextView tv_riverNumber = ViewHelper.get(contentView, R.id.tv_riverNumber);
        TextView tv_type = ViewHelper.get(contentView, R.id.tv_type);
        ImageView imgShow = ViewHelper.get(contentView, R.id.imgShow);
        TextView tv_date = ViewHelper.get(contentView, R.id.tv_date);
        // Glide loads the cover only when a URL is present. Rounded corners come from
        // GlideRoundTransform with a radius argument of 5.
        if (!TextUtils.isEmpty(bean.getBTTP())) {
            Glide.with(imgShow.getContext()).load(bean.getBTTP()).transform(new BitmapTransformation[]{new GlideRoundTransform(imgShow.getContext(), 5)}).into(imgShow);
            Log.e("gg","url"+bean.getBTTP());
        }
        if(!TextUtils.isEmpty(bean.getSYH()+"")){
            // SYH is read as seconds since the epoch and turned into full date-time text by
            // stampToDate.
            tv_date.setText(stampToDate(bean.getSYH()+""));
        }
        tv_riverNumber.setText(bean.getBIAOT());
        tv_type.setText(bean.getUserName());
        ViewHelper.get(contentView, R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jumpClickListener != null) {
                    // The entry is looked up at click time, so it reflects the list current at
                    // that moment.
                    jumpClickListener.jump(list.get(position));
                }
            }
        });
        return contentView;
    }

    /**
     * Formats a timestamp given in seconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String stampToDate(String s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The trimmed text is parsed as a whole number; for example, " 1500 " becomes 1500. Text
        // that is not a number makes the Long constructor throw NumberFormatException.
        long lt = new Long(s.trim());
        Log.e("ll",lt+"");
        // Seconds are turned into milliseconds, so 1500 becomes 1,500,000 ms. The formatter then
        // renders that time in the device's default time zone.
        Date date = new Date(lt*1000);
        res = simpleDateFormat.format(date);
        return res;
    }
}
