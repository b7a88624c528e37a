// Stand-in for the quick-app framework's shortcut manager (absent from this repo): pins, finds and removes the home-screen shortcut of an app.
package org.hapjs.m;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

import java.util.Collections;

import org.hapjs.common.utils.o;

public class f {
    /** A refused prompt is not shown again for this long. */
    private static final long REFUSE_INTERVAL = 7 * 24 * 3600 * 1000L;
    private static final String LAUNCH_TIMES = "hap_launch_times";

    private static ShortcutManager manager(Context context) {
        return context.getSystemService(ShortcutManager.class);
    }

    /** The id of the shortcut of a page of pkg; pkg alone for the app's own one (no path). */
    public static String id(String pkg, String path) {
        return android.text.TextUtils.isEmpty(path) ? pkg : pkg + path;
    }

    /** True when the home screen holds the shortcut of pkg. */
    public static boolean d(Context context, String pkg) {
        return d(context, pkg, null);
    }

    /** True when the home screen holds the shortcut of pkg's page path. */
    public static boolean d(Context context, String pkg, String path) {
        ShortcutManager manager = manager(context);
        if (manager == null) {
            return false;
        }
        for (ShortcutInfo info : manager.getPinnedShortcuts()) {
            if (info.getId().equals(id(pkg, path)) && info.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /** True when the shortcut prompt of pkg was refused within the last 7 days. */
    public static boolean c(Context context, String pkg) {
        return System.currentTimeMillis() - d.a(pkg) < REFUSE_INTERVAL;
    }

    /** True when pkg was launched often enough to be offered a shortcut: 3 times. */
    public static boolean c(String pkg) {
        return org.hapjs.runtime.Runtime.m().o().getSharedPreferences(LAUNCH_TIMES, Context.MODE_PRIVATE)
                .getInt(pkg, 0) >= 3;
    }

    /** Counts a launch of pkg. */
    public static void e(Context context, String pkg) {
        android.content.SharedPreferences prefs = context.getSharedPreferences(LAUNCH_TIMES, Context.MODE_PRIVATE);
        prefs.edit().putInt(pkg, prefs.getInt(pkg, 0) + 1).apply();
    }

    /** How often pkg was launched. */
    public static int f(Context context, String pkg) {
        return context.getSharedPreferences(LAUNCH_TIMES, Context.MODE_PRIVATE).getInt(pkg, 0);
    }

    /** True when the user asked never to be prompted for pkg. */
    public static boolean b(String pkg) {
        return d.b(pkg) > 0;
    }

    /** Asks the home screen to pin the shortcut of an installed pkg; false when it cannot. */
    public static boolean a(Context context, String pkg, org.hapjs.k.c source) {
        org.hapjs.model.b appInfo = org.hapjs.cache.f.a(context).a(pkg).g();
        if (appInfo == null) {
            return false;
        }
        Uri iconUri = org.hapjs.cache.f.a(context).a(pkg).i();
        Bitmap icon = iconUri == null ? null : org.hapjs.common.utils.m.b(context, iconUri);
        return a(context, pkg, appInfo.c() == null ? pkg : appInfo.c(), icon, source);
    }

    /** Asks the home screen to pin a shortcut of pkg with this name and icon; false when it cannot. */
    public static boolean a(Context context, String pkg, String name, Bitmap icon, org.hapjs.k.c source) {
        return a(context, pkg, null, name, icon, source);
    }

    /** The same for the page path of pkg, which the shortcut opens. */
    public static boolean a(Context context, String pkg, String path, String name, Bitmap icon,
            org.hapjs.k.c source) {
        ShortcutManager manager = manager(context);
        if (manager == null || !manager.isRequestPinShortcutSupported()) {
            return false;
        }
        Intent intent = new Intent(o.a(context));
        intent.setPackage(context.getPackageName());
        intent.putExtra("EXTRA_APP", pkg);
        if (!android.text.TextUtils.isEmpty(path)) {
            intent.putExtra("EXTRA_PATH", path);
        }
        if (source != null) {
            intent.putExtra("EXTRA_SOURCE", source.j().toString());
        }
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id(pkg, path))
                .setShortLabel(name)
                .setIntent(intent);
        if (icon != null) {
            builder.setIcon(Icon.createWithBitmap(icon));
        }
        return manager.requestPinShortcut(builder.build(), null);
    }

    /** Removes the shortcut of pkg. */
    public static void b(Context context, String pkg) {
        ShortcutManager manager = manager(context);
        if (manager != null) {
            manager.disableShortcuts(Collections.singletonList(pkg));
            manager.removeDynamicShortcuts(Collections.singletonList(pkg));
        }
    }
}
