/*
 * Handles two calls, installShortcut and deletePackage, on the package named by the "package"
 * extra. It returns null on every path, including missing extras, an empty package and unknown
 * methods.
 */
package com.miui.hybrid.manager;

import android.os.Bundle;
import android.text.TextUtils;

import com.miui.hybrid.inspector.ShortcutHelper;

import org.hapjs.a_2;
import org.hapjs.k.c;

public class PackageManagerProvider extends a_2 {
    @Override
    public Bundle doCall(String method, String arg, Bundle extras) {
        if (extras == null) {
            return null;
        }
        String hapPackage = extras.getString("package");
        if (TextUtils.isEmpty(hapPackage)) {
            return null;
        }
        // The analytics object carries the calling hap package, the calling package, "other" and a
        // scene of "AppManagerApi" before the shortcut install is handed off.
        if ("installShortcut".equals(method)) {
            String callerPkgName = extras.getString("callingHapPackage");
            c analyticsParams = new c();
            analyticsParams.a(callerPkgName);
            analyticsParams.b(getCallingPackage());
            analyticsParams.c("other");
            analyticsParams.b("scene", "AppManagerApi");
            ShortcutHelper.installShortcutAsync(getContext(), hapPackage, analyticsParams, "AppManagerApi");
        } else if ("deletePackage".equals(method)) {
            // Uninstalling runs only when the package is reported installed, so deleting an absent
            // package does nothing.
            if (AppManagerUtils.isInstalled(getContext(), hapPackage)) {
                AppManagerUtils.uninstallApp(getContext(), hapPackage);
            }
        }
        return null;
    }
}
