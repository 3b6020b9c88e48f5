/*
 * Shows the photos and videos uploaded during a river patrol, passed in as the "img" extra. An
 * empty list shows a prompt whose confirm button closes the screen; otherwise the list gets a
 * RiverPhotoAdpater and initMoudle wires the taps. Tapping an .mp4 entry hands that one URL to
 * ShowUiMultimediaUtil.playVideo, while tapping anything else opens the image pager at the tapped
 * index with every entry's URL.
 */
package io.dcloud.inspect;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;

import io.dcloud.control.BaseHttpActivity;
import io.dcloud.control.ShowUiMultimediaUtil;
import io.dcloud.inspect.adpater.RiverPhotoAdpater;
import io.dcloud.inspect.bean.UpdateImgInfo;

import java.util.ArrayList;

/**
 * 巡河相册
 */

public class RiverPhotosAvtivity extends BaseHttpActivity {

    private ImageView ivBack;
    /**
     * Replaced in initView by the list from the intent; the click handler indexes into it by list
     * position.
     */
    private ArrayList<UpdateImgInfo> imglist = new ArrayList<>();
    private ListView ListShow;
    private ShowUiMultimediaUtil baseUiIntentUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_riverphoto);
    }

    @Override
    protected void initView() {
        ListShow = (ListView) getView(R.id.ListShow);
        ivBack = (ImageView) getView(R.id.ivBack);
        baseUiIntentUtil = new ShowUiMultimediaUtil(this);
        // The caller must put an ArrayList of UpdateImgInfo under "img"; the cast relies on that
        // type.
        imglist = (ArrayList<UpdateImgInfo>) getIntent().getSerializableExtra("img");
        if (imglist.size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("目前还没有上传照片!");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The screen closes only through this confirm button.
                    RiverPhotosAvtivity.this.finish();
                }
            });
            builder.show();
        } else {
            RiverPhotoAdpater photoAdpater = new RiverPhotoAdpater(context, imglist);
            ListShow.setAdapter(photoAdpater);
            // Tap handlers are wired only when there is something to show.
            initMoudle();
        }

    }

    public void initMoudle() {
        //item 点击事件
        ListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = imglist.get(position).getPictureURL();
                // Compares the last four characters exactly, so "walk.mp4" plays as video but
                // "walk.MP4" goes to the image pager.
                if (url.substring(url.length() - 4, url.length()).equals(".mp4")) {
                    //视频
                    String[] pictures = new String[imglist.size()];
                    for (int i = 0; i < imglist.size(); i++) {
                        pictures[i] = imglist.get(i).getPictureURL();
                    }
                    // Only the tapped entry is used; the player receives that single URL.
                    baseUiIntentUtil.playVideo(pictures[position]);
                } else {
                    String[] pictures = new String[imglist.size()];
                    for (int i = 0; i < imglist.size(); i++) {
                        pictures[i] = imglist.get(i).getPictureURL();
                    }
                    // The pager receives all URLs, videos included, and opens at position; e.g.
                    // tapping the third of five rows opens index 2.
                    baseUiIntentUtil.gotoShowViewPagerPictureActivity(position, pictures);
                }
            }
        });

        //点击退出
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


}
