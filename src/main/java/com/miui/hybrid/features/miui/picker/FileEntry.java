/*
 * Snapshots a file's metadata once, at construction, so the picker can sort and display entries
 * without touching the file system again. Directories record child counts and a length of -1,
 * while files record a length and child counts of -1. Entries sort folders first, then by
 * case-insensitive absolute path.
 */
package com.miui.hybrid.features.miui.picker;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FilenameFilter;

class FileEntry implements Comparable {

    final File file;
    final String absolutePath;
    final boolean isFile;
    final String name;
    final long length;
    final long lastModified;
    final int visibleChildCount;
    final int totalChildCount;

    /**
     * Mutable selection flag, set when a directory listing loads and updated by the row checkbox.
     */
    boolean selected;

    /**
     * Any name starting with a dot counts as hidden, and a null name is also rejected.
     */
    static FilenameFilter nonHiddenFilter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            return name != null && !name.startsWith(".");
        }
    };

    public FileEntry(File file) {
        this.file = file;
        absolutePath = file.getAbsolutePath();
        isFile = file.isFile();
        name = file.getName();
        lastModified = file.lastModified();
        if (file.isDirectory()) {
            String[] children = file.list(nonHiddenFilter);
            visibleChildCount = children != null ? children.length : 0;
            // A second, unfiltered listing lets the adapter show either count without listing the
            // folder again.
            children = file.list();
            totalChildCount = children != null ? children.length : 0;
            length = -1L;
        } else {
            visibleChildCount = -1;
            totalChildCount = -1;
            length = file.length();
        }
    }

    /**
     * Two nulls count as the same file because the reference check runs first; otherwise identity
     * is the absolute path, so two snapshots of one path match.
     */
    static boolean isSameFile(FileEntry l, FileEntry r) {
        if (l == r) {
            return true;
        } else if (l == null || r == null) {
            return false;
        } else {
            return TextUtils.equals(l.absolutePath, r.absolutePath);
        }
    }

    @Override
    public int compareTo(@NonNull Object o) {
        return compareEntries((FileEntry) o);
    }

    public int compareEntries(@NonNull FileEntry o) {
        if (o != null) {
            if (!this.isFile && o.isFile) {
                return -1;
            } else if (this.isFile && !o.isFile) {
                return 1;
            } else {
                // Lowercasing puts "/x/a.txt" before "/x/B.txt", whereas raw comparison would put
                // "B" first because uppercase sorts below lowercase.
                String thisPath = this.absolutePath.toLowerCase();
                String otherPath = o.absolutePath.toLowerCase();
                return thisPath.compareTo(otherPath);
            }
        } else {
            return -1;
        }
    }

}
