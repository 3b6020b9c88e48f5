/*
 * Screen for replying to a supervise matter: the launching intent supplies the user id, the matter
 * id and five "0"/other flags that hide sections, and each document or photo the user picks is
 * uploaded at once through DataDemand.UPLOAD. uploadFile turns each upload's returned server path
 * into a field or a list entry chosen by a numeric state (1, 2, 3, 4, 5 or 7), and lists are
 * stored in the shared createHashMap as they succeed. The submit click adds the remaining keys,
 * and after confirmation CreateSuperviseMatter sends that same map through
 * DataDemand.UpdateSuperviseMatter. An upload's path reaches the request only if that upload has
 * succeeded before the submit click, because the scalar keys are copied into the map at click
 * time.
 */
package io.dcloud.inspect;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.ixlevia.code.library.network.bean.FileEntity;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.utils.image.in.PhotoBack;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.tool.util.AppUtil;
import com.jalleto.android.lib.base.core.tool.util.DateUtil;
import com.jalleto.android.lib.base.core.tool.util.DialogUtil;
import com.jalleto.android.lib.base.core.tool.util.FileUtil;
import com.jalleto.android.lib.base.global.AppPath;
import com.hb.dialog.dialog.ConfirmDialog;
import com.hb.dialog.dialog.LoadingDialog;
import com.hb.dialog.myDialog.ActionSheetDialog;

import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import io.dcloud.control.DataDemand;
import cn.caltevan.hilink.river_manager.utils.ImageUtils;
import io.dcloud.inspect.base.FileInfo;
import io.dcloud.inspect.bean.AttachmentCzList;
import io.dcloud.inspect.bean.AttachmentList;
import io.dcloud.inspect.bean.DipatchUserPkIdList;
import io.dcloud.inspect.bean.YdsznameInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件处置
 */

public class DispositionActivity extends BaseHttpActivity {

    /**
     * Both date labels are filled by showDatePickerDialog as "year-month-day" text and read back
     * as trimmed strings on submit.
     */
    private TextView tv_assign_date, tv_fh_date;
    /**
     * Section containers whose visibility initView sets from the intent flags; wj is bound to
     * R.id.fj.
     */
    private LinearLayout zw, ll_word, ll_pdf, wj, ll_wj, ll_zp, ydsz, ll_ydsz;
    private TextView tv_sp_wd, tv_sp_pdf, tv_sp_file, tv_ydsz, tv_sp_img, tv_supervise_type, tv_supervise_source, tv_sp_img_b;
    private ListView listInsideView, listItemView, lvList;
    private LinearLayout out_layout;
    private List<String> superviseType = new ArrayList<>();
    private List<String> superviseSource = new ArrayList<>();
    private ImageView ivBack, im_st_file, im_st_pdf, im_st_img, im_st_word;
    /**
     * These booleans mirror the selected state of the four toggle images. Each click flips one
     * together with its matching int state. They start true to match the setSelected(true) calls
     * in initView.
     */
    private boolean bimg = true;
    private boolean bfile = true;
    private boolean bpdf = true;
    private boolean bword = true;
    private String userid, SuperviseMatterId;
    /**
     * Integer copies of the toggles, where 1 is selected and 0 is not; every click handler keeps
     * them in step with the booleans.
     */
    private int imgState = 1, fileState = 1, pdfState = 1, wordState = 1;
    private EditText ed_remark, ed_sup_remark, et_supervise_name;
    /**
     * Server paths returned by uploadFile. State 3 sets fileName, state 4 sets imgName and state 5
     * sets imgNameb; the submit click copies these three into the map as HFwj, ZP1 and ZP2. If a
     * slot was never uploaded, its key is put with null.
     */
    private String wordName, pdfName, fileName, imgName,imgNameb;
    /**
     * These hold the 1-based position of the chosen entry in superviseType or superviseSource; 0
     * means nothing has been picked yet.
     */
    private int lettersType = 0, lettersSource = 0;
    /**
     * Request body for UpdateSuperviseMatter. List keys are put by uploadFile on each success, and
     * the scalar keys are put on every submit click, so a second click overwrites the first
     * click's values.
     */
    private HashMap<String, Object> createHashMap = new HashMap<>();
    private List<DipatchUserPkIdList> DipatchUserPKIdList = new ArrayList<>();
    /**
     * These lists only grow: each successful upload of state 1, 2 or 7 appends one entry, so
     * picking the same file twice sends it twice.
     */
    private List<AttachmentList> AttachmentList = new ArrayList<>();
    private List<AttachmentCzList> AttachmentListpdf = new ArrayList<>();
    private List<YdsznameInfo> yds = new ArrayList<>();
    /**
     * A flag value of "0" hides the matching section, and any other value leaves it shown;
     * initView replaces these defaults with the intent extras.
     */
    private String showWord = "1", showPdf = "1", showFile = "1", showPhoto = "1", showYdsz = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_moudle_disposition);
    }

    @Override
    protected void initView() {
        // The extras "a", "b", "c", "d" and "s" carry the flags for the word, pdf, file, photo and
        // ydsz sections, in that order.
        userid = getIntent().getStringExtra("userid");
        showWord = getIntent().getStringExtra("a");
        showPdf = getIntent().getStringExtra("b");
        showFile = getIntent().getStringExtra("c");
        showPhoto = getIntent().getStringExtra("d");
        showYdsz = getIntent().getStringExtra("s");
        // Requests the camera and storage permissions before any picker or upload can run.
        checkRole();
        SuperviseMatterId = getIntent().getStringExtra("smd");
        initSuperviseType();
        initSuperviseSource();
        zw = getView(R.id.zw);
        ll_word = getView(R.id.ll_word);
        ll_pdf = getView(R.id.ll_pdf);
        wj = getView(R.id.fj);
        ll_wj = getView(R.id.ll_wj);
        ll_zp = getView(R.id.ll_zp);
        ydsz = getView(R.id.ydsz);
        ll_ydsz = getView(R.id.ll_ydsz);
        tv_ydsz = getView(R.id.tv_ydsz);
        // The zw group is hidden only when both word and pdf are off; the single rows are hidden
        // one by one further down.
        if ("0".equals(showWord) && "0".equals(showPdf)) {
            zw.setVisibility(View.GONE);
        }
        // The wj group, which holds both the file row and the photo row, is hidden only when both
        // of those rows are off.
        if (showFile.equals("0") && showPhoto.equals("0")) {
            wj.setVisibility(View.GONE);
        }
        if (showWord.equals("0")) {
            ll_word.setVisibility(View.GONE);
        }
        if (showPdf.equals("0")) {
            ll_pdf.setVisibility(View.GONE);
        }
        if (showFile.equals("0")) {
            ll_wj.setVisibility(View.GONE);
        }
        if (showPhoto.equals("0")) {
            ll_zp.setVisibility(View.GONE);
        }
        // Hiding ydsz also removes ll_ydsz, the row that opens the picker for request code 7.
        if (showYdsz.equals("0")) {
            ydsz.setVisibility(View.GONE);
        }
        et_supervise_name = getView(R.id.et_supervise_name);
        tv_supervise_type = getView(R.id.tv_supervise_type);
        tv_supervise_source = getView(R.id.tv_supervise_source);
        out_layout = getView(R.id.out_layout);
        tv_sp_wd = getView(R.id.tv_sp_wd);
        tv_sp_pdf = getView(R.id.tv_sp_pdf);
        tv_sp_img = getView(R.id.tv_sp_img);
        tv_sp_file = getView(R.id.tv_sp_file);
        im_st_img = getView(R.id.im_st_img);
        im_st_file = getView(R.id.im_st_file);
        im_st_pdf = getView(R.id.im_st_pdf);
        im_st_word = getView(R.id.im_st_word);
        ed_remark = getView(R.id.ed_remark);
        ed_sup_remark = getView(R.id.ed_sup_remark);
        tv_sp_img_b = getView(R.id.tv_sp_img_b);
        // All four toggles start selected so that the view agrees with the b* flags being true and
        // the *State ints being 1.
        im_st_img.setSelected(true);
        im_st_word.setSelected(true);
        im_st_file.setSelected(true);
        im_st_pdf.setSelected(true);
        ivBack = getView(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each click flips bimg and imgState together. For example, the first click gives false
        // and 0 and clears the selection; a second click restores true and 1.
        im_st_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bimg == true) {
                    bimg = false;
                    imgState = 0;
                } else {
                    bimg = true;
                    imgState = 1;
                }
                im_st_img.setSelected(bimg);
            }
        });
        im_st_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bpdf == true) {
                    bpdf = false;
                    pdfState = 0;
                } else {
                    bpdf = true;
                    pdfState = 1;
                }
                im_st_pdf.setSelected(bpdf);
            }
        });
        im_st_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bword == true) {
                    bword = false;
                    wordState = 0;
                } else {
                    bword = true;
                    wordState = 1;
                }
                im_st_word.setSelected(bword);
            }
        });
        im_st_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bfile == true) {
                    bfile = false;
                    fileState = 0;
                } else {
                    bfile = true;
                    fileState = 1;
                }
                im_st_file.setSelected(bfile);
            }
        });
        tv_assign_date = getView(R.id.tv_assign_date);
        tv_sp_wd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_sp_wd.getPaint().setAntiAlias(true);//抗锯齿
        tv_sp_pdf.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_sp_pdf.getPaint().setAntiAlias(true);//抗锯齿
        tv_sp_file.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_sp_file.getPaint().setAntiAlias(true);//抗锯齿
        tv_sp_img.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_sp_img.getPaint().setAntiAlias(true);//抗锯齿
        tv_fh_date = getView(R.id.tv_fh_date);
        tv_supervise_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection dialog gets the list and the label it targets. The listener stores
                // which + 1, so choosing the second entry gives 2 and 0 keeps meaning that no
                // choice was made.
                DialogUtil.showTextSelectDialog(activity, superviseType, tv_supervise_type, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lettersType = which + 1;
                    }
                });
            }
        });
        tv_supervise_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showTextSelectDialog(activity, superviseSource, tv_supervise_source, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lettersSource = which + 1;
                    }
                });
            }
        });
        // Request codes 1, 2, 3 and 7 all open FolderActivity. onActivityResult uses the code both
        // to pick the label to update and as the upload state.
        tv_sp_wd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建Intent对象
                Intent intent = new Intent(context, FolderActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        tv_sp_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建Intent对象
                Intent intent = new Intent(context, FolderActivity.class);
                startActivityForResult(intent, 2);
            }
        });
        tv_sp_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建Intent对象
                Intent intent = new Intent(context, FolderActivity.class);
                startActivityForResult(intent, 3);
            }
        });
        ll_ydsz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建Intent对象
                Intent intent = new Intent(context, FolderActivity.class);
                startActivityForResult(intent, 7);
            }
        });
        // This is the second photo slot: both album and camera choices upload with state 5, whose
        // path becomes imgNameb and is sent as ZP2. The row is shown only after a state 4 upload
        // succeeds.
        tv_sp_img_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog dialog = new ActionSheetDialog(activity).builder()
                        .setTitle("请选择")
                        .addSheetItem("相册", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callPhoto(false, ALBUM, new PhotoBack() {
                                    @Override
                                    public void resultBack(Bitmap bitmap) {
                                        // The file is named after the current time to the second
                                        // plus ".png", so two photos saved within the same second
                                        // get the same name.
                                        String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                                        File file = ImageUtils.saveBitmap(context, bitmap, photoName + ".png");
                                        // The label shows the local file name before the upload
                                        // answers, so it stays set even if the upload then fails.
                                        tv_sp_img_b.setText(file.getName());
                                        uploadFile(file, 5);
                                    }
                                });
                            }
                        })
                        .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callPhoto(false, CAMERA, new PhotoBack() {
                                    @Override
                                    public void resultBack(Bitmap bitmap) {
                                        String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                                        File file = ImageUtils.saveBitmap(context, bitmap, photoName + ".png");
                                        tv_sp_img_b.setText(file.getName());
                                        uploadFile(file, 5);
                                    }
                                });
                            }
                        });
                dialog.show();
            }
        });
        // This is the first photo slot: both sources upload with state 4, whose path becomes
        // imgName (sent as ZP1) and whose success reveals tv_sp_img_b.
        tv_sp_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog dialog = new ActionSheetDialog(activity).builder()
                        .setTitle("请选择")
                        .addSheetItem("相册", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callPhoto(false, ALBUM, new PhotoBack() {
                                    @Override
                                    public void resultBack(Bitmap bitmap) {
                                        String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                                        File file = ImageUtils.saveBitmap(context, bitmap, photoName + ".png");
                                        tv_sp_img.setText(file.getName());
                                        uploadFile(file, 4);
                                    }
                                });
                            }
                        })
                        .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callPhoto(false, CAMERA, new PhotoBack() {
                                    @Override
                                    public void resultBack(Bitmap bitmap) {
                                        String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                                        File file = ImageUtils.saveBitmap(context, bitmap, photoName + ".png");
                                        tv_sp_img.setText(file.getName());
                                        uploadFile(file, 4);
                                    }
                                });
                            }
                        });
                dialog.show();
            }
        });
        tv_assign_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both date labels use the same picker and the same theme argument; only the
                // target TextView differs.
                showDatePickerDialog(activity, 4, tv_assign_date);
            }
        });
        tv_fh_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(activity, 4, tv_fh_date);
            }
        });
        // Submit reads every input, but only the user id, matter id, remark and the three upload
        // paths are put into createHashMap. Because the puts happen before the confirm dialog,
        // cancelling still leaves them in the map.
        out_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String superviseTitle = et_supervise_name.getText().toString().trim();
                String handledTime = tv_assign_date.getText().toString().trim();
                String replyTime = tv_fh_date.getText().toString().trim();
                String remark = ed_remark.getText().toString().trim();
                String supRemark = ed_sup_remark.getText().toString().trim();
                createHashMap.put("CzUserID", userid);
                createHashMap.put("SuperviseMatterId", SuperviseMatterId);
                createHashMap.put("Remark", remark);
                createHashMap.put("ZP1", imgName);
                createHashMap.put("ZP2", imgNameb);
                createHashMap.put("HFwj", fileName);
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setLogoImg(R.drawable.remember_select).setMsg("是否回复");
                confirmDialog.setClickListener(new ConfirmDialog.OnBtnClickListener() {

                    @Override
                    public void ok() {
                        // Only the ok button sends the request; cancel does nothing, so the user
                        // stays on the screen.
                        CreateSuperviseMatter();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                confirmDialog.show();
            }
        });
    }

    /**
     * This permission list is handed to initHttp from BaseHttpActivity, which starts the request.
     */
    private void checkRole() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,


        };
        //开始提交请求权限
        initHttp(permissions);
    }

    /**
     * 日期弹窗
     */
    public static void showDatePickerDialog(Activity activity, int themeResId, final TextView tv) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // The picker opens on today's date. Calendar months start at 0, so onDateSet adds 1, and
        // the parts are not zero-padded: the 5th of March is written as year + "-3-5".
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            // 绑定监听器(How the parent is notified that the date is set.)
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                //重新赋值日期
                tv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }
                // 设置初始日期
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 2222 carries a content Uri. It is copied into the app picture folder
        // under a fresh UUID name and then uploaded as state 5, the second photo slot (ZP2).
        // Camera and gallery photos (CAMERA, ALBUM) come back through callPhoto's PhotoBack.
        if (resultCode == 2222) {
            /* 获得图片路径 */
            String name;
            // The extension is taken from the Uri path, not from the content itself; the new file
            // name is a UUID, a dot, and that extension.
            Uri uri = data.getData();
            String timeName = AppUtil.getUUid();
            String getExtensionName = getExtensionName(uri.getPath());
            //将视频copy到我们创建的文件夹
            name = timeName + "." + getExtensionName;
            Log.e("aa",name);
            //copy file
            try {
                // The content is opened read-only through the ContentResolver and copied in 1 KB
                // chunks into the app picture folder; FileUtil.createFile prepares the target file
                // before it is opened for writing.
                AssetFileDescriptor videoAsset = getContentResolver().openAssetFileDescriptor(data.getData(), "r");
                FileInputStream fis = videoAsset.createInputStream();
                File tmpFile = new File(AppPath.getAppPictureFile(context), name);
                FileUtil.createFile(tmpFile);

                FileOutputStream fos = new FileOutputStream(tmpFile);
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, so the loop stops there; a 0 return would also
                // end it.
                while ((len = fis.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }
                fis.close();
                fos.close();
            } catch (IOException ioe) {

            }
            // The File is built again from the same folder and name so that the upload sends the
            // local copy. This line runs even when the copy threw, because the IOException is
            // caught and execution continues.
            File file = new File(AppPath.getAppPictureFile(context), name);
            uploadFile(file, 5);
        } else if (resultCode == 111) {
            // resultCode 111 is the pick result from FolderActivity, with a FileInfo under "file".
            // The request code both picks the label and serves as the upload state, for example
            // code 2 uploads as state 2 and fills tv_sp_pdf.
            FileInfo fileInfo = data.getParcelableExtra("file");
            File file = new File(fileInfo.getFilePath());
            if (requestCode == 1) {
                uploadFile(file, 1);
                tv_sp_wd.setText(fileInfo.getFileName());
            } else if (requestCode == 2) {
                uploadFile(file, 2);
                tv_sp_pdf.setText(fileInfo.getFileName());
            } else if (requestCode == 3) {
                uploadFile(file, 3);
                tv_sp_file.setText(fileInfo.getFileName());
            } else if (requestCode == 7) {
                uploadFile(file, 7);
                tv_ydsz.setText(fileInfo.getFileName());
            }

        }
        // super receives every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取文件类型
    public static String getExtensionName(String filename) {
        // Examples: "dir/report.pdf" gives "pdf"; "name." ends in its dot and is returned whole;
        // "README" has no dot and is returned unchanged; null and "" are also returned as they
        // are.
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /**
     * Order matters because lettersType stores position + 1: the first entry gives 1 and the fifth
     * gives 5.
     */
    private void initSuperviseType() {
        superviseType.add("湘河委");
        superviseType.add("湘河委办");
        superviseType.add("湘河委办函");
        superviseType.add("湘河委办呈");
        superviseType.add("便函");
    }

    /**
     * Nine entries, so lettersSource ranges from 1 to 9 once a choice is made.
     */
    private void initSuperviseSource() {
        superviseSource.add("水利部");
        superviseSource.add("长江委");
        superviseSource.add("省级河长巡河");
        superviseSource.add("省领导批示件");
        superviseSource.add("厅领导批示件");
        superviseSource.add("省级河长办季度督查");
        superviseSource.add("省级河长办日常");
        superviseSource.add("媒体报道,曝光");
        superviseSource.add("群众举报");
    }

    /**
     * 上传
     */
    private void uploadFile(final File file, final int state) {
        // The progress dialog is dismissed first thing in the callback, so it closes whatever the
        // outcome.
        LodingDialog.Instance().showLoding(activity, "正在上传多媒体");
        HashMap<String, Object> hashMap = new HashMap<>();
        FileEntity f = new FileEntity();
        f.setFile(file);
        // The file entity is named "File" and sent under the map key "file" together with the
        // uploader's Sys_UserId.
        f.setName("File");
        hashMap.put("file", f);
        hashMap.put("Sys_UserId", userid);
        DataDemand.UPLOAD(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int s, String json) {
                LodingDialog.Instance().dismiss();
                try {
                    // IsSuccess is read with optBoolean, so a missing key counts as false. Message
                    // and, on success, FilePath are read with getString, which throws
                    // JSONException when they are absent; the catch only prints the trace, so no
                    // toast appears.
                    if (json != null && !json.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(json);
                        boolean IsSuccess = jsonObject.optBoolean("IsSuccess");
                        String Message = jsonObject.getString("Message");
                        if (IsSuccess) {
                            String fileNamePath = jsonObject.getString("FilePath");
                            // State picks where the path goes: 1 adds to AttachmentList, 2 adds to
                            // AttachmentListCZ, 7 adds to ydszList, and 3, 4 and 5 set fileName,
                            // imgName and imgNameb. Putting a list again replaces it with the same
                            // list object, so the map always holds the current list.
                            if (state == 1) {
                                wordName = fileNamePath;
                                AttachmentList at = new AttachmentList(file.getName(), wordName);
                                AttachmentList.add(at);
                                createHashMap.put("AttachmentList", AttachmentList);
                            } else if (state == 2) {
                                pdfName = fileNamePath;
                                AttachmentCzList at = new AttachmentCzList(file.getName(), pdfName);
                                AttachmentListpdf.add(at);
                                createHashMap.put("AttachmentListCZ", AttachmentListpdf);
                            } else if (state == 3) {
                                fileName = fileNamePath;
                            } else if (state == 4) {
                                // The second photo row becomes visible only after the first photo
                                // has uploaded successfully.
                                tv_sp_img_b.setVisibility(View.VISIBLE);
                                imgName = fileNamePath;
                            } else if (state == 7) {
                                YdsznameInfo yd = new YdsznameInfo(fileNamePath);
                                yds.add(yd);
                                createHashMap.put("ydszList", yds);
                            } else if (state == 5) {
                                imgNameb = fileNamePath;
                            }
                            // The same success toast is shown for every state.
                            ToastHelper.showToast(context, "上传成功");
                        } else {
                            ToastHelper.showToast(context, "上传失败!" + Message);
                        }
                    } else {
                        ToastHelper.showToast(context, "上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交回复
     */
    private void CreateSuperviseMatter() {
        // This is the hb LoadingDialog, separate from the LodingDialog singleton that uploadFile
        // uses; it is dismissed as soon as the response arrives.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("loading");
        loadingDialog.show();
        DataDemand.UpdateSuperviseMatter(createHashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                loadingDialog.dismiss();
                // On a null response the dialog closes and nothing else happens. On success the
                // screen finishes; IsSuccess is read with getBoolean, so a missing key throws and
                // only prints the trace.
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getBoolean("IsSuccess")) {
                            ToastHelper.showToast(context, "提交成功");
                            finish();
                        } else {
                            ToastHelper.showToast(context, "提交失败" + jsonObject.getString("Message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
