/*
 * Persists RecordEvents as JSON text in pushStatsTable of hybridstats.db, one row per event with
 * an autoincrement _id. queryEvents returns events through EventCallback with the row id stored as
 * serialId. deleteEvent uses that serialId to remove the row, so an event must come from
 * queryEvents before it can be deleted.
 */
package com.miui.hybrid.statistics.channel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.statistics.RecordEvent;

import java.util.List;

public class PushStatsDbHelper extends SQLiteOpenHelper {

    /**
     * Order matters: queryEvents reads _id at index 0 and recordEvent at index 1.
     */
    private static final String[] columns = {"_id", "recordEvent"};

    public interface EventCallback {
        void onEvent(RecordEvent event);
    }

    PushStatsDbHelper(Context context) {
        super(context.getApplicationContext(), "hybridstats.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE pushStatsTable("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "recordEvent TEXT NOT NULL"
                + ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void insertEvent(RecordEvent event) {
        if (event == null) {
            Log.e("PushStatsDBHelper", "Can NOT write null event.");
            return;
        }

        ContentValues values = new ContentValues();
        // Only the JSON text is stored; SQLite assigns the _id, and it is not written back into
        // the event.
        values.put("recordEvent", event.toJson().toString());
        getWritableDatabase().insertWithOnConflict("pushStatsTable", null, values,
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Not synchronized itself; each row is removed in its own synchronized deleteEvent call, so
     * other helper calls can run between deletions.
     */
    public void deleteEvents(List<RecordEvent> events) {
        if (events == null || events.size() == 0) {
            Log.d("PushStatsDBHelper", "Fail to delete, eventList is null or empty.");
            return;
        }

        for (RecordEvent event : events) {
            deleteEvent(event);
        }
    }

    public synchronized void deleteEvent(RecordEvent event) {
        if (event == null) {
            Log.e("PushStatsDBHelper", "Can NOT delete null event.");
            return;
        }

        // This is expected to be the row _id that queryEvents stored into the event.
        String id = event.getData().get("serialId");
        if (TextUtils.isEmpty(id)) {
            Log.e("PushStatsDBHelper", "Can not find channel serial id, delete event failed:"
                    + event.toString());
            return;
        }

        String[] whereArgs = {id};
        getWritableDatabase().delete("pushStatsTable", "_id=?", whereArgs);
    }

    public synchronized int queryEvents(EventCallback callback, int limit) {
        if (callback == null) {
            return 0;
        }

        // The query has no SQL limit; the limit parameter only stops reading the cursor.
        Cursor cursor = getReadableDatabase().query("pushStatsTable", columns,
                null, null, null,
                null, null);
        if (cursor == null) {
            return 0;
        }

        int count = 0;
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String json = cursor.getString(1);
                RecordEvent record = RecordEvent.fromJson(json);
                record.put("serialId", String.valueOf(id));
                callback.onEvent(record);

                count++;
                // A limit of 0 or less reads every row. Otherwise, with limit 30 and 45 rows, for
                // example, 30 events are delivered and 30 is returned.
                if (limit > 0 && count >= limit) {
                    break;
                }
            }
        } finally {
            cursor.close();
        }
        return count;
    }

}
