/*
 * A half-open byte range whose fields are public and mutable.
 */
package com.miui.webview.cache;

/** A byte range [start, end), ordered by start. */
public class Space implements Comparable<Space> {
    public long start;
    public long end;

    public Space(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long start() {
        return start;
    }

    /**
     * Compares starts only, so [0, 10) and [0, 20) are equal; changing start while a Space sits in
     * a sorted set breaks the set's order.
     */
    @Override
    public int compareTo(Space another) {
        return Long.compare(start, another.start);
    }

    @Override
    public String toString() {
        return "[" + start + ", " + end + ")";
    }
}
