/*
 * Shadow drawing contract: it is configured with depth, size and offsets, then draws onto a
 * Canvas.
 */
package cn.ixlevia.code.library.views.zshadow.shadow;

import android.graphics.Canvas;

import cn.ixlevia.code.library.views.zshadow.ZDepthParam;

/**
 * @describe 定义阴影对外接口
 */

public interface Shadow {

	void setParameter(ZDepthParam zparam, int width, int height, int offest_x, int offest_y);

	void onDraw(Canvas canvas);
}
