/*
 * A bottom control bar for inline video, with a play/pause button, a download icon that starts
 * hidden, a fullscreen icon, a seek bar, and current and total time labels, all inflated from one
 * layout and then measured and placed by this class itself. Clicks and seek-bar events are
 * forwarded to the single OnVideoControlsListener, and they are dropped when none is set. Callers
 * push state in through setPlayState, setSeekBarProgress (milliseconds), setSeekBarCache
 * (fractions) and the time setters. onMeasure gives the seek bar whatever width is left after the
 * play button and the visible right-hand icons. onLayout places the views in a fixed order,
 * because each later position reads the bounds of views placed earlier.
 */
package com.miui.webview.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miui.com.android.webview.chromium.RR;

public class VideoViewControls extends ViewGroup {
    /**
     * Gap in pixels between the right-hand icons; it stays 0 unless the view is built with
     * attributes, in which case init sets it to 5.
     */
    private int mIconSplitOffset = 0;
    /**
     * Inset of the time labels from each end of the seek bar; it is 15 when built with attributes
     * and 0 otherwise.
     */
    private int mSeekLeftPadding = 0;

    private TextView mCurrentTimeView = null;
    private TextView mSumTimeView = null;
    private SeekBar mVideoSeekBar = null;
    private VideoPlayButton mPlayView;
    private View mDownloadView;
    private View mExitFullScreenView;

    public VideoViewControls(Context context) {
        this(context, null);
    }

    public VideoViewControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void setSumTime(String sumTime) {
        mSumTimeView.setText(sumTime);
    }

    public final void setCurrentTime(String currentTime) {
        mCurrentTimeView.setText(currentTime);
    }

    public final SeekBar getVideoSeekBar() {
        return mVideoSeekBar;
    }

    /**
     * Both values arrive in milliseconds and are cut to whole seconds by integer division, so
     * 61500 becomes 61. setMax runs before setProgress, so the new progress is checked against the
     * new max rather than the old one. When the max is unchanged, progress is only written if it
     * differs from the current value.
     */
    public final void setSeekBarProgress(int progress, int max) {
        progress /= 1000;
        max /= 1000;

        if (progress > max) {
            progress = max;
        }

        if (max != mVideoSeekBar.getMax()) {
            mVideoSeekBar.setMax(max);
            mVideoSeekBar.setProgress(progress);
        } else if (progress != mVideoSeekBar.getProgress()) {
            mVideoSeekBar.setProgress(progress);
        }
    }

    /**
     * cachedBegin and cachedEnd are fractions of the bar's max; with a max of 200, the values 0.25
     * and 0.5 give 50 and 100.
     */
    public final void setSeekBarCache(float cachedBegin, float cachedEnd) {
        //防止小于绘图起点，绘图出问题
        if (cachedEnd < cachedBegin) {
            cachedEnd = cachedBegin;
        }
        int first_progress = (int) (cachedBegin * mVideoSeekBar.getMax());
        int second_progress = (int) (cachedEnd * mVideoSeekBar.getMax());

        //如果播放也没到时候
        int progress = mVideoSeekBar.getProgress();
        // If playback lies outside the cached range, the secondary bar is pulled to the playback
        // position; progress 120 against a range of 50..100 shows a secondary value of 120.
        // first_progress is used only for this check.
        if (progress > second_progress || progress < first_progress) {
            second_progress = progress;
        }
        mVideoSeekBar.setSecondaryProgress(second_progress);
    }

    private ClickImpl mClickImpl = new ClickImpl();
    private OnVideoControlsListener mOnVideoControlsListener = null;

    public interface OnVideoControlsListener {
        public abstract void onBottomPlay();

        public abstract void onBottomPause();

        public abstract void onDownloadVideo();

        public abstract void onEnterFullScreen();

        public abstract void onVideoSeekBarStartTouch();

        public abstract void onVideoSeekBarEndTouch();

        public abstract void onVideoProgressChanged(int progress, double percent);
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one, and passing null stops
     * all forwarding.
     */
    public final void setOnVideoBottomListener(OnVideoControlsListener controlsListener) {
        mOnVideoControlsListener = controlsListener;
    }

    private SeekBarListenerImpl mSeekBarListenerImpl = new SeekBarListenerImpl();

    /**
     * All view fields are looked up here, so this must finish before any setter is used. Each id
     * must exist in the inflated layout with the cast type, or the calls below throw.
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, RR.layout.inline_video_view_controls, this);
        if (attrs != null) {
            mIconSplitOffset = 5;
            mSeekLeftPadding = 15;
        }
        mPlayView = (VideoPlayButton) findViewById(RR.id.play);
        mDownloadView = findViewById(RR.id.download);
        mExitFullScreenView = findViewById(RR.id.fullscreen);
        mCurrentTimeView = (TextView) findViewById(RR.id.currentTime);
        mSumTimeView = (TextView) findViewById(RR.id.sumTime);
        mVideoSeekBar = (SeekBar) findViewById(RR.id.video_seekbar);
        mCurrentTimeView.setText("00:00");
        mSumTimeView.setText("00:00");
        mPlayView.setOnClickListener(mClickImpl);
        mDownloadView.setOnClickListener(mClickImpl);
        mExitFullScreenView.setOnClickListener(mClickImpl);
        getVideoSeekBar().setOnSeekBarChangeListener(mSeekBarListenerImpl);
        // The download icon starts GONE, so measure and layout leave out its width until
        // setDownloadVisible(true) is called.
        setDownloadVisible(false);
    }

    /**
     * ERROR is shown as PAUSE so the button stays usable, since ClickImpl turns a click in the
     * PAUSE state into onBottomPlay.
     */
    public final void setPlayState(VideoPlayButton.PLAY_STATE state) {
        if (state == VideoPlayButton.PLAY_STATE.ERROR) {
            mPlayView.setPlayState(VideoPlayButton.PLAY_STATE.PAUSE);
        } else {
            mPlayView.setPlayState(state);
        }
    }

    public final VideoPlayButton.PLAY_STATE getPlayState() {
        return mPlayView.getPlayState();
    }

    /**
     * The play button asks for a pause when it shows PLAY and for play when it shows PAUSE; in any
     * other state a click sends nothing. Nothing here changes the button's own state.
     */
    private class ClickImpl implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (mOnVideoControlsListener != null) {
                if (v == mPlayView) {
                    if (mPlayView.getPlayState() == VideoPlayButton.PLAY_STATE.PLAY) {
                        mOnVideoControlsListener.onBottomPause();
                    } else if (mPlayView.getPlayState() == VideoPlayButton.PLAY_STATE.PAUSE) {
                        mOnVideoControlsListener.onBottomPlay();
                    }
                } else if (v == mDownloadView) {
                    mOnVideoControlsListener.onDownloadVideo();
                } else if (v == mExitFullScreenView) {
                    mOnVideoControlsListener.onEnterFullScreen();
                }
            }
        }
    }

    private class SeekBarListenerImpl implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progess, boolean fromUser)    {
            if (mOnVideoControlsListener != null) {
                // percent is the progress divided by the current max, so 30 of 120 gives 0.25.
                // fromUser is ignored, so changes made through setSeekBarProgress are reported
                // here as well.
                double percent = ((double) progess) / seekBar.getMax();
                mOnVideoControlsListener.onVideoProgressChanged(progess, percent);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)    {
            if (mOnVideoControlsListener != null) {
                mOnVideoControlsListener.onVideoSeekBarStartTouch();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)    {
            if (mOnVideoControlsListener != null) {
                mOnVideoControlsListener.onVideoSeekBarEndTouch();
            }
        }
    }

    // ---------------------------------------------------------
    // Event and Layout
    // ---------------------------------------------------------
    private boolean measureView(View child, int parentW, int parentH) {
        // Builds each measure spec by OR-ing a size with a mode. MATCH_PARENT (-1) becomes the
        // parent size with EXACTLY, WRAP_CONTENT (-2) becomes UNSPECIFIED with size 0, and a fixed
        // size becomes that size with EXACTLY. Null and GONE children are skipped, and onMeasure
        // ignores the returned value.
        if (child == null) {
            return false;
        }
        if (child.getVisibility() == View.GONE) {
            return false;
        }
        LayoutParams lp = child.getLayoutParams();
        if (lp == null){
            // Both specs of 0 carry no mode bits, which means UNSPECIFIED.
            child.measure(0, 0);
        } else {
            int w = 0;
            int h = 0;
            if (lp.height == -1) {
                h = parentH | MeasureSpec.EXACTLY;
            } else if (lp.height == -2) {
                h = 0 | MeasureSpec.UNSPECIFIED;
            } else {
                h = lp.height | MeasureSpec.EXACTLY;
            }

            if (lp.width == -1) {
                w = parentW| MeasureSpec.EXACTLY;
            } else if (lp.width == -2) {
                w = 0 | MeasureSpec.UNSPECIFIED;
            } else {
                w = lp.width | MeasureSpec.EXACTLY;
            }
            child.measure(w, h);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children get the height without vertical padding, so MATCH_PARENT children fill the
        // inner height. The bar itself always reports the full size from its specs, whatever their
        // mode.
        int desiredHeight = heightSize - getPaddingTop() - getPaddingBottom();
        measureView(mPlayView, widthSize, desiredHeight);
        measureView(mDownloadView, widthSize, desiredHeight);
        measureView(mExitFullScreenView, widthSize, desiredHeight);
        measureView(mCurrentTimeView, widthSize, desiredHeight);
        measureView(mSumTimeView, widthSize, desiredHeight);
        // cur adds up the right-hand width, one gap plus the icon width for each visible icon;
        // with a gap of 5 and icons 40 and 48 wide, it comes to 98.
        int cur = 0;
        if (mDownloadView.getVisibility() == VISIBLE) {
            cur += mIconSplitOffset;
            cur += mDownloadView.getMeasuredWidth();
        }
        if (mExitFullScreenView.getVisibility() == VISIBLE) {
            cur += mIconSplitOffset;
            cur += mExitFullScreenView.getMeasuredWidth();
        }
        // With a width of 720, no padding, a 60-wide play button and cur at 98, the seek bar gets
        // 562. Its height spec of 0 is UNSPECIFIED, so the bar picks its own height.
        int remainSeekBarSize = widthSize - getPaddingLeft() - getPaddingRight() -
                mPlayView.getMeasuredWidth() - cur;
        // The seek bar takes the remaining width.
        mVideoSeekBar.measure(remainSeekBarSize | MeasureSpec.EXACTLY, 0);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Block out the touch events under seek bar region.
        int y = (int) event.getY(0);
        // Touches below the top edge of the time labels are consumed here and never reach the
        // default handling. Only the first pointer's y is checked.
        if (y > mSumTimeView.getTop()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void layoutPlay() {
        int x = getPaddingLeft();
        // The button is centred in the band from 0 to height minus the bottom padding; with a
        // height of 100, a bottom padding of 10 and a button 40 tall, y is 25. Top and vertical
        // padding are not used here.
        int y = getHeight() - getPaddingBottom() - mPlayView.getMeasuredHeight();
        y = y >> 1;
        mPlayView.layout(x, y, x + mPlayView.getMeasuredWidth(),
                y + mPlayView.getMeasuredHeight());
    }

    private void layoutExitFullScreen() {
        // Top plus bottom, minus the icon height, halved, lines up the centres; a play button
        // spanning 25..65 with a 30-tall icon gives y 30, so both are centred at 45. This reads
        // the play bounds, so layoutPlay must run first.
        int y = mPlayView.getTop() + mPlayView.getBottom();
        y -= mExitFullScreenView.getMeasuredHeight();
        y = y >> 1;
        int x = getWidth() - getPaddingRight();
        mExitFullScreenView.layout(x - mExitFullScreenView.getMeasuredWidth(), y,
                x, y + mExitFullScreenView.getMeasuredHeight());
    }

    private void layoutDownloadView() {
        // The download icon sits one gap to the left of the fullscreen icon, so it needs the
        // fullscreen bounds already set. While GONE it is still placed but not drawn.
        int x = mExitFullScreenView.getLeft() - mIconSplitOffset;
        int y = mPlayView.getTop() + mPlayView.getBottom();
        y -= mDownloadView.getMeasuredHeight();
        y = y >> 1;
        mDownloadView.layout(x - mDownloadView.getMeasuredWidth(), y,
                x, y + mDownloadView.getMeasuredHeight());
    }

    private void layoutVideoSeekBar() {
        // The seek bar starts at the play button's right edge and is centred on it vertically.
        int x = mPlayView.getRight();
        int y = mPlayView.getTop() + mPlayView.getBottom();
        y -= mVideoSeekBar.getMeasuredHeight();
        y = y >> 1;
        mVideoSeekBar.layout(x, y,
                x + mVideoSeekBar.getMeasuredWidth(), y + mVideoSeekBar.getMeasuredHeight());
    }

    private void layoutCurrentAndSumTime() {
        // The labels sit just above the seek bar and are inset on both ends. The total time is
        // right-aligned, and the current time fills the space from the left inset to the total
        // label's left edge.
        int left = mVideoSeekBar.getLeft() + mSeekLeftPadding;
        int top = mVideoSeekBar.getTop();
        top -= mCurrentTimeView.getMeasuredHeight();
        int right = mVideoSeekBar.getRight() - mSeekLeftPadding;
        mSumTimeView.layout(right - mSumTimeView.getMeasuredWidth(), top,
                right, top + mSumTimeView.getMeasuredHeight());
        mCurrentTimeView.layout(left, top,
                right - mSumTimeView.getMeasuredWidth(),
                top + mCurrentTimeView.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed,
            int l, int t, int r, int b) {
        // The order is required because each step reads bounds set by earlier steps. The l, t, r
        // and b arguments are unused, since the positions come from getWidth and getHeight.
        layoutPlay();
        layoutExitFullScreen();
        layoutDownloadView();
        layoutVideoSeekBar();
        layoutCurrentAndSumTime();
    }

    public final void setDownloadVisible(boolean visible) {
        if (visible) {
            mDownloadView.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE makes measureView skip the icon and lets onMeasure hand
            // its width to the seek bar on the next measure pass.
            mDownloadView.setVisibility(GONE);
        }
    }
}
