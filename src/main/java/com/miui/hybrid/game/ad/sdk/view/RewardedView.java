/*
 * Shows a rewarded video ad. bindData takes the video URL from the ad info, and startPlayback
 * lazily builds an ExoVideoPlayer wired to the AdVideoView. The player's state callbacks then
 * drive the base view's start, pause, finish and progress handlers. Asset links from loadAssets
 * supply the image for the completion page, whose layout depends on orientation and on
 * showCloseTip. The player is shared by the pause, resume, seek and teardown paths, so each path
 * checks it for null, and dismissView drops it so the next startPlayback creates a fresh one.
 */
package com.miui.hybrid.game.ad.sdk.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.miui.hybrid.game.ad.sdk.R;
import com.miui.hybrid.game.ad.sdk.config.AdLinks;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.provider.ProviderRequest;
import com.miui.hybrid.game.ad.sdk.view.video.AdVideoView;
import com.miui.hybrid.game.ad.sdk.view.video.ExoVideoPlayer;
import com.miui.hybrid.game.ad.sdk.view.video.VideoPlayer;

public class RewardedView extends BaseRewardedView {
    /**
     * Starts muted and outlives any one player, so each new player built in showRewardDetail gets
     * the current value.
     */
    private boolean muted = true;
    /**
     * Created lazily by showRewardDetail and set back to null by dismissView.
     */
    private VideoPlayer videoPlayer;
    private String videoUrl;
    /**
     * URL from an "assets" or "imgUrls" link. When it is empty, showCloseTip is false and the
     * cover completion layout is used.
     */
    private String assetUrl;

    /**
     * Null until showCompletePage has built the completion page, which tells loadAssets whether
     * the image can be set right away.
     */
    private ImageView completeImage;

    public RewardedView(ProviderRequest request) {
        super(request);
    }

    @Override
    protected void onStartPlayback() {
        // Reports VIDEO_START only while the view is still in the state 2 that bindData sets; the
        // base call runs either way.
        if (state == 2) {
            reportEvent("VIDEO_START");
        }
        super.onStartPlayback();
    }

    @Override
    protected void onPlayFinished() {
        reportEvent("VIDEO_FINISH");
        super.onPlayFinished();
    }

    /**
     * Releases the player but keeps the reference. Clearing videoUrl makes any later playVideo
     * skip starting playback.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        videoUrl = null;
    }

    /**
     * After the base refresh, resumes the player when the view's state is 4 and switches to the
     * close-only layout when it is 7. Does nothing before startPlayback has created a player.
     */
    @Override
    public void refreshButtonNames() {
        if (activity == null || container == null) {
            return;
        }

        super.refreshButtonNames();

        if (videoPlayer == null) {
            return;
        }
        switch (state) {
            case 4:
                videoPlayer.start();
                break;
            case 7:
                showCloseOnly();
                break;
        }
    }

    /**
     * Pauses only a player in state 3. A player still preparing keeps target state 3, so it may
     * still start once it is prepared.
     */
    @Override
    public void pausePlayback() {
        if (activity == null || container == null) {
            return;
        }

        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    @Override
    public void bindData(Context context, AdData data) {
        super.bindData(context, data);
        // Without ad info there is no video URL, and the state stays unchanged.
        if (adInfo == null) {
            return;
        }
        this.videoUrl = (String) adInfo.getValue("videoUrl");

        // State 2 is what onStartPlayback checks before it reports VIDEO_START.
        state = 2;
    }

    @Override
    public void loadAssets(AdLinks.LinkInfo info) {
        super.loadAssets(info);
        if (info == null) {
            return;
        }
        Log.i("RewardedView", "onLoadAssets:" + info.toString());
        if (TextUtils.isEmpty(info.url)) {
            Log.i("RewardedView", "source url is null!");
            return;
        }
        // Only the "assets" and "imgUrls" keys are used here. If the completion page already
        // exists, the image is set now; otherwise showCompletePage applies the stored URL later.
        // Either call order ends with the image shown.
        switch (info.key) {
            case "assets":
            case "imgUrls":
                assetUrl = info.url;
                if (completeImage != null) {
                    completeImage.setImageURI(Uri.parse(assetUrl));
                }
                break;
        }
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        if (container == null) {
            return;
        }
        // Reserves 50 density-independent pixels above the video (for example 150 px at density
        // 3.0) and the bar height below it.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        AdVideoView adVideoView = (AdVideoView) findView(R.id.ad_video_view);
        adVideoView.setMinPaddingTop((int) (dm.density * 50));
        adVideoView.setMinPaddingBottom(barHeight);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.sdk_ad_reward_layout;
    }

    /**
     * Without a close tip, the cover layout is used in both orientations; the orientation-specific
     * layouts apply only when showCloseTip is true.
     */
    @Override
    protected int getCompleteLayoutRes() {
        int layout = isLandscape() ? R.layout.sdk_ad_reward_complete_horizontal : R.layout.sdk_ad_reward_complete_vertical;
        if (!showCloseTip()) {
            return R.layout.sdk_ad_reward_cover_complete;
        }
        return layout;
    }

    /**
     * Must run before playVideo, which returns early while videoPlayer is null. The view and the
     * player are connected both ways: the view gets the player and a surface listener, and the
     * player renders into the view and reports back through its own listener.
     */
    private void showRewardDetail() {
        if (container == null || activity == null) {
            return;
        }
        if (videoPlayer == null) {
            videoPlayer = new ExoVideoPlayer(activity.getApplicationContext());
        }
        videoPlayer.setMuted(muted);

        final AdVideoView video = (AdVideoView) findView(R.id.ad_video_view);
        video.setVideoPlayer(videoPlayer);
        video.setSurfaceTextureListener(new AdVideoView.VideoSurfaceListener() {
            @Override
            public void onSurfaceAvailable() {
                Log.i("RewardedView", "onSurfaceTextureAvailable");
            }

            @Override
            public void onSurfaceDestroyed() {
                Log.i("RewardedView", "onSurfaceTextureDestroyed");
            }

            @Override
            public void onLayoutChanged(boolean activeIsReady, int lastVideoWidth, int lastVideoHeight, int currentVideoWidth, int currentVideoHeight) {
                updateVideoLayout(activeIsReady, lastVideoWidth, lastVideoHeight, currentVideoWidth, currentVideoHeight);
            }
        });
        videoPlayer.setTextureView(video);
        videoPlayer.setListener(new VideoPlayer.VideoPlayerListener() {
            @Override
            public void onStateChanged(int state) {
                // State and loading callbacks are ignored once the base view reports an end state,
                // so a late callback cannot restart progress or the spinner.
                if (isEndState()) {
                    return;
                }
                // This is the player's state parameter (3 playing, 4 paused, 5 completed), which
                // shadows the view's field of the same name. Other values only update the progress
                // schedule.
                switch (state) {
                    case 3:
                        onStartPlayback();
                        break;
                    case 4:
                        onVideoPause();
                        break;
                    case 5:
                        onPlayFinished();
                        break;
                }
                // Progress updates run only while the player reports 3; a pause (4) or a
                // completion (5) passes false.
                scheduleProgress(state == 3, 0);
            }

            @Override
            public void onFirstFrame() {

            }

            @Override
            public void onAudioFocusChanged(int change) {

            }

            @Override
            public void onLoadingChanged(boolean loading) {
                if (isEndState()) {
                    return;
                }
                View loadingView = findView(R.id.ad_reward_progress);
                if (loadingView != null) {
                    loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight) {
            }

            // Not gated by isEndState. It reports the failure to the callback and as VIDEO_FAIL,
            // shows a toast, and returns false to the player.
            @Override
            public boolean onError(int what, int extra) {
                if (callback != null) {
                    callback.onError("play error! what:" + what);
                }
                reportEvent("VIDEO_FAIL");
                Toast.makeText(activity, R.string.sdk_ad_reward_play_errr, Toast.LENGTH_SHORT).show();
                return false;
            }
        });
    }

    @Override
    protected void setMuted(boolean muted) {
        // Stored even when there is no player, so the next player starts with this value.
        this.muted = muted;
        if (videoPlayer != null) {
            videoPlayer.setMuted(muted);
        }
    }

    @Override
    protected boolean isMuted() {
        return this.muted;
    }

    @Override
    protected void showCompletePage() {
        super.showCompletePage();
        // If assetUrl is not known yet, loadAssets sets the image when the link arrives.
        completeImage = (ImageView) findView(R.id.ad_complete_asset);
        if (!TextUtils.isEmpty(assetUrl)) {
            completeImage.setImageURI(Uri.parse(assetUrl));
        }
    }

    @Override
    protected void dismissView() {
        super.dismissView();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        // Unlike destroy, this drops the reference, so a later startPlayback builds a new player.
        videoPlayer = null;
    }

    /**
     * Places the bottom bar (barWidth by barHeight, bottom gravity). When activeIsReady is true
     * and the previous width is strictly between 0 and screenHeight, there is a left margin. It is
     * (screenWidth - screenHeight) / 2 if the width grew by at most screenHeight, and the previous
     * width otherwise. For example, screenWidth 2340 and screenHeight 1080 with widths 500 then
     * 1400 give growth 900 and leftMargin 630. Otherwise the gap below the video becomes the
     * bottom margin only if it is above 0 and below barHeight. With screenHeight 2000, video
     * height 1900 and barHeight 150, the margin is 100; a 300 gap gives 0.
     */
    private void updateVideoLayout(boolean activeIsReady, int lastVideoWidth, int lastVideoHeight, int currentVideoWidth, int currentVideoHeight) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(barWidth, barHeight);
        if (activeIsReady) {
            int maxVideoWidth = screenHeight;
            int videoWidth = currentVideoWidth - lastVideoWidth;
            boolean hasLeftMargin = lastVideoWidth > 0 && lastVideoWidth < maxVideoWidth;
            boolean hasWrongWidth = hasLeftMargin && videoWidth <= maxVideoWidth;
            int topMargin = hasWrongWidth ? ((screenWidth - maxVideoWidth) / 2) : (hasLeftMargin ? lastVideoWidth : 0);
            params.leftMargin = topMargin;
        } else {
            int videoHeight = screenHeight - currentVideoHeight;
            boolean hasBottomMargin = videoHeight > 0 && videoHeight < barHeight;
            int topMargin = hasBottomMargin ? videoHeight : 0;
            params.bottomMargin = topMargin;
        }
        params.gravity = Gravity.BOTTOM;
        bindParams(params);
    }

    @Override
    protected void seekTo(int mesc) {
        if (videoPlayer != null) {
            videoPlayer.seekTo(mesc);
        }
    }

    @Override
    protected long getDuration() {
        // Returns 0 without a player. ExoVideoPlayer itself returns -1 until it reaches a playback
        // state.
        return videoPlayer != null ? videoPlayer.getDuration() : 0;
    }

    @Override
    protected long getCurrentPosition() {
        // Without a player, this falls back to the base class's playPosition field.
        return videoPlayer != null ? videoPlayer.getCurrentPosition() : playPosition;
    }

    @Override
    protected void showCloseOnly() {
        super.showCloseOnly();
        if (videoPlayer != null) {
            // If the player is not prepared yet, ExoVideoPlayer stores this seek and applies it
            // once prepared.
            videoPlayer.seekTo(0);
        }
    }

    /**
     * True only when an asset URL is known and the nested parameters.dspname value is not the one
     * excluded below. No adInfo means false.
     */
    private boolean showCloseTip() {
        if (adInfo == null) {
            return false;
        }
        boolean show = !TextUtils.isEmpty(assetUrl);
        // 从dsp name来判断
        String dspName = (String) adInfo.getNestedValue("parameters", "dspname");
        return "toutiao".equals(dspName) ? false : show;
    }

    /**
     * 有视频地址且视频未在播放时, 开始播放
     */
    private void playVideo() {
        if (adInfo == null || container == null || videoPlayer == null) {
            return;
        }
        if (!TextUtils.isEmpty(videoUrl) && !videoPlayer.isPlaying()) {
            videoPlayer.setSource(videoUrl);
            videoPlayer.prepare();
            // The player is still preparing here (state 1), so start only records target state 3.
            // VideoPlayer.onPrepared starts playback once the source is ready.
            videoPlayer.start();
            reportEvent("VIEW");
        }
    }

    /**
     * The order matters: the player must exist and be wired before playVideo can load the source.
     */
    @Override
    public void startPlayback() {
        showRewardDetail();
        playVideo();
    }
}
