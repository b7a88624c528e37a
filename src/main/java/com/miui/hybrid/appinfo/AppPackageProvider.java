/*
 * Serves recently used app history and app icons to other processes through content URIs under an
 * authority ending in .appPackage. onCreate maps four paths to codes. history/query and icon/query
 * go to doQuery, history/delete to doDelete, and card/update to doUpdate, which forwards to the
 * AppPackageTable update URI; icon/query is also served by doOpenFile. Each of these four entry
 * points first rejects callers whose uid differs and whose signature doesn't match. History rows
 * carry icon URIs that point back at this provider's icon/query path.
 */
package com.miui.hybrid.appinfo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.hapjs.a_2;
import org.hapjs.runtime.HapEngine;

public class AppPackageProvider extends a_2 {

    private static final String TAG = "AppPackageProvider";

    protected UriMatcher uriMatcher;

    /**
     * The authority is this app's package name plus .appPackage when org.hapjs.runtime.p.a().b()
     * is true, and otherwise p.a().c() plus .appPackage. onCreate, notifyHistoryChanged and
     * buildIconUri all use it, so they agree.
     */
    public static String getAppAuthority(Context context) {
        if (org.hapjs.runtime.p.a().b()) {
            return context.getPackageName() + ".appPackage";
        }
        return org.hapjs.runtime.p.a().c() + ".appPackage";
    }

    /**
     * doDelete calls this after every delete, even when no rows were affected.
     */
    public static void notifyHistoryChanged(Context context) {
        Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(getAppAuthority(context))
                .path("history/query")
                .build();
        context.getContentResolver().notifyChange(uri, null);
    }

    @Override
    public boolean onCreate() {
        String authority = getAppAuthority(getContext());
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "history/query", 1);
        uriMatcher.addURI(authority, "history/delete", 2);
        uriMatcher.addURI(authority, "icon/query", 3);
        uriMatcher.addURI(authority, "card/update", 4);
        return true;
    }

    @Override
    @Nullable
    public Cursor doQuery(Uri uri, String[] projection, String selection,
                          String[] selectionArgs, String sortOrder) {
        checkCallerPermission();
        switch (uriMatcher.match(uri)) {
            case 1:
                // Paging defaults to start 0 and size 10, and missing or non-numeric values fall
                // back to them. sourcePackages is a comma-separated list, or null when absent.
                int start = getIntParam(uri, "start", 0);
                int size = getIntParam(uri, "size", 10);
                String appType = uri.getQueryParameter("appType");
                String[] sources = getStringArrayParam(uri, "sourcePackages", null);
                return queryHistory(start, size, appType, sources);
            case 3:
                String packageName = uri.getQueryParameter("appPackageName");
                String iconPath = uri.getQueryParameter("iconPath");
                return queryIcon(packageName, iconPath);
            default:
                return null;
        }
    }

    @Override
    public int doDelete(Uri uri, String selection, String[] selectionArgs) {
        checkCallerPermission();
        switch (uriMatcher.match(uri)) {
            case 2:
                String packageName = uri.getQueryParameter("appPackageName");
                String[] sources = getStringArrayParam(uri, "sourcePackages", null);
                int affectedRows = deleteHistory(packageName, sources);
                notifyHistoryChanged(getContext());
                return affectedRows;
            default:
                return 0;
        }
    }

    @Override
    public int doUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkCallerPermission();
        switch (uriMatcher.match(uri)) {
            case 4:
                // Values, selection and args pass through unchanged to the AppPackageTable update
                // URI.
                return getContext().getContentResolver().update(AppPackageTable.updateUri(getContext()), values, selection, selectionArgs);
            default:
                return 0;
        }
    }

    @Override
    @Nullable
    public ParcelFileDescriptor doOpenFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        checkCallerPermission();
        // Uses the icon path from the package's app info, not the iconPath query parameter, and
        // opens it read-only under the directory org.hapjs.cache.a_2.b gives for the package. An
        // empty package or icon path falls through to the superclass.
        if (uriMatcher.match(uri) == 3) {
            String pkg = uri.getQueryParameter("appPackageName");
            if (!TextUtils.isEmpty(pkg)) {
                HapEngine engine = HapEngine.getInstance(pkg);
                org.hapjs.model.b info = engine.getApplicationContext().d();
                String iconPath = info == null ? null : info.h();
                if (!TextUtils.isEmpty(iconPath)) {
                    File file = new File(org.hapjs.cache.a_2.b(getContext(), pkg), iconPath);
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
        }
        return super.doOpenFile(uri, mode);
    }

    /**
     * A missing value returns the default; a non-numeric one logs a warning first, e.g. size=abc
     * yields 10 for size.
     */
    private int getIntParam(Uri uri, String name, int defaultValue) {
        String value = uri.getQueryParameter(name);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            Log.w(TAG, "get param " + name + " failed for uri: " + uri, e);
            return defaultValue;
        }
    }

    private String[] getStringArrayParam(Uri uri, String name, String[] defaultValue) {
        String value = uri.getQueryParameter(name);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        // Example: a,b,c gives three entries. String.split drops trailing empty strings, so a,b,
        // gives two.
        return value.split(",");
    }

    private Cursor queryHistory(int start, int size, String appType, String[] sources) {
        // The calling package is read first and passed to getRecentApps along with the paging and
        // filters. The identity is cleared only for the read and restored in finally, even if the
        // read throws.
        String caller = getCallingPackage();
        long identity = Binder.clearCallingIdentity();
        try {
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    "appPackageName",
                    "appName",
                    "iconUri",
                    "launchUri",
                    "appType",
                    "source"
            });
            List<AppRecentEntry> entries = AccessRecordDao.getRecentApps(getContext(), caller, start, size, appType, sources);
            if (entries != null && !entries.isEmpty()) {
                for (AppRecentEntry entry : entries) {
                    cursor.addRow(new Object[]{
                            entry.packageName,
                            entry.name,
                            buildIconUri(entry.packageName, entry.iconPath),
                            entry.url,
                            entry.type,
                            entry.getSourceText()
                    });
                }
            }
            Log.i(TAG, "get history start: " + start + ", size: " + size + ", get " + cursor.getCount() + " results");
            return cursor;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }

    private String buildIconUri(String appPkg, String iconPath) {
        if (TextUtils.isEmpty(appPkg) || TextUtils.isEmpty(iconPath)) {
            return "";
        }
        if (!iconPath.startsWith("/")) {
            iconPath = "/" + iconPath;
        }
        Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(getAppAuthority(getContext()))
                .path("icon/query")
                .appendQueryParameter("appPackageName", appPkg)
                .appendQueryParameter("iconPath", iconPath)
                .build();
        return uri.toString();
    }

    /**
     * Always returns one row in a one-column cursor. Its icon value holds PNG bytes, or null when
     * no bitmap loads. The URI passed to the loader comes from org.hapjs.runtime.a.a.a built from
     * this app's package, the app package and iconPath.
     */
    private Cursor queryIcon(final String appPkg, final String iconPath) {
        MatrixCursor result = new MatrixCursor(new String[]{"icon"});
        long identity = Binder.clearCallingIdentity();
        try {
            Uri uri = org.hapjs.runtime.a.a.a(getContext().getPackageName(), appPkg, iconPath);
            byte[] data = loadIconBytes(uri);
            result.addRow(new Object[]{data});
            return result;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }

    private byte[] loadIconBytes(Uri uri) {
        Bitmap bitmap = org.hapjs.common.utils.m.b(getContext(), uri);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored */, out);
        return out.toByteArray();
    }

    /**
     * Calls from this app's own uid pass directly. Any other caller needs checkSignatures to
     * report SIGNATURE_MATCH against this app's uid, or a SecurityException naming the calling uid
     * is thrown.
     */
    private void checkCallerPermission() {
        int currentUid = Process.myUid();
        int callingUid = Binder.getCallingUid();
        if (currentUid != callingUid) {
            PackageManager pm = getContext().getPackageManager();
            if (pm.checkSignatures(currentUid, callingUid) != PackageManager.SIGNATURE_MATCH) {
                throw new SecurityException("No permission, callingUid=" + callingUid);
            }
        }
    }

    /**
     * Returns markDeleted's row count unchanged; the identity is restored in finally.
     */
    private int deleteHistory(String packageName, String[] sourcePackages) {
        long identity = Binder.clearCallingIdentity();
        try {
            int affected = AccessRecordDao.markDeleted(getContext(), packageName, sourcePackages);
            Log.i(TAG, "delete history pkg: " + packageName + ", affectedRows: " + affected);
            return affected;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }
}
