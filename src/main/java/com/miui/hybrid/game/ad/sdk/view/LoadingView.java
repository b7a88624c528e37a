/*
 * Plays a video ad on a loading screen. bindData reads the video URL and sets playState to 2.
 * startPlayback then builds an ExoVideoPlayer tied to the layout's AdVideoView, wires its
 * listener, and prepares and starts the source. Player state codes 3, 4 and 5 map to the base
 * class's start, pause and dismiss handling, and the timer runs only in state 3. closeAd releases
 * the player and drops it, and destroy releases it as well. loadAssets only logs; the video comes
 * from adInfo.
 */
package com.miui.hybrid.game.ad.sdk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.hybrid.game.ad.sdk.R;
import com.miui.hybrid.game.ad.sdk.config.AdLinks;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.provider.ProviderRequest;
import com.miui.hybrid.game.ad.sdk.view.video.AdVideoView;
import com.miui.hybrid.game.ad.sdk.view.video.ExoVideoPlayer;
import com.miui.hybrid.game.ad.sdk.view.video.VideoPlayer;

@Deprecated
public class LoadingView extends LoadingAdView {

    private VideoPlayer videoPlayer;
    private String videoUrl;

    /**
     * Holds whatever is passed to setMuted and is what isMuted returns. Its initial true is what
     * setupControls passes to the player's setMuted.
     */
    private boolean soundEnabled = true;

    public LoadingView(ProviderRequest request) {
        super(request);
    }

    @Override
    public void startPlayback() {
        setupControls();
        playVideo();
    }

    @Override
    protected void onVideoStart() {
        // VIDEO_START is reported only while playState is 2, the value bindData sets.
        if (playState == 2) {
            reportEvent("VIDEO_START");
        }
        super.onVideoStart();
    }

    @Override
    protected void onDismissAction() {
        reportEvent("VIDEO_FINISH");
        super.onDismissAction();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        videoUrl = null;
    }

    @Override
    public void updateButtonText() {
        if (activity == null || container == null) return;
        super.updateButtonText();
        if (videoPlayer == null) return;
        switch (playState) {
            // PAUSE resumes the existing player; ERROR hides the mute button, which also
            // rewinds to 0.
            case PLAY_STATE_PAUSE:
                videoPlayer.start();
                break;
            case PLAY_STATE_ERROR:
                hideMuteButton();
                break;
        }
    }

    @Override
    public void pausePlayback() {
        if (activity == null || container == null || videoPlayer == null) return;
        // Pauses only a playing player. Resuming happens in updateButtonText when playState is
        // PLAY_STATE_PAUSE.
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    @Override
    public void bindData(Context activity, AdData data) {
        super.bindData(activity, data);
        // playState becomes 2 only when bindData produced adInfo, and playVideo later needs the
        // videoUrl read here.
        if (adInfo != null) {
            videoUrl = (String) adInfo.getValue("videoUrl");
            playState = 2;
        }
    }

    @Override
    public void loadAssets(AdLinks.LinkInfo linkInfo) {
        super.loadAssets(linkInfo);
        if (linkInfo == null) return;
        Log.i("LoadingView", "onLoadAssets:" + linkInfo.toString());
        if (TextUtils.isEmpty(linkInfo.url)) {
            Log.i("LoadingView", "source url is null!");
            return;
        }

        // Neither key leads to any action here beyond the base class handling.
        switch (linkInfo.key) {
            case "assets":
            case "imgUrls":
                break;
        }
    }

    @Override
    protected void isBrowserOnly() {
        super.isBrowserOnly();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_ad_loading_layout;
    }

    private void setupControls() {
        if (container == null || activity == null) {
            return;
        }
        // The player is reused across calls. After closeAd sets it to null, the next setupControls
        // creates a new one.
        if (videoPlayer == null) {
            videoPlayer = new ExoVideoPlayer(activity.getApplicationContext());
        }
        videoPlayer.setMuted(soundEnabled);
        AdVideoView videoView = (AdVideoView) findView(R.id.ad_video_view);
        videoView.setLoadingMode(true);
        videoView.setPlayer(videoPlayer);
        videoView.setSurfaceTextureListener(new AdVideoView.SurfaceTextureCallback() {
            @Override
            public void onSurfaceTextureAvailable() {
                Log.i("LoadingView", "onSurfaceTextureAvailable");
            }

            @Override
            public void onSurfaceTextureDestroyed() {
                Log.i("LoadingView", "onSurfaceTextureDestroyed");
            }

            @Override
            public void onSurfaceChanged(boolean changed, int left, int top, int right, int bottom) {
                LoadingView.this.onSurfaceChanged(changed, left, top, right, bottom);
            }
        });
        videoPlayer.setTextureView(videoView);
        videoPlayer.setListener(new VideoPlayer.VideoPlayerListener() {
            @Override
            public void onFirstFrame() {
            }

            @Override
            public void onLoadingChanged(boolean loading) {
                // Once the ad is completed, loading changes no longer touch the progress view.
                if (!isCompleted()) {
                    View view = findView(R.id.ad_loading_progress);
                    if (view != null) {
                        view.setVisibility(loading ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onStateChanged(int playbackState) {
                if (isCompleted()) {
                    return;
                }
                // Any other player state skips the callbacks but still reaches setTimerActive
                // below.
                switch (playbackState) {
                    case 3:
                        LoadingView.this.onVideoStart();
                        break;
                    case 4:
                        LoadingView.this.onVideoPause();
                        break;
                    case 5:
                        LoadingView.this.onDismissAction();
                        break;
                }
                // The timer is active only in state 3. For example, state 4 or 5 calls
                // setTimerActive(false, 0).
                LoadingView.this.setTimerActive(playbackState == 3, 0);
            }

            @Override
            public void onAudioFocusChanged(int focusChange) {
            }

            @Override
            public boolean onError(int what, int extra) {
                if (callback != null) {
                    callback.onError("play error! what:" + what);
                }
                // Reported for every player error, whether or not a callback is set.
                reportEvent("VIDEO_FAIL");
                return false;
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }
        });
    }

    @Override
    protected void setMuted(boolean muted) {
        soundEnabled = muted;
        if (videoPlayer != null) {
            videoPlayer.setMuted(muted);
        }
    }

    @Override
    protected boolean isMuted() {
        return soundEnabled;
    }

    @Override
    protected void closeAd() {
        super.closeAd();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        videoPlayer = null;
    }

    private void onSurfaceChanged(boolean changed, int left, int top, int right, int bottom) {
        // Surface 变化时重新设置布局参数
        bindParams((ViewGroup.LayoutParams) null);
    }

    @Override
    protected void seekTo(int progress) {
        if (videoPlayer != null) {
            videoPlayer.seekTo(progress);
        }
    }

    @Override
    protected long getDuration() {
        // The player's duration, with 0 when there is no player.
        return videoPlayer != null ? videoPlayer.getDuration() : 0;
    }

    @Override
    protected long getCurrentPosition() {
        // Without a player it falls back to the stored currentPosition.
        return videoPlayer != null ? videoPlayer.getCurrentPosition() : currentPosition;
    }

    @Override
    protected void hideMuteButton() {
        super.hideMuteButton();
        if (videoPlayer != null) {
            videoPlayer.seekTo(0);
        }
    }

    private void playVideo() {
        // Needs setupControls to have created the player, which also requires the container and
        // the activity. The isPlaying check keeps a repeated startPlayback from restarting a
        // running video.
        if (adInfo == null || container == null || videoPlayer == null ||
                TextUtils.isEmpty(videoUrl) || videoPlayer.isPlaying()) return;
        videoPlayer.setSource(videoUrl);
        videoPlayer.prepare();
        videoPlayer.start();
        // VIEW is reported only after the source is set and start has been called.
        reportEvent("VIEW");
    }
}
