/*
 * Names its persistence table "package". On an upgrade from schema version 2 or lower it drops the
 * table without recreating it, and a(int) returns false for every version.
 */
package com.miui.hybrid;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.hapjs.persistence.b;

public class PackageTable extends b {
    @Override
    public String a() {
        return "package";
    }

    @Override
    public void a(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion <= 2) {
            dropTable(db);
        }
    }

    private void dropTable(SQLiteDatabase db) {
        Log.d("PackageTable", "drop package table");
        db.execSQL("DROP TABLE IF EXISTS " + a());
    }

    @Override
    public boolean a(int version) {
        return false;
    }
}
