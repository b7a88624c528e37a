// Stand-in for the quick-app framework's content provider (absent from this repo): routes each URI to the first table of the runtime's database helpers that claims its code.
package org.hapjs.persistence;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.hapjs.runtime.Runtime;

public class HybridProvider extends ContentProvider {
    private static final int CODE_SPACE = 100;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static int sNextBase = CODE_SPACE;

    private final List<h> mTables = new ArrayList<>();

    /** Hands out a base code; each caller owns CODE_SPACE codes from it. */
    public static synchronized int a() {
        int base = sNextBase;
        sNextBase += CODE_SPACE;
        return base;
    }

    /** Registers a path under a code, for any authority. */
    public static synchronized void a(String path, int code) {
        MATCHER.addURI("*", path, code);
    }

    public static String a(Context context) {
        return context.getPackageName() + ".hybrid";
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        for (a helper : Runtime.m().getDatabaseHelpers()) {
            mTables.addAll(helper.c());
        }
        a platform = new a(context, "hybrid.db", null, 1);
        for (h table : Runtime.m().getPlatformTables()) {
            platform.a(table);
        }
        mTables.addAll(platform.c());
        return true;
    }

    private h table(int code) {
        if (code != UriMatcher.NO_MATCH) {
            for (h table : mTables) {
                if (table.a(code)) {
                    return table;
                }
            }
        }
        return null;
    }

    private static synchronized int match(Uri uri) {
        return MATCHER.match(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        h table = table(code);
        return table == null ? null : table.a(code, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        h table = table(code);
        return table == null ? null : table.a(code, uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        h table = table(code);
        return table == null ? 0 : table.a(code, uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        h table = table(code);
        return table == null ? 0 : table.a(code, uri, values, selection, selectionArgs);
    }
}
