/*
 * Grants a configured set of permissions to an app that has not yet been opened, choosing the set
 * by package, source package and scene, then reports and logs the grant.
 */
package com.miui.hybrid.appinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.config.PermissionConfig;

import java.util.Set;

public class PermissionGrantHelper {
    public static void grantPermissions(Context context, String pkg, org.hapjs.k.c source) {
        String scene;
        String extraScene = null;
        // The scene comes from the "scene" entry of source.g(), falling back to the one in
        // source.h() when that is empty; with neither, scene stays null.
        String sourcePackage = source != null ? source.c() : null;
        if (source == null || source.g() == null) {
            scene = null;
        } else {
            scene = (String) source.g().get("scene");
        }
        if (TextUtils.isEmpty(scene)) {
            if (!(source == null || source.h() == null)) {
                extraScene = (String) source.h().get("scene");
            }
            scene = extraScene;
        }
        Set permissions = PermissionConfig.load(context).getPermissions(context, pkg, sourcePackage, scene);
        if (!permissions.isEmpty()) {
            PackageEntry appPackage = AppPackageManager.getInstance().getAppPackage(pkg);
            // Permissions are only granted before the app has been opened for the first time
            if (appPackage != null && appPackage.getLastAccessTs() == 0) {
                // The permission set is turned into a String array for org.hapjs.h.a.b, and the
                // statistics report uses the same source package and scene that selected it.
                org.hapjs.h.a.b(context, pkg, (String[]) permissions.toArray(new String[0]));
                AppStatisticsManager.getInstance().reportDefaultPermission(pkg, sourcePackage, scene);
                Log.i("PermissionOLConfigHelper", "grant permissions for: pkg=" + pkg + ", from=" + sourcePackage + ", scene=" + scene + ", permissions=" + permissions);
            }
        }
    }
}
