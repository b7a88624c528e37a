/*
 * Declares what an ad video player must provide. A caller gives it a data source, a listener and a
 * view, then drives playback with prepare, start, pause, seekTo and release, and playback events
 * come back through Listener. The surface and video-size members are package-private, so only code
 * in this package can call them.
 */
package com.miui.hybrid.features.internal.ad.view.video;

import android.view.Surface;

/**
 * Plays one ad video into an AdVideoView. States given to the listener: 3 playing, 4 paused,
 * 5 completed.
 */
public abstract class VideoPlayer {

    public interface Listener {
        void onBufferingChanged(boolean buffering);

        void onPrepared();

        void onStateChanged(int state);

        void onPositionChanged(int position);

        boolean onError(int what, int extra);

        void onProgressChanged(int duration, int current);
    }

    public abstract void setDataSource(String url);

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract void release();

    public abstract boolean isPlaying();

    public abstract void seekTo(int position);

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract void setMuted(boolean muted);

    public abstract void setListener(Listener listener);

    public abstract void setVideoView(AdVideoView view);

    /** The view's surface came or went (null). */
    abstract void setSurface(Surface surface);

    abstract int getVideoWidth();

    abstract int getVideoHeight();
}
