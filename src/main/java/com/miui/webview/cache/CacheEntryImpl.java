/*
 * Base class of a cached media's record and of its binary form in the entry file.
 * serializeToStream writes the common fields in a fixed order, then the subclass's own bytes
 * through writeToStream. deserializeFromStream reads the same order back, then hands the rest of
 * the stream to the Deserializer whose type string matches. Subclasses supply the Fetcher and
 * Updater that fill the entry, plus its keys and segment count. The two static methods mirror each
 * other field by field, so any field added to one has to be added to the other at the same place.
 */
package com.miui.webview.cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One media kept in the download cache, as EntryFile stores it: its type, key, url, request
 * headers and how far it was fetched. Each type supplies its fetcher, updater and keys.
 */
public abstract class CacheEntryImpl {
    /**
     * Only STATE_NONE and STATE_COMPLETE survive a save. The stored flag is true only for
     * COMPLETE.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_COMPLETE = 4;

    protected final String mType;
    protected final int mTypeVersion;
    protected final int mThreadSafeMinor;
    protected final String mKey;
    protected final String mUri;
    protected final Map<String, String> mHeaders;
    protected String mUserAgent;
    protected int mVersion;
    protected int mFlags;
    protected long mCurrentPosition;
    /**
     * -1 means the media's length is not yet known.
     */
    protected long mLength = -1;
    protected int mFormat;
    protected int mState = STATE_NONE;
    protected Fetcher mFetcher;
    protected Updater mUpdater;

    protected CacheEntryImpl(String type, int typeVersion, int threadSafeMinor, String key, String url,
            Map<String, String> headers) {
        mType = type;
        mTypeVersion = typeVersion;
        mThreadSafeMinor = threadSafeMinor;
        mKey = key;
        mUri = url;
        mHeaders = headers;
    }

    protected CacheEntryImpl(String type, int typeVersion, int threadSafeMinor, String url, int version, int flags,
            long position, long length, int format, boolean valid, String key, Map<String, String> headers,
            String userAgent) {
        this(type, typeVersion, threadSafeMinor, key, url, headers);
        mVersion = version;
        mFlags = flags;
        mCurrentPosition = position;
        mLength = length;
        mFormat = format;
        // A restored entry is either complete or back at STATE_NONE; no intermediate state is read
        // from disk.
        mState = valid ? STATE_COMPLETE : STATE_NONE;
        mUserAgent = userAgent;
    }

    public abstract Fetcher createFetcher();

    public abstract Updater createUpdater();

    public abstract int getCurrentSegmentIndex();

    public abstract void startFetcher();

    public abstract List<String> getAllKeys();

    public abstract boolean contains(String key);

    public abstract int getSegmentSize();

    /** Writes what the type adds after the common fields. */
    public abstract void writeToStream(DataOutputStream out) throws IOException;

    public String getKey() {
        return mKey;
    }

    public String getUrl() {
        return mUri;
    }

    /**
     * Registry of entry types that can be read back. A type missing here can still be written, but
     * reading it ends in "Unknown cache entry type".
     */
    private static Deserializer[] deserializers() {
        return new Deserializer[] {ProgressiveCacheEntry.DESERIALIZER};
    }

    public static CacheEntryImpl deserializeFromStream(DataInputStream input) throws IOException {
        String type = input.readUTF();
        int typeVersion = input.readInt();
        int threadSafeMinor = input.readInt();
        // This int is written as EntryFile.VERSION by serializeToStream. It is passed on unchanged
        // to the deserializer as threadSafeMajor.
        int threadSafeMajor = input.readInt();
        String key = input.readUTF();
        int version = input.readInt();
        int flags = input.readInt();
        long position = input.readLong();
        long length = input.readLong();
        int format = input.readInt();
        boolean valid = input.readBoolean();
        String url = input.readUTF();
        int headerCount = input.readInt();
        Map<String, String> headers = new HashMap<>();
        for (int i = 0; i < headerCount; i++) {
            headers.put(input.readUTF(), input.readUTF());
        }
        // A boolean prefix says whether a user agent follows, so a null user agent round-trips as
        // null.
        String userAgent = input.readBoolean() ? input.readUTF() : null;
        for (Deserializer d : deserializers()) {
            if (d.mType.equals(type)) {
                // Rejects an entry written with a newer type version than this deserializer
                // handles. Equal or older versions go on to readFromStream, which reads the
                // subclass bytes that remain in the stream.
                if (typeVersion > d.mVersion) {
                    throw new IOException("Unsupported " + type + " entry version " + typeVersion);
                }
                return d.readFromStream(threadSafeMinor, threadSafeMajor, key, version, flags, position, length,
                        format, valid, url, headers, userAgent, input);
            }
        }
        throw new IOException("Unknown cache entry type " + type);
    }

    public static void serializeToStream(CacheEntryImpl entry, DataOutputStream output) throws IOException {
        output.writeUTF(entry.mType);
        output.writeInt(entry.mTypeVersion);
        output.writeInt(entry.mThreadSafeMinor);
        // Writes the current EntryFile.VERSION, not a field of the entry, so every save stamps the
        // file version of the code doing the writing.
        output.writeInt(EntryFile.VERSION);
        output.writeUTF(entry.mKey);
        output.writeInt(entry.mVersion);
        output.writeInt(entry.mFlags);
        output.writeLong(entry.mCurrentPosition);
        output.writeLong(entry.mLength);
        output.writeInt(entry.mFormat);
        // Any state other than COMPLETE is saved as false and loads back as STATE_NONE.
        output.writeBoolean(entry.mState == STATE_COMPLETE);
        // writeUTF throws UTFDataFormatException when the encoded url exceeds 65535 bytes. The
        // same limit applies to the key, the headers and the user agent.
        output.writeUTF(entry.mUri);
        // Null headers are written as a count of 0 and load back as an empty map, not as null.
        Map<String, String> headers = entry.mHeaders == null ? new HashMap<String, String>() : entry.mHeaders;
        output.writeInt(headers.size());
        for (Map.Entry<String, String> e : headers.entrySet()) {
            output.writeUTF(e.getKey());
            output.writeUTF(e.getValue());
        }
        output.writeBoolean(entry.mUserAgent != null);
        if (entry.mUserAgent != null) output.writeUTF(entry.mUserAgent);
        // The subclass bytes go last, which is exactly where the matching readFromStream finds
        // them.
        entry.writeToStream(output);
    }

    /** Reads one type's entries; tag is the entry's key. */
    public abstract static class Deserializer {
        final String mType;
        /**
         * Highest type version this deserializer accepts.
         */
        final int mVersion;

        public Deserializer(String type, int version) {
            mType = type;
            mVersion = version;
        }

        public abstract CacheEntryImpl readFromStream(int threadSafeMinor, int threadSafeMajor, String tag, int version,
                int flags, long position, long length, int format, boolean valid, String url,
                Map<String, String> httpHeaders, String userAgent, DataInputStream input) throws IOException;
    }

    /** Makes new entries of one type. */
    public abstract static class Creater {
        final String mType;

        public Creater(String type) {
            mType = type;
        }

        public abstract CacheEntryImpl createCacheEntry(int threadSafeMinor, String key, String url,
                Map<String, String> httpHeaders);
    }
}
