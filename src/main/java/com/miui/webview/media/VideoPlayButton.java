/*
 * Image button that shows one of four drawables, indexed by PLAY_STATE ordinal, read once from the
 * styleable attributes in the constructor. setPlayState swaps the drawable only when the state
 * changes, and the button starts in PLAY.
 */
package com.miui.webview.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.miui.com.android.webview.chromium.RR;

/**
 * The play button of the video views. Each PLAY_STATE shows the icon that the layout gives it
 * through the VideoPlayButton attributes (play, pause, loading and error icon).
 */
public class VideoPlayButton extends ImageView {
    public enum PLAY_STATE { PLAY, PAUSE, LOADING, ERROR }

    /**
     * Sized from the enum and indexed by ordinal, so each state needs its own attribute read below
     * or its icon stays null.
     */
    private final Drawable[] mIcons = new Drawable[PLAY_STATE.values().length];
    private PLAY_STATE mPlayState = PLAY_STATE.PLAY;

    public VideoPlayButton(Context context) {
        this(context, null);
    }

    public VideoPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // From the one-argument constructor attrs is null, and each getDrawable then returns null,
        // so no icon shows.
        TypedArray a = context.obtainStyledAttributes(attrs, RR.styleable.VideoPlayButton);
        mIcons[PLAY_STATE.PLAY.ordinal()] = a.getDrawable(RR.styleable.VideoPlayButton_play_icon_src);
        mIcons[PLAY_STATE.PAUSE.ordinal()] = a.getDrawable(RR.styleable.VideoPlayButton_pause_icon_src);
        mIcons[PLAY_STATE.LOADING.ordinal()] = a.getDrawable(RR.styleable.VideoPlayButton_loading_icon_src);
        mIcons[PLAY_STATE.ERROR.ordinal()] = a.getDrawable(RR.styleable.VideoPlayButton_error_icon_src);
        // The TypedArray is recycled only after all four drawables have been read.
        a.recycle();
        setScaleType(ScaleType.CENTER);
        setImageDrawable(mIcons[mPlayState.ordinal()]);
    }

    public void setPlayState(PLAY_STATE state) {
        // Setting the current state again does not reset the drawable.
        if (mPlayState == state) return;
        mPlayState = state;
        setImageDrawable(mIcons[state.ordinal()]);
    }

    public PLAY_STATE getPlayState() {
        return mPlayState;
    }
}
