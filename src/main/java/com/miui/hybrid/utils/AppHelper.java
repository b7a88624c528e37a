/*
 * Decides whether a quick app may be launched, and opens URLs, starting a self-update check after
 * each launch.
 */
package com.miui.hybrid.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.inspector.AppFilterManager;

import org.hapjs.cache.f;

public class AppHelper {

    /**
     * A positive versionCode decides on its own. For example, 1074 gives true, 1075 with a path
     * gives false and 1075 without a path gives true. Otherwise an empty path, f.a(context).b(pkg)
     * or an invalid filter allows the launch, and only then does filter membership decide.
     */
    public static boolean canLaunch(Context context, String pkg, String path, int versionCode) {
        if (versionCode > 0) {
            return versionCode <= 1074 || TextUtils.isEmpty(path);
        }
        if (TextUtils.isEmpty(path)) {
            return true;
        }

        if (f.a(context).b(pkg)) {
            return true;
        }

        if (!AppFilterManager.getInstance(context).isValid()) {
            return true;
        }
        return AppFilterManager.getInstance(context).isAppInFilter(pkg);
    }

    public static void launchUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Log.e("AppHelper", "launch url failed. url is null");
            return;
        }
        AppLauncher.launch(context, url);
        AppUpdateUtils.updateSelf(context);
    }
}
