package io.dcloud.inspect;

import android.os.Bundle;

import cn.caltevan.hilink.river_manager.R;

import io.dcloud.control.AppTask;
import io.dcloud.control.BaseHttpActivity;
import io.dcloud.control.ShowUiMultimediaUtil;

public class NoticeInfoActivity extends BaseHttpActivity {

  private ShowUiMultimediaUtil baseUiIntentUtil;
  private boolean isPlayVideo = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayout(R.layout.activity_noticeinfo);
    AppTask.Instance().addTask(activity);
    baseUiIntentUtil = new ShowUiMultimediaUtil(this);
    String video_url = getIntent().getStringExtra("video_url");
    if (isPlayVideo) {//第一次进来播放
      if (!video_url.equals("")) {
        baseUiIntentUtil.playVideo(video_url);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    //播放完退出界面
    if (!isPlayVideo) {
      finish();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    isPlayVideo = false;
  }

  @Override
  protected void initView() {

  }
}
