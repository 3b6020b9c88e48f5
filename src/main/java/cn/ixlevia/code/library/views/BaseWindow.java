/*
 * Shared state for dialog wrappers. Subclasses must set contentView before getView is used and
 * activity before toStr is used, since each reads that field.
 */
package cn.ixlevia.code.library.views;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import cn.ixlevia.code.library.utils.ViewHelper;

public class BaseWindow {

  protected Activity activity;
  public View contentView;
  public Window window;

  protected <T extends View> T getView(int id) {
    return ViewHelper.get(contentView, id);
  }

  protected String toStr(int str) {
    return activity.getResources().getString(str);
  }

}
