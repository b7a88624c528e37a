/*
 * Base splash screen: it attaches a subclass-built view to a container on show, removes it on
 * dismiss, and auto-dismisses after getDisplayDuration. finish either dismisses at once or waits
 * until the view has been up for getMinDuration, then fades it over getFadeDuration before
 * dismissing. The shown flag makes repeated show or dismiss calls return early, and subclasses
 * read it through isShowing. Builder picks the concrete subclass from an integer mode and gives
 * the progress-aware ones a SmoothProgressTracker, with threshold 50, layered over the chosen
 * tracker.
 */
package com.miui.hybrid.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.hybrid.utils.ViewUtils;

import org.hapjs.common.utils.l;
import org.hapjs.model.b;

/**
 * splash页面的基类
 */
public abstract class SplashView {
    private String tag = "SplashView";
    /**
     * Wall-clock time of the latest show, used by dismissAfterMinDuration to measure how long the
     * view has been up.
     */
    private long showTime;
    private boolean shown;
    /**
     * Kept as one instance so dismiss can cancel exactly this callback with removeCallbacks.
     */
    private final Runnable autoDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private Context context;
    private ViewGroup container;
    private View rootView;

    SplashView(Context context,ViewGroup container) {
        l.a(context.getApplicationContext());

        this.context = context;
        this.container = container;
        // createView runs inside this constructor, before subclass constructors, so overrides must
        // not depend on state those constructors set.
        this.rootView = createView();
        ViewUtils.setLtr(rootView);
    }

    Context getContext() {
        return context;
    }

    View getRootView() {
        return rootView;
    }

    ViewGroup getContainer() {
        return container;
    }

    /**
     * splash页面进场方法
     */
    public void show() {
        if (shown) {
            return;
        }
        Log.d(tag, "show");
        shown = true;
        showTime = System.currentTimeMillis();
        addToContainer();

        // A duration of 0 or 1 disables the automatic dismiss.
        if (getDisplayDuration() > 1) {
            container.postDelayed(autoDismissRunnable, getDisplayDuration());
        }
    }

    protected void addToContainer() {
        container.addView(rootView);
    }

    /**
     * splash页面出场方法
     */
    public void dismiss() {
        if (!shown) {
            return;
        }
        Log.d(tag, "dismiss");
        shown = false;
        // Cancelling here stops the callback from an earlier show from cutting short a later one.
        container.removeCallbacks(autoDismissRunnable);
        removeFromContainer();
    }

    protected void removeFromContainer() {
        container.removeView(rootView);
    }

    /**
     * splash页面是否显示
     *
     * @return 是否显示的状态
     */
    public boolean isShowing() {
        return shown;
    }

    /**
     * 结束显示Splash页面的方法，在显示Splash页面至少了minDuration毫秒时dismiss Splash页面
     */
    public void finish(boolean ready) {
        // ready=true skips both the minimum-duration wait and the fade.
        if (ready) {
            dismiss();
        } else {
            dismissAfterMinDuration();
        }
    }

    protected void dismissAfterMinDuration() {
        long duration = System.currentTimeMillis() - showTime;
        // For example, shown 300 ms ago with the 800 ms minimum gives a 500 ms wait, while shown
        // 1000 ms ago gives 0.
        long minDelay = duration >= getMinDuration() ? 0 : getMinDuration() - duration;
        getContainer().postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeOut();
            }
        }, minDelay);

        Log.d(tag, "Splash showed for " + duration + " ms");
    }

    private void fadeOut() {
        getRootView().animate().alpha(0).setDuration(getFadeDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Alpha goes back to 1 before dismissing, so the same view is opaque if it
                        // is shown again.
                        getRootView().setAlpha(1f);
                        dismiss();
                    }
                }).start();
    }

    abstract View createView();

    abstract void bindAppInfo(String title, Bitmap icon);

    public void onOrientationChanged(int orientation) {
        // hook
    }

    protected long getDisplayDuration() {
        return 5000;
    }

    protected long getFadeDuration() {
        return 300;
    }

    protected long getMinDuration() {
        return 800;
    }

    public static class Builder {
        private Context context;
        private ViewGroup container;
        private String title = null;
        private Bitmap icon = null;
        private b appInfo;
        /**
         * build always wraps whichever tracker is set here in a SmoothProgressTracker, which
         * registers itself as that tracker's listener.
         */
        private ProgressTracker progressTracker = new ProgressTicker();
        // 0: 游戏, 2: 窗口加载, 3: 广告, 其他: 默认
        private int orientation = 1;

        public Builder(Context context, ViewGroup container) {
            this.context = context;
            this.container = container;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(Bitmap icon) {
            this.icon = icon;
            return this;
        }


        public Builder setAppInfo(b appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setProgressTracker(ProgressTracker tracker) {
            this.progressTracker = tracker;
            return this;
        }

        public SplashView build() {
            // A smoothed tracker is made in every mode, but only modes 0, 2 and 3 bind it. The
            // default 1, and any other value, gets a DefaultSplashView with no tracker.
            SmoothProgressTracker smoothTracker = new SmoothProgressTracker(progressTracker);
            smoothTracker.setThreshold(50);
            SplashView view;
            if (orientation == 0) {
                GameSplashView gameSplashView = new GameSplashView(context, container);
                view = gameSplashView;
                ((GameSplashView) view).bindProgressTracker(smoothTracker);
            } else if (orientation == 2) {
                GameSplashView windowLoadingView = new WindowLoadingView(context, container);
                view = windowLoadingView;
                windowLoadingView.bindProgressTracker(smoothTracker);
            } else if (orientation == 3) {
                // appInfo is passed as it stands, so it is null when setAppInfo was never called.
                AdSplashView adSplashView = new AdSplashView(context, container);
                view = adSplashView;
                ((AdSplashView) view).bindProgressTracker(smoothTracker);
                ((AdSplashView) view).setAppInfo(appInfo);
            } else {
                view = new DefaultSplashView(context, container);
            }

            // App info is bound only when both title and icon were set; otherwise the layout's own
            // content stays.
            if (title != null && icon != null) {
                view.bindAppInfo(title, icon);
            }
            return view;
        }
    }
}
