/*
 * Shows a supervision-info screen where the user attaches photos from the camera or the album,
 * picks one file and can then open that file in another app. Photos come back through resultBack,
 * which appends them to addAdapter's list. A file choice returns in onActivityResult under request
 * code 345, which stores its path in path and shows or hides ivFile. Tapping ivFile passes path to
 * openFile, which sends an ACTION_VIEW intent typed by the file extension. initView creates
 * addAdapter and looks up ivFile, so it has to run before any click or result uses them.
 */
package cn.caltevan.hilink.river_manager.view.activity.handler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.entity.bean.NetFileEntity;
import cn.caltevan.hilink.river_manager.utils.FileUtils;
import cn.caltevan.hilink.river_manager.view.adapter.PhotoAdapter;
import cn.ixlevia.code.control.views.MyGridView;
import cn.ixlevia.code.library.utils.image.in.PhotoBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuperviseInfoActivity extends BaseHttpActivity implements PhotoBack {
    /**
     * Holds the reference read from addAdapter.list in resultBack, or a new list when that
     * reference was null.
     */
    private List<NetFileEntity> photos;
    private PhotoAdapter addAdapter, showAdapter;
    private ScrollView scrollView;
    private ImageView ivFile;
    /**
     * Path of the last picked file; it is null until a pick result arrives and may be empty or
     * null when FileUtils.getPath gives no path.
     */
    private String path;
    private View viewChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_superviseinfo);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "督办信息");

        scrollView = getView(R.id.scrollView);
        MyGridView gvPhoto = getView(R.id.gvPhoto);
        ivFile = getView(R.id.ivFile);
        // Posted so the scroll runs after layout, when the ScrollView knows its content height;
        // calling it directly here could act before the children are measured.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        addAdapter = new PhotoAdapter(activity, 80);
        gvPhoto.setAdapter(addAdapter);

        // All four views route to onClick below, which calls super.onClick first so the base class
        // still handles its own views.
        getView(R.id.tvCamare).setOnClickListener(this);
        getView(R.id.tvImage).setOnClickListener(this);
        getView(R.id.tvVoice).setOnClickListener(this);
        ivFile.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvCamare:
                // CAMERA and ALBUM keep the two photo sources apart as request
                // codes.
                callPhoto(false, CAMERA, this);
                break;
            case R.id.tvImage:
                callPhoto(false, ALBUM, this);
                break;
            case R.id.tvVoice:
                jumpFilePick();
                break;
            case R.id.ivFile:
                openFile(path);
                break;
            default:
                break;
        }
    }

    private void jumpFilePick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"),
                    345);
        } catch (ActivityNotFoundException ex) {
            // Thrown when nothing can handle the chooser intent, so the user gets a short toast
            // instead of a crash.
            Toast.makeText(this,
                    "Please install a File Manager.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void resultBack(Bitmap bitmap) {
        // Wraps the returned bitmap in a NetFileEntity and appends it; if the adapter has no list
        // yet, a new one is made so the first photo has somewhere to go.
        NetFileEntity entity = new NetFileEntity();
        entity.setBimap(bitmap);
        photos = addAdapter.list;
        if (photos == null) {
            photos = new ArrayList<NetFileEntity>();
        }
        photos.add(entity);
        // The whole list is handed back so the grid shows the new photo at the end.
        addAdapter.refreshData(photos);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        switch (requestCode) {
            // Only the file pick is handled here, and other request codes are left to
            // super.onActivityResult, which runs after the switch for every code.
            case 345:
                if (resultCode == RESULT_OK) {
                    // Get the Uri of the selected file
                    Uri uri = data.getData();

                    // FileUtils.getPath turns the content Uri into a file path, and a null or
                    // empty result hides ivFile.
                    path = FileUtils.getPath(this, uri);

                    if (!TextUtils.isEmpty(path)) {
                        ivFile.setVisibility(View.VISIBLE);
                    } else {
                        ivFile.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openFile(String filePath) {
        // ext keeps the dot and is lower-cased with Locale.US, so "Report.PDF" gives ".pdf", while
        // a name with no dot gives an empty ext.
        String ext = filePath.lastIndexOf('.') < 0 ? "" : filePath.substring(
                filePath.lastIndexOf('.')).toLowerCase(Locale.US);
        try {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // The leading dot is dropped for the MimeTypeMap lookup; with an empty ext this call
            // throws, and the catch below shows the toast.
            String temp = ext.substring(1);
            String type = mime.getMimeTypeFromExtension(temp);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            File file = new File(filePath);
            // An extension that MimeTypeMap does not know yields a null type, and the intent still
            // goes out with the file Uri.
            intent.setDataAndType(Uri.fromFile(file), type);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure here, such as no app that handles the type, is logged and reported in a
            // long toast that includes ext.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),
                    "无法打开后缀名为." + ext + "的文件！",
                    Toast.LENGTH_LONG).show();
        }
    }
}
