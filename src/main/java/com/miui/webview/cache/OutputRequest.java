/*
 * Streams one upstream byte range from a non-blocking data source into a pooled in-memory buffer,
 * copies each chunk to the disk cache through a cache sink, and hands the same bytes to every
 * connected input request waiting at the current position. A state field orders the calls: open()
 * moves NONE to OPEN, each data-source callback sets READY, and read() moves READY to READ while
 * one read is pending. The listener forwards open, read and error events to the owning Item, while
 * onOpen/onRead here update positions, write to disk and notify inputs. close() only marks a stop,
 * and the next callback then tears down the sink, the buffer and the source.
 */
package com.miui.webview.cache;

import android.util.Base64;

import com.miui.com.google.android.exoplayer2.upstream.DataSink;
import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.DataSpec;
import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheDataSink;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class OutputRequest implements Constants, Comparable<OutputRequest> {
    /**
     * Capacity of every MemBuffer: 2048 * 1025 = 2,099,200 bytes, which is 2048 bytes past the
     * 2,097,152-byte compaction threshold, so a read that starts just below the threshold still
     * has room in the array.
     */
    private static final int DEFAULT_BUFFER_SIZE = 2048 * 1025;
    /**
     * Used both as the CacheDataSink buffer size and as the offset past which onRead moves the
     * buffer tail down to index 0.
     */
    private static final int DEFAULT_DISK_BUFFER_SIZE = 2048 * 1024;
    private static final int DEFAULT_EXTRA_BUFFER_SIZE = 2048;
    private static final int POOL_SIZE = 2;
    /**
     * Usual order is NONE, then OPEN after open(), READY after each callback, READ while a read is
     * pending, and back to READY. ERROR is set by onError and CLOSE by closeDataSource.
     */
    private static final int STATE_CLOSE = 4;
    private static final int STATE_ERROR = 5;
    private static final int STATE_NONE = 0;
    private static final int STATE_OPEN = 1;
    private static final int STATE_READ = 3;
    private static final int STATE_READY = 2;
    private static final String TAG = "Cache-Output";
    /**
     * Static pool of buffers shared by all instances. Weak references let idle buffers be
     * collected: read() skips cleared entries and closeBuffer() prunes them.
     */
    private static ArrayList<WeakReference<MemBuffer>> mBufferListPool = new ArrayList<>(8);
    /**
     * Absolute stream position of buffer[0]. While a buffer is held, this plus mBufferOffset
     * equals mCurrentPosition.
     */
    private long mBufferBasePosition;
    /**
     * Count of valid bytes in the buffer, and the index where the next upstream read writes.
     */
    private int mBufferOffset;
    private DataSink mCacheDataSink;
    private final Cache mCache;
    private long mCurrentPosition;
    private NonBlockDataSource mDataSource;
    private Item mItem;
    private long mLength;
    private MemBuffer mMemBuffer;
    /**
     * Exclusive end of the range, or -1 when the length is unknown. Checks use "> 0", so clamping
     * applies only to a known, positive end.
     */
    private long mMaxPosition;
    /**
     * Position at which the upstream open started; compareTo orders requests by it.
     */
    private long mRequestPosition;
    private int mState;
    /**
     * Set after the first failed disk open or write. Later writes are skipped until read() takes a
     * fresh buffer and clears it.
     */
    private CacheException.DiskException mDiskError;
    private final List<InputRequest> mInputs;
    /**
     * Set by close(); checkAndStop() acts on it at the next data-source callback.
     */
    private boolean mToStop = false;

    /**
     * Fixed-size byte array that counts live instances: the constructor increments the count and
     * finalize decrements it, both under the class lock.
     */
    static class MemBuffer {
        static int mCount;
        public final byte[] buffer = new byte[OutputRequest.DEFAULT_BUFFER_SIZE];

        public MemBuffer() {
            synchronized (MemBuffer.class) {
                mCount++;
            }
        }

        public void finalize() throws Throwable {
            synchronized (MemBuffer.class) {
                mCount--;
            }
            super.finalize();
        }
    }

    public boolean hasDiskError() {
        return mDiskError != null;
    }

    InputRequestListener mDataSourceListener = null;

    /**
     * Returns the sign of the difference instead of casting the long difference to int. For
     * example, a difference of 4,294,967,296 would cast to 0 and wrongly report equality.
     */
    public int compareTo(OutputRequest outSpan) {
        long result = mRequestPosition - outSpan.mRequestPosition;
        return result > 0 ? 1 : result == 0 ? 0 : -1;
    }

    OutputRequest(Item item, DataSource dataSource, Cache cache) {
        mCache = cache;
        mItem = item;
        mInputs = new ArrayList<>();
        mBufferOffset = 0;
        mDataSource = new DataSourceWrapper(dataSource);
        // Each callback first sets READY so that read() may issue the next read, and then honours
        // a pending stop before forwarding the event to the Item.
        mDataSourceListener = new InputRequestListener() {
            @Override
            public void onOpen(long pos) {
                try {
                    mState = STATE_READY;
                    if (checkAndStop()) {
                        return;
                    }
                    mItem.onOpen(OutputRequest.this, mDataSource, pos);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRead(int dataLen) {
                try {
                    mState = STATE_READY;
                    if (checkAndStop()) {
                        return;
                    }
                    int len = dataLen;
                    // With a known end, the delivered length is clamped to the bytes still
                    // expected. For example, max 1000, current 900 and dataLen 300 forward only
                    // 100.
                    if (len > 0 && mMaxPosition > 0) {
                        len = (int) Math.min(len, mMaxPosition - mCurrentPosition);
                    }
                    mItem.onRead(OutputRequest.this, mDataSource, len);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs even if forwarding threw. Once the end position is reached, all inputs
                    // are detached and the Item is asked to close this output.
                    if (mCurrentPosition == mMaxPosition) {
                        closeSelf();
                    }
                }
            }

            @Override
            public void onClose() {

                OutputRequest.this.onClose();
            }

            @Override
            public void onError(IOException e) {
                try {
                    // The error goes to the Item first, and the finally block then detaches every
                    // input, whatever the Item did.
                    mItem.onOutputError(OutputRequest.this, mDataSource, e);
                } catch (Exception e2) {
                    e2.printStackTrace();
                } finally {
                    closeSelf();
                }
            }
        };
        mDataSource.registerListener(mDataSourceListener);
    }

    /**
     * The argument is the opened length: it is stored in mLength and fixes the end. For example,
     * requestPosition 500 with length 1000 gives max 1500, while -1 leaves the end unknown. Then
     * every input waiting to open or read at the current position is notified.
     */
    public void onOpen(long start) {
        mLength = start;
        if (start != -1) {
            mMaxPosition = mRequestPosition + start;
        } else {
            mMaxPosition = -1;
        }
        for (InputRequest span : mInputs) {
            if (span.waitOpen(mCurrentPosition) || span.waitRead(mCurrentPosition)) {
                span.onOpen(this);
            }

        }
    }

    /**
     * Opens a CacheDataSink lazily on the first chunk, using the data source's spec. It writes the
     * bytes just read at mBufferOffset, which is why onRead calls it before advancing the offset.
     * Any failure is recorded and the sink is closed.
     */
    private void writeDataSink(int dataLen) {
        if (mDiskError != null) {
            return;
        }

        if (mCacheDataSink == null) {
            mCacheDataSink = new CacheDataSink(mCache, DEFAULT_DISK_BUFFER_SIZE);
            try {
                mCacheDataSink.open(mDataSource.getSpec());
            } catch (IOException e) {
                handleDiskError(e);
                return;
            }
        }
        try {
            mCacheDataSink.write(mMemBuffer.buffer, mBufferOffset, dataLen);
        } catch (IOException e) {
            handleDiskError(e);
        }
    }

    private void handleDiskError(IOException e) {
        mDiskError = new CacheException.DiskException(e);
        closeDataSink();
    }

    /**
     * Order matters: the chunk at mBufferOffset is written to disk and delivered to inputs before
     * the positions move. A dataLen of -1 marks end of input and closes the sink.
     */
    public void onRead(int dataLen) {
        mState = STATE_READY;
        if (dataLen == -1) {
            closeDataSink();
        } else if (dataLen > 0) {
            writeDataSink(dataLen);
        }

        for (InputRequest inputRequest: mInputs) {
            if (inputRequest.waitRead(mCurrentPosition)) {
                // Inputs receive the disk error only for chunks that carry data, and only if they
                // do not opt out through ignoreDiskError. Zero and -1 lengths are always passed on
                // as reads.
                if (dataLen > 0 && mDiskError != null && !inputRequest.ignoreDiskError()) {
                    inputRequest.onError(mDiskError);
                } else {
                    inputRequest.onReadFromBuf(mMemBuffer.buffer, mBufferOffset, dataLen);
                }
            }
        }
        if (dataLen > 0) {
            mCurrentPosition += dataLen;
            mBufferOffset += dataLen;
            // Compaction keeps the buffer within bounds. For example, an offset of 2,098,000
            // copies the last 848 bytes to index 0, the base grows by 2,097,152 and the offset
            // becomes 848, so earlier positions can no longer be served from memory.
            if (mBufferOffset > DEFAULT_DISK_BUFFER_SIZE) {
                System.arraycopy(mMemBuffer.buffer, DEFAULT_DISK_BUFFER_SIZE, mMemBuffer.buffer, 0, mBufferOffset - DEFAULT_DISK_BUFFER_SIZE);
                advanceBufferBasePosition(DEFAULT_DISK_BUFFER_SIZE);
            }
        }
    }

    /**
     * Requires that no inputs remain. It resets the state to NONE and drops the data-source
     * reference.
     */
    private void onClose() {
        Util.myassert(mInputs.isEmpty());
        mState = STATE_NONE;
        try {
            if (mDataSource != null) {
                mDataSource = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only READY issues a read. OPEN and READ mean an open or a read is still pending, so the call
     * is a no-op, and any other state throws.
     */
    void read(int maxLen) throws IOException {
        switch (mState) {
            case STATE_OPEN:
                break;
            case STATE_READY:
                mState = STATE_READ;
                // The first read takes the newest live buffer from the pool or allocates one. That
                // buffer starts at the current position with an empty offset and no disk error.
                if (mMemBuffer == null) {
                    MemBuffer memBuffer = null;
                    while (!mBufferListPool.isEmpty()) {
                        memBuffer = mBufferListPool.remove(mBufferListPool.size() - 1).get();
                        if (memBuffer != null) {
                            break;
                        }
                    }
                    mMemBuffer = memBuffer != null ? memBuffer : new MemBuffer();
                    mBufferBasePosition = mCurrentPosition;
                    mBufferOffset = 0;
                    mDiskError = null;
                }
                // The read length is bounded by maxLen, the free space and the remaining range.
                // For example, maxLen 65,536 at offset 2,090,000 leaves 9,200 bytes of space, so
                // 9,200 bytes are requested.
                int len = Math.min(maxLen, DEFAULT_BUFFER_SIZE - mBufferOffset);
                if (mMaxPosition > 0) {
                    if (mCurrentPosition < mMaxPosition) {
                        len = (int) Math.min(len, mMaxPosition - mCurrentPosition);
                    } else {
                        throw new CacheException("invalid current " + mCurrentPosition + ", max " + mMaxPosition);
                    }
                }
                Util.myassert(len >= 0, "maxReadLength = " + maxLen + ", maxPosition = " + mMaxPosition
                    + ", currentPosition = " + mCurrentPosition + ", leftSpace = " + (DEFAULT_BUFFER_SIZE - mBufferOffset));
                mDataSource.read(mMemBuffer.buffer, mBufferOffset, len);
                break;
            case STATE_READ:
                break;
            default:
                throw new CacheException("invalid state " + mState);
        }
    }

    /**
     * Serves an input from memory only when its position lies in [base, base + offset). For
     * example, base 1000, offset 500 and input at 1200 deliver 300 bytes from index 200. Otherwise
     * it returns false.
     */
    boolean readFromMemory(InputRequest request) {
        if (mMemBuffer == null) {
            return false;
        }
        if (mBufferBasePosition > request.currentPosition()) {
            return false;
        }
        if ((mBufferBasePosition + mBufferOffset) <= request.currentPosition()) {
            return false;
        }
        request.onReadFromBuf(mMemBuffer.buffer, (int) (request.currentPosition() - mBufferBasePosition),
                (int) ((mBufferBasePosition + mBufferOffset) - request.currentPosition()));
        return true;
    }

    /**
     * Opening is allowed only from NONE. A second open while OPEN is ignored, and any other state
     * throws.
     */
    public void open(InputRequest span) throws IOException {
        switch (mState) {
            case STATE_NONE:
                openRequest(span);
                break;
            case STATE_OPEN:
                break;
            default:
                throw new CacheException("invalid state " + mState);
        }
    }

    /**
     * Builds the upstream spec from the input's current position and its request length, records
     * the start, current and base positions, and moves to OPEN before any callback runs.
     */
    private void openRequest(InputRequest request) {
        RequestSpec requestSpec = request.getRequestSpec();
        long length = requestSpec.spec.length;
        DataSpec dataSpec = new DataSpec(requestSpec.spec.uri, request.currentPosition(), length, requestSpec.spec.key, 2);
        mDataSource.open(dataSpec);
        mRequestPosition = request.currentPosition();
        mCurrentPosition = request.currentPosition();
        // Known length fixes the end. For example, start 4096 with length 10,000 gives 14,096.
        if (length != -1) {
            mMaxPosition = request.currentPosition() + length;
        } else {
            mMaxPosition = -1;
        }
        mBufferBasePosition = request.currentPosition();
        mState = STATE_OPEN;
    }

    boolean canClose() {
        return mInputs.isEmpty();
    }

    /**
     * connect and disconnect keep the input's back-reference and the list in step, setting it on
     * add and clearing it on remove.
     */
    public void connect(InputRequest inputRequest) {
        inputRequest.setOutputRequest(this);
        mInputs.add(inputRequest);
    }

    public void disconnect(InputRequest inputRequest) {
        inputRequest.setOutputRequest(null);
        mInputs.remove(inputRequest);
    }

    /**
     * Notifies each input of the forced close and then empties the list, so the assertion in
     * close() holds.
     */
    private void forceCloseInputs() {
        for (InputRequest inputRequest : mInputs) {
            inputRequest.onForceClose(this);
        }
        mInputs.clear();
    }

    /**
     * Sets the stop flag, then releases what is safe for the current state. READY tears everything
     * down now. READ closes only the sink, because a pending read is still writing into the
     * buffer, and the next callback's checkAndStop finishes the teardown.
     */
    void close(boolean force) {
        if (force) {
            forceCloseInputs();
        }
        Util.myassert(mInputs.isEmpty());
        mToStop = true;
        switch (mState) {
            case STATE_NONE:
                break;
            case STATE_OPEN:
                closeDataSink();
                closeBuffer();
                break;
            case STATE_READY:
                checkAndStop();
                break;
            case STATE_READ:
                closeDataSink();
                break;
            case STATE_ERROR:
                closeDataSink();
                closeBuffer();
                break;
            case STATE_CLOSE:
                closeDataSink();
                closeBuffer();
                break;
        }
    }

    /**
     * Moves to ERROR and notifies inputs according to the previous state. OPEN notifies those
     * waiting to open or read, READ notifies only those waiting to read, and the other states
     * notify no one.
     */
    public void onError(IOException e) {
        int oldState = mState;
        mState = STATE_ERROR;
        switch (oldState) {
            case STATE_NONE:
                break;
            case STATE_OPEN:
                for (InputRequest inputRequest: mInputs) {
                    if (inputRequest.waitOpen(mCurrentPosition) || inputRequest.waitRead(mCurrentPosition)) {
                        inputRequest.onError(e);
                    }
                }
                break;
            case STATE_READY:
                break;
            case STATE_READ:
                for (InputRequest inputRequest: mInputs) {
                    if (inputRequest.waitRead(mCurrentPosition)) {
                        inputRequest.onError(e);
                    }
                }
                break;
            case STATE_ERROR:
                break;
        }
    }

    /**
     * Returns true after releasing the sink, the buffer and the source when a stop was requested,
     * so callers stop handling the event.
     */
    private boolean checkAndStop() {
        if (mToStop) {
            closeDataSink();
            closeBuffer();
            closeDataSource();
            return true;
        }
        return false;
    }

    /**
     * Closing flushes the sink. IOException is ignored, while IllegalStateException is rethrown
     * with extra context. The reference is always cleared, so a later write opens a fresh sink.
     */
    private void closeDataSink() {
        if (mCacheDataSink != null) {
            try {
                mCacheDataSink.close();
            } catch (IOException e) {

            } catch (IllegalStateException e) {
                if (mDataSource != null && mDataSource.getSpec() != null && mDataSource.getSpec().key != null) {
                    // The exception message carries up to the first 32 characters of the key,
                    // Base64 encoded.
                    String subKey = mDataSource.getSpec().key.substring(0, Math.min(32, mDataSource.getSpec().key.length())); //log the first 32 chars.
                    throw new IllegalStateException(Base64.encodeToString(subKey.getBytes(), Base64.NO_WRAP | Base64.NO_PADDING), e);
                } else {
                    throw new IllegalStateException("Datasource null", e);
                }
            } finally {
                mCacheDataSink = null;
            }
        }
    }

    /**
     * Prunes cleared pool entries before returning this buffer, which keeps the pool from growing
     * with dead references.
     */
    private void closeBuffer() {
        if (mMemBuffer != null) {
            Iterator<WeakReference<MemBuffer>> it = mBufferListPool.iterator();
            while (it.hasNext()) {
                WeakReference<MemBuffer> ref = it.next();
                if (ref.get() == null) {
                    it.remove();
                }
            }
            mBufferListPool.add(new WeakReference<>(mMemBuffer));
            mMemBuffer = null;
        }
    }

    /**
     * The listener is unregistered and dropped before the source is closed. The finally block
     * calls onClose(), which immediately replaces CLOSE with NONE and asserts that no inputs
     * remain.
     */
    private void closeDataSource() {
        mState = STATE_CLOSE;
        try {
            if (mDataSource != null) {
                mDataSource.unregisterListener(mDataSourceListener);
                mDataSourceListener = null;
                mDataSource.close();
            }
        } catch (Exception e) {

        } finally {
            onClose();
            mDataSource = null;
        }

    }

    public long currentPosition() {
        return mCurrentPosition;
    }

    public long requestPosition() {
        return mRequestPosition;
    }

    public long bufferPosition() {
        return mBufferBasePosition;
    }

    public long length() {
        return mLength;
    }

    /**
     * Copies from mBufferOffset, which holds the bytes of the latest read until onRead advances
     * the offset.
     */
    public void copyData(byte[] buf, int offset, int count) {
        System.arraycopy(mMemBuffer.buffer, mBufferOffset, buf, offset, count);
    }

    /**
     * Detaches inputs without notifying them, then asks the Item to force-close this output. The
     * emptied list satisfies close()'s assertion.
     */
    private void closeSelf() {
        Iterator<InputRequest> it = mInputs.iterator();
        while (it.hasNext()) {
            InputRequest req = it.next();
            req.setOutputRequest(null);
            it.remove();
        }
        mItem.closeOutput(this, true);
    }

    /**
     * Moving the base and the offset by the same step keeps base plus offset equal to the current
     * position.
     */
    private void advanceBufferBasePosition(long step) {
        mBufferBasePosition += step;
        mBufferOffset -= step;
    }
}
