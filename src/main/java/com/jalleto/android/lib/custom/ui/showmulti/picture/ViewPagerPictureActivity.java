/*
 * Shows a set of pictures, given as strings in the intent, one per page in a swipeable pager over
 * a black background, with a "position/total" counter at the bottom. onCreate checks the extras,
 * builds the view tree in code, and only then moves to the start page. Both the page-change
 * listener and that first call go through showIndicator, which reads the shared mUrls array. The
 * inner adapter builds one ImageView per page when the pager asks for it and removes it when the
 * pager drops it.
 */
package com.jalleto.android.lib.custom.ui.showmulti.picture;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleto.android.lib.base.core.ext.GlideUtil;

/**
 * 类name：ViewPagerPictureActivity<br>
 * 类description：左右滑动查看多张图片<br>
 * Extras: "image_urls" (String[], urls or file paths) and "image_index" (int, the picture shown
 * first). The views are built in code, so the library needs no layout. Tapping a picture closes
 * the screen.
 */
public class ViewPagerPictureActivity extends Activity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private String[] mUrls;
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        // A missing or empty array closes the screen at once; returning here also leaves
        // mIndicator null, so nothing below may run.
        if (mUrls == null || mUrls.length == 0) {
            finish();
            return;
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // An out-of-range start index falls back to the first picture, e.g. index 5 with 3 urls
        // shows page 0 and "1/3".
        if (index < 0 || index >= mUrls.length) {
            index = 0;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager viewPager = new ViewPager(this);
        // ViewPager needs an id to save and restore its state.
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PicturePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(16);
        // Converts 16 dp to pixels; at density 2.0 this gives 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mIndicator.setPadding(padding, padding, padding, padding);
        root.addView(mIndicator, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        setContentView(root);
        // The change listener does not fire when index is already the current page (0), so the
        // counter is set explicitly next.
        viewPager.setCurrentItem(index, false);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        // One-based counter: position 0 of 3 reads "1/3".
        mIndicator.setText((position + 1) + "/" + mUrls.length);
    }

    private class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count follows the array, which does not change after onCreate.
            return mUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ViewPagerPictureActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // A null entry leaves an empty page rather than calling the loader.
            if (mUrls[position] != null) {
                GlideUtil.loadImage(imageView, mUrls[position]);
            }
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView in instantiateItem, whose returned view is the object passed back
            // here.
            container.removeView((View) object);
        }
    }
}
