/*
 * MediaInterface with no media behaviour: it only stores and returns the downloader, reports the
 * float window as disabled, and creates no players, since createMediaPlayer returns null.
 * mCacheManager is never assigned here, so getCacheManager returns null. The cache, config,
 * listener and removal methods do nothing.
 */
package com.miui.webview.media;

import com.miui.webview.cache.CacheManager;

public class MockMediaInterface implements MediaInterface {
    private MediaDownloader downloader;
    private CacheManager mCacheManager;

    @Override
    public void setMediaDownloader(MediaDownloader mediaDownloader) {
        this.downloader = mediaDownloader;
    }

    @Override
    public MediaDownloader getMediaDownloader() {
        return downloader;
    }

    @Override
    public void cleanDiskCache() {
    }

    @Override
    public void setMediaFeatureConfig(String data) {
    }

    @Override
    public boolean getFloatWindowEnabled() {
        return false;
    }

    @Override
    public CacheManager getCacheManager() {
        return mCacheManager;
    }

    @Override
    public void setDiskCacheDirectory(String dir) {
    }

    @Override
    public void setDiskCacheDirectory(String dir, String name) {
    }

    @Override
    public MediaPlayer createMediaPlayer(String uri, String cookies, String userAgent, String referer, String title, int playMode) {
        return null;
    }

    @Override
    public void registerWebViewMediaPlayerCreatedListener(WebViewMediaPlayerCreatedListener listener) {

    }

    @Override
    public void removeMediaPlayer(MediaPlayer mediaPlayer) {

    }
}
