/*
 * MediaSeekMap for an HLS media playlist. A time maps to the last segment whose start is at or
 * before it, and positions inside a segment are always 0. Each segment's length is the download
 * cache's content length under that segment's uri string.
 */
package com.miui.webview.cache;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** An HLS media: one segment per playlist entry, each cached whole from its start. */
class HlsMediaMap implements MediaSeekMap {
    private final Uri mMainUri;
    private final long mDurationUs;
    private final List<Segment> mSegments;

    HlsMediaMap(Uri mainUri, long durationUs, TreeSet<Segment> segments) {
        mMainUri = mainUri;
        mDurationUs = durationUs;
        // Copies the set into a list so segments can be addressed by index, keeping the set's
        // order.
        mSegments = new ArrayList<>(segments);
    }

    @Override
    public long getDurationUs() {
        return mDurationUs;
    }

    @Override
    public long getSegmentLength(Segment segment) {
        CacheServer server = CacheServer.Helper.getCacheServer();
        return server.getDownloadCache().getContentLength(segment.mSegmentUri.toString());
    }

    @Override
    public Segment getSegment(Uri uri) {
        for (Segment s : mSegments) {
            if (s.mSegmentUri.equals(uri)) return s;
        }
        return null;
    }

    @Override
    public Segment getSegment(long timeUs) {
        return getSegmentByIndex(getSegmentIndex(timeUs));
    }

    @Override
    public Segment getNextSegment(Segment segment) {
        if (segment == null) return getSegmentByIndex(0);
        // indexOf compares with equals. A segment not in the list gives -1, so the first segment
        // comes back; after the last segment the result is null.
        return getSegmentByIndex(mSegments.indexOf(segment) + 1);
    }

    @Override
    public long getPositionInSegment(long timeUs) {
        // Fetching always starts a segment from its first byte.
        return 0;
    }

    @Override
    public int getSegmentIndex(long timeUs) {
        int index = 0;
        for (int i = 0; i < mSegments.size(); i++) {
            // Scans every segment and keeps the last one starting at or before timeUs. With starts
            // 0, 6 s and 12 s, a time of 7 s gives index 1. A time before the first start, or an
            // empty list, gives 0.
            if (mSegments.get(i).mStartUs <= timeUs) index = i;
        }
        return index;
    }

    @Override
    public Segment getSegmentByIndex(int index) {
        return index >= 0 && index < mSegments.size() ? mSegments.get(index) : null;
    }

    @Override
    public int getSegmentSize() {
        return mSegments.size();
    }

    @Override
    public long getTimeUs(Segment segment, long position) {
        // The position is ignored: any byte of a segment maps to that segment's start time.
        return segment == null ? 0 : segment.mStartUs;
    }
}
