/*
 * Collects the details of an event report in two groups, one for when the problem is found and one
 * for after it is handled, and keeps the form values in a shared map that getMap exposes. Each
 * photo or voice recording is uploaded first; the server path it returns goes into a submission
 * list, and a full URL goes into a display list whose adapter shows it. The tag "1" or "2" on each
 * display entry tells the delete callbacks which pair of lists to edit. A recording leaves through
 * a recorder screen and returns through an EventBus event, so suondId must be set before recording
 * starts. Problem types are fetched from the server and picked in a popup; the checked names are
 * joined into one comma-separated text.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.utils.ImageUtils;
import cn.caltevan.hilink.river_manager.view.activity.patrol.EReportActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.EvenCategoAdpater;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.EvenSoundAdapter;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.EventProblemEntiy;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.EventProblemInfo;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;
import cn.caltevan.hilink.river_manager.view.activity.snapshot.adpater.SnapshotPictureAdapter;
import cn.ixlevia.code.library.in.NextDo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.bean.FileEntity;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.FileHelper;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.utils.image.in.PhotoBack;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;
import cn.ixlevia.code.library.views.photo.PhotoEntity;
import cn.ixlevia.code.library.views.photo.ShowActivity;
import cn.ixlevia.code.library.base.BaseEditActivity;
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
 * 事件上报详情页面
 */

public class EReportDetailFragment extends BaseHttpFragment implements SnapshotPictureAdapter.OnPictureDeleteListener, EvenSoundAdapter.OnSoundDeleteListenr, EvenCategoAdpater.OnChangEventCatego {

    /**
     * Host activity, assigned in initView; photo capture and permission checks go through it.
     */
    private BaseHttpActivity act;
    private UserEntity userEntity;
    /**
     * Form values for the report; initView seeds EventType 1 and IsProcessed false, and the
     * processed checkbox toggles IsProcessed.
     */
    private HashMap<String, Object> map;
    private ListView eventShow;
    private PopupWindow popupWindow;
    private LinearLayout afterLiner;

    private CommonSoundItemView sound;
    private TextView event,eventTv;
    private ImageView imgCheck;
    private EditText editText,afterEdit;
    private RelativeLayout relType;
    private ScrollView scrollView;
    private MediaPlayer mediaPlayer;
    private GridView lvShow, soundShow,afterLvShow,afterSoundShow;
    /**
     * Labels from R.array.eventype, filled by initData and indexed by selectEventStatusIndex.
     */
    private String[] selectEventStatusStrings;
    /**
     * Coordinates stamped on every uploaded entry; they stay 0 unless onCreateView finds both
     * activity values nonzero.
     */
    double late = 0;
    double lote = 0;
    //拍照上传
    public List<InspectRecordPictureInfo> picList = new ArrayList<>();
    public List<InspectRecordPictureInfo> soundList = new ArrayList<>();

    public List<InspectRecordPictureInfo> afterpicList = new ArrayList<>();
    public List<InspectRecordPictureInfo> aftersoundList = new ArrayList<>();

    /**
     * Submission list for the first photo group, holding server paths with the upload time; each
     * upload appends here and to picList together, so the two stay index-aligned.
     */
    public List<InspectRecordPictureInfo> imgList = new ArrayList<>();
    public List<InspectRecordPictureInfo> suList = new ArrayList<>();

    /**
     * After-processing counterparts of imgList and suList, aligned with afterpicList and
     * aftersoundList in the same way.
     */
    public List<InspectRecordPictureInfo> afterimgList = new ArrayList<>();
    public List<InspectRecordPictureInfo> aftersuList = new ArrayList<>();

    /**
     * Problem types shown in the popup; loadProblemTypes replaces the whole list with the server's
     * result.
     */
    public List<EventProblemInfo> eventList = new ArrayList<>();
    /**
     * Selects the group for the next uploaded recording: 1 for soundList, anything else for
     * aftersoundList; set by the grid click and read when the upload answers.
     */
    private int suondId = 1;
    private Handler handler = new Handler();
    /**
     * True while the event is not yet marked processed; it always holds the opposite of the
     * IsProcessed value in map.
     */
    public boolean stateType = true;
    private AudioManager mAudioManager;
    private boolean isRecord = true;
    /**
     * Adapters are created lazily by the fill methods and then reused with notifyDataSetChanged.
     */
    private SnapshotPictureAdapter adpater = null;
    private EvenSoundAdapter soundAdapter = null;

    private SnapshotPictureAdapter afteradpater = null;
    private EvenSoundAdapter aftersoundAdapter = null;
    private int selectEventStatusIndex = 0;

    /**
     * Returns the live map, so later checkbox toggles are visible to whoever holds it.
     */
    public HashMap<String, Object> getMap() {
        return map;
    }
    //核查信息
    public String getMark(){
        return editText.getText().toString();
    }
    //处理后说明
    public String getAfter(){
        return afterEdit.getText().toString();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The coordinates are copied only when both activity values are nonzero, e.g. 30.5 and 0
        // leaves both fields at 0; the cast requires the host to be an EReportActivity.
        if (((EReportActivity) getActivity()).late != 0 && ((EReportActivity) getActivity()).lote != 0) {
            late = ((EReportActivity) getActivity()).late;
            lote = ((EReportActivity) getActivity()).lote;
        }

        return setLayout(inflater, container, R.layout.fragment_erport_detail);
    }

    @Override
    protected void initView() {
        // Registration lets onEventMainThread receive the recorder's result; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        act = (BaseHttpActivity) getActivity();
        userEntity = UserCache.Instance().getUser();
        //初始化AudioManage
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // One player is reused for all playback: playVedo resets it each time and onDestroy
        // releases it.
        mediaPlayer = new MediaPlayer();
        map = new HashMap<>();
        relType = getView(R.id.relType);
        eventTv = getView(R.id.eventTv);
        lvShow = getView(R.id.lvShow);
        soundShow = getView(R.id.soundShow);
        imgCheck = getView(R.id.imgCheck);
        editText = getView(R.id.editText);
        afterEdit = getView(R.id.afterEdit);
        sound = getView(R.id.sound);
        scrollView = getView(R.id.scrollView);

        afterLvShow = getView(R.id.afterLvShow);
        afterSoundShow = getView(R.id.afterSoundShow);
        afterLiner = getView(R.id.afterLiner);
        event = getView(R.id.event);

        // Listeners are wired before the default flags are set; the four fill calls then attach
        // adapters to the still-empty lists.
        init();
        map.put("EventType", 1);
        map.put("IsProcessed", false);
        //拍照上传
        filladpater();
        fillSoundAdapter();

        afterfilladpater();
        afterfillSoundAdapter();


    }

    private void init() {
        // Clears the current choice and label; the popup opens only after loadProblemTypes
        // succeeds.
        relType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventList.clear();
                loadProblemTypes();
                event.setText("");
            }
        });
        imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows or hides the after-processing section and keeps map, checkbox and
                // stateType in step.
                if (stateType) {
                    imgCheck.setSelected(true);
                    stateType = false;
                    map.put("IsProcessed", true);
                    afterLiner.setVisibility(View.VISIBLE);
                    // The scroll is posted so it runs after the visibility change is laid out;
                    // otherwise fullScroll would measure the old content height.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else {
                    imgCheck.setSelected(false);
                    stateType = true;
                    map.put("IsProcessed", false);
                    afterLiner.setVisibility(View.GONE);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    });
                }
            }
        });
        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position equal to the list size is the add tile, e.g. with 2 photos position
                // 2 opens the camera and positions 0 and 1 only toast.
                if (position == picList.size()) {
                    act.callPhoto(false, BaseEditActivity.CAMERA, new PhotoBack() {
                        @Override
                        public void resultBack(Bitmap photo) {
                            // The file name is the current time to the second plus ".png".
                            String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                            File file = ImageUtils.saveBitmap(getActivity(), photo, photoName + ".png");
                            uploadFile(file, photo, 1);
                        }
                    });
                } else {
                    ToastHelper.showToast(getActivity(), "正在打开图片");
                }
            }
        });
        afterLvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == afterpicList.size()) {
                    act.callPhoto(false, BaseEditActivity.CAMERA, new PhotoBack() {
                        @Override
                        public void resultBack(Bitmap photo) {
                            String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                            File file = ImageUtils.saveBitmap(getActivity(), photo, photoName + ".png");
                            // Group 2 routes the upload into the after-processing lists.
                            uploadFile(file, photo, 2);
                        }
                    });
                } else {
                    ToastHelper.showToast(getActivity(), "打开");
                }
            }
        });
        soundShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == soundList.size()) {
                    // suondId is set before recording so that uploadSource, which runs much later,
                    // files the result under this group.
                    suondId = 1;
                    startRecording();
                } else {
                    ToastHelper.showToast(getActivity(), "正在播放");
                }
            }
        });

        afterSoundShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == aftersoundList.size()) {
                    suondId = 2;
                    startRecording();
                } else {
                    ToastHelper.showToast(getActivity(), "正在播放");
                }
            }
        });
    }

    private void startRecording() {
        // Recording needs both microphone and storage access.
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
        act.checkPermission(permissions, new NextDo() {
            @Override
            public void next(String[] permissions) {
                // next hands the permission array to the activity; finish opens the recording
                // screen, whose result arrives as a MainThreadEvent.
                act.toNext(permissions);
            }

            @Override
            public void finish() {
                //跳转录制音频
                AudioRecordJumpUtil.startRecordAudio(getActivity());
            }
        });
    }

    /**
     * Runs on the main thread and handles only SOUND_FEED_RECORD_FINISH with a String path. A
     * duration of 0 or less with an existing file deletes it and returns without uploading; a
     * positive duration is attached to the sound view before the upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent event) {
        // 录音完成后返回的事件
        if (event.getWhat() == EventBusConfig.SOUND_FEED_RECORD_FINISH) {
            Object soundPath = event.getObj();
            if (soundPath != null && soundPath instanceof String) {
                String path = (String) soundPath;
                File file = new File(path);
                AudioEntity audio = new AudioEntity();
                audio.setUrl(path);
                int duration = AudioPlaybackManager.getDuration(path);
                if (duration <= 0) {
                    File tempFile = new File(path);
                    if (tempFile.exists()) {
                        tempFile.delete();
                        return;
                    }
                } else {
                    audio.setDuration(duration);
                    sound.setSoundData(audio);
                    sound.setVisibility(View.GONE);
                }
                if (file != null) {
                    uploadSource(file);
                }
            }
        }
    }

    /**
     * Uploads a recording without a loading dialog. On success the returned FilePath yields a
     * submission entry with the time and a display entry with the full URL and group tag; on
     * failure or a JSONException neither list changes.
     */
    public void uploadSource(File file) {
        HashMap<String, Object> hashMap = new HashMap<>();
        FileEntity fileEntity = new FileEntity();
        fileEntity.setFile(file);
        fileEntity.setName("File");
        hashMap.put("file", fileEntity);
        hashMap.put("Sys_UserId", userEntity.getSys_UserId());
        HttpDataControl.upload(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                if (isSuccess(state, json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String fileName = jsonObject.getString("FilePath");
                        String date = DateUtil.getStringByFormat(new Date(), "HH:mm:ss");
                        String url = "http://" + Urls.host("203.0.113.1") + ":8913/" + fileName;
                        // suondId is read when the response arrives, so the most recently clicked
                        // sound grid decides the group.
                        if (suondId == 1) {
                            suList.add(new InspectRecordPictureInfo(fileName, late, lote, date));
                            soundList.add(new InspectRecordPictureInfo(url, late, lote, "1"));
                            fillSoundAdapter();
                        } else {
                            aftersuList.add(new InspectRecordPictureInfo(fileName, late, lote, date));
                            aftersoundList.add(new InspectRecordPictureInfo(url, late, lote, "2"));
                            afterfillSoundAdapter();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //图片上传
    private void uploadFile(File file, final Bitmap photo, final int evenId) {
        // The dialog is dismissed first thing in the callback, whether or not the upload
        // succeeded.
        LodingDialog.Instance().showLoding(getActivity(), "正在上传...");
        HashMap<String, Object> hashMap = new HashMap<>();
        FileEntity fileEntity = new FileEntity();
        fileEntity.setFile(file);
        fileEntity.setName("File");
        hashMap.put("file", fileEntity);
        hashMap.put("Sys_UserId", userEntity.getSys_UserId());
        HttpDataControl.upload(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String fileName = jsonObject.getString("FilePath");
                        //添加图片上传的地址
                        String date = DateUtil.getStringByFormat(new Date(), "HH:mm:ss");
                        // evenId 1 fills the first group; any other value fills the
                        // after-processing group.
                        if (evenId == 1) {
                            imgList.add(new InspectRecordPictureInfo(fileName, late, lote, date));
                            // Photos are served on port 8903, unlike recordings on 8913.
                            String url = "http://" + Urls.host("203.0.113.1") + ":8903/"+fileName;
                            picList.add(new InspectRecordPictureInfo(url, late, lote, "1"));
                            filladpater();
                        }else {
                            afterimgList.add(new InspectRecordPictureInfo(fileName, late, lote, date));
                            String url = "http://" + Urls.host("203.0.113.1") + ":8903/"+fileName;
                            afterpicList.add(new InspectRecordPictureInfo(url, late, lote, "2"));
                            afterfilladpater();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Unregisters from EventBus and releases the shared player, which must not be used after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /*******************************拍照上传********************************/
    private void filladpater() {
        if (adpater == null) {
            adpater = new SnapshotPictureAdapter(getActivity(), picList, this);
            lvShow.setAdapter(adpater);
        } else {
            adpater.notifyDataSetChanged();
        }
    }

    private void fillSoundAdapter() {
        if (soundAdapter == null) {
            soundAdapter = new EvenSoundAdapter(getActivity(), soundList, this);
            soundShow.setAdapter(soundAdapter);
        } else {
            soundAdapter.notifyDataSetChanged();
        }
    }


    private void afterfilladpater() {
        if (afteradpater == null) {
            afteradpater = new SnapshotPictureAdapter(getActivity(), afterpicList, this);
            afterLvShow.setAdapter(afteradpater);
        } else {
            afteradpater.notifyDataSetChanged();
        }
    }

    private void afterfillSoundAdapter() {
        if (aftersoundAdapter == null) {
            aftersoundAdapter = new EvenSoundAdapter(getActivity(), aftersoundList, this);
            afterSoundShow.setAdapter(aftersoundAdapter);
        } else {
            aftersoundAdapter.notifyDataSetChanged();
        }
    }


    //图片回调，只有删除
    @Override
    public void deletePicture(InspectRecordPictureInfo entity) {
        if (!TextUtils.isEmpty(entity.getPictureDesc())) {
            // The index must be taken from the display list before the entry is removed from it,
            // because imgList is trimmed by position.
            if (entity.getPictureDesc().equals("1")) {
                // The submitted entry sits at the displayed item's position.
                imgList.remove(picList.indexOf(entity));
                picList.remove(entity);
                filladpater();
            }else {
                afterimgList.remove(afterpicList.indexOf(entity));
                afterpicList.remove(entity);
                afterfilladpater();
            }

            ToastHelper.showToast(getActivity(), "删除成功");
        }

    }

    @Override
    public void showPicture(List<InspectRecordPictureInfo> pictureList) {
        List<PhotoEntity> uList = new ArrayList<>();
        for (InspectRecordPictureInfo imgurl : pictureList) {
            String url = imgurl.getPictureURL();
            PhotoEntity photo = new PhotoEntity();
            photo.setUrl(url);
            photo.setType(1);
            uList.add(photo);
        }
        blopUp(uList);
    }

    /**
     * 展示图片
     */
    public void blopUp(List<PhotoEntity> uList) {
        // The viewer receives the whole list as JSON under "image_array" and opens at page 0, the
        // first image.
        Bundle bundle = new Bundle();
        bundle.putString("image_array", Analyze.toJson(uList));
        Intent intent = new Intent(getActivity(), ShowActivity.class);
        intent.putExtra("page", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    //录音回调只有删除
    @Override
    public void deleteSound(InspectRecordPictureInfo entity) {
        if (!TextUtils.isEmpty(entity.getPictureDesc())) {
            if (entity.getPictureDesc().equals("1")) {
                suList.remove(soundList.indexOf(entity));
                soundList.remove(entity);
                fillSoundAdapter();
            }else {
                aftersuList.remove(aftersoundList.indexOf(entity));
                aftersoundList.remove(entity);
                afterfillSoundAdapter();
            }

            ToastHelper.showToast(getActivity(), "删除成功");
        }

    }

    @Override
    public void playVideo(InspectRecordPictureInfo entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getPictureURL())) {
            playVedo(entity.getPictureURL());
        }
    }

    /**
     * Names the local file after the last URL segment, e.g. ".../x/rec.amr" gives "rec.amr"; the
     * callback toasts and plays that file whatever the state.
     */
    private void downLoad(String url) {
        String[] names = url.split("/");
        final File filePath = FileHelper.createFile(getActivity(), names[names.length - 1]);
        //文件下载的接口

        HttpControl.downLoad(url, filePath, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                ToastHelper.showToast(getActivity(), "下载完成" + filePath.getPath());
                playVedo(filePath.getPath());
            }
        });
    }

    /**
     * 播放录音
     *
     * @param url
     */
    public void playVedo(String url) {
        // At zero music volume only a hint is shown and nothing is played.
        int musicVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (musicVolume == 0) {
            ToastHelper.showToast(getActivity(), "请调节系统音量");
        } else {
            ToastHelper.showToast(getActivity(), "正在播放");
            Log.e("url", "地址" + url);
            try {
                // reset returns the reused player to its idle state so a new data source can be
                // set; playback starts in onPrepared once asynchronous preparation finishes.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);// 设置数据源
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /***********************************
     * 选择事件
     **********************************/
    private void initData() {
        // Shows the label at selectEventStatusIndex, which starts at 0.
        selectEventStatusStrings = getEventState();
        event.setText(selectEventStatusStrings[selectEventStatusIndex]);


    }

    private String[] getEventState() {
        return getResources().getStringArray(R.array.eventype);
    }

    /**
     * 展示问题类型选择框
     */
    private void showPoPwindin() {
        // Builds a full-screen selection popup with a close and a confirm button;
        // backgroundAlpha(0.8f) dims the activity window and the dismiss listener restores it.
        View popupWindowView = getActivity().getLayoutInflater().inflate(R.layout.fragment_event_select_pop, null);
        eventShow = popupWindowView.findViewById(R.id.eventShow);
        TextView stop = popupWindowView.findViewById(R.id.stop);
        TextView tv_close = popupWindowView.findViewById(R.id.tv_close);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.TopSelectAnimationShow);
        popupWindow.showAtLocation(getActivity().getLayoutInflater().inflate(R.layout.fragment_erport_detail, null), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnDismissListener(new popupDismissListener());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        backgroundAlpha(0.8f);
        popupWindow.update();
        popupWindow.setTouchable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindowView.setClickable(false);
        eventAdpater();
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing discards the choice by unchecking every type; the event label keeps its
                // earlier text.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    for (EventProblemInfo et : eventList) {
                        if (et.isChecked()) {
                            et.setChecked(false);
                        }
                    }
                }
            }
        });

        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming dismisses the popup, then valuation writes the checked names into the
                // label.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    valuation();

                }
            }
        });

    }

    private void eventAdpater() {
        // A new adapter is created on each call, so eventList may be reassigned, as loadProblemTypes
        // does.
        EvenCategoAdpater evetnCatefoadpater = new EvenCategoAdpater(getActivity(), eventList, this);
        eventShow.setAdapter(evetnCatefoadpater);
    }

    @Override
    public void isChecked(EventProblemInfo info) {
        if (info.isChecked()) {
            info.setChecked(false);
        } else {
            info.setChecked(true);
        }
        eventAdpater();
    }

    /**
     * Joins checked names with commas and strips the trailing one, e.g. checked "A" and "C" give
     * "A,C"; with none checked the label becomes empty.
     */
    private void valuation() {
        String str = "";
        for (EventProblemInfo et : eventList) {
            if (et.isChecked()) {
                str += et.getEventProblemName() + ",";
            }

        }
        if (!TextUtils.isEmpty(str)) {
            str = str.substring(0, str.length() - 1);
        }
        event.setText(str);
    }


    /**
     * Restores full window opacity however the popup is dismissed.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Changes the alpha of the whole activity window, not just this fragment.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * On success with a parsed body, replaces eventList and opens the popup; a null parse result
     * closes the dialog silently, and a failed request shows a toast.
     */
    private void loadProblemTypes() {
        LodingDialog.Instance().showLoding(getActivity(), "正在获取问题类型");
        HashMap<String, Object> mp = new HashMap<>();
        HttpDataControl.QueryEventProblemList(mp, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    //巡河事件问题类
                    EventProblemEntiy bean = (EventProblemEntiy) Analyze.toObj(json, EventProblemEntiy.class);
                    if (bean != null) {
                        eventList = bean.getEventProblemList();
                        showPoPwindin();
                    }
                } else {
                    ToastHelper.showToast(getActivity(), "数据获取异常!");
                }
            }
        });
    }

}
