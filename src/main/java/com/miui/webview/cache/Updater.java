package com.miui.webview.cache;

import java.io.IOException;
import java.util.List;
import java.util.TreeSet;

/** Loads a media's manifest and reports its tracks and segment keys. */
interface Updater {
    void start();

    void stop();

    void resume();

    void setListener(Listener listener);

    interface Listener {
        void onProgressUpdated(Updater updater, int index, int total, long duration, long playingMs, long segmentMs);

        /** A master manifest was read; the updater waits for resume() before it loads a track. */
        void onMainManifestParsed(Updater updater, Object trackList);

        void onTracksParsed(Updater updater, List<String> keys);

        void onKeysParsed(Updater updater, TreeSet<MediaSeekMap.Segment> segments);

        void onError(Updater updater, IOException e);
    }
}
