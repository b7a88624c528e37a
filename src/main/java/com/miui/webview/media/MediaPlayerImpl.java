/*
 * Drives one media source through the player state machine inherited from AbsPlayerServer, which
 * calls back into the init, prepare, start, pause, seek and release engine hooks implemented here.
 * Engines come from a PlayerEngineFactory; when the source is marked for preloading, an engine is
 * opened and prepared early and later handed over as the active engine. Engine callbacks are
 * turned into messages on eventHandler, so every MediaPlayerClient notification runs on that
 * handler's looper and reaches each client registered under display modes 0, 1 or 2.
 * SurfaceManager picks the Surface the engine renders into as the display mode changes. Playback
 * from an http source on a data network waits for a permission grant that the static
 * PermissionManager shares across instances for three minutes, and audio focus is requested on
 * start and abandoned on pause and release.
 */
package com.miui.webview.media;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.Surface;
import android.view.ViewGroup;

import com.miui.webview.LogUtil;
import com.miui.webview.media.gles.GLHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Engine events arrive through PlayerEngineListener, connectivity changes through
 * DataNetworkListener and audio focus loss through FocusChangedListener; each is routed into the
 * same inherited state machine.
 */
public class MediaPlayerImpl extends AbsPlayerServer implements
        AudioFocusManager.FocusChangedListener,
        MediaPlayer,
        NetworkManager.DataNetworkListener,
        PlayerEngineListener {

    private static final String TAG = "MediaPlayerImpl";

    /**
     * Static, so a grant recorded by one player also covers every other instance until it expires.
     */
    private static final PermissionManager PERMISSION_MANAGER = new PermissionManager();

    /**
     * Once the second value of the first cached pair reported while preloading exceeds 10 * 1000 =
     * 10000, the preload task is marked completed.
     */
    private static final long PRELOAD_COMPLETED_MS = 10 * 1000;

    /**
     * Message codes dispatched by handleEvent; each one fans out to all registered clients on the
     * handler's looper.
     */
    private static final int MSG_SEEK_COMPLETE = 1;
    private static final int MSG_PLAYER_ERROR = 2;
    private static final int MSG_STATUS_CHANGED = 3;
    private static final int MSG_DID_PREPARED = 4;
    private static final int MSG_DID_INIT = 5;
    private static final int MSG_DID_RELEASE = 6;
    private static final int MSG_PLAYER_INFO = 7;
    private static final int MSG_VIDEO_SIZE = 8;
    private static final int MSG_PREPARE = 10;
    private static final int MSG_TITLE_UPDATE = 11;
    private static final int MSG_PAGEURL_UPDATE = 12;
    private static final int MSG_START_PERMISSION = 13;
    private static final int MSG_LOADING_CHANGED = 14;

    /**
     * Runs the frame extraction off the main thread; each task is kept in tasks so release can
     * cancel it, and it removes itself from that list when it finishes or is cancelled.
     */
    class GetFrameAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        private long positionMs;

        private MediaPlayer.GetFrameCallback callback;

        private String url;

        private String cookies;

        private String userAgent;
        private String referer;

        public GetFrameAsyncTask(long positionMs, String url, String cookies, String userAgent,
                String referer, GetFrameCallback callback) {
            this.callback = callback;
            this.url = url;
            this.cookies = cookies;
            this.userAgent = userAgent;
            this.referer = referer;
            this.positionMs = positionMs;

        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap bitmap = null;
            VideoImageRetriever retriever;
            Uri uri = Uri.parse(url.startsWith("/") ? "file://" + url : url);
            // mRequestType is read when the background work runs, not when the task is built, so a
            // change in between is picked up.
            retriever = new VideoImageRetriever(uri, cookies, userAgent, referer, (mRequestType == 1));
            // The retriever takes microseconds, so 1500 ms becomes 1,500,000.
            bitmap = retriever.retrieverImage(positionMs * 1000);
            LogUtil.d(TAG, "retriever frame At time = " + positionMs + " result = " + bitmap);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The callback also receives a null bitmap when extraction yields nothing; only
            // cancellation reports failed.
            callback.success(result);
            tasks.remove(this);
        }

        @Override
        protected void onCancelled(Bitmap result) {
            callback.failed();
            tasks.remove(this);
        }

    }

    /**
     * Built only from the MSG_START_PERMISSION case of handleEvent; the constructor either grants
     * at once or hands itself to a client as callback, and cancel() turns every later posted
     * result into a no-op.
     */
    class PermissionRequester implements MediaPlayerClient.PermissionCallback {
        private boolean cancelled = false;

        public PermissionRequester() {
            // Permit directly when no permission is needed, no client is set or not in play mode 1
            MediaPlayerClient client = (displayMode == 2) ?
                    clients.get(2) : clients.get(1);
            // An automatic grant goes through the no-argument onPermission and never touches
            // PERMISSION_MANAGER, so it records no grant time.
            if (!needsPermission() || client == null || getPlayMode() != 1) {
                onPermission();
                return;
            }

            // Only mode 2 supplies a container, and it is given only to client 1.
            ViewGroup viewGroup = null;
            if (displayMode == 2) {
                viewGroup = FloatVideoController.getInstance().getContainer();
                FloatVideoController.getInstance().onRequestPermissionBegin();
            }

            // First ask client 1 with the container
            if (clients.get(1) != null &&
                    clients.get(1).onRequestPermission(MediaPlayerImpl.this, viewGroup, this)) {
                // A true result means client 1 owns the request and will call back, so the mode's
                // own client is not asked as well.
                return;
            }
            // Then ask the selected client
            client.onRequestPermission(MediaPlayerImpl.this, this);
        }

        /**
         * Posted rather than called so the grant is delivered after the constructor returns and
         * handleEvent has stored this requester.
         */
        public void onPermission() {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Set by cancel(), which stopRequestPermission and release both call.
                    if (cancelled) {
                        return;
                    }
                    MediaPlayerImpl.this.onPermission(true);
                }
            });
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void onPermission(final boolean permit) {
            // The answer is recorded globally even when this player is already released; only a
            // grant refreshes the timestamp.
            PERMISSION_MANAGER.setPermission(permit);
            if (displayMode == 2 && clients.get(2) != null) {
                FloatVideoController.getInstance().onRequestPermissionEnd();
            }
            // eventHandler becomes null once the cleanup posted by onDidRelease has run.
            if (released || eventHandler == null) {
                return;
            }
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled) {
                        return;
                    }
                    MediaPlayerImpl.this.onPermission(permit);
                    // A refusal outside display mode 0 also moves playback back to mode 0.
                    if (!permit && displayMode != 0) {
                        MediaPlayerImpl.this.switchDisplayMode(0, null);
                    }
                }
            });
        }
    }

    /**
     * Implemented by SurfaceManager and handed to VideoGLSurfaceView at construction, so the view
     * reports its own surface changes here.
     */
    public interface SurfaceListener{
        public void onSurfaceChanged(Surface surface);
    }

    /**
     * Chooses the render target for the engine. In single mode one SurfaceTexture is shared:
     * either the one set through setSurfaceTexture or a self-created one, fed to videoView as its
     * external texture. Otherwise the engine is pointed at mChromiumSurface in display mode 0 and
     * at the view's own surface in the other modes. Every method asserts videoView, which exists
     * only for play mode 1.
     */
    class SurfaceManager implements SurfaceListener, MiuiSurfaceTextureDelegate.SurfaceTextureDelegate{
        /**
         * Read once per instance, so the strategy cannot change during this player's life.
         */
        public boolean mSingleMode = RuntimeMediaFeature.getInstance().usingSingleSurfaceTexture();
        public SurfaceTexture mChromiumSurfaceTexture;
        public SurfaceTexture mSingleSurfaceTexture;
        public Surface mSingleSurface;
        public Surface mChromiumSurface;

        /**
         * Single mode prefers the surface built from the set texture; without one it lazily
         * creates a texture on a generated external texture name, detaches it from the current GL
         * context and lets the view draw it. Non-single mode returns mChromiumSurface only in mode
         * 0, e.g. mode 1 always gets videoView.getSurface().
         */
        public Surface getSurface() {
            Assertions.checkNotNull(videoView);
            if (mSingleMode) {
                if (mChromiumSurface != null) {
                    return mChromiumSurface;
                } else {
                    if (mSingleSurfaceTexture == null) {
                        mSingleSurfaceTexture = new SurfaceTexture(GLHelpers.generateExternalTexture());
                        mSingleSurfaceTexture.detachFromGLContext();
                        mSingleSurface = new Surface(mSingleSurfaceTexture);
                        videoView.setExternalSurfaceTexture(mSingleSurfaceTexture);
                        videoView.startUsingExternalSurfaceTexture();
                    }
                    return mSingleSurface;
                }
            } else {
                return (mChromiumSurface != null && displayMode == 0) ?
                        mChromiumSurface : videoView.getSurface();
            }
        }

        public void setChromiumSurfaceTexture(SurfaceTexture surfaceTexture) {
            Assertions.checkNotNull(videoView);
            // A different previous texture is released; passing the same texture again keeps it
            // alive.
            if (mChromiumSurfaceTexture != null && mChromiumSurfaceTexture != surfaceTexture) {
                mChromiumSurfaceTexture.release();
            }
            mChromiumSurfaceTexture = surfaceTexture;
            if (mSingleMode) {
                videoView.setExternalSurfaceTexture(mChromiumSurfaceTexture);
                MiuiSurfaceTextureDelegate.registerSurfaceTextureDelegate(this);
            }
            // The Surface is always rebuilt, even for the same texture, so the old wrapper is
            // released first.
            releaseChromiumSurface();
            mChromiumSurface = new Surface(surfaceTexture);
        }

        /**
         * Called from release() only for play mode 1; in single mode it tears down whichever
         * texture is in use and unregisters the delegate when the set texture was used.
         */
        public void releaseSurface() {
            Assertions.checkNotNull(videoView);
            if (mSingleMode) {
                if (mChromiumSurfaceTexture != null) {
                    videoView.stopUsingExternalSurfaceTexture();
                    videoView.clearExternalSurfaceTexture();
                    mChromiumSurfaceTexture.release();
                    mChromiumSurfaceTexture = null;
                    releaseChromiumSurface();
                    MiuiSurfaceTextureDelegate.registerSurfaceTextureDelegate(null);
                } else if (mSingleSurfaceTexture != null) {
                    videoView.stopUsingExternalSurfaceTexture();
                    videoView.clearExternalSurfaceTexture();
                    // Released on the GL thread after the view has detached the texture there,
                    // as a released texture can no longer be detached.
                    final SurfaceTexture texture = mSingleSurfaceTexture;
                    final Surface surface = mSingleSurface;
                    videoView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            surface.release();
                            texture.release();
                        }
                    });
                    mSingleSurfaceTexture = null;
                    mSingleSurface = null;
                }
            } else {
                // In non-single mode the texture reference is only dropped; the Surface wrapping
                // it is released.
                mChromiumSurfaceTexture = null;
                releaseChromiumSurface();
            }
        }

        /**
         * Leaves mChromiumSurface null either way, so repeated calls are harmless.
         */
        private void releaseChromiumSurface() {
            if (mChromiumSurface != null) {
                mChromiumSurface.release();
            }
            mChromiumSurface = null;
        }

        @Override
        public void onSurfaceChanged(Surface surface) {
            Assertions.checkNotNull(videoView);
            LogUtil.d(TAG, "onSurfaceChanged singleMode = " + mSingleMode + " engine = " + engine +
                    " displayMode = " + displayMode + " has chromium surface = " + mChromiumSurface + " video view = " + videoView);
            // embedded display with a chromium surface keeps rendering to that surface
            if (!mSingleMode && engine != null && (mChromiumSurface == null || displayMode != 0)) {
                engine.setSurface(surface);
            }
        }

        /**
         * Runs before the old client hides its view. Returning to mode 0 with a set texture either
         * stops the view drawing the external texture (single mode) or moves the engine back onto
         * mChromiumSurface (non-single mode).
         */
        public void preSwitchScreen(int fromMode, int toMode) {
            Assertions.checkNotNull(videoView);
            if (mSingleMode) {
                if (mChromiumSurface != null && toMode == 0) {
                    videoView.stopUsingExternalSurfaceTexture();
                }
            } else {
                if (toMode == 0 && mChromiumSurface != null && engine != null) {
                    engine.setSurface(mChromiumSurface);
                }
            }
        }

        /**
         * Runs after the new client shows the view; leaving mode 0 in single mode makes the view
         * draw the shared texture again.
         */
        public void postSwitchScreen(int fromMode, int toMode) {
            Assertions.checkNotNull(videoView);
            if (mSingleMode && mChromiumSurface != null && toMode != 0) {
                videoView.startUsingExternalSurfaceTexture();
            }
        }

        /**
         * Called from start() in play mode 1 to resume drawing the set texture when playback
         * starts outside mode 0.
         */
        public void onStart() {
            Assertions.checkNotNull(videoView);
            if (mSingleMode && mChromiumSurface != null && displayMode != 0) {
                videoView.startUsingExternalSurfaceTexture();
            }
        }

        /**
         * Mode 0 with a set texture gets a null renderer because frames go to that texture, e.g.
         * getRenderer(0) is null but getRenderer(1) is videoView.
         */
        public MediaPlayerClient.VideoRenderer getRenderer(int which) {
            return which == 0 && mChromiumSurface != null ? null  : videoView;
        }

        @Override
        public SurfaceTexture getSurfaceTexture() {
            return mChromiumSurfaceTexture;
        }
    }

    /**
     * Registered with PreloadTaskManager by the constructor for load types 1 and 2. The preload
     * engine is opened with load type 1 and prepared; while it is the only engine, isPreload()
     * routes its callbacks to preload handling, and onCacheUpdate or onError report completion or
     * failure back to this task.
     */
    class PlayerPreloadTask extends BasePreloadTask {

        @Override
        public boolean doPreloadWork() {
            if (LogUtil.getChromiumLogEnabled())
                LogUtil.d(TAG, "start preload now " + MediaPlayerImpl.this);
            // A fresh factory is created for each preload run before asking it for an engine.
            engineFactory = new PlayerEngineFactory();
            if (openNextPreloadEngine()) {
                prepareEngine(preloadEngine);
                return true;
            }
            return false;
        }

        @Override
        public void stopPreloadWork() {
            if (LogUtil.getChromiumLogEnabled())
                LogUtil.d(TAG, "stop preload now " + MediaPlayerImpl.this);
            // Releases the preload engine and clears the factory, so a later init starts from a
            // new factory.
            releasePreloadEngine();
        }

        @Override
        public void onRemovedFromManager() {
            // Clearing the reference makes requestRemovePreloadTask a no-op afterwards.
            mPreloadTask = null;
        }
    }

    /**
     * Holds a network-use grant that expires; getPermission returns the stored answer only while
     * it is recent enough.
     */
    static class PermissionManager {

        /**
         * 3 * 60 * 1000 = 180,000 ms.
         */
        private static final long PERMISSION_VALID_TIME = 3 * 60 * 1000;

        private long lastPermitTime = 0;

        private volatile boolean permission = false;

        public boolean getPermission() {
            // With lastPermitTime starting at 0, the first call is already stale and returns
            // false. A grant at t = 0 answered at t = 200 s is also stale: permission is cleared
            // and the timestamp moved to now.
            if (System.currentTimeMillis() - lastPermitTime > PERMISSION_VALID_TIME) {
                lastPermitTime = System.currentTimeMillis();
                permission = false;
                return false;
            }
            return permission;
        }

        public void setPermission(boolean isPermit) {
            // A refusal keeps the old timestamp and only clears the flag.
            if (isPermit) {
                lastPermitTime = System.currentTimeMillis();
            }
            permission = isPermit;
        }
    }

    /**
     * Bound to the constructing thread's looper; set to null after release finishes, which several
     * callbacks check before posting.
     */
    private Handler eventHandler;

    private MediaPlayerManager playerManager;

    private MediaPlayerEngine engine;

    private MediaPlayerEngine preloadEngine;

    private PlayerEngineFactory engineFactory;

    /**
     * Key into clients for the client currently showing the video.
     */
    private int displayMode = 0;

    /**
     * Keyed by display mode; only 0, 1 and 2 are accepted, and client 0 also supplies groupId.
     */
    private Map<Integer, MediaPlayerClient> clients;

    private MediaPlayerManager.MediaSourceParams mediaSourceParams;

    private VideoGLSurfaceView videoView;

    private PermissionRequester permissionRequester;

    /**
     * -1 means never set: isMute treats it as muted and setEngineVolume skips it, so the engine
     * keeps its own volume.
     */
    private double volume = -1;

    /**
     * Audio focus group taken from client 0; reset to 0 when that client is removed.
     */
    private long groupId = 0;

    /**
     * Frame tasks still pending; release cancels them.
     */
    private List<AsyncTask> tasks = new ArrayList<>();

    private SurfaceManager surfaceManager = new SurfaceManager();

    /**
     * Guards switchDisplayMode against re-entry while a switch is in progress.
     */
    private boolean doSwitchingDisplay = false;

    private MediaPlayer.CacheProgressListener cacheProgressListener = null;

    private boolean released;

    /**
     * Value 1 skips the network listener and permission checks and is passed to engines and the
     * frame retriever.
     */
    private int mRequestType = 0;

    private PlayerPreloadTask mPreloadTask = null;

    /**
     * Duration cached at prepare time, returned by getDuration once the engine is gone.
     */
    private long duration;

    private boolean prepared;

    /**
     * Position saved when the engine is released, returned by getCurrentPosition until a new
     * engine exists.
     */
    private long nextStartTime;

    /**
     * Timestamp of the last engine attach, exposed through getLastestUsedNanoTime.
     */
    private long lastestUsedNanoTime;

    /**
     * Set only when onDisplayHide pauses playback; onDisplayShow restarts only when it is set, and
     * explicit pauses and focus loss clear it.
     */
    private boolean mPausedForHidden = false;

    private void releasePreload() {
        requestRemovePreloadTask();
    }

    /**
     * Removal is requested from the manager; mPreloadTask itself is cleared by
     * onRemovedFromManager.
     */
    private void requestRemovePreloadTask() {
        if (null != mPreloadTask)
            PreloadTaskManager.getInstance().removePreloadTask(mPreloadTask);
    }

    /**
     * Delegates without a client, then forces display mode 1 over the mode the other constructor
     * copied from params.
     */
    public MediaPlayerImpl(MediaPlayerManager.MediaSourceParams params, MediaPlayerManager manager) {
        this(params, manager, null);
        this.displayMode = 1;
    }

    /**
     * Releases any earlier preload engine before asking the factory for the next one, which lets
     * onError retry with another engine. A null result leaves preloadEngine null, so isPreload()
     * turns false.
     */
    private boolean openNextPreloadEngine() {
        if (null != preloadEngine) {
            preloadEngine.release();
        }
        preloadEngine = engineFactory.createNextEngine(this, MediaPlayerManager.getContext(),
                mediaSourceParams);
        if (null == preloadEngine) {
            return false;
        }
        preloadEngine.setLoadType(1);
        preloadEngine.setRequestType(mRequestType);
        return true;
    }

    /**
     * Creates a factory only when none exists; setPlayerEngine releases any current engine before
     * attaching the new one.
     */
    private boolean openNextEngine() {
        if (engineFactory == null)
            engineFactory = new PlayerEngineFactory();
        MediaPlayerEngine engine = engineFactory.createNextEngine(this, MediaPlayerManager.getContext(),
                mediaSourceParams);
        if (null == engine)
            return false;

        setPlayerEngine(engine);
        return true;
    }

    /**
     * Starts loading the source and immediately tells the engine the current network state, with
     * the second flag inverted from isWifi so it is true on non-wifi networks.
     */
    private void prepareEngine(MediaPlayerEngine prepareEngine) {
        Assertions.checkNotNull(prepareEngine);
        prepareEngine.prepare(
                mediaSourceParams.uri, mediaSourceParams.cookies, mediaSourceParams.userAgent,
                mediaSourceParams.referer,
                (mediaSourceParams.playMode == 1)
        );
        NetworkMonitor.NetworkState state = NetworkManager.getInstance().getNetworkState();
        prepareEngine.onNetworkChanged(state.isOnline(), !state.isWifi());
    }

    protected void setSurfaceTexture(SurfaceTexture texture) {
        LogUtil.d(TAG, "setSurfaceTexture ... " + texture);
        surfaceManager.setChromiumSurfaceTexture(texture);
    }

    /**
     * Replaces any client already registered under the same mode.
     */
    protected void setClient(MediaPlayerClient client, int which) {
        Assertions.checkState(which == 0 ||
                which == 2 ||
                which == 1);
        Assertions.checkNotNull(client);
        clients.put(which, client);
        if (which == 0) {
            groupId = client.getGroupId(this);
        }
    }

    protected void removeClient(int which) {
        Assertions.checkState(which == 0 ||
                which == 2 ||
                which == 1);
        clients.remove(which);
        if (which == 0) {
            groupId = 0;
        }
    }

    /**
     * Returns false when nothing is loaded (init, idle or error state); otherwise runs the base
     * stop and reports that resources were freed.
     */
    protected boolean maybeReleaseResource() {
        if (isInitState() || isIdleState() || isErrorState()) {
            return false;
        }
        super.stop();
        return true;
    }

    protected long getLastestUsedNanoTime() {
        return lastestUsedNanoTime;
    }

    /**
     * The title is stored first and read by the handler when the message runs, so the latest title
     * is what clients see.
     */
    protected void updateTitle(String title) {
        mediaSourceParams.title = title;
        eventHandler.obtainMessage(MSG_TITLE_UPDATE).sendToTarget();
    }

    protected void updatePageUrl(String pageUrl) {
        mediaSourceParams.pageUrl = pageUrl;
        eventHandler.obtainMessage(MSG_PAGEURL_UPDATE).sendToTarget();
    }

    /**
     * Runs on eventHandler's looper; clients are visited in HashMap order, which is not the order
     * they were added.
     */
    private void handleEvent(Message message) {
        switch (message.what) {
            case MSG_DID_PREPARED: {
                // The engine may have been released between posting and handling, in which case no
                // client is told.
                if (engine != null) {
                    MediaPlayerEngine.AllowedOperations op = engine.getAllowedOperations();
                    for (MediaPlayerClient client : clients.values()) {
                        client.onUpdateMediaMetadata(this, engine.getWidth(), engine.getHeight(),
                                engine.getDuration(), op.canPause(),
                                op.canSeekForward(), op.canSeekBackward());
                        client.onLoadingChanged(this, engine.getIsLoading());
                    }
                    // Every client gets metadata and loading state before any client gets
                    // onPrepared.
                    for (MediaPlayerClient client : clients.values())
                        client.onPrepared(this);
                }
                break;
            }
            case MSG_DID_INIT:
                for (MediaPlayerClient client : clients.values())
                    client.onMediaPlayerInited(this);
                break;
            case MSG_DID_RELEASE:
                for (MediaPlayerClient client : clients.values())
                    client.onMediaPlayerReleased(this);
                break;
            case MSG_SEEK_COMPLETE:
                for (MediaPlayerClient client : clients.values())
                    client.onSeekComplete(this, (Long) message.obj);
                break;
            case MSG_PLAYER_ERROR:
                for (MediaPlayerClient client : clients.values())
                    client.onError(this, message.arg1, message.arg2);
                break;
            case MSG_STATUS_CHANGED: {
                for (MediaPlayerClient client : clients.values())
                    client.onStatusChanged(this, message.arg1, message.arg2);
                break;
            }
            case MSG_PLAYER_INFO: {
                // These two info codes toggle the inherited buffering state before clients see the
                // info.
                if (message.arg1 == 100001) {
                    onBuffer(true);
                } else if (message.arg1 == 100002) {
                    onBuffer(false);
                }
                for (MediaPlayerClient client : clients.values())
                    client.onInfo(this, message.arg1, message.arg2);
                break;
            }
            case MSG_VIDEO_SIZE: {
                for (MediaPlayerClient client : clients.values())
                    client.onVideoSizeChanged(this, message.arg1, message.arg2);
                break;
            }
            case MSG_PREPARE: {
                for (MediaPlayerClient client : clients.values())
                    client.onPreparing(this);
                break;
            }
            case MSG_TITLE_UPDATE: {
                for (MediaPlayerClient client : clients.values())
                    client.onUpdateTitle(this, mediaSourceParams.title);
                break;
            }
            case MSG_PAGEURL_UPDATE: {
                for (MediaPlayerClient client : clients.values())
                    client.onUpdatePageUrl(this, mediaSourceParams.pageUrl);
                break;
            }
            case MSG_START_PERMISSION: {
                // Only one requester may exist; stopRequestPermission and release clear it.
                Assertions.checkArgument(permissionRequester == null);
                permissionRequester = new PermissionRequester();
                break;
            }
            case MSG_LOADING_CHANGED: {
                for (MediaPlayerClient client : clients.values()) {
                    // arg1 carries the flag: 1 means loading, 0 means not.
                    client.onLoadingChanged(this, message.arg1 != 0);
                }
                break;
            }
        }
    }

    @Override
    public void onPrepared() {
        if (isPreload() || isPrepared()) {
            return;
        }
        super.onPrepared();
    }

    @Override
    public void onPlaybackComplete() {
        if (isPreload()) {
            return;
        }
        super.onPlaybackComplete();
    }

    @Override
    public void onSeekComplete() {
        if (isPreload()) {
            return;
        }
        super.onSeekComplete();
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (isPreload()) {
            return;
        }
        if (videoView != null)
            videoView.onVideoSizeChanged(width, height);
        eventHandler.obtainMessage(MSG_VIDEO_SIZE, width, height).sendToTarget();
    }

    @Override
    public void onCacheUpdate(List<Pair<Long, Long>> list) {
        if (isPreload()) {
            if (list.size() > 0 && mPreloadTask != null) {
                if (list.get(0).second > PRELOAD_COMPLETED_MS) {
                    mPreloadTask.onPreloadCompleted();
                }
            }
            return;
        }
        if (cacheProgressListener != null) {
            cacheProgressListener.onProgressChanged(this, list);
        }
    }

    @Override
    public void onLoadingChanged(final boolean isLoading) {
        if (released || eventHandler == null) {
            return;
        }
        if (isPreload()) {
            return;
        }
        // the handler reads the loading state from arg1
        eventHandler.obtainMessage(MSG_LOADING_CHANGED, isLoading ? 1 : 0, 0).sendToTarget();
    }

    @Override
    public void onError(int error, int extra1) {
        if (isPreload()) {
            if (error == -7 &&
                    extra1 == 0 &&
                    openNextPreloadEngine()) {
                prepareEngine(preloadEngine);
                return;
            }
            if (mPreloadTask != null)
                mPreloadTask.onPreloadFailed();
            super.onError(error, extra1);
            return;
        }
        LogUtil.d(TAG, "onError .. " + error);
        if (error == -7 &&
                extra1 == 0 &&
                openNextEngine()) {
            prepareEngine(engine);
            return;
        }
        prepared = false;
        super.onError(error, extra1);
    }

    @Override
    public void onInfo(int which, int extra) {
        if (preloadEngine != null && engine == null) {
            return;
        }
        eventHandler.obtainMessage(MSG_PLAYER_INFO, which, extra).sendToTarget();
    }

    private boolean isPreload() {
        // True only between opening a preload engine and handing it over in doInitPlayerEngine.
        return preloadEngine != null && engine == null;
    }

    @Override
    public void onFocusChanged(boolean isFocus) {
        LogUtil.d(TAG, "onAudioFocus " + isFocus);
        if (engine == null)
            return;
        if (getPlaying() && !isFocus) {
            super.pauseInternal();
            mPausedForHidden = false;
        }
    }

    @Override
    public void onPermission(boolean permit) {
        super.onPermission(permit);
    }

    @Override
    public void onDidInit() {
        eventHandler.obtainMessage(MSG_DID_INIT).sendToTarget();
    }

    @Override
    public void onDidRelease() {
        eventHandler.obtainMessage(MSG_DID_RELEASE).sendToTarget();
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                eventHandler.removeCallbacksAndMessages(null);
                eventHandler = null;
            }
        });
    }

    @Override
    public void startRequestPermission() {
        eventHandler.obtainMessage(MSG_START_PERMISSION).sendToTarget();
    }

    @Override
    public void stopRequestPermission() {
        eventHandler.removeMessages(MSG_START_PERMISSION);
        if (permissionRequester != null) {
            permissionRequester.cancel();
            permissionRequester = null;
        }
    }

    @Override
    public boolean initPlayerEngine() {
        try {
            return doInitPlayerEngine();
        } finally {
            releasePreload();
        }
    }

    private boolean doInitPlayerEngine() {
        // A prepared preload engine is adopted as is; setPlayerEngine switches its load type to 0.
        // Only http sources outside request type 1 listen for network changes.
        Assertions.checkArgument(engine == null);
        if (preloadEngine != null) {
            setPlayerEngine(preloadEngine);
            preloadEngine = null;
        } else {
            if (!openNextEngine())
                return false;
        }
        if ((mRequestType != 1) && mediaSourceParams.uri.startsWith("http"))
            NetworkManager.getInstance().registerNetworkListener(this);
        return true;
    }

    @Override
    public void preparePlayerEngine() {
        Assertions.checkNotNull(engine);
        if (mediaSourceParams.playMode == 1) {
            clients.get(displayMode).onShowCustomView(
                    this, videoView, surfaceManager.getRenderer(displayMode));
            for (MediaPlayerClient client : clients.values())
                client.onDisplayModeChanged(this, -1, displayMode);
        }
        prepareEngine(engine);
        eventHandler.obtainMessage(MSG_PREPARE).sendToTarget();
    }

    @Override
    public void startPlayerEngine() {
        Assertions.checkNotNull(engine);
        engine.start();
    }

    @Override
    public void pausePlayerEngine() {
        Assertions.checkNotNull(engine);
        engine.pause();
    }

    @Override
    public void seekPlayerEngine() {
        Assertions.checkNotNull(engine);
        if (engine.getAllowedOperations().canSeekForward()) {
            engine.seek(getSeekTime());
        } else {
            // can't seek
            eventHandler.obtainMessage(MSG_SEEK_COMPLETE, engine.getCurrentPosition())
                    .sendToTarget();
        }
    }

    @Override
    public void releasePlayerEngine() {
        if (engine != null) {
            nextStartTime = engine.getCurrentPosition();
            engine.release();
            engine = null;
            playerManager.onPlayerReleasedResource(this);
            onLoadingChanged(false); // clear any pending loading state
        }
        if (engineFactory != null)
            engineFactory = null;

        if ((mRequestType != 1) && mediaSourceParams.uri.startsWith("http"))
            NetworkManager.getInstance().unregisterNetworkListener(this);
        prepared = false;
        cacheProgressListener = null;
    }

    private void releasePreloadEngine() {
        if (preloadEngine == null) {
            return;
        }
        preloadEngine.release();
        preloadEngine = null;
        engineFactory = null;
    }

    @Override
    public void onDidPrepared() {
        Assertions.checkNotNull(engine);
        eventHandler.obtainMessage(MSG_DID_PREPARED).sendToTarget();
        prepared = true;
        duration = engine.getDuration();
    }

    @Override
    public void onDidSeekComplete() {
        Assertions.checkNotNull(engine);
        eventHandler.obtainMessage(MSG_SEEK_COMPLETE, engine.getCurrentPosition()).sendToTarget();
    }

    @Override
    public void onStatusChanged(int oldStatus, int newStatus) {
        if (!isStatus(oldStatus, 0x20) &&
                isStatus(newStatus, 0x20)) {
            eventHandler.obtainMessage(MSG_PLAYER_ERROR, getErrorCode(), getErrorExtra())
                    .sendToTarget();
        }

        if (mediaSourceParams.playMode == 1) {
            boolean lastPauseChanged = !isStatus(oldStatus, 0x10) &&
                    isStatus(newStatus, 0x10);
            boolean paused = (newStatus & 1) != 0;
            boolean canPause = (newStatus & 0xe) != 0;
            videoView.setKeepScreenOn(!(lastPauseChanged || paused || canPause));
        }
        eventHandler.obtainMessage(MSG_STATUS_CHANGED, oldStatus, newStatus).sendToTarget();
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    public boolean needsPermission() {
        // All four must hold: request type not 1, an http URL, a data network and no live grant.
        // Calling getPermission can itself expire an old grant.
        return (mRequestType != 1) && mediaSourceParams.uri.startsWith("http") &&
                NetworkManager.getInstance().isDataNetwork() && !PERMISSION_MANAGER.getPermission();
    }

    @Override
    public void onNetworkChanged(boolean isActive, boolean isWifi) {
        if (engine != null) {
            engine.onNetworkChanged(isActive, !isWifi);
        }
        if (needsPermission() && !isIdleState()) {
            if (engine != null)
                engine.pause();
            super.requestPermission();
        }
        if (isActive && isWifi && PERMISSION_MANAGER.getPermission()) {
            PERMISSION_MANAGER.setPermission(false);
        }
    }

    @Override
    public void setClient(MediaPlayerClient client) {
        setClient(client, 1);
    }

    @Override
    public void start() {
        if (released)
            return;
        if (!AudioFocusManager.getInstance().requestAudioFocus(
                groupId, this, mediaSourceParams.playMode == 1, isMute(volume))) {
            LogUtil.e(TAG, "can't start for fail to request focus " + this);
            return;
        }

        if (isErrorState()) {
            super.stop();
        }
        if (isComplete() && engine.getDuration() == 0) {
            LogUtil.d(TAG, "stop live stream before start");
            stop();
        }
        if (isIdleState())
            super.init();

        if (mediaSourceParams.playMode == 1) {
            playerManager.stopFloatOrFullscreenOthers(this);
            super.start();
            surfaceManager.onStart();
        } else {
            super.start();
        }

        if (isMute(volume)) {
            setEngineVolume();
        }
    }

    @Override
    public void setVolume(double volume) {
        Assertions.checkArgument(volume >= 0 && volume <= 1);
        double lastVolume = this.volume;
        this.volume = volume;
        setEngineVolume();
        if (getPlaying() && isMute(lastVolume) && !isMute(volume)) {
            if (!AudioFocusManager.getInstance().requestAudioFocus(
                    groupId, MediaPlayerImpl.this, mediaSourceParams.playMode == 1, false)) {
                LogUtil.d(TAG, "Can't get audio focus");
                pause();
            }
        }
    }

    @Override
    public void pause() {
        if (hasStarted() && !released) {
            AudioFocusManager.getInstance().abandonAudioFocus(groupId, this);
            super.pauseInternal();
            mPausedForHidden = false;
        }
    }

    @Override
    public void seekTo(long msec) {
        if (released) {
            return;
        }
        if (!isIdleState())
            super.seek(msec);
    }

    @Override
    public long getDuration() {
        return engine != null ? engine.getDuration() : duration;
    }

    @Override
    public int getVideoHeight() {
        return engine != null ? engine.getHeight() : 0;
    }

    @Override
    public int getVideoWidth() {
        return engine != null ? engine.getWidth() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return engine != null ? engine.getCurrentPosition() : nextStartTime;
    }

    @Override
    public int getStatus() {
        return super.getStatus();
    }

    @Override
    public boolean canPause() {
        return engine != null ? engine.getAllowedOperations().canPause() : false;
    }

    @Override
    public boolean pauseByWebPageWhenComplete() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return engine != null ? engine.getAllowedOperations().canSeekBackward() : false;
    }

    @Override
    public boolean canSeekForward() {
        return engine != null ? engine.getAllowedOperations().canSeekForward() : false;
    }

    @Override
    public int getPlayMode() {
        return mediaSourceParams.playMode;
    }

    @Override
    public void switchDisplayMode(int which, SwitchDisplayModeCallback callback) {
        Assertions.checkState(which == 0 ||
                which == 2 ||
                which == 1);
        Assertions.checkState(!doSwitchingDisplay);
        final int lastDisplayMode = getDisplayMode();
        LogUtil.d(TAG, "switch display mode from " + lastDisplayMode + " to " + which +
                " this = " + this + " engine = " + engine);
        if (lastDisplayMode == which) {
            return;
        }
        doSwitchingDisplay = true;
        MediaPlayerClient client = clients.get(which);
        MediaPlayerClient lastClient = clients.get(lastDisplayMode);
        Assertions.checkNotNull(lastClient);

        // no embedded client left: release instead of switching back
        if (client == null && which == 0) {
            if (callback != null) {
                callback.failed();
            }
            onDisplayHide(lastDisplayMode);
            lastClient.onHideCustomView(MediaPlayerImpl.this);
            release();
            doSwitchingDisplay = false;
            return;
        }
        Assertions.checkNotNull(client);

        if (which == 2) {
            LogUtil.e("MediaPlayerImpl", "!!!!!!!!!!todo");
        }

        onDisplayHide(lastDisplayMode);
        surfaceManager.preSwitchScreen(lastDisplayMode, which);
        lastClient.onHideCustomView(this);

        // Changed between hide and show so getRenderer, isDisplayHidden and onDisplayShow all see
        // the new mode.
        displayMode = which;

        client.onShowCustomView(this, videoView, surfaceManager.getRenderer(displayMode));

        surfaceManager.postSwitchScreen(lastDisplayMode, which);

        if (!isDisplayHidden()) {
            onDisplayShow(which);
        }
        if (engine != null)
            engine.requestCacheProgress();

        for (MediaPlayerClient _client : clients.values())
            _client.onDisplayModeChanged(this, lastDisplayMode, which);
        if (callback != null) {
            callback.success();
        }
        doSwitchingDisplay = false;
    }

    @Override
    public boolean canSwitchDisplayMode(int which) {
        if (released) {
            return false;
        }
        return clients.get(which) != null;
    }

    @Override
    public int getDisplayMode() {
        return displayMode;
    }

    protected void setDisplayMode(int mode) {
        // Only allowed in idle state, before any client has shown the view.
        Assertions.checkArgument(isIdleState());
        this.displayMode = mode;
    }

    @Override
    public void stop() {
        // The preload task is dropped even when playback never started.
        releasePreload();
        if (hasStarted() && !released)
            super.stop();
    }

    @Override
    public void release() {
        LogUtil.d(TAG, "release player " + this);
        releasePreload();
        if (mediaSourceParams.playMode == 1) {
            surfaceManager.releaseSurface();
        }
        duration = 0;
        nextStartTime = 0;
        AudioFocusManager.getInstance().abandonAudioFocus(groupId, this);
        super.release();
        if (permissionRequester != null) {
            permissionRequester.cancel();
            permissionRequester = null;
        }
        for (AsyncTask task : tasks) {
            task.cancel(true);
        }
        tasks.clear();
        playerManager.removeMediaPlayer(this);
        if (videoView != null)
            videoView.release();
        released = true;
    }

    @Override
    public void getCurrentFrame(GetFrameCallback callback) {
        // Always reports failure; frames come from getFrameAtTime instead.
        if (callback != null) {
            callback.failed();
        }
    }

    @Override
    public String getTitle() {
        return mediaSourceParams.title;
    }

    @Override
    public String getUserAgent() {
        return mediaSourceParams.userAgent;
    }

    @Override
    public String getCookies() {
        return mediaSourceParams.cookies;
    }

    @Override
    public String getUrl() {
        return mediaSourceParams.uri;
    }

    @Override
    public String getReferer() {
        return mediaSourceParams.referer;
    }

    @Override
    public String getPageUrl() {
        return mediaSourceParams.pageUrl;
    }

    @Override
    public String getSourceType() {
        return engine != null ? engine.getSourceType() : "unknown";
    }

    @Override
    public void getFrameAtTime(long positionMs, GetFrameCallback callback) {
        if (released) {
            return;
        }
        Assertions.checkMainThread();
        GetFrameAsyncTask task = new GetFrameAsyncTask(
                positionMs, mediaSourceParams.uri, mediaSourceParams.cookies,
                mediaSourceParams.userAgent, mediaSourceParams.referer, callback);
        task.execute();
        tasks.add(task);
    }

    @Override
    public boolean getDiskCacheEnabled() {
        return engine == null ? false : engine.getCacheEnabled();
    }

    @Override
    public void setDiskCacheEnabled(boolean enable) {
        if (engine != null) {
            engine.setCacheEnabled(enable);
        }
    }

    @Override
    public void setDiskCacheStrategy(int mode) {
    }

    @Override
    public void setRequestType(int requestType) {
        mRequestType = requestType;
    }

    @Override
    public int getRequestType() {
        return mRequestType;
    }

    @Override
    public void setCacheProgressListener(CacheProgressListener listener) {
        if (cacheProgressListener != listener) {
            cacheProgressListener = listener;
            if (cacheProgressListener != null && engine != null) {
                engine.requestCacheProgress();
            }
        }
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    private boolean shouldProcessForDisplayChange(int which) {
        // Display events count only for the current mode, when it has a client, and never in play
        // mode 2.
        if (getPlayMode() == 2) {
            return false;
        }
        if (which != displayMode || clients.get(displayMode) == null) {
            return false;
        }
        return true;
    }

    @Override
    public void onDisplayHide(int which) {
        if (!shouldProcessForDisplayChange(which)) {
            return;
        }
        // pause() clears mPausedForHidden, so the flag is set after it to mark this pause as
        // caused by hiding.
        if (getPlaying()) {
            LogUtil.d(TAG, "displayHide " + which);
            pause();
            mPausedForHidden = true;
        }
    }

    @Override
    public void onDisplayShow(int which) {
        if (!shouldProcessForDisplayChange(which)) {
            return;
        }
        if (!getPlaying() && mPausedForHidden) {
            LogUtil.d(TAG, "displayShow " + which);
            start();
        }
    }

    private boolean isDisplayHidden() {
        MediaPlayerClient client = clients.get(displayMode);
        // A mode with no client counts as hidden, so switchDisplayMode does not resume into it.
        return client == null ? true : client.getIsHidden(this);
    }

    private void setEngineVolume() {
        // Skips the unset value -1, keeping the engine's own volume.
        if (engine != null && volume >= 0 && volume <= 1) {
            engine.setVolume(volume);
        }
    }

    private boolean isMute(double v) {
        // Negative values and anything within 0.000001 of 0 count as muted, e.g. 0.0000005 is
        // muted and 0.01 is not.
        return v < 0 || compare(v, 0);
    }

    private boolean compare(double src, double dest) {
        double margin = 0.000001;
        return Math.abs(src - dest) < margin;
    }

    private void setPlayerEngine(MediaPlayerEngine engine) {
        // Releases the previous engine first, then marks the new one active with load type 0,
        // reapplies volume and, in play mode 1, its surface before reporting the allocation to the
        // manager.
        if (this.engine != null) {
            this.engine.release();
            playerManager.onPlayerReleasedResource(this);
        }
        this.engine = engine;
        engine.setLoadType(0);
        engine.setRequestType(mRequestType);
        setEngineVolume();
        if (mediaSourceParams.playMode == 1) {
            engine.setSurface(surfaceManager.getSurface());
        }
        lastestUsedNanoTime = System.nanoTime();
        playerManager.onPlayerAllocatedResource(this);
    }

    private boolean isStatus(int oldStatus, int status) {
        // True when any bit of the mask is set in the status.
        return (oldStatus & status) != 0;
    }

    public MediaPlayerImpl(MediaPlayerManager.MediaSourceParams params, MediaPlayerManager manager,
            MediaPlayerClient client) {
        LogUtil.d(TAG, "create mediaplayer loadtype = " + params.loadType + ", url = "
                + params.uri + ", " + this);
        playerManager = manager;
        mediaSourceParams = params;
        clients = new HashMap<>();
        if (client != null) {
            setClient(client, 0);
        }

        // Falls back to the main looper when the constructing thread has none, so client callbacks
        // then run on the main thread.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        eventHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                MediaPlayerImpl.this.handleEvent(msg);
            }
        };
        if (mediaSourceParams.playMode == 0)
            mediaSourceParams.playMode = 1;
        if (mediaSourceParams.playMode == 1) {
            videoView = new VideoGLSurfaceView(MediaPlayerManager.getContext(), surfaceManager);
        }
        if (params.loadType == 1
                || params.loadType == 2) {
            mPreloadTask = new PlayerPreloadTask();
            PreloadTaskManager.getInstance().addPreloadTask(mPreloadTask);
        }
        displayMode = params.displayMode;
    }
}
