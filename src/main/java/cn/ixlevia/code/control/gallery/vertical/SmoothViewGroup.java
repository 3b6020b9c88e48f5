/*
 * Drives a repeating vertical scroll for subclasses: a ValueAnimator moves the shared offset
 * mSmoothMarginTop from -mHeight up to 0, and subclasses lay out children from that offset. start
 * runs the first scroll and, when it ends, arms a java.util.Timer; each timer tick posts to a
 * main-thread Handler, which calls startSmooth for the next scroll. mStatus acts as a lock so only
 * one animation runs at a time, and mRepeatTimes counts finished scrolls so subclasses can tell
 * which child is on top from its parity.
 */
package cn.ixlevia.code.control.gallery.vertical;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Timer;
import java.util.TimerTask;

public abstract class SmoothViewGroup extends ViewGroup {

    /**
     * mStatus holds one of these two values; startAnimator only begins a new animation in
     * STATUS_STOP.
     */
    protected static final int STATUS_SMOOTHING = 0;
    protected static final int STATUS_STOP = 1;

    /**
     * 当前是否正在进行滚动中
     */
    protected int mStatus = STATUS_STOP;

    /**
     * 滚动一次的时长:毫秒
     */
    protected int mDuration = 500;

    /**
     * 往上滚动的偏移量，取值从 -mHeight 到 0。
     * -mHeight 表示上面的图片完全在控件外面，0 表示滚动完成。
     */
    protected int mSmoothMarginTop;

    /**
     * 控件的高度
     */
    protected int mHeight;

    /**
     * 控件的宽度
     */
    protected int mWidth;

    /**
     * 定时器
     */
    private Timer mTimer;

    /**
     * 定时器切换的时间。
     */
    private long mSwitchTime;

    /**
     * 重复的次数。
     */
    protected int mRepeatTimes = 0;

    /**
     * Built on the constructing thread's looper, normally the UI thread, so the timer's background
     * ticks reach startSmooth on that thread, where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startSmooth();
        }
    };

    public SmoothViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public SmoothViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Each size change resets the offset to -h, with the incoming child fully above the view, and
     * rebuilds the children through the subclass.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        mSmoothMarginTop = -h;//初始为-h
        initView();
    }

    protected abstract void initView();

    protected abstract void animLoading();

    protected abstract void animFinish();

    /**
     * 开始滚动
     *
     * @param mSwitchTime 定时切换的间隔:毫秒
     */
    protected void start(long mSwitchTime) {
        // Stored for startTimer, which runs once this first scroll has finished.
        this.mSwitchTime = mSwitchTime;
        startAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float marginTop = (Float) valueAnimator.getAnimatedValue();
                mSmoothMarginTop = (int) marginTop;
                if (marginTop == 0) {//当所有的参数滚动完毕之后，marginTop为0,这个时刻将marginTop设为-h;
                    // The 50 ms delay lets the final frame show at offset 0 before the offset
                    // jumps back to -mHeight; mStatus stays STATUS_SMOOTHING until then, so timer
                    // ticks in the gap are ignored.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After the first scroll mRepeatTimes becomes at least 1, which
                            // startTimer requires before it schedules anything.
                            mRepeatTimes++;
                            mSmoothMarginTop = -mHeight;
                            mStatus = STATUS_STOP;
                            startTimer();
                        }
                    }, 50);
                }
            }
        });
    }

    /**
     * 开始滚动
     */
    public void startSmooth() {
        // Called on each timer tick through the handler; unlike start, it reports every frame to
        // animLoading and calls animFinish once the scroll is done.
        startAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float marginTop = (Float) valueAnimator.getAnimatedValue();
                mSmoothMarginTop = (int) marginTop;
                if (marginTop == 0) {//当所有的参数滚动完毕之后，marginTop为0,这个时刻将marginTop设为-h;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRepeatTimes++;
                            mSmoothMarginTop = -mHeight;
                            // The counter is already incremented here, so animFinish sees the
                            // parity of the next scroll.
                            animFinish();
                            mStatus = STATUS_STOP;
                        }
                    }, 50);
                } else {
                    animLoading();
                }
            }
        });
    }

    /**
     * 开始动画
     *
     * @param updateListener 监听动画的变动
     */
    private void startAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        if (mStatus == STATUS_STOP) {
            // With mHeight = 800, AccelerateDecelerateInterpolator gives fraction 0.5 at mid-time,
            // so the value is -400; the last frame evaluates to exactly 0, which the listeners
            // test for.
            ValueAnimator animator = ValueAnimator.ofFloat(-mHeight, 0);
            animator.setDuration(mDuration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(updateListener);
            animator.start();
            // Set after start so that calls arriving while mStatus is SMOOTHING are dropped rather
            // than stacking animations.
            mStatus = STATUS_SMOOTHING;
        }
    }

    /**
     * 是否是奇数圈
     *
     * @return true 奇数圈， false 偶数圈
     */
    protected boolean isOddCircle() {
        // For example, 1 and 3 finished scrolls give true, while 0 and 2 give false.
        return mRepeatTimes % 2 == 1;
    }

    public void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is cleared to let startTimer
            // build a new one.
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void startTimer() {
        // This does nothing if a timer already exists, if mSwitchTime <= 0, or until mRepeatTimes
        // reaches 1. The first tick and each later tick both come mSwitchTime ms apart.
        if (mTimer == null && mRepeatTimes > 0 && mSwitchTime > 0) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendMessage(handler.obtainMessage(1));
                }
            }, mSwitchTime, mSwitchTime);
        }
    }

}
