/*
 * Full-screen pager of photos. The starting page and a JSON array of photo entries come from the
 * intent. Each page gets a fragment built from one entry serialized back to JSON, and a counter
 * text follows the visible page as the user swipes.
 */
package cn.ixlevia.code.library.views.photo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ixlevia.code.library.R;
import cn.ixlevia.code.library.base.BaseActivity;
import cn.ixlevia.code.library.network.Analyze;

import java.util.Arrays;
import java.util.List;

public class ShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

  private List<PhotoEntity> list;
  private TextView tvIndex;
  private int page = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 全屏并隐藏导航栏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window w = getWindow();
    w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    WindowManager.LayoutParams params = w.getAttributes();
    // Hides the navigation bar; IMMERSIVE keeps it hidden while the user interacts, instead of it
    // returning on the first touch.
    params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
    w.setAttributes(params);
    // setLayout comes after the window feature request, because Android requires features to be
    // requested before any content is added.
    setLayout(R.layout.activity_show);
  }

  @Override
  protected void initView() {
    page = getIntent().getIntExtra(ImageType.PAGE, 0);
    list = getPhotos();

    ViewPager viewPager = getView(R.id.viewPager);
    tvIndex = getView(R.id.tvIndex);

    viewPager.setAdapter(new ShowPageAdapter(getSupportFragmentManager()));
    viewPager.addOnPageChangeListener(this);
    viewPager.setCurrentItem(page);

    // Shows a one-based position: page 2 with 5 entries reads "3/5".
    tvIndex.setText((page + 1) + "/" + (list == null ? 1 : list.size()));
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    tvIndex.setText((position + 1) + "/" + (list == null ? 0 : list.size()));
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  private List<PhotoEntity> getPhotos() {
    String json = (String) getIntentExtras(ImageType.IMAGE_ARRAY);
    // The extra holds a JSON array string that is parsed into PhotoEntity objects; Arrays.asList
    // wraps the array as a fixed-size list.
    PhotoEntity[] photos = (PhotoEntity[]) Analyze.toObj(json, PhotoEntity[].class);
    return Arrays.asList(photos);
  }

  private class ShowPageAdapter extends FragmentStatePagerAdapter {

    ShowPageAdapter(FragmentManager f) {
      super(f);
    }

    @Override
    public int getCount() {
      return list == null ? 0 : list.size();
    }

    @Override
    public Fragment getItem(int position) {
      // Each entry is passed as JSON in the fragment's arguments, which lets
      // FragmentStatePagerAdapter restore pages after it has destroyed them.
      return ShowFragment.newInstance(Analyze.toJson(list.get(position)));
    }
  }

}
