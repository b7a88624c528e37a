// Stand-in for the quick-app framework's database table contract (absent from this repo): create, upgrade and the content-provider calls routed by code.
package org.hapjs.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public interface h {
    String a();

    void a(SQLiteDatabase db);

    void a(SQLiteDatabase db, int oldVersion, int newVersion);

    boolean a(int code);

    Cursor a(int code, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    Uri a(int code, Uri uri, ContentValues values);

    int a(int code, Uri uri, String selection, String[] selectionArgs);

    int a(int code, Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
