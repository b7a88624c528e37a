/*
 * Implements the abstract VideoPlayer on ExoPlayer. prepare builds a SimpleExoPlayer on first use,
 * feeds it the source through a disk cache shared by all instances, and renders into the base
 * class's TextureView. ExoPlayer callbacks are translated into base state codes through setState,
 * which notifies the view's listener and replays a pending start on reaching 2. Seeks and position
 * queries act only while a player exists and the base reports a playback state; earlier seeks wait
 * in seekPosition. Release stops and discards the player, and the next prepare creates a new one.
 */
package com.miui.hybrid.game.ad.sdk.view.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public class ExoVideoPlayer extends VideoPlayer implements Player.EventListener, SimpleExoPlayer.VideoListener {

    /**
     * Shared by all instances; it feeds adaptive track selection for each player built in
     * preparePlayer.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    private final DataSource.Factory dataSourceFactory;
    private DefaultTrackSelector trackSelector;
    private SimpleExoPlayer player;
    private MediaSource mediaSource = null;
    /**
     * Reused by getCurrentPosition so a position query does not allocate a new period.
     */
    private Timeline.Period period = null;

    public ExoVideoPlayer(Context context) {
        super(context);
        // Limits are in bytes: 50 MiB (52,428,800) for the whole cache and 20 MiB (20,971,520) per
        // cache file written by the sink.
        dataSourceFactory = new CacheDataSourceFactory2(context, 50 * 1024 * 1024, 20 * 1024 * 1024);
    }

    @Override
    public int getDuration() {
        // Truncates ExoPlayer's long duration to int milliseconds. Returns -1 before preparation
        // finishes or after release.
        if (isInPlaybackState()) {
            return (int) player.getDuration();
        }
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            long position = player.getCurrentPosition();
            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                if (period == null) {
                    period = new Timeline.Period();
                }
                int windowIndex = player.getCurrentPeriodIndex();
                position -= timeline.getPeriod(windowIndex, period).getPositionInWindowMs();
            }
            return (int) position;
        } else {
            return 0;
        }
    }

    @Override
    public void seekTo(int msec) {
        // Before the player is playable, the target is stored and VideoPlayer.onPrepared applies
        // it. A direct seek clears any stored target so it is not applied again.
        if (isInPlaybackState()) {
            player.seekTo(msec);
            seekPosition = 0;
        } else {
            seekPosition = msec;
        }
    }

    @Override
    public boolean isInPlaybackState() {
        // Requires a live player, so each guarded call is skipped after reset has nulled it.
        return (player != null && super.isInPlaybackState());
    }

    @Override
    public void setMuted(boolean muted) {
        // Maps the flag to volume 0 or 1. Without a player, only the flag is kept, and
        // preparePlayer applies it to the next player.
        this.muted = muted;
        if (player != null) {
            player.setVolume(muted ? 0f : 1f);
        }
    }

    @Override
    protected void onPrepare() {
        preparePlayer();
    }

    @Override
    protected void onStart() {
        if (isInPlaybackState()) {
            if (getState() == 5) {
                player.seekTo(0);
            }
        }
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onPause() {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onRelease() {
        reset(true);
    }

    @Override
    public void reset(boolean clearTargetState) {
        if (player != null) {
            super.reset(clearTargetState);
            player.stop();
            player.release();
            player = null;
        }
    }

    SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Needs both a source and a texture view. The player and its listeners are created once and
     * reused across prepares, but every call builds a new media source. Entering state 1 makes
     * start calls record only their target until READY arrives.
     */
    private void preparePlayer() {
        if (sourceUri != null && textureView != null) {
            boolean needNewPlayer = (player == null);
            if (needNewPlayer) {
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
                trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(context), trackSelector);
                player.addVideoListener(this);
                player.addListener(this);
                setMuted(muted);
            }
            mediaSource = createMediaSource(sourceUri, null, null);
            player.setVideoTextureView(textureView);
            player.prepare(mediaSource);
            setState(1);
        }

    }

    private MediaSource createMediaSource(Uri uri, Handler handler, MediaSourceEventListener listener) {
        // preparePlayer passes a null handler and listener, so no media source events are
        // registered.
        MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        if (handler != null && listener != null) {
            mediaSource.addEventListener(handler, listener);
        }
        return mediaSource;
    }

    private boolean isState(int expectedState) {
        final int currentState = getState();
        return (currentState == expectedState);
    }


    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Lets the base resize the texture buffer and request layout for the new video size.
        onVideoSizeChanged2(width, height);
    }

    @Override
    public void onRenderedFirstFrame() {
        onFirstFrame();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                super.setBufferPercentage(player.getBufferedPercentage());
                onLoading(true);
                break;
            case Player.STATE_ENDED:
                setState(5);
                break;
            case Player.STATE_IDLE:
                // No idle notification is sent while the base is in the error state.
                if (getState() != -1) {
                    setState(0);
                }
                break;
            case Player.STATE_READY:
                if (isState(1)) {
                    setState(2);
                }
                if (playWhenReady) {
                    onLoading(false);
                }
                break;
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // State -1 also overwrites the target state, so a pending start is dropped. ExoPlayer's
        // error type is reported as what, or -1 when the error is null.
        setState(-1);
        onError(error != null ? error.type : -1, -1);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Builds cache-backed sources. Data is read from the shared SimpleCache when present,
     * otherwise from the default upstream, and downloaded data is written back to the cache.
     */
    static class CacheDataSourceFactory2 implements DataSource.Factory {
        /**
         * Static, so every factory uses one cache instance and directory. Only the first factory's
         * maxCacheSize sets the evictor.
         */
        private static SimpleCache cache;
        private final Context context;
        private final long maxCacheSize;
        private final long maxFileSize;
        private final DefaultDataSourceFactory upstreamFactory;

        CacheDataSourceFactory2(Context context, long maxCacheSize, long maxFileSize) {
            this.context = context;
            this.maxCacheSize = maxCacheSize;
            this.maxFileSize = maxFileSize;
            String userAgent = Util.getUserAgent(context, context.getPackageName());
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            if (cache == null) {
                LeastRecentlyUsedCacheEvictor lru = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
                cache = new SimpleCache(new File(context.getCacheDir(), "ads/video/"), lru);
            }
            upstreamFactory = new DefaultDataSourceFactory(context, bandwidthMeter,
                new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
        }

        @Override
        public DataSource createDataSource() {
            FileDataSource fileDataSource = new FileDataSource();
            DataSource remoteDataSource = upstreamFactory.createDataSource();
            // FLAG_BLOCK_ON_CACHE waits while another reader holds the cached range, and
            // FLAG_IGNORE_CACHE_ON_ERROR falls back to upstream if cache reads fail. No event
            // listener is attached.
            CacheDataSource dataSource = new CacheDataSource(cache, remoteDataSource,
                fileDataSource, new CacheDataSink(cache, maxFileSize),
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null);
            return dataSource;
        }
    }
}
