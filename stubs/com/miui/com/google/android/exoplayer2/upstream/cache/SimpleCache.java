// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): a
// disk cache that keeps each span in its own file, named "<key id>.<position>.<timestamp>.v3.exo",
// with an index file mapping key ids to keys and content lengths.
package com.miui.com.google.android.exoplayer2.upstream.cache;

import com.miui.com.google.android.exoplayer2.util.AtomicFile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Keeps spans, key ids, content lengths and one write-lock hole span per key in memory, rebuilt in
 * the constructor from the index file and the span files. Unlike the library, it has no blocking
 * startReadWrite and no release method.
 */
public final class SimpleCache implements Cache {
    private static final String INDEX_FILE = "cached_content_index.exi";
    private static final String SUFFIX = ".v3.exo";

    private final File cacheDir;
    private final CacheEvictor evictor;
    private final AtomicFile index;
    private final Map<String, TreeSet<CacheSpan>> spans = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<Integer, String> keys = new HashMap<>();
    private final Map<String, Long> lengths = new HashMap<>();
    private final Map<String, CacheSpan> lockedSpans = new HashMap<>();
    private final Map<String, ArrayList<Listener>> listeners = new HashMap<>();

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        this.index = new AtomicFile(new File(cacheDir, INDEX_FILE));
        synchronized (this) {
            initialize();
        }
        evictor.onCacheInitialized();
    }

    private void initialize() {
        cacheDir.mkdirs();
        try (InputStream in = index.openRead()) {
            DataInputStream input = new DataInputStream(in);
            int count = input.readInt();
            for (int i = 0; i < count; i++) {
                int id = input.readInt();
                String key = input.readUTF();
                long length = input.readLong();
                ids.put(key, id);
                keys.put(id, key);
                if (length != -1) lengths.put(key, length);
            }
        } catch (FileNotFoundException e) {
            // A new cache.
        } catch (IOException e) {
            ids.clear();
            keys.clear();
            lengths.clear();
        }
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Files without the v3 suffix are left where they are; the library instead upgrades
            // older span file names and deletes any other file it cannot use, apart from its
            // index.
            if (!file.getName().endsWith(SUFFIX)) continue;
            CacheSpan span = parse(file);
            if (span == null || span.length == 0) {
                file.delete();
                continue;
            }
            addSpan(span);
            evictor.onSpanAdded(this, span);
        }
    }

    private CacheSpan parse(File file) {
        String[] parts = file.getName().split("\\.");
        if (parts.length != 5) return null;
        try {
            String key = keys.get(Integer.parseInt(parts[0]));
            if (key == null) return null;
            return new CacheSpan(key, Long.parseLong(parts[1]), file.length(), Long.parseLong(parts[2]), file);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void addSpan(CacheSpan span) {
        TreeSet<CacheSpan> set = spans.get(span.key);
        if (set == null) {
            set = new TreeSet<>();
            spans.put(span.key, set);
        }
        set.add(span);
    }

    /**
     * The index holds only a count and then an id, key and length for each key, without the
     * version, flags and checksum fields that the library's index file carries, so the two formats
     * differ.
     */
    private void writeIndex() throws CacheException {
        try {
            DataOutputStream output = new DataOutputStream(index.startWrite());
            output.writeInt(ids.size());
            for (Map.Entry<String, Integer> e : ids.entrySet()) {
                output.writeInt(e.getValue());
                output.writeUTF(e.getKey());
                Long length = lengths.get(e.getKey());
                output.writeLong(length == null ? -1 : length);
            }
            index.endWrite(output);
        } catch (IOException e) {
            throw new CacheException(e);
        }
    }

    private int idFor(String key) throws CacheException {
        Integer id = ids.get(key);
        if (id == null) {
            id = 0;
            while (keys.containsKey(id)) id++;
            ids.put(key, id);
            keys.put(id, key);
            writeIndex();
        }
        return id;
    }

    private ArrayList<Listener> listenersOf(String key) {
        ArrayList<Listener> list = listeners.get(key);
        return list == null ? new ArrayList<Listener>() : new ArrayList<>(list);
    }

    @Override
    public synchronized NavigableSet<CacheSpan> addListener(String key, Listener listener) {
        ArrayList<Listener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
        return getCachedSpans(key);
    }

    @Override
    public synchronized void removeListener(String key, Listener listener) {
        ArrayList<Listener> list = listeners.get(key);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) listeners.remove(key);
        }
    }

    @Override
    public synchronized NavigableSet<CacheSpan> getCachedSpans(String key) {
        TreeSet<CacheSpan> set = spans.get(key);
        return set == null ? null : new TreeSet<>(set);
    }

    @Override
    public synchronized Set<String> getKeys() {
        return new HashSet<>(spans.keySet());
    }

    @Override
    public synchronized CacheSpan startReadWriteNonBlocking(String key, long position) throws CacheException {
        TreeSet<CacheSpan> set = spans.get(key);
        CacheSpan lookup = new CacheSpan(key, position, -1, 0, null);
        if (set != null) {
            CacheSpan floor = set.floor(lookup);
            if (floor != null && floor.position + floor.length > position) {
                if (floor.file.exists()) {
                    return touch(floor);
                }
                // The file went away: forget the span and treat the range as a hole.
                removeSpan(floor);
            }
        }
        if (lockedSpans.containsKey(key)) {
            return null;
        }
        CacheSpan ceiling = set == null ? null : set.ceiling(lookup);
        long length = ceiling == null ? -1 : ceiling.position - position;
        CacheSpan hole = new CacheSpan(key, position, length, System.currentTimeMillis(), null);
        lockedSpans.put(key, hole);
        return hole;
    }

    private CacheSpan touch(CacheSpan span) {
        long now = System.currentTimeMillis();
        File file = new File(cacheDir, span.file.getName().replaceFirst("\\.\\d+" + "\\.v3\\.exo$", "." + now + SUFFIX));
        if (!span.file.renameTo(file)) return span;
        CacheSpan touched = new CacheSpan(span.key, span.position, span.length, now, file);
        TreeSet<CacheSpan> set = spans.get(span.key);
        set.remove(span);
        set.add(touched);
        for (Listener l : listenersOf(span.key)) l.onSpanTouched(this, span, touched);
        evictor.onSpanTouched(this, span, touched);
        return touched;
    }

    @Override
    public synchronized File startFile(String key, long position, long maxLength) throws CacheException {
        if (!lockedSpans.containsKey(key)) {
            throw new IllegalStateException("The key is not locked for writing: " + key);
        }
        cacheDir.mkdirs();
        evictor.onStartFile(this, key, position, maxLength);
        return new File(cacheDir, idFor(key) + "." + position + "." + System.currentTimeMillis() + SUFFIX);
    }

    @Override
    public synchronized void commitFile(File file) throws CacheException {
        CacheSpan span = parse(file);
        if (span == null) {
            file.delete();
            throw new CacheException("Invalid span file " + file);
        }
        if (span.length == 0) {
            file.delete();
            return;
        }
        Long length = lengths.get(span.key);
        if (length != null && span.position + span.length > length) {
            file.delete();
            throw new CacheException("The span goes past the content length");
        }
        addSpan(span);
        for (Listener l : listenersOf(span.key)) l.onSpanAdded(this, span);
        evictor.onSpanAdded(this, span);
    }

    @Override
    public synchronized void releaseHoleSpan(CacheSpan holeSpan) {
        if (lockedSpans.get(holeSpan.key) == holeSpan) {
            lockedSpans.remove(holeSpan.key);
        }
    }

    @Override
    public synchronized void removeSpan(CacheSpan span) throws CacheException {
        TreeSet<CacheSpan> set = spans.get(span.key);
        if (set == null || !set.remove(span)) {
            return;
        }
        if (set.isEmpty()) spans.remove(span.key);
        span.file.delete();
        for (Listener l : listenersOf(span.key)) l.onSpanRemoved(this, span);
        evictor.onSpanRemoved(this, span);
    }

    @Override
    public synchronized void setContentLength(String key, long length) throws CacheException {
        idFor(key);
        lengths.put(key, length);
        writeIndex();
    }

    @Override
    public synchronized long getContentLength(String key) {
        Long length = lengths.get(key);
        return length == null ? -1 : length;
    }
}
