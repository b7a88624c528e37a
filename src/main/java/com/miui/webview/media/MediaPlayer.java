/*
 * Declares the player that pages and video windows share. It covers playback control and state
 * queries, display-mode switching, frame capture, source details such as url, cookies and referer,
 * and disk cache settings with a progress listener. Display-mode switches and frame requests
 * answer later through the nested callback interfaces, each with a success and a failure method.
 */
package com.miui.webview.media;

import android.graphics.Bitmap;
import android.util.Pair;

import java.util.List;

/** The player that a page's video element and the video windows drive. */
public interface MediaPlayer {
    void setClient(MediaPlayerClient client);

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long msec);

    void setVolume(double volume);

    long getDuration();

    long getCurrentPosition();

    int getVideoWidth();

    int getVideoHeight();

    int getStatus();

    int getBufferPercentage();

    int getPlayMode();

    boolean canPause();

    boolean canSeekForward();

    boolean canSeekBackward();

    /** which: 0 inline, 1 fullscreen, 2 float window. */
    void switchDisplayMode(int which, SwitchDisplayModeCallback callback);

    /**
     * Takes the same mode codes as switchDisplayMode, so a caller can test a mode before
     * switching.
     */
    boolean canSwitchDisplayMode(int which);

    int getDisplayMode();

    void onDisplayHide(int which);

    void onDisplayShow(int which);

    void getCurrentFrame(GetFrameCallback callback);

    /**
     * positionMs is in milliseconds; the frame arrives through callback.success, or
     * callback.failed is called.
     */
    void getFrameAtTime(long positionMs, GetFrameCallback callback);

    String getTitle();

    String getUserAgent();

    String getCookies();

    String getUrl();

    String getReferer();

    String getPageUrl();

    String getSourceType();

    boolean getDiskCacheEnabled();

    void setDiskCacheEnabled(boolean enable);

    void setDiskCacheStrategy(int mode);

    void setRequestType(int requestType);

    int getRequestType();

    void setCacheProgressListener(CacheProgressListener listener);

    interface GetFrameCallback {
        void success(Bitmap bitmap);

        void failed();
    }

    interface CacheProgressListener {
        void onProgressChanged(MediaPlayer mediaPlayer, List<Pair<Long, Long>> list);
    }

    interface SwitchDisplayModeCallback {
        void success();

        void failed();
    }
}
