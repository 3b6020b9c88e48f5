/*
 * Callbacks that receive drag offsets, a fling's start point and velocities, and a scale factor
 * with its focal point.
 */
package com.jalleto.android.lib.custom.ui.showmulti.picture.code.gestures;

/**
 * 手势监听接口
 */
public interface OnGestureListener {
	void onDrag(float dx, float dy);

	void onFling(float startX, float startY, float velocityX, float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);
}
