package com.miui.webview.media;

/** Downloads a player's media for the user; the embedding app supplies it. */
public interface MediaDownloader {
    boolean canDownload(MediaPlayer mediaPlayer);

    void download(MediaPlayer mediaPlayer);
}
