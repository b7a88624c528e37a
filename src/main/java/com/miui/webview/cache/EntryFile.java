/*
 * Saves and loads an array of CacheEntryImpl records in one file through an AtomicFile. The file
 * holds an int version, an int entry count, and then each entry in CacheEntryImpl's own serialized
 * form. Both store overloads write this same layout, and load reads it back.
 */
package com.miui.webview.cache;

import com.miui.com.google.android.exoplayer2.util.AtomicFile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

public final class EntryFile {

    /**
     * 当前支持的版本号
     */
    static final int VERSION = 0;

    /**
     * The cap applies only on load. Store writes every entry it is given, so if 200 were stored,
     * only the first 150 come back.
     */
    static final int MAX_ENTRY_COUNT = 150;
    private final File entryFile;
    private final AtomicFile atomicFile;

    public EntryFile(File entryFile) {
        this.entryFile = entryFile;
        this.atomicFile = new AtomicFile(entryFile);
    }

    /**
     * 加载entry File
     */
    public CacheEntryImpl[] load() throws IOException {
        InputStream stustream = null;
        try {
            stustream = this.atomicFile.openRead();
            DataInputStream stream = new DataInputStream(stustream);
            int version = stream.readInt();
            // A file written by a newer format is refused; lower versions are read with the
            // current layout.
            if (version > VERSION) {
                throw new IOException("Unsupported entry file version: " + version);
            }
            int entryCount = stream.readInt();
            //最多读取 MAX_ENTRY_COUNT 个条目
            entryCount = Math.min(entryCount, MAX_ENTRY_COUNT);

            CacheEntryImpl[] entries = new CacheEntryImpl[entryCount];
            for (int i = 0; i < entryCount; i++) {
                entries[i] = CacheEntryImpl.deserializeFromStream(stream);
            }
            return entries;
        } catch (FileNotFoundException e) {
            // A missing file is treated as an empty cache, not as an error.
            return new CacheEntryImpl[0];
        } finally {
            com.miui.com.google.android.exoplayer2.util.Util.closeQuietly(stustream);
        }
    }

    public void store(CacheEntryImpl... entries) throws IOException {
        DataOutputStream os = null;
        try {
            // Writing goes through startWrite and endWrite so that a failed write does not replace
            // the last complete file.
            os = new DataOutputStream(this.atomicFile.startWrite());
            os.writeInt(VERSION);
            os.writeInt(entries.length);
            for (CacheEntryImpl entry : entries) {
                CacheEntryImpl.serializeToStream(entry, os);
            }
            this.atomicFile.endWrite(os);
            // endWrite already closed the stream
            os = null;
        } finally {
            com.miui.com.google.android.exoplayer2.util.Util.closeQuietly(os);
        }
    }

    public void store(Collection<? extends CacheEntryImpl> entries) throws IOException {
        DataOutputStream os = null;
        try {
            os = new DataOutputStream(this.atomicFile.startWrite());
            os.writeInt(VERSION);
            os.writeInt(entries.size());
            for (CacheEntryImpl entry : entries) {
                CacheEntryImpl.serializeToStream(entry, os);
            }
            this.atomicFile.endWrite(os);
            // endWrite already closed the stream
            os = null;
        } finally {
            com.miui.com.google.android.exoplayer2.util.Util.closeQuietly(os);
        }
    }
}
