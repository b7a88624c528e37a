/*
 * Shows a single image as a rewarded ad, using the inherited playState and setTimerActive. The
 * image URL comes from the first "assets" or "imgUrls" link passed to loadAssets, and the image
 * starts once both the URL and the image view exist, whichever arrives second. Playback is
 * simulated: getDuration is fixed at 5000 ms and getCurrentPosition advances 500 ms per call.
 * pausePlayback and updateButtonText move playState between PLAY_STATE_START and PLAY_STATE_PAUSE,
 * while mute and seek do nothing.
 */
package com.miui.hybrid.game.ad.sdk.view;

import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.miui.hybrid.game.ad.sdk.R;
import com.miui.hybrid.game.ad.sdk.config.AdLinks;
import com.miui.hybrid.game.ad.sdk.provider.ProviderRequest;

public class ImageRewardedView extends LoadingAdView {
    private ImageView imageView;
    private String imageUrl;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * Starts at -1, so getCurrentPosition returns -1, 499, 999, ... on successive calls.
     */
    private long progress = -1;

    public ImageRewardedView(ProviderRequest request) {
        super(request);
    }

    // an image has no real clock, so each call advances by one 500 ms tick
    @Override
    protected long getCurrentPosition() {
        long current = this.progress;
        this.progress = current + 500L;
        return current;
    }

    @Override
    protected int getLayoutId() {
        return this.isWideLayout() ? R.layout.sdk_ad_img_loading_layout_h : R.layout.sdk_ad_img_loading_layout;
    }

    @Override
    public void startPlayback() {
        this.setupControls();
    }

    /**
     * Reports VIEW on every call. If no image URL has arrived yet, loadAssets shows the image and
     * starts it later.
     */
    private void setupControls() {
        this.reportEvent("VIEW");
        this.imageView = (ImageView)this.findView(R.id.ad_img_view);
        if (!TextUtils.isEmpty(this.imageUrl) ) {
            this.imageView.setImageURI(Uri.parse(this.imageUrl));
            this.onVideoStart();
        }
        this.bindParams(null);
    }

    @Override
    protected void onVideoStart() {
        // PIC_START is reported only while playState is 2, the value that loadAssets sets when the
        // first image URL arrives.
        if (this.playState == 2) {
            this.reportEvent("PIC_START");
        }
        super.onVideoStart();

        // The timer is restarted with a 500 ms delay on each start, the same 500 ms that
        // getCurrentPosition steps by.
        this.setTimerActive(true, 500);
    }

    @Override
    protected void onVideoPause() {
        super.onVideoPause();
        this.setTimerActive(false, 0);
    }

    @Override
    protected void onDismissAction() {
        // PIC_FINISH is reported before the parent's dismiss handling, and the timer is stopped
        // after it.
        this.reportEvent("PIC_FINISH");
        super.onDismissAction();
        this.setTimerActive(false, 0);
    }

    @Override
    public void updateButtonText() {
        if (this.activity == null || this.container == null) {
            return;
        }
        super.updateButtonText();
        // Only a paused image resumes to START. Other states are left alone.
        if (this.playState == PLAY_STATE_PAUSE) {
            this.playState = PLAY_STATE_START;
            this.onVideoStart();
        }

    }

    @Override
    public void pausePlayback() {
        if (this.activity == null || this.container == null) {
            return;
        }
        // Only a started image can pause, so repeated calls report the pause once.
        if (this.playState == PLAY_STATE_START) {
            this.playState = PLAY_STATE_PAUSE;
            this.onVideoPause();
        }
    }

    @Override
    public void loadAssets(AdLinks.LinkInfo info) {
        super.loadAssets(info);
        String key = info.key;
        int type;
        // Only keys equal to "assets" or "imgUrls" end with type 0 or 1. A hash match whose equals
        // fails falls through to the next case and finally to -1.
        switch(key.hashCode()) {
            case -1408207997:
                if (key.equals("assets")) {
                    type = 0;
                    break;
                }
            case 1916951367:
                if (key.equals("imgUrls")) {
                    type = 1;
                    break;
                }
            default:
                type = -1;
                break;
        }

        switch(type) {
            case 0:
            case 1:
                // Only the first image URL is kept and later ones are ignored. If setupControls
                // has already found the image view, the image starts now.
                if (TextUtils.isEmpty(this.imageUrl)) {
                    this.imageUrl = info.url;
                    this.playState = 2;
                    if (this.imageView != null) {
                        this.imageView.setImageURI(Uri.parse(this.imageUrl));
                        this.onVideoStart();
                    }
                }
                break;
        }

    }

    @Override
    protected void isBrowserOnly() {
        super.isBrowserOnly();
    }

    @Override
    protected void setMuted(boolean muted) {
    }

    @Override
    protected void seekTo(int position) {
    }

    @Override
    protected boolean isMuteVisible() {
        return false;
    }

    @Override
    protected boolean isMuted() {
        return false;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (this.audioFocusListener != null && this.audioManager != null) {
            this.audioManager.abandonAudioFocus(this.audioFocusListener);
        }
    }

    @Override
    protected long getDuration() {
        return 5000L;
    }

}
