/*
 * Samples the PSS memory of the current process every five seconds, tags each sample with a
 * package name and stores it through MemoryProvider. A later report sends each package's maximum,
 * minimum and average, then deletes the rows it reported. scheduleRecord posts message 1 to a
 * handler on a dedicated AppMemory thread, and MemoryHandler records one sample and re-posts the
 * same message with a 5000 ms delay. Sampling therefore continues until cancelRecord removes the
 * pending message. reportAndClearRecords runs on the caller's thread and bounds its work by one
 * timestamp.
 */
package com.miui.hybrid.memory;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.statistics.AppStatsReporter;

import java.util.ArrayList;
import java.util.List;

public class AppMemoryManager {
    /**
     * Started in the constructor, and nothing in this class quits it, so the sampling thread keeps
     * running after cancelRecord.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    private Context context;

    /**
     * The holder class creates the instance on first use, and the JVM initializes that class once,
     * even when several threads call at the same time.
     */
    public static AppMemoryManager getInstance() {
        return AppMemoryManager.SingletonHolder.instance;
    }

    private AppMemoryManager() {
        context = org.hapjs.runtime.Runtime.m().o();
        handlerThread = new HandlerThread("AppMemory");
        handlerThread.start();
        handler = new MemoryHandler(handlerThread.getLooper());
    }

    public void scheduleRecord(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        // Each call starts another self-repeating chain, and earlier chains are not removed here.
        // Calls for two packages therefore sample both every five seconds.
        sendRecordMessage(pkgName, 0);
    }

    private void sendRecordMessage(String pkgName, long delay) {
        handler.sendMessageDelayed(Message.obtain(handler, 1, pkgName), delay);
    }

    public void cancelRecord() {
        // Removes every pending message 1, which stops the chains for all packages. A sample
        // already being handled at that moment still re-posts itself.
        handler.removeMessages(1);
    }

    public void reportAndClearRecords() {
        // The same timestamp bounds both the query and the delete, so a sample written between
        // them is kept for the next report instead of being deleted unreported.
        long timestamp = System.currentTimeMillis();
        List<MemoryRecord> list = queryRecords(timestamp);
        // A null cursor returns before the delete, so the stored rows remain for a later report.
        if (list == null) return;
        for (MemoryRecord record : list) {
            AppStatsReporter.reportMemory(record.pkgName, record.max, record.min, record.avg);
        }
        deleteRecordsBefore(timestamp);
    }

    private List<MemoryRecord> queryRecords(long timestamp) {
        String[] args = new String[]{
                String.valueOf(timestamp)
        };
        // The projection is null because MemoryProvider uses its own grouped projection. Each row
        // is therefore one package with max, min and avg of total, in the column order that
        // readRecord depends on.
        Cursor cursor = context.getContentResolver().query(
                MemoryProvider.getContentUri(context),
                null, "time<=?", args, null);

        if (cursor == null) {
            return null;
        }

        List<MemoryRecord> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(readRecord(cursor));
            }
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Deletes samples whose time is at or before the timestamp, inclusive to match queryRecords.
     * An IllegalArgumentException from the resolver is logged and counted as zero rows.
     */
    private int deleteRecordsBefore(long timestamp) {
        int count;
        try {
            String[] args = new String[]{
                    String.valueOf(timestamp)
            };
            count = context.getContentResolver().delete(
                    MemoryProvider.getContentUri(context),
                    "time<=?", args);
            Log.d("AppPackageManager", "clearData result : " + count);
        } catch (IllegalArgumentException e) {
            count = 0;
            Log.e("AppPackageManager", "clearData fail ", e);
        }
        return count;
    }

    public void clearPackageData(String pkgName) {
        deletePackageData(pkgName);
    }

    private int deletePackageData(String pkgName) {
        // A null or empty name deletes nothing, instead of passing a null selection argument.
        if (TextUtils.isEmpty(pkgName)) {
            return 0;
        }
        int count;
        try {
            String whereClause = "pkgName=?";
            String[] args = new String[]{pkgName};
            count = context.getContentResolver().delete(
                    MemoryProvider.getContentUri(context),
                    whereClause, args);
            Log.d("AppPackageManager", "clearData result : " + count);
        } catch (IllegalArgumentException e) {
            count = 0;
            Log.e("AppPackageManager", "clearData fail ", e);
        }
        return count;
    }

    private void recordMemoryUsage(String pkgName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Always measures this process's own pid whatever pkgName holds; the name only labels the
        // stored row.
        int pid = android.os.Process.myPid();
        Debug.MemoryInfo[] infos = manager.getProcessMemoryInfo(new int[]{pid});
        if (infos == null || infos.length <= 0) {
            return;
        }
        long timeStamp = System.currentTimeMillis();
        // getTotalPss reports kilobytes, so total is stored in KB.
        long total = infos[0].getTotalPss();
        insertRecord(pkgName, total, timeStamp);
    }

    private void insertRecord(String pkgName, long total, long timestamp) {
        if (pkgName == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("time", timestamp);
        values.put("total", total);
        values.put("pkgName", pkgName);
        try {
            context.getContentResolver().insert(MemoryProvider.getContentUri(context), values);
        } catch (IllegalArgumentException e) {
            Log.e("AppPackageManager", "recordMemory fail ", e);
        }
    }

    private MemoryRecord readRecord(Cursor cursor) {
        // Columns are read by index in the order of MemoryProvider's projection: pkgName, max,
        // min, avg.
        String pkgName = cursor.getString(0);
        long max = cursor.getLong(1);
        long min = cursor.getLong(2);
        // avg is read with getLong, so any fractional part of the SQL average is dropped.
        long avg = cursor.getLong(3);
        MemoryRecord record = new MemoryRecord();
        record.pkgName = pkgName;
        record.max = max;
        record.min = min;
        record.avg = avg;
        return record;
    }

    private class MemoryHandler extends Handler {

        public MemoryHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Record the memory usage and re-schedule the next record
            if (msg.what == 1) {
                String pkgName = (String) msg.obj;
                recordMemoryUsage(pkgName);
                // Re-posting after the sample keeps a 5000 ms gap between samples. The first
                // sample runs at once because scheduleRecord posts with zero delay.
                sendRecordMessage(pkgName, 5000);
            }
        }
    }

    private static class SingletonHolder {
        private static final AppMemoryManager instance = new AppMemoryManager();
    }

    private class MemoryRecord {
        String pkgName;
        long max;
        long min;
        long avg;
    }
}
