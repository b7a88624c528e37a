/*
 * Shows a still image as a rewarded ad and fakes playback with a counter, so the base class's
 * timer, quartile events and finish flow work as they would for a video. Each tick of the base
 * handler calls getPosition, which advances the counter by TICK_DELAY_MILLIS and calls
 * onPlayFinished once it passes getDuration. The image URL may arrive before or after startPlayer;
 * whichever of startPlayer and setDataListener runs second starts playback. Audio focus is
 * requested whenever playback starts and abandoned on release.
 */
package com.miui.hybrid.features.internal.ad.view;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.AdResources;
import com.miui.hybrid.features.internal.ad.AdView;

public class ImageRewardedView extends RewardedView {

    private ImageView imageView;

    private String imageUrl;
    /**
     * Simulated playback position in milliseconds; starts at -1 and only grows, by
     * TICK_DELAY_MILLIS per getPosition call.
     */
    private long position = -1;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusListener;

    public ImageRewardedView(AdView.AdStatusListener listener) {
        super(listener);
    }

    @Override
    protected int getLayoutRes() {
        return AdResources.layout.ad_img_reward_layout;
    }

    @Override
    protected int getCompleteLayoutRes() {
        return AdResources.layout.ad_reward_cover_complete;
    }

    @Override
    protected void setMuted(boolean muted) {
        // 图片广告不处理
    }

    @Override
    protected boolean isMuted() {
        return false;
    }

    @Override
    protected void seekTo(int position) {
        // 图片广告不处理
    }

    /**
     * Returns the value before stepping it. With the default 10000 ms the calls return -1, 399,
     * 799 and so on; 9999 is not past the end, but 10399 is, so that call finishes playback and
     * stops further ticks.
     */
    @Override
    protected long getPosition() {
        long pos = position;
        if(pos > getDuration()) {
            onPlayFinished();
        }
        position += TICK_DELAY_MILLIS;
        return pos;
    }

    /**
     * Length in milliseconds, read as an int from adControl.duration, or 10000 when there is no ad
     * data or no such field.
     */
    @Override
    protected long getDuration() {
        return (adData != null && adData.hasNestedAdField("adControl", "duration"))
                ? (int)adData.getNestedAdField("adControl", "duration")
                : 10000;
    }

    @Override
    protected boolean isMuteVisible() {
        return false;
    }

    @Override
    public void startPlayer() {
        showImageDetail();
    }

    private void showImageDetail() {
        reportEvent("VIEW");
        imageView = findView(AdResources.id.ad_img_view);
        // If the image URL is not known yet, setDataListener starts playback once it arrives.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setImageURI(Uri.parse(imageUrl));
            startPlayback();
        }
        showDetailBar(null);
    }

    /**
     * PIC_START is reported only on the first start after the URL arrives (state INIT);
     * resumePlayer sets PLAYING first, so a resume does not report it again. The first tick comes
     * after 500 ms.
     */
    @Override
    protected void startPlayback() {
        if (state == AD_STATE_INIT) {
            reportEvent("PIC_START");
        }
        super.startPlayback();
        scheduleTick(true, 500);
        requestAudioFocus();
    }

    @Override
    protected void pausePlayback() {
        super.pausePlayback();
        scheduleTick(false, 0);
    }

    @Override
    protected void onPlayFinished() {
        reportEvent("PIC_FINISH");
        super.onPlayFinished();
        scheduleTick(false, 0);
    }

    /**
     * Only a paused ad resumes; the state guard keeps repeated calls from restarting the tick.
     */
    @Override
    public void resumePlayer() {
        if (state == AD_STATE_PAUSED) {
            state = AD_STATE_PLAYING;
            startPlayback();
        }
    }

    /**
     * Only a playing ad pauses, so a finished or closing ad is left as is.
     */
    @Override
    public void pausePlayer() {
        if (state == AD_STATE_PLAYING) {
            state = AD_STATE_PAUSED;
            pausePlayback();
        }
    }

    /**
     * Only the first non-empty image URL is kept. If startPlayer has already looked up imageView,
     * playback starts here; otherwise showImageDetail starts it later.
     */
    @Override
    public void setDataListener(AdAssets assets) {
        super.setDataListener(assets);
        switch (assets.name) {
            case "assets":
            case "imgUrls":
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = assets.url;
                    state = AD_STATE_INIT;
                    if (imageView != null) {
                        imageView.setImageURI(Uri.parse(imageUrl));
                        startPlayback();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
    }

    @Override
    public void release() {
        super.release();
        if(focusListener != null && audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    private void requestAudioFocus() {
        if(this.audioManager == null) {
            this.audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
        }
        if(this.focusListener == null) {
            this.focusListener = focusChange -> {
                onAudioFocusChange(focusChange);
            };
        }
        if(this.audioManager != null) {
            this.audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Focus changes are ignored.
     */
    private static void onAudioFocusChange(int focusChange) {
        // 图片广告不处理
    }
}
