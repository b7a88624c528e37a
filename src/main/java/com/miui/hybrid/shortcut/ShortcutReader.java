/*
 * Reads home-screen shortcuts from the launcher's favorites content provider and turns each row
 * into a ShortcutItem. The public lookups differ only in the filter they pass to queryShortcuts.
 * queryShortcuts opens one cursor and hands it to a version-specific reader, which closes it. On
 * Android O and later, rows pointing at a pinned shortcut of this package are matched against the
 * ShortcutManager's pinned list, and the results are merged to one item per app id. On older
 * versions every matching row is returned.
 */
package com.miui.hybrid.shortcut;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.system.SystemPropertyReader;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hapjs.common.utils.o;

public class ShortcutReader {
    /**
     * Order matters: the readers fetch intent, icon and title by column indexes 0, 1 and 2.
     */
    private static final String[] COLUMNS = {"intent", "icon", "title"};
    private static final ShortcutFilter ANY_FILTER = new ShortcutFilter() {
        @Override
        public boolean accept(ShortcutItem info) {
            return true;
        }
    };

    public static List<ShortcutItem> getAllShortcuts(Context context) {
        return queryShortcuts(context, ANY_FILTER);
    }

    /**
     * Returns null when nothing matches. On older versions the first matching row in cursor order
     * wins. On O and later only one item per app id survives, so the app is found only if that
     * surviving item has no page path.
     */
    public static ShortcutItem findShortcut(final Context context, final String appId) {
        List<ShortcutItem> items = queryShortcuts(context, new ShortcutFilter() {
            @Override
            public boolean accept(ShortcutItem info) {
                return TextUtils.equals(info.appId, appId) && TextUtils.isEmpty(info.pagePath);
            }
        });
        return items == null || items.size() == 0 ? null : items.get(0);
    }

    /**
     * Returns null, not an empty list, when the app has no shortcut.
     */
    public static List<ShortcutItem> getShortcutsByApp(final Context context, final String appId) {
        List<ShortcutItem> items = queryShortcuts(context, new ShortcutFilter() {
            @Override
            public boolean accept(ShortcutItem info) {
                return TextUtils.equals(info.appId, appId);
            }
        });
        return items == null || items.size() == 0 ? null : items;
    }

    /**
     * A null cursor, as when the provider query throws, gives an empty list rather than null.
     */
    private static List<ShortcutItem> queryShortcuts(Context context, ShortcutFilter filter) {
        Cursor cursor = queryFavorites(context);
        if (cursor == null) {
            return new ArrayList<>();
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? readPinnedShortcuts(context, cursor, filter) : readLegacyShortcuts(context, cursor, filter);
    }

    /**
     * Keeps each row whose parsed intent action equals o.a(context), so one app can yield several
     * items; a null filter adds nothing.
     */
    private static List<ShortcutItem> readLegacyShortcuts(Context context, Cursor cursor, ShortcutFilter filter) {
        List<ShortcutItem> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                String uriString = cursor.getString(0);
                try {
                    // A row whose intent string cannot be parsed throws URISyntaxException and is
                    // skipped alone; the rest of the scan goes on.
                    Intent intent = Intent.parseUri(uriString, 0);
                    if (o.a(context).equals(intent.getAction())) {
                        String appId = intent.getStringExtra("EXTRA_APP");
                        String pagePath = intent.getStringExtra("EXTRA_PATH");
                        byte[] blob = cursor.getBlob(1);
                        String title = cursor.getString(2);
                        // The icon is optional: a null blob leaves icon null instead of being
                        // decoded.
                        Bitmap icon = blob == null ? null : BitmapFactory.decodeByteArray(blob, 0, blob.length);
                        ShortcutItem info = new ShortcutItem();
                        info.title = title;
                        info.appId = appId;
                        info.pagePath = pagePath;
                        info.intent = intent;
                        info.icon = icon;
                        if (filter != null && filter.accept(info)) {
                            result.add(info);
                        }
                    }
                } catch (URISyntaxException e) {
                    // Do nothing
                }
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    @TargetApi(26)
    private static List<ShortcutItem> readPinnedShortcuts(Context context, Cursor cursor, ShortcutFilter filter) {
        // Keyed by app id, so each app ends up with at most one item in the result.
        Map<String, ShortcutItem> shortcutResult = new HashMap<>();
        List<ShortcutInfo> pinnedShortcuts;
        // The cursor is closed here because the finally block below does not cover this call yet;
        // the exception is then rethrown to the caller.
        try {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            pinnedShortcuts = shortcutManager.getPinnedShortcuts();
        } catch (RuntimeException e) {
            cursor.close();
            throw e;
        }
        // Pinned shortcuts keyed by shortcut id, carrying title and extras; the icon and intent
        // are added later from the matching launcher row.
        Map<String, ShortcutItem> pinnedShortcutItem = new HashMap<>();
        if (pinnedShortcuts != null) {
            for (ShortcutInfo shortcut : pinnedShortcuts) {
                ShortcutItem info = new ShortcutItem();
                info.title = shortcut.getShortLabel().toString();
                info.appId = shortcut.getIntent().getStringExtra("EXTRA_APP");
                info.pagePath = shortcut.getIntent().getStringExtra("EXTRA_PATH");
                pinnedShortcutItem.put(shortcut.getId(), info);
            }
        }
        try {
            while (cursor.moveToNext()) {
                String uriString = cursor.getString(0);
                ShortcutItem info = null;
                try {
                    Intent intent = Intent.parseUri(uriString, 0);
                    // A row counts as pinned only if its intent targets a component in this
                    // package and carries a shortcut_id extra present in the pinned map.
                    if (!pinnedShortcutItem.isEmpty()) {
                        String customShortcutId = intent.getStringExtra("shortcut_id");
                        ComponentName componentName = intent.getComponent();
                        if (componentName != null && TextUtils.equals(componentName.getPackageName(), context.getPackageName()) && !TextUtils.isEmpty(customShortcutId)) {
                            info = pinnedShortcutItem.get(customShortcutId);
                            if (info != null) {
                                byte[] blob = cursor.getBlob(1);
                                Bitmap icon = blob == null ? null : BitmapFactory.decodeByteArray(blob, 0, blob.length);
                                info.icon = icon;
                                info.intent = intent;
                            }
                        }
                    }
                    // Fallback for rows that are not pinned: the item is built from the row
                    // itself, unless an item for that app id is already in the result.
                    if (info == null && o.a(context).equals(intent.getAction())) {
                        String appId = intent.getStringExtra("EXTRA_APP");
                        String pagePath = intent.getStringExtra("EXTRA_PATH");
                        if (!shortcutResult.containsKey(appId)) {
                            byte[] blob = cursor.getBlob(1);
                            String title = cursor.getString(2);
                            Bitmap icon = blob == null ? null : BitmapFactory.decodeByteArray(blob, 0, blob.length);
                            info = new ShortcutItem();
                            info.title = title;
                            info.appId = appId;
                            info.pagePath = pagePath;
                            info.intent = intent;
                            info.icon = icon;
                        }
                    }
                    if (info != null && filter != null && filter.accept(info)) {
                        // A pinned item overwrites any item already stored for its app id, since
                        // the containsKey check guards only the fallback path.
                        shortcutResult.put(info.appId, info);
                    }
                } catch (URISyntaxException e) {
                    // Do nothing
                }
            }
        } finally {
            cursor.close();
        }
        List<ShortcutItem> result = new ArrayList<>();
        result.addAll(shortcutResult.values());
        return result;
    }

    private static Cursor queryFavorites(Context context) {
        Uri uri = getFavoritesUri();
        Cursor cursor = null;
        try {
            // The selection keeps rows whose itemType is 1 or 14; any exception is logged and
            // yields null.
            cursor = context.getContentResolver().query(uri, COLUMNS, "itemType=1 or itemType=14", null, null);
        } catch (Exception e) {
            Log.w("ShortcutReader", "queryShortcutInfo: ", e);
        }
        return cursor;
    }

    public static Uri getFavoritesUri() {
        // The authority is the launcher package plus ".launcher.settings", so a different launcher
        // package changes which provider is queried.
        return Uri.parse(String.format("content://%s.launcher.settings/favorites", getLauncherPackage()));
    }

    public static String getLauncherPackage() {
        // Reads the launcher package from a system property, using the given default when the
        // property is unset.
        return SystemPropertyReader.get("ro.miui.product.home", "com.miui.home");
    }

    private interface ShortcutFilter {
        boolean accept(ShortcutItem info);
    }
}
