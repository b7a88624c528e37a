/*
 * Static helpers that read a value from a GameAppInfo and fall back to a fixed default (null,
 * false, 1 or "") for any other app info, including null. The Context overloads first get the app
 * info for a package through f.a(context).a(pkg).g().
 */
package com.miui.hybrid;

import android.content.Context;

import com.miui.hybrid.appinfo2.GameAppInfo;

import org.hapjs.cache.f;
import org.hapjs.model.b;

public class HapAppInfoUtils {

    public static String getPackageName(b hybridAppInfo) {
        return hybridAppInfo instanceof GameAppInfo ? ((GameAppInfo) hybridAppInfo).getType() : null;
    }

    public static boolean isSandboxed(b appInfo) {
        return appInfo instanceof GameAppInfo ? ((GameAppInfo) appInfo).isGame() : false;
    }

    public static boolean isPreloadedApp(Context context, String pkg) {
        b appInfo = f.a(context).a(pkg).g();
        return appInfo instanceof GameAppInfo ? ((GameAppInfo) appInfo).isGame() : false;
    }

    public static int getVersionCode(b appInfo) {
        return appInfo instanceof GameAppInfo ? ((GameAppInfo) appInfo).getOrientationCode() : 1;
    }

    public static boolean isDefaultVersion(b appInfo) {
        // Other app info yields 1 from getVersionCode, so this is true only for a GameAppInfo
        // whose orientation code is 0.
        return getVersionCode(appInfo) == 0;
    }

    public static int getVersionOf(Context context, String pkg) {
        b appInfo = f.a(context).a(pkg).g();
        return appInfo instanceof GameAppInfo ? ((GameAppInfo) appInfo).getOrientationCode() : 1;
    }

    public static boolean isUpdatable(b appInfo) {
        // hasProxyUrl alone decides the result, and other app info gives false.
        return appInfo instanceof GameAppInfo ? ((GameAppInfo) appInfo).hasProxyUrl() : false;
    }

    public static boolean isUpdatableById(Context context, String pkg) {
        b appInfo = f.a(context).a(pkg).g();
        return appInfo instanceof GameAppInfo ? ((GameAppInfo) appInfo).hasProxyUrl() : false;
    }

    public static String getAppLabel(b appInfo) {
        return appInfo instanceof GameAppInfo ? ((GameAppInfo) appInfo).getProxyUrl() : "";
    }
}
