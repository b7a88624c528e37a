/*
 * Forwards a player's events to the FloatVideoController instance. Show and permission requests
 * always reach the controller. Hide, metadata, size and error events pass only when the controller
 * holds that same player, so another player cannot close or alter the float window. Status changes
 * first run the base class's completion check, then go to the controller for every player.
 */
package com.miui.webview.media;

import android.view.View;

/** The float-window client of a player: it shows the player in FloatVideoController's window. */
class FloatVideoClient extends MediaPlayerClient {
    private final MediaPlayerImpl mPlayer;

    FloatVideoClient(MediaPlayerImpl player) {
        mPlayer = player;
    }

    /**
     * Looked up on each call rather than stored, so every event reaches whatever instance
     * getInstance returns at that time.
     */
    private FloatVideoController controller() {
        return FloatVideoController.getInstance();
    }

    @Override
    public void onShowCustomView(MediaPlayer mediaPlayer, View view, VideoRenderer renderer) {
        controller().requestFloatVideo(mediaPlayer, view, renderer);
    }

    @Override
    public void onHideCustomView(MediaPlayer mediaPlayer) {
        if (controller().getMediaPlayer() == mediaPlayer) {
            controller().exitFloatVideo();
        }
    }

    @Override
    public void onUpdateMediaMetadata(MediaPlayer mediaPlayer, int videoWidth, int videoHeight, long duration,
            boolean canPause, boolean canSeekForward, boolean canSeekBackward) {
        if (controller().getMediaPlayer() == mediaPlayer) {
            controller().onUpdateMediaMetadata(videoWidth, videoHeight, duration, canPause, canSeekBackward,
                    canSeekForward);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        if (controller().getMediaPlayer() == mediaPlayer) controller().onVideoSizeChanged(width, height);
    }

    @Override
    public void onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (controller().getMediaPlayer() == mediaPlayer) controller().onError(mediaPlayer, what, extra);
    }

    @Override
    public void onStatusChanged(MediaPlayer mediaPlayer, int oldStatus, int newStatus) {
        // super runs first, so its completion check happens before the controller sees the status
        // change.
        super.onStatusChanged(mediaPlayer, oldStatus, newStatus);
        controller().onStatusChanged(mediaPlayer, oldStatus, newStatus);
    }

    @Override
    public void onRequestPermission(MediaPlayer mediaPlayer, PermissionCallback callback) {
        // The controller answers the callback, replacing the base class's default refusal.
        controller().onRequestPermission(mediaPlayer, callback);
    }

    @Override
    public boolean getIsHidden(MediaPlayer mediaPlayer) {
        // Hidden state comes from the controller whichever player asks.
        return controller().getIsHidden();
    }
}
