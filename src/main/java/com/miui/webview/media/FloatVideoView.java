/*
 * A floating-window video panel that inflates a layout with fullscreen, close, scale-drag and
 * center play controls. It hosts one content video view at a time and forwards taps, touches and
 * clicks to a FloatVideoController. The controller drives it through the protected on* callbacks,
 * which track a single play state that decides what showButtons reveals and how taps act.
 * onShowVideoView registers the panel for screen-state events and removeVideoView unregisters it,
 * and screen off or user present then hides or shows the window through the controller. Dragging
 * the scale handle grows or shrinks the panel in 0.03 steps, anchored at its top-left corner.
 */
package com.miui.webview.media;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.com.android.webview.chromium.RR;
import com.miui.webview.LogUtil;

public class FloatVideoView extends FrameLayout implements
        ScreenStateListener.ScreenStateObserver {

    private static final String TAG = "MiuiVideo-FloatVideoView";
    /**
     * A drag must move more than this many raw pixels on both axes before a zoom step fires.
     */
    private static final float MIN_PINCH_SPAN = 5.0F;
    /**
     * Change in scale factor per step, equal to 3% of the unscaled size.
     */
    private static final float ZOOM_STEP = 0.03F;

    private FloatVideoController mController;
    private ImageView mEnterFullscreenBtn;
    private ImageView mCloseBtn;
    private ImageView mScaleDragBtn;
    private VideoPlayButton mCenterPlayButton;
    private View mBackgroundView;
    private ViewGroup mContentVideoContainer;
    private View mContentVideoView;
    private TextView mVideoMessage;
    private VideoDataNetworkShadow mVideoDataNetworkShadow;
    /**
     * It starts at 0, which is STATE_PLAYING, so showButtons keeps the play button hidden until a
     * state callback arrives.
     */
    private int mPlayState;
    private float mScaleFactor = 1.0F;

    private Handler mHandler;
    private Context mContext;

    /**
     * Written only by onScreenStateChanged and read through getIsHidden.
     */
    private boolean mIsHidden = false;

    public static final int STATE_PLAYING = 0;
    public static final int STATE_PAUSED = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_ERROR = 3;

    public FloatVideoView(Context context, FloatVideoController controller) {
        super(context);

        initCommon(context);
        initViews(context);
        // The listeners wired in initViews read mController only when invoked, so assigning it
        // after inflation is enough.
        mController = controller;
        mContext = context;
        // Forcing left-to-right keeps the control layout from mirroring under right-to-left
        // locales.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    public void initViews(Context context) {
        // Any failure while inflating or wiring is logged and swallowed, so fields not yet
        // assigned stay null.
        try{
            View.inflate(context, RR.layout.float_video_view_container, this);

            mEnterFullscreenBtn = (ImageView) findViewById(RR.id.video_enter_fullscreen);
            mCloseBtn = (ImageView) findViewById(RR.id.video_close_float_window);
            mScaleDragBtn = (ImageView) findViewById(RR.id.video_scale_drag_view);
            mVideoMessage = (TextView) findViewById(RR.id.video_message);
            mVideoDataNetworkShadow = new VideoDataNetworkShadow(context);
            mCenterPlayButton = (VideoPlayButton) findViewById(RR.id.video_fullscreen_playbtn);
            mBackgroundView = findViewById(RR.id.video_mask);
            mCenterPlayButton.setOnClickListener(new CenterPlayBtnClickImpl());
            mEnterFullscreenBtn.setOnClickListener(new EnterFullscreenBtnClickImpl());
            mCloseBtn.setOnClickListener(new CloseBtnClickImpl());
            mScaleDragBtn.setOnTouchListener(new ScaleDragBtnOnTouchListener());

            mContentVideoContainer = (ViewGroup) findViewById(RR.id.video_content_container);
            mContentVideoContainer.setBackgroundColor(Color.GRAY);
        }
        catch (Exception e){
            LogUtil.e(TAG, "content init float video window view failed");
            e.printStackTrace();
        }
    }

    public void initCommon(Context context) {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 逻辑：
     * 1.判断当前显示的View与要显示的View是否相等
     * 2.移除上一个显示过的View并加入新的View（要显示的View）
     * 3.如果设置为null，代表只移除当前显示的View
     * @param view 要显示的view
     */
    public final void setContentVideoView(View view) {
        //mContentVideoView默认为null
        if (mContentVideoView != view) {
            //非首次添加，移除上一次显示的View
            if (mContentVideoView != null) {
                mContentVideoContainer.removeView(mContentVideoView);
                LogUtil.i(TAG, "remove video view from float video view.");
            }
            if (view != null) {
                // addView throws if the child already has a parent, so the view is detached from
                // its old parent first.
                if (view.getParent() != null) {
                    LogUtil.e(TAG, " The specified child view has a parent, this log is using for find the problem !!");
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // -1 is MATCH_PARENT, so the video fills the container on both axes.
                mContentVideoContainer.addView(view, new LayoutParams(-1, -1));
                LogUtil.i(TAG, "add video view to float video view.");
            }
            // The field is recorded even when null, so the next call has nothing to remove.
            mContentVideoView = view;
        }
    }

    public void removeVideoView() {
        // Order: controls are hidden, the video is detached, and then screen-state events stop.
        hideButtons();
        setContentVideoView(null);
        ScreenStateListener.getInstance().removeObserver(this);
    }

    public void addVideoView(View view) {
        setContentVideoView(view);
    }

    public void hideButtons() {
        mEnterFullscreenBtn.setVisibility(INVISIBLE);
        mCloseBtn.setVisibility(INVISIBLE);
        mCenterPlayButton.setVisibility(INVISIBLE);
        mVideoMessage.setVisibility(INVISIBLE);
        mScaleDragBtn.setVisibility(INVISIBLE);
    }

    /**
     * The three frame controls always appear. The center button is hidden only while playing, and
     * the message is made visible only while loading; in the error and paused states its
     * visibility is left as it was.
     */
    public void showButtons() {
        mEnterFullscreenBtn.setVisibility(VISIBLE);
        mCloseBtn.setVisibility(VISIBLE);
        mScaleDragBtn.setVisibility(VISIBLE);
        if (mPlayState != STATE_PLAYING) {
            mCenterPlayButton.setVisibility(VISIBLE);
        }

        if (mPlayState == STATE_LOADING) {
            mVideoMessage.setVisibility(VISIBLE);
        }
    }

    public void showDataNetworkShadow(boolean show, VideoDataNetworkShadow.OnPermissionListener listener) {
        if (show) {
            mVideoDataNetworkShadow.setOnPermissionListener(listener);
            //可以理解为非第一次
            if (mVideoDataNetworkShadow.getParent() != null) {
                // Removing and re-adding moves the shadow to the top of the child order without a
                // duplicate-parent error.
                removeView(mVideoDataNetworkShadow);
            }
            addView(mVideoDataNetworkShadow);
            // The countdown restarts on each show, and the controls are hidden beneath the shadow.
            mVideoDataNetworkShadow.startTick();
            hideButtons();
        } else {
            mVideoDataNetworkShadow.setOnPermissionListener(null);
            // removeView on a view that is not attached does nothing, so hiding twice is harmless.
            removeView(mVideoDataNetworkShadow);
            showButtons();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch on the panel goes to the controller, and its result decides whether the
        // event is consumed.
        return mController.onTouchEvent(event);
    }

    /**
     * 手机锁屏监听
     */
    @Override
    public void onScreenStateChanged(int type) {
        // Only screen off and user present change visibility; mIsHidden mirrors the last of them.
        switch (type) {
            case ScreenStateListener.SCREEN_STATE_OFF:
                mIsHidden = true;
                mController.onHide();
                break;
            case ScreenStateListener.SCREEN_STATE_USER_PRESENT:
                mIsHidden = false;
                mController.onShow();
                break;
            default:
                break;
        }
    }

    protected void onCurrentPlayerReleased() {
        removeVideoView();
    }

    protected void onShowVideoView(View view) {
        //显示按钮们 buttons(mEnterFullscreenBtn, mCloseBtn, mCenterPlayButton, mScaleDragBtn)
        showButtons();
        //切换要显示的新的View
        addVideoView(view);
        ScreenStateListener.getInstance().addObserver(this, mContext);
    }

    /**
     * Intentionally empty; metadata does not change this panel.
     */
    protected void onUpdateMetadata(int width, int height, long duration, boolean live,
                                    boolean hasAudio, boolean hasVideo) {
    }

    protected void onVideoError(int error) {
        // Each state callback acts only on a change. For example, a second onVideoLoading does not
        // overwrite a shown 40% with 0%.
        if (mPlayState != STATE_ERROR) {
            mPlayState = STATE_ERROR;
            mVideoMessage.setText(mContext.getResources().getString(RR.string.video_play_error));
            mVideoMessage.setVisibility(VISIBLE);
            // The error state shows the paused icon, so the center button offers play, which calls
            // mController.play.
            mCenterPlayButton.setPlayState(VideoPlayButton.PLAY_STATE.PAUSE);
            mCenterPlayButton.setVisibility(VISIBLE);
        }
    }

    protected void onVideoPaused() {
        if (mPlayState != STATE_PAUSED) {
            mPlayState = STATE_PAUSED;
            mCenterPlayButton.setPlayState(VideoPlayButton.PLAY_STATE.PAUSE);
            mCenterPlayButton.setVisibility(VISIBLE);
            mVideoMessage.setVisibility(INVISIBLE);
        }
    }

    protected void onVideoLoading() {
        if (mPlayState != STATE_LOADING) {
            mPlayState = STATE_LOADING;
            mCenterPlayButton.setPlayState(VideoPlayButton.PLAY_STATE.LOADING);
            mCenterPlayButton.setVisibility(VISIBLE);
            mVideoMessage.setVisibility(VISIBLE);
            mVideoMessage.setText("0%");
        }
    }

    protected void onVideoPlaying() {
        if (mPlayState != STATE_PLAYING) {
            mPlayState = STATE_PLAYING;
            mCenterPlayButton.setPlayState(VideoPlayButton.PLAY_STATE.PLAY);
            mCenterPlayButton.setVisibility(INVISIBLE);
            mVideoMessage.setVisibility(INVISIBLE);
        }
    }

    protected void onBufferingPercent(int percent) {
        // The text is updated in every state, but its visibility is not changed.
        mVideoMessage.setText(percent + "%");
    }

    protected void onSingleTapConfirmed() {
        // In the error state a tap does nothing; only the center button can call play.
        if (mPlayState == STATE_PLAYING || mPlayState == STATE_LOADING) {
            mController.pause();
        } else if (mPlayState == STATE_PAUSED) {
            mController.play();
        }
    }

    public void setScaleFactor(float scaleFactor) {
        mScaleFactor = scaleFactor;
    }

    public void zoomOut() {
        // The limit is checked against the size before the step, so the panel can end up one step
        // past the maximum.
        float scaledWidth = getWidth() * mScaleFactor;
        float scaledHeight = getHeight() * mScaleFactor;

        if (scaledWidth > FloatVideoController.MAX_VIDEO_WIDTH || scaledHeight > FloatVideoController.MAX_VIDEO_HEIGHT) {
            return;
        }

        // Despite the method name, this enlarges the panel, e.g. a factor of 1.0 becomes 1.03.
        mScaleFactor += ZOOM_STEP;
        // A pivot of 0,0 keeps the top-left corner fixed, so the panel grows toward the right and
        // bottom.
        setPivotX(0);
        setPivotY(0);
        setScaleX(mScaleFactor);
        setScaleY(mScaleFactor);
        invalidate();
    }

    public void zoomIn() {
        float scaledWidth = getWidth() * mScaleFactor;
        float scaledHeight = getHeight() * mScaleFactor;

        // With width 500 and factor 0.85 the scaled width is 425, so a step to 0.82 (410) is
        // allowed, and the next call then stops.
        if (scaledWidth < 420.0F || scaledHeight < 240.0F) {
            return;
        }

        mScaleFactor -= ZOOM_STEP;
        setPivotX(0);
        setPivotY(0);
        setScaleX(mScaleFactor);
        setScaleY(mScaleFactor);
        invalidate();
    }

    public void disableButtons() {
        // Only the center play button is disabled; fullscreen, close and the scale handle stay
        // active.
        mCenterPlayButton.setEnabled(false);
    }

    public void enableButtons() {
        mCenterPlayButton.setEnabled(true);
    }

    //播放按钮
    class CenterPlayBtnClickImpl implements OnClickListener {

        @Override
        public void onClick(View v) {
            mController.play();
        }
    }

    //进入全屏
    class EnterFullscreenBtnClickImpl implements OnClickListener {

        @Override
        public void onClick(View v) {
            mController.enterFullscreen();
        }
    }

    //关闭悬浮窗，回到页面内播放
    class CloseBtnClickImpl implements OnClickListener {

        @Override
        public void onClick(View v) {
            mController.enterInline();
        }
    }

    class ScaleDragBtnOnTouchListener implements View.OnTouchListener {

        private float mPreTouchX;
        private float mPreTouchY;

        ScaleDragBtnOnTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Using the masked action separates the action from the pointer index, so multi-touch
            // events fall to the default case.
            int action = event.getActionMasked();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mPreTouchX = event.getRawX();
                    mPreTouchY = event.getRawY();
                    // No gesture detector exists for this drag, hence null. Controls stay hidden
                    // until the drag ends, by a lift or a cancel.
                    mController.onScaleBegin(null);
                    FloatVideoView.this.hideButtons();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mController.onScaleEnd(null);
                    FloatVideoView.this.showButtons();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moving down-right on both axes enlarges the panel, and moving up-left
                    // shrinks it. Mixed directions change nothing and keep the reference point, so
                    // that motion accumulates. At most one step happens per move event, so even a
                    // 50 px jump yields a single 0.03 change.
                    if ((event.getRawX() - mPreTouchX > MIN_PINCH_SPAN)
                            && (event.getRawY() - mPreTouchY > MIN_PINCH_SPAN)) {
                        FloatVideoView.this.zoomOut();
                        mPreTouchX = event.getRawX();
                        mPreTouchY = event.getRawY();
                    }
                    else if ((event.getRawX() - mPreTouchX < -MIN_PINCH_SPAN)
                            && (event.getRawY() - mPreTouchY < -MIN_PINCH_SPAN)) {
                        FloatVideoView.this.zoomIn();
                        mPreTouchX = event.getRawX();
                        mPreTouchY = event.getRawY();
                    }
                    break;
                default:
                    break;
            }

            // Returning true on ACTION_DOWN is what delivers the later move and up events to this
            // listener.
            return true;
        }
    }

    @Override
    public void onAttachedToWindow(){
        // The controller is told of attachment only when a parent exists, and the superclass call
        // is skipped as well.
        if (getParent() != null) {
            super.onAttachedToWindow();
            mController.onAttachedToWindow();
        }
    }

    public boolean getIsHidden() {
        return mIsHidden;
    }
}
