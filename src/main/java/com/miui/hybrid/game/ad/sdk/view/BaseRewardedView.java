/*
 * Runs a rewarded ad screen over an activity. display sets the fullscreen flag if it is not
 * already set, inflates getLayoutRes into the container that adParams supplies, fills the
 * controls, slides the screen in and hands playback to the abstract hooks that a subclass
 * implements. While state is 3, a main-thread handler polls getDuration and getCurrentPosition to
 * update the countdown and report quartile events. The int state field is shared by every path:
 * bindData sets 1, onStartPlayback sets 3, onVideoPause and the tip's continue button set 4, the
 * close tip sets 5, onPlayFinished sets 6 or 7, and detachView and dismissView reset it to -1.
 * Back key, close button and close tip can all lead to dismissView, which animates out, detaches
 * and passes completion to callback.onClose2.
 */
package com.miui.hybrid.game.ad.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.hybrid.game.ad.sdk.R;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.config.AdLinks;
import com.miui.hybrid.game.ad.sdk.provider.ProviderRequest;
import com.miui.hybrid.game.ad.sdk.utils.Hu2Config;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRewardedView extends BaseAdView implements View.OnKeyListener {
    final static String TAG = "BaseRewardedView";
    /**
     * Lifecycle marker; -1 means not shown or already dismissed, and dismissView returns early on
     * it.
     */
    int state = -1;
    /**
     * Position from the previous progress tick. It is the lower bound of the quartile check and is
     * sent with every single-argument event as currentPosition.
     */
    long playPosition;
    int screenWidth;
    int screenHeight;
    int barWidth;
    int barHeight;
    /**
     * Recorded in setupWindow so that detachView clears the fullscreen flag only when this ad set
     * it.
     */
    private boolean wasFullscreen;

    private ImageView iconView;
    private String iconUrl;
    /**
     * -1 means no pending seek; onStartPlayback applies any other value once and then resets it.
     */
    private long seekTarget = -1;
    /**
     * Format string loaded in setupWindow; updateProgress fills it with the remaining whole
     * seconds, so it depends on setupWindow having run.
     */
    private String timerUnit;

    public BaseRewardedView(ProviderRequest request) {
        super(request);
    }

    protected abstract long getCurrentPosition();

    protected abstract int getLayoutRes();

    protected abstract void setMuted(boolean muted);

    protected abstract boolean isMuted();

    protected abstract void startPlayback();

    protected abstract void pausePlayback();

    protected abstract long getDuration();

    protected abstract void seekTo(int position);

    protected abstract int getCompleteLayoutRes();

   /**
    * Subclasses return false to keep the mute button hidden; showRewardDetail only ever makes it
    * visible.
    */
   protected boolean hasMuteControl() {
        return true;
    }

    @Override
    public final void display(Activity activity) {
        super.display(activity);
        // When hasVideo is true and a callback exists, the ad closes at once with completed set to
        // true, and nothing is inflated or played.
        if (hasVideo() && callback != null) {
            Log.i(TAG, "white user and not show.");
            callback.onClose2(true);
            return;
        }
        // setupWindow inflates the container through onInflate; if the parent is missing, the
        // container stays null and display stops here.
        setupWindow();
        if (container == null) {
            return;
        }
        // Fills the controls now if bindData has already delivered adInfo; otherwise bindData does
        // it when the data arrives.
        showRewardDetail();
        Animation show = AnimationUtils.loadAnimation(this.activity,  R.anim.sdk_ad_slide_in_bottom);
        show.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // onShow fires only when the slide-in ends, which is after startPlayback below has
                // already been called.
                if (null != callback) {
                    callback.onShow();
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        container.clearAnimation();
        container.startAnimation(show);
        startPlayback();
    }

    @Override
    public void destroy() {
        Log.i(TAG, "onCancel");
        detachView();
    }

    @Override
    public final void resume() {
        Log.i(TAG, "onResume");
        // Only a pause recorded as state 4 counts as a resume event; in other states this just
        // refreshes the button labels.
        if (state == 4) {
            reportEvent("VIDEO_RESUME");
        }
        refreshButtonNames();
    }

    @Override
    public final void pause() {
        Log.i(TAG, "onPause");
        // Removes any pending progress tick before pausing playback. The handler would also stop
        // rescheduling on its own once state leaves 3.
        scheduleProgress(false, 0);
        pausePlayback();
    }

    @Override
    public void bindData(Context context, AdData adData) {
        Log.i(TAG, "onFetchAdInfo: adInfo: " + adData);
        super.bindData(context, adData);
        // State 1 marks data received; because it is not 3, the progress handler does not
        // reschedule yet.
        state = 1;
        if (container != null) {
            showRewardDetail();
        }
    }

    @Override
    public void loadAssets(AdLinks.LinkInfo info) {
        if (info == null) {
            return;
        }
        Log.i(TAG, "onLoadAssets:" + info.toString());
        if (TextUtils.isEmpty(info.url)) {
            Log.i(TAG, "source url is null!");
            return;
        }
        String key = info.key;
        int hashCode = key.hashCode();
        byte type = -1;
        // Only the iconUrl key is used here; for any other key, type stays -1 and the call has no
        // effect.
        if (hashCode == 1638765110 && key.equals("iconUrl")) {
            type = 0;
        }

        if (type == 0) {
            iconUrl = info.url;
            // If bindParams has already found the icon view, the image updates now; otherwise
            // bindParams and showCompletePage read iconUrl when they build their views.
            if (iconView != null) {
                iconView.setImageURI(Uri.parse(iconUrl));
            }
        }
    }

    @Override
    protected void reportEvent(String event) {
        // The position sent is the one recorded at the last progress tick, not a fresh reading.
        Map<String, Object> params = new HashMap();
        params.put("currentPosition", playPosition);
        reportEvent(event, params);
    }

    @Override
    public void onInflate() {
        if (activity == null) {
            return;
        }
        // Inflation happens only while container is null, so repeated calls reuse the same view.
        // With a null root, the layout's own root layout attributes are dropped, and addView gives
        // the container default params.
        if (container == null) {
            ViewGroup parent = adParams.getContainer();
            if (parent == null) {
                Log.e(TAG, "parent view is null");
                return;
            }
            container = (ViewGroup) LayoutInflater.from(activity).inflate(getLayoutRes(), null);
            parent.addView(container);
        }
    }

    @Override
    public void detachView() {
        if (container == null || activity == null) {
            return;
        }
        // State is reset before the super call so that dismissView and onKey treat the ad as gone.
        state = -1;
        // restore the window only if it was not fullscreen before the ad
        if (!wasFullscreen) {
            activity.getWindow().clearFlags(1024);
        }
        iconUrl = null;
        super.detachView();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.i(TAG, "onKey:keyCode" + keyCode + " event:" + event.getAction());
        // Back is handled on key up and consumed in every state, so it never reaches the activity
        // while the container has focus. States 5, 6 and 7 dismiss, state 3 with isCloseable shows
        // the tip, and other states do nothing. All other keys are passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (state == 5 || isEndState()) {
                dismissView();
            } else if (state == 3 && isCloseable()) {
                showCloseTip();
            }
            return true;
        } else {
            return false;
        }
    }

    protected void setupWindow() {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        // Inflation runs before the window flags are touched, so a missing parent leaves the
        // window unchanged.
        onInflate();
        if (container == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        int flags = params.flags;
        // 1024 is the fullscreen window flag
        if ((flags & 1024) == 1024) {
            wasFullscreen = true;
        } else {
            wasFullscreen = false;
            window.setFlags(1024, 1024);
        }

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // 75 dp converted to pixels; a density of 3.0 gives 225 px.
        barHeight = (int) (75 * dm.density);
        // In landscape the bar is 90% of the screen height wide, so a height of 1080 px gives 972
        // px. Otherwise the width is -1, which Android layout params read as match parent.
        barWidth = isLandscape()? (int) (screenHeight * 0.9f) : -1;
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        // Being focusable in touch mode lets requestFocus give focus to the container, so onKey
        // receives back presses.
        container.setOnKeyListener(this);
        timerUnit = window.getContext().getResources().getString(R.string.sdk_ad_timer_unit);
        container.setLayerType(2, null);
    }

    private void showRewardDetail() {
        if (adInfo == null) {
            return;
        }

        // Visibility is only raised here, never lowered, so a later call cannot hide a control
        // that an earlier call showed.
        findView(R.id.ad_reward_detail_layout).setVisibility(View.VISIBLE);
        final TextView closeButton = findView(R.id.ad_control_close);
        final ImageView muteButton = findView(R.id.ad_control_muted);
        if (hasMuteControl()) {
            muteButton.setVisibility(View.VISIBLE);
        }

        if (isCloseable()) {
            closeButton.setVisibility(View.VISIBLE);
        }

        if (isAdHidden()) {
            View watermark = findView(R.id.ad_control_watermark);
            if (watermark != null) {
                watermark.setVisibility(View.VISIBLE);
            }
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before an end state, closing always goes through the tip; isCloseable only
                // decides whether this button is made visible.
                if (isEndState()) {
                    dismissView();
                } else {
                    showCloseTip();
                }
            }
        });
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target state comes from isMuted at click time, and the icon is switched
                // before setMuted is called.
                final boolean toMute = !isMuted();
                if (toMute) {
                    muteButton.setImageResource(R.drawable.sdk_ad_video_silent);
                } else {
                    muteButton.setImageResource(R.drawable.sdk_ad_video_sound);
                }
                setMuted(toMute);
            }
        });
    }

    protected boolean isCloseable() {
        // Checked in priority order: missing data allows closing, then the Hu2Config setting, then
        // adControl.closeable, then hadClose. The first of these that is present decides, and with
        // none present the ad is not closeable.
        if (adInfo == null) {
            return true;
        }
        if (Hu2Config.isCloseable(adParams)) {
            return true;
        }
        if (adInfo.hasNestedKey("adControl", "closeable")) {
            return (Boolean)adInfo.getNestedValue("adControl", "closeable");
        }
        if (adInfo.hasKey("hadClose")) {
            return (Boolean) adInfo.getValue("hadClose");
        }
        return false;
    }

    /**
     * If params is null, the bar is sized barWidth x barHeight, as computed in setupWindow.
     */
    protected void bindParams(ViewGroup.LayoutParams params) {
        if (container == null) {
            return;
        }
        if (params == null) {
            params = new FrameLayout.LayoutParams(barWidth,barHeight);
        }
        // The stub inflates only the first time, because after inflate it leaves the hierarchy and
        // later lookups return null. Which layout it uses depends on whether adInfo has an
        // iconUrl.
        ViewStub infoBarStub = findView(R.id.ad_reward_detail_bar_stub);
        if (infoBarStub != null) {
            infoBarStub.setLayoutResource(getDetailBarLayoutRes());
            infoBarStub.inflate();
        }
        iconView = findView(R.id.ad_detail_icon);
        TextView brandView = findView(R.id.ad_detail_brand);
        TextView summeryView = findView(R.id.ad_detail_summary);
        TextView buttonView = findView(R.id.ad_detail_button_name);

        // adInfo must be set before this runs. The brand label prefers appName and falls back to
        // brand.
        AdData info = adInfo;
        if (!TextUtils.isEmpty(iconUrl) && iconView != null) {
            iconView.setImageURI(Uri.parse(iconUrl));
        }

        String name = (String)info.getValue("appName");
        String brand = (String)info.getValue("brand");
        if (!TextUtils.isEmpty(name) && brandView != null) {
            brandView.setText(name);
            brandView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(brand) && brandView != null) {
            brandView.setText(brand);
            brandView.setVisibility(View.VISIBLE);
        }

        String summary = (String) info.getValue("summary");
        if (!TextUtils.isEmpty(summary) && summeryView != null) {
            summeryView.setText(summary);
            summeryView.setVisibility(View.VISIBLE);
        }
        // An empty button text leaves the layout's label in place; refreshButtonNames later
        // substitutes the default string.
        String buttonName = getButtonText();
        if (!TextUtils.isEmpty(buttonName) && buttonView != null) {
            buttonView.setText(buttonName);
        }

        ViewGroup bar = findView(R.id.ad_reward_detail_bar_layout);
        bar.setLayoutParams(params);
        bar.setVisibility(View.VISIBLE);
        bar.setOnTouchListener(touchListener);
    }

    protected void showCompletePage() {
        // Uses the same one-time stub inflation as bindParams, with the subclass's complete
        // layout.
        final ViewStub completeStub = findView(R.id.ad_reward_complete_stub);
        if (completeStub != null) {
            completeStub.setLayoutResource(getCompleteLayoutRes());
            completeStub.inflate();
        }

        findView(R.id.ad_reward_complete_layout).setVisibility(View.VISIBLE);
        ImageView iconView = findView(R.id.ad_complete_icon);
        ImageView closeView = findView(R.id.ad_complete_close);
        TextView brandView = findView(R.id.ad_complete_brand);
        TextView summeryView = findView(R.id.ad_complete_summary);
        TextView buttonView = findView(R.id.ad_complete_button_name);
        TextView markView = findView(R.id.ad_complete_mark);

        AdData info = adInfo;
        String name = (String)info.getValue("appName");
        String brand = (String)info.getValue("brand");
        if (!TextUtils.isEmpty(name) && brandView != null) {
            brandView.setText(name);
            brandView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(brand) && brandView != null) {
            brandView.setText(brand);
            brandView.setVisibility(View.VISIBLE);
        }

        String summary = (String) info.getValue("summary");
        if (!TextUtils.isEmpty(summary)) {
            summeryView.setVisibility(View.VISIBLE);
            summeryView.setText(summary);
        }
        String buttonName = getButtonText();
        if (!TextUtils.isEmpty(buttonName)) {
            buttonView.setText(buttonName);
        }

        String ad_mark = (String) info.getValue("adMark");
        if (!TextUtils.isEmpty(ad_mark)) {
            markView.setText(ad_mark);
        }

        // Uses the icon URL from loadAssets, not the iconUrl value in adInfo that onPlayFinished
        // tests.
        if (!TextUtils.isEmpty(iconUrl)) {
            iconView.setImageURI(Uri.parse(iconUrl));
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
            }
        });
        buttonView.setOnTouchListener(touchListener);
        // END_PAGE_VIEW is reported each time the page is shown, tagged r=view_success.
        final Map<String, Object> props = new HashMap<>(1);
        props.put("r", "view_success");
        reportEvent("END_PAGE_VIEW", props);
    }

    private void showCloseTip() {
        if (activity == null) {
            return;
        }
        final ViewStub tipStub = findView(R.id.ad_reward_close_tip_stub);
        if (tipStub != null) {
            tipStub.setLayoutResource(R.layout.sdk_ad_reward_close_tip);
            tipStub.inflate();
        }

        final View closeTip = findView(R.id.ad_reward_close_tip_layout);
        closeTip.setVisibility(View.VISIBLE);
        TextView closeView = findView(R.id.ad_reward_close_tip_close);
        TextView continueView = findView(R.id.ad_reward_close_tip_continue);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTip.setVisibility(View.GONE);
                dismissView();
            }
        });
        continueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTip.setVisibility(View.GONE);
                // State becomes 4 before resume so that resume reports VIDEO_RESUME.
                state = 4;
                resume();
            }
        });

        // State is set to 5 after pause, so the tip state wins whatever pause leads to. Since
        // state is no longer 3 the handler stops rescheduling, and back or close in state 5
        // dismisses.
        pause();
        state = 5;
    }

    protected void onStartPlayback() {
        hideView(R.id.ad_reward_progress);
        findView(R.id.ad_control_timer).setVisibility(View.VISIBLE);
        if (seekTarget != -1) {
            Log.i(TAG, "onStartAction: seekTo: target pos:" + seekTarget);
            seekTo((int) seekTarget);
            seekTarget = -1;
        }
        // State 3 is the only state in which the handler reschedules its next tick;
        // scheduleProgress(true, ...) still has to be called to start the loop.
        state = 3;
       // Needs a non-null container; focus lets onKey see back presses during playback.
       container.requestFocus();
    }

    protected void onVideoPause() {
        reportEvent("VIDEO_PAUSE");
        state = 4;
    }

    protected void onPlayFinished() {
        // The end screen depends on adInfo's iconUrl. Without it, only the close button remains
        // (state 7); with it, the detail layout gives way to the complete page (state 6). Both
        // count as end states, so close and back then dismiss directly.
        if (hasNoIconUrl()) {
            state = 7;
            showCloseOnly();
        } else {
            state = 6;
            hideView(R.id.ad_reward_detail_layout);
            showCompletePage();
        }
        if (container != null) {
            container.requestFocus();
        }
    }

    private boolean hasNoIconUrl() {
        return TextUtils.isEmpty((String) adInfo.getValue("iconUrl"));
    }

    protected void scheduleProgress(boolean schedule, int delay) {
        if (schedule) {
            // Message 0 is the handler's only message. Removing it cancels the pending tick, and
            // each tick reschedules itself only in state 3.
            handler.sendEmptyMessageDelayed(0, delay);
        } else {
            handler.removeMessages(0);
        }
    }

    private void updateProgress(long duration, long position) {
        // Remaining seconds are truncated: a duration of 15000 and a position of 4300 give 10.
        long time = (duration - position) / 1000;
        TextView timeText = findView(R.id.ad_control_timer);
        timeText.setText(String.format(timerUnit, time));
        String event = null;
        // For a duration of 15000 the marks are 3750, 7500 and 11250. A tick reports at most one
        // mark, the first one lying inclusively between the previous and current positions, so a
        // move from 3500 to 3900 sends VIDEO_Q1.
        float per25 = 0.25F * (float)duration;
        float per50 = 0.5F * (float)duration;
        float per75 = 0.75F * (float)duration;
        // report each quartile once, when it is crossed since the last tick
        if (inRange(per25, this.playPosition, (float)position)) {
            event = "VIDEO_Q1";
        } else if (inRange(per50, this.playPosition, (float)position)) {
            event = "VIDEO_Q2";
        } else if (inRange(per75, this.playPosition, (float)position)) {
            event = "VIDEO_Q3";
        }

        if (event != null) {
            reportEvent(event);
        }

        // Saved after the check so that the next tick's range starts here.
        this.playPosition = position;
    }

    protected boolean isEndState() {
        int current = state;
        return current == 6 || current == 7;
    }

    protected void dismissView() {
        // A repeat call while the slide-out is running returns here, because state is set to -1
        // below straight away.
        if (state == -1) {
            return;
        }
        // Captured before state is reset, so the callback learns whether an end screen was
        // reached.
        final boolean completed = isEndState();
        Animation hide = AnimationUtils.loadAnimation(this.activity, R.anim.sdk_ad_slide_out_bottom);
        hide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Detaching and the close callback wait for the slide-out to finish, while CLOSE
                // is reported immediately below.
                detachView();
                if (null != callback) {
                    callback.onClose2(completed);
                }
            }
        @Override
        public void onAnimationRepeat(Animation animation) {
            }
        });

        container.clearAnimation();
        container.startAnimation(hide);
        reportEvent("CLOSE");
        state = -1;
    }

    protected <T extends View> T findView(int id) {
        // Needs a non-null container; the result is cast to whatever view type the caller expects.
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

    protected int getDetailBarLayoutRes() {
        // Reads adInfo, not the iconUrl field that loadAssets fills.
        final String iconUrl = (String)adInfo.getValue("iconUrl");
        return TextUtils.isEmpty(iconUrl)? R.layout.sdk_ad_reward_detail_bar_poor : R.layout.sdk_ad_reward_detail_bar;
    }

    protected void showCloseOnly() {
        hideView(R.id.ad_control_timer);
        hideView(R.id.ad_control_muted);
        final View closeButton = findView(R.id.ad_control_close);
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    protected void refreshButtonNames() {
        if (activity == null || container == null) {
            return;
        }
        String buttonName = getButtonText();
        final TextView detailBarButton = findView(R.id.ad_detail_button_name);
        if (detailBarButton != null) {
            // Updates whichever of the two button labels has been inflated, using the default
            // string when getButtonText is empty; resume calls this every time.
            detailBarButton.setText(TextUtils.isEmpty(buttonName)? activity.getResources().getString(R.string.sdk_ad_reward_default_button_name) : buttonName);
        }

        final TextView completePageButton = findView(R.id.ad_complete_button_name);
        if (completePageButton != null) {
            completePageButton.setText(TextUtils.isEmpty(buttonName)?activity.getResources().getString(R.string.sdk_ad_reward_default_button_name) : buttonName);
        }
    }

    private boolean inRange(float value, float min, float max) {
        return value >= min && value <= max;
    }

    // refreshes the timer every 400 ms while playing
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper, so view updates happen on the UI thread. Removing queued
            // messages before rescheduling keeps at most one tick pending, even after several
            // scheduleProgress calls.
            if (container != null) {
                updateProgress(getDuration(), getCurrentPosition());
            }
            this.removeMessages(0);
            if (state == 3) {
                this.sendMessageDelayed(this.obtainMessage(0), 400);
            }
        }
    };
}
