/*
 * Shows one notice either as a detail page in a WebView or, when launched with a video_url extra,
 * as a pass-through that starts an external video player and closes itself once the user comes
 * back. The isPlayVideo flag links onCreate, onPause and onResume so that the screen closes only
 * on the return from the player, not on the first resume after creation.
 */
package cn.caltevan.hilink.river_manager.view.activity.notice;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;
import cn.caltevan.hilink.river_manager.utils.DateUtils;

import io.dcloud.control.ShowUiMultimediaUtil;

/**
 * 通知公告 / 新闻详情：extra "info"（NoticeEntity）显示标题、日期、单位，并在 WebView 中打开其页面
 * （FBSJ 为网址时即新闻页，否则为通知详情页 Urls.h5?SYH=）；extra "video_url" 则播放该视频，播完退出。
 */
public class NoticeInfoActivity extends BaseHttpActivity {

  private ShowUiMultimediaUtil baseUiIntentUtil;
  /**
   * Stays true until the first onPause, so onResume can tell the first appearance from a return
   * after the player covered this screen.
   */
  private boolean isPlayVideo = true;
  private String video_url;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayout(R.layout.activity_noticeinfo);
    baseUiIntentUtil = new ShowUiMultimediaUtil(this);
    video_url = getIntent().getStringExtra("video_url");
    if (isPlayVideo) {//第一次进来播放
      if (!TextUtils.isEmpty(video_url)) {
        baseUiIntentUtil.playVideo(video_url);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    //播放完退出界面
    if (!isPlayVideo && !TextUtils.isEmpty(video_url)) {
      // Reached only for video launches that have already been paused once; a notice opened
      // without video_url never closes here.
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
    initTile(true, 0, true, "详情");
    NoticeEntity info = getIntentExtras("info");
    if (info == null) {
      // Without the info extra the title bar is set but the text fields and the WebView are not
      // filled.
      return;
    }
    // An FBSJ starting with "http" is treated as a page address rather than a publish time, so the
    // date is left blank and that page is loaded; a timestamp is formatted as yyyy-MM-dd HH:mm and
    // the page becomes Urls.h5 + "?SYH=" + SYH, e.g. "?SYH=42" for SYH 42.
    boolean isPage = info.getFBSJ() != null && info.getFBSJ().startsWith("http");
    ((TextView) getView(R.id.tvNoticeTitle)).setText(info.getBIAOT());
    ((TextView) getView(R.id.tvNoticeDate)).setText(isPage ? "" : DateUtils.dateForMat(info.getFBSJ(), "yyyy-MM-dd HH:mm"));
    ((TextView) getView(R.id.tvNoticeUnit)).setText(info.getFBDW());
    WebView webView = getView(R.id.webView);
    // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to an
    // external browser.
    webView.setWebViewClient(new WebViewClient());
    webView.loadUrl(isPage ? info.getFBSJ() : Urls.h5 + "?SYH=" + info.getSYH());
  }
}
