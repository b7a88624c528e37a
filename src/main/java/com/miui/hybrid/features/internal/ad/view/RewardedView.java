/*
 * Base class for full-screen rewarded ads that are laid over the page's hybrid_view.
 * attachActivity builds the window (setupWindow), shows the controls, slides the container in and
 * calls the subclass's startPlayer; listener.onReady fires when the slide-in ends. While the ad
 * plays, a main-looper handler polls getDuration and getPosition every TICK_DELAY_MILLIS to update
 * the countdown and report quartile events. The int field state is the shared state machine that
 * both this class and subclasses change. When playback ends the ad shows either a complete page or
 * close-only controls, and close slides the container out, releases it and reports whether the ad
 * had finished.
 */
package com.miui.hybrid.features.internal.ad.view;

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

import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.AdResources;
import com.miui.hybrid.features.internal.ad.AdView;
import com.miui.hybrid.features.internal.ad.utils.MarketUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class RewardedView extends BaseAdView implements View.OnKeyListener {

    private static final String TAG = "BaseRewardedView";

    /**
     * Values of state. IDLE is set before the ad is initialized and again by close and release;
     * CLOSING means the close tip is showing; the two FINISHED values differ only in whether the
     * complete page was shown.
     */
    static final int AD_STATE_IDLE = -1;
    static final int AD_STATE_READY = 1;
    static final int AD_STATE_INIT = 2;
    static final int AD_STATE_PLAYING = 3;
    static final int AD_STATE_PAUSED = 4;
    static final int AD_STATE_CLOSING = 5;
    static final int AD_STATE_FINISHED = 6;
    static final int AD_STATE_FINISHED_WITHOUT_COMPLETE = 7;

    /**
     * Interval between progress ticks; image ads also use it as the step of their fake position.
     */
    static final long TICK_DELAY_MILLIS = 400L;


    int state = AD_STATE_IDLE;


    private String iconUrl;


    /**
     * Whether the window was already fullscreen before setupWindow, so that release clears only a
     * flag this class set.
     */
    private boolean wasFullscreen;

    private String timerUnit;


    /**
     * Position at the previous tick. It is the lower bound for quartile detection and is sent as
     * currentPosition with every reported event.
     */
    long lastPosition;


    /**
     * 90% of the screen height in landscape, else MATCH_PARENT; showDetailBar uses it as the bar's
     * width.
     */
    int viewHeight;


    /**
     * 75 dp in pixels, e.g. 225 px at density 3; used as the default detail bar height.
     */
    int closeSize;


    int screenWidth;


    int screenHeight;

    /**
     * Target of a deferred seek, or -1 for none; startPlayback applies it and clears it.
     */
    private long pendingSeek = -1;

    private ImageView iconView;

    public RewardedView(AdView.AdStatusListener listener) {
        super(listener);
    }

    /**
     * Stops the tick and pauses the player through the subclass; showCloseTip calls it to hold
     * playback while the tip is up.
     */
    @Override
    public final void resume() {
        Log.i(TAG, "onPause");
        scheduleTick(false, 0);
        pausePlayer();
    }

    /**
     * Reports VIDEO_RESUME only when the ad was paused, then resumes through the subclass, whose
     * own state check decides whether playback restarts.
     */
    @Override
    public final void pause() {
        Log.i(TAG, "onResume");
        if (state == AD_STATE_PAUSED) {
            reportEvent("VIDEO_RESUME");
        }
        resumePlayer();
    }

    @Override
    public void destroy() {
        Log.i(TAG, "onCancel");
        release();
    }

    @Override
    public final void attachActivity(Activity activity) {
        super.attachActivity(activity);
        // When isWhiteUser() holds, no view is built and the listener at once gets
        // onVisibilityChanged(true).
        if (isWhiteUser()) {
            Log.i(TAG, "white user and not show.");
            listener.onVisibilityChanged(true);
            return;
        }
        setupWindow();
        showDetailControls();
        Animation anim = AnimationUtils.loadAnimation(this.activity, AdResources.anim.ad_slide_in_bottom);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onReady();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Cancels any running animation on the container so the slide-in starts cleanly.
        container.clearAnimation();
        container.startAnimation(anim);
        // Playback starts at once, not after the slide-in ends.
        startPlayer();
    }

    @Override
    public void initialize(Context context, AdResponse adData) {
        Log.i(TAG, "onFetchAdInfo: adInfo: " + adData);
        super.initialize(context, adData);
        // Marks the ad as ready once its data has arrived.
        state = AD_STATE_READY;

        // If attachActivity ran first, its showDetailControls returned early on null adData, so
        // the controls are shown here instead.
        if (container != null) {
            // 广告信息到达时间比加载广告数据时间晚
            showDetailControls();
        }
    }

    @Override
    public void setDataListener(AdAssets assets) {
        if (assets == null) {
            return;
        }
        Log.i(TAG, "onLoadAssets:" + assets.toString());
        // Assets without a URL are dropped; a subclass override that calls this still runs its own
        // switch afterwards.
        if (TextUtils.isEmpty(assets.url)) {
            Log.i(TAG, "source url is null!");
            return;
        }
        switch (assets.name) {
            case "iconUrl":
                iconUrl = assets.url;
                // Before the detail bar is inflated iconView is null; the stored URL is applied
                // later by showDetailBar or showCompleteView.
                if (iconView != null) {
                    iconView.setImageURI(Uri.parse(iconUrl));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every event carries the position of the previous tick.
     */
    @Override
    protected void reportEvent(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPosition", lastPosition);
        trackEvent(type, params);
    }

    @Override
    protected String getAdType() {
        return "Reward";
    }

    /**
     * Inflates the subclass layout once and adds it to hybrid_view; it does nothing until an
     * activity is attached.
     */
    @Override
    public void createView() {
        if (activity == null) {
            return;
        }
        if (container == null) {
            Window window = activity.getWindow();
            ViewGroup view = window.findViewById(AdResources.id.hybrid_view);
            container = (ViewGroup) LayoutInflater.from(window.getContext()).inflate(getLayoutRes(),
                    null);
            view.addView(container);
        }
    }

    @Override
    public void release() {
        // Does nothing if the view was never built or the activity is gone.
        if (container == null || activity == null) {
            return;
        }
        state = AD_STATE_IDLE;
        if (!wasFullscreen) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        iconUrl = null;
        super.release();
    }

    /**
     * Back-key releases are always consumed: once closing or finished the ad closes, while playing
     * and closeable the close tip appears, and otherwise the key is swallowed. Key-down events and
     * other keys are passed on.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        Log.i(TAG, "onKey:keyCode" + keyCode + " event:" + event.getAction());
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (state == AD_STATE_CLOSING || isFinished()) {
                close();
            } else if (state == AD_STATE_PLAYING && isCloseable()) {
                showCloseTip();
            }
            return true;
        }
        return false;
    }

    /**
     * createView must run first, since everything below reads container.
     */
    protected void setupWindow() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();

        createView();

        // Records whether fullscreen was already on; if not, it is turned on here and turned off
        // again in release.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            wasFullscreen = true;
        } else {
            wasFullscreen = false;
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        closeSize = (int) (metrics.density * 75.0F);
        viewHeight = isLandscape() ? (int) (screenHeight * 0.9F) : ViewGroup.LayoutParams.MATCH_PARENT;

        org.hapjs.render.d.e helper = org.hapjs.render.d.c.a();

        if (isLandscape()) {
            int statusHeight = helper.c(container.getContext(), window);
            container.setPadding(container.getPaddingLeft(), statusHeight, container.getPaddingRight(),
                    container.getPaddingBottom());
        }

        // Focus and the key listener let back-key presses reach onKey; startPlayback and
        // onPlayFinished request focus again.
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener(this);
        timerUnit = window.getContext().getResources().getString(AdResources.string.ad_timer_unit);

        container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Needs adData and an inflated container. The mute button is shown only when isMuteVisible
     * holds, the close button only when isCloseable holds, and the watermark only when
     * hasWatermark holds and the layout has one.
     */
    private void showDetailControls() {
        if (adData == null) {
            return;
        }
        View detailLayout = findView(AdResources.id.ad_reward_detail_layout);
        detailLayout.setVisibility(View.VISIBLE);
        TextView mute = findView(AdResources.id.ad_control_close);
        ImageView muted = findView(AdResources.id.ad_control_muted);
        if (isMuteVisible()) {
            muted.setVisibility(View.VISIBLE);
        }
        if (isCloseable()) {
            mute.setVisibility(View.VISIBLE);
        }
        if (hasWatermark()) {
            View watermark = findView(AdResources.id.ad_control_watermark);
            if (watermark != null) {
                watermark.setVisibility(View.VISIBLE);
            }
        }
        mute.setOnClickListener(view -> {
            onCloseClick(view);
        });
        muted.setOnClickListener(view -> {
            onMuteClick(muted, view);
        });
    }

    /**
     * Before playback finishes, the close button asks for confirmation instead of closing.
     */
    private void onCloseClick(View view) {
        if (isFinished()) {
            close();
        } else {
            showCloseTip();
        }
    }

    /**
     * Flips the current mute state and sets the matching icon before telling the subclass.
     */
    private void onMuteClick(ImageView muted, View view) {
        boolean mute = !isMuted();
        if (mute) {
            muted.setImageResource(AdResources.drawable.ad_video_silent);
        } else {
            muted.setImageResource(AdResources.drawable.ad_video_sound);
        }
        setMuted(mute);
    }

    /**
     * Closeable unless adControl.closeable is present and false; with no ad data it counts as
     * closeable.
     */
    protected boolean isCloseable() {
        if (adData == null) {
            return true;
        }
        return !adData.hasNestedAdField("adControl", "closeable")
                || (boolean) adData.getNestedAdField("adControl", "closeable");
    }

    /**
     * With null params the bar is viewHeight wide and closeSize tall. A ViewStub is replaced when
     * inflated, so later calls find no stub and reuse the inflated bar.
     */
    protected void showDetailBar(ViewGroup.LayoutParams params) {
        if (container == null) {
            return;
        }
        if (params == null) {
            params = new FrameLayout.LayoutParams(viewHeight, closeSize);
        }
        ViewStub viewStub = findView(AdResources.id.ad_reward_detail_bar_stub);
        if (viewStub != null) {
            viewStub.setLayoutResource(getDetailBarLayout());
            viewStub.inflate();
        }

        iconView = findView(AdResources.id.ad_detail_icon);
        TextView brand = findView(AdResources.id.ad_detail_brand);
        TextView summary = findView(AdResources.id.ad_detail_summary);
        TextView buttonName = findView(AdResources.id.ad_detail_button_name);

        // adData must be set here; brand and summary stay hidden when empty.
        AdResponse data = adData;
        if (!TextUtils.isEmpty(iconUrl)) {
            if (iconView != null) {
                iconView.setImageURI(Uri.parse(iconUrl));
            }
        }
        String brandText = (String) data.getAdField("brand");
        if (!TextUtils.isEmpty(brandText) && brand != null) {
            brand.setText(brandText);
            brand.setVisibility(View.VISIBLE);
        }
        String summaryText = (String) data.getAdField("summary");
        if (!TextUtils.isEmpty(summaryText) && summary != null) {
            summary.setText(summaryText);
            summary.setVisibility(View.VISIBLE);
        }
        String buttonText = getButtonText();
        if (!TextUtils.isEmpty(buttonText) && buttonName != null) {
            buttonName.setText(buttonText);
        }
        ViewGroup detailBar = findView(AdResources.id.ad_reward_detail_bar_layout);
        detailBar.setLayoutParams(params);
        detailBar.setVisibility(View.VISIBLE);
        detailBar.setOnTouchListener(touchListener);

    }

    /**
     * Inflates the end page on first use, fills it from the ad data and the stored icon URL, and
     * reports END_PAGE_VIEW with r=view_success.
     */
    protected void showCompleteView() {
        ViewStub viewStub = findView(AdResources.id.ad_reward_complete_stub);
        if (viewStub != null) {
            viewStub.setLayoutResource(getCompleteLayoutRes());
            viewStub.inflate();
        }
        findView(AdResources.id.ad_reward_complete_layout).setVisibility(View.VISIBLE);

        ImageView icon = findView(AdResources.id.ad_complete_icon);
        ImageView close = findView(AdResources.id.ad_complete_close);
        TextView brand = findView(AdResources.id.ad_complete_brand);
        TextView summary = findView(AdResources.id.ad_complete_summary);
        TextView buttonName = findView(AdResources.id.ad_complete_button_name);
        TextView mark = findView(AdResources.id.ad_complete_mark);

        AdResponse data = adData;
        String brandText = (String) data.getAdField("brand");
        if (!TextUtils.isEmpty(brandText)) {
            brand.setVisibility(View.VISIBLE);
            brand.setText(brandText);
        }
        String summaryText = (String) data.getAdField("summary");
        if (!TextUtils.isEmpty(summaryText)) {
            summary.setVisibility(View.VISIBLE);
            summary.setText(summaryText);
        }
        String buttonText = getButtonText();
        if (!TextUtils.isEmpty(buttonText)) {
            buttonName.setText(buttonText);
        }
        String adMark = (String) data.getAdField("adMark");
        if (!TextUtils.isEmpty(adMark)) {
            mark.setText(adMark);
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            icon.setImageURI(Uri.parse(iconUrl));
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        buttonName.setOnTouchListener(touchListener);
        Map<String, Object> params = new HashMap<>(1);
        params.put("r", "view_success");
        trackEvent("END_PAGE_VIEW", params);
    }

    /**
     * Inflates the close tip on first use. Close dismisses the ad, and continue sets PAUSED first
     * so that pause() reports VIDEO_RESUME and the subclass resumes.
     */
    private void showCloseTip() {
        if (activity == null) {
            return;
        }
        ViewStub viewStub = findView(AdResources.id.ad_reward_close_tip_stub);
        if (viewStub != null) {
            viewStub.setLayoutResource(AdResources.layout.ad_reward_close_tip);
            viewStub.inflate();
        }
        View close = findView(AdResources.id.ad_reward_close_tip_layout);
        close.setVisibility(View.VISIBLE);

        TextView closeView = findView(AdResources.id.ad_reward_close_tip_close);
        TextView continueView = findView(AdResources.id.ad_reward_close_tip_continue);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close.setVisibility(View.GONE);
                close();
            }
        });
        continueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close.setVisibility(View.GONE);
                state = AD_STATE_PAUSED;
                pause();
            }
        });

        // Playback is paused while state is still PLAYING, which the subclass's pause guard needs;
        // only after that does state become CLOSING, so the next back press closes the ad.
        this.resume();
        state = AD_STATE_CLOSING;
    }

    protected abstract int getLayoutRes();

    protected abstract int getCompleteLayoutRes();

    protected abstract void setMuted(boolean muted);

    protected abstract boolean isMuted();

    protected abstract void seekTo(int position);

    protected abstract long getPosition();

    protected abstract long getDuration();

    protected abstract void startPlayer();

    protected abstract void pausePlayer();

    protected abstract void resumePlayer();

    protected boolean isMuteVisible() {
        return true;
    }

    /**
     * Hides the loading view, shows the timer, applies any pending seek, and takes focus so back
     * presses reach onKey.
     */
    protected void startPlayback() {
        hideView(AdResources.id.ad_reward_progress);
        findView(AdResources.id.ad_control_timer).setVisibility(View.VISIBLE);
        if (pendingSeek != -1) {
            Log.i(TAG, "onStartAction: seekTo: target pos:" + pendingSeek);
            seekTo((int) pendingSeek);
            pendingSeek = -1;
        }
        state = AD_STATE_PLAYING;
        container.requestFocus();
    }

    protected void pausePlayback() {
        reportEvent("VIDEO_PAUSE");
        state = AD_STATE_PAUSED;
    }

    /**
     * An ad whose data has no iconUrl gets only the close button; otherwise the detail controls
     * are hidden and the complete page is shown. Either finished state lets close and back close
     * the ad directly.
     */
    protected void onPlayFinished() {
        if (isIconUrlEmpty()) {
            state = AD_STATE_FINISHED_WITHOUT_COMPLETE;
            showCloseOnlyControls();
        } else {
            state = AD_STATE_FINISHED;
            hideView(AdResources.id.ad_reward_detail_layout);
            showCompleteView();
        }
        if (container != null) {
            container.requestFocus();
        }
    }

    private boolean isIconUrlEmpty() {
        return TextUtils.isEmpty((String) adData.getAdField("iconUrl"));
    }

    /**
     * Each tick updates the timer and then clears queued ticks, so only one is ever pending. The
     * next tick is scheduled only while PLAYING, so pausing, closing or finishing stops the loop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (container != null) {
                updateProgress(getDuration(), getPosition());
            }
            removeMessages(0);
            if (state == AD_STATE_PLAYING) {
                sendMessageDelayed(obtainMessage(0), TICK_DELAY_MILLIS);
            }
        }
    };

    /**
     * True posts a tick after delayTime ms; false cancels every pending tick.
     */
    protected void scheduleTick(boolean flag, int delayTime) {
        if (flag) {
            handler.sendEmptyMessageDelayed(0, delayTime);
        } else {
            handler.removeMessages(0);
        }
    }

    private void updateProgress(long videoDuration, long videoPosition) {
        // Whole seconds left, truncated: duration 10000 and position 3599 give 6.
        long timeLeft = (videoDuration - videoPosition) / 1000;
        TextView timer = findView(AdResources.id.ad_control_timer);
        timer.setText(String.format(timerUnit, timeLeft));

        String event = null;
        final float first = videoDuration * 0.25f;
        final float second = videoDuration * 0.5f;
        final float third = videoDuration * 0.75f;
        // A quartile fires when its point lies between the previous and current positions, both
        // ends included. With duration 10000, Q1 at 2500 fires on the tick from 2399 to 2799. Only
        // one event is sent per tick, the earliest quartile whose point lies in the range.
        if (inRange(first, lastPosition, videoPosition)) {
            event = "VIDEO_Q1";
        } else if (inRange(second, lastPosition, videoPosition)) {
            event = "VIDEO_Q2";
        } else if (inRange(third, lastPosition, videoPosition)) {
            event = "VIDEO_Q3";
        }

        if (event != null) {
            reportEvent(event);
        }
        lastPosition = videoPosition;
    }

    private String getButtonText() {
        if (adData == null) {
            return null;
        }
        String buttonText = (String) adData.getAdField("buttonName");
        String packageName = (String) adData.getAdField("packageName");
        // If the advertised package is installed, the open-app string replaces the ad's button
        // name.
        return MarketUtils.isPackageInstalled(activity, packageName) ?
                activity.getResources().getString(AdResources.string.ad_reward_open_app) : buttonText;
    }

    protected boolean isFinished() {
        return state == AD_STATE_FINISHED || state == AD_STATE_FINISHED_WITHOUT_COMPLETE;
    }

    protected void close() {
        // close sets state to IDLE before the animation ends, so repeated calls are ignored.
        if (state == AD_STATE_IDLE) {
            return;
        }
        // Captured before state becomes IDLE, because the listener is told later whether the ad
        // had finished.
        final boolean finished = isFinished();
        final Animation animation = AnimationUtils.loadAnimation(activity, AdResources.anim.ad_slide_out_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                release();

                if (listener != null) {
                    listener.onVisibilityChanged(finished);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        container.clearAnimation();
        container.startAnimation(animation);
        reportEvent("CLOSE");
        state = AD_STATE_IDLE;
    }

    /**
     * Requires a built container; lookups return null for views that are absent or not yet
     * inflated.
     */
    protected <T extends View> T findView(int viewId) {
        return container.findViewById(viewId);
    }

    protected void hideView(int viewId) {
        if (container == null) {
            return;
        }
        View view = findView(viewId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    protected int getDetailBarLayout() {
        // Ads without an iconUrl use the reduced bar layout.
        boolean iconUrlEmpty = TextUtils.isEmpty((String) adData.getAdField("iconUrl"));
        return iconUrlEmpty ? AdResources.layout.ad_reward_detail_bar_poor : AdResources.layout.ad_reward_detail_bar;
    }

    protected void showCloseOnlyControls() {
        hideView(AdResources.id.ad_control_timer);
        hideView(AdResources.id.ad_control_muted);
        View close = findView(AdResources.id.ad_control_close);
        if (close != null) {
            close.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inclusive at both ends, so a point equal to the previous position can fire again on the next
     * tick.
     */
    private boolean inRange(float target, float last, float current) {
        return target >= last && target <= current;
    }
}
