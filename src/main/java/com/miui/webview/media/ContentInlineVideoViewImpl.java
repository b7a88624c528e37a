/*
 * Connects the inline video view to a BrowserMediaPlayer: playback, seeking, position reads,
 * download checks and fullscreen or float window requests are forwarded to the player. Touches go
 * to the player together with this view, and the remaining hooks do nothing.
 */
package com.miui.webview.media;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class ContentInlineVideoViewImpl extends ContentInlineVideoView {
    private static final String TAG = "MiuiVideo-ContentInlineVideoViewImpl";
    private BrowserMediaPlayer player;

    public ContentInlineVideoViewImpl(Context context,BrowserMediaPlayer player) {
        super(context);
        this.player = player;
    }

    @Override
    protected boolean onTouchEventImpl(MotionEvent event) {
        // The player decides whether the touch is consumed; this view is passed along with the
        // event.
        return player.onTouchEventImpl(event,this);
    }

    @Override
    protected boolean onKeyDownImpl(int keyCode, KeyEvent event) {
        // Key events are reported as unhandled, so they pass on to other handlers.
        return false;
    }

    @Override
    protected boolean onKeyUpImpl(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected long getCurrentTime() {
        return player.getCurrentPosition();
    }

    @Override
    protected void seekToVideo(long msec) {
        player.seekTo(msec);
    }



    @Override
    protected void playVideo() {
        player.start();
    }

    @Override
    protected void pauseVideo() {
        player.pause();
    }

    @Override
    protected boolean checkCanDownload() {
        return player.canDownload();
    }

    @Override
    protected void downloadVideo() {
        player.download();
    }

    @Override
    protected void enterFullscreen() {
        player.enterFullscreen();
    }

    @Override
    protected void enterFloatWindow() {
        player.enterFloatWindow();
    }

    @Override
    protected void closeTopMode() {
    }

    @Override
    protected void onContentVideoViewRemoved() {

    }

}
