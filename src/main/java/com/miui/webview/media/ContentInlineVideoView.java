/*
 * Hosts an inline video surface inside a layout of header and bottom control bars, a center play
 * button, error and buffering texts, and buttons for the float window and for closing top mode,
 * while subclasses supply the actual playback through abstract hooks. Player events arrive through
 * the protected on* callbacks, which set a single view status. That status decides what is visible
 * and whether the time updater runs on the main-thread handler. The control bars slide in and out
 * through two posted actions that share that handler. Input from the bottom controls, the buttons
 * and screen rotation is routed back to the abstract play, pause, seek, download and fullscreen
 * methods.
 */
package com.miui.webview.media;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.com.android.webview.chromium.RR;
import com.miui.webview.LogUtil;

import java.util.Formatter;
import java.util.List;

public abstract class ContentInlineVideoView extends FrameLayout implements ScreenOrientationListener.ScreenOrientationObserver, VideoViewControls.OnVideoControlsListener {

    private static final String TAG = "MiuiVideo-ContentInlineVideoView";

    protected Context mContext;

    private View mContentVideoView;
    private ViewGroup mContentVideoContainer;
    private View mContentShadow;

    private Drawable mHeaderDrawable;
    private Drawable mBottomDrawable;

    private View mBottomShadowWarpper;
    private VideoViewControls mVideoViewControls;
    private View mHeaderShadowWarpper;

    private TextView mErrorText;
    private TextView mBufferingPercentText;
    /**
     * Prefix placed before the number in the buffering text; it stays empty if initViews fails
     * before the resource lookup.
     */
    private String mBufferPercentString = "";

    private VideoPlayButton mCenterPlayButton;
    private CenterPlayBtnClickImpl mCenterPlayBtnClickImpl;

    private ImageView mFloatWindowButton;
    private FloatWindowBtnClickImpl mFloatWindowBtnClickImpl;

    private ImageView mCloseTopModeButton;
    private CloseTopModeBtnClickImpl mCloseTopModeBtnClickImpl;

    /**
     * Main-looper handler shared by the time updater and the show and dismiss actions, so all
     * their removeCallbacks calls act on the same queue.
     */
    protected Handler mHandler;

    private TimeUpdator mTimeUpdator;
    private ShowControlsAction mShowControlsAction;
    /**
     * Hiding uses the same action class with the flag false; keeping both as fields lets
     * showControls cancel whichever one is pending.
     */
    private ShowControlsAction mDismissControlsAction;

    private static final int ANIMATOR_TIME = 150;  //150 MS
    /**
     * Delay in milliseconds before the control bars are hidden again after being shown.
     */
    private static final int SHOW_OVER_TIME = 3000;

    /**
     * Last orientation seen by shouldEnterFullscreen; it starts unspecified, so the first reading
     * is always recorded as a change.
     */
    private int mOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private long mCurrentTime = 0;
    //in Milliseconds
    private long mDuration = 0;


    /**
     * Only one of these is held in mViewStatus at a time, and it decides both the visible widgets
     * and whether the time updater runs.
     */
    private final int VIEW_STATUS_INIT = 0;
    private final int VIEW_STATUS_PAUSED = 1;
    private final int VIEW_STATUS_PLAYING = 2;
    private final int VIEW_STATUS_LOADING = 3;
    private final int VIEW_STATUS_ERROR = 4;
    private int mViewStatus = VIEW_STATUS_INIT;

    /**
     * Reused buffer for createTimeStr; the Formatter appends into it, so it must be cleared before
     * each format.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    /**
     * True only while a content surface is shown inline; the time updater and the orientation
     * trigger are gated on it.
     */
    private boolean mShowVideoView = false;

    /**
     * Gates registration with the shared ScreenOrientationListener; it starts false.
     */
    private boolean mEnableScreenListener = false;

    public ContentInlineVideoView(Context context) {
        super(context);
        // initCommon must run first because initViews attaches the click listener objects it
        // creates; in the reverse order the buttons would receive null listeners.
        initCommon();
        initViews(context);
        // Posts the show action with the usual auto-dismiss, so the bars appear and then slide
        // away after SHOW_OVER_TIME.
        showControls(true);
        mContext = context;
    }


    private void initViews(Context context) {
        // Any failure while inflating or looking up views is only logged, and the remaining view
        // fields stay null.
        try {
            inflate(context, RR.layout.inline_video_view_container, this);
            mContentVideoContainer = (ViewGroup) findViewById(RR.id.video_content_container);
            mContentVideoContainer.setBackgroundColor(Color.BLACK);

            // The bottom gradient fades from transparent to black and the header gradient does the
            // reverse, so both darken toward the edges behind the controls.
            mBottomDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, Color.BLACK});
            mHeaderDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.BLACK, Color.TRANSPARENT});


            mBottomShadowWarpper = findViewById(RR.id.shadow_bottom_warpper);

            mBottomShadowWarpper.setBackground(mBottomDrawable);

            mHeaderShadowWarpper = findViewById(RR.id.shadow_header_warpper);
            mHeaderShadowWarpper.setBackground(mHeaderDrawable);

            mContentShadow = findViewById(RR.id.content_shadow);

            // The controls are looked up inside the bottom wrapper, so they slide together with
            // it.
            mVideoViewControls = (VideoViewControls) mBottomShadowWarpper.findViewById(RR.id.video_bottom);
            mVideoViewControls.setOnVideoBottomListener(this);
            mErrorText = (TextView) findViewById(RR.id.video_play_error_text);


            mFloatWindowButton = (ImageView) findViewById(RR.id.video_enter_float_window);
            mFloatWindowButton.setOnClickListener(mFloatWindowBtnClickImpl);

            mCloseTopModeButton = (ImageView) findViewById(RR.id.video_close_top_mode);
            mCloseTopModeButton.setOnClickListener(mCloseTopModeBtnClickImpl);


            mBufferingPercentText = (TextView) findViewById(RR.id.video_buffering_percent_text);

            mCenterPlayButton = (VideoPlayButton) findViewById(RR.id.video_fullscreen_playbtn);
            mCenterPlayButton.setOnClickListener(mCenterPlayBtnClickImpl);
            mBufferPercentString = context.getResources().getString(RR.string.video_buffering_percent);

        } catch (Exception e) {
            LogUtil.e(TAG, "init inline video window view " + e);
        }
    }

    private void initCommon() {
        mTimeUpdator = new TimeUpdator();
        mCenterPlayBtnClickImpl = new CenterPlayBtnClickImpl();
        mFloatWindowBtnClickImpl = new FloatWindowBtnClickImpl();
        mCloseTopModeBtnClickImpl = new CloseTopModeBtnClickImpl();
        mHandler = new Handler(Looper.getMainLooper());

        mShowControlsAction = new ShowControlsAction(true);
        mDismissControlsAction = new ShowControlsAction(false);


        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder);

    }

    /**
     * Swaps the surface in the black container: the old view is removed and the new one is added,
     * centered and filling the container. Passing the view already held does nothing, and passing
     * null only removes.
     */
    private final void setContentVideoView(View contentVideoView) {
        if (mContentVideoView != contentVideoView) {
            if (mContentVideoView != null) {
                mContentVideoContainer.removeView(mContentVideoView);
            }

            if (contentVideoView != null) {
                FrameLayout.LayoutParams layoutSurface = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER);
                mContentVideoContainer.addView(contentVideoView, layoutSurface);
            }

            mContentVideoView = contentVideoView;
        }
    }

    public void showControls() {

    }

    public void hideControls() {

    }


    /**
     * Reevaluates the updater before detaching the surface, then lets the subclass react to the
     * removal.
     */
    public void removeVideoView() {

        startTimeUpdatorIfNeed();
        setContentVideoView(null);
        onContentVideoViewRemoved();
    }


    protected abstract void onContentVideoViewRemoved();

    protected void showControls(boolean show) {
        showControls(show, true);
    }

    /**
     * Both pending actions are dropped first, so only the latest request takes effect. needDismiss
     * false keeps the bars on screen until another call, as happens while the seek bar is dragged.
     */
    protected void showControls(boolean show, boolean needDismiss) {
        mHandler.removeCallbacks(mDismissControlsAction);
        mHandler.removeCallbacks(mShowControlsAction);
        if (show) {
            mHandler.post(mShowControlsAction);
            if (needDismiss) {
                mHandler.postDelayed(mDismissControlsAction, SHOW_OVER_TIME);
            }
        } else {
            mHandler.post(mDismissControlsAction);
        }
    }

    /**
     * Posts rather than calling directly, so the request runs on the main looper.
     */
    public void onSingleTapConfirmed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showControls(true);
            }
        });

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.onTouchEventImpl(event);

    }

    protected abstract boolean onTouchEventImpl(MotionEvent event);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return onKeyDownImpl(keyCode,event);
    }

    protected abstract boolean onKeyDownImpl(int keyCode, KeyEvent event);

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return onKeyUpImpl(keyCode,event);
    }

    protected abstract boolean onKeyUpImpl(int keyCode, KeyEvent event);




    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onAttachedToWindow() {

    }

    @Override
    protected void onDetachedFromWindow() {

    }

    /**
     * Maps 90 or -90 degrees to landscape and anything else to portrait, and returns true only
     * when the stored orientation changes into landscape. From the initial unspecified value, a
     * reading of 0 records portrait and returns false, a following 90 returns true, and another 90
     * returns false because nothing changed.
     */
    private boolean shouldEnterFullscreen(int orientation) {
        int result;
        if (orientation == 90 || orientation == -90) {
            result = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            result = Configuration.ORIENTATION_PORTRAIT;
        }

        if (mOrientation != result) {
            mOrientation = result;
            if (result == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void onScreenOrientationChanged(int orientation) {
        // Fullscreen is entered only when a surface is shown inline, the rotation is a fresh
        // switch to landscape and this view is visible. Because shouldEnterFullscreen runs after
        // the shown check, the stored orientation is not updated while no surface is shown.
        if (mShowVideoView && shouldEnterFullscreen(orientation)) {
            if (getVisibility() == VISIBLE) {
                onEnterFullScreen();
            }
        }
    }


    /**
     * Resets to the no-media state: the surface is removed, the times are zeroed and the labels
     * cleared, and the seek bar is disabled since the duration is now 0. The download and float
     * window buttons are hidden, and the orientation observer is dropped if it was registered.
     */
    protected void onCurrentPlayerReleased() {
        removeVideoView();

        mDuration = 0;
        mCurrentTime = 0;
        clearProgress();

        mVideoViewControls.getVideoSeekBar().setEnabled(mDuration > 0);
        mVideoViewControls.setDownloadVisible(false);
        mFloatWindowButton.setVisibility(View.INVISIBLE);

        if(mEnableScreenListener) {
            ScreenOrientationListener.getInstance().removeObserver(this);
        }

    }

    /**
     * The flag is cleared before the updater check, so the updater stops.
     */
    protected void onHideVideoView() {
        mShowVideoView = false;
        startTimeUpdatorIfNeed();
        removeVideoView();
    }

    /**
     * The flag is set before the surface is attached; the observer registration uses mContext,
     * which is assigned at the end of the constructor.
     */
    protected void onShowVideoView(View contentSurface) {
        showContentShadow(false);
        mShowVideoView = true;
        setContentVideoView(contentSurface);

        if(mEnableScreenListener) {
            ScreenOrientationListener.getInstance().addObserver(this,mContext);
        }
    }

    /**
     * Showing the shadow also moves the status to paused; hiding it leaves the status as it is.
     */
    protected void showContentShadow(boolean showOrHide) {
        if (showOrHide) {
            mContentShadow.setVisibility(VISIBLE);
            setViewStatus(VIEW_STATUS_PAUSED);
        } else {
            mContentShadow.setVisibility(INVISIBLE);
        }
    }

    protected void onVideoError(int what) {
        setViewStatus(VIEW_STATUS_ERROR);

    }

    protected void onVideoPaused() {
        setViewStatus(VIEW_STATUS_PAUSED);
    }

    /**
     * The percent text is reset to 0 before it becomes visible in the loading status.
     */
    protected void onVideoLoading() {
        onBufferingPercent(0);
        setViewStatus(VIEW_STATUS_LOADING);
    }


    protected void onVideoPlaying() {
        setViewStatus(VIEW_STATUS_PLAYING);
    }

    /**
     * Only the duration is used from the metadata here. A zero duration clears the time labels and
     * progress; otherwise both labels and the seek bar are filled from the current time and the
     * cache range is reset. The seek bar is enabled only for a positive duration, and the float
     * window button is shown in every case.
     */
    protected void onUpdateMetadata(int width, int height, long duration, boolean supportChaseWhole, boolean canUseAppMeta, boolean bitrateAdaption) {

        mDuration = duration;

        if (mDuration != 0) {
            mVideoViewControls.setCurrentTime(createTimeStr(mCurrentTime));
            mVideoViewControls.setSumTime(createTimeStr(duration));

            mVideoViewControls.setSeekBarProgress((int)mCurrentTime, (int)duration);
            mVideoViewControls.setSeekBarCache( 0, 0);
        } else {
            clearProgress();
        }

        mVideoViewControls.getVideoSeekBar().setEnabled(duration > 0);

        // The download button is only made visible here, never hidden, so it stays shown until
        // onCurrentPlayerReleased.
        if (checkCanDownload()) {
            mVideoViewControls.setDownloadVisible(true);
        }

        mFloatWindowButton.setVisibility(View.VISIBLE);
    }


    private void clearProgress() {
        mVideoViewControls.setCurrentTime("");
        mVideoViewControls.setSumTime("");
        mVideoViewControls.setSeekBarProgress(0, 0);
        mVideoViewControls.setSeekBarCache( 0, 0);
    }

    protected void onBufferingPercent(int percent) {
        // With a prefix P and a value of 42, the text becomes P followed by "42%".
        mBufferingPercentText.setText(mBufferPercentString + percent + "%");
    }

    /**
     * Only the first range of the list is shown, as fractions of the duration: a range of 30000 to
     * 60000 with a duration of 120000 becomes 0.25 to 0.5. A null or empty list leaves the bar
     * unchanged.
     */
    protected void onCacheUpdate(List<Pair<Long,Long>> data) {
        if (data == null || data.size() == 0) return;

        float startPercent = data.get(0).first * 1.0f / mDuration;
        float endPercent = data.get(0).second * 1.0f / mDuration;

        mVideoViewControls.setSeekBarCache( startPercent, endPercent);
    }

    protected void onBufferingEnd() {
        // Marks the whole bar, 0 to 1, as cached.
        mVideoViewControls.setSeekBarCache( 0, 1);
    }


    /**
     * Repeating the current status returns early without touching the views or the updater. Each
     * status sets the error text, the buffering text, the center button's state and visibility,
     * and the bottom button's state; in loading the bottom shows the play state while the center
     * button shows loading. The updater is reevaluated after the status is stored.
     */
    private void setViewStatus(int status) {
        if (mViewStatus == status) {
            return;
        }

        switch (status) {
            case VIEW_STATUS_INIT:

                break;
            case VIEW_STATUS_PAUSED:
                mErrorText.setVisibility(View.INVISIBLE);
                mBufferingPercentText.setVisibility(View.INVISIBLE);
                mCenterPlayButton.setPlayState(VideoPlayButton.PLAY_STATE.PAUSE);
                mCenterPlayButton.setVisibility(View.VISIBLE);
                mVideoViewControls.setPlayState(VideoPlayButton.PLAY_STATE.PAUSE);
                break;
            case VIEW_STATUS_PLAYING:
                mErrorText.setVisibility(View.INVISIBLE);
                mBufferingPercentText.setVisibility(View.INVISIBLE);
                mCenterPlayButton.setPlayState(VideoPlayButton.PLAY_STATE.PLAY);
                mCenterPlayButton.setVisibility(View.INVISIBLE);
                mVideoViewControls.setPlayState(VideoPlayButton.PLAY_STATE.PLAY);
                break;
            case VIEW_STATUS_LOADING:
                mErrorText.setVisibility(View.INVISIBLE);
                mBufferingPercentText.setVisibility(View.VISIBLE);
                mCenterPlayButton.setPlayState(VideoPlayButton.PLAY_STATE.LOADING);
                mCenterPlayButton.setVisibility(View.VISIBLE);
                mVideoViewControls.setPlayState(VideoPlayButton.PLAY_STATE.PLAY);
                break;
            case VIEW_STATUS_ERROR:
                mErrorText.setVisibility(View.VISIBLE);
                mBufferingPercentText.setVisibility(View.INVISIBLE);
                mCenterPlayButton.setPlayState(VideoPlayButton.PLAY_STATE.ERROR);
                mCenterPlayButton.setVisibility(View.VISIBLE);
                mVideoViewControls.setPlayState(VideoPlayButton.PLAY_STATE.PAUSE);
                break;
            default:

        }

        mViewStatus = status;
        startTimeUpdatorIfNeed();
    }


    /**
     * The updater runs only while a surface is shown and the status is playing; every other case
     * stops it, so pausing, loading, errors and hiding all freeze the time display.
     */
    public void startTimeUpdatorIfNeed() {
        if (!mShowVideoView) {
            mTimeUpdator.stop();
            return;
        }

        switch (mViewStatus) {
            case VIEW_STATUS_INIT:
                mTimeUpdator.stop();
                break;
            case VIEW_STATUS_PAUSED:
                mTimeUpdator.stop();
                break;
            case VIEW_STATUS_PLAYING:
                mTimeUpdator.start();
                break;
            case VIEW_STATUS_LOADING:
                mTimeUpdator.stop();
                break;
            case VIEW_STATUS_ERROR:
                mTimeUpdator.stop();
                break;
            default:

        }
    }

    /**
     * Does nothing when no surface is attached.
     */
    public void setSurfaceViewVisibility(boolean showOrHide) {
        if (mContentVideoView != null) {
            mContentVideoView.setVisibility(showOrHide ?VISIBLE:INVISIBLE);
        }
    }


    /**
     * Called while the seek bar is dragged; it only updates the stored time and its label, and the
     * seek itself waits for onVideoSeekBarEndTouch. The value is multiplied by the duration, so a
     * duration of 120000 and a value of 0.5 store 60000. Nothing changes while the duration is not
     * positive.
     */
    @Override
    public void onVideoProgressChanged(int progressBarValue, double timeInSeconds) {
        if(mDuration > 0) {
            mCurrentTime = (int)(mDuration * timeInSeconds);
            mVideoViewControls.setCurrentTime(createTimeStr(mCurrentTime));
        }
    }

    @Override
    public final void onVideoSeekBarEndTouch() {
        // Seeks to the stored time multiplied by 1000, then shows the controls with the
        // auto-dismiss set again after the drag.
        seekToVideo(mCurrentTime * 1000);
        showControls(true, true);

    }

    @Override
    public final void onVideoSeekBarStartTouch() {
        // The updater is stopped so its ticks do not overwrite the dragged position; it is not
        // restarted here, only by a later status change or call to startTimeUpdatorIfNeed.
        mTimeUpdator.stop();
        showControls(true, false);
    }

    /**
     * Starts playback if needed, then takes the surface out of the inline view and stops the
     * updater and the orientation observer before handing over to the subclass's fullscreen.
     */
    @Override
    public final void onEnterFullScreen() {
        if (mViewStatus != VIEW_STATUS_PLAYING) {
            playVideo();
        }

        mShowVideoView = false;
        startTimeUpdatorIfNeed();
        removeVideoView();

        if (mEnableScreenListener) {
            ScreenOrientationListener.getInstance().removeObserver(this);
        }

        enterFullscreen();
    }

    @Override
    public final void onBottomPlay() {
        playVideo();
    }

    protected abstract void playVideo();

    @Override
    public final void onBottomPause() {
        pauseVideo();
    }

    protected abstract void pauseVideo();

    @Override
    public void onDownloadVideo() {
        downloadVideo();
    }

    protected abstract boolean checkCanDownload();

    protected abstract void downloadVideo();

    public void showCloseTopModeButton(boolean show) {
        if (show) {
            mCloseTopModeButton.setVisibility(VISIBLE);
        } else {
            mCloseTopModeButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * Positions this view through its x and y and sets the size in its existing layout params, so
     * it must already have layout params, as it does once added to a parent.
     */
    public void requestLayout(int x, int y, int w, int h) {
        setX(x);
        setY(y);
        getLayoutParams().width = w;
        getLayoutParams().height = h;
        requestLayout();
    }

    private class CenterPlayBtnClickImpl implements OnClickListener {

        @Override
        public void onClick(View v) {
            playVideo();
        }
    }

    protected abstract void enterFullscreen();

    protected abstract void enterFloatWindow();

    private class FloatWindowBtnClickImpl implements OnClickListener {

        @Override
        public void onClick(View v) {
            // As with fullscreen, playback is started first when not already playing, then the
            // subclass enters the float window.
            if (mViewStatus != VIEW_STATUS_PLAYING) {
                playVideo();
            }
            enterFloatWindow();
        }
    }

    private class CloseTopModeBtnClickImpl implements OnClickListener {

        @Override
        public void onClick(View v) {
            closeTopMode();
        }
    }

    protected abstract void closeTopMode();


    /**
     * Self-rescheduling tick on mHandler: every 250 ms it reads the position from the subclass and
     * updates the label and the seek bar.
     */
    private class TimeUpdator implements Runnable {

        private int mInterval = 250;


        public void start() {
            // Removing first keeps a single pending tick even when start is called repeatedly.
            stop();
            mHandler.post(this);
        }

        public void stop() {
            mHandler.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (mDuration > 0) {
                mCurrentTime = getCurrentTime();

                mVideoViewControls.setCurrentTime(createTimeStr(mCurrentTime));
                mVideoViewControls.setSeekBarProgress((int)mCurrentTime, (int)mDuration);

            }
            // Reschedules even when the duration is 0, so the loop keeps running until stop is
            // called.
            mHandler.postDelayed(this, mInterval);
        }
    }

    /**
     * Slides both bars as one: showing animates them back to no translation, while hiding moves
     * the bottom bar down by its height and the header up by its height. Any running animation is
     * cancelled first, so the newest direction wins.
     */
    class ShowControlsAction implements Runnable {

        private boolean mShow;

        public ShowControlsAction(boolean show) {
            mShow = show;
        }

        @Override
        public void run() {
            if (mShow) {
                mBottomShadowWarpper.animate().cancel();
                mBottomShadowWarpper.animate().translationY(0).setDuration(ANIMATOR_TIME).start();


                mHeaderShadowWarpper.animate().cancel();
                mHeaderShadowWarpper.animate().translationY(0).setDuration(ANIMATOR_TIME).start();
            } else {
                mBottomShadowWarpper.animate().cancel();
                mBottomShadowWarpper.animate().translationY(mBottomShadowWarpper.getHeight()).setDuration(ANIMATOR_TIME).start();

                mHeaderShadowWarpper.animate().cancel();
                mHeaderShadowWarpper.animate().translationY(-mHeaderShadowWarpper.getHeight()).setDuration(ANIMATOR_TIME).start();
            }
        }

    }

    protected abstract long getCurrentTime();

    protected abstract void seekToVideo(long position);

    /**
     * Formats milliseconds as minutes and seconds, adding hours only when they are nonzero: 65000
     * gives "01:05" and 3725000 gives "1:02:05". The shared builder is emptied first because the
     * Formatter appends to it.
     */
    public String createTimeStr(long timeInMilliSeconds) {
        long timeInSeconds = timeInMilliSeconds / 1000;
        long seconds = timeInSeconds % 60;
        long minutes = (timeInSeconds / 60) % 60;
        long hours = timeInSeconds / 3600;
        mFormatBuilder.delete(0, mFormatBuilder.length());
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter
            .format("%02d:%02d", minutes, seconds).toString();
    }

}
