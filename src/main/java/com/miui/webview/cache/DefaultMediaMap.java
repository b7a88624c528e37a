/*
 * MediaSeekMap for a progressive file. A single segment, with index 0, stands for the whole file.
 * Times and byte positions convert by proportion between the duration given to setDurationUs and
 * the length the download cache reports for the key.
 */
package com.miui.webview.cache;

import android.net.Uri;

/**
 * A progressive file without a seek map: one segment, and time maps to bytes in proportion to the
 * cached content length.
 */
class DefaultMediaMap implements MediaSeekMap {
    private final Segment mSegment;
    private final String mKey;
    private long mDurationUs = 0;

    DefaultMediaMap(Uri uri, String key) {
        mSegment = new Segment(0, 0, uri);
        mKey = key;
    }

    public void setDurationUs(long durationUs) {
        mDurationUs = durationUs;
    }

    private long length() {
        CacheServer server = CacheServer.Helper.getCacheServer();
        // Returns -1 while the cache server is not initialized. The conversions below treat any
        // length of 0 or less as unknown and return 0.
        return server.inited() ? server.getDownloadCache().getContentLength(mKey) : -1;
    }

    @Override
    public long getDurationUs() {
        return mDurationUs;
    }

    @Override
    public long getSegmentLength(Segment segment) {
        return length();
    }

    @Override
    public Segment getSegment(Uri uri) {
        return mSegment;
    }

    @Override
    public Segment getSegment(long timeUs) {
        return mSegment;
    }

    @Override
    public Segment getNextSegment(Segment segment) {
        // Returns the one segment when asked for the first, and null after it, so any walk ends
        // after one step.
        return segment == null ? mSegment : null;
    }

    @Override
    public long getPositionInSegment(long timeUs) {
        long length = length();
        if (length <= 0 || mDurationUs <= 0 || timeUs <= 0) return 0;
        // Example: a 10 s duration, a 5,000,000-byte file and 2.5 s give byte 1,250,000. Times
        // past the duration are capped at the length.
        return Math.min(length, (long) ((double) timeUs / mDurationUs * length));
    }

    @Override
    public int getSegmentIndex(long timeUs) {
        return 0;
    }

    @Override
    public Segment getSegmentByIndex(int index) {
        return index == 0 ? mSegment : null;
    }

    @Override
    public int getSegmentSize() {
        return 1;
    }

    @Override
    public long getTimeUs(Segment segment, long position) {
        long length = length();
        if (length <= 0 || mDurationUs <= 0) return 0;
        // The inverse of getPositionInSegment: byte 1,250,000 of that file gives 2.5 s, capped at
        // the duration.
        return Math.min(mDurationUs, (long) ((double) position / length * mDurationUs));
    }
}
