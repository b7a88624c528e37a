// Stand-in for the quick-app framework's content provider base (absent from this repo): forwards each provider call to a do* method that subclasses override.
package org.hapjs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public abstract class a_2 extends ContentProvider {
    /** Nothing to set up by default; subclasses that need to may override. */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return doQuery(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return doInsert(uri, values);
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return doDelete(uri, selection, selectionArgs);
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return doUpdate(uri, values, selection, selectionArgs);
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return doOpenFile(uri, mode);
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        return doCall(method, arg, extras);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    public Cursor doQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    public Uri doInsert(Uri uri, ContentValues values) {
        return null;
    }

    public int doDelete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public int doUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public ParcelFileDescriptor doOpenFile(Uri uri, String mode) throws FileNotFoundException {
        throw new FileNotFoundException(uri.toString());
    }

    public Bundle doCall(String method, String arg, Bundle extras) {
        return null;
    }
}
