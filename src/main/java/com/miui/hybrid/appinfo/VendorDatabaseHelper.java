/*
 * Opens vendor.db at schema version 13 with the app package, app meta and history tables attached
 * through a(...). Each table is upgraded separately, so one failure does not stop the rest.
 */
package com.miui.hybrid.appinfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.Iterator;

public class VendorDatabaseHelper extends org.hapjs.persistence.a {
    public VendorDatabaseHelper(Context context) {
        super(context, "vendor.db", null, 13);
        a(new AppPackageTable(this));
        a(new AppMetaTable(this));
        a(new HistoryTable(this));
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Each table in c() is upgraded in turn, and any SQLiteException is contained inside
        // upgradeSafely.
        Iterator it = c().iterator();
        while (it.hasNext()) {
            upgradeSafely(database, (org.hapjs.persistence.h) it.next(), oldVersion, newVersion);
        }
    }

    // A table that fails to upgrade is dropped and created again.
    private void upgradeSafely(SQLiteDatabase database, org.hapjs.persistence.h table, int oldVersion, int newVersion) {
        try {
            table.a(database, oldVersion, newVersion);
        } catch (SQLiteException e) {
            Log.e("VendorDatabaseHelper", "Fail to upgrade " + table.a(), e);
            // The table's rows are lost, and for HistoryTable the copy from appPackageTable does
            // not run again, because only its create method is called.
            database.execSQL("DROP TABLE " + table.a());
            table.a(database);
        }
    }
}
