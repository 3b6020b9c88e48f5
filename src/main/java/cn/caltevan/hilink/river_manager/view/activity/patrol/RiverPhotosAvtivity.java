/*
 * Shows the patrol photo records passed in the "img" intent extra, and tapping any row opens a
 * full-screen viewer over all of them. initView reads the extra. If the list is non-empty, it sets
 * the adapter and calls initMoudle to attach the click handler. The handler turns every record's
 * picture URL into a PhotoEntity, and blopUp hands that list to ShowActivity as JSON.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.RiverPhotoAdpater;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.photo.PhotoEntity;
import cn.ixlevia.code.library.views.photo.ShowActivity;

import java.util.ArrayList;
import java.util.List;

public class RiverPhotosAvtivity extends BaseHttpActivity {
    private ListView ListShow;
    private List<InspectRecordPictureInfo> infos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_riverphoto);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "巡河图片");
        ListShow = getView(R.id.ListShow);
        infos = new ArrayList<InspectRecordPictureInfo>();
        // The extra overwrites the list created just above and must be present, since size() is
        // read next.
        infos = (List<InspectRecordPictureInfo>) getIntent().getSerializableExtra("img");
        if (infos.size() == 0) {
            ToastHelper.showToast(context, "没有上传巡河图片");
        } else {
            RiverPhotoAdpater adpater = new RiverPhotoAdpater(context, infos);
            ListShow.setAdapter(adpater);
            // The click handler is attached only when there are rows to tap.
            initMoudle();
        }

    }

    public void initMoudle() {
        ListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is rebuilt on each tap from every record, not just the tapped one, with
                // type 1 on each entry.
                List<PhotoEntity> list = new ArrayList<>();
                for (InspectRecordPictureInfo imgurl : infos) {
                    String url = imgurl.getPictureURL();
                    PhotoEntity p = new PhotoEntity();
                    p.setUrl(url);
                    p.setType(1);
                    list.add(p);
                }
                // The viewer always opens at page 0, so the first photo shows whichever row was
                // tapped.
                blopUp(list);
            }
        });
    }

    public void blopUp(List<PhotoEntity> list) {
        Bundle data = new Bundle();
        data.putString("image_array", Analyze.toJson(list));
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("page", 0);
        intent.putExtras(data);
        startActivity(intent);
    }
}
