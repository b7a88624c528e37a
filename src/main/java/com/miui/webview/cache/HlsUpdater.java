/*
 * Updater that fetches and parses an HLS playlist on a new thread for each load, then posts the
 * outcome to the looper of the thread that called start(). A playlist with #EXT-X-STREAM-INF lines
 * is a master: it is reported through onMainManifestParsed, and its first variant url is
 * remembered so that resume() loads it. Any other playlist is reported through onTracksParsed and
 * then onKeysParsed with its segments. stop() only sets a flag that turns every later posted
 * callback into a no-op; a load already running continues.
 */
package com.miui.webview.cache;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.miui.com.google.android.exoplayer2.upstream.DataSpec;
import com.miui.com.google.android.exoplayer2.util.UriUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Loads an HLS playlist on a worker thread. A master playlist is reported first and its first
 * variant is loaded on resume(); a media playlist gives the segments, timed by their #EXTINF.
 * The listener is called on the thread that called start().
 */
class HlsUpdater implements Updater {
    private static final String TAG_STREAM_INF = "#EXT-X-STREAM-INF";
    private static final String TAG_MEDIA_DURATION = "#EXTINF:";

    private final String mUrl;
    private final String mUserAgent;
    private final Map<String, String> mHeaders;
    private Handler mHandler;
    private Listener mListener;
    private String mVariantUrl;
    /**
     * Read on the handler thread before each callback, and written by stop().
     */
    private volatile boolean mStopped = false;

    HlsUpdater(String url, String userAgent, Map<String, String> headers) {
        mUrl = url;
        mUserAgent = userAgent;
        mHeaders = headers;
    }

    @Override
    public void start() {
        // The Handler has to exist before load, because the worker thread posts through it.
        mHandler = new Handler(Looper.myLooper());
        load(mUrl);
    }

    @Override
    public void stop() {
        mStopped = true;
    }

    @Override
    public void resume() {
        // Only a parsed master playlist sets mVariantUrl. It is cleared before loading, so a
        // second resume() does not load the variant again.
        if (mVariantUrl != null) {
            String url = mVariantUrl;
            mVariantUrl = null;
            load(url);
        }
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void load(final String url) {
        // Each load gets a fresh thread; none is reused or joined.
        new Thread("HlsUpdater") {
            @Override
            public void run() {
                try {
                    parse(url, readLines(url));
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onError(HlsUpdater.this, e);
                        }
                    });
                }
            }
        }.start();
    }

    private List<String> readLines(String url) throws IOException {
        Uri uri = Uri.parse(url);
        // Builds an HTTP source that carries this entry's user agent and headers.
        DataSource source = HttpSourceHelper.createHttpDataSourceFactory(uri, mUserAgent, mHeaders).createDataSource();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new DataSourceInputStream(source, new DataSpec(uri)), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Lines are trimmed and blank lines dropped, so the first kept line has to be
                // #EXTM3U.
                if (!line.isEmpty()) lines.add(line);
            }
        }
        return lines;
    }

    private void parse(String url, List<String> lines) throws IOException {
        if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
            throw new CacheException("not an HLS playlist: " + url);
        }
        final List<String> variants = new ArrayList<>();
        final TreeSet<MediaSeekMap.Segment> segments = new TreeSet<>();
        long timeUs = 0;
        long durationUs = 0;
        // Set by #EXT-X-STREAM-INF, so that the next uri line is taken as a variant rather than a
        // segment.
        boolean variantNext = false;
        for (String line : lines) {
            if (line.startsWith(TAG_STREAM_INF)) {
                variantNext = true;
            } else if (line.startsWith(TAG_MEDIA_DURATION)) {
                // "#EXTINF:9.009,title" yields "9.009", which becomes 9,009,000 µs.
                String value = line.substring(TAG_MEDIA_DURATION.length()).split(",")[0];
                try {
                    // The duration carries over until the next #EXTINF, so a segment without its
                    // own tag reuses the previous duration.
                    durationUs = (long) (Double.parseDouble(value) * 1000000);
                } catch (NumberFormatException e) {
                    throw new CacheException("invalid segment duration: " + line);
                }
            } else if (!line.startsWith("#")) {
                // Relative lines are resolved against the playlist's own url.
                String resolved = UriUtil.resolve(url, line);
                if (variantNext) {
                    variants.add(resolved);
                    variantNext = false;
                } else {
                    segments.add(new MediaSeekMap.Segment(timeUs, durationUs, Uri.parse(resolved)));
                    // Start times accumulate: two 10 s segments start at 0 and at 10 s.
                    timeUs += durationUs;
                }
            }
        }
        // Any variant makes this a master playlist, and segments collected from the same file are
        // dropped.
        if (!variants.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Set only when this callback runs, so a resume() before then loads nothing.
                    mVariantUrl = variants.get(0);
                    mListener.onMainManifestParsed(HlsUpdater.this, variants);
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onTracksParsed(HlsUpdater.this, Collections.singletonList(url));
                // Checked again because the listener may call stop() inside onTracksParsed.
                if (!mStopped) mListener.onKeysParsed(HlsUpdater.this, segments);
            }
        });
    }

    private void post(final Runnable r) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Callbacks after stop() or without a listener are dropped, and that includes the
                // onError posted by load.
                if (!mStopped && mListener != null) r.run();
            }
        });
    }
}
