/*
 * Describes a file or directory for the stat action: a uri, a length, a modification time, a type
 * and optional children, plus a POSIX mode and a last-access time. create() builds the tree by
 * recursing through directories. Each constructed node reads its own stat data at once, from
 * Os.stat where possible and from java.io.File flags otherwise. a() adds the two extra fields to
 * the parent's JSON.
 */
package com.miui.hybrid.features.miui.storage.file;

import android.os.Build;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructStat;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.hapjs.bridge.c_2;
import org.hapjs.bridge.d.a.i;
import org.json.JSONException;
import org.json.JSONObject;

class StatResourceInfo extends i {
    private static final String TAG = "StatResourceInfo";

    /**
     * Holds the st_mode bits from Os.stat, or a mask built from the File type and owner permission
     * flags when stat is unavailable or fails.
     */
    private int mode;

    /**
     * Milliseconds, matching File.lastModified(), so both sources give the same unit.
     */
    private long lastAccessedTime;

    /**
     * Returns null when the context gives no uri for the file, or when the path is neither a
     * regular file nor a directory. Directories report a length of 0.
     */
    public static StatResourceInfo create(c_2 context, File file, boolean withSubFiles) {
        String uri = context.a(file);
        if (TextUtils.isEmpty(uri)) {
            return null;
        }

        long length;
        String type;
        if (file.isFile()) {
            type = "file";
            length = file.length();
        } else if (file.isDirectory()) {
            type = "dir";
            length = 0;
        } else {
            return null;
        }

        List<i> subFiles = null;
        // Children are only listed for directories when withSubFiles is set, and the flag is
        // passed down, so the whole subtree is walked. For example, dir/a.txt plus dir/sub/b.txt
        // yields dir → [a.txt, sub → [b.txt]]. Children that create() rejects are left out. If
        // listFiles() returns null, subFiles stays null rather than becoming an empty list.
        if (withSubFiles && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                subFiles = new ArrayList<>();
                for (File f : files) {
                    StatResourceInfo info = create(context, f, withSubFiles);
                    if (info != null) {
                        subFiles.add(info);
                    }
                }
            }
        }

        return new StatResourceInfo(uri, length, file.lastModified(), type, subFiles, file);
    }

    StatResourceInfo(
            String uri,
            long length,
            long lastModifiedTime,
            String type,
            List<i> files,
            File file) {
        super(uri, length, lastModifiedTime, type, files);
        // Runs after super() so each node, including every child built during recursion, gets its
        // own stat values.
        loadStat(file);
    }

    private void loadStat(File fileName) {
        // Os.stat requires API level 21 (LOLLIPOP); older devices go straight to the fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                StructStat stat = Os.stat(fileName.getAbsolutePath());
                mode = stat.st_mode;
                // st_atime is in seconds; for example, 1500 becomes 1,500,000 ms.
                lastAccessedTime = stat.st_atime * 1000L;
                return;
            } catch (Exception e) {
                Log.w(TAG, "stat error", e);
            }
        }

        // Fall back to building the mode from the java.io.File flags
        int m = 0;
        if (fileName.isDirectory()) {
            m |= OsConstants.S_IFDIR;
        }
        if (fileName.isFile()) {
            m |= OsConstants.S_IFREG;
        }
        if (fileName.canRead()) {
            m |= OsConstants.S_IRUSR;
        }
        if (fileName.canWrite()) {
            m |= OsConstants.S_IWUSR;
        }
        if (fileName.canExecute()) {
            m |= OsConstants.S_IXUSR;
        }
        mode = m;
        // java.io.File exposes no access time, so the modification time is used in its place.
        lastAccessedTime = fileName.lastModified();
    }

    @Override
    public JSONObject a() {
        JSONObject json = super.a();
        try {
            json.put("mode", mode);
            json.put("lastAccessedTime", lastAccessedTime);
        } catch (JSONException e) {
            Log.w(TAG, "Convert to json failed!", e);
        }
        return json;
    }
}
