/*
 * Contract for items that supply their own display text to a picker.
 */
package cn.ixlevia.code.library.views.pick.model;

public interface IPickerViewData {
    String getPickerViewText();
}
