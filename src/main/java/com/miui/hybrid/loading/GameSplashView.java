/*
 * Splash screen with a progress bar, percentage text and a shimmer drawable, driven by a
 * ProgressTracker that it listens to. bindProgressTracker must run before show or dismiss, because
 * those start and stop the tracker and nothing else sets it. Each progress update arrives through
 * setProgress2 and refreshes the bar, the text and the shimmer. Once progress reaches the
 * tracker's max, the base class's delayed fade-out begins. An early finish while the tracker runs
 * instead pushes progress to max, so the bar visibly completes before the view fades.
 */
package com.miui.hybrid.loading;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miui.hybrid.resources2.ResourceIds;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class GameSplashView extends SplashView implements ProgressTracker.ProgressListener {
    /**
     * Null until bindProgressTracker; show, dismiss and progress handling all dereference it.
     */
    private ProgressTracker progressTracker;
    /**
     * Assigned in createView, which the SplashView constructor calls, so it exists before any
     * show.
     */
    private ShimmerDrawable marqueeDrawable;

    GameSplashView(Context context, ViewGroup container) {
        super(context, container);
    }

    void bindProgressTracker(ProgressTracker tracker) {
        this.progressTracker = tracker;
        // ProgressTracker keeps a single listener field, so this replaces any earlier listener.
        progressTracker.setListener(this);
    }

    @Override
    View createView() {
        View root = LayoutInflater.from(getContext()).inflate(ResourceIds.LayoutRes.loading_horizontal, null);

        ProgressBar horizontalWindowLoadingView = (ProgressBar) root.findViewById(ResourceIds.Id.loading_progress_bar);
        LayerDrawable drawable = (LayerDrawable) horizontalWindowLoadingView.getProgressDrawable();
        Drawable progress = drawable.findDrawableByLayerId(android.R.id.progress);
        // Reuses a ShimmerDrawable already in the progress layer; otherwise a new one is swapped
        // into that layer so the bar draws through it.
        if (!(progress instanceof ShimmerDrawable)) {
            marqueeDrawable = new ShimmerDrawable();
            drawable.setDrawableByLayerId(android.R.id.progress, marqueeDrawable);
        } else {
            marqueeDrawable = (ShimmerDrawable) progress;
        }

        // The bar's max is reused as the duration argument of setColorsAndDuration.
        int duration = horizontalWindowLoadingView.getMax();
        int start = getContext().getResources().getColor(ResourceIds.Color.marquee_progress_start_color);
        int end = getContext().getResources().getColor(ResourceIds.Color.marquee_progress_end_color);
        marqueeDrawable.setColorsAndDuration(start, end, duration);
        return root;
    }

    @Override
    void bindAppInfo(String title, Bitmap icon) {
        TextView name = (TextView) getRootView().findViewById(ResourceIds.Id.game_title);
        ImageView logo = (ImageView) getRootView().findViewById(ResourceIds.Id.game_icon);
        logo.setImageBitmap(icon);
        name.setText(title);
        // The title is made visible explicitly, and this runs only when the builder had both a
        // title and an icon.
        name.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // The tracker starts after super.show sets the shown flag; updates that arrive while
        // isShowing is false are dropped.
        progressTracker.start();
        marqueeDrawable.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        marqueeDrawable.stop();
        progressTracker.stop();
    }

    @Override
    protected void dismissAfterMinDuration() {
        // While the tracker runs, progress is pushed to max instead, so the bar completes first.
        // The dismissal then follows from setProgress2 once max is reported.
        if (progressTracker.isRunning()) {
            progressTracker.setProgress2(progressTracker.getMax());
        } else {
            super.dismissAfterMinDuration();
        }
    }

    @Override
    public void setProgress2(int progress) {
        // Updates that arrive after dismiss are ignored.
        if (!isShowing()) {
            return;
        }
        updateProgressUi(progress);
        // Reaching max hands off to the base dismissal, which waits out the minimum display time
        // and then fades.
        if (progress >= progressTracker.getMax()) {
            super.dismissAfterMinDuration();
        }
    }

    private void updateProgressUi(int progress) {
        if (!isShowing()) {
            return;
        }
        // The percentage rounds down and shows no decimals. For example, progress 199 of max 200
        // is 0.995 and shows 99%, not 100%, until max is truly reached.
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        format.setRoundingMode(RoundingMode.FLOOR);

        int max = progressTracker.getMax();
        String percent = format.format((float) progress / max);
        TextView textView = (TextView) getRootView().findViewById(ResourceIds.Id.loading_progress_number);
        textView.setText(percent);

        ((ProgressBar) getRootView().findViewById(ResourceIds.Id.loading_progress_bar)).setProgress(progress);
        marqueeDrawable.setProgress(progress);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (!isShowing()) {
            return;
        }
        updateInfoMargin(orientation);
    }

    private void updateInfoMargin(int orientation) {
        View infoView = getRootView().findViewById(ResourceIds.Id.game_info);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) infoView.getLayoutParams();
        // Landscape uses the landscape top margin; every other orientation value, including
        // undefined, gets the portrait one.
        int dimenId = orientation == Configuration.ORIENTATION_LANDSCAPE ? ResourceIds.Dimen.game_info_margin_top_landscape
                : ResourceIds.Dimen.game_info_margin_top_portrait;
        lp.topMargin = (int) getContext().getResources().getDimension(dimenId);
        infoView.setLayoutParams(lp);
    }

    @Override
    protected long getDisplayDuration() {
        // Replaces the base 5000 ms, so show schedules the automatic dismiss after 15 seconds.
        return 15000;
    }
}
