/*
 * Lists the patrol events passed in the "event" intent extra and lets the user view each event's
 * photos or play its recording. The adapter calls back into lookPhoto and playVido. Photos go to
 * ShowActivity as a JSON string. Audio streams through one MediaPlayer that is created in initView
 * and released in onDestroy. Playback is replaced by a prompt when the media volume is zero.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.entity.bean.EventEntity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.RiverEventAdpater;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.photo.PhotoEntity;
import cn.ixlevia.code.library.views.photo.ShowActivity;

import java.util.ArrayList;
import java.util.List;

public class EventDetailActivity extends BaseHttpActivity implements RiverEventAdpater.OnClickLookPhoto {
    private ListView ListShow;
    private ArrayList<EventEntity> event = new ArrayList<>();
    private AudioManager mAudioManager;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_event_detail);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "巡河事件");
        ListShow = getView(R.id.ListShow);
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        // The caller must supply this extra as an ArrayList of EventEntity; it replaces the
        // field's initial empty list, and size() is read right after. An empty list shows a toast
        // and leaves the list without an adapter.
        event = (ArrayList<EventEntity>) getIntent().getSerializableExtra("event");
        if (event.size() == 0) {
            ToastHelper.showToast(context, "没有巡河事件");
        } else {
            RiverEventAdpater adpater = new RiverEventAdpater(context, event, this);
            ListShow.setAdapter(adpater);

        }

    }

    //查看照片
    @Override
    public void lookPhoto(List<PhotoEntity> list) {
        if (list.size() == 0) {
            ToastHelper.showToast(context, "没有图片");
        } else {
            blopUp(list);
        }
    }

    //播放录音
    @Override
    public void playVido(String urladio) {
        if (TextUtils.isEmpty(urladio)) {
            ToastHelper.showToast(context, "没有录音");
        } else {
            playVedo(urladio);
        }
    }

    //图片弹出
    public void blopUp(List<PhotoEntity> list) {
        Bundle data = new Bundle();
        // ShowActivity receives the photos as JSON under "image_array" and opens at page 0, the
        // first photo.
        data.putString("image_array", Analyze.toJson(list));
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("page", 0);
        intent.putExtras(data);
        startActivity(intent);
    }


    //播放录音
    public void playVedo(final String url) {
        mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Only the current STREAM_MUSIC level decides; at zero the recording would be inaudible,
        // so the user is asked to raise the volume instead.
        int mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (mVolume == 0) {
            //媒体音量为0时，提示调节音量
            ToastHelper.showToast(context, "请调节系统音量");
        } else {

            try {
                // reset returns the shared player to idle so a new source can be set even while an
                // earlier recording is prepared or playing.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                // prepareAsync returns at once; playback begins in onPrepared once the stream is
                // ready, not on this thread.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.showToast(context, "播放失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player so its native resources are freed when the screen closes.
        mediaPlayer.stop();
        mediaPlayer.release();

    }
}
