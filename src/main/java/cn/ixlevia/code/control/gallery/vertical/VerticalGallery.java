/*
 * Shows a looping vertical slideshow made of two ImageViews and a shadow view, placed according to
 * the scroll offset from SmoothViewGroup. While a scroll runs, one image slides down from above
 * the view and pushes the other out of the bottom, and the shadow over the outgoing image darkens.
 * When the scroll ends, the parity of the finished-scroll count swaps the two images' roles, and
 * the image now off-screen above gets the next picture. Pictures come from exactly one source:
 * URLs loaded through an InterFace.ShowNetPic, Bitmaps, or resource ids. Each setImgList clears
 * the other two sources.
 */
package cn.ixlevia.code.control.gallery.vertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixlevia.code.control.gallery.InterFace;

import java.util.List;

/**
 * 垂直滚动。
 */
public class VerticalGallery extends SmoothViewGroup {

    private List<String> urlList;
    private int[] images;
    private Bitmap[] bitmaps;

    /**
     * 图片
     */
    private ImageView[] mImgs;

    private View mShadowView;
    private InterFace.ShowNetPic showNetPic;

    public VerticalGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImgs = new ImageView[2];
    }

    public VerticalGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void initView() {
        // Called from onSizeChanged and from every setImgList; an empty or unset source leaves the
        // existing children in place.
        int count = getSize();
        if (count == 0) {
            return;
        }
        removeAllViews();
        // 用于布局所有的孩子
        MarginLayoutParams params = new MarginLayoutParams(mWidth, mHeight);
        // 初始化上侧，下侧的孩子
        for (int i = 0; i < mImgs.length; i++) {
            mImgs[i] = new ImageView(getContext());
            // addViewInLayout with true adds the child without requesting a new layout; onLayout
            // relies on this order, with the images at indexes 0 and 1 and the shadow at 2.
            addViewInLayout(mImgs[i], -1, params, true);
            // Child i starts with picture i, so picture 0 is shown first and picture 1 waits above
            // the view.
            loadImage(mImgs[i], i);
        }
        // 初始化阴影
        mShadowView = new View(getContext());
        mShadowView.setBackgroundColor(Color.parseColor("#60000000"));
        mShadowView.setAlpha(0f);// 设置透明
        // Added last so it draws on top of both images.
        addViewInLayout(mShadowView, -1, params, true);
    }

    /**
     * 根据当前的滚动偏移量布局孩子
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();
        View childView;
        MarginLayoutParams cParams;
        int cl, ct, cr, cb;
        for (int i = 0; i < cCount; i++) {
            cl = 0;
            ct = 0;
            childView = getChildAt(i);
            cParams = (MarginLayoutParams) childView.getLayoutParams();
            // 左上右下
            if (isOddCircle()) {// 奇数圈，第一张在上，第二张在下
                if (i == 1) {
                    ct = mSmoothMarginTop + mHeight;
                    cl = cParams.leftMargin;
                } else if (i == 0) {
                    ct = mSmoothMarginTop;
                    cl = cParams.leftMargin;
                }
            } else {// 偶数圈，第二张在上，第一张在下
                if (i == 0) {
                    ct = mSmoothMarginTop + mHeight;
                    cl = cParams.leftMargin;
                } else if (i == 1) {
                    ct = mSmoothMarginTop;
                    cl = cParams.leftMargin;
                }
            }
            if (i == 2) {//阴影view
                // Shadow follows the lower, outgoing image in both parities.
                ct = mSmoothMarginTop + mHeight;
                cl = cParams.leftMargin;
            }
            cr = cl + mWidth;
            cb = ct + mHeight;
            childView.layout(cl, ct, cr, cb);
        }
    }

    @Override
    protected void animFinish() {
        try {
            // After a scroll the counter has already moved on, so the image now parked at -mHeight
            // is mImgs[0] on odd counts and mImgs[1] on even ones; it receives the picture after
            // mRepeatTimes.
            if (isOddCircle()) {
                loadImage(mImgs[0], mRepeatTimes + 1);
            } else {
                loadImage(mImgs[1], mRepeatTimes + 1);
            }
            mShadowView.setAlpha(0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * URLs win over Bitmaps and Bitmaps over ids; positions wrap, so with 5 Bitmaps position 7
     * shows index 2. URL pictures load only once a ShowNetPic has been passed to start.
     */
    private void loadImage(ImageView iv, int position) {
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (urlList != null && urlList.size() > 0) {
            if (showNetPic != null) {
                showNetPic.loadNetPic(getImgPath(position), iv);
            }
        } else if (bitmaps != null && bitmaps.length > 0) {
            iv.setImageBitmap(bitmaps[position % bitmaps.length]);
        } else if (images != null && images.length > 0) {
            iv.setImageResource(images[position % images.length]);
        }
    }

    @Override
    protected void animLoading() {
        // Alpha rises from 0 at offset -mHeight to 1 at offset 0; with mHeight = 800 and offset
        // -200 it is 1 - 0.25 = 0.75.
        mShadowView.setAlpha(1f - (float) -mSmoothMarginTop / mHeight);
        // A new layout pass is what moves the children to the new offset.
        requestLayout();
    }

    /**
     * 开始滚动
     *
     * @param mSwitchTime 定时切换的间隔:毫秒
     * @param showNetPic  加载网络图片
     */
    public void start(long mSwitchTime, InterFace.ShowNetPic showNetPic) {
        this.showNetPic = showNetPic;
        super.start(mSwitchTime);
    }

    public void setImgList(List<String> imgList) {
        urlList = imgList;
        images = null;
        bitmaps = null;
        initView();
    }

    public void setImgList(int[] images) {
        urlList = null;
        this.images = images;
        this.bitmaps = null;
        initView();
    }

    public void setImgList(Bitmap[] bitmaps) {
        urlList = null;
        this.images = null;
        this.bitmaps = bitmaps;
        initView();
    }

    /**
     * Checks sources in the same order as loadImage, so the count matches the list that will be
     * drawn.
     */
    private int getSize() {
        int size = 0;
        if (urlList != null) {
            size = urlList.size();
        } else if (bitmaps != null) {
            size = bitmaps.length;
        } else if (images != null) {
            size = images.length;
        }
        return size;
    }

    private String getImgPath(int position) {
        position = position % urlList.size(); // 总比个数取余
        return urlList.get(position);
    }


}
