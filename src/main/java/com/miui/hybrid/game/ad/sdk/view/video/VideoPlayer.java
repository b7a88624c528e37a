/*
 * Provides the playback state machine that concrete players build on. Callers use prepare, start,
 * pause and release; these final methods run the subclass hooks and record both the current state
 * and a target state. A start requested before the source is ready is therefore replayed in
 * onPrepared. Subclasses report lifecycle changes through setState and the protected onX helpers,
 * which forward them to the one VideoPlayerListener. Audio focus is requested each time start
 * takes effect and abandoned on release.
 */
package com.miui.hybrid.game.ad.sdk.view.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.view.TextureView;

import java.util.Map;

public abstract class VideoPlayer {

    /**
     * Always the application context of the context passed to the constructor.
     */
    protected final Context context;
    private final AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    private boolean playWhenReady;
    protected Uri sourceUri;
    private Map<String, String> headers;
    /**
     * Position in milliseconds to seek to once prepared; setSource resets it to 0.
     */
    protected int seekPosition;
    boolean muted;
    protected TextureView textureView = null;

    // -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed
    private int state = 0;
    /**
     * The state that start or pause last requested, kept even when the request could not act yet.
     * setState with -1 or 5 overwrites it.
     */
    private int targetState = 0;
    private int bufferPercentage;
    private VideoPlayerListener listener;
    private boolean prepared;
    private int videoWidth;
    private int videoHeight;
    private boolean ready;

    public VideoPlayer(Context context) {
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    protected abstract void onPrepare();

    protected abstract void onStart();

    protected abstract void onPause();

    protected abstract void onRelease();

    public final void prepare() {
        onPrepare();
    }

    public final void start() {
        // Acts only in a playback state that is not already 3: it requests audio focus, starts the
        // subclass and reports 3. In every case the target becomes 3, so a call made while
        // preparing takes effect in onPrepared.
        if (isInPlaybackState() && state != 3) {
            requestAudioFocus();
            onStart();
            state = 3;
            if (listener != null) {
                listener.onStateChanged(3);
            }
        }
        targetState = 3;
    }

    public final void pause() {
        // Only a playing player is paused, but the target always becomes 4, so a later onPrepared
        // does not auto-start.
        if (isInPlaybackState() && isPlaying()) {
            onPause();
            state = 4;
            if (listener != null) {
                listener.onStateChanged(4);
            }
        }
        targetState = 4;
    }

    public final void release() {
        // Does nothing with focus if it was never requested.
        abandonAudioFocus();
        onRelease();
    }

    public void setSource(String source) {
        setSource(Uri.parse(source));
    }

    public void setSource(Uri uri) {
        setSource(uri, null);
    }

    public void setSource(Uri uri, Map<String, String> headers) {
        this.sourceUri = uri;
        this.headers = headers;
        // A new source discards any pending seek from the previous one.
        this.seekPosition = 0;
    }

    public abstract void seekTo(int msec);

    public void reset(boolean clearTargetState) {
        // Always resets the current state, but the target survives when clearTargetState is false.
        state = 0;
        if (clearTargetState) {
            targetState = 0;
        }
        if (listener != null) {
            listener.onStateChanged(0);
        }
    }

    public abstract int getDuration();

    public abstract int getCurrentPosition();

    public abstract void setMuted(boolean muted);

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public void setTextureView(TextureView view) {
        this.textureView = view;
    }

    private boolean requestAudioFocus() {
        // The listener is created once and reused, so abandonAudioFocus removes the same object
        // that was registered. Focus is requested as transient gain on the music stream.
        if (audioFocusListener == null) {
            audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int change) {
                    switch (change) {
                        // Focus lost: report a loss to the listener
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS:
                            if (listener != null) {
                                listener.onAudioFocusChanged(AudioManager.AUDIOFOCUS_LOSS);
                            }
                            break;
                        // Focus regained: report the gain to the listener
                        case AudioManager.AUDIOFOCUS_GAIN:
                            if (listener != null) {
                                listener.onAudioFocusChanged(AudioManager.AUDIOFOCUS_GAIN);
                            }
                            break;
                    }
                }
            };
        }
        int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void abandonAudioFocus() {
        if (audioFocusListener != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    public int getTargetState() {
        return targetState;
    }

    protected void setState(int state) {
        // Handles only -1, 0, 1, 2 and 5; 3 and 4 are set by start and pause. 0 only notifies and
        // leaves the stored state as it is, 2 runs onPrepared, and -1 and 5 also overwrite the
        // target, so a later onPrepared does not auto-start.
        switch (state) {
            case -1:
                this.state = state;
                targetState = state;
                if (listener != null) {
                    listener.onStateChanged(state);
                }
                break;
            case 0:
                if (listener != null) {
                    listener.onStateChanged(state);
                }
                break;
            case 1:
                this.state = state;
                if (listener != null) {
                    listener.onStateChanged(state);
                }
                break;
            case 2:
                onPrepared();
                break;
            case 5:
                this.state = state;
                targetState = state;
                if (listener != null) {
                    listener.onStateChanged(state);
                }
                break;
        }
    }

    protected void onError(int what, int extra) {
        if (listener != null) {
            listener.onError(what, extra);
        }
    }

    protected void onVideoSizeChanged2(int width, int height) {
        // The texture buffer is resized only for a nonzero size and an existing surface. Layout is
        // requested and the listener notified regardless.
        videoWidth = width;
        videoHeight = height;
        SurfaceTexture texture = textureView != null ? textureView.getSurfaceTexture() : null;
        if (videoWidth != 0 && videoHeight != 0 && texture != null) {
            texture.setDefaultBufferSize(width, height);
        }
        if (textureView != null) {
            textureView.requestLayout();
        }
        if (listener != null) {
            listener.onVideoSizeChanged(width, height);
        }
    }

    protected void onFirstFrame() {
        if (listener != null) {
            listener.onFirstFrame();
        }
    }

    protected void onLoading(boolean loading) {
        if (listener != null) {
            listener.onLoadingChanged(loading);
        }
    }

    protected void setBufferPercentage(int percent) {
        bufferPercentage = percent;
    }

    /**
     * The pending seek is applied before any start. With a known video size and a surface, the
     * buffer is resized, and then a target of 3 starts playback. Otherwise, if the video is not
     * playing but was seeked or has advanced, 4 is reported to the listener without changing the
     * stored state. Without a size or surface, only a pending start is honoured.
     */
    private void onPrepared() {
        state = 2;
        prepared = true;
        playWhenReady = getDuration() > 0;
        ready = playWhenReady;

        if (listener != null) {
            listener.onStateChanged(2);
        }

        int seekToPosition = seekPosition;
        if (seekToPosition != 0) {
            seekTo(seekToPosition);
        }
        if (videoWidth != 0 && videoHeight != 0 && textureView != null && textureView.getSurfaceTexture() != null) {
            textureView.getSurfaceTexture().setDefaultBufferSize(videoWidth, videoHeight);
            if (targetState == 3) {
                start();
            } else if (!isPlaying() && (seekToPosition != 0 || getCurrentPosition() > 0)) {
                if (listener != null) {
                    listener.onStateChanged(4);
                }
            }
        } else {
            if (targetState == 3) {
                start();
            }
        }
    }

    public boolean isInPlaybackState() {
        // False only for -1 (error), 0 (idle) and 1 (preparing).
        return (state != -1 && state != 0 && state != 1);
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return (isInPlaybackState() && state == 3);
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * The single receiver for state codes (see the state field), loading, errors, audio focus and
     * size changes.
     */
    public interface VideoPlayerListener {
        void onFirstFrame();

        void onStateChanged(int state);

        void onLoadingChanged(boolean loading);

        boolean onError(int what, int extra);

        void onAudioFocusChanged(int change);

        void onVideoSizeChanged(int width, int height);
    }

}
