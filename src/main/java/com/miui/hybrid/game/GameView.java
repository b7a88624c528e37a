/*
 * Hosts a game inside the runtime's root view. It builds a container holding a game frame and a
 * banner frame, creates the GameWebView that runs the game, and turns each navigation request into
 * a GamePage in game engine mode. EventBus events drive its lifecycle. An install-finished event
 * asks the web view to create the game page and starts a render timeout, a first-render event
 * stops that timeout, and a reload event relaunches the activity and drops the web view. If the
 * timeout fires before first render, a failure view is shown and reported, while activity pause
 * and resume cancel or re-post it.
 */
package com.miui.hybrid.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.hybrid.EngineTypes;
import com.miui.hybrid.capsule.CapsuleController;
import com.miui.hybrid.event.GameFailedEvent;
import com.miui.hybrid.event.GameFirstRenderEvent;
import com.miui.hybrid.event.InstallFinishedEvent;
import com.miui.hybrid.event.ReloadGameEvent;
import com.miui.hybrid.performance.PerformanceMonitor;
import com.miui.webkit_api.MiuiDelegate;
import com.miui.webkit_api.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hapjs.bridge.x;
import org.hapjs.common.utils.o;
import org.hapjs.render.Page;
import org.hapjs.render.PageManager;
import org.hapjs.render.RootView;
import org.hapjs.runtime.HapEngine;
import org.hapjs.runtime.RuntimeActivity;
import org.hapjs.runtime.inspect.InspectorManager;

public class GameView extends RootView {

    private static final String TAG = "GameView";
    /**
     * Render timeout in milliseconds (10 s), counted from install completion or from an activity
     * resume, and never while paused.
     */
    private static final long GAME_VIEW_RENDER_TIMEOUT = 10000L;

    /**
     * Created lazily by startTimeout and set to null after first render, so onActivityResume
     * re-posts it only while a render is still awaited.
     */
    private GameViewTimeoutTask timeoutTask;

    /**
     * Set once by the first-render event and never cleared; startTimeout and the task's run both
     * check it.
     */
    private boolean rendered;
    /**
     * Lets startTimeout skip posting while the activity is paused; onActivityResume posts the
     * timeout instead.
     */
    private boolean paused;

    protected GameWebView gameWebView;
    protected CapsuleController menuButtonHelper;

    protected FrameLayout containerFrame;
    protected FrameLayout gameFrame;
    protected FrameLayout bannerFrame;
    private GameFailedView splashView;

    private final String packageName;

    public GameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The context must be a RuntimeActivity or the cast throws. packageName is set before
        // initViews because web view setup reads it through getPackage.
        packageName = ((RuntimeActivity) context).getPackage();

        initViews();
    }

    protected void initViews() {
        // Registered before any setup so events posted during construction reach this view;
        // destroy unregisters it.
        EventBus.getDefault().register(this);
        PerformanceMonitor.getInstance().markStart();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.containerFrame = new FrameLayout(getContext());
        this.addView(this.containerFrame, params);

        this.gameFrame = new FrameLayout(getContext());
        this.containerFrame.addView(this.gameFrame, params);

        // Added after gameFrame, so within the FrameLayout the banner frame draws above the game.
        this.bannerFrame = new FrameLayout(getContext());
        this.containerFrame.addView(this.bannerFrame, params);
        this.bannerFrame.setId(R.id.game_banner_frame_layout);

        this.menuButtonHelper = new CapsuleController(this.containerFrame, this);
        menuButtonHelper.show();

        GameSourceReader.getInstance().prefetch(this.getContext(), packageName, "./main.js");

        preloadNativeLibrary();

        GameEventRecorder.getInstance().startGameWebView(packageName);
        // setupWebView runs before initGameWebView so the data directory suffix and global web
        // settings are applied before the GameWebView is constructed.
        this.setupWebView();
        this.initGameWebView();
        GameEventRecorder.getInstance().startLaunchTrace(packageName, "createGameWebView");
        GameEventRecorder.getInstance().endGameWebView(packageName);
    }

    protected void preloadNativeLibrary() {
        MiuiDelegate.preloadNativeLibrary(getContext().getApplicationContext(), null);
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        this.paused = false;

        if (this.gameWebView != null) {
            this.gameWebView.resume();
        }

        if (this.timeoutTask != null) {
            // Each resume re-arms the full timeout; time already elapsed before the pause is not
            // carried over.
            this.timeoutTask.postTimeout(this.getHandler(), GAME_VIEW_RENDER_TIMEOUT);
        }
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        this.paused = true;

        if (this.gameWebView != null) {
            this.gameWebView.pause();
        }

        if (this.timeoutTask != null) {
            // Removing the callback while paused means the timeout cannot fire while the game is
            // in the background.
            this.timeoutTask.cancelTimeout(this.getHandler());
        }
    }

    @Override
    public void destroy(boolean force) {
        super.destroy(force);
        EventBus.getDefault().unregister(this);
        if (this.gameWebView != null) {
            this.gameWebView.destroy();
        }
    }

    @Override
    protected boolean a(x request) {
        addGamePage(this.mPageManager, request);
        return true;
    }

    @Override
    protected boolean a(PageManager old, x request) {
        addGamePage(old, request);
        return true;
    }

    /**
     * Both navigation overrides end here. The engine for the request is switched to game mode, and
     * a GamePage built from the app info of old is added to this view's own page manager, even
     * when old is a different manager.
     */
    protected void addGamePage(PageManager old, x request) {
        HapEngine hapEngine = HapEngine.getInstance(request.c());
        hapEngine.setMode(EngineTypes.gameEngineType);
        org.hapjs.model.b appInfo = old.a();

        this.mPageManager.a(new GamePage(appInfo, request));
    }

    @Override
    public String getPackage() {
        return packageName;
    }

    @Override
    public void onPageChanged(int oldIndex, int newIndex, Page oldPage, Page newPage) {
        if (this.m) {
            return;
        }
        // Rebinds the web view's request dispatcher to the current page manager on each page
        // change, before the inspector is told.
        this.gameWebView.attachPage(getPageManager());
        InspectorManager.getInspector().onPageChanged(oldIndex, newIndex, oldPage, newPage);
    }

    protected void initGameWebView() {
        this.gameWebView = new GameWebView(this.getContext(), this);

        this.gameFrame.addView(this.gameWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    protected void setupWebView() {
        setMiWebViewDataDirectory(getPackage());

        MiuiDelegate.setPerformaceModeEnabled(true);
        if (MiuiDelegate.getGlobalSettings() != null) {
            MiuiDelegate.getGlobalSettings().setWebGLNoValidateEnabled(true);
        }
    }

    private void setMiWebViewDataDirectory(String packageName) {
        // The data directory suffix is set only on API 28 and later, and any exception from the
        // call is ignored so setup goes on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            WebView.setDataDirectorySuffix(packageName);
        } catch (Exception e) {
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onPackageInstallFinished(InstallFinishedEvent packageInstallEvent) {
        Log.i(TAG, "game package install finished");

        // The timeout starts here rather than at construction, so download and install time is not
        // counted as render time.
        startTimeout();

        if (this.gameWebView != null) {
            // createGamePage2 succeeds only if the runtime page has also finished loading; if not,
            // onPageFinished creates the page later.
            this.gameWebView.createGamePage2();
        }
    }

    /**
     * No-op after first render. The task is reused across calls, and while paused, posting is left
     * to onActivityResume.
     */
    private void startTimeout() {
        if (this.rendered) {
            return;
        }

        if (this.timeoutTask == null) {
            this.timeoutTask = new GameViewTimeoutTask();
        }

        if (!this.paused) {
            this.timeoutTask.postTimeout(this.getHandler(), GAME_VIEW_RENDER_TIMEOUT);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onReloadGame(ReloadGameEvent reloadGameEvent) {
        Log.i(TAG, "game reload");

        Intent intent = new Intent(o.a(this.getContext()));
        intent.putExtra("EXTRA_APP", this.getPackage());
        intent.putExtra("EXTRA_PATH", "/");
        intent.putExtra("EXTRA_SOURCE", org.hapjs.k.c.b());
        intent.putExtra("EXTRA_MODE", 4);
        this.getContext().startActivity(intent);

        // The web view is taken out of gameFrame before being destroyed, after the relaunch intent
        // has been sent.
        this.gameFrame.removeView(this.gameWebView);
        this.gameWebView.destroy();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onGameFirstRenderActionEvent(GameFirstRenderEvent gameFirstRenderActionEvent) {
        PerformanceMonitor.getInstance().markEnd();

        this.rendered = true;
        if (this.timeoutTask != null) {
            this.timeoutTask.cancelTimeout(this.getHandler());
            // Nulling the task keeps onActivityResume from posting it again.
            this.timeoutTask = null;
        }
    }

    /**
     * Posts GameFailedEvent on the bus, then shows one lazily created GameFailedView that is
     * reused on later calls.
     */
    public void showSplash() {
        EventBus.getDefault().post(new GameFailedEvent());

        if (this.splashView == null) {
            this.splashView = new GameFailedView(this.getContext());
        }

        this.splashView.show();
    }

    public Rect getMenuButtonRect() {
        return this.menuButtonHelper.getVisibleRect();
    }

    public ViewGroup getContainerView() {
        return this.containerFrame;
    }

    /**
     * Exposes the web view only as GameScriptEvaluator, so callers can run scripts but cannot
     * reach its lifecycle methods.
     */
    public GameScriptEvaluator getGameWebView() {
        return this.gameWebView;
    }

    private class GameViewTimeoutTask implements Runnable {
        private GameViewTimeoutTask() {
        }

        @Override
        public void run() {
            // Guards against a run after first render, in which case no failure view or report is
            // produced.
            if (rendered) {
                return;
            }
            showSplash();

            GameEventRecorder.getInstance().reportFailedView(GameView.this.getPackage(), "2");

            GameEventRecorder.getInstance().startLaunchTrace(GameView.this.getPackage(), "failViewGame");
            Log.i(TAG, " game timeout!");
        }

        /**
         * getHandler returns null while the view is not attached to a window; in that case nothing
         * is posted or removed.
         */
        void postTimeout(Handler handler, long millis) {
            if (handler != null) {
                handler.postDelayed(this, millis);
            }

        }

        void cancelTimeout(Handler handler) {
            if (handler != null) {
                handler.removeCallbacks(this);
            }

        }
    }
}
