// Stand-in for the quick-app framework's database helper (absent from this repo): an SQLiteOpenHelper that creates and upgrades its registered tables.
package org.hapjs.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class a extends SQLiteOpenHelper {
    private final Context mContext;
    private final List<h> mTables = new ArrayList<>();

    public a(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        mContext = context;
    }

    public void a(h table) {
        mTables.add(table);
    }

    public List<h> c() {
        return mTables;
    }

    public Context b() {
        return mContext;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (h table : mTables) {
            table.a(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (h table : mTables) {
            table.a(db, oldVersion, newVersion);
        }
    }
}
