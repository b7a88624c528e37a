/*
 * Caches one media URL in the background. The public control methods record each request and post
 * a message to a handler on the cache task thread, where handleMessage runs initialization,
 * fetching, pausing and release. Initialization builds a MediaSeekMap, either directly for
 * progressive media or from the segment list an HLS updater parses. It then starts a MediaFetcher
 * at the segment and byte offset for the requested time. Fetcher callbacks turn byte or segment
 * progress into a (start ms, reached ms) pair, which is posted to mEventHandler on the
 * constructing thread along with started, stopped and error events; mState decides which of those
 * reach the listener.
 */
package com.miui.webview.cache;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.miui.com.google.android.exoplayer2.extractor.SeekMap;
import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheUtil;
import com.miui.webview.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class ExoCacheControlImpl implements Handler.Callback, ExoCacheControl {

    private static final String TAG = "Cache-ctrl";

    /**
     * Commands posted to mHandler and run on the cache task thread by handleMessage.
     */
    private static final int MSG_SEND_START = 1;
    private static final int MSG_SEND_STOP = 2;
    private static final int MSG_SEND_PAUSE = 3;
    private static final int MSG_SEND_RESUME = 4;
    private static final int MSG_SEND_PRIORITY = 5;
    private static final int MSG_SEND_RELEASE = 6;

    /**
     * Events posted to mEventHandler and handled by its callback on the thread that constructed
     * this object.
     */
    private static final int MSG_EVENT_PROGRESS = 1;
    private static final int MSG_EVENT_ERROR = 2;
    private static final int MSG_EVENT_STOPPED = 3;
    private static final int MSG_EVENT_STARTED = 4;

    /**
     * Delay that coalesces repeated start calls: each call cancels the pending start, so only the
     * last request time within 100 ms is used.
     */
    private static final int START_DELAY_MS = 100;
    private static final long INIT_START_TIME = -1;
    /**
     * Five seconds in microseconds; resumeCaching restarts the fetcher when a request lies further
     * than this past the progress already reached.
     */
    private static final long RESTART_CACHER_TIMEUS = 1000000L * 5;

    /**
     * Lifecycle: stop() moves START to STOPPING, the stopped event moves STOPPING to STOPPED, and
     * a started event moves STOPPED back to START. release() moves any state to RELEASE, and no
     * method leaves RELEASE.
     */
    private static final int STATE_START = 1;
    private static final int STATE_STOPPING = 2;
    private static final int STATE_STOPPED = 3;
    private static final int STATE_RELEASE = 4;

    private final Handler mHandler;
    private final Handler mEventHandler;

    private final Cache mCache;

    private int mState = STATE_START;
    /**
     * -200 is the value clearPriority restores, and FixPriorityManager keeps tasks at -200 out of
     * its buckets. Volatile because callers write it and the cache thread reads it.
     */
    private volatile int mPriority = -200;
    /**
     * Requested start time in microseconds, written by start() and read on the cache thread when
     * caching starts or restarts.
     */
    private volatile long mRequestTimeUs = INIT_START_TIME;
    /**
     * Last byte position seen in progressive progress; only forward moves are counted.
     */
    private long mCurrentPosition = 0;
    /**
     * Last HLS index reported; it is reset to -1 on restart so the first update after a restart
     * always reports.
     */
    private int mCurrentIndex = -1;

    private final long mDurationMs;
    private final Uri mMainUri;
    private final String mUserAgent;
    private final Map<String, String> mHeaders;
    private MediaSeekMap mMediaMap;
    private SeekMap mSeekMap;
    private ExoCacheControl.Listener mProgressListener;

    /**
     * Bytes fetched since the last progressive progress report; a report goes out each time this
     * reaches UPDATE_PROGRESS_LENGTH.
     */
    private long mLengthDelta = 0;

    /**
     * mInitialized stays true once a media map exists, and mInitializing blocks a second
     * initialization while the HLS updater is still parsing.
     */
    private boolean mInitialized = false;
    private boolean mInitializing = false;
    private final boolean mIsHls;
    private Fetcher mFetcher = null;
    /**
     * Collects the cache keys that belong to this media (track and segment keys); it is stopped
     * and dropped on release.
     */
    private KeepPersistEntry mPersistEntry;

    private Updater mUpdater = null;
    private String mMainKey = null;

    /**
     * Start of the current fetch in microseconds, which tryUpdateStartTime may move earlier, and
     * the progress reached so far in milliseconds; both are -1 until the first restartCaching.
     */
    private long mStartTimeUs = -1;
    private long mCurrentTimeMs = -1;
    private static final int UPDATE_PROGRESS_LENGTH = 1048576;

    /**
     * HLS updater callbacks: the updater is resumed after the main manifest and contributes track
     * keys. Once segment keys arrive it is stopped, the HLS media map is built and caching starts.
     */
    private Updater.Listener mUpdaterListener = new Updater.Listener() {
        @Override
        public void onProgressUpdated(Updater updater, int index, int total, long duration,
                long playingMs, long segmentMs) {

        }

        @Override
        public void onMainManifestParsed(Updater updater, Object trackList) {
            updater.resume();
        }

        @Override
        public void onTracksParsed(Updater updater, List<String> keys) {
            if (mPersistEntry != null) {
                mPersistEntry.addKeys(keys);
            }
        }

        // Each segment URI becomes its cache key for the persist entry, and the duration is
        // converted from ms to µs for the map.
        @Override
        public void onKeysParsed(Updater updater, TreeSet<MediaSeekMap.Segment> map) {
            updater.stop();
            if (mPersistEntry != null) {
                List<String> keys = new ArrayList<String>();
                for (MediaSeekMap.Segment s: map) {
                    keys.add(CacheUtil.generateKey(s.mSegmentUri));
                }
                mPersistEntry.addKeys(keys);
            }
            mMediaMap = new HlsMediaMap(mMainUri, mDurationMs * 1000, map);
            onInitialized();
        }

        // Releasing the updater clears mInitializing, so the next start() tries initialization
        // again.
        @Override
        public void onError(Updater updater, IOException e) {
            notifyError();
            releaseUpdater();
        }
    };

    /**
     * Posted by onCompleteProgress, which it calls and which posts it again. A completed cache
     * therefore reports full progress every 30 seconds until stop, release or a restart removes
     * it.
     */
    private Runnable completeMsg = new Runnable() {
        @Override
        public void run() {
            onCompleteProgress();
        }
    };

    public ExoCacheControlImpl(SeekMap seekMap, Uri mainUri, boolean isHls, String userAgent,
            Map<String, String> headers, long durationMs, ExoCacheControl.Listener progressListener) {
        mSeekMap = seekMap;
        mCache = CacheServer.Helper.getCacheServer().getDownloadCache();
        mMainUri = mainUri;
        mUserAgent = userAgent;
        mHeaders = headers;
        mProgressListener = progressListener;
        mDurationMs = durationMs;
        mIsHls = isHls;

        // Commands run on the shared cache task thread. The event handler is given no looper, so
        // it binds to the looper of the thread running this constructor, and that thread must have
        // one.
        mHandler = new Handler(CacheTask.Helper.getCacheTask().getThread().getLooper(), this);
        mEventHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // States other than START filter events. After release nothing is handled; while
                // stopping only the stopped event counts; while stopped only a started event
                // counts, and it returns the state to START.
                switch (mState) {
                    case STATE_RELEASE:
                        return false;
                    case STATE_STOPPING:
                        if (msg.what == MSG_EVENT_STOPPED) {
                            mState = STATE_STOPPED;
                            return true;
                        }
                        return false;
                    case STATE_STOPPED:
                        if (msg.what == MSG_EVENT_STARTED) {
                            mState = STATE_START;
                            return true;
                        }
                        return false;
                }

                switch (msg.what) {
                    // An error clears this cache's priority and stops it before the listener hears
                    // of it; stop() moves the state to STOPPING, so later progress events are
                    // dropped.
                    case MSG_EVENT_ERROR:
                    if (Util.logEnable()) {
                        LogUtil.d(TAG, "stop for error");
                    }
                    clearPriority();
                        stop();
                        if (mProgressListener != null) {
                            mProgressListener.onError();
                        }
                        return true;
                    case MSG_EVENT_PROGRESS:
                        if (mProgressListener != null) {
                            mProgressListener.onProgress((Pair<Long, Long>) msg.obj);
                        }
                        return true;
                    case MSG_EVENT_STARTED:
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void start(long fetchTime) {
        if (mState == STATE_RELEASE) {
            return;
        }
        if (Util.logEnable()) {
            LogUtil.d(TAG, "new cache request, time(s) = " + fetchTime/1000/1000);
        }

        mRequestTimeUs = fetchTime;

        mHandler.removeMessages(MSG_SEND_START);
        mHandler.sendEmptyMessageDelayed(MSG_SEND_START, START_DELAY_MS);
    }

    @Override
    public void stop() {
        if (mState != STATE_START) {
            return;
        }
        if (Util.logEnable()) {
            LogUtil.d(TAG, "stop cache now");
        }

        mState = STATE_STOPPING;
        mHandler.removeMessages(MSG_SEND_START);
        mHandler.removeMessages(MSG_SEND_RESUME);
        mHandler.sendEmptyMessage(MSG_SEND_STOP);
    }

    @Override
    public void resume() {
        if (mState == STATE_RELEASE) {
            return;
        }
        mHandler.sendEmptyMessage(MSG_SEND_RESUME);
    }

    @Override
    public void pause() {
        if (mState == STATE_RELEASE) {
            return;
        }
        mHandler.removeMessages(MSG_SEND_START);
        mHandler.removeMessages(MSG_SEND_RESUME);

        mHandler.sendEmptyMessage(MSG_SEND_PAUSE);
    }

    @Override
    public void setPriority(int priority) {
        if (mState == STATE_RELEASE) {
            return;
        }
        if (mPriority == priority) {
            return;
        }

        mPriority = priority;
        mHandler.sendEmptyMessage(MSG_SEND_PRIORITY);
    }

    @Override
    public void setListener(ExoCacheControl.Listener l) {
        if (mState == STATE_RELEASE) {
            return;
        }
        mProgressListener = l;
    }

    @Override
    public void clearPriority() {
        if (mState == STATE_RELEASE) {
            return;
        }
        setPriority(-200);
    }

    @Override
    public void release() {
        if (mState == STATE_RELEASE) {
            return;
        }
        mState = STATE_RELEASE;
        mHandler.removeMessages(MSG_SEND_START);
        mHandler.removeMessages(MSG_SEND_RESUME);

        mHandler.sendEmptyMessage(MSG_SEND_RELEASE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case MSG_SEND_START:
                    startCacheInMain();
                    return true;
                case MSG_SEND_STOP:
                    stopCaching();
                    return true;
                case MSG_SEND_PAUSE:
                    pauseCaching();
                    return true;
                case MSG_SEND_RESUME:
                    resumeCaching();
                    return true;
                case MSG_SEND_PRIORITY:
                    updatePriorityIfNeed();
                    return true;
                case MSG_SEND_RELEASE:
                    releaseCaching();
                    return true;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Internal runtime error.", e);
        }
        return false;
    }

    private void startCacheInMain() {
        tryInitialize();
    }

    private void releaseFetcher() {
        if (mFetcher != null) {
            mFetcher.stop();
            mFetcher = null;
        }
    }

    /**
     * Clearing mInitializing here lets tryInitialize start over when the updater ends without
     * producing a map.
     */
    private void releaseUpdater() {
        if (mUpdater != null) {
            mUpdater.stop();
            mUpdater = null;
            mInitializing = false;
        }
    }

    /**
     * The stopped event is what moves the state from STOPPING to STOPPED.
     */
    private void stopCaching() {
        releaseFetcher();
        releaseUpdater();
        notifyStopped();

        mHandler.removeCallbacks(completeMsg);
    }

    /**
     * A request earlier than the current start, or more than 5 s past the progress reached,
     * restarts at the request. For example, with a start at 10 s and progress at 30 s, a request
     * for 40 s restarts (40e6 > 30e6 + 5e6), while 33 s only resumes. With no fetcher, a completed
     * fetch reports full progress again and any other case starts anew; after a restart the
     * fetcher exists, so it is also resumed.
     */
    private void resumeCaching() {
        if (mRequestTimeUs < mStartTimeUs ||
                mRequestTimeUs > mCurrentTimeMs * 1000 + RESTART_CACHER_TIMEUS) {
            restartCaching();
        }

        if (mFetcher == null) {
            if (mCurrentTimeMs >= mDurationMs) { // complete
                onCompleteProgress();
            } else {
                restartCaching();
            }
        } else {
            mFetcher.resume();
        }
    }

    private void pauseCaching() {
        if (mFetcher != null) {
            mFetcher.pause();
        }
    }

    private void releaseCaching() {
        releaseFetcher();
        releaseUpdater();
        if (mPersistEntry != null) {
            mPersistEntry.stop();
            mPersistEntry = null;
        }

        mHandler.removeCallbacks(completeMsg);
    }

    /**
     * Once initialized, a start behaves like a resume at the new request time; before that, only
     * the first call builds the main key and the media map.
     */
    private void tryInitialize() {
        if (mInitialized) {
            resumeCaching();
        } else {
            if (mInitializing) {
                return;
            }
            mInitializing = true;

            mMainKey = CacheUtil.generateKey(mMainUri);
            initMediaMap();
        }
    }

    /**
     * An existing fetcher is reused, so this listener and its first-update flag last as long as
     * the fetcher, not just one restart.
     */
    private void ensureFetcher() {
        if (mFetcher != null) { return; }
        mFetcher = new MediaFetcher(mMediaMap, mUserAgent, mHeaders, mMainKey);
        Fetcher.Listener listener = new Fetcher.Listener() {
            private boolean mFirstUpdate = true;
            @Override
            public void onProgressUpdate(Fetcher fetcher, int index, long position) {
                // The first update of this fetcher records its byte position as the baseline and
                // reports progress equal to the start time.
                if (mFirstUpdate) {
                    mCurrentPosition = position;
                    onResetProgress();
                    mFirstUpdate = false;
                }
                if (!mIsHls) {
                    updateProgressiveProgress(position);
                } else {
                    // For HLS the index counts segments reached; it is not a byte position.
                    updateHlsProgress(index);
                }
            }

            @Override
            public void onComplete(Fetcher fetcher) {
                if (Util.logEnable()) {
                    LogUtil.d(TAG, "complete");
                }
                onCompleteProgress();
                // Releasing the fetcher makes a later resume take the completed path in
                // resumeCaching.
                releaseFetcher();
            }

            @Override
            public void onError(Fetcher fetcher, IOException e) {
                // Only reports the error; the event handler then stops caching.
                notifyError();
            }
        };
        mFetcher.setListener(listener);
    }

    /**
     * Reached synchronously for progressive media and from the updater callback for HLS; the
     * updater is not needed once the map exists.
     */
    private void onInitialized() {
        releaseUpdater();
        mInitialized = true;
        mInitializing = false;

        restartCaching();
    }

    /**
     * The started event goes first, so a stopped cache returns to START before progress arrives.
     * The position counters are reset so the next progress update can rebuild its baseline.
     */
    private void restartCaching() {
        notifyStarted();
        ensureFetcher();
        mStartTimeUs = mRequestTimeUs;
        mCurrentTimeMs = mStartTimeUs / 1000;
        mCurrentIndex = -1;
        mCurrentPosition = INIT_START_TIME;
        mHandler.removeCallbacks(completeMsg);

        // The map turns the start time into a segment index and, for progressive media, a byte
        // offset; HLS always starts at the beginning of the segment.
        int index = mMediaMap.getSegmentIndex(mStartTimeUs);
        long position = mIsHls ? 0 : mMediaMap.getPositionInSegment(mStartTimeUs);
        // May move mStartTimeUs back to the start of bytes already cached, so the reported
        // progress covers them.
        tryUpdateStartTime(position);
        if (Util.logEnable()) {
            LogUtil.d(TAG, "start cache index = " + index + ", position = " + position + ", start(ms) ="
                    + " " + mStartTimeUs / 1000);
        }
        mFetcher.setPriority(mPriority);
        mFetcher.start(index, position);
    }

    private void initMediaMap() {
        if (mPersistEntry == null) {
            mPersistEntry = new KeepPersistEntry(mMainKey);
        }

        // Progressive media without a seek map falls back to a map built from the known duration.
        if (!mIsHls) {
            if (mSeekMap != null) {
                mMediaMap = new ExoMediaMap(mSeekMap, mMainUri, mCache, mMainKey);
            } else {
                DefaultMediaMap map = new DefaultMediaMap(mMainUri, mMainKey);
                map.setDurationUs(mDurationMs * 1000);
                mMediaMap = map;
            }
            onInitialized();
        } else {
            mUpdater = new HlsUpdater(mMainKey, mUserAgent, mHeaders);
            mUpdater.setListener(mUpdaterListener);
            mUpdater.start();
        }
    }

    /**
     * Progress is reported as [start ms, reached ms], and mCurrentTimeMs feeds the restart check
     * in resumeCaching.
     */
    private void updateProgress(long targetMs) {
        long startMs = mStartTimeUs / 1000;
        if (Util.logEnable()) {
            LogUtil.d(TAG, "update progress ms [" + startMs + ", " + targetMs + "]");
        }
        mCurrentTimeMs = targetMs;
        notifyProgress(new Pair<Long, Long>(startMs, targetMs));
    }

    private void onResetProgress() {
        updateProgress(mStartTimeUs/1000);
    }

    private void onCompleteProgress() {
        updateProgress(mDurationMs);

        mHandler.removeCallbacks(completeMsg);
        mHandler.postDelayed(completeMsg, 30 * 1000);
    }

    private void updatePriorityIfNeed() {
        if (mFetcher != null) {
            mFetcher.setPriority(mPriority);
        }
    }

    /**
     * Example: starting from position 0, updates at 600000 and 1200000 bytes add up to 1200000 ≥
     * 1048576. The second update reports the time the map gives for byte 1200000, never earlier
     * than the start, and resets the counter.
     */
    private void updateProgressiveProgress(long position) {
        if (position <= mCurrentPosition) { return; }
        mLengthDelta += position - mCurrentPosition;
        mCurrentPosition = position;
        if (mLengthDelta >= UPDATE_PROGRESS_LENGTH) {
            mLengthDelta = 0;
            MediaSeekMap.Segment segment = mMediaMap.getSegment(0);
            updateProgress(Math.max(mStartTimeUs, mMediaMap.getTimeUs(segment, mCurrentPosition)) / 1000);
        }
    }

    /**
     * Repeated indexes are skipped. An index at or past the segment count reports the full
     * duration; any other index reports the start time of the segment at that index.
     */
    private void updateHlsProgress(int indexPlusOne) {
        if (mCurrentIndex == indexPlusOne) { return; }
        mCurrentIndex = indexPlusOne;
        if (indexPlusOne >= mMediaMap.getSegmentSize()) {
            updateProgress(mDurationMs);
        } else {
            MediaSeekMap.Segment segment = mMediaMap.getSegmentByIndex(indexPlusOne);
            updateProgress(segment.mStartUs / 1000);
        }
    }

    private void notifyStopped() {
        mEventHandler.sendEmptyMessage(MSG_EVENT_STOPPED);
    }

    private void notifyStarted() {
        mEventHandler.sendEmptyMessage(MSG_EVENT_STARTED);
    }

    private void notifyError() {
        mEventHandler.sendEmptyMessage(MSG_EVENT_ERROR);
    }

    private void notifyProgress(Object value) {
        mEventHandler.sendMessage(Message.obtain(mEventHandler, MSG_EVENT_PROGRESS, value));
    }

    /**
     * Asks the cache server for the cached span at the starting byte. If one exists, the start
     * time becomes the earlier of the current start and the time of that span's first byte.
     */
    private void tryUpdateStartTime(long position) {

        if (mIsHls) {
            return;//for hls, return
        }

        Space space = CacheServer.Helper.getCacheServer().getCachedSpace(mMainKey, position);
        if (space == null) {
            return;
        }

        mStartTimeUs = Math.min(mStartTimeUs, mMediaMap.getTimeUs(null, space.start()));
    }

}
