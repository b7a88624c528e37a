/*
 * Base of the playback engines. prepare() records the URL, opens the listener gate, marks the
 * engine as loading and then hands off to the subclass's prepareEngine. Subclasses report player
 * events through the protected on* forwarders, which first update the loading flag and then pass
 * the event on. Every forward, including requestCacheProgress and loading changes, reaches the
 * listener only while mListening is true; prepare or startListener set it, and stopListener or
 * release clear it. getSourceType classifies the recorded URL with ExoPlayer's content-type
 * inference.
 */
package com.miui.webview.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.miui.com.google.android.exoplayer2.C;
import com.miui.com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;

/**
 * A playback engine under MediaPlayerImpl. Subclasses drive one concrete player and report its
 * events through the protected forwarders, which reach the listener only between startListener()
 * and stopListener().
 */
public abstract class MediaPlayerEngine {
    /**
     * Info codes that onInfo matches to turn the loading flag on and off; all other codes leave it
     * alone.
     */
    private static final int MEDIA_INFO_BUFFERING_START = 701;
    private static final int MEDIA_INFO_BUFFERING_END = 702;

    protected Context mContext;
    private final PlayerEngineListener mListener;
    /**
     * Gate checked by every forwarder. While it is false, events from the player are dropped, but
     * setLoading still records the new loading value.
     */
    private boolean mListening = false;
    /**
     * Changed only through setLoading. It can differ from what the listener last heard only if the
     * change happened while the gate was closed.
     */
    private boolean mIsLoading = false;
    private boolean mCacheEnabled = false;
    private int mLoadType = 0;
    private int mRequestType = 0;
    /**
     * URL of the last prepare(); while it is still null, getSourceType reports "unknown".
     */
    private String mUrl;

    public MediaPlayerEngine(PlayerEngineListener l, Context context) {
        mListener = l;
        mContext = context;
    }

    public abstract void prepareEngine(String url, String cookie, String useragent, String referer);

    public abstract void start();

    public abstract void pause();

    public abstract boolean seek(long msec);

    public abstract boolean getIsPlaying();

    public abstract long getCurrentPosition();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract long getDuration();

    protected abstract void setVideoSurface(SurfaceHolder holder);

    protected abstract void setSurface(Surface surface);

    public abstract void setVolume(double volume);

    public abstract boolean isSupportClearSurface();

    public abstract AllowedOperations getAllowedOperations();

    protected abstract Object getLocalPlayer();

    public abstract Bitmap saveCurrentFrame();

    public abstract int engineId();

    /** Starts listening and prepares the media; hasVideo tells that the player shows a picture. */
    public void prepare(String url, String cookies, String userAgent, String referer, boolean hasVideo) {
        mUrl = url;
        // The listener is started before setLoading(true) so that it hears the loading start. In
        // the reverse order the change would be stored but not reported.
        startListener();
        setLoading(true);
        prepareEngine(url, cookies, userAgent, referer);
    }

    protected void release() {
        stopListener();
    }

    public void startListener() {
        mListening = true;
    }

    public void stopListener() {
        mListening = false;
    }

    public void onNetworkChanged(boolean isOnline, boolean isDataNetwork) {
    }

    public void setLoadType(int loadType) {
        mLoadType = loadType;
    }

    public void setRequestType(int requestType) {
        mRequestType = requestType;
    }

    public boolean getIsLoading() {
        return mIsLoading;
    }

    /** Reports the cached ranges; an engine without a disk cache has none. */
    public void requestCacheProgress() {
        if (mListening) mListener.onCacheUpdate(new ArrayList<Pair<Long, Long>>());
    }

    public boolean getCacheEnabled() {
        return mCacheEnabled;
    }

    public void setCacheEnabled(boolean enabled) {
        mCacheEnabled = enabled;
    }

    public String getSourceType() {
        if (mUrl == null) return "unknown";
        // Example: a URL ending in .m3u8 is inferred as HLS and gives "hls", while a plain .mp4
        // falls through to "other".
        switch (Util.inferContentType(Uri.parse(mUrl))) {
            case C.TYPE_DASH:
                return "dash";
            case C.TYPE_SS:
                return "ss";
            case C.TYPE_HLS:
                return "hls";
            default:
                return "other";
        }
    }

    private void setLoading(boolean loading) {
        // Equal values are skipped, so a second buffering start, or onPrepared after loading has
        // already ended, sends no duplicate onLoadingChanged.
        if (mIsLoading == loading) return;
        mIsLoading = loading;
        if (mListening) mListener.onLoadingChanged(loading);
    }

    protected void onPrepared() {
        // Loading is cleared before onPrepared is forwarded, so the listener sees
        // onLoadingChanged(false) first.
        setLoading(false);
        if (mListening) mListener.onPrepared();
    }

    protected void onInfo(int what, int extra) {
        // Example: what 701 sets loading and 702 clears it; the event itself is forwarded for
        // every code, these two included.
        if (what == MEDIA_INFO_BUFFERING_START) setLoading(true);
        else if (what == MEDIA_INFO_BUFFERING_END) setLoading(false);
        if (mListening) mListener.onInfo(what, extra);
    }

    protected void onVideoSizeChanged(int width, int height) {
        if (mListening) mListener.onVideoSizeChanged(width, height);
    }

    protected void onSeekComplete() {
        if (mListening) mListener.onSeekComplete();
    }

    protected void onError(int what, int extra) {
        // An error ends any loading state, so the listener gets onLoadingChanged(false) before
        // onError.
        setLoading(false);
        if (mListening) mListener.onError(what, extra);
    }

    protected void onPlaybackComplete() {
        if (mListening) mListener.onPlaybackComplete();
    }

    /** What the media lets the user do. */
    public static class AllowedOperations {
        private final boolean mCanPause;
        private final boolean mCanSeekForward;
        private final boolean mCanSeekBackward;

        public AllowedOperations(boolean canPause, boolean canSeekForward, boolean canSeekBackward) {
            mCanPause = canPause;
            mCanSeekForward = canSeekForward;
            mCanSeekBackward = canSeekBackward;
        }

        public boolean canPause() {
            return mCanPause;
        }

        public boolean canSeekForward() {
            return mCanSeekForward;
        }

        public boolean canSeekBackward() {
            return mCanSeekBackward;
        }
    }
}
