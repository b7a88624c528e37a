package com.miui.webview.media;

import android.view.View;
import android.view.ViewGroup;

/**
 * Receives a player's events; each display mode of a player has its client. Every event does
 * nothing unless a client overrides it.
 */
public abstract class MediaPlayerClient {
    private static final int STATUS_COMPLETE = 16;

    public interface PermissionCallback {
        void onPermission(boolean permit);
    }

    /** A view that draws the video frames itself. */
    public interface VideoRenderer {
        void requestDraw();
    }

    public void onUpdateMediaMetadata(MediaPlayer mediaPlayer, int videoWidth, int videoHeight, long duration,
            boolean canPause, boolean canSeekForward, boolean canSeekBackward) {
    }

    public void onLoadingChanged(MediaPlayer mediaPlayer, boolean isLoading) {
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
    }

    public void onPreparing(MediaPlayer mediaPlayer) {
    }

    public void onMediaPlayerInited(MediaPlayer mediaPlayer) {
    }

    public void onMediaPlayerReleased(MediaPlayer mediaPlayer) {
    }

    public void onSeekComplete(MediaPlayer mediaPlayer, long time) {
    }

    public void onError(MediaPlayer mediaPlayer, int what, int extra) {
    }

    public void onInfo(MediaPlayer mediaPlayer, int what, int extra) {
    }

    /** Reports onCompletion when the player enters its complete status (bit 16). */
    public void onStatusChanged(MediaPlayer mediaPlayer, int oldStatus, int newStatus) {
        if ((newStatus & STATUS_COMPLETE) != 0 && (oldStatus & STATUS_COMPLETE) == 0) {
            onCompletion(mediaPlayer);
        }
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
    }

    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
    }

    public void onUpdateTitle(MediaPlayer mediaPlayer, String title) {
    }

    public void onUpdatePageUrl(MediaPlayer mediaPlayer, String pageUrl) {
    }

    public void onShowCustomView(MediaPlayer mediaPlayer, View view, VideoRenderer renderer) {
        onShowCustomView(mediaPlayer, view);
    }

    public void onShowCustomView(MediaPlayer mediaPlayer, View view) {
    }

    public void onHideCustomView(MediaPlayer mediaPlayer) {
    }

    public void onDisplayModeChanged(MediaPlayer mediaPlayer, int oldDisplayMode, int newDisplayMode) {
    }

    public long getGroupId(MediaPlayer mediaPlayer) {
        return 0;
    }

    /** Returns true if this client asks the user itself, inside container. */
    public boolean onRequestPermission(MediaPlayer mediaPlayer, ViewGroup container, PermissionCallback callback) {
        return false;
    }

    /** Asks to play over a data network; a client without a prompt refuses. */
    public void onRequestPermission(MediaPlayer mediaPlayer, PermissionCallback callback) {
        callback.onPermission(false);
    }

    public boolean getIsHidden(MediaPlayer mediaPlayer) {
        return false;
    }
}
