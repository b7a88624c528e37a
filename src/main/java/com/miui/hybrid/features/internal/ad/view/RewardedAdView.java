/*
 * Plays a rewarded video ad on top of RewardedView and shows a completion view with the ad's image
 * afterwards. initialize reads the video url and sets state 2; startPlayer lazily creates a
 * DefaultVideoPlayer, wires it to the AdVideoView, then prepares and starts it. Player state
 * callbacks 3, 4 and 5 are routed to the base class's startPlayback, pausePlayback and
 * onPlayFinished, and they also switch the tick timer on or off. The completion layout depends on
 * orientation and on whether an asset image is known for a permitted source. close and destroy
 * release the player, and every use of the player first checks it for null.
 */
package com.miui.hybrid.features.internal.ad.view;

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

import com.miui.hybrid.features.internal.ad.AdView;
import com.miui.hybrid.features.internal.ad.AdResources;
import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.view.video.AdVideoView;
import com.miui.hybrid.features.internal.ad.view.video.DefaultVideoPlayer;
import com.miui.hybrid.features.internal.ad.view.video.VideoPlayer;

public class RewardedAdView extends RewardedView {

    private static final String TAG = "RewardedView";

    /**
     * Created lazily in showImageDetail and nulled in close, which lets a later startPlayer build
     * a fresh one.
     */
    private VideoPlayer videoPlayer;
    private String videoUrl;
    private String assetUrl;

    /**
     * Passed straight to the player's setMuted and returned by isMuted, so true means muted; the
     * default therefore starts playback muted.
     */
    private boolean soundEnabled = true;

    /**
     * Set in showCompleteView; setDataListener also writes to it when the asset url arrives after
     * the completion view exists.
     */
    private ImageView completeImage;

    public RewardedAdView(AdView.AdStatusListener listener) {
        super(listener);
    }

    @Override
    public void startPlayer() {
        showImageDetail();
        // Order matters: showImageDetail creates the player that playVideo needs to be
        // non-null before it starts playback.
        playVideo();
    }

    @Override
    protected void startPlayback() {
        // VIDEO_START is reported only while state still holds 2, the value initialize sets.
        if (state == 2) {
            reportEvent("VIDEO_START");
        }
        super.startPlayback();
    }

    @Override
    protected void onPlayFinished() {
        reportEvent("VIDEO_FINISH");
        super.onPlayFinished();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        // Clearing the url stops playVideo from starting playback again on this instance.
        videoUrl = null;
    }

    @Override
    public void resumePlayer() {
        if (videoPlayer == null) {
            return;
        }
        // State 4 resumes the player; state 7 shows the close-only controls, which also seek the
        // player back to 0.
        switch (state) {
            case 4:
                videoPlayer.start();
                break;
            case 7:
                showCloseOnlyControls();
                break;
            default:
                break;
        }
    }

    @Override
    public void pausePlayer() {
        // Only a player that is actually playing is paused.
        if (videoPlayer == null || !videoPlayer.isPlaying()) {
            return;
        }

        videoPlayer.pause();
    }

    @Override
    public void initialize(Context context, AdResponse ad) {
        super.initialize(context, ad);
        // state stays unchanged without ad data, which also leaves videoUrl null so playVideo does
        // nothing.
        if (adData != null) {
            videoUrl = (String) adData.getAdField("videoUrl");
            state = 2;
        }
    }

    @Override
    public void setDataListener(AdAssets ad) {
        // The base class handles the assets first; this class then keeps only the image url for
        // the completion view.
        super.setDataListener(ad);
        if (ad == null) {
            return;
        }
        Log.i(TAG, "onLoadAssets:" + ad.toString());
        if (TextUtils.isEmpty(ad.url)) {
            Log.i(TAG, "source url is null!");
            return;
        }
        switch (ad.name) {
            case "assets":
            case "imgUrls":
                assetUrl = ad.url;
                if (completeImage != null) {
                    completeImage.setImageURI(Uri.parse(assetUrl));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        AdVideoView videoView = (AdVideoView) findView(AdResources.id.ad_video_view);
        // 50 dp is converted to pixels, for example 150 px at density 3.0; the bottom padding
        // reserves room for the close bar.
        videoView.setMinPaddingTop((int)(50  * dm.density));
        videoView.setMinPaddingBottom(closeSize);
    }

    @Override
    protected int getLayoutRes() {
        return AdResources.layout.ad_reward_layout;
    }

    @Override
    protected int getCompleteLayoutRes() {
        int res = isLandscape() ? AdResources.layout.ad_reward_complete_horizontal :
                AdResources.layout.ad_reward_complete_vertical;
        // The cover layout replaces both orientation layouts whenever no close tip applies.
        if (!showCloseTip()) {
            res = AdResources.layout.ad_reward_cover_complete;
        }
        return res;
    }

    private void showImageDetail() {
        // Without a container or activity no player is created, so the following playVideo also
        // returns without playing.
        if (container == null || activity == null) {
            return;
        }

        if (videoPlayer == null) {
            videoPlayer = new DefaultVideoPlayer(activity.getApplicationContext());
        }

        // Reapplies the stored flag, so a mute choice survives a player being recreated.
        videoPlayer.setMuted(soundEnabled);

        AdVideoView videoView = (AdVideoView) findView(AdResources.id.ad_video_view);
        videoView.setVideoPlayer(videoPlayer);
        videoView.setSurfaceTextureListener(new AdVideoView.SurfaceListener() {

            @Override
            public void onSurfaceTextureAvailable() {
                Log.i(TAG, "onSurfaceTextureAvailable");
            }

            @Override
            public void onSurfaceTextureDestroyed() {
                Log.i(TAG, "onSurfaceTextureDestroyed");
            }

            @Override
            public void onLayoutChanged(boolean isLandscape, int l, int t, int r, int b) {
                updateVideoLayout(isLandscape, l, t, r, b);
            }
        });

        videoPlayer.setVideoView(videoView);
        videoPlayer.setListener(new VideoPlayer.Listener() {
            @Override
            public void onBufferingChanged(boolean show) {
                // Buffering updates after the ad has finished are ignored so the spinner does not
                // reappear over the completion view.
                if (!isFinished()) {
                    View progressView = findView(AdResources.id.ad_reward_progress);
                    if (progressView != null) {
                        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onPrepared() {

            }

            @Override
            public void onStateChanged(int state) {
                // Once finished, later state changes neither call the handlers nor touch the tick
                // timer.
                if (isFinished()) {
                    return;
                }

                switch (state) {
                    case 3:
                        startPlayback();
                        break;
                    case 4:
                        pausePlayback();
                        break;
                    case 5:
                        onPlayFinished();
                        break;
                    default:
                        break;
                }
                // Ticking runs only in state 3; every other state, including pause and finish,
                // stops it.
                scheduleTick(state == 3, 0);
            }

            @Override
            public void onPositionChanged(int position) {

            }

            @Override
            public boolean onError(int what, int type) {
                if (listener != null) {
                    listener.onMessage("play error! what:" + what);
                }
                // A playback error is both passed to the listener and reported, and the user also
                // sees a short toast.
                reportEvent("VIDEO_FAIL");
                Toast.makeText(activity, AdResources.string.ad_reward_play_errr,
                        Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public void onProgressChanged(int duration, int current) {

            }
        });
    }

    @Override
    protected long getPosition() {
        if (videoPlayer != null) {
            return videoPlayer.getCurrentPosition();
        }
        // Falls back to lastPosition once close has released and nulled the player.
        return lastPosition;
    }

    @Override
    protected long getDuration() {
        if (videoPlayer != null) {
            return videoPlayer.getDuration();
        }
        return 0;
    }

    @Override
    protected void seekTo(int milliseconds) {
        if (videoPlayer != null) {
            videoPlayer.seekTo(milliseconds);
        }
    }

    @Override
    protected boolean isMuted() {
        return soundEnabled;
    }

    @Override
    protected void setMuted(boolean muted) {
        soundEnabled = muted;
        if (videoPlayer != null) {
            videoPlayer.setMuted(muted);
        }
    }

    @Override
    protected void showCompleteView() {
        super.showCompleteView();
        // Looked up after the base call; if assetUrl is still unknown here, setDataListener fills
        // the image later.
        completeImage = (ImageView) findView(AdResources.id.ad_complete_asset);
        if (!TextUtils.isEmpty(assetUrl)) {
            completeImage.setImageURI(Uri.parse(assetUrl));
        }
    }

    @Override
    protected void close() {
        super.close();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        videoPlayer = null;
    }

    @Override
    protected void showCloseOnlyControls() {
        super.showCloseOnlyControls();
        if (videoPlayer != null) {
            // Rewinds to the start while only the close control is offered.
            videoPlayer.seekTo(0);
        }
    }

    private boolean showCloseTip() {
        // A close tip needs a known asset image url, and it is suppressed for one specific dspname
        // value.
        if (adData == null) return false;

        boolean hasAssets = !TextUtils.isEmpty(assetUrl);
        String dspname = (String) adData.getNestedAdField("parameters", "dspname");
        if ("toutiao".equals(dspname)) {
            hasAssets = false;
        }
        return hasAssets;
    }

    private void playVideo() {
        // The isPlaying check keeps a repeated startPlayer from restarting the video; destroy's
        // cleared url blocks it entirely.
        if (adData != null && container != null && videoPlayer != null
                && !TextUtils.isEmpty(videoUrl) && !videoPlayer.isPlaying()) {
            videoPlayer.setDataSource(videoUrl);
            videoPlayer.prepare();
            videoPlayer.start();
            reportEvent("VIEW");
        }
    }

    private void updateVideoLayout(boolean isLandscape, int l, int t, int r, int b) {
        // The detail bar is sized viewHeight by closeSize and pinned to the bottom.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewHeight, closeSize);
        if (isLandscape) {
            int width = screenHeight;
            int videoWidth = r - l;
            // Example: screenWidth 2400, screenHeight 1080, l=200, r=1280 gives videoWidth 1080
            // and fullPlay true, so l becomes (2400-1080)/2=660; l=0 gives 0; l=100 with r=1500
            // keeps 100.
            boolean fullPlay = (l > 0 && l < width);
            if (!fullPlay || videoWidth <= width) {
                l = fullPlay ? (screenWidth - width) / 2 : 0;
            }
            params.leftMargin = l;
        } else {
            int bottomMargin = screenHeight - b;
            // The gap below the video is kept only when it is strictly between 0 and closeSize;
            // for example screenHeight 2400 and b=2300 keeps 100 if closeSize exceeds 100.
            if (bottomMargin <= 0  || bottomMargin >= closeSize) {
                bottomMargin = 0;
            }
            params.bottomMargin = bottomMargin;
        }
        params.gravity = Gravity.BOTTOM;
        showDetailBar(params);
    }
}
