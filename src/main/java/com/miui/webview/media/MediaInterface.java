/*
 * Media entry points for the embedding app. It can set a downloader, clean or relocate the disk
 * cache, and pass a feature configuration. It can also create and remove players, and learn when a
 * WebView creates or deletes a player in a container.
 */
package com.miui.webview.media;

import android.view.ViewGroup;

import com.miui.webview.cache.CacheManager;

/** The media settings and services that the embedding app reaches through MiuiStatics. */
public interface MediaInterface {
    void setMediaDownloader(MediaDownloader mediaDownloader);

    MediaDownloader getMediaDownloader();

    void cleanDiskCache();

    void setMediaFeatureConfig(String data);

    boolean getFloatWindowEnabled();

    CacheManager getCacheManager();

    void setDiskCacheDirectory(String dir);

    void setDiskCacheDirectory(String dir, String name);

    MediaPlayer createMediaPlayer(String uri, String cookies, String userAgent, String referer, String title, int playMode);

    void registerWebViewMediaPlayerCreatedListener(WebViewMediaPlayerCreatedListener listener);

    void removeMediaPlayer(MediaPlayer mediaPlayer);

    /**
     * Told, with the container, when a WebView's player is created and when it is deleted.
     */
    interface WebViewMediaPlayerCreatedListener {
        void onWebViewMediaPlayerCreated(ViewGroup container, MediaPlayer mediaPlayer);

        void onWebViewMediaPlayerDeleted(ViewGroup container, MediaPlayer mediaPlayer);
    }
}
