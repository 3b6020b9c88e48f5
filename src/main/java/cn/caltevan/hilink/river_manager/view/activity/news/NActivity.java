/*
 * Shows a news screen with a HorizontalGallery banner of three drawables on top and two
 * NewsFragment pages stacked in fragment_body, with page 0 shown and page 1 hidden. The banner
 * timer is stopped in onPause and restarted in onResume, but only after a pause has happened,
 * which isTask records. The pages are added once under fixed tags and found again in the
 * FragmentManager after recreation, so they are never added twice.
 */
package cn.caltevan.hilink.river_manager.view.activity.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.view.fragment.news.NewsFragment;
import cn.ixlevia.code.control.gallery.InterFace;
import cn.ixlevia.code.control.gallery.horizontal.HorizontalGallery;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class NActivity extends BaseHttpActivity implements InterFace.ShowNetPic {
    private HorizontalGallery gallery;
    /**
     * Stays false until the first onPause, so the first onResume leaves the gallery timer alone.
     */
    private boolean isTask;
    private int[] ints = new int[]{R.drawable.banner1, R.drawable.banner2, R.drawable.banner3};

    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private FragmentTransaction ft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_new);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "新闻");
        gallery = getView(R.id.gallery);
        gallery.start(activity, ints, 1500, this);

        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTask) {
            gallery.stopTimer();
            gallery.startTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        gallery.stopTimer();
        isTask = true;
    }

    @Override
    public void loadNetPic(String imgUrl, ImageView iv) {
        // Glide.with(activity) ties the load to this activity's lifecycle, and the image is
        // center-cropped into the view the gallery passes in.
        Glide.with(activity).load(imgUrl).centerCrop().into(iv);
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();

        // After recreation the fragment manager already holds both pages with their visibility.
        Fragment page0 = fragmentManager.findFragmentByTag("news_page_0");
        Fragment page1 = fragmentManager.findFragmentByTag("news_page_1");
        // Both tags have to be found; if only one page survives, two fresh fragments are made and
        // added.
        if (page0 != null && page1 != null) {
            fragments.add(page0);
            fragments.add(page1);
            return;
        }

        fragments.add(NewsFragment.Instance(0));
        fragments.add(NewsFragment.Instance(1));

        ft = fragmentManager.beginTransaction();
        // These tags are what the lookup above uses to find the pages again after recreation.
        ft.add(R.id.fragment_body, fragments.get(0), "news_page_0");
        ft.add(R.id.fragment_body, fragments.get(1), "news_page_1");
        ft.commit();

        // switchFragment commits its show/hide transaction after the add transaction, so the
        // visibility applies to pages that are already added.
        switchFragment(0);
    }

    /**
     * @param postion 切换内容页
     */
    private void switchFragment(int postion) {

        ft = fragmentManager.beginTransaction();
        // Shows the page at postion and hides every other one, so 0 shows page 0 and hides page 1;
        // a postion outside the list hides both.
        for (int p = 0; p < fragments.size(); p++) {
            if (p == postion) {
                ft.show(fragments.get(p));
            } else {
                ft.hide(fragments.get(p));
            }
        }
        ft.commit();
    }
}
