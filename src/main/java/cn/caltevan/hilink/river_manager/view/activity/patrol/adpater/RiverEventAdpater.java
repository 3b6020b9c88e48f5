/*
 * Renders a list of reported patrol events with one row per EventEntity. Each row shows a numbered
 * heading, the formatted report time, the handling mode, a remark, the joined problem names and
 * two five-column grids: picture thumbnails and audio icons. Both grids use inner RecyclerView
 * adapters that share the outer OnClickLookPhoto callback, so taps on a picture or an audio icon
 * go to whoever built this adapter. The picture grid and the tap payload share one PhotoEntity
 * list per row, which getView fills after handing it to the grid adapter.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.adpater;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.bean.EventEntity;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.utils.ImageLoder;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.EventProblemInfo;
import cn.ixlevia.code.library.utils.ViewHelper;
import cn.ixlevia.code.library.views.photo.PhotoEntity;

import java.util.ArrayList;
import java.util.List;

public class RiverEventAdpater extends BaseListAdapter {

    /**
     * Event rows as given by the caller, held by reference; getCount treats null as empty.
     */
    private List<EventEntity> data;
    /**
     * Receives picture and audio taps from both inner grid adapters; when null, taps do nothing.
     */
    public OnClickLookPhoto onClickLookPhoto;

    public RiverEventAdpater(Context context, ArrayList<EventEntity> data, OnClickLookPhoto onClickLookPhoto) {
        super(context);
        this.data = data;
        this.onClickLookPhoto = onClickLookPhoto;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Builds each row from scratch: a new view is inflated on every call, so the passed-in
     * contentView is not reused and no view state carries over between rows.
     */
    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        // 获取当前项的bean
        EventEntity buildInfo = data.get(position);
        contentView = View.inflate(context, R.layout.adapter_event_item, null);
        RecyclerView id_recyclerview = ViewHelper.get(contentView,R.id.id_recyclerview);
        RecyclerView id_recysound = ViewHelper.get(contentView,R.id.id_recysound);
        TextView tv_problem=ViewHelper.get(contentView,R.id.tv_problem);
        TextView etShow=ViewHelper.get(contentView,R.id.etShow);
        TextView tv_type=ViewHelper.get(contentView,R.id.tv_type);
        TextView audioView=ViewHelper.get(contentView,R.id.audio);
        TextView tv_time=ViewHelper.get(contentView,R.id.tv_time);
        RelativeLayout videoLayout=ViewHelper.get(contentView,R.id.tv_vido);
        TextView tv_Event=ViewHelper.get(contentView,R.id.tv_Event);
        RelativeLayout photoLayout=ViewHelper.get(contentView,R.id.tv_photo);
        // Since position is below data.size(), this equals position + 1, so the first row reads
        // 问题1 and the third reads 问题3.
        int index = position % data.size() + 1;
        tv_Event.setText("问题"+index);
        String date = buildInfo.getInspectReportTime();
        // The time is only set when a report time exists; otherwise the layout's own text stays.
        if(date != null){
            tv_time.setText(""+ DateUtils.dateForMat(date, "yyyy-MM-dd HH:mm:ss"));
        }
        boolean IsProcessed = buildInfo.isProcessed();
        // isProcessed false shows the reported-for-handling label, and true shows the
        // handled-directly label.
        if(!IsProcessed){
            tv_type.setText("上报处理");
        }else {
            tv_type.setText("直接处理");
        }
        //图片显示
        List<String> arr = buildInfo.getEventPictureList();
        // This row's pictures, one PhotoEntity of type 1 each, passed to lookPhoto on a tap.
        List<PhotoEntity> list = new ArrayList<>();
        id_recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        // Passing list before it is filled works because HomeAdapter keeps the same reference, so
        // entries added by the loop below reach its tap handler.
        id_recyclerview.setAdapter(new HomeAdapter(context, (ArrayList<String>) buildInfo.getEventPictureList(), list));
        id_recysound.setLayoutManager(new GridLayoutManager(context, 5));
        id_recysound.setAdapter(new SoundAdapter(context, (ArrayList<String>) buildInfo.getEventAudioList()));
        for (String imgurl:arr){
            PhotoEntity p = new PhotoEntity();
            p.setUrl(imgurl);
            p.setType(1);
            list.add(p);
        }
        etShow.setText(buildInfo.getRemark());
        //获取问题列表
       List<EventProblemInfo> EventProblemList = buildInfo.getEventProblemList();
        // Each problem name is followed by a newline, so problems "A" and "B" give "A\nB\n"; an
        // empty list leaves the text blank.
        String strPro = "";
        for (EventProblemInfo pro : EventProblemList) {
            strPro = strPro + pro.getEventProblemName() + "\n";
        }
        tv_problem.setText(strPro);
        return contentView;
    }

    /**
     * Shows one row's pictures. A tap hands over the row's photo list, not just the tapped
     * picture.
     */
    class HomeAdapter extends RecyclerView.Adapter {
        private Context mContext;
        /**
         * Picture URLs, one grid cell each; null gives zero cells.
         */
        private ArrayList<String> images;
        private List<PhotoEntity> list;

    public HomeAdapter(Context context, ArrayList<String> images, List<PhotoEntity> list) {
        this.mContext = context;
        this.images = images;
        this.list = list;
    }

        @Override
        public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            //Inflate the layout, initialize the View Holder
            View v = LayoutInflater.from(mContext).inflate(R.layout.recyle_img_item, parent, false);
            MyViewHolder holder = new MyViewHolder(v);
            holder.imgSHow = ViewHelper.get(v, R.id.imgSHow);
            return holder;
        }

        /**
         * Loads the picture at this position, and makes a tap pass the whole row's picture set to
         * lookPhoto.
         */
        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
            //Use the provided View Holder on the onCreateViewHolder method to populate the current row on the RecyclerView
            MyViewHolder vh = (MyViewHolder) holder;
            ImageLoder.load(mContext,images.get(position),vh.imgSHow);
            vh.imgSHow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickLookPhoto != null){
                        onClickLookPhoto.lookPhoto(list);
                    }
                }
            });

            Log.e("images",getPath(images));
        }
        /**
         * Concatenates all URLs without separators; its only caller in this class is the log line
         * in onBindViewHolder.
         */
        public String getPath(ArrayList<String> imgs){
            StringBuilder sb = new StringBuilder();
            for (String s:imgs){
                sb.append(s);
            }
            return sb.toString();
        }

        @Override
        public int getItemCount() {
            return images == null ? 0 : images.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder{
            ImageView  imgSHow;
            public MyViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Callback for the two grids: lookPhoto gets a row's full PhotoEntity list, and playVido gets
     * one audio URL.
     */
    public interface OnClickLookPhoto{
        void lookPhoto(List<PhotoEntity> list);
        void playVido(String url);
    }

    /**
     * Shows one row's audio recordings as icons in the same cell layout as the pictures; each tap
     * passes the recording at that position to playVido.
     */
    class SoundAdapter extends RecyclerView.Adapter {
        private Context mContext;
        private ArrayList<String> soundUrl;

        public SoundAdapter(Context context, ArrayList<String> soundUrl) {
            this.mContext = context;
            this.soundUrl = soundUrl;
        }

        @Override
        public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            //Inflate the layout, initialize the View Holder
            View v = LayoutInflater.from(mContext).inflate(R.layout.recyle_img_item, parent, false);
            MyViewHolder holder = new MyViewHolder(v);
            holder.imgSHow = ViewHelper.get(v, R.id.imgSHow);
            return holder;
        }

        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
            //Use the provided View Holder on the onCreateViewHolder method to populate the current row on the RecyclerView
            MyViewHolder vh = (MyViewHolder) holder;
            // Every cell shows the same recording icon, since no thumbnail is loaded for audio.
            vh.imgSHow.setBackgroundResource(R.drawable.recodeon);
            vh.imgSHow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickLookPhoto != null){
                        // position is captured when the cell is bound, so the URL passed is the
                        // one this cell was bound with.
                        onClickLookPhoto.playVido(soundUrl.get(position));
                    }
                }
            });

            Log.e("images",getPath(soundUrl));
        }
        public String getPath(ArrayList<String> imgs){
            StringBuilder sb = new StringBuilder();
            for (String s:imgs){
                sb.append(s);
            }
            return sb.toString();
        }

        @Override
        public int getItemCount() {
            // A null list gives zero cells.
            return soundUrl == null ? 0 : soundUrl.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder{
            ImageView  imgSHow;
            public MyViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
