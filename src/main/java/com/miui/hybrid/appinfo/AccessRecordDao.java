/*
 * Reads and writes per-launch rows in the history table behind HistoryTable's content URI. Each
 * row holds appPackageName, lastAccessTS, sourcePackage, source and a deleted flag. recordAccess
 * appends one row per launch, and getLastAccessTs takes the newest timestamp for a package.
 * getRecentApps pages through non-deleted rows newest first, joins each with its PackageEntry from
 * AppPackageManager, and drops entries the caller may not see. markDeleted only flags rows so that
 * getRecentApps stops returning them, while deleteAccessRecords removes them outright.
 */
package com.miui.hybrid.appinfo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AccessRecordDao {

    /**
     * Builds one row and sends it through bulkInsert as a one-element array.
     * AppPackageManager.recordAccess uses the returned count to decide whether to notify history
     * observers. Without analyticsParams, sourcePackage becomes the literal "*" and no source
     * column is written.
     */
    public static int recordAccess(Context context, String packageName, long accessTS,
                                   org.hapjs.k.c analyticsParams) {
        ContentValues values = new ContentValues();
        values.put("appPackageName", packageName);
        values.put("lastAccessTS", accessTS);
        if (analyticsParams != null) {
            values.put("sourcePackage", analyticsParams.i().c());
            values.put("source", analyticsParams.j().toString());
        } else {
            values.put("sourcePackage", "*");
        }
        int res =
                context.getContentResolver().bulkInsert(HistoryTable.getHistoryUri(context),
                        new ContentValues[]{
                                values
                        });
        return res;
    }

    /**
     * Asks the provider for the aggregate max(lastAccessTS) over all rows of one package, so the
     * cursor holds a single value. When the query yields no cursor or no row, the method returns
     * 0. AppPackageManager.parseCursor uses this value instead of the package table's own
     * lastAccessTS column.
     */
    public static long getLastAccessTs(Context context, String packageName) {
        String[] projection = {
                "max(lastAccessTS)"
        };
        String selection = "appPackageName=?";
        String[] selectionArgs = {
                packageName
        };
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor =
                    cr.query(HistoryTable.getHistoryUri(context),
                            projection,
                            selection,
                            selectionArgs,
                            null);
            if (cursor != null && cursor.moveToNext()) {
                long accessTs = cursor.getLong(0);
                return accessTs;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * list recent used apps
     *
     * @param callerPackage callerPackage who call the list operation
     * @param offset        start offset
     * @param limit         size of the list
     * @param type          name for the type. null for not filter by type
     * @param sources       source limit list
     */
    public static List<AppRecentEntry> getRecentApps(Context context, String callerPackage,
                                                     int offset,
                                                     int limit, String type, String[] sources) {
        List<AppRecentEntry> list = new ArrayList<AppRecentEntry>();
        String[] projection = {
                "appPackageName",
                "source"
        };
        // Both placeholders are bound to "0", so only rows with a positive timestamp and deleted=0
        // pass, and rows flagged by markDeleted never reach the list.
        String selection = "lastAccessTS>? AND deleted=?";
        // The source filter is written into the SQL text as quoted literals rather than bound
        // arguments, since the number of values varies.
        if (sources != null && sources.length > 0) {
            selection += " AND sourcePackage in ("
                    + joinQuoted(sources) + ")";
        }
        String[] selectionArgs = {
                "0", "0"
        };
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        String sortOrder = "max(lastAccessTS) DESC";
        try {
            cursor =
                    cr.query(HistoryTable.getHistoryUri(context), projection, selection,
                            selectionArgs,
                            sortOrder);

            // Paging works like this: the cursor starts before row 0, move(offset) leaves it on
            // row offset-1, and the first moveToNext lands on row offset. With offset 2 and limit
            // 3, reading starts at row 2 and goes on until three entries pass the filters. Rows
            // that fail the filters do not count toward limit, so more than limit rows may be
            // read. If offset is at or past the row count, the list is empty.
            if (cursor != null && cursor.getCount() > offset) {
                cursor.move(offset);
                int count = 0;
                while (cursor.moveToNext() && count < limit) {
                    int col = 0;
                    String packageName = cursor.getString(col++);
                    String sourceStr = cursor.getString(col++);
                    org.hapjs.k.c source = org.hapjs.k.c.d(sourceStr);
                    // Skips rows whose package is known to neither the package table nor the app
                    // cache. Also skips rows whose type differs from a non-empty type argument,
                    // where an entry with no stored type counts as "app". Rows whose server
                    // settings hide history from callerPackage are skipped as well.
                    PackageEntry pkg = AppPackageManager.getInstance().getAppPackage(packageName);
                    if (pkg != null && (TextUtils.isEmpty(type) || type.equals(pkg.getType())) && !isHiddenFromSource(callerPackage, pkg.getServerSetting())) {
                        String url = buildHistoryUrl(packageName, source);
                        AppRecentEntry entry =
                                new AppRecentEntry(packageName, pkg.getAppName(), pkg.getIconPath(),
                                        pkg.getType(), url, source);
                        list.add(entry);
                        count++;
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public static int deleteAccessRecords(Context context, String packageName) {
        String selection = "appPackageName=?";
        String[] selectionArgs = {
                packageName
        };
        // Removes every history row of the package, whereas markDeleted only flags rows.
        return context.getContentResolver().delete(HistoryTable.getHistoryUri(context), selection,
                selectionArgs);
    }

    /**
     * Sets deleted to 1 on the package's rows, limited to the given source packages when any are
     * passed, and returns the number of rows updated.
     */
    public static int markDeleted(Context context, String packageName, String[] sources) {
        String selection = "appPackageName=?";
        if (sources != null && sources.length > 0) {
            selection += " AND sourcePackage in ("
                    + joinQuoted(sources) + ")";
        }
        String[] selectionArgs = {
                packageName
        };
        ContentValues values = new ContentValues();
        values.put("deleted", 1);
        return context.getContentResolver().update(HistoryTable.getHistoryUri(context), values,
                selection,
                selectionArgs);
    }

    /**
     * Returns a deep-link URI string with the package under the app/ path. The __SRC__ query
     * parameter holds the j() string of a new params object that is given scene/history and, when
     * params is present, an entry value read from params. An empty package name yields an empty
     * string.
     */
    private static String buildHistoryUrl(String pkg, org.hapjs.k.c params) {
        if (TextUtils.isEmpty(pkg)) {
            return "";
        }
        org.hapjs.k.c analyticsParams = new org.hapjs.k.c();
        analyticsParams.a("scene", "history");
        if (params != null) {
            analyticsParams.b("entry", params.i().j().toString());
        }
        Uri uri =
                new Uri.Builder().scheme("com.miui.hybrid").authority("deeplink.vendor.example")
                        .path("app/" + pkg)
                        .appendQueryParameter("__SRC__",
                                analyticsParams.j().toString()).build();
        return uri.toString();
    }

    /**
     * Turns values into a comma-separated list of single-quoted SQL literals, for example {"a",
     * "b'c"} becomes 'a','b''c'. The trailing comma is removed, and an empty array gives an empty
     * string, which callers avoid by checking the length first.
     */
    private static String joinQuoted(String[] values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            sb.append("'");
            // double embedded quotes so the value stays a single SQL literal
            sb.append(value == null ? null : value.replace("'", "''"));
            sb.append("'");
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Returns true when the package's server settings list a non-empty set of history filter
     * packages containing "*" or the calling package. For example, the set {"com.x"} hides the
     * entry only from caller com.x. Missing settings, a null set or an empty set hide nothing.
     */
    private static boolean isHiddenFromSource(String source, ServerSettings settings) {
        if (settings == null) {
            return false;
        }
        Set<String> filterPackages = settings.getHistoryFilterPackages();
        return filterPackages != null
                && !filterPackages.isEmpty()
                && (filterPackages.contains("*") || filterPackages
                .contains(source));
    }
}
