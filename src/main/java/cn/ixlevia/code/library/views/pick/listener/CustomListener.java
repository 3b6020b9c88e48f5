/*
 * Callback handed a View so the caller can customize that layout.
 */
package cn.ixlevia.code.library.views.pick.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View view);
}
