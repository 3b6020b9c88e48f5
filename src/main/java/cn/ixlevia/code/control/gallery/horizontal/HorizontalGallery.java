/*
 * Turns a Gallery into an auto-scrolling picture carousel. A start() overload stores one image
 * source, and init() builds a GalleryAdapter on it, registers this class as its own click, select
 * and touch listener, and starts a Timer. Each tick runs on a background thread, and the Handler
 * moves the step to its own thread, where a right D-pad key press advances one image. Touching the
 * strip stops the timer and lifting the finger restarts it; selection and click callbacks turn the
 * adapter's huge position into the real image index.
 */
package cn.ixlevia.code.control.gallery.horizontal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

import cn.ixlevia.code.control.gallery.InterFace;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HorizontalGallery extends Gallery implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener{
	private GalleryAdapter galleryAdapter;

	private int[] images;
	private List<String> plist;//图片URL
	private int mSwitchTime;
	private Bitmap[] bitmaps;
	
	/** 记录当前图片位置 */
	private int curIndex = 0;
	/** 记录切换之前的位置 */
	private int oldIndex = 0;
	
	private Timer mTimer;
	
	private InterFace.ChangeBySelect mChangeBySelect;
	
	private InterFace.GalleryItemClickListener galleryItemClickListener;
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			onScroll(null, null, 1, 0);
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		};
	};
	
	public HorizontalGallery(Context context) {
		super(context);
	}

	public HorizontalGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * 图片动态请求
	 * @param context
	 * @param switchTime
	 * @param showNetPic
	 */
	public void start(Context context, int switchTime, InterFace.ShowNetPic showNetPic){
		plist = null;
		images = null;
		bitmaps = null;
		init(context, switchTime, showNetPic);
	}
	
	/**
	 * 网络图片地址列表
	 * @param context
	 * @param list
	 * @param switchTime
	 * @param showNetPic
	 */
	public void start(Context context, List<String> list, int switchTime, InterFace.ShowNetPic showNetPic){
		plist = list;
		images = null;
		bitmaps = null;
		init(context, switchTime, showNetPic);
	}
	
	/**
	 * 本地图片资源
	 * @param images
	 */
	public void start(Context context, int[] images, int switchTime, InterFace.ShowNetPic showNetPic){
		plist = null;
		this.images = images;
		bitmaps = null;
		init(context, switchTime, showNetPic);
	}
	
	public void start(Context context, Bitmap[] bitmaps, int switchTime, InterFace.ShowNetPic showNetPic){
		plist = null;
		this.images = null;
		this.bitmaps = bitmaps;
		init(context, switchTime, showNetPic);
	}
	
	/**
	 * 添加切换监听
	 * @param changeBySelect
	 */
	public void addChangeBySelectListener(InterFace.ChangeBySelect changeBySelect) {
		mChangeBySelect = changeBySelect;
	}
	
	/**
	 * 初始化视图，填充数据
	 */
	private void init(Context context, int switchTime, InterFace.ShowNetPic showNetPic){
		mSwitchTime = switchTime;
		
		galleryAdapter = new GalleryAdapter(context, plist, images, bitmaps);
		galleryAdapter.setShowNetPic(showNetPic);
		setAdapter(galleryAdapter);
		setOnItemClickListener(this);
		setOnTouchListener(this);
		setOnItemSelectedListener(this);
		setSoundEffectsEnabled(false);
		setAnimationDuration(2000);
		setUnselectedAlpha(1);
		setSpacing(0);
		
		// 初始化位置
		int size = getSize();
		if (size > 2) {
			// With 4 images getCount() is 2147483647, and 2147483647/2/4*4 gives 1073741820, which
			// is index 0 near the middle, so the user can swipe a long way in either direction.
			// Only sizes above 2 are centred.
			setSelection(getCount()/2/size*size);
		}
		
		setFocusableInTouchMode(true);
		startTimer();
	}
	
	/**
	 * Uses the same source order as GalleryAdapter.getCount(), so both agree on which source is
	 * active.
	 */
	public int getSize(){
		if (plist != null){
			return plist.size();
		} else if (bitmaps != null) {
			return bitmaps.length;
		} else if (images != null) {
			return images.length;
		}
        
        return 0;
	}
	
	/**
	 * Does not reset the selection, so the old position is now read modulo the new list size.
	 */
	public void refreshData(List<String> list){
		plist = list;
		galleryAdapter.refreshData(plist);
		
		startTimer();
	}
	
	public void scroll(){
		startTimer();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Gallery onFling自带速度象加速放大缩小效果，此处代码去掉
		int kEvent;
		if (isScrollingLeft(e1, e2)) {
			kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			kEvent = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(kEvent, null);
		return true;
	}

	/**
	 * 判断手势滑动方向
	 */
	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		// True when the finger moved more than 50 px to the right; the caller then goes to the
		// previous image, and a shorter or leftward swipe goes to the next one.
		return (e2.getX() > (e1.getX() + 50));
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		// Pauses auto-advance while the finger is down; returning false lets the Gallery still get
		// the event for its own scrolling and clicks.
		if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
			startTimer();
		} else {
			stopTimer();
		}
		
		return false;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The index is the adapter position modulo the number of images in the source that is set.
		if (plist != null && bitmaps == null && images == null) {
			curIndex = position % plist.size();
		} else if (plist == null && bitmaps != null && images == null) {
			curIndex = position % bitmaps.length;
		} else {
			curIndex = position % images.length;
		}
		
		if (getSize() >= 2) {
			if (mChangeBySelect != null) {
				// The listener gets the raw adapter position, not curIndex; with 4 images,
				// position 1073741821 reports that number while curIndex is 1.
				mChangeBySelect.changeIndex(position);
				oldIndex = curIndex;
			}
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (galleryItemClickListener != null) {
			// Passes the real image index, not the adapter position.
			galleryItemClickListener.onItemClick(curIndex);
		}
	}
	
	public interface MyOnItemClickListener{
		void onItemClick(int position);
	}
	
	/**
	 * 添加点击事件监听
	 * @param galleryItemClickListener
	 */
	public void setOnGalleryItemClickListener(InterFace.GalleryItemClickListener galleryItemClickListener) {
		this.galleryItemClickListener = galleryItemClickListener;
	}
	
	/**
	 * 停止定时器，每张图显示固定时间后触发Handler
	 */
	public void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}
	
	/**
	 * 开启定时器，每张图显示固定时间后触发Handler
	 */
	public void startTimer() {
		int size = getSize();
		// The null check keeps repeated calls, for example from scroll() or each touch release,
		// from starting a second timer.
		if (mTimer == null && size > 1 && mSwitchTime > 0) {
			mTimer = new Timer();
			// The first tick comes after one full mSwitchTime period, and later ticks follow every
			// mSwitchTime milliseconds.
			mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.sendMessage(handler.obtainMessage(1));
				}
			}, mSwitchTime, mSwitchTime);
		}
	}
}
