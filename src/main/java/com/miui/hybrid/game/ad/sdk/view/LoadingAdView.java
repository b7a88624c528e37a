/*
 * Shared flow for ads shown as a timed, playable view, with playback, mute, position and layout
 * left to subclasses. bindData moves playState to DATA, and display inflates the layout into the
 * config's container, binds the mute, watermark and skip controls, notifies onShow and starts
 * playback. Subclasses report playback through onVideoStart and onVideoPause. A main-thread
 * handler redraws the countdown or skip button every 500 ms while playState is START. closeAd
 * reports "CLOSE", detaches the view and tells the callback whether playback had completed. The
 * back key closes the ad only after stop or completion.
 */
package com.miui.hybrid.game.ad.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.hybrid.game.ad.sdk.R;
import com.miui.hybrid.game.ad.sdk.config.AdLinks.LinkInfo;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.provider.ProviderRequest;
import com.miui.hybrid.game.ad.sdk.utils.EventReporter;

import java.util.HashMap;
import java.util.Map;

public abstract class LoadingAdView extends BaseAdView implements View.OnKeyListener {
    private static final String TAG = "BaseLoadingView";

    /**
     * playState starts at PLAY_STATE_INVALID, so closeAd does nothing before data is bound.
     */
    static final int PLAY_STATE_INVALID = -1;
    /**
     * DATA is set by bindData, START by onVideoStart and PAUSE by onVideoPause; STOP, COMPLETE and
     * ERROR are only read here, to allow the back key and to decide the completion flag for
     * onClose2.
     */
    static final int PLAY_STATE_DATA = 1;
    static final int PLAY_STATE_START = 3;
    static final int PLAY_STATE_PAUSE = 4;
    static final int PLAY_STATE_STOP = 5;
    static final int PLAY_STATE_COMPLETE = 6;
    static final int PLAY_STATE_ERROR = 7;

    /**
     * Countdown refresh interval in milliseconds, used only while playState is START.
     */
    private static final long UPDATE_COUNTDOWN_PERIOD = 500L;

    int playState = PLAY_STATE_INVALID;
    /**
     * Last position in milliseconds passed to updateCountdown, added to every report made through
     * reportEvent(String).
     */
    long currentPosition;

    /**
     * -1 means no pending seek; onVideoStart applies a pending value once and resets it.
     */
    private long seekTarget = -1;
    private String iconUrl;
    private String timerFormat;
    private ImageView iconView;

    public LoadingAdView(ProviderRequest request) {
        super(request);
    }

    /**
     * Final, so every subclass follows this order: initView must create the container before
     * setupControls, because findView dereferences it. When hasVideo is true and a callback
     * exists, it closes with completion true and nothing is inflated.
     */
    @Override
    public final void display(Activity activity) {
        super.display(activity);
        if (hasVideo() && callback != null) {
            Log.i(TAG, "white user and not show.");
            callback.onClose2(true);
            return;
        }
        initView();
        // The container stays null when there is no activity or the config has no container; then
        // nothing is shown and onShow is not called.
        if (container == null) {
            return;
        }
        setupControls();
        if (callback != null) {
            callback.onShow();
        }
        startPlayback();
    }

    @Override
    public void destroy() {
        Log.i(TAG, "onCancel");
        detachView();
    }

    /**
     * VIDEO_RESUME is reported only when coming back from PAUSE. The button text is recomputed
     * because it depends on whether the ad's package is installed now.
     */
    @Override
    public final void resume() {
        Log.i(TAG, "onResume");
        if (playState == PLAY_STATE_PAUSE) {
            reportEvent("VIDEO_RESUME");
        }
        updateButtonText();
    }

    @Override
    public final void pause() {
        // Countdown messages are removed first so the handler does not redraw while playback is
        // paused.
        Log.i(TAG, "onPause");
        setTimerActive(false, 0);
        pausePlayback();
    }

    /**
     * Keep the ad data and bind the controls if the view already exists.
     */
    @Override
    public void bindData(Context context, AdData adInfo) {
        // playState becomes DATA even when the base class ignored empty data; setupControls then
        // returns at once because adInfo is still null.
        Log.i(TAG, "onFetchAdInfo: adInfo: " + adInfo);
        super.bindData(context, adInfo);
        playState = PLAY_STATE_DATA;
        if (container != null) {
            setupControls();
        }
    }

    /**
     * Only the "iconUrl" key is handled; the URL is stored and applied at once when an icon view
     * exists. A null info or an empty URL changes nothing.
     */
    @Override
    public void loadAssets(LinkInfo info) {
        if (info == null) {
            return;
        }
        Log.i(TAG, "onLoadAssets:" + info.toString());
        if (TextUtils.isEmpty(info.url)) {
            Log.i(TAG, "source url is null!");
            return;
        }
        switch (info.key) {
            case "iconUrl": {
                iconUrl = info.url;
                if (iconView != null) {
                    iconView.setImageURI(Uri.parse(iconUrl));
                }
            }
        }
    }

    /**
     * Only this overload adds currentPosition; calls to the two-argument form with their own
     * params do not get it.
     */
    @Override
    protected void reportEvent(String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPosition", currentPosition);
        reportEvent(action, params);
    }

    /**
     * Inflate the layout into the container of the config if not done yet.
     */
    @Override
    public void onInflate() {
        if (activity == null) {
            return;
        }
        if (container == null) {
            ViewGroup parent = adParams.getContainer();
            if (parent == null) {
                Log.e(TAG, "parent view is null");
                return;
            }
            View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
            container = (ViewGroup) view;
            parent.addView(view);
        }
    }

    /**
     * Does nothing unless both the container and the activity are set. Resetting playState to
     * INVALID makes any later closeAd a no-op.
     */
    @Override
    public void detachView() {
        if (container == null || activity == null) {
            return;
        }
        playState = PLAY_STATE_INVALID;
        iconUrl = null;
        super.detachView();
    }

    /**
     * A back release is always consumed, so it never leaves the screen mid-play; it closes only in
     * STOP, COMPLETE or ERROR. Other keys pass through.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.i(TAG, "onKey:keyCode" + keyCode + " event:" + event.getAction());
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (playState == PLAY_STATE_STOP || isCompleted()) {
                closeAd();
            }
            return true;
        }
        return false;
    }

    /**
     * The container is made focusable in touch mode so it can hold focus and receive the key
     * events handled in onKey.
     */
    protected void initView() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        onInflate();
        if (container == null) {
            return;
        }
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener(this);
        container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Format string with one number argument, also used by updateCountdown for the seconds
        // left.
        timerFormat = window.getContext().getResources().getString(R.string.sdk_ad_timer_unit);
        if (isWideLayout()) {
            //The seconds to count down, but not the interval.
            int skipTime = 5;
            TextView tv = findView(R.id.ad_control_timer);
            tv.setText(String.format(timerFormat, skipTime));
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bind the mute, watermark and skip controls
     */
    private void setupControls() {
        if (adInfo == null) {
            return;
        }
        final ImageView muteView = findView(R.id.ad_control_muted);
        if (isMuteVisible()) {
            muteView.setVisibility(View.VISIBLE);
        }
        if (isAdHidden()) {
            View water = findView(R.id.ad_control_watermark);
            if (water != null) {
                water.setVisibility(View.VISIBLE);
            }
        }
        View doClose = findView(R.id.ad_control_timer);
        // The timer view also serves as the skip button: a click reports the skip for the
        // placement and then closes the ad.
        doClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null && adParams != null) {
                    EventReporter.reportAdSkip(activity, adParams.getPlacementId());
                }
                closeAd();
            }
        });
        EventReporter.reportIndoorAd2(activity, adParams.getPlacementId());
        muteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the subclass's isMuted; the silent icon is shown
                // when muting, the sound icon when unmuting.
                boolean isMute = !isMuted();
                if (isMute) {
                    muteView.setImageResource(R.drawable.sdk_ad_video_silent);
                } else {
                    muteView.setImageResource(R.drawable.sdk_ad_video_sound);
                }
                setMuted(isMute);
            }
        });
    }

    protected void bindParams(ViewGroup.LayoutParams params) {
        if (container == null) {
            return;
        }
        // Delegates to the base touchListener, then reports an ad-detail event on every ACTION_UP,
        // including releases outside the view for which the base listener sent no click.
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean ret = touchListener.onTouch(view, event);
                if (event.getAction() == MotionEvent.ACTION_UP && activity != null && adParams != null) {
                    EventReporter.reportAdDetail(activity, adParams.getPlacementId());
                }
                return ret;
            }
        };
        container.setOnTouchListener(listener);
    }

    protected abstract void startPlayback();

    protected abstract void pausePlayback();

    /**
     * Assumes the container exists. Focus is requested so the back key reaches onKey.
     */
    protected void onVideoStart() {
        hideView(R.id.ad_loading_progress);
        if (seekTarget != -1) {
            Log.i(TAG, "onStartAction: seekTo: target pos:" + seekTarget);
            seekTo((int) seekTarget);
            seekTarget = -1;
        }
        playState = PLAY_STATE_START;
        container.requestFocus();
    }

    /**
     * resume relies on the PAUSE state set here to decide whether to report VIDEO_RESUME.
     */
    protected void onVideoPause() {
        reportEvent("VIDEO_PAUSE");
        playState = PLAY_STATE_PAUSE;
    }

    protected void onDismissAction() {
        closeAd();
        if (container != null) {
            container.requestFocus();
        }
    }

    protected abstract void setMuted(boolean mute);

    protected abstract boolean isMuted();

    /**
     * Uses message code 0. true schedules one refresh after delayed milliseconds, and the handler
     * keeps rescheduling while playing; false drops any pending refresh.
     */
    protected void setTimerActive(boolean active, int delayed) {
        if (active) {
            handler.sendEmptyMessageDelayed(0, delayed);
        } else {
            handler.removeMessages(0);
        }
    }

    protected abstract long getDuration();

    protected abstract long getCurrentPosition();


    /**
     * @return when width > height is true, else false
     */
    boolean isWideLayout() {
        // Uses the parent's current size, so before layout (0 by 0) the answer is false.
        ViewGroup parent = adParams != null ? adParams.getContainer() : null;
        if (parent != null && parent.getWidth() > parent.getHeight()) {
            return true;
        }
        return false;
    }

    /**
     * Show the countdown for wide layout, else the skip button after five seconds.
     *
     * @param duration   total duration in milliseconds
     * @param currentPos current position in milliseconds
     */
    private void updateCountdown(long duration, long currentPos) {
        if (activity == null || container == null) {
            return;
        }
        final TextView timerView = findView(R.id.ad_control_timer);
        if (isWideLayout()) {
            long timeLeft = (duration - currentPos) / 1000;
            if (timeLeft <= 0) {
                closeAd();
            } else {
                timerView.setText(String.format(timerFormat, timeLeft));
            }
        } else {
            timerView.setText(R.string.sdk_ad_skip);
            int visibility = currentPos < 5 * DateUtils.SECOND_IN_MILLIS ? View.GONE : View.VISIBLE;
            timerView.setVisibility(visibility);
        }
        currentPosition = currentPos;
    }

    protected abstract void seekTo(int pos);

    protected void isBrowserOnly() {
    }

    protected boolean isMuteVisible() {
        return true;
    }

    /**
     * Error counts as completed, so closing after an error reports completion true to the
     * callback.
     */
    protected boolean isCompleted() {
        return playState == PLAY_STATE_COMPLETE || playState == PLAY_STATE_ERROR;
    }

    /**
     * The completion flag is read and CLOSE reported before detachView, because detachView resets
     * playState and clears the data, container and activity that reportEvent needs. The final
     * reset also covers the case where detachView returned early.
     */
    protected void closeAd() {
        if (playState == PLAY_STATE_INVALID) {
            return;
        }
        boolean isComplete = isCompleted();
        reportEvent("CLOSE");
        detachView();
        if (callback != null) {
            callback.onClose2(isComplete);
        }
        playState = PLAY_STATE_INVALID;
    }

    /**
     * The container must be non-null. The result is cast to whatever view type the caller expects.
     */
    protected <T extends View> T findView(int id) {
        return container.findViewById(id);
    }

    protected void hideView(int id) {
        if (container == null) {
            return;
        }
        View view = findView(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    protected void hideMuteButton() {
        hideView(R.id.ad_control_muted);
    }

    /**
     * When getButtonText gives null or empty, both button labels fall back to the default button
     * name.
     */
    protected void updateButtonText() {
        if (activity == null || container == null) {
            return;
        }
        String text = getButtonText();
        final TextView textView = findView(R.id.ad_detail_button_name);
        if (textView != null) {
            textView.setText(TextUtils.isEmpty(text) ? activity.getResources().getString(R.string.sdk_ad_reward_default_button_name) : text);
        }
        final TextView completeTemp = findView(R.id.ad_complete_button_name);
        if (completeTemp != null) {
            completeTemp.setText(TextUtils.isEmpty(text) ? activity.getResources().getString(R.string.sdk_ad_reward_default_button_name) : text);
        }
    }

    /**
     * Runs on the main thread because it touches views. removeMessages stops duplicate refreshes
     * from stacking, and it reschedules only while playState is START, so a pause or close ends
     * the loop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (container != null) {
                updateCountdown(getDuration(), getCurrentPosition());
            }
            removeMessages(0);
            // keep refreshing the countdown while playing
            if (playState == PLAY_STATE_START) {
                sendMessageDelayed(obtainMessage(0), UPDATE_COUNTDOWN_PERIOD);
            }
        }
    };

    /**
     * The layout's root must be a ViewGroup, since onInflate casts it to one.
     */
    protected abstract int getLayoutId();

}
