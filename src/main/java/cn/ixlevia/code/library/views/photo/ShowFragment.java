/*
 * One page of the photo viewer. newInstance stores a photo entry's JSON in the arguments, onCreate
 * parses it back, and initView shows it according to its type. A photo tap or the back view
 * finishes the host activity.
 */
package cn.ixlevia.code.library.views.photo;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bluemobi.dylan.photoview.library.PhotoView;
import cn.bluemobi.dylan.photoview.library.PhotoViewAttacher;
import cn.ixlevia.code.library.R;
import cn.ixlevia.code.library.base.BaseFragment;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.utils.LoadImage;
import cn.ixlevia.code.library.utils.AppHelper;
import cn.ixlevia.code.library.utils.FileHelper;

import java.io.File;

/**
 * 图片显示Fragment
 */

public class ShowFragment extends BaseFragment {

  public static ShowFragment newInstance(String json) {
    ShowFragment showFragment = new ShowFragment();
    Bundle data = new Bundle();
    data.putString(ImageType.IMAGE_URL, json);
    showFragment.setArguments(data);
    return showFragment;
  }

  private PhotoEntity bean;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The entry is read from the arguments rather than a constructor parameter, so it survives
    // fragment recreation.
    bean = (PhotoEntity) Analyze.toObj(getArguments().getString(ImageType.IMAGE_URL), PhotoEntity.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return setLayout(inflater, container, R.layout.fragment_show);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  protected void initView() {
    PhotoView photoView = getView(R.id.photoView);
    if (bean != null) {
      // Type 1 loads a URL through Glide, 2 a drawable resource id, 3 an in-memory bitmap and 4 a
      // file path turned into a Uri. Any other type leaves the view blank.
      switch (bean.getType()) {
        case 1:
          LoadImage.show(getActivity(), bean.getUrl(), photoView);
          break;
        case 2:
          photoView.setImageResource(bean.getResId());
          break;
        case 3:
          photoView.setImageBitmap(bean.getBitmap());
          break;
        case 4:
          photoView.setImageURI(getUri(getActivity(), bean.getFilePath()));
          break;
      }
    }
    // Tapping the image, or the back view below, closes the whole viewer and not just this page.
    photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
      @Override
      public void onPhotoTap(View view, float x, float y) {
        getActivity().finish();
      }
    });
    getView(R.id.viewBack).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });
  }

  /**
   * Maps a name to a file in the "/Library" cache directory. It returns a content Uri from
   * FileProvider on API 24 (N) and later and a file Uri below that, or null if any exception is
   * thrown.
   */
  private Uri getUri(Activity act, String strUri) {
    Uri photoURI = null;
    File photoFile = FileHelper.createFile(act, strUri);
    try {
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Log.e("ContentValues", "Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
        // The authority is the app's process name, which must match a FileProvider declared in the
        // manifest. Otherwise getUriForFile throws and null is returned.
        photoURI = FileProvider.getUriForFile(act, AppHelper.getAppProcessName(act), photoFile);
      } else {
        photoURI = Uri.fromFile(photoFile);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return photoURI;
  }

}
