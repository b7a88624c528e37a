/*
 * Serves media bytes from a disk cache through one process-wide instance. setCachePath must run
 * once before any other call: it takes a worker thread, builds the download cache (a SimpleCache
 * whose evictor is also the PersistCache) and the HTTP cache, and binds mHandler to that thread.
 * open, read and close may be called from any thread; they only post messages, and handleMessage
 * runs the work on the worker thread. Each request id maps to an InputRequest, and each URL key
 * maps to one shared Item. Items that report idle are released in a batch by RemoveAction after a
 * delay.
 */
package com.miui.webview.cache;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.miui.com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.miui.org.chromium.base.TraceEvent;
import com.miui.webview.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.concurrent.atomic.AtomicInteger;

class DefaultCacheServer implements Handler.Callback, CacheServer, Constants, Item.IdleListener {
    private static final String TAG = "Cache-Server";
    private static final String CACHE_PATH = "exocache";
    private static final String HTTP_CACHE_PATH = "exoplayer-cache";
    private static final String NO_INITIALIZE = "no initialized";

    /**
     * Message codes that handleMessage dispatches on; the request id travels in arg1.
     */
    private static final int MSG_READ = 1;
    private static final int MSG_OPEN = 0;
    private static final int MSG_CLOSE = 2;

    /**
     * Delay handed to RemoveAction once an item goes idle: 60 * 1000 = 60000.
     */
    private static final int kRemoveTaskTime = 60 * 1000;

    private RemoveAction mRemoveAction = null;

    private static final DefaultCacheServer gInstance = new DefaultCacheServer();
    private Cache mDownloadCache = null;
    private Cache mHttpCache = null;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private PersistCache mPersistCache = null;
    /**
     * Items waiting for release; RemoveAction empties it after releasing them.
     */
    private final List<Item> mIdleItems = new ArrayList<Item>();
    /**
     * One Item per cache key, shared by all requests for that key, so several readers of one URL
     * reuse the same Item.
     */
    private final Map<String, Item> mItemsMap = new HashMap<String, Item>();
    /**
     * Open requests keyed by the id the caller passed to open; read and close look them up here.
     */
    private final SparseArray<InputRequest> mInputsArray = new SparseArray<InputRequest>();
    /**
     * Atomic so that newId hands out distinct ids even when called from several threads.
     */
    private AtomicInteger mNextRequestID = new AtomicInteger(0);
    private final PriorityManager mPriorityManager = new FixPriorityManager();

    @Override
    public void setCachePath(final String path) {
        // The HTTP cache goes under the same path, beside the download cache.
        setCachePath(path, path);
    }

    @Override
    public void setCachePath(String path, String httpPath) {
        // The class lock makes only the first caller claim the thread; a second call logs and
        // returns, so the paths cannot change after setup. Cache creation happens outside the
        // lock.
        synchronized (DefaultCacheServer.class) {
            if (mHandlerThread != null) {
                LogUtil.e(TAG, "don't support change path");
                return;
            }
            mHandlerThread = CacheTask.Helper.getCacheTask().getThread();
        }
        createDownloadCache(path);
        createHttpCache(httpPath);
        startLazyWork();
    }

    private void createDownloadCache(String path) {
        mPersistCache = new CacheEvictorImpl();
        // The same CacheEvictorImpl object serves as the cache's evictor and as mPersistCache, and
        // setCachePath wires the cache back into it.
        mDownloadCache =
                new SimpleCache(new File(path, CACHE_PATH), (CacheEvictor) mPersistCache);
        mPersistCache.setCache(mDownloadCache);
        mRemoveAction = new RemoveAction(mHandlerThread.getLooper());
        // Both the handler and RemoveAction use the worker looper, so message handling and
        // idle-item release never run at the same time.
        mHandler = new Handler(mHandlerThread.getLooper(), this);
    }

    private void createHttpCache(String path) {
        if (LogUtil.getChromiumLogEnabled())
            LogUtil.d(TAG, "Create http cache " + path);
        mHttpCache = new HttpCache(path, HTTP_CACHE_PATH).getHttpCache();
    }

    @Override
    public Cache getDownloadCache() {
        return mDownloadCache;
    }

    @Override
    public Cache getHttpCache() {
        return mHttpCache;
    }

    private void startLazyWork() {
    }

    @Override
    public void cleanCache() {
        if (mPersistCache == null) return;
        mPersistCache.cleanCache();
    }

    @Override
    public long getLength(String url) {
        Util.myassert(mDownloadCache != null, NO_INITIALIZE);
        // Like the other span queries, this must run on the worker thread, because the Item map
        // and the cache are used there without locks.
        Util.myassert(Thread.currentThread() == mHandlerThread);
        return mDownloadCache.getContentLength(url);
    }

    @Override
    public long getAllCachedBytes(String url) {
        Util.myassert(mDownloadCache != null, NO_INITIALIZE);
        Util.myassert(Thread.currentThread() == mHandlerThread);
        long ret = 0L;
        NavigableSet<CacheSpan> spaces = mDownloadCache.getCachedSpans(url);
        if (spaces != null) {
            Iterator<CacheSpan> iterator = spaces.iterator();
            while (iterator.hasNext()) {
                CacheSpan span = iterator.next();
                ret += span.length;
            }
        }
        return ret;
    }

    @Override
    public long getCachedBytes(String url, long position) {
        Util.myassert(mDownloadCache != null, NO_INITIALIZE);
        Util.myassert(Thread.currentThread() == mHandlerThread);
        long ret = 0;
        NavigableSet<CacheSpan> spaces = mDownloadCache.getCachedSpans(url);
        if (spaces != null) {
            Iterator<CacheSpan> iterator = spaces.iterator();
            while (iterator.hasNext()) {
                CacheSpan span = iterator.next();
                if (ret == span.position) {
                    ret += span.length;
                } else {
                    break;
                }
            }
        }
        return ret;
    }

    @Override
    public Space getCachedSpace(String url, long position) {
        Util.myassert(mDownloadCache != null, NO_INITIALIZE);
        Util.myassert(Thread.currentThread() == mHandlerThread);

        // An open Item answers from its own state; the span walk below is only for keys with no
        // live Item.
        Item item = mItemsMap.get(url);
        if (item != null) return item.getCachedSpace(position);

        NavigableSet<CacheSpan> spaces = mDownloadCache.getCachedSpans(url);
        if (spaces != null) {
            // Spans come in position order, and spans that touch or overlap are merged into runs.
            // A span that starts past the current end opens a new run. The walk stops once a run
            // holding position is found, or once a new run starts beyond position. Example with
            // spans (0,100), (100,50), (300,100) and position 120: the first run grows to [0,150)
            // and contains 120, then the span at 300 stops the walk, giving Space(0,150).
            long begin = Long.MAX_VALUE, end = -1;
            boolean found = false;
            Iterator<CacheSpan> iterator = spaces.iterator();

            while (iterator.hasNext()) {
                CacheSpan span = iterator.next();
                if (span.position > end) {
                    if (found || span.position > position) break;
                    begin = span.position;
                }
                end = span.position + span.length;
                if (position >= begin && position <= end) found = true;
            }
            // An empty span set leaves end at -1, so it returns null like a miss.
            if (end <= 0 || !found) return null;
            Util.myassert(begin < end);
            return new Space(begin, end);
        }
        return null;
    }

    @Override
    public NavigableSet<CacheSpan> getCachedSpaces(String url) {
        Util.myassert(mDownloadCache != null, NO_INITIALIZE);
        Util.myassert(Thread.currentThread() == mHandlerThread);
        return mDownloadCache.getCachedSpans(url);
    }

    @Override
    public void registerUpstreamListener(UpstreamListener listener) {
    }

    @Override
    public void unregisterUpstreamListener(UpstreamListener listener) {
    }

    @Override
    public PersistCache getPersistCache() {
        return mPersistCache;
    }

    @Override
    public void onIdle(Item item, boolean isIdle) {
        if (isIdle) {
            if (!mIdleItems.contains(item)) mIdleItems.add(item);
            mRemoveAction.start(kRemoveTaskTime, false);
        } else {
            if (mIdleItems.contains(item)) mIdleItems.remove(item);
        }
    }

    public static DefaultCacheServer getInstance() {
        return gInstance;
    }

    private DefaultCacheServer() {
    }

    @Override
    public void open(int requestID, RequestSpec spec, InputRequestListener listener) {
        Util.myassert(mDownloadCache != null, NO_INITIALIZE);
        AsyncInputRequest request = new AsyncInputRequest(requestID, spec, listener);
        mHandler.obtainMessage(MSG_OPEN, requestID, 0, request).sendToTarget();
    }

    @Override
    public boolean inited() {
        return mDownloadCache != null;
    }

    @Override
    public PriorityManager getPriorityManager() {
        return mPriorityManager;
    }

    private void openInMainThread(int id, InputRequest request) {
        TraceEvent.begin("cache.openInMainThread");
        try {
            Util.myassert(request.item() == null);
            // The id is registered before item.open, so a read or close queued behind this open
            // can find the request.
            addToInputMaps(request, id);
            Item item = findOrCreateItem(request, request.key());
            item.open(request);
        } catch (IOException e) {
            e.printStackTrace();
            request.onError(e);
        } finally {
            TraceEvent.end("cache.openInMainThread");
        }
    }

    private void addToInputMaps(InputRequest input, int id) {
        mInputsArray.put(id, input);
    }

    public void removeFromInputMaps(int id) {
        mInputsArray.remove(id);
    }

    public InputRequest findInputRequest(int id) {
        return mInputsArray.get(id);
    }

    @Override
    public int newId() {
        return mNextRequestID.getAndIncrement();
    }

    @Override
    public void read(int id, byte[] buffer, int offset, int size) {
        Util.myassert(mDownloadCache != null, NO_INITIALIZE);
        mHandler.obtainMessage(
                        MSG_READ, id, 0, new ReadSpec(buffer, offset, size))
                .sendToTarget();
    }

    private void readInMainThread(int id, ReadSpec spec) {
        TraceEvent.begin("cache.readInMainThread");
        InputRequest request = null;
        try {
            request = findInputRequest(id);
            // Reads for unknown ids are dropped, for example when the request was already closed.
            // A false return from request.read also ends the read before the Item is asked for
            // data.
            if (request == null) return;
            if (!request.read(spec.bytes, spec.position, spec.length)) return;
            request.item().read(request);
        } catch (IOException e) {
            e.printStackTrace();
            if (request == null) return;
            request.onError(e);
        } finally {
            TraceEvent.end("cache.readInMainThread");
        }
    }

    @Override
    public void close(int id) {
        Util.myassert(mDownloadCache != null, NO_INITIALIZE);
        mHandler.obtainMessage(MSG_CLOSE, id, 0).sendToTarget();
    }

    private void closeInMainThread(int id) {
        TraceEvent.begin("cache.closeInMainThread");
        // The finally block removes the id even when close returns false or throws, so a closed id
        // never stays in the map.
        try {
            InputRequest request = findInputRequest(id);
            if (request == null) return;
            if (!request.close()) return;
            request.item().closeInput(request);
            request.onClose();
        } finally {
            removeFromInputMaps(id);
            TraceEvent.end("cache.closeInMainThread");
        }
    }

    public Item findOrCreateItem(InputRequest request, String key) {
        Util.myassert(Thread.currentThread() == mHandlerThread);
        Item ret = null;
        // A new Item gets this server as its idle listener, which is how it later enters
        // mIdleItems.
        if (!mItemsMap.containsKey(key)) {
            ret = new Item(key, mDownloadCache);
            mItemsMap.put(key, ret);
            ret.registerIdleListener(this);
        } else {
            ret = mItemsMap.get(key);
        }
        return ret;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_OPEN:
                InputRequest request = (InputRequest) msg.obj;
                openInMainThread(msg.arg1, request);
                break;
            case MSG_READ:
                readInMainThread(msg.arg1, (ReadSpec) msg.obj);
                break;
            case MSG_CLOSE:
                closeInMainThread(msg.arg1);
                break;
            // Unknown codes return false so the Handler treats the message as not handled.
            default:
                LogUtil.e(TAG, "invalid message " + msg.what);
                return false;
        }
        return true;
    }

    /**
     * Carries a read's target buffer, offset and size from the caller's thread to the worker
     * thread.
     */
    class ReadSpec {
        public byte[] bytes;
        public int position;
        public int length;

        public ReadSpec(byte[] bytes, int position, int length) {
            this.bytes = bytes;
            this.position = position;
            this.length = length;
        }
    }

    class RemoveAction extends PostAction {
        public RemoveAction(Looper looper) {
            super(looper);
        }

        @Override
        public void run() {
            super.run();
            for (Item item : mIdleItems) {
                mItemsMap.remove(item.key());
                item.unregisterIdleListener(DefaultCacheServer.this);
                item.release();
            }
            mIdleItems.clear();
        }
    }
}
