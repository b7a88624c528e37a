/*
 * Creates a shortcut only when PackageUtils.isSystemOrSameSignature accepts the string returned by
 * params.c(); otherwise it just logs the decision. Installation goes through
 * ShortcutHelper.installShortcutAsync with the given package, params and source.
 */
package com.miui.hybrid.shortcut2;

import android.content.Context;
import android.util.Log;

import com.miui.hybrid.inspector.ShortcutHelper;
import com.miui.hybrid.system.PackageUtils;

import org.hapjs.k.c;

public class CommandHelper {
    public static void createShortcut(Context context, String pkg, c params, String source) {
        String launch = params.c();
        boolean allow = PackageUtils.isSystemOrSameSignature(context, launch);
        Log.d("CommandHelper", "createShortcut: launch=" + launch + " allow=" + allow);
        if (allow) {
            ShortcutHelper.installShortcutAsync(context, pkg, params, source);
        }
    }
}
