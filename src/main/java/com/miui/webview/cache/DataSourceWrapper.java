/*
 * Adapts a blocking DataSource to NonBlockDataSource. open, read and close are queued on a
 * single-thread executor in call order. Each result, or each IOException, is posted to a Handler
 * on the looper of the thread that built the wrapper, where every registered listener receives it.
 * That thread has to have a looper, because the Handler is built from Looper.myLooper(). close
 * queues the real close and then shuts the executor down.
 */
package com.miui.webview.cache;

import android.os.Handler;
import android.os.Looper;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a blocking DataSource on a worker thread of its own and answers the listeners on the
 * looper of the thread that created it.
 */
class DataSourceWrapper implements NonBlockDataSource {
    private final DataSource mDataSource;
    private final Handler mHandler;
    /**
     * A single worker keeps the operations in submission order, so a read never runs ahead of the
     * open queued before it.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final List<InputRequestListener> mListeners = new ArrayList<>();
    /**
     * Recorded as soon as open is called, before the worker has actually opened the source.
     */
    private DataSpec mSpec;

    DataSourceWrapper(DataSource dataSource) {
        mDataSource = dataSource;
        mHandler = new Handler(Looper.myLooper());
    }

    @Override
    public DataSpec getSpec() {
        return mSpec;
    }

    @Override
    public void open(final DataSpec spec) {
        mSpec = spec;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final long length = mDataSource.open(spec);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Listeners are copied under the lock, so registering or unregistering
                            // during dispatch does not disturb the loop.
                            for (InputRequestListener l : listeners()) l.onOpen(length);
                        }
                    });
                } catch (IOException e) {
                    postError(e);
                }
            }
        });
    }

    @Override
    public void read(final byte[] buffer, final int offset, final int length) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An end-of-input result of -1 is passed to onRead unchanged.
                    final int read = mDataSource.read(buffer, offset, length);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (InputRequestListener l : listeners()) l.onRead(read);
                        }
                    });
                } catch (IOException e) {
                    postError(e);
                }
            }
        });
    }

    @Override
    public void close() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Close failures are swallowed, so onClose is posted whatever happens.
                    mDataSource.close();
                } catch (IOException e) {
                    // Closing is best effort.
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (InputRequestListener l : listeners()) l.onClose();
                    }
                });
            }
        });
        // shutdown lets the queued tasks, including this close, finish, but rejects new ones. A
        // later open or read throws RejectedExecutionException.
        mExecutor.shutdown();
    }

    @Override
    public synchronized void registerListener(InputRequestListener listener) {
        mListeners.add(listener);
    }

    @Override
    public synchronized void unregisterListener(InputRequestListener listener) {
        mListeners.remove(listener);
    }

    private synchronized List<InputRequestListener> listeners() {
        return new ArrayList<>(mListeners);
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }

    private void postError(final IOException e) {
        post(new Runnable() {
            @Override
            public void run() {
                for (InputRequestListener l : listeners()) l.onError(e);
            }
        });
    }
}
