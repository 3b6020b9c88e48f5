/*
 * Lists the handling results of a river event, one row per EventHandlingResultInfo, showing its
 * description and a four-column grid of its pictures. getView builds a row for each position and
 * gives that row's picture list to a HomeAdapter. HomeAdapter's image clicks call the
 * OnClickLookPhoto listener with the adapter-wide list field. SoundAdapter shows a list of audio
 * URLs as identical icons in the same item layout. getDis_photo turns plain path strings into
 * NetFileEntity objects held in one reused list.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.adpater;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseListAdapter;
import cn.caltevan.hilink.river_manager.model.entity.bean.NetFileEntity;
import cn.caltevan.hilink.river_manager.utils.ImageLoder;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.EventHandlingResultInfo;
import cn.ixlevia.code.library.utils.ViewHelper;
import cn.ixlevia.code.library.views.photo.PhotoEntity;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 河流事件流程数据
 **/
public class EventFLowAdpater extends BaseListAdapter {
    private ArrayList<EventHandlingResultInfo> data;

    /**
     * Shared photo list that every picture click passes to lookPhoto, whichever row or image was
     * tapped.
     */
    final ArrayList<PhotoEntity> list = new ArrayList<>();
    /**
     * Picture clicks are ignored while this is null.
     */
    private OnClickLookPhoto onClickLookPhoto;
    public interface OnClickLookPhoto {
        void lookPhoto(List<PhotoEntity> photos);
        void playVido(String url);
    }
    private List<NetFileEntity> dis_photo = new ArrayList<>();


    /**
     * Clears and refills the single dis_photo list, so every call returns the same object and
     * overwrites what an earlier call returned. A null input yields that list empty. Each entry
     * carries only its path, with its bitmap set to null.
     */
    private List<NetFileEntity> getDis_photo(ArrayList<String> list) {
        dis_photo.clear();
        if (list == null) {
            return dis_photo;
        }
        for (String s : list) {
            NetFileEntity p = new NetFileEntity();
            p.setFilePath(s);
            p.setBimap(null);
            dis_photo.add(p);
        }
        return dis_photo;
    }

    public EventFLowAdpater(Context context,ArrayList<EventHandlingResultInfo> data) {
        super(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null data list shows as an empty list rather than failing.
        return data == null ? 0 : data.size();
    }


    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        final EventHandlingResultInfo buildInfo = data.get(position);
        // A new row is inflated on every call and contentView is not reused, so nothing from an
        // earlier row carries over.
        contentView = View.inflate(context, R.layout.event_flow_item, null);
        TextView tv_des = ViewHelper.get(contentView, R.id.tv_des);
        RecyclerView id_recyclerview = ViewHelper.get(contentView, R.id.id_recyclerview);
        // Four images per grid row. A null picture list gives an empty grid, because HomeAdapter
        // counts it as zero items.
        id_recyclerview.setLayoutManager(new GridLayoutManager(context, 4));
        id_recyclerview.setAdapter(new HomeAdapter(context,buildInfo.getPicList()));

        LinearLayout liner_contet = ViewHelper.get(contentView, R.id.liner_contet);
        // A null or empty description hides the whole text block; otherwise the text is filled in
        // and the block is shown.
        if (TextUtils.isEmpty(buildInfo.getDesc())) {
            liner_contet.setVisibility(View.GONE);

        } else {
            tv_des.setText(buildInfo.getDesc());
            liner_contet.setVisibility(View.VISIBLE);
        }

        return contentView;
    }


    class HomeAdapter extends RecyclerView.Adapter {
        private Context mContext;
        private ArrayList<String> images;


        public HomeAdapter(Context context, ArrayList<String> images) {
            mContext = context;
            this.images = images;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.recyle_img_item, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            holder.imgSHow = ViewHelper.get(view, R.id.imgSHow);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder vh = (MyViewHolder) holder;
            // ImageLoder fills the cell from the path string at this position.
            ImageLoder.load(mContext,images.get(position),vh.imgSHow);
            vh.imgSHow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onClickLookPhoto != null) {
                        // Passes the shared list field, not this adapter's images.
                        onClickLookPhoto.lookPhoto(list);
                    }


                }
            });
            // Logs every path at error level on each bind. onBindViewHolder runs only when
            // getItemCount is positive, so images is non-null here and getPath never receives
            // null.
            Log.e("images", getPath(images));
        }


        /**
         * Joins the strings with no separator, so ["a.jpg","b.jpg"] gives "a.jpgb.jpg". A null
         * list throws NullPointerException.
         */
        public String getPath(ArrayList<String> imgs) {
            StringBuilder sb = new StringBuilder();
            for (String s : imgs) {
                sb.append(s);
            }
            return sb.toString();
        }

        @Override
        public int getItemCount() {
            return images == null ? 0 : images.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {


            ImageView imgSHow;

            public MyViewHolder(View view) {
                super(view);
            }


        }


    }






    /**
     * Adapter over audio URLs that reuses the image item layout and gives every entry the same
     * recodeon background, whatever its URL.
     */
    class SoundAdapter extends RecyclerView.Adapter {
        private Context mContext;
        private ArrayList<String> soundUrl;


        public SoundAdapter(Context context, ArrayList<String> soundUrl) {
            mContext = context;
            this.soundUrl = soundUrl;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.recyle_img_item, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            holder.imgSHow = ViewHelper.get(view, R.id.imgSHow);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder vh = (MyViewHolder) holder;
            vh.imgSHow.setBackgroundResource(R.drawable.recodeon);
            vh.imgSHow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
            // soundUrl is non-null whenever a bind happens, since getItemCount returns 0 for null.
            Log.e("images", getPath(soundUrl));
        }


        public String getPath(ArrayList<String> imgs) {
            StringBuilder sb = new StringBuilder();
            for (String s : imgs) {
                sb.append(s);
            }
            return sb.toString();
        }

        @Override
        public int getItemCount() {
            return soundUrl == null ? 0 : soundUrl.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {


            ImageView imgSHow;

            public MyViewHolder(View view) {
                super(view);
            }


        }


    }


}
