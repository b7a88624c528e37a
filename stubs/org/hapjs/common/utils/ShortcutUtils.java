// Stand-in for the quick-app framework's shortcut helper under its plain name (absent from this repo): finds, pins and updates an app's shortcut through org.hapjs.m.f.
package org.hapjs.common.utils;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

import java.util.Collections;

public class ShortcutUtils {
    public static boolean hasShortcutInstalled(Context context, String pkg, String path) {
        return org.hapjs.m.f.d(context, pkg, path);
    }

    public static boolean installShortcut(Context context, String pkg, String path, String id, String name,
            Uri icon, org.hapjs.k.c source) {
        Bitmap bitmap = icon == null ? null : m.b(context, icon);
        return org.hapjs.m.f.a(context, pkg, path, name, bitmap, source);
    }

    /** Renames and re-icons the pinned shortcut of pkg's page path; false when it has none. */
    public static boolean updateShortcut(Context context, String pkg, String path, String name, Uri icon) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null || !hasShortcutInstalled(context, pkg, path)) {
            return false;
        }
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, org.hapjs.m.f.id(pkg, path)).setShortLabel(name);
        Bitmap bitmap = icon == null ? null : m.b(context, icon);
        if (bitmap != null) {
            builder.setIcon(Icon.createWithBitmap(bitmap));
        }
        return manager.updateShortcuts(Collections.singletonList(builder.build()));
    }
}
