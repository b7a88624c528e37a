// Stand-in for ExoPlayer 2.8 (not served at that version): plays the media source through Android's MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    private final Context context;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int bufferedPercentage;
    private float volume = 1f;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    /** Renders into the view's surface; the view's own surface listener keeps getting its calls. */
    public void setVideoTextureView(final TextureView view) {
        final TextureView.SurfaceTextureListener previous = view.getSurfaceTextureListener();
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                setSurface(new Surface(texture));
                if (previous != null) previous.onSurfaceTextureAvailable(texture, width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                if (previous != null) previous.onSurfaceTextureSizeChanged(texture, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                setSurface(null);
                return previous == null || previous.onSurfaceTextureDestroyed(texture);
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                if (previous != null) previous.onSurfaceTextureUpdated(texture);
            }
        });
        if (view.isAvailable()) {
            setSurface(new Surface(view.getSurfaceTexture()));
        }
    }

    private void setSurface(Surface next) {
        surface = next;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(next);
        }
    }

    public void prepare(MediaSource mediaSource) {
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(volume, volume);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            changeState(STATE_READY);
            if (playWhenReady) mp.start();
        });
        mediaPlayer.setOnCompletionListener(mp -> changeState(STATE_ENDED));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercentage = percent);
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            // Rotation is always 0 and pixel ratio always 1 here, where ExoPlayer passes the video
            // track's own values.
            for (VideoListener l : videoListeners) l.onVideoSizeChanged(width, height, 0, 1f);
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                for (VideoListener l : videoListeners) l.onRenderedFirstFrame();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                changeState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                changeState(STATE_READY);
            }
            return false;
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            fail(what, "MediaPlayer error " + what + "/" + extra);
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, ((ExtractorMediaSource) mediaSource).uri);
            changeState(STATE_BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(-1, String.valueOf(e));
        }
    }

    private void fail(int type, String message) {
        playbackState = STATE_IDLE;
        ExoPlaybackException error = new ExoPlaybackException(type, message);
        for (EventListener l : listeners) l.onPlayerError(error);
    }

    private void changeState(int state) {
        playbackState = state;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    private boolean isReady() {
        return mediaPlayer != null && (playbackState == STATE_READY || playbackState == STATE_ENDED);
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        if (isReady()) {
            if (play) {
                mediaPlayer.start();
                if (playbackState == STATE_ENDED) changeState(STATE_READY);
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        // Listeners get onPlayerStateChanged on every call, even when playWhenReady did not
        // change; ExoPlayer's player notifies only on a change.
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, playbackState);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) mediaPlayer.setVolume(volume, volume);
    }

    /**
     * A seek before the player is ready is dropped and onSeekProcessed fires at once; ExoPlayer
     * keeps an early seek and reports it after the seek is handled.
     */
    public void seekTo(long positionMs) {
        if (isReady()) {
            mediaPlayer.seekTo((int) positionMs);
            for (EventListener l : listeners) l.onSeekProcessed();
        }
    }

    /**
     * Gives 0 until ready, where ExoPlayer gives C.TIME_UNSET while the duration is unknown.
     */
    public long getDuration() {
        return isReady() ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return isReady() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    public Timeline getCurrentTimeline() {
        return new Timeline(!isReady());
    }

    public int getCurrentPeriodIndex() {
        return 0;
    }

    public void stop() {
        if (mediaPlayer != null && isReady()) {
            mediaPlayer.stop();
        }
        changeState(STATE_IDLE);
    }

    public void release() {
        releasePlayer();
        listeners.clear();
        videoListeners.clear();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playbackState = STATE_IDLE;
    }
}
