/*
 * Shows a news detail screen with a title, a horizontal row of images from ImageAdapter and body
 * text in an AlignTextView, all set up once in initView. The title and the body are fixed strings
 * rather than data passed to the screen.
 */
package cn.caltevan.hilink.river_manager.view.activity.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.view.adapter.ImageAdapter;

import me.codeboy.android.aligntextview.AlignTextView;

public class NewsInfoActivity extends BaseHttpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_newsinfo);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "新闻详情");

        TextView textTitle = getView(R.id.textTitle);
        RecyclerView rvList = getView(R.id.rvList);
        AlignTextView tvContent = getView(R.id.tvContent);

        textTitle.setText("今天才发现");
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // Horizontal orientation puts the images in one row that scrolls sideways under the title.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(new ImageAdapter(activity));

        tvContent.setText("英国驻黎巴嫩女外交官丽贝卡·戴克斯的尸体16日在黎首都贝鲁特市郊被发现。当地警方18日凌晨逮捕一名黎巴嫩男子。黎巴嫩国家通讯社报道，这名自称是优步司机的男子承认杀害戴克斯。警方正在调查他是否性侵戴克斯。");

    }
}
