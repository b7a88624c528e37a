// Stand-in for the quick-app framework's base table (absent from this repo): every operation defaults to doing nothing.
package org.hapjs.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public abstract class b implements h {
    @Override
    public void a(SQLiteDatabase db) {
    }

    @Override
    public void a(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public boolean a(int code) {
        return false;
    }

    @Override
    public Cursor a(int code, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri a(int code, Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int a(int code, Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int a(int code, Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
