/*
 * Shows the river home screen: the user's city name as the title, a gallery that cycles three
 * bundled images, and a vertical ticker of three fixed headlines with a link to NActivity. onPause
 * stops the gallery timer and the ticker, and sets isTask. onResume restarts both only once isTask
 * is set, so the first resume after initView does not start them again. loadNetPic is the
 * gallery's picture callback and loads a URL into a view with Glide.
 */
package cn.caltevan.hilink.river_manager.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.view.activity.news.NActivity;
import cn.ixlevia.code.control.gallery.InterFace;
import cn.ixlevia.code.control.gallery.horizontal.HorizontalGallery;
import cn.ixlevia.code.control.text.auto.AutoVerticalScrollTextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 我的河道
 */

public class MyRiverFragment extends BaseHttpFragment implements InterFace.ShowNetPic {

    private HorizontalGallery gallery;
    /**
     * These are the bundled banner images, passed to the gallery in this order.
     */
    private int[] ints = {R.drawable.banner1, R.drawable.banner2, R.drawable.banner3};
    private AutoVerticalScrollTextView tvContent;
    private ArrayList<String> titleList;
    /**
     * This flag is set on the first pause and never cleared. After that, every resume restarts the
     * timer and the ticker.
     */
    private boolean isTask;



    public static MyRiverFragment Instance() {
        return new MyRiverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragment_river);
    }

    @Override
    protected void initView() {
        TextView tvTitle = getView(R.id.tvTitle);
        tvTitle.setText(UserCache.Instance().getUser().getCityName());
        gallery = getView(R.id.gallery);
        // This fragment is passed as the gallery's ShowNetPic callback, so loadNetPic serves its
        // image requests.
        gallery.start(getActivity(), ints, 1500, this);
        TextView tvLettle = getView(R.id.tv_title);
        tvContent = getView(R.id.tv_content);
        tvLettle.setText("新闻");
        // The headlines are fixed strings built here and are never fetched.
        titleList = new ArrayList<>();
        titleList.add("西安女护士上夜班途中失联 遗体在河边被发现");
        titleList.add("医院副主任向主任投毒两年 被告人曾否认故意杀人");
        titleList.add("驴肉火烧之乡黑作坊造假：白天煮马肉 晚上煮猪");
        tvContent.setTexts(titleList);
        tvContent.start(tvContent);
        getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity(NActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTask) {
            gallery.stopTimer();
            // stopTimer runs before startTimer, so the gallery restarts from a stopped state.
            gallery.startTimer();
            tvContent.start(tvContent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        gallery.stopTimer();
        tvContent.stop();
        isTask = true;
    }

    @Override
    public void loadNetPic(final String imgUrl, final ImageView iv) {
        // centerCrop fills the ImageView. Glide.with ties the load to the host activity's
        // lifecycle.
        Glide.with(getActivity()).load(imgUrl).centerCrop().into(iv);
    }


}
