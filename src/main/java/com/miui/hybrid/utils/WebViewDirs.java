/*
 * Gives each package its own WebView directories named "miui_webview_<pkg>". The data directory
 * comes from getDir, which creates it privately with the platform's "app_" prefix. The cache
 * directory is only a File under the cache directory and is not created here.
 */
package com.miui.hybrid.utils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.File;

import org.hapjs.common.utils.ak;

public class WebViewDirs extends ak {

  @RequiresApi(Build.VERSION_CODES.P)
  public static File getWebViewDataDir(Context context, String pkg) {
    return context.getDir("miui_webview_" + pkg, Context.MODE_PRIVATE);
  }

  @RequiresApi(Build.VERSION_CODES.P)
  public static File getWebViewCacheDir(Context context, String pkg) {
    return new File(context.getCacheDir(), "miui_webview_" + pkg);
  }
}
