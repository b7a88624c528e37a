/*
 * Helpers for translucent activities on API 21 and above. One calls the hidden
 * Activity.convertToTranslucent through reflection. The other checks whether the intent's
 * EXTRA_PATH URI carries __WIT__=true.
 */
package com.miui.hybrid.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public class TranslucentUtils {

  public static void makeTranslucent(Activity activity) {
    if (!isLollipopOrAbove()) {
      return;
    }
    try {
      Method method =
          Activity.class.getMethod(
              "convertToTranslucent",
              Class.forName("android.app.Activity$TranslucentConversionListener"),
              ActivityOptions.class);
      // Both the listener and the options are null. Any reflection or invocation failure is only
      // logged, leaving the activity as it was.
      method.invoke(activity, null, null);
    } catch (Exception e) {
      Log.e("TranslucentUtils", "convertToTranslucent failed. ", e);
    }
  }

  public static boolean isLollipopOrAbove() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  public static boolean hasWitParam(Intent intent) {
    if (!isLollipopOrAbove()) {
      return false;
    }
    String path = intent.getStringExtra("EXTRA_PATH");
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    Uri uri = Uri.parse(path);
    // parseBoolean accepts "true" in any case. A missing parameter gives null and so false.
    return Boolean.parseBoolean(uri.getQueryParameter("__WIT__"));
  }
}
