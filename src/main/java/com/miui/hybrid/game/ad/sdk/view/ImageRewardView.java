/*
 * Shows an image reward ad as a timed playback with no real media. Each time the base class polls
 * getCurrentPosition, a counter advances 400 ms, and once it passes getDuration the ad finishes.
 * The image URL arrives through loadAssets either before or after startPlayback builds the views,
 * and whichever comes second sets the image and starts the timer. Starting requests transient
 * audio focus, which detachView gives back, and pausePlayback and refreshButtonNames move state
 * between 3 and 4 to pause and resume.
 */
package com.miui.hybrid.game.ad.sdk.view;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miui.hybrid.game.ad.sdk.R;
import com.miui.hybrid.game.ad.sdk.config.AdLinks;
import com.miui.hybrid.game.ad.sdk.provider.ProviderRequest;

public class ImageRewardView extends BaseRewardedView {
    private String imageUrl;

    private ImageView imageView;

    // 音频焦点管理
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Starts at -1, so successive polls report -1, 399, 799 and so on, adding 400 each time.
     */
    private long playbackProgress = -1;

    public ImageRewardView(ProviderRequest request) {
        super(request);
    }

    @Override
    protected long getDuration() {
        // The total display length in ms: adControl.duration, which
        // must be an Integer, or 10 * 1000 = 10000 ms by default.
        return (adInfo != null && adInfo.hasNestedKey("adControl", "duration") ?
                (Integer) adInfo.getNestedValue("adControl", "duration") : 10 * 1000);
    }

    @Override
    protected long getCurrentPosition() {
        // Returns the value from before the increment. With the default 10000 ms, the 27th poll
        // sees -1 + 26 * 400 = 10399, which is past the duration, so it calls onPlayFinished, and
        // that stops further polling.
        long result = playbackProgress;
        if (playbackProgress > getDuration()) {
            onPlayFinished();
        }
        playbackProgress += 400;
        return result;
    }

    @Override
    public void startPlayback() {
        setupViews();
    }

    private void setupViews() {
        reportEvent("VIEW");
        imageView = (ImageView) findView(R.id.ad_img_view);
        // If loadAssets has not yet supplied a URL, nothing starts here; loadAssets starts
        // playback later, once it sees that imageView exists.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setImageURI(Uri.parse(imageUrl));
            onStartPlayback();
        }
        bindParams((ViewGroup.LayoutParams) null);
    }

    @Override
    protected void onStartPlayback() {
        // PIC_START is reported only while state is 2, the value loadAssets sets when the first
        // URL arrives. A resume through refreshButtonNames first sets state to 3, so it does not
        // report PIC_START again.
        if (state == 2) {
            reportEvent("PIC_START");
        }
        super.onStartPlayback();
        scheduleProgress(true, 500);
        requestAudioFocus();
    }

    @Override
    protected void onVideoPause() {
        super.onVideoPause();
        // Stopping the progress schedule freezes playbackProgress, so a resume continues from the
        // same simulated position.
        scheduleProgress(false, 0);
    }

    @Override
    protected void onPlayFinished() {
        reportEvent("PIC_FINISH");
        super.onPlayFinished();
        scheduleProgress(false, 0);
    }

    @Override
    public void refreshButtonNames() {
        super.refreshButtonNames();
        // State 4 is the paused state set by pausePlayback, so only a paused ad resumes here.
        if (state == 4) {
            state = 3;
            onStartPlayback();
        }
    }

    @Override
    public void pausePlayback() {
        if (state == 3) {
            state = 4;
            onVideoPause();
        }
    }

    @Override
    public void loadAssets(AdLinks.LinkInfo linkInfo) {
        super.loadAssets(linkInfo);
        switch (linkInfo.key) {
            case "assets":
            case "imgUrls":
                // Only the first non-empty URL is kept; later asset links are ignored.
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = linkInfo.url;
                    state = 2;
                    // When the views are not built yet, startPlayback applies the stored URL
                    // instead.
                    if (imageView != null) {
                        imageView.setImageURI(Uri.parse(imageUrl));
                        onStartPlayback();
                    }
                }
                break;
        }
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
    }

    @Override
    public void detachView() {
        super.detachView();

        // 释放音频焦点
        if (audioFocusListener != null && audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.sdk_ad_img_reward_layout;
    }

    @Override
    protected int getCompleteLayoutRes() {
        return R.layout.sdk_ad_reward_cover_complete;
    }

    private void requestAudioFocus() {
        // The service and the listener are created once and reused, so detachView abandons focus
        // with the same listener that every request used.
        if (audioManager == null) {
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioFocusListener == null) {
            audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            };
        }

        if (audioManager != null) {
            // The listener does nothing, so focus changes requested by other apps do not pause
            // this ad.
            audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    @Override
    protected boolean hasMuteControl() {
        return false;
    }

    @Override
    protected void setMuted(boolean muted) {
    }

    @Override
    protected boolean isMuted() {
        return false;
    }

    @Override
    protected void seekTo(int position) {
    }
}
