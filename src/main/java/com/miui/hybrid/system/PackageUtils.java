/*
 * Package checks against the platform PackageManager: isSystemOrSameSignature passes when the
 * named package is a system app or is signed like this app.
 */
package com.miui.hybrid.system;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static boolean isSystemApp(Context context) {
        return isSystemApp(context, context.getPackageName());
    }

    public static boolean isSystemApp(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // Tests the lowest bit of the application flags; a package that is not installed is
            // caught below and also gives false.
            if (packageInfo == null || (packageInfo.applicationInfo.flags & 1) == 0) {
                return false;
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean hasSameSignature(Context context, String packageName) {
        boolean same = false;
        try {
            PackageManager pm = context.getPackageManager();
            // checkSignatures returns 0 for a match and negative codes otherwise, so >= 0 means
            // the same signature; any exception yields false.
            return pm.checkSignatures(context.getPackageName(), packageName) >= 0;
        } catch (Exception e) {
            // Do nothing
        }
        return same;
    }

    public static boolean isSystemOrSameSignature(Context context, String packageName) {
        return isSystemApp(context, packageName) || hasSameSignature(context, packageName);

    }
}
