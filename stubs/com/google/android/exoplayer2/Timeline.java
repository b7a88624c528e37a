// Stand-in for ExoPlayer 2.8 (not served at that version): a timeline of one period that starts at the window's start.
package com.google.android.exoplayer2;

public class Timeline {
    private final boolean empty;

    Timeline(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }

    public Period getPeriod(int periodIndex, Period period) {
        return period;
    }

    public static final class Period {
        public long getPositionInWindowMs() {
            return 0;
        }
    }
}
