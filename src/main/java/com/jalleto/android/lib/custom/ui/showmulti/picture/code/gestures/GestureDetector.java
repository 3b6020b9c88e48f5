/*
 * Contract for turning raw MotionEvents into gestures that are reported to an OnGestureListener.
 */
package com.jalleto.android.lib.custom.ui.showmulti.picture.code.gestures;

import android.view.MotionEvent;

/**
 * 用户手势监听器抽象接口（所有实现了该接口的类表示具备了检测用户手势的能力）
 */
public interface GestureDetector {
	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);
}
