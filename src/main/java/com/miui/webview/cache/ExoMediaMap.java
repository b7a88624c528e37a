/*
 * Presents a progressive media file as a MediaSeekMap with a single segment covering the whole
 * duration, using an extractor SeekMap to turn times into byte positions. getTimeUs converts the
 * other way with a binary search over milliseconds and caches its last answer. Segment length is
 * the content length the cache holds for the key.
 */
package com.miui.webview.cache;

import android.net.Uri;

import com.miui.com.google.android.exoplayer2.extractor.SeekMap;
import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;

class ExoMediaMap implements MediaSeekMap {

    /**
     * The binary search stops once the time window is at most 400 ms wide, so a result can fall up
     * to 400 ms below the exact time.
     */
    private static final long GAP = 400;

    private final SeekMap mSeekMap;
    private final Segment mSegment;
    private final long mDurationUs;
    private final Cache mCache;
    private final String mKey;

    /**
     * Byte positions for time 0 and for the full duration, fetched on first use, plus the last
     * position asked for and its answer.
     */
    private long mMinPosition = 0;
    private long mMaxPosition = 0;
    private long mLastPosition = 0;
    private long mLastUs = 0;

    public ExoMediaMap(SeekMap seekMap, Uri uri, Cache cache, String key) {
        mSeekMap = seekMap;
        mCache = cache;
        mKey = key;

        mDurationUs = mSeekMap.getDurationUs();
        mSegment = new Segment(0, mDurationUs, uri);
    }

    @Override
    public long getDurationUs() {
        return mDurationUs;
    }

    @Override
    public long getSegmentLength(Segment segment) {
        return mCache.getContentLength(mKey);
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
        // Returns the single segment only when asked to begin an iteration, so walking the map
        // visits it once.
        return segment == null ? mSegment : null;
    }


    @Override
    public long getPositionInSegment(long timeUs) {
        return mSeekMap.getPosition(timeUs);
    }

    @Override
    public int getSegmentIndex(long timeUs) {
        return 0;
    }

    @Override
    public Segment getSegmentByIndex(int index) {
        if (index == 0) {
            return mSegment;
        }
        return null;
    }

    @Override
    public int getSegmentSize() {
        return 1;
    }

    /**
     * Byte positions at or before the first seek point map to 0, and those at or past the end map
     * to the duration; neither case updates the cached answer.
     */
    @Override
    public long getTimeUs(Segment segment, long position) {
        if (mLastPosition == position) {
            return mLastUs;
        }

        if (mDurationUs <= 0) { return 0; }

        if (mMinPosition <= 0) {
            mMinPosition = mSeekMap.getPosition(0);
        }
        if (mMaxPosition <= 0) {
            mMaxPosition = mSeekMap.getPosition(mDurationUs);
        }

        if (position <= mMinPosition) {
            return 0;
        } else if (position >= mMaxPosition) {
            return mDurationUs;
        }

        // the last result is a valid lower bound only when moving forward
        long low = mLastPosition < position ? mLastUs / 1000 : 0;
        long high = mDurationUs / 1000;
        mLastUs = calculateTime(position, low, high);
        mLastPosition = position;
        return mLastUs;
    }

    /**
     * Example: with a 60 s duration the search covers 0 to 60000 ms and probes 30000 ms, then
     * 15000 or 45000 ms. It narrows until the window is at most 400 ms and returns the lower end
     * in µs, unless a probe lands exactly on the position.
     */
    private long calculateTime(long position, long lowMS, long highMS) {
        if (highMS - lowMS <= GAP) {
            return lowMS * 1000;
        }
        long middleMS = (lowMS + highMS)/2;
        long middlePosition = mSeekMap.getPosition(middleMS * 1000);
        if (middlePosition == position) {
            return middleMS * 1000;
        }

        if (middlePosition > position) {
            return calculateTime(position, lowMS, middleMS);
        }
        return calculateTime(position, middleMS, highMS);
    }
}
