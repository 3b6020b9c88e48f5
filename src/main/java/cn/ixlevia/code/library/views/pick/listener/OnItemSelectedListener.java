/*
 * Callback that reports the index of the selected item.
 */
package cn.ixlevia.code.library.views.pick.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
