package com.miui.hybrid.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.miui.hybrid.common.utils.io.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.UUID;

import org.hapjs.common.utils.u;

/**
 * 维护用户的匿名标识, 距上次检查超过90天时会重新生成
 */
public class AnonymousId {
    private static final String TAG = "AnonymousUtils";
    /**
     * Stays null until initialization finishes, and also when the id could not be read or written.
     */
    private static String anonymousId;

    // there is a race condition of AnonymousId.getAnonymousId() when initial,
    // so use lock according to synchronize object and initialized tag
    private static final Object lock = new Object();
    private static boolean initialized = false;

    /**
     * Schedules initSync through org.hapjs.common.a.e. getAnonymousId waits at most one second for
     * it to finish.
     */
    public static void initAsync(final Context context) {
        org.hapjs.common.a.e.a().a(() -> AnonymousId.initSync(context));
    }

    // there is a race condition:
    // temporary file maybe read when file.exists() is true, but if anonymousId is
    // equal null, should wait on lock until another temporary file become
    // formal file.
    private static void initSync(Context context) {
        synchronized (lock) {
            try {
                AnonymousId.loadOrCreateId(context);
            } finally {
                // Set in finally so waiters are released even if loading throws; anonymousId may
                // still be null at that point.
                initialized = true;
                lock.notifyAll();
            }
        }
        android.util.Log.d(TAG, "HybridAnonymousID=" + anonymousId);
    }

    /**
     * 获取用户的匿名标识
     * @return 用户匿名标识
     */
    public static String getAnonymousId() {
        if (anonymousId != null) {
            return anonymousId;
        }

        // wait for initializing thread, but at most wait 1 second
        final int maxWaitTimeout = 1000; // milliseconds
        synchronized (lock) {
            // If initialization already finished with a null id, no wait happens and null is
            // returned. If initAsync was never called, the caller waits the full second and gets
            // null.
            if (!initialized) {
                try {
                    lock.wait(maxWaitTimeout);
                } catch (InterruptedException e) {
                    Log.e(TAG, "Fail to get anonymousID", e);
                }
            }
            return anonymousId;
        }
    }

    /**
     * An existing file is read, or replaced when u.b(context) holds and the id has expired. A
     * missing file is created under a cross-process file lock, so only one process writes it.
     */
    private static void loadOrCreateId(Context context) {
        File file = new File(context.getFilesDir() + File.separator + "anonymous_info");
        if (file.exists()) {
            // isIdExpired also records the current time. Because of the short-circuit, that only
            // happens when u.b(context) is true.
            if (u.b(context) && isIdExpired(context)) {
                // user id expired
                File temp = new File(file.getPath() + ".tmp");
                anonymousId = writeIdFile(temp);
                // write anonymousId into temporary file, when finished
                // writing, rename it to target file so that
                // an incomplete file is never read
                if (anonymousId != null) {
                    // ignore rename failure
                    temp.renameTo(file);
                    return;
                }
            }
            // file exists and not expired, or the new id could not be written, read it
            anonymousId = readIdFile(file);
            return;
        } else {
            // fast check failed, obtain a global lock to synchronize creation
            // of anonymousId between processes
            RandomAccessFile raf = null;
            FileLock lock = null;
            try {
                raf = new RandomAccessFile(file.getPath() + ".lock", "rw");
                // Blocks until other processes release the lock. Threads in this process are
                // already serialized by synchronized (lock) in initSync.
                lock = raf.getChannel().lock();
                // another process may have created the file meanwhile, so
                // check again
                if (file.exists()) {
                    anonymousId = readIdFile(file);
                } else {
                    File temp = new File(file.getPath() + ".tmp");
                    anonymousId = writeIdFile(temp);
                    if (anonymousId != null) {
                        temp.renameTo(file);
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Fail to generate anonymousID", e);
            } finally {
                if (lock != null) {
                    try {
                        lock.release();
                    } catch (IOException e) {
                        Log.e(TAG, "Fail to release lock", e);
                    }
                }
                IoUtils.closeQuietly(raf);
            }
        }
    }

    private static boolean isIdExpired(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("anonymous_info", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // The first call stores now and gets a period of 0, so a newly created id never counts as
        // expired at once.
        long lastUseTime = preferences.getLong("lastUseTime", now);
        // The timestamp is refreshed on every check, so the 90 days count from the previous check,
        // not from when the id was created.
        preferences.edit().putLong("lastUseTime", now).apply();
        long period = now - lastUseTime;
        // When user id expires
        return period >= 90 * 24 * 3600 * 1000L;
    }

    private static String readIdFile(File file) {
        FileInputStream fis = null;
        BufferedReader reader = null;
        try {
            fis = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(fis));
            // Only the first line is returned; an empty file gives null.
            return reader.readLine();
        } catch (IOException e) {
            Log.e(TAG, "Fail to read anonymousID", e);
            return null;
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(reader);
        }
    }

    private static String writeIdFile(File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            String id = UUID.randomUUID().toString();
            // The trailing newline ends the single line that readIdFile reads back.
            fos.write((id + "\n").getBytes());
            fos.flush();
            return id;
        } catch (IOException e) {
            Log.e(TAG, "Fail to write anonymousID", e);
            return null;
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }
}
