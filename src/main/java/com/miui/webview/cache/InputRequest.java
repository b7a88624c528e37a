/*
 * Drives one reader's request through a small state machine: open, read and close record a pending
 * state. Callbacks from the output side or the disk path (onOpen, onRead, onReadFromBuf, onError,
 * onForceClose, onClose) complete it and fire the abstract notify hooks. Data reaches the caller's
 * buffer either copied from an OutputRequest or read straight from fully cached files through
 * FileDataSource. mRequestPosition fixes the starting offset, while mCurrentPosition advances by
 * each delivered byte count. read is accepted only in STATE_NONE, so state must be returned there,
 * for example through resetState, before each further read.
 */
package com.miui.webview.cache;

import android.net.Uri;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.DataSpec;
import com.miui.com.google.android.exoplayer2.upstream.FileDataSource;
import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.miui.webview.LogUtil;

import java.io.IOException;

abstract public class InputRequest implements Constants {
    protected static final int STATE_NONE                = 0;
    protected static final int STATE_OPEN                = 1;
    protected static final int STATE_OPEN_COMPLETE       = 2;
    protected static final int STATE_READ                = 3;
    protected static final int STATE_READ_COMPLETE       = 4;
    protected static final int STATE_CLOSE               = 5;
    protected static final int STATE_CLOSE_COMPLETE      = 6;
    protected static final int STATE_ERROR               = 7;
    protected final int mId;
    protected int mState;
    /**
     * Absolute stream offset of the next byte to deliver; starts at mRequestPosition and grows by
     * each non-negative read count.
     */
    private long mCurrentPosition;
    protected final long mRequestPosition;
    /**
     * Bytes available from mRequestPosition to the end, or -1 when unknown; set in onOpen and
     * possibly derived at end of stream in onRead.
     */
    protected long mLength;
    private byte[] mReadBuf;
    protected int mReadBytes;
    private int mReadOffset;
    private int mMaxReadLength;
    private Item mKeyItem;
    private final RequestSpec mRequestSpec;
    protected IOException mErr;
    abstract void notifyOnOpen();
    abstract void notifyOnRead();
    abstract void notifyOnClose();
    abstract void notifyOnError();
    private DataSource mCurrentFileSource;
    private OutputRequest mOutputRequest;
    private static final String TAG = "Cache-Input";

    public InputRequest(final int id, final RequestSpec requestSpec) {
        mId = id;
        mRequestSpec = requestSpec;
        mRequestPosition = requestSpec.spec.absoluteStreamPosition;
        mCurrentPosition = requestSpec.spec.absoluteStreamPosition;
    }

    private void setReadInfo(final byte[] buf, final int offset, final int size) {
        mState = STATE_READ;
        mReadBuf = buf;
        mReadOffset = offset;
        mMaxReadLength = size;
    }

    /**
     * Only records the destination; the bytes arrive later through onReadFromBuf,
     * readFromFileDataSource or a reposted server read. It returns false without touching state
     * while another operation is pending.
     */
    public boolean read(byte[] buf, int offset, int size) throws IOException {
        if (mState != STATE_NONE) {
            LogUtil.e(TAG, "read invalid state " + mState);
            return false;
        }
        clearError();
        setReadInfo(buf, offset, size);
        return true;
    }

    public void open() {
        Util.myassert(mState == STATE_NONE);
        mState = STATE_OPEN;
    }

    /**
     * Allowed from any state except STATE_CLOSE, including mid-read; onClose then expects
     * STATE_CLOSE or STATE_ERROR.
     */
    public boolean close() {
        if (mState == STATE_CLOSE) {
            return false;
        }
        clearError();
        mState = STATE_CLOSE;
        return true;
    }

    public void onClose() {
        Util.myassert(mState == STATE_CLOSE || mState == STATE_ERROR, "mState " + mState);
        mState = STATE_CLOSE_COMPLETE;
        // Failure to close the file source is swallowed so notifyOnClose still runs.
        try {
            resetFileSource();
        } catch (Exception e) {
        }
        notifyOnClose();
    }

    /**
     * Detaches the output; only an open or read still in flight fails with a disk error, and other
     * states are left alone.
     */
    public void onForceClose(OutputRequest request) {
        setOutputRequest(null);
        if (mState == STATE_OPEN || mState == STATE_READ) {
            onError(new CacheException("disk error"));
        }
    }

    public boolean onOpen(long length) {
        Util.myassert(mState == STATE_OPEN || mState == STATE_ERROR || mState == STATE_CLOSE, "mState " + mState);
        // False when the request was closed or failed before the open result arrived.
        if (mState != STATE_OPEN) {
            return false;
        }
        mState = STATE_OPEN_COMPLETE;
        mLength = length;
        notifyOnOpen();
        return true;
    }

    private void postReadRequest() {
        DefaultCacheServer.getInstance().read(mId, mReadBuf, mReadOffset, mMaxReadLength);
    }

    public boolean onOpen(OutputRequest request) {
        if (mState == STATE_OPEN) {
            // Length is measured from this request's start: an output at 1000 with length 5000
            // ends at 6000, so a request at 2500 gets 3500; an unknown output length stays -1.
            onOpen(request.length() == -1? -1: request.length() + request.requestPosition() - mRequestPosition);
            return true;
        } else if (mState == STATE_READ) {
            // A read that was waiting for an output goes back to STATE_NONE and is handed again to
            // DefaultCacheServer with the same buffer, offset and size.
            mState = STATE_NONE;
            postReadRequest();
            return true;
        }
        return false;
    }

    public void onRead(int readBytes) {
        Util.myassert(mState == STATE_READ || mState == STATE_ERROR || mState == STATE_CLOSE, "mState " + mState);
        if (mState != STATE_READ) {
            return;
        }
        mReadBytes = readBytes;
        // -1 marks end of source. With an unknown length, request 100 and current 400, the length
        // becomes 300 and the read completes with -1. If a known length of 500 is not yet reached,
        // the source ended early, so the output is dropped and the read reposted.
        if (mReadBytes == -1) {
            if (mLength == -1) {
                mLength = mCurrentPosition - mRequestPosition;
            }
            if (mCurrentPosition - mRequestPosition == mLength) {
                mState = STATE_READ_COMPLETE;
                notifyOnRead();
                return;
            }
            if (mOutputRequest != null) mOutputRequest.disconnect(this);
            mState = STATE_NONE;
            postReadRequest();
            return;
        }
        Util.myassert(mReadBytes >= 0);
        mCurrentPosition += mReadBytes;
        mState = STATE_READ_COMPLETE;
        notifyOnRead();
    }

    public boolean onReadFromBuf(byte[] buf, int offset, int length) {
        if (mState != STATE_READ) return false;
        // The copy is capped at the caller's requested size; a zero-length copy reaches onRead as
        // 0, a completed empty read rather than end of stream.
        int realLength = Math.min(length, mMaxReadLength);
        if (mReadBuf != null && realLength > 0) {
            System.arraycopy(buf, offset, mReadBuf, mReadOffset, realLength);
        }
        onRead(realLength);
        return true;
    }

    public void onError(IOException e) {
        // Errors are recorded only while an open or read is pending and are ignored in other
        // states.
        if (mState == STATE_OPEN || mState == STATE_READ) {
            setError("OutputRequest error", e);
            notifyOnError();
        }
    }

    protected void checkAndThrowError() throws IOException {
        if (isError()) {
            Util.myassert(mErr != null);
            throw mErr;
        }
    }

    protected void setError(final String description, final Exception e) {
        // Null or non-IO exceptions are wrapped in CacheException, so mErr is always an
        // IOException that checkAndThrowError can throw.
        if (e!= null && e instanceof IOException) {
            mErr = (IOException) e;
        } else {
            mErr = new CacheException(description, e);
        }
        mState = STATE_ERROR;
    }

    protected void clearError() {
        mErr = null;
    }

    protected void resetState() {
        mState = STATE_NONE;
    }

    private void resetState(int state) {
        mState = state;
    }

    private boolean isError() {
        return mState == STATE_ERROR;
    }

    protected boolean checkState(int state) {
        return mState == state;
    }

    private void resetFileSource() throws IOException {
        if (mCurrentFileSource != null) {
            mCurrentFileSource.close();
            mCurrentFileSource = null;
        }
    }

    private void openFileSource(DataSpec dataSpec) throws IOException {
        resetFileSource();
        mCurrentFileSource = new FileDataSource();
        mCurrentFileSource.open(dataSpec);
    }

    public boolean readFromFileDataSource() throws IOException {
        // Returns false when no read is set up or no fully cached span covers the current
        // position. When the open file is exhausted, the span at the current position is looked up
        // once more, and a second -1 throws.
        if (mReadBuf == null) return false;
        DataSource dataSource = mCurrentFileSource;
        if (dataSource == null) {
            dataSource = openNextFileSource();
        }
        if (dataSource == null) {
            return false;
        }
        int length = dataSource.read(mReadBuf, mReadOffset, mMaxReadLength);
        if (length == -1) {
            resetFileSource();
            dataSource = openNextFileSource();
            if (dataSource == null) return false;
            length = dataSource.read(mReadBuf, mReadOffset, mMaxReadLength);
        }
        if (length == -1) {
            throw new CacheException("failed to read data");
        }
        onRead(length);
        return true;
    }

    private DataSource openNextFileSource() throws IOException {
        if (mCurrentFileSource != null) {
            return mCurrentFileSource;
        }
        Cache cache = DefaultCacheServer.getInstance().getDownloadCache();
        // The non-blocking call yields null, a cached span, or a hole span; a hole span is
        // released at once so its lock is not kept.
        CacheSpan cacheSpan = cache.startReadWriteNonBlocking(
                mRequestSpec.spec.key, mCurrentPosition);
        if (cacheSpan != null && cacheSpan.isCached) {
            Uri uri = Uri.fromFile(cacheSpan.file);
            // A span at 1000 of length 4000 read from 2500 opens its file at offset 1500 for 2500
            // bytes, ending with the span at 5000.
            long cachePosition = mCurrentPosition - cacheSpan.position;
            long length = cacheSpan.length - cachePosition;
            DataSpec dataSpec = new DataSpec(uri, mCurrentPosition, cachePosition,  length, mRequestSpec.spec.key, 0);
            openFileSource(dataSpec);
        }
        else if (cacheSpan != null) {
            cache.releaseHoleSpan(cacheSpan);
        }
        return mCurrentFileSource;
    }

    public RequestSpec getRequestSpec() {
        return mRequestSpec;
    }

    public void setOutputRequest(OutputRequest request) {
        mOutputRequest = request;
    }

    private boolean isInOpen() {
        return checkState(STATE_OPEN);
    }

    private boolean isInRead() {
        return checkState(STATE_READ);
    }

    private boolean isInClose() {
        return checkState(STATE_CLOSE);
    }

    public boolean waitOpen(long requestPosition) {
        // True when this request is at the given offset and still waiting for an open result or
        // for read data.
        if (mCurrentPosition == requestPosition && (mState == STATE_OPEN || mState == STATE_READ)) {
            return true;
        }
        return false;
    }

    public boolean waitRead(long requestPosition) {
        if (mCurrentPosition == requestPosition && mState == STATE_READ) {
            return true;
        }
        return false;
    }

    public long requestPosition() {
        return mRequestPosition;
    }

    public long currentPosition() {
        return mCurrentPosition;
    }

    public long length() {
        return mLength;
    }

    public byte[] readBuf() {
        return mReadBuf;
    }

    public int maxReadLength() {
        return mMaxReadLength;
    }

    public OutputRequest outputRequest() {return mOutputRequest;}

    public Item item() {
        return mKeyItem;
    }

    public void setItem(Item item) {
        mKeyItem = item;
    }

    public int id() {
        return mId;
    }

    public String key() {
        return mRequestSpec.spec.key;
    }

    public boolean ignoreDiskError() {
        // lowest bit of the request flags
        return (mRequestSpec.mFlag & 1) != 0;
    }
}
