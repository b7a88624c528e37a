/*
 * Converts between media time in microseconds, segments and byte positions. getSegment finds a
 * segment by uri or time, getPositionInSegment and getTimeUs convert between time and byte offset,
 * and indexes run from 0 up to getSegmentSize.
 */
package com.miui.webview.cache;

import android.net.Uri;

/** Maps a media's time to its segments and to byte positions inside them. */
interface MediaSeekMap {
    long getDurationUs();

    long getSegmentLength(Segment segment);

    Segment getSegment(Uri uri);

    Segment getSegment(long timeUs);

    Segment getNextSegment(Segment segment);

    long getPositionInSegment(long timeUs);

    int getSegmentIndex(long timeUs);

    Segment getSegmentByIndex(int index);

    int getSegmentSize();

    long getTimeUs(Segment segment, long position);

    class Segment implements Comparable<Segment> {
        public final long mStartUs;
        public final long mDurationUs;
        public final Uri mSegmentUri;

        public Segment(long startUs, long durationUs, Uri segmentUri) {
            mStartUs = startUs;
            mDurationUs = durationUs;
            mSegmentUri = segmentUri;
        }

        @Override
        public int compareTo(Segment another) {
            // Compares start time alone, so two segments with the same start are equal and a
            // TreeSet keeps only one of them.
            return Long.compare(mStartUs, another.mStartUs);
        }
    }
}
