/*
 * Implements the media entry points by delegation. Cache calls go to the server from
 * CacheServer.Helper, feature settings to RuntimeMediaFeature, and player creation, removal and
 * listener registration to MediaPlayerManager. The downloader is the only state held here.
 */
package com.miui.webview.media;

import com.miui.webview.cache.CacheManager;
import com.miui.webview.cache.CacheServer;

/** MediaInterface over the cache server, the player manager and the runtime media features. */
public class MediaInterfaceImpl implements MediaInterface {
    /**
     * Stored as given, null included, and null until setMediaDownloader is called.
     */
    private MediaDownloader mDownloader;

    @Override
    public void setMediaDownloader(MediaDownloader mediaDownloader) {
        mDownloader = mediaDownloader;
    }

    @Override
    public MediaDownloader getMediaDownloader() {
        return mDownloader;
    }

    @Override
    public void cleanDiskCache() {
        // The server is fetched from CacheServer.Helper on each call, the same way
        // setDiskCacheDirectory fetches it.
        CacheServer.Helper.getCacheServer().cleanCache();
    }

    @Override
    public void setMediaFeatureConfig(String data) {
        RuntimeMediaFeature.getInstance().setMediaFeatureConfig(data);
    }

    @Override
    public boolean getFloatWindowEnabled() {
        return RuntimeMediaFeature.getInstance().getChromiumInlineFloatWindowEnabled();
    }

    /** No download manager is part of this build. */
    @Override
    public CacheManager getCacheManager() {
        return null;
    }

    @Override
    public void setDiskCacheDirectory(String dir) {
        CacheServer.Helper.getCacheServer().setCachePath(dir);
    }

    @Override
    public void setDiskCacheDirectory(String dir, String name) {
        CacheServer.Helper.getCacheServer().setCachePath(dir, name);
    }

    @Override
    public MediaPlayer createMediaPlayer(String uri, String cookies, String userAgent, String referer, String title,
            int playMode) {
        // The arguments keep the interface's order, uri, cookies, userAgent, referer and title,
        // with null as the sixth field before playMode.
        return MediaPlayerManager.getInstance().createMediaPlayer(new MediaPlayerManager.MediaSourceParams(
                uri, cookies, userAgent, referer, title, null, playMode));
    }

    @Override
    public void registerWebViewMediaPlayerCreatedListener(WebViewMediaPlayerCreatedListener listener) {
        MediaPlayerManager.getInstance().registerWebViewMediaPlayerCreatedListener(listener);
    }

    @Override
    public void removeMediaPlayer(MediaPlayer mediaPlayer) {
        MediaPlayerManager.getInstance().removeMediaPlayer(null, mediaPlayer);
    }
}
