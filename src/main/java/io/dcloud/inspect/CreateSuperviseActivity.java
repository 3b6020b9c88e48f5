/*
 * Builds and submits a supervision matter: the user enters a name, a type, a two-level source,
 * dates and a remark, sets which attachment kinds are required, and uploads files and photos whose
 * server paths are kept in fields. Tapping out_layout checks the form, copies all values into
 * createHashMap and opens a sheet for choosing a recipient from same-level units, subordinate
 * offices or subordinate users, each list loaded from the server into a ListView inside that
 * sheet. The adapter callbacks replace DipatchUserPKIdList with the single picked recipient, and
 * addMatter or addRiverLatterMatter append per-recipient items to supMatter. tvSubmit then adds
 * both lists to createHashMap, posts the map and finishes the activity on success. The recipient
 * lists are only loaded inside sheets that out_layout opens after its checks pass, so those form
 * values are already in the map by the time a recipient can be picked.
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
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.ixlevia.code.library.network.Analyze;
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
import io.dcloud.inspect.adpater.MatterAdpater;
import io.dcloud.inspect.adpater.PatrolTableStreamPatternAdpater;
import io.dcloud.inspect.adpater.SuperviseOptionAdpater;
import io.dcloud.inspect.adpater.UserOptionAdpater;
import io.dcloud.inspect.base.FileInfo;
import io.dcloud.inspect.bean.AttachmentList;
import io.dcloud.inspect.bean.DipatchUserPkIdList;
import io.dcloud.inspect.bean.LowerBase;
import io.dcloud.inspect.bean.LowerUserInfo;
import io.dcloud.inspect.bean.RiverBelongsCitryInfo;
import io.dcloud.inspect.bean.SuperviseDepartMentBase;
import io.dcloud.inspect.bean.SuperviseDepartMentInfo;
import io.dcloud.inspect.bean.SuperviseMatterInfo;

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
 * 创建督办
 */
public class CreateSuperviseActivity extends BaseHttpActivity implements SuperviseOptionAdpater.OnItemOptionClick, PatrolTableStreamPatternAdpater.OnItemStreamPattem, UserOptionAdpater.OnItemUserOptionClick , MatterAdpater.OnItemDelete {
    /**
     * Read from the "userid" intent extra in initView and sent as CreateUserPKId, Sys_UserId or
     * SysUserPkId in every request, so it stays null if the extra is absent.
     */
    private String userid;
    private TextView tv_assign_date;
    private TextView tv_fh_date;
    private TextView tv_supervise_source;
    private TextView tv_supervise_type;
    private TextView tv_sp_wd;
    private TextView tv_sp_img;
    private TextView tv_sp_img_b;
    private TextView tv_sp_pdf;
    private TextView tv_sp_file;
    private EditText et_supervise_name;
    private EditText ed_remark;
    /**
     * Works as the "next" control: its click runs the form checks, fills createHashMap and opens
     * the recipient sheet.
     */
    private LinearLayout out_layout;

    /**
     * These point at list views inside whichever bottom sheet was opened last and are reassigned
     * on each open, so the adapter helpers always fill the newest sheet.
     */
    private ListView lvList;
    /**
     * Set only by showMatterList; onclickDelete rebinds it, which works because deletes come from
     * the adapter that showMatterList installed on it.
     */
    private ListView MatterLvList;
    private ListView listItemView;
    private ListView listInsideView;
    private TextView tvSubmit;
    private ImageView ivBack;

    private ImageView im_st_img;
    private ImageView im_st_word;
    private ImageView im_st_pdf;
    private ImageView im_st_file;
    /**
     * Second-level source picker, whose choices are rebuilt each time a first-level source is
     * picked.
     */
    private TextView tv_supervise_source_b;
    //督办事项来源名称
    private List<String> supervise_b=new ArrayList<>();
    //督办事项来源编码
    private List<AttachmentList> superviseSource_b=new ArrayList<>();

    /**
     * Toggles sdImg and sdImgFlag; unlike the four attachment icons it starts unselected, so the
     * user must tap it once before out_layout lets the form through.
     */
    private ImageView im_sd_img;
    /**
     * Filled by initSuperviseType; the picked row's zero-based index plus one becomes lettersType,
     * so the list order fixes the codes.
     */
    private List<String> superviseType = new ArrayList<>();
    /**
     * Filled by initSuperviseSource; the source click handler matches these exact texts to choose
     * the second-level list.
     */
    private List<String> superviseSource = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_create_supervise);
    }
    /**
     * Each attachment-kind boolean flips together with its 0/1 flag on a click, and the icon's
     * selected state is set from the boolean afterwards.
     */
    private boolean bimg=true;
    private boolean bfile=true;
    private boolean bpdf=true;
    private boolean bword=true;
    /**
     * Gates the form: false until im_sd_img is tapped.
     */
    private boolean sdImg=false;
    /**
     * The flags imgFlag, fileFlag, pdfFlag and wordFlag mirror bimg, bfile, bpdf and bword as 1 or
     * 0 and are sent as zp, wj, pdf and word. All four start at 1 because the icons start selected.
     */
    private int  imgFlag=1;
    private int  fileFlag=1;
    private int  pdfFlag=1;
    private int  wordFlag=1;
    /**
     * sdImgFlag mirrors sdImg as 1 or 0. It is sent as ydsz and must be 1 before the form can
     * continue.
     */
    private int sdImgFlag=0;
    /**
     * Zero until a type is picked, then 1 to 5; sent as HJLX.
     */
    private int lettersType = 0;
    /**
     * One-based index of the picked first-level source, from 1 to 4.
     */
    private int lettersSource = 0;
    /**
     * Second-level source code parsed from superviseSource_b (1 to 12), zero until picked, and
     * sent as SJLY; the map's own "JBtype" key is written separately with a fixed value.
     */
    private int JBtype=0;
    /**
     * Request body for the final submit. out_layout, uploadFile and CreateSuperviseMatter each put
     * keys into it and nothing clears it, so a repeated pass overwrites keys and leaves the rest
     * in place.
     */
    private HashMap<String, Object> createHashMap = new HashMap<>();
    /**
     * Word uploads (state 1) are appended here and pdf uploads (state 2) to AttachmentListpdf; no
     * code shown removes entries, so every successful upload stays in the request.
     */
    private List<AttachmentList> AttachmentList=new ArrayList<>();
    private List<AttachmentList> AttachmentListpdf=new ArrayList<>();
    /**
     * Holds at most one recipient, because both selection callbacks clear it before adding;
     * tvSubmit refuses to submit while it is empty.
     */
    private List<DipatchUserPkIdList> DipatchUserPKIdList=new ArrayList<>();
    /**
     * Per-recipient matters added by the confirm dialogs and removed by onclickDelete;
     * MatterAdpater is built over this same list.
     */
    private List<SuperviseMatterInfo> supMatter=new ArrayList<>();
    /**
     * Replaced wholesale by each server response, so choice flags set on older items are lost when
     * a list reloads.
     */
    private List<SuperviseDepartMentInfo> sdmList=new ArrayList<>();
    private List<RiverBelongsCitryInfo> areaInfos=new ArrayList<>();
    private List<LowerUserInfo> lowerUserInfos=new ArrayList<>();


    /**
     * userid is read first because every later request uses it, and the type and source lists are
     * filled before any picker can show them.
     */
    @Override
    protected void initView() {
        userid = getIntent().getStringExtra("userid");
        initSuperviseType();
        initSuperviseSource();
        checkRole();
        et_supervise_name = getView(R.id.et_supervise_name);
        tv_supervise_type = getView(R.id.tv_supervise_type);
        tv_supervise_source = getView(R.id.tv_supervise_source);
        out_layout = getView(R.id.out_layout);
        tv_sp_wd = getView(R.id.tv_sp_wd);
        tv_sp_pdf = getView(R.id.tv_sp_pdf);
        tv_sp_img = getView(R.id.tv_sp_img);
        tv_sp_file = getView(R.id.tv_sp_file);
        im_st_img =getView(R.id.im_st_img);
        im_st_file =getView(R.id.im_st_file);
        im_st_pdf =getView(R.id.im_st_pdf);
        im_st_word =getView(R.id.im_st_word);
        ed_remark =getView(R.id.ed_remark);
        tv_sp_img_b =getView(R.id.tv_sp_img_b);
        im_sd_img =getView(R.id.im_sd_img);
        tvSubmit = getView(R.id.tvSubmit);
        // Marks the four attachment icons selected to match their booleans and flags, which all
        // start true and 1.
        im_st_img.setSelected(true);
        im_st_word.setSelected(true);
        im_st_file.setSelected(true);
        im_st_pdf.setSelected(true);
        ivBack=getView(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each of these toggles keeps the boolean and its 0/1 flag in step; for example the first
        // tap on im_st_img sets bimg false and imgFlag 0, and a second tap restores true and 1.
        im_st_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bimg){
                    bimg=false;
                    imgFlag=0;
                }else {
                    bimg=true;
                    imgFlag=1;
                }
                im_st_img.setSelected(bimg);
            }
        });
        im_st_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bpdf){
                    bpdf=false;
                    pdfFlag=0;
                }else {
                    bpdf=true;
                    pdfFlag=1;
                }
                im_st_pdf.setSelected(bpdf);
            }
        });
        im_st_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bword){
                    bword=false;
                    wordFlag=0;
                }else {
                    bword=true;
                    wordFlag=1;
                }
                im_st_word.setSelected(bword);
            }
        });
        im_st_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bfile){
                    bfile=false;
                    fileFlag=0;
                }else {
                    bfile=true;
                    fileFlag=1;
                }
                im_st_file.setSelected(bfile);
            }
        });
        // Same toggle pattern for the gate flag, which starts false and 0 and must read 1 when
        // out_layout is clicked.
        im_sd_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sdImg){
                    sdImg=false;
                    sdImgFlag=0;
                }else {
                    sdImg=true;
                    sdImgFlag=1;
                }
                im_sd_img.setSelected(sdImg);
            }
        });
        tv_assign_date = getView(R.id.tv_assign_date);
        // The assign date defaults to today in yyyy-MM-dd form, while dates chosen later with
        // showDatePickerDialog are not zero-padded.
        tv_assign_date.setText(DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd"));
        // Underlines the four picker labels so they read as tappable links; anti-aliasing keeps
        // the underlined text smooth.
        tv_sp_wd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sp_wd.getPaint().setAntiAlias(true);
        tv_sp_pdf.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sp_pdf.getPaint().setAntiAlias(true);
        tv_sp_file.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sp_file.getPaint().setAntiAlias(true);
        tv_sp_img.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sp_img.getPaint().setAntiAlias(true);
        // The close date starts empty, so out_layout rejects the form until a date is picked here.
        tv_fh_date = getView(R.id.tv_fh_date);
        tv_supervise_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showTextSelectDialog(activity, superviseType, tv_supervise_type, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the zero-based row, so picking the fifth entry "便函" stores 5.
                        lettersType = which+1;
                    }
                });
            }
        });
        tv_supervise_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showTextSelectDialog(activity, superviseSource, tv_supervise_source, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each first-level pick rebuilds the second-level list, so codes from one
                        // source never mix with another.
                        lettersSource = which+1;
                        String name=superviseSource.get(which);
                        // Both parallel lists and the label are reset first so a second-level name
                        // from the previous source is not left showing; JBtype itself is not reset
                        // here.
                        superviseSource_b.clear();
                        supervise_b.clear();
                        tv_supervise_source_b.setText("请选择事件来源");
                        // Codes run 1–5 for the first source, 6–8 for the second, 9 for the third
                        // and 10–12 for the fourth; each is stored as the path part of an
                        // AttachmentList name/code pair.
                        if (name.equals("水利部")){
                            superviseSource_b.add(new AttachmentList("水利部系统交办问题","1"));
                            superviseSource_b.add(new AttachmentList("水利部调查任务单","2"));
                            superviseSource_b.add(new AttachmentList("水利部日常交办","3"));
                            superviseSource_b.add(new AttachmentList("长江委交办","4"));
                            superviseSource_b.add(new AttachmentList("河长办督办通知单","5"));
                        }else if (name.equals("省级领导")){
                            superviseSource_b.add(new AttachmentList("省级河长巡河湖交办","6"));
                            superviseSource_b.add(new AttachmentList("省总河长会议交办","7"));
                            superviseSource_b.add(new AttachmentList("省领导批示件","8"));
                        }else if (name.equals("水利厅领导")){
                            superviseSource_b.add(new AttachmentList("厅领导批示件","9"));
                        }else if (name.equals("省河长办")){
                            superviseSource_b.add(new AttachmentList("省级河长办日常交办","10"));
                            superviseSource_b.add(new AttachmentList("省级河长办季度督查交办","11"));
                            superviseSource_b.add(new AttachmentList("省级河长办舆情交办","12"));
                        }
                        // supervise_b gets the names in the same order so the select dialog's rows
                        // line up with superviseSource_b.
                        for (AttachmentList n:superviseSource_b){
                            supervise_b.add(n.getAttachmentFileName());
                        }
                    }
                });
            }
        });
        tv_supervise_source_b = getView(R.id.tv_supervise_source_b);
        tv_supervise_source_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any first-level source is picked, supervise_b is empty and the dialog has
                // nothing to offer.
                DialogUtil.showTextSelectDialog(activity, supervise_b, tv_supervise_source_b, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is found by matching the chosen name, then parsed from its
                        // string; for example "省领导批示件" carries "8", so JBtype becomes 8.
                        String name=supervise_b.get(which);
                        for (AttachmentList a: superviseSource_b){
                            if (a.getAttachmentFileName().equals(name)){
                                JBtype=Integer.parseInt(a.getAttachmentFilePath());
                            }
                        }
                    }
                });
            }
        });

        // The request codes 1, 2 and 3 let onActivityResult tell which label to update and which
        // upload slot (Word, pdf, other file) to fill.
        tv_sp_wd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FolderActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        tv_sp_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FolderActivity.class);
                startActivityForResult(intent, 2);
            }
        });
        tv_sp_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FolderActivity.class);
                startActivityForResult(intent, 3);
            }
        });
        // Photos from this second picker upload with state 5 and land in imgNameb; it only becomes
        // visible after a state-4 upload succeeds.
        tv_sp_img_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionSheetDialog dialog = new ActionSheetDialog(activity)
                        .builder()
                        .setTitle("请选择")
                        .addSheetItem("相册", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // ALBUM is the album request and CAMERA is the camera request. Both
                                // deliver a Bitmap that is saved as PNG and then uploaded.
                                callPhoto(false, ALBUM, new PhotoBack() {
                                    @Override
                                    public void resultBack(Bitmap bitmap) {
                                        // The file name is the current time with a space and
                                        // colons plus ".png"; two photos taken within the same
                                        // second get the same name.
                                        String PhotoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                                        File file = ImageUtils.saveBitmap(context, bitmap, PhotoName + ".png");
                                        tv_sp_img_b.setText(file.getName());
                                        uploadFile(file,5);
                                    }
                                });
                            }
                        }).addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callPhoto(false, CAMERA, new PhotoBack() {
                                    @Override
                                    public void resultBack(Bitmap bitmap) {
                                        String PhotoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                                        File file = ImageUtils.saveBitmap(context, bitmap, PhotoName + ".png");
                                        tv_sp_img_b.setText(file.getName());
                                        uploadFile(file,5);
                                    }
                                });
                            }
                        });
                dialog.show();
            }
        });
        // Photos from this picker upload with state 4 and fill imgName; success also reveals
        // tv_sp_img_b for a second photo.
        tv_sp_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionSheetDialog dialog = new ActionSheetDialog(activity)
                        .builder()
                        .setTitle("请选择")
                        .addSheetItem("相册", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callPhoto(false, ALBUM, new PhotoBack() {
                                    @Override
                                    public void resultBack(Bitmap bitmap) {
                                        String PhotoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                                        File file = ImageUtils.saveBitmap(context, bitmap, PhotoName + ".png");
                                        tv_sp_img.setText(file.getName());
                                        uploadFile(file,4);
                                    }
                                });
                            }
                        }).addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callPhoto(false, CAMERA, new PhotoBack() {
                                    @Override
                                    public void resultBack(Bitmap bitmap) {
                                        String PhotoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                                        File file = ImageUtils.saveBitmap(context, bitmap, PhotoName + ".png");
                                        tv_sp_img.setText(file.getName());
                                        uploadFile(file,4);
                                    }
                                });
                            }
                        });
                dialog.show();
            }
        });
        tv_assign_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(activity, 4, tv_assign_date);
            }
        });
        tv_fh_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(activity, 4, tv_fh_date);
            }
        });
        out_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order (name, assign date, close date, then the gate flag)
                // and only the first failing one shows a toast.
                final String et_content = et_supervise_name.getText().toString().trim();
                String endAssignData = tv_assign_date.getText().toString().trim();
                String endFhData = tv_fh_date.getText().toString().trim();
                String remark = ed_remark.getText().toString().trim();
                // Text is trimmed first, so input that is only spaces counts as empty.
                if (et_content == null || et_content.equals("")) {
                    ToastHelper.showToast(context, "请输入事件名称");
                } else if (endAssignData == null || endAssignData.equals("")) {
                    ToastHelper.showToast(context, "请选择交办时间");
                } else if (endFhData == null || endFhData.equals("")) {
                    ToastHelper.showToast(context, "请选择完成时限");
                } else {
                    if (sdImgFlag==0){
                        ToastHelper.showToast(context, "请选择事项来源");
                    }else {
                        // Values are copied at click time; upload paths such as fileName, imgName
                        // and imgNameb are still null if nothing was uploaded for that slot.
                        createHashMap.put("CreateUserPKId",userid);
                        createHashMap.put("HJLX", lettersType);
                        createHashMap.put("SJLY", JBtype);
                        createHashMap.put("SuperviseMatterName", et_content);
                        createHashMap.put("Remark", remark);
                        createHashMap.put("CloseTime", endFhData);
                        createHashMap.put("PublishTime", endAssignData);
                        // This fixed 2 under "JBtype" is separate from the JBtype field, which
                        // goes out under "SJLY".
                        createHashMap.put("JBtype", 2);
                        createHashMap.put("word", wordFlag);
                        createHashMap.put("pdf", pdfFlag);
                        createHashMap.put("zp", imgFlag);
                        createHashMap.put("wj", fileFlag);
                        createHashMap.put("ydsz", sdImgFlag);
                        createHashMap.put("JBwj", fileName );
                        createHashMap.put("JBZP1", imgName );
                        createHashMap.put("JBZP2", imgNameb );
                        // This second put replaces the trimmed remark stored above, so the
                        // untrimmed text is what gets sent.
                        createHashMap.put("Remark", ed_remark.getText().toString() );
                        // The list objects themselves go in the map, so uploads that finish later
                        // still show up in the request.
                        createHashMap.put("AttachmentList",AttachmentList);
                        createHashMap.put("AttachmentListpdf",AttachmentListpdf);
                        // Only after the map is filled does the recipient sheet open.
                        createSuperviseUserName();
                    }

                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A recipient is required, but supMatter may be empty and is still submitted.
                if (DipatchUserPKIdList.size()>0){
                    CreateSuperviseMatter();
                }else{
                    ToastHelper.showToast(context, "请选择交办对象");
                }

            }
        });
    }

    private void checkRole() {
        // The permission list is handed to the base class's initHttp.
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.REQUEST_INSTALL_PACKAGES};
        initHttp(perms);
    }

    /**
     * Offers three recipient sources. The first two use the same department sheet and differ only
     * in the boolean passed to QueryDepartmentByRiverOwnerList; the third uses an area list plus a
     * user list.
     */
    private void createSuperviseUserName() {
        ActionSheetDialog dialog = new ActionSheetDialog(activity)
                .builder()
                .setTitle("请选择")
                .addSheetItem("同级成员单位", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The sheet cannot be cancelled by back or an outside touch, so
                        // cleanOutSheep is the only way out; tv_submit opens the matter list on
                        // top without closing this sheet.
                        BottomSheetDialog dialog = new BottomSheetDialog(context);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.operation_pop);

                        TextView stateName = dialog.findViewById(R.id.stateName);
                        stateName.setText("同级成员单位");
                        TextView tv_submit = dialog.findViewById(R.id.tv_submit);
                        tv_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showMatterList();
                            }
                        });
                        // lvList is pointed at this sheet before the request goes out, because the
                        // response callback binds its adapter through memberAdpater onto lvList.
                        lvList = dialog.findViewById(R.id.lvList);
                        QueryDepartmentByRiverOwnerList(false);
                        TextView cleanOutSheep = dialog.findViewById(R.id.cleanOutSheep);
                        cleanOutSheep.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }).addSheetItem("下级河长办", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        BottomSheetDialog dialog = new BottomSheetDialog(context);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.operation_pop);

                        TextView stateName = dialog.findViewById(R.id.stateName);
                        stateName.setText("下级河长办");
                        TextView tv_submit = dialog.findViewById(R.id.tv_submit);
                        tv_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showMatterList();
                            }
                        });
                        lvList = dialog.findViewById(R.id.lvList);
                        // true asks the server for subordinate river-chief offices instead of
                        // same-level units.
                        QueryDepartmentByRiverOwnerList(true);
                        TextView cleanOutSheep = dialog.findViewById(R.id.cleanOutSheep);
                        cleanOutSheep.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }).addSheetItem("下级河长", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        BottomSheetDialog dialog = new BottomSheetDialog(context);
                        dialog.setCancelable(false);
                        // On an Android Dialog, turning on cancel-on-touch-outside also makes the
                        // dialog cancelable again, so unlike the other two sheets this one can be
                        // dismissed.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setContentView(R.layout.popwind_patrol_type_item);
                        TextView stateName = dialog.findViewById(R.id.stateName);
                        TextView cleanOutSheep = dialog.findViewById(R.id.cleanOutSheep);
                        stateName.setText("下级河长");
                        // Both list fields must point at this sheet before QueryUserListByAdCode
                        // returns, since its callback binds adapters to them.
                        listInsideView = dialog.findViewById(R.id.listInsideView);
                        listItemView = dialog.findViewById(R.id.listItemView);
                        QueryUserListByAdCode();
                        cleanOutSheep.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        TextView tv_submit = dialog.findViewById(R.id.tv_submit);
                        tv_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showMatterList();
                            }
                        });
                        dialog.show();

                    }
                });
        dialog.show();
    }

    /**
     * Shows every matter added so far, for all recipients, in a new adapter over supMatter; this
     * activity is passed as the delete listener.
     */
    private void showMatterList() {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.matter_operation_pop);
        TextView stateName = dialog.findViewById(R.id.stateName);
        TextView cleanOutSheep = dialog.findViewById(R.id.cleanOutSheep);
        stateName.setText("事项列表");
        MatterLvList = dialog.findViewById(R.id.lvList);
        cleanOutSheep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        MatterAdpater matterAdpater = new MatterAdpater(context,supMatter,CreateSuperviseActivity.this);
        MatterLvList.setAdapter(matterAdpater);
        dialog.show();
    }

    /**
     * Opens the picker on today's date; onDateSet adds one to the month because DatePicker months
     * start at zero, so picking January writes month 1.
     */
    public static void showDatePickerDialog(Activity activity, int themeResId, final TextView tv) {
        // 获取日历实例用来获得时间
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                tv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first branch is chosen by resultCode alone: the picked content URI is copied under a
        // random UUID name into the app picture folder and uploaded with state 5, the same slot
        // the second photo picker fills.
        if (resultCode==2222){
            Uri uri = data.getData();
            String url = AppUtil.getUUid();
            // The extension comes from the URI path; see getExtensionName for how paths without a
            // usable dot are handled.
            String str =  getExtensionName(uri.getPath());
            String name=url+"."+str;
            Log.e("aa",name);
            FileInputStream fis = null;
            try {
                // Copies through a 1 KB buffer until read returns -1; the loop's greater-than-zero
                // test also stops on a zero-length read.
                AssetFileDescriptor videoAsset = getContentResolver().openAssetFileDescriptor(data.getData(), "r");
                fis = videoAsset.createInputStream();
                File tmpFile = new File(AppPath.getAppPictureFile(context), name);
                FileUtil.createFile(tmpFile);
                FileOutputStream fos = new FileOutputStream(tmpFile);
                byte[] buf = new byte[1024];
                int len;
                while ((len = fis.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }
                fis.close();
                fos.close();
            }catch (IOException e){

            }
            // Rebuilt from the same folder and name, so the upload targets the copy just written.
            File file = new File(AppPath.getAppPictureFile(context),name);
            uploadFile(file,5);
        }else if(resultCode == 111) {
            FileInfo fileInfo = (FileInfo) data.getParcelableExtra("file");
            File file = new File(fileInfo.getFilePath());
            if (requestCode == 1) {
                uploadFile(file,1);
                tv_sp_wd.setText(fileInfo.getFileName());
            }  else if (requestCode == 2) {
                uploadFile(file,2);
                tv_sp_pdf.setText(fileInfo.getFileName());
            }  else if (requestCode == 3) {
                uploadFile(file,3);
                tv_sp_file.setText(fileInfo.getFileName());
            }
        }
        // The superclass still receives every result after local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
    //获取文件扩展名
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }
    /**
     * The order fixes the codes: lettersType is the index plus one, so "湘河委" is 1 and "便函" is 5.
     */
    private void initSuperviseType() {
        superviseType.add("湘河委");
        superviseType.add("湘河委办");
        superviseType.add("湘河委办函");
        superviseType.add("湘河委办呈");
        superviseType.add("便函");
    }
    /**
     * These texts must match the equals checks in the source click handler exactly, or that source
     * gets no second-level entries.
     */
    private void initSuperviseSource() {
        superviseSource.add("水利部");
        superviseSource.add("省级领导");
        superviseSource.add("水利厅领导");
        superviseSource.add("省河长办");
    }

    private String pdfName;
    private String wordName;
    private String fileName;
    private String imgName;
    private String imgNameb;
    /**
     * state chooses where the returned server path goes: 1 to wordName and AttachmentList, 2 to
     * pdfName and AttachmentListpdf, 3 to fileName, 4 to imgName, and any other value to imgNameb.
     * The file is sent as a FileEntity named "File" under the "file" key along with the user id.
     */
    private void uploadFile(final File file,final int state) {
        LodingDialog.Instance().showLoding(activity, "正在上传多媒体");
        final HashMap<String, Object> hashMap = new HashMap<>();
        final FileEntity f = new FileEntity();
        f.setFile(file);
        f.setName("File");
        hashMap.put("file", f);
        hashMap.put("Sys_UserId", userid);
        DataDemand.UPLOAD(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int s, String json) {
                LodingDialog.Instance().dismiss();
                try {
                    // A null or empty reply shows a plain failure toast; a reply without "Message"
                    // or "FilePath" throws JSONException, which is only printed, so no toast
                    // appears.
                    if (json!=null&&!json.equals("")) {
                        JSONObject jsonObject=new JSONObject(json);
                        boolean IsSuccess=jsonObject.optBoolean("IsSuccess");
                        String Message=jsonObject.getString("Message");
                        if (IsSuccess) {
                            String fileNamePath=jsonObject.getString("FilePath");
                            if (state==1){
                                wordName=fileNamePath;
                                AttachmentList at=new AttachmentList(file.getName(),wordName);
                                AttachmentList.add(at);
                                // Re-putting the same list keeps the map current even if
                                // out_layout has not run yet.
                                createHashMap.put("AttachmentList",AttachmentList);
                            }else if(state==2){
                                pdfName=fileNamePath;
                                AttachmentList at=new AttachmentList(file.getName(),pdfName);
                                AttachmentListpdf.add(at);
                                createHashMap.put("AttachmentListpdf",AttachmentListpdf);
                            }else if(state==3){
                                fileName=fileNamePath;
                            }else if(state==4){
                                // The first image's success reveals the second image picker.
                                tv_sp_img_b.setVisibility(View.VISIBLE);
                                imgName=fileNamePath;
                            }else{
                                imgNameb=fileNamePath;
                            }
                            ToastHelper.showToast(context, "上传成功");
                        }else {
                            ToastHelper.showToast(context,"上传失败!"+Message);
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
     * Id and name of the most recently picked recipient, department or user, used to build the
     * single DipatchUserPKIdList entry.
     */
    private  int    supUserId;
    private  String supUserName;


    /**
     * The one boolean is sent as both IsRiverChiefOffice and IsSubLevel: false lists same-level
     * member units and true lists subordinate offices.
     */
    private void QueryDepartmentByRiverOwnerList(boolean IsSubLevel) {
        final LoadingDialog loadingDialog =new LoadingDialog(this);
        loadingDialog.setMessage("loading");
        loadingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SysUserPkId",userid);
        hashMap.put("IsRiverChiefOffice",IsSubLevel);
        hashMap.put("IsSubLevel",IsSubLevel);
        DataDemand.QueryDepartmentByRiverOwnerList(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                loadingDialog.dismiss();
                // A null response is ignored apart from closing the loader, and parse failures are
                // caught and printed.
                if (s != null) {
                    try {
                        SuperviseDepartMentBase base= (SuperviseDepartMentBase) Analyze.toObj(s,SuperviseDepartMentBase.class);
                        if (base.isSuccess()){
                            sdmList=base.getDepartmentList();
                            memberAdpater();
                        }else {
                            ToastHelper.showToast(context, "获取失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * On success the first area is preselected and its users shown, and the area list is always
     * rebound; RequestType is sent as the fixed value 12.
     */
    private void QueryUserListByAdCode() {
        final LoadingDialog loadingDialog =new LoadingDialog(this);
        loadingDialog.setMessage("loading");
        loadingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SysUserPkId",userid);
        hashMap.put("RequestType",12);
        DataDemand.QueryUserListByAdCode(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                loadingDialog.dismiss();
                if (s != null) {
                    try {
                        LowerBase base= (LowerBase) Analyze.toObj(s,LowerBase.class);
                        if (base.isSuccess()){
                            areaInfos=base.getAreaList();
                            // With an empty area list the user list is not rebound, so
                            // listItemView keeps whatever it showed before.
                            if (areaInfos.size()>0){
                                RiverBelongsCitryInfo belongsCitryInfo=areaInfos.get(0);
                                lowerUserInfos=belongsCitryInfo.getUserList();
                                belongsCitryInfo.setIschange(true);
                                userAdpater();
                            }
                            areaAdpater();
                        }else {
                            ToastHelper.showToast(context, "获取失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The recipient and matter lists are added only now, then the whole map built by out_layout
     * and the uploads is posted; success closes the activity and failure shows the server's
     * Message.
     */
    private void CreateSuperviseMatter() {
        createHashMap.put("SuperviseMatterList",supMatter);
        createHashMap.put("DipatchUserPKIdList",DipatchUserPKIdList);
        LoadingDialog loadingDialog=new LoadingDialog(this);
        loadingDialog.setMessage("loading");
        loadingDialog.show();
        DataDemand.CreateSuperviseMatter(createHashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                loadingDialog.dismiss();
                if (s != null) {
                    try {
                        JSONObject jsonObject=new JSONObject(s);
                        // getBoolean throws if IsSuccess is missing; the catch only prints it, so
                        // the user sees no toast.
                        boolean IsSuccess=jsonObject.getBoolean("IsSuccess");
                        if (IsSuccess) {
                            ToastHelper.showToast(context,"提交成功");
                            finish();
                        } else {
                            ToastHelper.showToast(context,"提交失败"+jsonObject.getString("Message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each of these helpers builds a fresh adapter over the current list and binds it, so changes
     * to choice flags redraw.
     */
    private void memberAdpater() {
        SuperviseOptionAdpater adpaterMe=new SuperviseOptionAdpater(context,sdmList,this);
        lvList.setAdapter(adpaterMe);
    }
    private void areaAdpater() {
        PatrolTableStreamPatternAdpater adpater=new PatrolTableStreamPatternAdpater(context,areaInfos,this);
        listInsideView.setAdapter(adpater);
    }
    private void userAdpater() {
        UserOptionAdpater adpater=new UserOptionAdpater(context,lowerUserInfos,this);
        listItemView.setAdapter(adpater);
    }

    @Override
    public void onclicOption(SuperviseDepartMentInfo info) {
        // The tapped item is found by identity and its choice flag flipped.
        for (SuperviseDepartMentInfo sm:sdmList) {
            if (info== sm){
                if (info.isChoice()){
                    sm.setChoice(false);
                }else{
                    sm.setChoice(true);
                }
            }
        }
        // Whether the tap set or cleared the flag, the recipient list is replaced with this
        // department alone.
        supUserId=info.getSys_DepartmentId();
        supUserName=info.getSys_DepartmentName();
        DipatchUserPKIdList.clear();
        // The numeric id is turned into a string by concatenation.
        DipatchUserPkIdList d=new DipatchUserPkIdList(supUserId+"",supUserName);
        DipatchUserPKIdList.add(d);
        memberAdpater();
    }

    /**
     * Adds a matter for a department. The sheet's own ed_remark, which hides the field of the same
     * name, holds the matter text, and its date starts from the main close date.
     */
    @Override
    public void addMatter(final SuperviseDepartMentInfo info) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.add_matter_pop);
        TextView stateName = dialog.findViewById(R.id.stateName);
        stateName.setText(info.getSys_DepartmentName()+"");
        TextView tv_submit = dialog.findViewById(R.id.tv_submit);
        final EditText ed_remark =dialog.findViewById(R.id.ed_remark);
        final TextView tv_date =dialog.findViewById(R.id.tv_fh_date);
        // Copies the main form's close date so each matter defaults to it but can be changed on
        // its own.
        tv_date.setText(tv_fh_date.getText().toString());
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               final String ed_date=tv_date.getText().toString();
                if (ed_date==null){
                    ToastHelper.showToast(context, "请选择完成时限");
                }else{
                    final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                    confirmDialog.setLogoImg(R.drawable.remember_select).setMsg("是否保存");
                    confirmDialog.setClickListener(new ConfirmDialog.OnBtnClickListener() {
                        @Override
                        public void ok() {
                            String SuperviseMatterName=ed_remark.getText().toString();
                            // Built from the department name, its id as a string, the typed text
                            // and the chosen date, then added to supMatter only after the confirm
                            // dialog's ok.
                            SuperviseMatterInfo sp=new SuperviseMatterInfo(info.getSys_DepartmentName(),info.getSys_DepartmentId()+"",SuperviseMatterName,ed_date);
                            supMatter.add(sp);
                            dialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    confirmDialog.show();
                }
            }
        });
        TextView cleanOutSheep = dialog.findViewById(R.id.cleanOutSheep);
        cleanOutSheep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(activity, 4, tv_date);
            }
        });
        dialog.show();
    }

    @Override
    public void onclicStreamType(RiverBelongsCitryInfo info) {
        // Single selection: only the tapped area, matched by identity, gets ischange true and all
        // others are cleared.
        for (RiverBelongsCitryInfo sm:areaInfos) {
            if (sm== info){
                sm.setIschange(true);
            }else {
                sm.setIschange(false);
            }
        }
        // Shows the tapped area's users; both lists are rebound so the highlight and the users
        // update together.
        lowerUserInfos=info.getUserList();
        userAdpater();
        areaAdpater();
    }

    @Override
    public void onclicUserOption(LowerUserInfo info) {
        // Flips the tapped user's choice flag, then replaces the recipient with this user whether
        // the flag was set or cleared.
        for (LowerUserInfo sm:lowerUserInfos) {
            if (info== sm){
                if (info.isChoice()){
                    sm.setChoice(false);
                }else{
                    sm.setChoice(true);
                }
            }
        }
        supUserId=info.getSys_UserId();
        supUserName=info.getUserName();
        DipatchUserPKIdList.clear();
        DipatchUserPkIdList d=new DipatchUserPkIdList(supUserId+"",supUserName);
        DipatchUserPKIdList.add(d);
        userAdpater();
    }

    /**
     * Same flow as addMatter but for a user: the entry carries the user name and Sys_UserId, and
     * the date text goes straight to the confirm dialog without a check.
     */
    @Override
    public void addRiverLatterMatter(final LowerUserInfo info) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.add_matter_pop);
        TextView stateName = dialog.findViewById(R.id.stateName);
        stateName.setText(info.getUserName()+"");
        TextView tv_submit = dialog.findViewById(R.id.tv_submit);
        final EditText ed_remark =dialog.findViewById(R.id.ed_remark);
        final TextView tv_date =dialog.findViewById(R.id.tv_fh_date);
        tv_date.setText(tv_fh_date.getText().toString());
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             final String ed_date=tv_date.getText().toString();
                final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setLogoImg(R.drawable.remember_select).setMsg("是否保存");
                confirmDialog.setClickListener(new ConfirmDialog.OnBtnClickListener() {
                    @Override
                    public void ok() {
                        String SuperviseMatterName=ed_remark.getText().toString();
                        SuperviseMatterInfo sp=new SuperviseMatterInfo(info.getUserName(),info.getSys_UserId()+"",SuperviseMatterName,ed_date);
                        supMatter.add(sp);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                confirmDialog.show();
            }
        });
        TextView cleanOutSheep = dialog.findViewById(R.id.cleanOutSheep);
        cleanOutSheep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(activity, 4, tv_date);
            }
        });
        dialog.show();
    }

    @Override
    public void onclickDelete(SuperviseMatterInfo info) {
        // List.remove uses equals, so the first matching entry is removed, and the matter list is
        // rebound with a new adapter.
        supMatter.remove(info);
        MatterAdpater matterAdpater = new MatterAdpater(context,supMatter,CreateSuperviseActivity.this);
        MatterLvList.setAdapter(matterAdpater);
    }
}
