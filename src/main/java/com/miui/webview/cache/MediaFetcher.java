/*
 * Runs one read loop over a media's segments through the cache server. openSegment opens a
 * request, onOpen marks it open, readNext issues one 64 KB read, and onRead either advances the
 * position and loops or moves to the next segment at end of stream. The flags mStopped, mPaused,
 * mReading and mOpened gate every read, so at most one read is in flight. mStopped starts true, so
 * nothing reads until start().
 */
package com.miui.webview.cache;

import android.os.Handler;
import android.os.Looper;

import com.miui.com.google.android.exoplayer2.upstream.DataSpec;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheUtil;

import java.io.IOException;
import java.util.Map;

/**
 * Reads a media's segments through the cache server, which stores what upstream sends, so that
 * the media ends up in the download cache. Reading waits while a task of higher priority runs,
 * and while paused. Its callbacks come on the cache thread.
 */
class MediaFetcher implements Fetcher, InputRequestListener {
    private static final int BUFFER_SIZE = 64 * 1024;

    private final MediaSeekMap mMediaMap;
    private final String mUserAgent;
    private final Map<String, String> mHeaders;
    private final String mMainKey;
    private final CacheServer mServer = CacheServer.Helper.getCacheServer();
    private final byte[] mBuffer = new byte[BUFFER_SIZE];
    /**
     * Bound to the looper of the constructing thread, so onCanProceed runs readNext there; the
     * fetcher must be built on a thread that has a looper.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());
    /**
     * readNext asks this task whether reading may proceed; when it was held back, onCanProceed
     * later posts readNext to restart the loop.
     */
    private final PriorityManager.AbsTask mTask = new PriorityManager.AbsTask() {
        private volatile int mPriority = PriorityManager.PRIORITY_INIT_VALUE;

        @Override
        public int getPriority() {
            return mPriority;
        }

        @Override
        public void setPriority(int newPriority) {
            mPriority = newPriority;
        }

        @Override
        public void onCanProceed() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    readNext();
                }
            });
        }

        @Override
        public PriorityManager getPriorityManager() {
            return mServer.getPriorityManager();
        }
    };
    private Listener mListener;
    private MediaSeekMap.Segment mSegment;
    private int mIndex;
    private long mPosition;
    /**
     * -1 means no request is open; closeRequest sets it back after closing.
     */
    private int mRequestId = -1;
    private boolean mOpened = false;
    private boolean mReading = false;
    private boolean mPaused = false;
    private boolean mStopped = true;

    MediaFetcher(MediaSeekMap mediaMap, String userAgent, Map<String, String> headers, String mainKey) {
        mMediaMap = mediaMap;
        mUserAgent = userAgent;
        mHeaders = headers;
        mMainKey = mainKey;
    }

    @Override
    public void start(int segmentIndex, long position) {
        // Closes the request of any earlier start before opening at the new segment and position.
        closeRequest();
        mStopped = false;
        mPaused = false;
        openSegment(segmentIndex, position);
    }

    private void openSegment(int index, long position) {
        mSegment = mMediaMap.getSegmentByIndex(index);
        // An index past the last segment ends the fetch. onRead's advance past the final segment
        // ends here too: the fetcher marks itself stopped and reports completion.
        if (mSegment == null) {
            mStopped = true;
            if (mListener != null) mListener.onComplete(this);
            return;
        }
        mIndex = index;
        mPosition = position;
        // A progressive media is cached under the main key; HLS segments under their own uri.
        String key = mMediaMap.getSegmentSize() == 1 && mMainKey != null ? mMainKey
                : CacheUtil.generateKey(mSegment.mSegmentUri);
        // Length -1 asks for everything from position to the end of the segment.
        DataSpec spec = new DataSpec(mSegment.mSegmentUri, position, -1, key);
        // Each segment gets a fresh id and starts unopened, so readNext waits for onOpen before
        // reading.
        mRequestId = mServer.newId();
        mOpened = false;
        mServer.open(mRequestId, new RequestSpec(spec, mUserAgent, mHeaders, 0), this);
    }

    private void readNext() {
        if (mStopped || mPaused || mReading || !mOpened) return;
        // While a higher-priority task runs, the loop halts here without a pending read;
        // onCanProceed restarts it.
        if (!mTask.canProceed()) return;
        mReading = true;
        mServer.read(mRequestId, mBuffer, 0, BUFFER_SIZE);
    }

    private void closeRequest() {
        if (mRequestId != -1) {
            mServer.close(mRequestId);
            mRequestId = -1;
        }
        mOpened = false;
        mReading = false;
    }

    @Override
    public void stop() {
        mStopped = true;
        closeRequest();
        // The priority task is removed so a stopped fetcher no longer counts against other tasks.
        mServer.getPriorityManager().remove(mTask);
    }

    @Override
    public void pause() {
        // Only sets the flag: a read already in flight still completes, and its onRead calls
        // readNext, which then returns.
        mPaused = true;
    }

    @Override
    public void resume() {
        mPaused = false;
        readNext();
    }

    @Override
    public void setPriority(int priority) {
        mTask.updatePriority(priority);
        // A raised priority may let a held-back loop read at once.
        readNext();
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onOpen(long length) {
        if (mStopped) return;
        mOpened = true;
        readNext();
    }

    @Override
    public void onRead(int length) {
        mReading = false;
        if (mStopped) return;
        // -1 marks the end of a segment. For example, when segment 2 ends, next is 3; with several
        // segments the listener gets (3, 0), and openSegment(3, 0) either continues or, if there
        // is no segment 3, completes.
        if (length == -1) {
            closeRequest();
            int next = mIndex + 1;
            // A single-segment media reports progress only by byte position, so no index-change
            // update is sent.
            if (mListener != null && mMediaMap.getSegmentSize() > 1) {
                mListener.onProgressUpdate(this, next, 0);
            }
            openSegment(next, 0);
            return;
        }
        // Position counts bytes from the segment start: starting at 1000 and reading 65536 gives
        // 66536.
        mPosition += length;
        if (mListener != null) mListener.onProgressUpdate(this, mIndex, mPosition);
        readNext();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError(IOException e) {
        mReading = false;
        // An error stops the whole fetch and nothing retries here; a late error after stop() is
        // ignored.
        if (mStopped) return;
        closeRequest();
        mStopped = true;
        if (mListener != null) mListener.onError(this, e);
    }
}
