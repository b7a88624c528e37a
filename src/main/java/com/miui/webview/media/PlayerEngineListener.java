package com.miui.webview.media;

import android.util.Pair;

import java.util.List;

/** Events of a player engine, as MediaPlayerImpl receives them. */
public interface PlayerEngineListener {
    void onPrepared();

    void onPlaybackComplete();

    void onSeekComplete();

    void onVideoSizeChanged(int width, int height);

    /** The cached time ranges of the media, in ms. */
    void onCacheUpdate(List<Pair<Long, Long>> list);

    void onLoadingChanged(boolean isLoading);

    void onError(int error, int extra);

    void onInfo(int what, int extra);
}
