/*
 * Coordinates every read of one cache key: readers (InputRequest) are served from byte ranges
 * already on disk, or attached to an OutputRequest that downloads from a file or http upstream
 * into the Cache. Known ranges live in a sorted set of Spaces built from the cache's spans and
 * kept current by a cache listener that hops onto the Handler's thread. open() must precede
 * read(): it registers the reader, loads cached info and either answers with a length or attaches
 * an output. Outputs call back through onOpen/onRead, which learn the total length and trim writes
 * that would run into cached data or another output's buffer. The idle flag turns true when both
 * request collections are empty, and release() asserts it.
 */
package com.miui.webview.cache;

import android.os.Handler;
import android.util.Base64;

import com.miui.com.google.android.exoplayer2.C;
import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.DataSpec;
import com.miui.com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.miui.webview.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;

class Item implements Constants {
    private static final String TAG = "Cache-Item";
    /**
     * handleCacheNotFound throws once mResetTimes exceeds this count of resets, then sets the
     * counter back to 0.
     */
    private static final int MAX_RESET_TIMES = 10;
    private final String mKey;
    private long mLength;
    private final List<InputRequest> mInputRequests;
    private final TreeSet<OutputRequest> mOutputRequests;
    private Cache mCache;
    /**
     * Null until initCachedInfo runs on the first open; afterwards holds [start, end) byte ranges
     * of the key known to be on disk, with touching ranges merged.
     */
    private TreeSet<Space> mCachedSpaces;
    /**
     * Hole span taken with startReadWriteNonBlocking; held until release() hands it back through
     * releaseHoleSpan.
     */
    private CacheSpan mLockedSpan;
    private final Handler mHandler;
    private int mResetTimes = 0;
    private IdleListener mIdleListener = null;
    /**
     * Changed only through setIdle, so the listener hears transitions and not repeats.
     */
    private boolean mIsIdle = true;
    private Item.CacheListener mCacheListener = null;
    /**
     * Set once any output reports open; after that openInputRequest answers an unknown length
     * without probing the cache.
     */
    private boolean mIsOpened = false;

    Item(String key, Cache cache) {
        this.mKey = key;
        this.mCache = cache;
        mLength = C.LENGTH_UNSET;
        mOutputRequests = new TreeSet<>();
        mInputRequests = new ArrayList<>();
        // The no-argument Handler binds to the constructing thread's Looper, so an Item must be
        // built on a looper thread; listener callbacks are posted there.
        mHandler = new Handler();
        registerCacheListener();
    }

    public void release() {
        // Releasing while readers or outputs are still attached fails this assertion.
        Util.myassert(mIsIdle);
        if (mLockedSpan != null) {
            mCache.releaseHoleSpan(mLockedSpan);
            mLockedSpan = null;
        }
        unregisterCacheListener();
        // Drops span updates still queued by CacheListener so none run after the cache reference
        // is cleared.
        mHandler.removeCallbacksAndMessages(null);
        mCache = null;
    }

    /**
     * Bytes from currentPosition up to the next cached space. If the ceiling found is the space
     * starting at 100 and the position is 40, the result is 60. With no such space, returns the
     * remainder to the known total (total 1000, position 400 gives 600), or LENGTH_UNSET when the
     * total is unknown.
     */
    private long getNonCachedLength(long currentPosition) {
        Space ceiling = mCachedSpaces.ceiling(new Space(currentPosition, currentPosition + 1));
        if (ceiling == null) {
            if (mLength == C.LENGTH_UNSET) {
                return mLength;
            } else {
                return mLength - currentPosition;
            }
        }
        return Math.max(0, ceiling.start - currentPosition);
    }

    /**
     * Bytes still on disk from position onward inside the space found as floor: with floor
     * [0,500), position 300 gives 200 and position 500 gives 0.
     */
    private long getCachedLength(long position) {
        Space floor = mCachedSpaces.floor(new Space(position, position + 1));
        if (floor == null) {
            return 0;
        }
        if (floor.end > position) {
            return floor.end - position;
        }
        return 0;
    }

    /**
     * The reader is detached first; then its output loses this reader and is closed if canClose()
     * allows.
     */
    public void closeInput(InputRequest input) {
        removeInput(input);
        if (input.outputRequest() != null) {
            OutputRequest output = input.outputRequest();
            output.disconnect(input);
            closeOutputIfNeed(output);
        }
    }

    private void closeOutputIfNeed(OutputRequest output) {
        if (output.canClose()) {
            closeOutput(output, false);
        }
    }

    /**
     * The restart flag goes straight to the output; removing it from the set may turn the item
     * idle.
     */
    public void closeOutput(OutputRequest output, boolean restart) {
        output.close(restart);
        mOutputRequests.remove(output);
        idleChange();
    }

    /**
     * Total length is learned here only when it is still unknown, the open resolved a length and
     * the spec was open-ended: opening at absolute position 2000 with 8000 resolved gives 10000,
     * which is also stored in the cache.
     */
    private void updateLengthOnOpen(NonBlockDataSource dataSource, long resolvedLength) throws IOException {
        mIsOpened = true;
        if (mLength != C.LENGTH_UNSET || resolvedLength == C.LENGTH_UNSET) {
            return;
        }
        DataSpec spec = dataSource.getSpec();
        if (spec == null) {
            return;
        }
        if (spec.length != C.LENGTH_UNSET) {
            return;
        }
        mLength = spec.absoluteStreamPosition + resolvedLength;
        setContentLength(mKey, mLength);
    }

    public void onOpen(OutputRequest output, NonBlockDataSource dataSource, long resolvedLength) throws IOException {
        updateLengthOnOpen(dataSource, resolvedLength);
        output.onOpen(resolvedLength);
    }

    /**
     * Merges [start, end) with its neighbours. Spaces ending before start are skipped; a space
     * ending exactly at start is stretched to end, and the next space is absorbed if it begins at
     * the new end; a space beginning exactly at end is stretched back to start. Otherwise a new
     * space is added. Spaces [0,100) and [200,300) plus [100,200) become [0,300).
     */
    private void addCachedSpace(long start, long end) {
        Space merged = null;
        for (Space l : mCachedSpaces) {
            if (merged != null) {
                if (merged.end == l.start) {
                    merged.end = l.end;
                    // The loop breaks right after this removal, so the iterator is not advanced
                    // over a modified set.
                    mCachedSpaces.remove(l);
                }
                break;
            } else if (l.end < start) {
                continue;
            } else {
                if (l.end == start) {
                    l.end = end;
                    merged = l;
                } else if (l.start == end) {
                    l.start = start;
                    return;
                } else {
                    break;
                }
            }
        }
        if (merged != null) {
            return;
        }
        mCachedSpaces.add(new Space(start, end));
    }

    /**
     * Builds a fresh set: spaces ending at or before start stay, a space beginning at or before
     * start is split around [start, end) keeping the outer pieces, and later spaces stay whole.
     * [0,500) minus [100,200) leaves [0,100) and [200,500).
     */
    private void removeCachedSpace(long start, long end) {
        if (mCachedSpaces == null || mCachedSpaces.isEmpty()) {
            return;
        }
        TreeSet<Space> spaces = new TreeSet<>();
        for (Space l : mCachedSpaces) {
            if (l.end <= start) {
                spaces.add(l);
            } else if (l.start <= start) {
                if (l.start < start) {
                    spaces.add(new Space(l.start, start));
                }
                if (l.end > end) {
                    spaces.add(new Space(end, l.end));
                }
            } else {
                spaces.add(l);
            }
        }
        mCachedSpaces.clear();
        mCachedSpaces = spaces;
        dumpCachedSpaces();
    }

    /**
     * An end-of-stream read (-1) on an open-ended spec with unknown total fixes the total at the
     * output's current position.
     */
    private void updateLengthOnRead(NonBlockDataSource data, OutputRequest output, int end) throws IOException {
        if (mLength != C.LENGTH_UNSET || end != -1) {
            return;
        }
        DataSpec spec = data.getSpec();
        if (spec == null) {
            return;
        }
        if (spec.length != C.LENGTH_UNSET) {
            return;
        }
        mLength = output.currentPosition();
        setContentLength(mKey, mLength);
    }

    /**
     * A failure to store the length is only logged; the in-memory mLength keeps the new value.
     */
    private void setContentLength(String key, long contentLength) {
        try {
            mCache.setContentLength(key, contentLength);
        } catch (IOException e) {
            LogUtil.e(TAG, "setContentLength exception " + e.getMessage());
        }
    }

    /**
     * Reports how many of the bytes just read the output should keep, and marks fullCache when the
     * output has reached data that is already cached, so it is closed with restart. From position
     * 1000 reading 4096 with the next cached space at 3000, nonCachedLength is 2000, only 2000 are
     * kept and the output is closed.
     */
    public void onRead(OutputRequest output, NonBlockDataSource data, int readLength) throws IOException {
        updateLengthOnRead(data, output, readLength);
        if (readLength <= 0) {
            output.onRead(readLength);
            return;
        }
        long length = readLength;
        long currentPosition = output.currentPosition();
        boolean fullCache = false;
        // An output with a disk error keeps the full read and is closed only if the position after
        // it lands in cached data.
        if (output.hasDiskError()) {
            length = readLength;
            if (getCachedLength(currentPosition + readLength) > 0) {
                fullCache = true;
            }
        } else {
            long nonCachedLength = getNonCachedLength(currentPosition);
            if (nonCachedLength >= 0) {
                length = Math.min(nonCachedLength, length);
            }
            if (nonCachedLength <= readLength && nonCachedLength >= 0) {
                fullCache = true;
            }


            // When another healthy output is ahead of this one and this read would reach that
            // output's buffer position, the read stops there: at 0 reading 2000, with another
            // output buffered from 1500 and at 1800, only 1500 are kept.
            if (length > 0 && mOutputRequests.size() > 1) {
                long maxPosition = currentPosition + length;
                for (OutputRequest ou : mOutputRequests) {
                    if (ou == output)
                        continue;
                    if (ou.hasDiskError())
                        continue;
                    long bufferPosition = ou.bufferPosition();
                    long position = ou.currentPosition();
                    if (maxPosition >= bufferPosition && currentPosition < position) {
                        length = Math.max(0, bufferPosition - currentPosition);
                        fullCache = true;
                        if (length == 0) {
                            break;
                        }
                    }
                }
            }
        }
        // The cast holds because length never exceeds readLength here.
        output.onRead((int) length);
        if (fullCache) {
            this.closeOutput(output, true);
        }
    }

    /**
     * Runs once per Item. Loads the stored total and folds the cache's spans into spaces, adding a
     * span's length to the last space when it starts at or before that space's end. With no spans
     * a hole at 0 is locked at once.
     */
    private void initCachedInfo(Cache cache, String key) throws IOException {
        if (mCachedSpaces != null) {
            return;
        }
        mLength = cache.getContentLength(key);
        mCachedSpaces = new TreeSet<>();
        NavigableSet<CacheSpan> cacheSpans = cache.getCachedSpans(key);
        if (cacheSpans == null || cacheSpans.isEmpty()) {
            mLockedSpan = cache.startReadWriteNonBlocking(key, 0);
            return;
        }
        for (CacheSpan span : cacheSpans) {
            if (mCachedSpaces.size() == 0 || mCachedSpaces.last().end < span.position) {
                mCachedSpaces.add(new Space(span.position, span.position + span.length));
            } else {
                mCachedSpaces.last().end += span.length;
            }
        }
        dumpCachedSpaces();
    }

    /**
     * Locks a hole starting at the end of the first cached space (0 when none); a null or non-hole
     * result fails the assertion, otherwise true is returned.
     */
    private boolean ensureLockSpan(Cache cache, String key) throws IOException {
        if (mLockedSpan != null) {
            return true;
        }
        long position = mCachedSpaces.isEmpty() ? 0 : mCachedSpaces.first().end;
        mLockedSpan = cache.startReadWriteNonBlocking(key, position);
        if (mLockedSpan == null || !mLockedSpan.isHoleSpan()) {
            // The message carries at most the first 32 characters of the key, Base64 encoded.
            String msg = mLockedSpan == null ? "null:"
                    : "cached:" + Base64.encodeToString(key.substring(0, Math.min(32, key.length())).getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
            Util.myassert(false, msg);
        }
        return true;
    }

    /**
     * Decides what length the reader opens with: the spec's own length; else the total minus the
     * position (total 1000 at 400 gives 600, at 1000 an error); else unknown once any output
     * opened; else unknown if a probe finds the position cached, releasing the probe's hole
     * otherwise. Failing all these, it joins an output at the same request position or starts a
     * new one.
     */
    private void openInputRequest(InputRequest request) throws IOException {
        DataSpec spec = request.getRequestSpec().spec;
        if (spec.length != C.LENGTH_UNSET) {
            request.onOpen(spec.length);
            return;
        }
        if (mLength != C.LENGTH_UNSET) {
            if (mLength <= spec.position) {
                request.onError(new CacheException.InvalidException("POSITION OUT OF RANGE"));
            } else {
                request.onOpen(mLength - spec.position);
            }
            return;
        }
        if (mIsOpened) {
            request.onOpen(C.LENGTH_UNSET);
            return;
        }
        CacheSpan span = mCache.startReadWriteNonBlocking(spec.key, spec.position);
        if (span != null && span.isCached) {
            request.onOpen(C.LENGTH_UNSET);
            return;
        } else if (span != null) {
            mCache.releaseHoleSpan(span);
        }
        if (!mOutputRequests.isEmpty()) {
            for (OutputRequest output : mOutputRequests) {
                if (output.requestPosition() == request.currentPosition()) {
                    output.connect(request);
                    return;
                }
            }
        }
        openNewOutputRequest(request);
    }

    private void addInput(InputRequest input) {
        input.setItem(this);
        mInputRequests.add(input);
        idleChange();
    }

    private void removeInput(InputRequest input) {
        mInputRequests.remove(input);
        input.setItem(null);
        if (mInputRequests.isEmpty()) {
            idleChange();
        }
    }

    /**
     * initCachedInfo must run before openInputRequest, which reads mLength and the spaces.
     */
    public void open(InputRequest request) throws IOException {
        addInput(request);
        request.open();
        RequestSpec requestSpec = request.getRequestSpec();
        initCachedInfo(mCache, requestSpec.spec.key);
        openInputRequest(request);
    }

    /**
     * The lock span is secured before any upstream is created; the output is connected to the
     * reader before it opens, then tracked for idle state.
     */
    private OutputRequest openNewOutputRequest(InputRequest request) throws IOException {
        Util.myassert(request.outputRequest() == null);
        RequestSpec requestSpec = request.getRequestSpec();
        ensureLockSpan(mCache, requestSpec.spec.key);
        DataSource upstream = createDataSource(requestSpec);
        OutputRequest output = new OutputRequest(this, upstream, mCache);
        output.connect(request);
        output.open(request);
        mOutputRequests.add(output);
        idleChange();
        dumpOutputs();
        return output;
    }

    /**
     * A file scheme (any case) gets a file source; any scheme starting with http, https included,
     * gets an http source with the request's user agent and headers; anything else throws
     * CacheException.
     */
    private DataSource createDataSource(RequestSpec requestSpec) throws IOException {
        String uriScheme = requestSpec.spec.uri.getScheme();
        if (uriScheme == null) {
            throw new CacheException("unsupport " + requestSpec.spec.uri);
        }
        if (uriScheme.compareToIgnoreCase("file") == 0) {
            return new FileDataSourceFactory().createDataSource();
        } else if (uriScheme.toLowerCase().startsWith("http")) {
            return HttpSourceHelper.createHttpDataSourceFactory(requestSpec.spec.uri, requestSpec.mUserAgent, requestSpec.mHeaders).createDataSource();
        }
        throw new CacheException("unsupport " + requestSpec.spec.uri);
    }

    public void registerIdleListener(IdleListener listener) {
        mIdleListener = listener;
    }

    /**
     * Clears the listener whatever argument is passed.
     */
    public void unregisterIdleListener(IdleListener listener) {
        mIdleListener = null;
    }

    private void idleChange() {
        setIdle(mInputRequests.isEmpty() && mOutputRequests.isEmpty());
    }

    public boolean getIdle() {
        return mIsIdle;
    }

    private void setIdle(boolean isIdle) {
        if (mIsIdle == isIdle) {
            return;
        }
        mIsIdle = isIdle;
        if (mIdleListener != null) {
            mIdleListener.onIdle(this, isIdle);
        }
    }

    /**
     * Rebuilds state from the cache and counts the attempt. It throws when resets exceed the limit
     * or when the rebuilt spaces still claim data at the reader's position; otherwise it returns
     * and the caller retries, now from upstream.
     */
    private void handleCacheNotFound(InputRequest inputRequest) throws IOException {
        dumpCachedSpaces();
        reset(inputRequest);
        mResetTimes++;
        dumpCachedSpaces();
        if (mResetTimes > MAX_RESET_TIMES) {
            LogUtil.e(TAG, "close download for reset error");
        }
        if (mResetTimes > MAX_RESET_TIMES || getCachedLength(inputRequest.currentPosition()) > 0) {
            mResetTimes = 0;
            throw new CacheException("reset error");
        }
    }

    /**
     * Order of checks: zero room reports 0, a finished range reports -1, cached bytes are served
     * from disk, and only then is an output found, attached or created.
     */
    public void read(InputRequest request) throws IOException {
        if (request.maxReadLength() == 0) {
            request.onRead(0);
            return;
        }
        Util.myassert(request.maxReadLength() > 0, "input max readLength = " + request.maxReadLength());
        // Finished when the requested length is consumed (request at 100, length 50, now at 150),
        // or when an open-ended request sits at the known total.
        if (request.length() == request.currentPosition() - request.requestPosition() || (request.length() == C.LENGTH_UNSET && request.currentPosition() == mLength)) {
            request.onRead(-1);
            return;
        }
        long cachedLength = getCachedLength(request.currentPosition());
        if (cachedLength > 0) {
            // Without a buffer the reader is only told how many cached bytes it may take, capped
            // by its room.
            if (request.readBuf() == null) {
                request.onRead((int) Math.min(cachedLength, request.maxReadLength()));
            } else {
                if (!request.readFromFileDataSource()) {
                    // The cache no longer holds what the spaces claimed; spaces are rebuilt and the
                    // read is retried from upstream unless the rebuild throws.
                    handleCacheNotFound(request);
                    read(request);
                }
            }
            return;
        }
        // An output with a disk error is dropped unless the reader ignores disk errors.
        OutputRequest cursor = request.outputRequest();
        if (cursor != null && !request.ignoreDiskError() && cursor.hasDiskError()) {
            cursor.disconnect(request);
            closeOutputIfNeed(cursor);
            cursor = null;
        }
        if (cursor == null) {
            for (OutputRequest outputRequest : mOutputRequests) {
                // An output qualifies when the reader's position lies between that output's buffer
                // position and its current position.
                if (outputRequest.bufferPosition() > request.currentPosition() || outputRequest.currentPosition() < request.currentPosition()) {
                    continue;
                }
                if (!request.ignoreDiskError() && outputRequest.hasDiskError()) {
                    continue;
                }
                cursor = outputRequest;
                cursor.connect(request);
                break;
            }
        }

        if (cursor == null) {
            openNewOutputRequest(request);
            return;
        }

        // An output exactly at the reader's position reads upstream for it directly.
        if (cursor.currentPosition() == request.currentPosition()) {
            cursor.read(request.maxReadLength());
            return;
        }

        // Behind the output, the reader tries its memory buffer; failing that it gets a fresh
        // output at its own position.
        if (cursor.readFromMemory(request)) {
            return;
        }

        LogUtil.d(TAG, "disconnect output");
        cursor.disconnect(request);
        closeOutputIfNeed(cursor);
        openNewOutputRequest(request);
    }

    private void resetInput(InputRequest info) {
        OutputRequest output = info.outputRequest();
        if (output != null) {
            output.disconnect(info);
            closeOutputIfNeed(output);
        }
    }

    /**
     * Every output is closed with restart and the spaces are rebuilt from the cache's spans with
     * the same folding as initCachedInfo.
     */
    private void reset(InputRequest info) {
        resetInput(info);
        for (OutputRequest output : mOutputRequests) {
            output.close(true);
        }
        mOutputRequests.clear();
        mCachedSpaces.clear();
        NavigableSet<CacheSpan> cacheSpans = mCache.getCachedSpans(mKey);
        if (cacheSpans != null) {
            for (CacheSpan span : cacheSpans) {
                if (mCachedSpaces.size() == 0 || mCachedSpaces.last().end < span.position) {
                    mCachedSpaces.add(new Space(span.position, span.position + span.length));
                } else {
                    mCachedSpaces.last().end += span.length;
                }
            }
        }
    }

    private void dumpCachedSpaces() {
    }

    private void dumpOutputs() {
    }

    public void onOutputError(OutputRequest ou, NonBlockDataSource data, IOException cause) {
        ou.onError(cause);
    }

    /**
     * Returns the space that contains position, or null when none does.
     */
    public Space getCachedSpace(long position) {
        Space requestSpace = new Space(position, position + 1);
        Space floor = mCachedSpaces.floor(requestSpace);
        if (floor == null || floor.end <= position) {
            return null;
        }
        return floor;
    }

    /**
     * Returns the field itself; removeCachedSpace swaps in a new set, so a held reference stops
     * seeing later changes.
     */
    public NavigableSet<Space> getCachedSpaces() {
        return mCachedSpaces;
    }

    private void registerCacheListener() {
        if (mCacheListener != null) {
            return;
        }
        mCacheListener = new CacheListener();
        mCache.addListener(mKey, mCacheListener);
    }

    private void unregisterCacheListener() {
        if (mCacheListener == null) {
            return;
        }
        mCache.removeListener(mKey, mCacheListener);
        mCacheListener = null;
    }

    public String key() {
        return mKey;
    }

    public interface IdleListener {
        void onIdle(Item source, boolean isIdle);
    }

    /**
     * The cache may call from any thread; each callback reposts itself to the Handler's thread so
     * listener updates to the spaces run there.
     */
    class CacheListener implements Cache.Listener {
        @Override
        public void onSpanAdded(Cache cache, CacheSpan span) {
            if (Thread.currentThread() != mHandler.getLooper().getThread()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSpanAdded(cache, span);
                    }
                });
                return;
            }
            addCachedSpace(span.position, span.position + span.length);
        }

        @Override
        public void onSpanRemoved(Cache cache, CacheSpan span) {
            if (Thread.currentThread() != mHandler.getLooper().getThread()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSpanRemoved(cache, span);
                    }
                });
                return;
            }
            removeCachedSpace(span.position, span.position + span.length);
        }

        /**
         * Touched spans leave the spaces as they are.
         */
        @Override
        public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        }
    }
}
