/*
 * Dismissal callback that receives a single untyped Object argument.
 */
package cn.ixlevia.code.library.views.pick.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
