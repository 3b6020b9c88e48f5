/*
 * Collects photos, recordings and a text suggestion for one event handling record and submits
 * them. initView reads the handling id and coordinates from the intent, binds both grid adapters,
 * wires the clicks and registers for EventBus. Photos go from the camera callback to uploadFile,
 * and recordings come back from the recording screen as an EventBus event and go to uploadSource.
 * Each successful upload adds a full-URL entry to picList or soundList and a relative-path entry
 * to updatepicList or updatesoundList. disposition builds the request from the update lists, and
 * commit sends it.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.utils.ImageUtils;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.EvenSoundAdapter;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;
import cn.caltevan.hilink.river_manager.view.activity.snapshot.adpater.SnapshotPictureAdapter;
import cn.ixlevia.code.library.in.NextDo;
import cn.ixlevia.code.library.network.bean.FileEntity;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.utils.image.in.PhotoBack;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;
import cn.ixlevia.code.media.audio.AudioPlaybackManager;
import cn.ixlevia.code.media.audio.AudioRecordJumpUtil;
import cn.ixlevia.code.media.audio.eventbus.MainThreadEvent;
import cn.ixlevia.code.media.audio.eventbus.EventBusConfig;
import cn.ixlevia.code.media.bean.AudioEntity;
import cn.ixlevia.code.media.views.CommonSoundItemView;

import com.jalleto.android.lib.base.core.tool.util.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records how an event was handled. Photos and recordings are uploaded one at a time as they are
 * made. The suggestion text, the uploaded photo paths and the last uploaded recording's path are
 * then submitted together.
 */
public class EventDispositionActivity extends BaseHttpActivity implements SnapshotPictureAdapter.OnPictureDeleteListener, EvenSoundAdapter.OnSoundDeleteListenr {
    private GridView lvShow;
    private GridView soundShow;
    private CommonSoundItemView sound;
    private TextView disposition;
    private EditText editText;
    private UserEntity userEntity;
    /**
     * Entries shown in lvShow, holding full image URLs (Urls.IMG plus the server path); each gets
     * a matching entry in updatepicList.
     */
    public List<InspectRecordPictureInfo> picList=new ArrayList<>();
    /**
     * Entries shown in soundShow, holding full URLs built from Urls.FILE.
     */
    public List<InspectRecordPictureInfo> soundList=new ArrayList<>();
    /**
     * Entries holding the server's relative photo paths. This list is sent as HandlePictureList
     * and must not be empty for a submit to proceed.
     */
    public List<InspectRecordPictureInfo> updatepicList=new ArrayList<>();
    /**
     * Relative paths of uploaded recordings; only the last element is ever submitted.
     */
    public List<InspectRecordPictureInfo> updatesoundList=new ArrayList<>();
    /**
     * Coordinates copied into every photo and recording entry created after an upload.
     */
    private double late=0;
    private double lote=0;
    /**
     * Sent as EventHandlingId; 0 when the intent carries no "id".
     */
    private int handlingID=0;
    /**
     * Created once by filladpater and afterwards only refreshed, so the adapter keeps reading the
     * same picList instance.
     */
    private SnapshotPictureAdapter adpater=null;
    private EvenSoundAdapter soundAdapter=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_disposition_event);
    }

    @Override
    protected void initView() {
        initTile(true,0,true,"事件处置");
        lvShow= getView(R.id.lvShow);
        soundShow=getView(R.id.soundShow);
        handlingID=getIntent().getIntExtra("id",0);
        // Both coordinates are read as double extras with a default of 0.
        late=getIntent().getDoubleExtra("loat",0);
        lote=getIntent().getDoubleExtra("lnat",0);
        sound=getView(R.id.sound);
        disposition=getView(R.id.disposition);
        editText=getView(R.id.editText);
        filladpater();
        fillSoundAdapter();
        initMoudle();
        // Registration here is paired with unregistration in onDestroy, so onEventMainThread
        // receives recording results only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initMoudle()
    {
        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position picList.size() is one past the last picture and is treated as the add
                // cell that opens the camera. Example: with 2 photos, tapping position 2 takes a
                // new one, while positions 0 and 1 only show a toast.
                if (i==picList.size()){
                    // 调用系统相机
                    callPhoto(false, CAMERA, new PhotoBack() {
                        @Override
                        public void resultBack(Bitmap bitmap) {
                            //保存 图片
                            String photoName = DateUtil.getStringByFormat(
                                    new Date(), "yyyy-MM-dd HH:mm:ss");
                            // Saved under a name made from the current time to the second plus
                            // .png, then handed to uploadFile.
                            File file = ImageUtils.saveBitmap(activity, bitmap,
                                    photoName + ".png");
                            uploadFile(file,bitmap);
                        }
                    });

                }else {
                    Log.e("gg","ddd");
                    ToastHelper.showToast(activity,"正在打开图片");
                }

            }
        });
        soundShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same rule as for photos: the position just past the last recording starts a new
                // recording.
                if(i == soundList.size()){
                    //打开录音Activity
                    startRecording();
                }else{
                    ToastHelper.showToast(activity,"正在播放");
                }
            }
        });
        disposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disposition();
            }
        });
    }

    private void disposition()
    {
        // The suggestion may be empty; only the photo count is checked before submitting.
        String etConten=editText.getText().toString();
            // Only photos whose upload succeeded reach updatepicList, so this check counts
            // uploaded photos, not photos taken.
            if (updatepicList.size()==0)
        {
            ToastHelper.showToast(context,"请至少拍一张照片");
        }else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("EventHandlingAction", 2);
                map.put("EventHandlingId", handlingID);
                map.put("HandlePictureList", updatepicList);
                // Only the most recent recording is sent, or an empty string when there is none.
                // Example: after two recording uploads, only the second one's relative path is
                // submitted.
                map.put("HandleAudio", updatesoundList.isEmpty() ? "" : updatesoundList.get(updatesoundList.size() - 1).getPictureURL());
                map.put("HandleSuggestion", etConten);
                // userEntity is assigned in uploadFile, and this branch runs only after a photo
                // upload has succeeded, so it is set by this point.
                map.put("OperateUserId", userEntity.getSys_UserId());
                map.put("OperateUserName", userEntity.getUserName());
                commit(map);
        }
    }
    private void filladpater(){
        // The first call comes from initView and builds the adapter; calls after uploads only
        // refresh it.
        if(adpater == null){
            adpater = new SnapshotPictureAdapter(activity, picList, this);
            lvShow.setAdapter(adpater);
        }else{
            adpater.notifyDataSetChanged();
        }
    }
    private void fillSoundAdapter(){
        if(soundAdapter == null){
            soundAdapter = new EvenSoundAdapter(activity, soundList, this);
            soundShow.setAdapter(soundAdapter);
        }else{
            soundAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void deleteSound(InspectRecordPictureInfo amr) {
    }

    @Override
    public void playVideo(InspectRecordPictureInfo videoPath) {
    }

    @Override
    public void deletePicture(InspectRecordPictureInfo picture) {
    }

    @Override
    public void showPicture(List<InspectRecordPictureInfo> list) {
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // Recording needs both audio capture and storage read permission, so both are requested
        // together.
        String neededPermission[] = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
        // next passes the permission array on to toNext. finish opens the recording screen, whose
        // result comes back as an EventBus event.
        checkPermission(neededPermission, new NextDo() {
            @Override
            public void next(String[] object) {
                toNext(object);
            }

            @Override
            public void finish() {
                //跳转到录音界面
                AudioRecordJumpUtil.startRecordAudio(activity);
            }
        });
    }
    //EventBus 主线程回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent mainThreadEvent ) {
        // Only SOUND_FEED_RECORD_FINISH is handled. Its payload must be the recorded file's path
        // as a String, and any other payload is ignored.
        switch (mainThreadEvent.getWhat()) {
            // 录音完成
            case EventBusConfig.SOUND_FEED_RECORD_FINISH:
                Object object = mainThreadEvent.getObj();
                if (object != null) {
                    if (object instanceof String) {
                        String soundPath = (String) object;
                        File soundfile=new File(soundPath);
                        AudioEntity bean = new AudioEntity();
                        //录音完成，赋值添加
                        bean.setUrl(soundPath);
                        // A duration of zero or less marks an empty recording; if its file exists,
                        // it is deleted and nothing is uploaded.
                        int duration = AudioPlaybackManager.getDuration(soundPath);
                        if (duration <= 0){
                            File file=new File(soundPath);
                            if (file.exists()) {
                                file.delete();
                                return;
                            }
                        }
                        else {
                            bean.setDuration(duration);
                            sound.setSoundData(bean);
                            // The single sound view is filled but hidden; recordings appear in the
                            // soundShow grid once their upload succeeds.
                            sound.setVisibility(View.GONE);
                        }
                        if (soundfile != null) {
                            // The recording is added to the lists only when the server's reply
                            // includes a FilePath.
                            uploadSource(soundfile);
                        }

                    }
                }
                break;
        }
    }
    //上传音频
    public void uploadSource(File mFile){
        // The dialog stays up until the upload callback dismisses it, on success or on failure.
        LodingDialog.Instance().showLoding(this, "正在上传照片");
        HashMap<String, Object> map = new HashMap<>();
        FileEntity fileEntity = new FileEntity();
        fileEntity.setFile(mFile);
        fileEntity.setName("File");
        map.put("file", fileEntity);
        // The user id is read from UserCache here rather than from userEntity, which stays unset
        // until a photo has been uploaded.
        map.put("Sys_UserId", UserCache.Instance().getUser().getSys_UserId());

        HttpDataControl.upload(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                // The reply must contain "FilePath". A missing key throws JSONException, which is
                // logged and reported to the user, so nothing is added.
                if (isSuccess(state, json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String filePath = jsonObject.getString("FilePath");
                        String datePath = DateUtil.getStringByFormat(new Date(), "HH:mm:ss");
                        String hhPath = Urls.FILE+ filePath;

                        // The display list gets Urls.FILE plus the path, while the submit list
                        // keeps the bare path; both store the upload time as HH:mm:ss.
                        soundList.add(new InspectRecordPictureInfo(hhPath,late,lote,datePath));
                        updatesoundList.add(new InspectRecordPictureInfo(filePath,late,lote,datePath));
                        fillSoundAdapter();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastHelper.showToast(context, "上传失败，请检查网络");
                    }

                } else {
                    ToastHelper.showToast(context, "上传失败，请检查网络");
                }
            }

        });

    }

    /**
     * 上传图片并新增图片数据
     * @param picFile
     */
    private void uploadFile(File picFile, final Bitmap bitmap){
        LodingDialog.Instance().showLoding(activity, "正在上传图片...");
        // Also sets the userEntity field that disposition later reads for the operator id and
        // name.
        userEntity= UserCache.Instance().getUser();
        //处理图片
        HashMap<String, Object> map = new HashMap<>();
        FileEntity fileEntity = new FileEntity();
        fileEntity.setFile(picFile);
        fileEntity.setName("File");
        map.put("file", fileEntity);
        map.put("Sys_UserId", userEntity.getSys_UserId());

        HttpDataControl.upload(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String filePath = jsonObject.getString("FilePath");
                        String datePath = DateUtil.getStringByFormat(new Date(), "HH:mm:ss");
                        // Photos are prefixed with Urls.IMG, whereas recordings use Urls.FILE.
                        String hhPath = Urls.IMG+ filePath;

                        // 显示用完整地址，提交用服务器返回的相对路径
                        picList.add(new InspectRecordPictureInfo(hhPath,late,lote,datePath));
                        updatepicList.add(new InspectRecordPictureInfo(filePath,late,lote,datePath));
                        filladpater();
                    } catch (JSONException e) {
                        // A reply without FilePath is only logged. The dialog is already closed,
                        // and no entry or toast appears.
                        e.printStackTrace();
                    }

                } else {
                    ToastHelper.showToast(context, "上传失败，请检查网络");
                }
            }

        });

    }
    //提交
    public void commit(HashMap<String,Object>map)
    {
        LodingDialog.Instance().showLoding(activity, "正在提交");
        // On success it shows a toast, opens EventListActivity and closes this screen. On failure
        // it only shows a toast, leaving the inputs and uploads in place for another try.
        HttpControl.handlerCase(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    ToastHelper.showToast(context,"提交成功");
                    jumpActivity(EventListActivity.class);
                    finish();
                }
                else
                    ToastHelper.showToast(context,"提交失败");
            }
        });
    }
}
