/*
 * Runs a four-stage handling screen for one event, whose id arrives in the fragment arguments.
 * Once the activity exists, the event detail is fetched and four stacked panels are rebuilt from
 * its status number. A panel is read-only when its stage is done, an input form when it is the
 * current stage, and a grey placeholder when its stage is still ahead. Each form's submit button
 * puts an EventHandlingAction from 1 to 4, the event id and the cached user into a map and hands
 * it to commit, which posts it and closes the host activity on success. Shared fields carry state
 * between callbacks: tree holds the person picked in PersonnelActivity, voicePath and photos
 * collect uploaded media, and sound shows recorded or downloaded audio.
 */
package cn.caltevan.hilink.river_manager.view.fragment.event.info;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.model.entity.TaskDetailEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.NetFileEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.TaskEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.model.entity.event.DesignateEnit;
import cn.caltevan.hilink.river_manager.model.entity.event.DesignateInfo;
import cn.caltevan.hilink.river_manager.model.entity.event.UserofficCkeckInfo;
import cn.caltevan.hilink.river_manager.model.joggle.CommitListener;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.utils.ImageUtils;
import cn.caltevan.hilink.river_manager.view.activity.event.AssignDepartmentActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.PersonnelActivity;
import cn.caltevan.hilink.river_manager.view.adapter.PhotoAdapter;
import cn.caltevan.hilink.river_manager.view.adapter.event.DispatchAdpater;
import cn.ixlevia.code.control.tab.TabSelectLayout;
import cn.ixlevia.code.library.in.NextDo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.bean.FileEntity;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.utils.ViewHelper;
import cn.ixlevia.code.library.utils.image.in.PhotoBack;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;
import cn.ixlevia.code.library.base.BaseEditActivity;
import cn.ixlevia.code.media.audio.AudioPlaybackManager;
import cn.ixlevia.code.media.audio.AudioRecordJumpUtil;
import cn.ixlevia.code.media.audio.eventbus.MainThreadEvent;
import cn.ixlevia.code.media.audio.eventbus.EventBusConfig;
import cn.ixlevia.code.media.bean.AudioEntity;
import cn.ixlevia.code.media.utils.FileHelper;
import cn.ixlevia.code.media.views.CommonSoundItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件处理流程：派遣、处置、核查、结案
 */
public class TaskHandlerFragment extends BaseHttpFragment implements CommitListener ,View.OnClickListener,PhotoBack {

    /**
     * Read from the arguments in onCreate. It is sent as EventHandlingId when the detail is loaded
     * and passed on to AssignDepartmentActivity for redispatch.
     */
    private int id;//列表 传递的id
    /**
     * The host activity, cast in onCreate, so the fragment only works inside a BaseHttpActivity.
     * It supplies photo picking and permission checks.
     */
    private BaseHttpActivity htc;
    /**
     * Set only when a detail response parses and carries an EventHandling. The panel builders and
     * every submit handler read it, so they rely on a successful load having happened first.
     */
    private TaskEntity task;
    private LinearLayout content;
    /**
     * The audio item of the handling panel. It is reassigned whenever createTwo builds a
     * non-placeholder panel, that is at status 2 or higher, and is used by the recording callback
     * and by fillVioce.
     */
    private CommonSoundItemView sound;
    /**
     * Created only in createTwo's input branch (status exactly 2). Handling submit reads its
     * photos, and each successful picture upload refreshes it.
     */
    private PhotoAdapter addAdaper;
    /**
     * Shared picture list. It is cleared on every detail response, refilled by getPhotos with
     * saved paths, and appended to by upLoadFile after a .jpg upload.
     */
    private List<NetFileEntity> photos = new ArrayList<NetFileEntity>();
    /**
     * Rebound to the new dispatch panel each time createOne runs, so onActivityResult always
     * writes into the panel currently on screen.
     */
    private TextView tvDw;
    /**
     * The entry returned by PersonnelActivity. Dispatch submit refuses to send while it is null,
     * and its id and name become TargetUserId and TargetUserName.
     */
    private UserofficCkeckInfo tree;
    /**
     * Starts true and follows the dispatch radio group, where it is true only while rbYes is
     * checked. It is sent as IsSpecialAudit and, being a field, keeps its value across panel
     * rebuilds.
     */
    private boolean isSH = true;
    /**
     * Starts true and follows the audit radio group in the same way. It is sent as AuditResult.
     */
    private boolean isTG = true;
    private UserEntity user;
    /**
     * Server path of the last uploaded .amr file, sent as HandleAudio. It stays null until an
     * audio upload succeeds, and a long press on sound sets it back to null.
     */
    private String voicePath;//音频文件
    /**
     * The redispatch popup currently shown. It is set to null when a touch on its content
     * dismisses it.
     */
    private PopupWindow popupWindow;

    /**
     * Stores the id under "id" in the arguments bundle, which onCreate reads back. For example,
     * Instance(57) yields a fragment whose id field becomes 57.
     */
    public static Fragment Instance(int paraId) {
        TaskHandlerFragment fragment = new TaskHandlerFragment();
        Bundle b = new Bundle();
        b.putInt("id", paraId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set through Instance; getInt returns 0 when the key is missing.
        id = getArguments().getInt("id");
        htc = (BaseHttpActivity) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here because the loading dialog and the panel views both need
        // getActivity().
        getData();
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. While registered, onEventMainThread receives
        // recording-finished events.
        EventBus.getDefault().register(this);

        content = getView(R.id.content);
        // The cached user supplies OperateUserId and OperateUserName for every submit, and
        // Sys_UserId for uploads.
        user = UserCache.Instance().getUser();
    }

    /**
     * Shows a loading dialog and posts EventHandlingId. On the response it dismisses the dialog
     * and rebuilds all panels from getEventHandlingStatus. If the response fails, does not parse,
     * or has no EventHandling, the panels are left as they were.
     */
    private void getData() {

        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据");

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("EventHandlingId", id);

        HttpControl.getTaskDetail(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                // Runs before the success check, so even a failed reload drops pictures collected
                // for the handling form.
                photos.clear();
                if (isSuccess(state, json)) {
                    TaskDetailEntity v = (TaskDetailEntity) Analyze.toObj(json, TaskDetailEntity.class);
                    if (v != null) {
                        task = v.getEventHandling();
                        if (task != null) {
                            initData(task.getEventHandlingStatus());
                        }
                    }
                }
            }
        });
    }


    /**
     * Clears the container and adds the four panels in stage order. For example, status 3 gives a
     * read-only dispatch panel (3 > 1), a read-only handling panel (3 > 2), an audit form (3 is
     * not > 3) and a close placeholder (3 < 4). Status 1 gives a dispatch form and three
     * placeholders. The dispatch panel is always built, never a placeholder.
     */
    private void initData(int status) {

        content.removeAllViews();
        content.addView(createOne(status > 1, this));
        content.addView(createTwo(status, this));
        content.addView(createThree(status, this));
        content.addView(createFour(status, this));

    }

    /**
     * Every submit button in this fragment passes the fragment itself as the listener, so all four
     * actions end here. On success it toasts, starts a reload and finishes the host activity. On
     * failure nothing further happens in this method.
     */
    @Override
    public void commit(HashMap<String, Object> map) {

        HttpControl.handlerCase(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                if (isSuccess(state, json)) {
                    Toast.makeText(getActivity(), "提交成功！", Toast.LENGTH_SHORT).show();
                    getData();
                    getActivity().finish();
                }
            }
        });

    }

    /**
     * Builds the grey placeholder for a stage not yet reached. Flags 1 to 4 pick the pending
     * title, and any other flag gives an empty title. The builders in this fragment pass 2, 3 or
     * 4.
     */
    private View cretateEmpty(int flag) {
        TabSelectLayout layout = new TabSelectLayout(getActivity());
        View v = View.inflate(getActivity(), R.layout.item_body_empty, null);

        final String text;
        switch (flag) {
            case 1:
                text = "待派遣";
                break;
            case 2:
                text = "待处置";
                break;
            case 3:
                text = "待核查";
                break;
            case 4:
                text = "待结案";
                break;
            default:
                text = "";
                break;
        }

        layout.fillLayout(v, text, R.drawable.button_gray);
        layout.reMessure();
        return layout;
    }

    /**
     * Green marks a finished stage and red a pending one. Placeholders use grey instead.
     */
    private int getBg(boolean status) {
        return status ? R.drawable.button_green : R.drawable.button_red;
    }


    /**
     * Builds the dispatch panel. When status is true (event status above 1) it shows the saved
     * department, special-audit flag, time, dispatcher and opinion. Otherwise it shows the radio
     * group, the department picker and the opinion input. The history link and the submit listener
     * are attached in both cases.
     */
    private View createOne(boolean status, final CommitListener listener) {


        TabSelectLayout layout = new TabSelectLayout(getActivity());
        View v = View.inflate(getActivity(), R.layout.item_body_one, null);

        View viewYpq = ViewHelper.get(v, R.id.viewYpq);
        View viewWpq = ViewHelper.get(v, R.id.viewWpq);
        View viewDw = ViewHelper.get(v, R.id.viewDw);
        tvDw = ViewHelper.get(v, R.id.tvDw);
        TextView tvTime = ViewHelper.get(v, R.id.tvTime);
        TextView tvName = ViewHelper.get(v, R.id.tvName);
        TextView tvOk = ViewHelper.get(v, R.id.tvOk);
        TextView tvContent = ViewHelper.get(v, R.id.tvContent);
        TextView tvCommit = ViewHelper.get(v, R.id.tvCommit);
        final EditText etContent = ViewHelper.get(v, R.id.etContent);
        RadioGroup rgCkeck = ViewHelper.get(v, R.id.rgCkeck);
        TextView LookFlow = ViewHelper.get(v, R.id.LookFlow);
        //点击事件流程
        LookFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches the redispatch history for the loaded task and shows it in a popup.
                QueryEventRedispatchList();
            }
        });


        rgCkeck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                isSH = i == R.id.rbYes;
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The department is checked before the opinion text. The first failing check shows
                // a toast and returns without sending anything.
                if (tree == null) {
                    Toast.makeText(getActivity(), "请先选择单位", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(etContent.getText())) {
                    Toast.makeText(getActivity(), "请输入派遣意见", Toast.LENGTH_SHORT).show();
                    return;

                }

                HashMap<String, Object> map = new HashMap<>();
                // Action 1 is dispatch. The action numbers follow the panel order: 2 handling, 3
                // audit, 4 close.
                map.put("EventHandlingAction", 1);
                map.put("EventHandlingId", task.getEventHandlingId());

                map.put("TargetUserId", tree.getSys_UserId());
                map.put("TargetUserName", tree.getUserName());

                // The current radio choice, which is true by default if the group was never
                // touched.
                map.put("IsSpecialAudit", isSH);
                map.put("DispatchSuggestion", etContent.getText().toString());

                map.put("OperateUserId", user.getSys_UserId());
                map.put("OperateUserName", user.getUserName());

                if (listener != null) {
                    listener.commit(map);
                }
            }
        });

        // Read-only branch: the department picker gets no click listener here, so tree can only
        // change while dispatch is pending.
        if (status) {
            rgCkeck.setVisibility(View.GONE);
            tvOk.setVisibility(View.VISIBLE);

            viewYpq.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);

            viewWpq.setVisibility(View.GONE);

            tvDw.setText(task.getHandlingDepartmentName());
            tvOk.setText(task.isSpecialAudit() ? "是" : "否");
            tvTime.setText(DateUtils.dateForMat(task.getDispatchTime(), "yyyy-MM-dd HH:mm"));
            tvName.setText(task.getDispatchUserName());
            tvContent.setText(task.getDispatchSuggestion());
        } else {
            rgCkeck.setVisibility(View.VISIBLE);
            tvOk.setVisibility(View.GONE);

            viewYpq.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);

            viewWpq.setVisibility(View.VISIBLE);
            viewDw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //选择处置单位
                    Intent intent = new Intent(getActivity(), PersonnelActivity.class);
                    // Request code 2001. onActivityResult accepts a result only when resultCode
                    // equals requestCode, so the picker must return result code 2001 for the
                    // choice to take effect.
                    startActivityForResult(intent, 2001);
                }
            });
        }

        // The header title and its green or red background follow the same flag that chose the
        // branch above.
        layout.fillLayout(v, status ? "已派遣" : "待派遣", getBg(status));
        layout.reMessure();
        return layout;

    }

    /**
     * Builds the handling panel. Below status 2 it returns a placeholder. At status 2 it shows
     * camera, album and voice buttons plus an opinion form. Above 2 it shows the saved time,
     * handler, opinion, pictures and audio. The sound field is reassigned in both non-placeholder
     * cases.
     */
    private View createTwo(int status, final CommitListener listener) {

        if (status < 2) {

            return cretateEmpty(2);
        } else {
            TabSelectLayout layout = new TabSelectLayout(getActivity());
            View v = View.inflate(getActivity(), R.layout.item_body_two, null);

            View viewYcz = ViewHelper.get(v, R.id.viewYcz);
            View viewWcz = ViewHelper.get(v, R.id.viewWcz);
            View viewPhoto = ViewHelper.get(v, R.id.viewPhoto);
            View viewContent = ViewHelper.get(v, R.id.viewContent);
            View viewChoice = ViewHelper.get(v, R.id.viewChoice);
            TextView tvTime = ViewHelper.get(v, R.id.tvTime);
            TextView tvName = ViewHelper.get(v, R.id.tvName);
            TextView tvDispath = ViewHelper.get(v, R.id.tvDispath);
            TextView tvContent = ViewHelper.get(v, R.id.tvContent);
            TextView tvCamare = ViewHelper.get(v, R.id.tvCamare);
            TextView tvImage = ViewHelper.get(v, R.id.tvImage);
            TextView tvVoice = ViewHelper.get(v, R.id.tvVoice);
            final EditText etContent = ViewHelper.get(v, R.id.etContent);
            TextView tvCommit = ViewHelper.get(v, R.id.tvCommit);
            GridView gvPhoto = ViewHelper.get(v, R.id.gvPhoto);
            sound = ViewHelper.get(v, R.id.sound);

            // All three buttons route to this fragment's onClick, which switches on the view id.
            tvCamare.setOnClickListener(this);
            tvImage.setOnClickListener(this);
            tvVoice.setOnClickListener(this);

            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Handling submit does no input checks. Empty text, an empty picture list or a
                    // null voicePath are all sent as they are.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("EventHandlingAction", 2);
                    map.put("EventHandlingId", task.getEventHandlingId());


                    // Reads the adapter created in the input branch below.
                    map.put("HandlePictureList", addAdaper.getPhotos());
                    map.put("HandleAudio", voicePath);

                    map.put("HandleSuggestion", etContent.getText().toString());

                    map.put("OperateUserId", user.getSys_UserId());
                    map.put("OperateUserName", user.getUserName());

                    if (listener != null) {
                        listener.commit(map);
                    }

                }
            });

            tvDispath.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新派遣;
                    Intent intent = new Intent(getActivity(), AssignDepartmentActivity.class);
                    // The same event id goes to the choice of office or chief, which hands it on
                    // to the redeploy screen.
                    intent.putExtra("id", id);
                    startActivity(intent);

                }
            });

            // True once handling is done. For example, status 3 or 4 shows this panel read-only.
            boolean s = status > 2;

            if (s) {
                // Saved picture paths are wrapped by getPhotos into the shared photos list and
                // shown at size 80.
                if (task.getHandlePicture() != null && task.getHandlePicture().size() > 0) {

                    viewPhoto.setVisibility(View.VISIBLE);
                    gvPhoto.setAdapter(new PhotoAdapter(getActivity(), getPhotos(task.getHandlePicture()), 80));
                } else {
                    // With no pictures, the photo area stays visible only when a saved audio path
                    // exists.
                    viewPhoto.setVisibility(TextUtils.isEmpty(task.getHandleAudio()) ? View.GONE : View.VISIBLE);
                    // A long press drops the uploaded clip path, so the next handling commit sends
                    // a null HandleAudio. Returning true consumes the long press, so the clip
                    // does not play when the finger lifts.
                    sound.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            voicePath = null;
                            sound.setVisibility(View.GONE);
                            return true;
                        }
                    });
                }
                // The saved audio is checked and downloaded whether or not handling pictures
                // exist.
                if (TextUtils.isEmpty(task.getHandleAudio())) {
                    sound.setVisibility(View.GONE);
                } else {
                    sound.setVisibility(View.VISIBLE);
                    // Reuses a local copy of the audio when one exists, otherwise downloads it,
                    // and then fills sound with it.
                    downLoad(task.getHandleAudio());
                }

                viewYcz.setVisibility(View.VISIBLE);
                viewWcz.setVisibility(View.GONE);

                viewContent.setVisibility(View.VISIBLE);
                viewChoice.setVisibility(View.GONE);

                tvTime.setText(DateUtils.dateForMat(task.getHandlingTime(), "yyyy-MM-dd HH:mm"));
                tvName.setText(task.getHandlingUserName());
                tvContent.setText(task.getHandleSuggestion());

            } else {
                // A fresh, empty adapter on every rebuild. Pictures uploaded before a reload are
                // not carried over.
                addAdaper = new PhotoAdapter(getActivity(), 80);
                gvPhoto.setAdapter(addAdaper);

                viewYcz.setVisibility(View.GONE);
                viewWcz.setVisibility(View.VISIBLE);

                viewContent.setVisibility(View.GONE);
                viewChoice.setVisibility(View.VISIBLE);

                viewPhoto.setVisibility(View.VISIBLE);
            }

            layout.fillLayout(v, s ? "已处置" : "待处置", getBg(s));
            layout.reMessure();
            return layout;
        }
    }

    /**
     * Builds the audit panel. Below status 3 it returns a placeholder. At status 3 it shows the
     * pass/fail choice and opinion form. Above 3 it shows the saved time, auditor, result and
     * opinion.
     */
    private View createThree(int status, final CommitListener listener) {

        if (status < 3) {
            return cretateEmpty(3);
        } else {

            TabSelectLayout layout = new TabSelectLayout(getActivity());
            View v = View.inflate(getActivity(), R.layout.item_body_three, null);

            View viewWhc = ViewHelper.get(v, R.id.viewWhc);
            View viewYhc = ViewHelper.get(v, R.id.viewYhc);
            TextView tvTime = ViewHelper.get(v, R.id.tvTime);
            TextView tvName = ViewHelper.get(v, R.id.tvName);
            TextView tvOk = ViewHelper.get(v, R.id.tvOk);
            TextView tvContent = ViewHelper.get(v, R.id.tvContent);
            FrameLayout isCheck = ViewHelper.get(v, R.id.isCheck);
            RadioGroup rgCkeck = ViewHelper.get(v, R.id.rgCkeck);
            final EditText etContent = ViewHelper.get(v, R.id.etContent);
            TextView tvCommit = ViewHelper.get(v, R.id.tvCommit);


            rgCkeck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                    isTG = i == R.id.rbYes;
                }
            });

            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Audit submit does no input checks and sends isTG as AuditResult.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("EventHandlingAction", 3);
                    map.put("EventHandlingId", task.getEventHandlingId());

                    map.put("AuditResult", isTG);

                    map.put("AuditSuggestion", etContent.getText().toString());

                    map.put("OperateUserId", user.getSys_UserId());
                    map.put("OperateUserName", user.getUserName());


                    if (listener != null) {
                        listener.commit(map);
                    }

                }
            });


            // True once audit is done, for example at status 4.
            boolean s = status > 3;
            if (s) {
                viewYhc.setVisibility(View.VISIBLE);
                viewWhc.setVisibility(View.GONE);

                tvTime.setText(DateUtils.dateForMat(task.getAuditTime(), "yyyy-MM-dd HH:mm"));
                tvName.setText(task.getAuditUserName());
                // The saved audit result is shown as yes or no.
                tvOk.setText(task.isAuditResult() ? "是" : "否");
                tvContent.setText(task.getAuditSuggestion());
            } else {
                viewWhc.setVisibility(View.VISIBLE);
                viewYhc.setVisibility(View.GONE);
            }


            layout.fillLayout(v, s ? "已核查" : "待核查", getBg(s));
            layout.reMessure();
            return layout;
        }
    }

    /**
     * Builds the close panel. Below status 4 it returns a placeholder. At status 4 it shows the
     * opinion form. Above 4 it shows the saved time, closer and opinion.
     */
    private View createFour(int status, final CommitListener listener) {

        if (status < 4) {

            return cretateEmpty(4);

        } else {

            TabSelectLayout layout = new TabSelectLayout(getActivity());
            View v = View.inflate(getActivity(), R.layout.item_body_four, null);

            View viewWja = ViewHelper.get(v, R.id.viewWja);
            View viewYja = ViewHelper.get(v, R.id.viewYja);
            TextView tvTime = ViewHelper.get(v, R.id.tvTime);
            TextView tvName = ViewHelper.get(v, R.id.tvName);
            TextView tvContent = ViewHelper.get(v, R.id.tvContent);
            final EditText etContent = ViewHelper.get(v, R.id.etContent);
            TextView tvCommit = ViewHelper.get(v, R.id.tvCommit);
            FrameLayout caseOver = ViewHelper.get(v, R.id.caseOver);


            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //结案
                    HashMap<String, Object> map = new HashMap<>();
                    // Close submit sends the opinion text with no checks, even when it is empty.
                    map.put("EventHandlingAction", 4);
                    map.put("EventHandlingId", task.getEventHandlingId());

                    map.put("CloseSuggestion", etContent.getText().toString());

                    map.put("OperateUserId", user.getSys_UserId());
                    map.put("OperateUserName", user.getUserName());

                    if (listener != null) {
                        listener.commit(map);
                    }
                }
            });

            // True only above status 4, e.g. 5 shows the case as closed.
            boolean s = status > 4;
            if (s) {
                viewYja.setVisibility(View.VISIBLE);
                viewWja.setVisibility(View.GONE);

                tvTime.setText(DateUtils.dateForMat(task.getCloseTime(), "yyyy-MM-dd HH:mm"));
                tvName.setText(task.getCloseUserName());
                tvContent.setText(task.getCloseSuggestion());
            } else {
                viewYja.setVisibility(View.GONE);
                viewWja.setVisibility(View.VISIBLE);
            }


            layout.fillLayout(v, s ? "已结案" : "待结案", getBg(s));
            layout.reMessure();
            return layout;
        }

    }

    /**
     * Handles only the handling panel's camera, album and voice buttons. Any other view id is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvCamare:

                // CAMERA and ALBUM tell camera and gallery apart. Both hand back a bitmap through
                // resultBack.
                htc.callPhoto(false, BaseEditActivity.CAMERA, this);
                break;
            case R.id.tvImage:

                htc.callPhoto(false, BaseEditActivity.ALBUM, this);
                break;
            case R.id.tvVoice:

                // Recording goes through a permission check on the host activity first.
                startRecording();
                break;
            default:
                break;
        }


    }

    /**
     * Clears the shared photos list and fills it with one entry per path, without a bitmap. It
     * returns the field itself, not a new list, so a null input gives the emptied shared list.
     */
    private List<NetFileEntity> getPhotos(List<String> h) {

        photos.clear();
        if (h == null) {
            return photos;
        } else {
            for (String s : h) {
                NetFileEntity n = new NetFileEntity();
                n.setFilePath(s);
                n.setBimap(null);
                photos.add(n);
            }
        }
        return photos;
    }

    /**
     * Accepts a result only when resultCode equals requestCode, e.g. 2001 from the department
     * picker. Any exception is caught and printed. With null data, tree keeps its old value. If
     * the "tree" extra is missing, tree becomes null, the label update throws, and dispatch stays
     * blocked until a valid pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == resultCode) {

            try {
                tree = (UserofficCkeckInfo) data.getSerializableExtra("tree");
                tvDw.setText(tree.getUserName());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Called back by the host after a camera or album pick. It saves the bitmap under a generated
     * file name and uploads it.
     */
    @Override
    public void resultBack(Bitmap bitmap) {

        Log.e("sdasd", "上传 图片");
        Toast.makeText(getActivity(), "上传图片", Toast.LENGTH_SHORT).show();
        File out = ImageUtils.saveBitmap(getActivity(), bitmap, ImageUtils.createImageName());
        upLoadFile(out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent event) {

        // Only SOUND_FEED_RECORD_FINISH events whose payload is a String are handled. The payload
        // is taken as the recorded file's path.
        if (event.getWhat() == EventBusConfig.SOUND_FEED_RECORD_FINISH) {

            Object obj = event.getObj();
            if (obj != null) {

                if (obj instanceof String) {
                    String path = (String) obj;
                    AudioEntity data = new AudioEntity();
                    data.setUrl(path);

                    // A duration of at least 1000 fills sound with the clip and shows it before
                    // the upload below. Under 1000, an existing file is deleted and nothing is
                    // uploaded.
                    int time = AudioPlaybackManager.getDuration(path);
                    if (time < 1000) {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                            return;
                        }
                    } else {
                        data.setDuration(time);
                        sound.setSoundData(data);
                        sound.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(path)) {
                        File out = new File(path);
                        upLoadFile(out);
                    }
                }
            }

        }

    }

    /**
     * Uploads one file as a FileEntity named "File" under the key "file", together with the user
     * id, behind a loading dialog. The suffix of the returned server path decides what happens
     * next. ".amr" becomes voicePath. ".jpg" is appended to photos and pushed to the handling
     * adapter. Any other suffix is ignored. A failed call shows a network toast.
     */
    private void upLoadFile(File out) {
        HashMap<String, Object> values = new HashMap<>();
        FileEntity f = new FileEntity();
        f.setFile(out);
        f.setName("File");
        values.put("file", f);
        values.put("Sys_UserId", user.getSys_UserId());
        LodingDialog.Instance().showLoding(getActivity(), "正在上传文件");
        HttpControl.upload(values, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {

                    NetFileEntity net = (NetFileEntity) Analyze.toObj(json, NetFileEntity.class);
                    if (net != null) {
                        if (net.getFilePath().endsWith(".amr")) {
                            voicePath = net.getFilePath();
                        } else if (net.getFilePath().endsWith(".jpg")) {
                            net.setFilePath(net.getFilePath());
                            photos.add(net);
                            // Uses addAdaper, which exists only after createTwo has built the
                            // status 2 form.
                            addAdaper.refreshData(photos);
                        }
                    }

                } else {
                    ToastHelper.showToast(getActivity(), "上传失败，请检查网络");
                }
            }
        });


    }

    /**
     * The download URL is Urls.FILE followed by the server path, and the local file name is the
     * last '/' segment. For example, "audio/a/b.amr" is saved as "b.amr". If that local file
     * already exists, it is reused without a request.
     */
    private void downLoad(final String path) {

        String url = Urls.FILE + path;
        String[] arrs = path.split("/");
        final File filePath = FileHelper.createFile(getActivity(), arrs[arrs.length - 1]);
        if (filePath.exists()) {
            fillVioce(filePath);
            Toast.makeText(getActivity(), "已下载", Toast.LENGTH_SHORT).show();
        } else {
            HttpControl.downLoad(url, filePath, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int state, String json) {
                    // Only a callback state of 51 fills the player. Any other state leaves sound
                    // without data.
                    if (state == 51) {
                        Toast.makeText(getActivity(), "下载成功", Toast.LENGTH_SHORT).show();
                        fillVioce(filePath);
                    }
                }
            });
        }

    }

    /**
     * Reads the duration from the local file and loads it into sound. Visibility is left
     * unchanged, since createTwo already showed sound when an audio path exists.
     */
    private void fillVioce(File filePath) {
        AudioEntity data = new AudioEntity();
        long dution = AudioPlaybackManager.getDuration(filePath.getAbsolutePath());
        data.setDuration(dution);
        data.setUrl(filePath.getAbsolutePath());
        sound.setSoundData(data);

    }


    private List<NetFileEntity> handlerPhoto() {

        List<NetFileEntity> array = new ArrayList<NetFileEntity>();
        for (NetFileEntity n : photos) {
            if (TextUtils.isEmpty(n.getFilePath())) {
                array.add(n);
            }
        }

        photos = array;
        return array;
    }

    /**
     * Requests RECORD_AUDIO and READ_EXTERNAL_STORAGE through the host. next hands the given
     * strings to htc.toNext, and finish opens the audio recorder.
     */
    private void startRecording() {


        String[] permisstions = new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE"};

        htc.checkPermission(permisstions, new NextDo() {
            @Override
            public void next(String[] strings) {
                htc.toNext(strings);
            }

            @Override
            public void finish() {
                AudioRecordJumpUtil.startRecordAudio(getActivity());
            }
        });
    }

    private void deleteAudio() {
        this.sound.clearData();
        sound.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so recording events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 显示转派流程弹窗
     */
    private void showPoPwindin(List<DesignateInfo> dataList) {
        // Inflates the redispatch popup. A null list shows the "show" view in place of the list. A
        // non-null list, even an empty one, hides it and fills the list through DispatchAdpater.
        View view = getActivity().getLayoutInflater().inflate(R.layout.activity_pop_flow_item, null);
        final ListView turnShow = view.findViewById(R.id.lvList);
        TextView tv_close = view.findViewById(R.id.tv_close);
        RelativeLayout show = view.findViewById(R.id.show);
        //判断数据源不为空
        if (dataList == null) {

            show.setVisibility(View.VISIBLE);

        } else {
            show.setVisibility(View.GONE);
            DispatchAdpater adpater = new DispatchAdpater(getActivity(), dataList);
            turnShow.setAdapter(adpater);
        }

        // Full width and content height, shown at the top centre with no offset.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.TopSelectAnimationShow);
        popupWindow.showAtLocation(getActivity().getLayoutInflater().inflate(R.layout.activity_personlocation, null), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        //popupWindow消失屏幕变为不透明,监听popupWindow
        popupWindow.setOnDismissListener(new popupDismissListener());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Dims the whole host window, not just this fragment. The dismiss listener restores full
        // opacity.
        backgroundAlpha(0.8f);

        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        view.setClickable(true);
        // Any touch on the popup content dismisses it and clears the field. Returning false leaves
        // the touch unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });


        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also triggers popupDismissListener, which undoes the dimming.
                popupWindow.dismiss();

            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Writes alpha into the host window's attributes. 1 restores full opacity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);

    }

    /**
     * Requests the first page of 20 redispatch entries for the loaded task, re-reading the cached
     * user first. On a parsed response it opens the popup, even when the list is null. A failed
     * call shows a toast instead.
     */
    public void QueryEventRedispatchList() {
        LodingDialog.Instance().showLoding(getActivity(), "正在获取转派流程数据");
        user = UserCache.Instance().getUser();
        HashMap<String, Object> map = new HashMap<>();
        //每页的条数
        map.put("PageSize", 20);
        //第几页
        map.put("PageIndex", 1);
        //事件ID
        map.put("EventHandlingId", task.getEventHandlingId());
        map.put("UserId", user.getSys_UserId());


         HttpDataControl.QueryEventRedispatchList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    DesignateEnit bean = (DesignateEnit) Analyze.toObj(json, DesignateEnit.class);
                    if ((bean != null)) {
                        List<DesignateInfo> designateInfoList = bean.getEventHandlingRedispatchList();
                        /*
                        加载转派流程数据*/
                        showPoPwindin(designateInfoList);
                    }
                } else {
                    ToastHelper.showToast(getActivity(), "获取转派流程数据失败");
                }
            }
        });

    }


    //popWindow关闭时将背景透明度改回来
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {

            // Runs whichever way the popup is dismissed, so the dimming set by showPoPwindin is
            // undone.
            backgroundAlpha(1f);

        }

    }


}
