/*
 * A draggable overlay window that shows a background view and two text labels above other apps.
 * Building any instance inflates the layout and at once adds itself to the WindowManager, so
 * construction shows the window and close() takes it away. Touch events set its position.
 * ACTION_DOWN records where the finger grabbed the view. Each ACTION_MOVE turns the raw screen
 * point into a new window x and y through updateViewPosition. ACTION_UP fires the nested click
 * callback only when the finger lifts exactly where it went down. fillData can replace the labels
 * and background at any time after construction.
 */
package cn.ixlevia.code.control.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.wms.hilink.control.R;

import java.lang.reflect.Field;

public class FloatView extends RelativeLayout {

    /**
     * 记录系统状态栏的高度
     */
    private static int statusBarHeight;

    /**
     * 用于更新小悬浮窗的位置
     */
    private WindowManager windowManager;

    /**
     * 小悬浮窗的参数
     */
    public WindowManager.LayoutParams smallWindowParams;

    /**
     * 记录当前手指位置在屏幕上的横坐标值
     */
    private float xInScreen;

    /**
     * 记录当前手指位置在屏幕上的纵坐标值
     */
    private float yInScreen;

    /**
     * 记录手指按下时在屏幕上的横坐标的值
     */
    private float xDownInScreen;

    /**
     * 记录手指按下时在屏幕上的纵坐标的值
     */
    private float yDownInScreen;

    /**
     * 记录手指按下时在小窗口View上的横坐标的值
     * getX();
     */
    private float xInView;

    /**
     * 记录手指按下时在小窗口View上的纵坐标的值
     */
    private float yInView;
    private View viewBg;
    private TextView tvText;
    private TextView tvFlag;
    public int viewWidth;
    public int viewHeight;

    /**
     * Holds the nested OnClickListener type declared below, not View.OnClickListener; while it is
     * null, taps do nothing.
     */
    private OnClickListener clickListener;
    private Display dp;

    /**
     * Single-method callback for a tap on the overlay; setOnClickListener in this class takes this
     * type, so it overloads the View method rather than overriding it.
     */
    public interface OnClickListener {
        void click();
    }
    public FloatView(Context context) {
        super(context);
        initLayout(context);
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    @SuppressLint("NewApi")
    public FloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    /*
    * 添加布局
    * */
    private void initLayout(Context context) {
        View contentView = View.inflate(context, R.layout.float_view, null);
        viewBg = contentView.findViewById(R.id.viewBg);
        tvText = contentView.findViewById(R.id.tvText);
        tvFlag = contentView.findViewById(R.id.tvFlag);

        addView(contentView);

        //获取WindowManager
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // 获取状态栏高度
        statusBarHeight = getStatusBarHeight();

        dp = windowManager.getDefaultDisplay();
        // This one params object is kept in the public field and reused, because
        // updateViewPosition changes its x and y and then applies it again.
        smallWindowParams = new WindowManager.LayoutParams();
        //设置弹窗标识
        smallWindowParams.type = 2002;
        // 设置像素格式
        smallWindowParams.format = PixelFormat.RGBA_8888;
        // 设置Window flag
        smallWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // The type assigned just above is always replaced here: API 26 and newer use
        // TYPE_APPLICATION_OVERLAY, and older releases use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            smallWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            smallWindowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // With left and top gravity, x and y are offsets of the window's top-left corner from the
        // screen's top-left, which is what the subtraction in updateViewPosition assumes; the
        // window starts at (10, 80).
        smallWindowParams.gravity = Gravity.LEFT | Gravity.TOP;

        smallWindowParams.width = LayoutParams.WRAP_CONTENT;
        smallWindowParams.height = LayoutParams.WRAP_CONTENT;
        smallWindowParams.x = 10;
        smallWindowParams.y = 80;

        // Because the window is added during construction, every constructor shows the overlay
        // immediately; overlay window types need the draw-over-other-apps permission for this call
        // to succeed.
        windowManager.addView(this, smallWindowParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下时记录必要数据,纵坐标的值都需要减去状态栏高度
                xInView = event.getX();
                yInView = event.getY();
                // Raw coordinates are screen-based; subtracting the status bar height puts y in
                // the same frame that the move handling uses, so the up check compares like with
                // like.
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY() - statusBarHeight;

                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - statusBarHeight;
                // 手指移动的时候更新小悬浮窗的位置
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                // 如果手指离开屏幕时的坐标与按下时的坐标相等，则视为触发了单击事件。
                if (xDownInScreen == event.getRawX() && yDownInScreen == (event.getRawY() - getStatusBarHeight())) {
                    if(clickListener != null){
                        clickListener.click();
                    }
                }
                break;
        }
        // Returns RelativeLayout's default result; for ACTION_DOWN, this value decides whether the
        // later events of the gesture are delivered to this view.
        return super.onTouchEvent(event);
    }

    /*
    * 更新位置
    * */
    private void updateViewPosition() {
        // Example: grabbed at (20, 30) inside the view and now at raw (200, 500) with a 60-pixel
        // status bar, yInScreen is 440, so the window moves to x 180, y 410 and the same point
        // stays under the finger.
        smallWindowParams.x = (int) (xInScreen - xInView);
        smallWindowParams.y = (int) (yInScreen - yInView);
        windowManager.updateViewLayout(this, smallWindowParams);
    }

    /*
    * 删除悬浮窗
    * */
    public void close() {
        // Undoes the addView made during construction.
        windowManager.removeView(this);
    }

    /**
     * 用于获取状态栏的高度。
     *
     * @return 返回状态栏高度的像素值。
     */
    private int getStatusBarHeight() {
        int statusHeight = 0;
        try {
            // Reads the platform's internal status_bar_height resource id by reflection, then
            // resolves it to pixels through this view's resources; any failure is printed and
            // leaves the result at 0, so y values are then not offset.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /*
    * 填充数据
    * */
    public void fillData(String text,String flag,int bg){
        // bg is a resource id handed to setBackgroundResource; the two strings go to separate
        // labels.
        tvText.setText(text);

        tvFlag.setText(flag);

        viewBg.setBackgroundResource(bg);
    }

    public void setOnClickListener(OnClickListener clickListener){
        this.clickListener = clickListener;

    }
}
