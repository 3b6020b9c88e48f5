/*
 * Indexed data source for a wheel: item by position, item count, and reverse lookup of an item's
 * position.
 */
package cn.ixlevia.code.library.views.pick.adapter;

public interface WheelAdapter<T> {
    T getItem(int index);
    int getItemsCount();
    int indexOf(T item);
}
