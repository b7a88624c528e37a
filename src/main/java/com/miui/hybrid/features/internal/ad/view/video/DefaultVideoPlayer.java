/*
 * Keeps at most one MediaPlayer, rebuilt by each prepare with the current volume and surface.
 * Calls that need a prepared player check the prepared flag first. Otherwise they do nothing,
 * return 0 or store the request. The prepared callback then applies a stored seek and a stored
 * start.
 */
package com.miui.hybrid.features.internal.ad.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;

/**
 * VideoPlayer on Android's MediaPlayer. A start before the video is prepared is kept and done
 * once it is; while playing, the position is reported every 500 ms.
 */
public class DefaultVideoPlayer extends VideoPlayer {
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private final Context context;
    /**
     * Main-looper handler, so the position ticker runs on the main thread whichever thread calls
     * start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private String url;
    private Surface surface;
    private Listener listener;
    private boolean muted;
    private boolean prepared;
    private boolean playWhenPrepared;
    /**
     * -1 means no seek is waiting; a seekTo before preparation stores its position here for the
     * prepared callback to apply.
     */
    private int pendingSeek = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The tick ends by not reposting once playback stops or no listener is set;
            // changeState and releasePlayer also remove it.
            if (isPlaying() && listener != null) {
                int position = mediaPlayer.getCurrentPosition();
                listener.onPositionChanged(position);
                listener.onProgressChanged(mediaPlayer.getDuration(), position);
                handler.postDelayed(this, 500);
            }
        }
    };

    public DefaultVideoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setDataSource(String url) {
        this.url = url;
    }

    @Override
    public void prepare() {
        // Calling prepare again starts over: the old player is released and prepared is cleared.
        // playWhenPrepared is kept, so an earlier start still plays the new source.
        releasePlayer();
        if (url == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        applyVolume();
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (pendingSeek >= 0) {
                mp.seekTo(pendingSeek);
                pendingSeek = -1;
            }
            if (listener != null) {
                listener.onBufferingChanged(false);
                listener.onPrepared();
            }
            // start comes after the listener, so onPrepared sees the player prepared but not yet
            // playing.
            if (playWhenPrepared) {
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> changeState(STATE_COMPLETED));
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (listener != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                listener.onBufferingChanged(true);
            } else if (listener != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                listener.onBufferingChanged(false);
            }
            return false;
        });
        // Clearing prepared stops later calls from using the player. Returning false, including
        // when there is no listener, makes MediaPlayer call its completion listener, which reports
        // STATE_COMPLETED.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            return listener != null && listener.onError(what, extra);
        });
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
            if (listener != null) {
                listener.onBufferingChanged(true);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    @Override
    public void start() {
        // The request is recorded first, so a start before preparation plays once prepared; a
        // start while already playing changes nothing else.
        playWhenPrepared = true;
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            changeState(STATE_PLAYING);
            handler.post(tick);
        }
    }

    @Override
    public void pause() {
        // Clearing the request keeps a pause made before preparation from being undone by the
        // prepared callback.
        playWhenPrepared = false;
        if (isPlaying()) {
            mediaPlayer.pause();
            changeState(STATE_PAUSED);
        }
    }

    @Override
    public void release() {
        releasePlayer();
        playWhenPrepared = false;
    }

    private void releasePlayer() {
        handler.removeCallbacks(tick);
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void changeState(int state) {
        if (state != STATE_PLAYING) {
            handler.removeCallbacks(tick);
        }
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public boolean isPlaying() {
        // prepared is checked first, so mediaPlayer is never null here. It is true only between
        // the current player's prepared callback and the next release or error.
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        } else {
            pendingSeek = position;
        }
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setVideoView(AdVideoView view) {
        view.setVideoPlayer(this);
    }

    @Override
    void setSurface(Surface surface) {
        // The surface is kept so a player built later by prepare receives it too.
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    int getVideoWidth() {
        return prepared ? mediaPlayer.getVideoWidth() : 0;
    }

    @Override
    int getVideoHeight() {
        return prepared ? mediaPlayer.getVideoHeight() : 0;
    }
}
