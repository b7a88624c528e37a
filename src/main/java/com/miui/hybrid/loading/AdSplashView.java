/*
 * Shows a game loading screen: icon, title, a percent figure and a bar, each present twice in the
 * layout and kept in step by a ProgressTracker that calls back into setProgress2, plus a banner ad
 * rendered into the frame view. bindProgressTracker must run before show, because show starts the
 * tracker, and setAppInfo must also come first or no ad is loaded. The first finish or dismiss may
 * hand the exit to the ad. The fields exitHandled, adShown and pendingFinish carry that choice to
 * the ad's error and close callbacks, which then run the base finish.
 */
package com.miui.hybrid.loading;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.hybrid.game.ad.sdk.config.AdConfig;
import com.miui.hybrid.game.ad.sdk.provider.BannerRender;
import com.miui.hybrid.game.ad.sdk.provider.BaseAdProvider;
import com.miui.hybrid.game.ad.sdk.utils.EventReporter;
import com.miui.hybrid.resources2.ResourceIds;

import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * Splash screen that drives its progress display from a ProgressTracker and shows a banner ad. In
 * landscape the ad is held back until finish or dismiss is called, and the real finish then waits
 * for the ad's close or error callback.
 */
public class AdSplashView extends SplashView implements ProgressTracker.ProgressListener {
    /**
     * Created in loadAdProvider only when appInfo is set; while it is null, finish and dismiss
     * always take the normal path.
     */
    BaseAdProvider adView;
    private ProgressTracker progressController;
    private org.hapjs.model.b appInfo;
    /**
     * Set by the first finish or dismiss call, so only that call can trade the exit for an ad;
     * later calls go straight to the base class.
     */
    private boolean exitHandled = false;
    /**
     * True while a shown ad stands in for the exit; onError clears it before finishing, so a
     * second error cannot finish again.
     */
    private boolean adShown = false;
    /**
     * The delay handed to super.finish once the ad ends; dismiss stores true here.
     */
    private boolean pendingFinish = true;
    String logTag="AdSplashView";

    AdSplashView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Makes this view the tracker's listener, so tracker progress arrives in setProgress2 below.
     */
    void bindProgressTracker(ProgressTracker progressController) {
        this.progressController = progressController;
        progressController.setListener(this);
    }

    void setAppInfo(org.hapjs.model.b appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    View createView() {
        final View rootView =
                LayoutInflater.from(getContext()).inflate(ResourceIds.LayoutRes.loading_with_ad, null);
        // The file's presence in app storage alone switches ads to staging each time the view is
        // built; the logo tap handler creates or deletes it.
        File stagingConfig =
            new File(getContext().getFilesDir(), "hybrid.ad.config.staging");
        if (stagingConfig.exists()) {
            Toast.makeText(getContext(), "AD STAGING ON", Toast.LENGTH_LONG).show();
            AdConfig.useStagingEnvironment();
        }
        View view = rootView.findViewById(ResourceIds.Id.quick_game_logo);
        view.setOnClickListener(v -> onStagingTapped(stagingConfig,v));
        return rootView;
    }


    private long lastTapTime;
    private int tapCount;
    // 快速连续点击 logo 超过三次时切换广告测试环境
    private void onStagingTapped(final File stagingConfig, View v) {
        // Taps more than 500 ms apart restart the count; taps at 0, 300, 600 and 900 ms give
        // counts 1, 2, 3 and 4, and the fourth one toggles.
        if (SystemClock.elapsedRealtime() - lastTapTime > 500) {
            tapCount = 1;
        } else {
            tapCount++;
        }
        lastTapTime = SystemClock.elapsedRealtime();
        if (tapCount > 3) {
            // Turning staging off only deletes the file; AdConfig is not switched back in this
            // process, hence the restart hint.
            if (stagingConfig.exists()) {
                stagingConfig.delete();
                Toast.makeText(v.getContext(), "STAGING OFF " +
                        "RESTART PLZ", Toast.LENGTH_LONG).show();
            } else {
                try {
                    stagingConfig.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AdConfig.useStagingEnvironment();
                Toast.makeText(v.getContext(), "AD STAGING ON", Toast.LENGTH_LONG).show();
            }
            // Zeroing the last tap time makes the next tap start a fresh count, so a fifth quick
            // tap does not toggle back.
            lastTapTime = 0;
        }
    }

    @Override
    void bindAppInfo(String name, Bitmap icon) {
        // Each icon view gets its own rounded copy, since roundCorners builds a new bitmap per
        // call; a null icon clears both views.
        ImageView iconView = getRootView().findViewById(ResourceIds.Id.game_icon);
        iconView.setImageBitmap(roundCorners(icon));
        ImageView iconView2 = getRootView().findViewById(ResourceIds.Id.game_icon_2);
        iconView2.setImageBitmap(roundCorners(icon));


        TextView gameTitle = getRootView().findViewById(ResourceIds.Id.game_title);
        gameTitle.setText(name);
        gameTitle.setVisibility(View.VISIBLE);
    }


    /**
     * Returns a new bitmap clipped to rounded corners with a radius of 20% of the width, e.g. 20
     * px for a 100 px wide icon; null gives null.
     */
    Bitmap roundCorners(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // Paints an opaque rounded mask first; SRC_IN then keeps source pixels only where that
        // mask was drawn, leaving the corners transparent.
        canvas.drawRoundRect(rectF, bitmap.getWidth() * 0.2F, bitmap.getWidth() * 0.2F, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    public void show() {
        super.show();
        // progressController must already be bound here, or this call throws.
        progressController.start();
        loadAdProvider();
        EventReporter.reportLoading(getContext());
        // Without app info, loadAdProvider also returns early, so only the generic loading event
        // is reported.
        if (appInfo != null) {
            EventReporter.reportIndoorAd1(getContext(), appInfo.b());
        }
    }

    @Override
    public void finish(boolean delay) {
        if (!exitHandled) {
            exitHandled = true;
            EventReporter.reportStart(getContext());
            // The ad takes over only when the view is not portrait (an unmeasured view also counts
            // as not portrait), both root and container exist and the ad reports isLoading;
            // otherwise the splash finishes normally.
            if (!isPortrait(getRootView()) && !(getRootView() == null || getContainer() == null) &&
                    adView != null && adView.isLoading()) {
                pendingFinish = delay;
                adShown = true;
                adView.show((Activity) getContext());
                // The splash stays on screen. super.finish runs later from onClose or onError,
                // because adShown is now set.
                return;
            }
        }
        // Reached on the normal path and on every call after the first.
        super.finish(delay);
    }

    @Override
    public void dismiss() {
        if (!exitHandled) {
           exitHandled = true;
            EventReporter.reportStart(getContext());
            if (!isPortrait(getRootView()) && !(getRootView() == null || getContainer() == null) &&
                    adView != null && adView.isLoading()) {
                // The later ad callback runs super.finish(true) rather than super.dismiss, and the
                // tracker is not stopped on this path.
                pendingFinish = true;
                adShown = true;
                adView.show((Activity) getContext());
                return;
            }
        }
            super.dismiss();
            // Stops the tracker after dismissing, so no further progress reaches this view.
            progressController.stop();
    }


    @Override
    protected void dismissAfterMinDuration() {
        // While the tracker runs, it jumps to max instead. setProgress2 then hits max and
        // dismisses, so the bar visibly completes first.
        if (progressController.isRunning()) {
            progressController.setProgress2(progressController.getMax());
        } else {
            super.dismissAfterMinDuration();
        }
    }

    @Override
    public void setProgress2(int progress) {
            // Progress that arrives after the view stops showing is dropped.
            if (!isShowing()) {
                return;
            }
            updateProgressText(progress);
            if (progress >= progressController.getMax()) {
                // Calls the base version directly, because the override above would push max back
                // into this method while the tracker is still running.
                super.dismissAfterMinDuration();
            }
    }

    private void updateProgressText(int progress) {
        if (!isShowing()) {
            return;
        }
        // FLOOR with no fraction digits means the text reads 100% only at max: 199 of 200 is 99.5%
        // and shows as 99%; the symbol placement follows the default locale.
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        format.setRoundingMode(RoundingMode.FLOOR);

        String percentProgress = format.format((float) progress / progressController.getMax());
        TextView progressView = getRootView().findViewById(ResourceIds.Id.loading_progress_number);
        progressView.setText(percentProgress);
        TextView progressView2 = getRootView().findViewById(ResourceIds.Id.loading_progress_number_2) ;
        progressView2.setText(percentProgress);

        ProgressBar progressBar =
                getRootView().findViewById(ResourceIds.Id.loading_progress_bar);
        progressBar.setProgress(progress);

        ProgressBar progressBar2 =
                getRootView().findViewById(ResourceIds.Id.loading_progress_bar_2);
        progressBar2.setProgress(progress);
    }

    @Override
    protected long getDisplayDuration() {
        return 15 * 1000;
    }

    @Override
    public void onOrientationChanged(int newOrientation) {
        if (!isShowing()) {
            return;
        }
    }


    /**
     * Without app info, all ad setup is skipped and adView stays null.
     */
    private void loadAdProvider() {
        if (appInfo==null) {
            return ;
        }
        // The bottom area shows only in portrait; in landscape it stays hidden, and onShow reveals
        // it only in portrait too.
        getRootView().findViewById(ResourceIds.Id.layout_bottom).setVisibility(isPortrait(getRootView())?View.VISIBLE:View.GONE);

        // The placement id comes from appInfo.b() and the slot id from appInfo.e(); the ad renders
        // into the frame view.
        com.miui.hybrid.game.ad.sdk.provider.AdConfig.Builder builder = new com.miui.hybrid.game.ad.sdk.provider.AdConfig.Builder();
        builder.setPlacementId(appInfo.b());
        builder.setContainer((ViewGroup) getRootView().findViewById(ResourceIds.Id.frame));
        builder.setSlotId(appInfo.e());

        adView = new BannerRender();
        // Load results are only logged; the exit path does not depend on them.
        adView.addLoadListener(new BaseAdProvider.LoadListener() {
            @Override
            public void onComplete() {
                Log.i(logTag, "onLoadSuccess");
            }
            @Override
            public void onFail(int what, int extra, String msg) {
                Log.i(logTag, "onLoadFail");
            }

        });
        adView.setShowListener(new BaseAdProvider.OnShowListener(){
            @Override
            public void onShow() {
                Log.i(logTag, "onShow");
                if (isPortrait(getRootView())) {
                    getRootView().findViewById(ResourceIds.Id.layout_bottom).setVisibility(View.VISIBLE);
                }
                // Once the ad shows, the ad area turns white and the tip view is hidden.
                getRootView().findViewById(ResourceIds.Id.layout_ad).setBackgroundColor(Color.WHITE);
                getRootView().findViewById(ResourceIds.Id.game_tip).setVisibility(View.GONE);
            }
        });

        adView.setErrorListener(new BaseAdProvider.OnErrorListener(){
            @Override
            public void onError(int code, String msg) {
                Log.i(logTag, "onError: code:"+code);
                // Only an ad that replaced the exit finishes the splash; an error from a portrait
                // ad shown at start does nothing beyond logging.
                if (adShown) {
                    adShown = false;
                    AdSplashView.super.finish(pendingFinish);
                }
            }
        });

        adView.setCloseListener(new BaseAdProvider.OnCloseListener() {
            @Override
            public void onClose(boolean clicked) {
                Log.i(logTag, "onClose:"+clicked);
                if (isPortrait(getRootView())) {
                    getRootView().findViewById(ResourceIds.Id.layout_bottom).setVisibility(View.GONE);
                }
                // Closing hides the ad area and brings the tip back; if the ad stood in for the
                // exit, the held-back finish now runs with the saved delay.
                getRootView().findViewById(ResourceIds.Id.layout_ad).setVisibility(View.GONE);
                getRootView().findViewById(ResourceIds.Id.game_tip).setVisibility(View.VISIBLE);
                if (adShown) {
                    AdSplashView.super.finish(pendingFinish);
                }
            }
        });

        adView.setClickListener(new BaseAdProvider.OnClickListener(){
            @Override
            public void onClick() {
                Log.i(logTag, "onButtonClick");
            }

        });
        adView.load(getContext(), builder.build());
        //等待布局加载完毕后，展示广告
        getRootView().post(() -> showAdIfPortrait());
    }


    /**
     * Before layout the width is 0 and isPortrait returns false, which is why this runs from a
     * posted task.
     */
    private void showAdIfPortrait() {
        if (isPortrait(getRootView())) {
            adView.show((Activity)getContext());
        }
    }

    private boolean isPortrait(View view) {
        // Portrait means a nonzero width and a height greater than it: 1080x2340 is portrait,
        // while 2340x1080 and an unmeasured 0x0 are not.
        return view!=null && view.getWidth()>0 && view.getHeight()>view.getWidth();
    }

    /**
     * Updates the title and both icons while showing; a title already equal to appInfo.b() skips
     * everything, so repeated calls with the same info reload nothing. Each icon loads appInfo.c()
     * through Fresco and reuses its view's old controller.
     */
    public void bindAppInfo(org.hapjs.distribution.h appInfo) {
        if (!isShowing()) {
            return;
        }
        TextView tv = (TextView) getRootView().findViewById(ResourceIds.Id.game_title);
        if (tv.getText().equals(appInfo.b())) {
            return;
        }
        tv.setText(appInfo.b());
        SimpleDraweeView iconView = (SimpleDraweeView) getRootView().findViewById(ResourceIds.Id.game_icon);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(appInfo.c());
        builder.setOldController(iconView.getController());
        iconView.setController(builder.build());

        SimpleDraweeView iconView2 = (SimpleDraweeView) getRootView().findViewById(ResourceIds.Id.game_icon_2);
        PipelineDraweeControllerBuilder builder2 = Fresco.newDraweeControllerBuilder();
        builder2.setUri(appInfo.c());
        builder2.setOldController(iconView2.getController());
        iconView2.setController(builder2.build());
    }

}
