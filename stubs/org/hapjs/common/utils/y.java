// Stand-in for the quick-app framework's shortcut helper (absent from this repo): whether an app may get a shortcut, and pinning it.
package org.hapjs.common.utils;

import android.content.Context;
import android.net.Uri;

public class y {
    /** True when pkg has a shortcut. */
    public static boolean a(Context context, String pkg) {
        return org.hapjs.m.f.d(context, pkg);
    }

    /** Pins the shortcut of pkg; false when it cannot. */
    public static boolean a(Context context, String pkg, String name, Uri icon) {
        return org.hapjs.m.f.a(context, pkg, new org.hapjs.k.c().a(pkg).c("shortcut"));
    }

    /** True when pkg is installed. */
    public static boolean a(String pkg) {
        return org.hapjs.cache.f.a(org.hapjs.runtime.Runtime.m().o()).b(pkg);
    }
}
