/*
 * Starts viewers for media on behalf of the Activity it wraps: an in-app image pager for a set of
 * picture URLs, and an ACTION_VIEW intent for audio and video. Audio and video share getPathUri,
 * which turns local paths into content URIs through FileProvider on Android 7.0 and later and into
 * file URIs before that; strings that start with http or file are parsed as they are.
 */
package io.dcloud.control;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.jalleto.android.lib.base.core.tool.util.AppUtil;
import com.jalleto.android.lib.base.core.tool.util.Version;
import com.jalleto.android.lib.custom.ui.showmulti.picture.ViewPagerPictureActivity;

import java.io.File;

public class ShowUiMultimediaUtil {

  /**
   * Serves both as the Context for building intents and as the component that starts them.
   */
  private Activity mActivity;

  public ShowUiMultimediaUtil(Activity activity) {
    this.mActivity = activity;
  }

  //跳转页面
  public void gotoShowViewPagerPictureActivity(int selectPosition, String[] pictures) {
    Intent intent = new Intent(mActivity, ViewPagerPictureActivity.class);
    // The pager opens at this index into pictures, so the index must fall within the array.
    intent.putExtra("image_index", selectPosition);
    intent.putExtra("image_urls", pictures);
    mActivity.startActivity(intent);
  }

  //播放音频
  public void playAudio(String audioPath) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    if (Version.hasNougat()) {
      // Lets the receiving app read the FileProvider content URI that getPathUri returns on these
      // versions.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    intent.setDataAndType(getPathUri(audioPath), "audio/mp3");
    mActivity.startActivity(intent);
  }

  //播放视频
  public void playVideo(String videoPath) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    String strend = "*";
    if (videoPath.toLowerCase().endsWith(".mp4")) {
      strend = "mp4";
    } else if (videoPath.toLowerCase().endsWith(".3gp")) {
      strend = "3gp";
    } else if (videoPath.toLowerCase().endsWith(".mov")) {
      strend = "mov";
    } else if (videoPath.toLowerCase().endsWith(".wmv")) {
      strend = "wmv";
    }
    if (Version.hasNougat()) {
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } else {
      // Before Android 7.0 the player starts in a new task; from 7.0 setFlags replaces all flags
      // with read permission only.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.setDataAndType(getPathUri(videoPath), "video/" + strend);
    mActivity.startActivity(intent);
  }

  //获取文件uri
  private Uri getPathUri(String path) {
    Uri uri;
    if (Version.hasNougat()) {
      // Strings beginning with http or file are treated as URIs; anything else is taken as a
      // filesystem path.
      if (!path.startsWith("http") && !path.startsWith("file")) {
        // The authority is the app's package name, so the FileProvider must be registered under
        // that authority; e.g. a local path such as /sdcard/a.mp4 becomes a content URI here and a
        // file URI on older versions.
        uri = FileProvider.getUriForFile(mActivity, AppUtil.getAppPackageName(mActivity), new File(path));
      } else {
        uri = Uri.parse(path);
      }
    } else {
      if (!path.startsWith("http") && !path.startsWith("file")) {
        uri = Uri.fromFile(new File(path));
      } else {
        uri = Uri.parse(path);
      }
    }
    return uri;
  }

}
