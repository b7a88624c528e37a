/*
 * Forces a view to lay out left-to-right whatever the locale's text direction.
 */
package com.miui.hybrid.utils;

import android.view.View;

public class ViewUtils {

  public static void setLtr(View view) {
    view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
  }
}
