/*
 * Runs a hybrid app in the runtime's launcher activity, layering loading, splash, ad-splash and
 * failure views over the content view and switching the engine to game mode for preloaded apps or
 * pages whose d() is 1. a(x) shows a progress view and sets isLoading and splashShown; a(h) may
 * swap in an ad splash; a(String,int,int), b(String) and b(String,int,int) clear splashShown and
 * post InstallFinishedEvent. Those callbacks, and the first-render handlers when they act, call
 * b(), which dismisses the loading view once canNavigate allows it. A float bar, snack bar,
 * shortcut dialog, cutout flags and a static intent-rerouting resolver are managed alongside.
 */
package com.miui.hybrid;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.miui.hybrid.appinfo.AppPackageManager;
import com.miui.hybrid.appinfo.PermissionGrantHelper;
import com.miui.hybrid.binding.BindingRootView;
import com.miui.hybrid.config.OnlineConfig;
import com.miui.hybrid.system.SystemPropertyReader;
import com.miui.hybrid.event.GameFailedEvent;
import com.miui.hybrid.event.GameFirstRenderEvent;
import com.miui.hybrid.event.InstallFinishedEvent;
import com.miui.hybrid.game.GameEventRecorder;
import com.miui.hybrid.game.runtime.GameHybridView;
import com.miui.hybrid.loading.AdSplashView;
import com.miui.hybrid.loading.InstallProgressUpdater;
import com.miui.hybrid.loading.LoadingMode;
import com.miui.hybrid.loading.SplashView;
import com.miui.hybrid.loading.WindowLoadingView;
import com.miui.hybrid.memory.AppMemoryManager;
import com.miui.hybrid.statistics.AppStatsReporter;
import com.miui.hybrid.statistics.ConfigUtils;
import com.miui.hybrid.statistics.StatsConfig;
import com.miui.hybrid.utils.AppUpdateUtils;
import com.miui.hybrid.utils.ShortcutBroadcaster;
import com.miui.hybrid.utils.ShortcutPrefs;
import com.miui.hybrid.utils.ShortcutStrategy;
import com.miui.hybrid.utils.TranslucentUtils;
import com.miui.hybrid.utils.ViewUtils;
import com.miui.hybrid.widget.FloatBar;
import com.miui.hybrid.widget.SnackBar;

import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hapjs.bridge.HybridView;
import org.hapjs.bridge.s;
import org.hapjs.bridge.u;
import org.hapjs.bridge.x;
import org.hapjs.common.utils.m;
import org.hapjs.distribution.h;
import org.hapjs.m.f;
import org.hapjs.render.RootView;
import org.hapjs.runtime.HapEngine;
import org.hapjs.runtime.o;
import org.json.JSONException;
import org.json.JSONObject;

public class LauncherActivity extends org.hapjs.c_2 {
    /**
     * Latched true by the first intent carrying the translucent parameter; applyTransparentTheme
     * never sets it back, and a(int, h) uses it to give the failure view a white background.
     */
    private boolean transparentTheme = false;
    /**
     * True from when a(x) shows the progress view until dismissLoadingView; onCreate and
     * onNewIntent reset it. While true, a(x) dismisses instead of rebuilding, a(String,int)
     * refuses shortcut reminders and onBackPressed may swallow presses.
     */
    private boolean isLoading;
    /**
     * Set by GameFirstRenderEvent and not cleared anywhere in this class; canNavigate requires it
     * in game mode.
     */
    private boolean gameFirstRendered = false;
    /**
     * App splash built by a(String) and finished by a(boolean); held apart from loadingView so
     * both can be on screen at once.
     */
    private SplashView splashView;
    /**
     * elapsedRealtime when the progress view appeared; onBackPressed measures its 3000 ms window
     * from here.
     */
    private long loadingStartTime;
    /**
     * elapsedRealtime of the last back press swallowed by onBackPressed; starts at 0.
     */
    private long lastBackPressTime;
    /**
     * Set by onNewIntent and never cleared here, so c() and b(x.b) treat every later launch in
     * this instance as coming from a new intent.
     */
    private boolean isNewIntent = false;
    /**
     * EXTRA_MODE from the launch intent, 1 by default; in game mode a value of 4 lets c() allow a
     * splash after a new intent.
     */
    private int launchMode = 1;
    /**
     * Progress view from a(x) or ad splash from a(h); a(h) casts it to AdSplashView or
     * WindowLoadingView depending on the branch taken.
     */
    private SplashView loadingView;
    private SnackBar snackBar;
    private FloatBar floatBar;

    /**
     * Set when a(x) shows the progress view and cleared by resetLoadingState; in game mode
     * canNavigate keeps the loading view up while it is true.
     */
    private boolean splashShown = false;

    public LauncherActivity() {
        AppStatsReporter.reportLauncherConstruct();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatsReporter.reportLauncherCreate();
        org.hapjs.k.b.a().i(getPackageName());

        isLoading = false;
        Bundle bundle = getIntent().getExtras();
        launchMode = getLaunchMode(bundle);

        // Runs before super.onCreate because a theme applied with setTheme only affects views
        // inflated afterwards.
        applyTransparentTheme(getIntent());

        // The launch trace starts here only when the intent has extras, keyed by the EXTRA_APP
        // string.
        if (bundle != null) {
            GameEventRecorder.getInstance().startLaunchTrace(bundle.getString("EXTRA_APP"), "start");
        }
        ViewUtils.setLtr(getWindow().getDecorView());
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy; the @Subscribe handlers
        // below then receive game render and failure events on the main thread.
        EventBus.getDefault().register(this);
        org.hapjs.k.b.a().j(getPackageName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        AppStatsReporter.reportLauncherNewIntent();
        // A new intent is a fresh launch, so loading state and launch mode are re-read before the
        // parent handles it.
        isLoading = false;
        launchMode = getLaunchMode(intent.getExtras());
        isNewIntent = true;
        super.onNewIntent(intent);
        // Called after super; if an earlier intent already made the window transparent it returns
        // at once, so transparency is never reverted.
        applyTransparentTheme(intent);
    }

    private int getLaunchMode(Bundle bundle) {
        // Mode 1 is used when there are no extras or EXTRA_MODE is missing.
        return bundle != null ? bundle.getInt("EXTRA_MODE", 1)
            : 1;
    }

    private void addFloatBar(String pkg) {
        Context context = LauncherActivity.this;

        // When f.d returns true only a log line is written. Otherwise the inflated bar gets the
        // package and d_4, and sits in the bottom-end corner raised by the bottom_margin
        // dimension.
        if (!f.d(context, pkg)) {
            floatBar = (FloatBar) LayoutInflater.from(LauncherActivity.this).inflate(
                    R.layout.layout_float_bar, null);
            floatBar.setPackage(pkg);
            floatBar.setStartTime(d_4);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = (int) getResources().getDimension(
                    R.dimen.bottom_margin);
            params.gravity = Gravity.BOTTOM | Gravity.END;

            getContentView().addView(floatBar, params);
        } else {
            Log.d("VendorLauncherActivity", "Shortcut already existed, pkg:" + pkg);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both overlays can be present at once, so each gets the new orientation.
        if (loadingView != null) {
            loadingView.onOrientationChanged(newConfig.orientation);
        }
        if (splashView != null) {
            splashView.onOrientationChanged(newConfig.orientation);
        }
    }

    @Override
    protected org.hapjs.c_2.c a() {
        // Hands the parent the shortcut dialog, giving it the same d_4 value the float bar
        // receives.
        ShortcutDialogFragment fragment = new ShortcutDialogFragment();
        fragment.setStartTime(d_4);
        return fragment;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The float bar sees every touch but consumes none, since the result of super is returned
        // unchanged.
        if(floatBar != null) {
            floatBar.onTouchUp(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void a(x appInfo) {
        // A repeat call while loading only dismisses the current view; isLoading and splashShown
        // stay true, so final removal still goes through b() or dismissLoadingView.
        if (isLoading) {
            loadingView.dismiss();
        } else {
            isLoading = true;
            // Recorded for onBackPressed's 3000 ms window; the view is built with orientation 2
            // and tracks progress through an InstallProgressUpdater made from appInfo.c().
            loadingStartTime = SystemClock.elapsedRealtime();
            InstallProgressUpdater t = new InstallProgressUpdater(appInfo.c());
            loadingView = new SplashView.Builder(this, getContentView())
                    .setOrientation(2)
                    .setProgressTracker(t)
                    .build();
            loadingView.show();
            GameEventRecorder.getInstance().startLaunchTrace(getPackage(), "loadingView");
            // Holds a game-mode loading view open until resetLoadingState clears this flag.
            splashShown = true;
        }
    }

    @Override
    protected void a(h data) {
        // When d() is 1 the engine switches to game mode and the screen is locked: e() of 1 gives
        // landscape, any other value portrait.
        if (data.d() == 1) {
            HapEngine hapEngine = HapEngine.getInstance(getPackage());
            hapEngine.setMode(EngineTypes.gameEngineType);
            setRequestedOrientation(data.e() == 1 ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (data.d() == 1) {

            // Any current loading view is dismissed and replaced by an orientation-3 view whose
            // app info is built from a JSON object holding only the package name. The cast below
            // requires the builder to return an AdSplashView here, otherwise a ClassCastException
            // is thrown.
            if (loadingView != null) {
                loadingView.dismiss();
            }
            loadingView = new SplashView.Builder(this, getContentView())
                .setTitle(data.b())
                .setAppInfo(org.hapjs.model.b.b(
                        new JSONObject(java.util.Collections.singletonMap("package", getPackage()))))
                .setOrientation(3)
                .build();
            loadingView.show();
            ((AdSplashView) loadingView).bindAppInfo(data);
        } else {
            // Otherwise the existing view, which must be a WindowLoadingView, gets the page data;
            // with no loading view nothing happens.
            if (loadingView != null) {
                ((WindowLoadingView) loadingView).bindAppInfo(data);
            }
        }
    }

    @Override
    protected void b() {
        // Called from many callbacks; the view is only removed when canNavigate agrees.
        if (canNavigate()) {
            dismissLoadingView();
        }
    }

    private boolean canNavigate() {
        // Outside game mode navigation is allowed at once. In game mode both conditions must hold:
        // after a(x), a GameFirstRenderEvent alone yields false because splashShown is still true,
        // and only once resetLoadingState clears it does the next b() dismiss the view, whichever
        // of the two comes first.
        if (!isGameMode()) {
            return true;
        }
        if (!gameFirstRendered) {
            return false;
        }
        return !splashShown;
    }

    private boolean isGameMode() {
        HapEngine hapEngine = HapEngine.getInstance(getPackage());
        return EngineTypes.isGameEngine(hapEngine.getMode());
    }

    private void dismissLoadingView() {
        isLoading = false;
        if (loadingView != null) {
            // isLoading is cleared first so reminders and back presses return to normal. finish
            // receives true in game mode and false otherwise; nulling the field makes repeat calls
            // and onDestroy skip the view.
            boolean showSlide = !isGameMode();
            loadingView.finish(!showSlide);
            loadingView = null;
        }
    }

    @Override
    protected boolean c() {
        // Outside game mode the parent decides. In game mode the first launch returns true; after
        // onNewIntent it returns true only for launchMode 4 or when the request's options contain
        // "clearTask". For example, mode 1 without that option returns false and a(String) shows
        // no splash.
        if (!isGameMode()) {
            return super.c();
        }
        if (isNewIntent) {
            // s() may return null, in which case only launchMode decides.
            x request = s();
            boolean clearTaskRequest = false;
            if (request != null) {
                List<String> options = request.i();
                if (options != null && options.contains("clearTask")) {
                    clearTaskRequest = true;
                }
            }
            return launchMode == 4 || clearTaskRequest;
        }
        return true;
    }

    @Override
    protected void a(String pkg) {
        // Nothing is shown for an activity that is finishing or already destroyed.
        if (isFinishing() || this.isDestroyed()) {
            return;
        }

        org.hapjs.cache.a_2 cacheInfo = org.hapjs.cache.f.a(this).a(pkg);
        org.hapjs.model.b appInfo = cacheInfo.g();
        // request the app's orientation
        setRequestedOrientation(HapAppInfoUtils.getVersionOf(this, pkg));

        // Orientation is applied before this check, so it takes effect even when c() suppresses
        // the splash.
        if (!c()) {
            return;
        }

        // An ad splash from a(h) already covers the screen, so no app splash is stacked on it.
        if (this.loadingView instanceof AdSplashView || this.splashView instanceof AdSplashView) {
            return;
        }

        // Three splash variants: sandboxed apps get an icon from m.b, orientation 3 and the full
        // app info; otherwise updatable apps use orientation 0 and the rest orientation 1, both
        // with an icon from m.d.
        boolean updatable = HapAppInfoUtils.isUpdatableById(this, pkg);

        Bitmap icon;
        if (HapAppInfoUtils.isSandboxed(appInfo)) {
            icon = m.b(this, cacheInfo.i());
            this.splashView = new SplashView.Builder(this, getContentView())
                .setTitle(appInfo.c())
                .setIcon(icon)
                .setAppInfo(appInfo)
                .setOrientation(3)
                .build();
        } else if (updatable) {
            icon = m.d(this, cacheInfo.i());
            this.splashView = new SplashView.Builder(this, getContentView())
                .setTitle(appInfo.c())
                .setIcon(icon)
                .setOrientation(0)
                .build();
        } else {
            icon = m.d(this, cacheInfo.i());
            this.splashView = new SplashView.Builder(this, getContentView())
                .setTitle(appInfo.c())
                .setIcon(icon)
                .setOrientation(1)
                .build();
        }
        this.splashView.show();
        // Tagged "splashView", unlike the "loadingView" tag used in a(x).
        GameEventRecorder.getInstance().startLaunchTrace(getPackage(), "splashView");
    }

    @Override
    protected void a(boolean isDestroyActivity) {
        // A second call finds splashView null and only logs, so the splash is finished at most
        // once.
        if (splashView == null) {
            Log.i("VendorLauncherActivity", "splash view is already dismissed");
            return;
        }
        splashView.finish(isDestroyActivity);
        splashView = null;
    }

    @Override
    public void onFirstRenderActionEvent(org.hapjs.event.e event) {
        // Game apps signal first render through GameFirstRenderEvent instead, so this generic
        // event is ignored for them.
        if (isGameMode()) {
            return;
        }

        super.onFirstRenderActionEvent(event);
        b();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameFirstRenderActionEvent(GameFirstRenderEvent event) {
        // Marks the render, finishes the app splash without destroying the activity, then lets b()
        // try to drop the loading view.
        gameFirstRendered = true;
        a(false);
        b();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameFailedActionEvent(GameFailedEvent event) {
        // Failure dismisses the loading view directly, bypassing the canNavigate gate.
        dismissLoadingView();
    }

    private void resetLoadingState() {
        // Shared end of the three package callbacks below: clears splashShown so a game-mode b()
        // can succeed, retries b(), then posts InstallFinishedEvent to EventBus.
        splashShown = false;
        b();
        InstallFinishedEvent event = new InstallFinishedEvent();
        EventBus.getDefault().post(event);
    }


    @Override
    protected void a(String pkg, int beginCount, int duration) {
        super.a(pkg, beginCount, duration);
        resetLoadingState();
    }

    @Override
    protected void b(String pkg) {
        super.b(pkg);
        resetLoadingState();
        if (floatBar != null) {
            // The stored use count is bumped only while it is still 0, so the show report goes out
            // once; e.g. 0 becomes 1 and 1 is passed to setRealUseTimes.
            if (ShortcutPrefs.getUseTimes(this, pkg) == 0) {
                ShortcutPrefs.incrementUseTimes(this, pkg);
                int times = ShortcutPrefs.getUseTimes(this, pkg);
                floatBar.setRealUseTimes(times);
                AppStatsReporter.reportFloatBarAppShow(pkg, StatsConfig.getGroupId(this));
            }
        }
    }

    @Override
    protected void b(String pkg, int beginCount, int duration) {
        super.b(pkg, beginCount, duration);
        resetLoadingState();
    }

    @Override
    protected boolean a(int times) {
        // Game mode answers true; other apps defer to the parent with the same count.
        return isGameMode() || super.a(times);
    }

    @Override
    protected int d() {
        if (isGameMode()) {
            // Game mode uses 400 in place of the parent's value.
            return 400;
        } else {
            return super.d();
        }
    }

    @Override
    protected boolean a(String pkg, int recordValid) {
        // No reminder while the loading view is up.
        if (isLoading) {
            return false;
        }

        // Only for the running package and a nonzero d_4. The trigger type comes from the elapsed
        // System.currentTimeMillis() - d_4; e.g. with d_4 60000 ms before now the strategy gets
        // 60000. A reminder is raised only if recordValid is 1, a type came back, and the app is
        // preloaded or recording is allowed.
        if (!TextUtils.isEmpty(pkg) && TextUtils.equals(pkg, getRunningPackage()) && d_4
                != 0) {
            boolean preload = HapAppInfoUtils.isPreloadedApp(getApplicationContext(), pkg);
            String type = ShortcutStrategy.getShortcutTrigger(this, pkg, System.currentTimeMillis() -
                    d_4);
            if (recordValid == 1 && !TextUtils.isEmpty(type) &&
                (preload || StatsConfig.isRecordAllowed(this, pkg))) {
                a(pkg, type, 2, true);
                Log.d("VendorLauncherActivity", "remindShortcut: " + type);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (isFinishing() || this.isDestroyed()) {
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // While the ad loading view is up, a press within 3000 ms of loadingStartTime is swallowed
        // with a toast unless the previous swallowed press was at most 2000 ms earlier. E.g. with
        // loading at 0, a press at 500 shows the toast, a press at 1500 exits, and any press from
        // 3000 on exits. lastBackPressTime starting at 0 lets the first press pass the gap check
        // once uptime exceeds 2000 ms.
        if (isLoading && LoadingMode.isLoadingModeAd(this)
            && now - loadingStartTime < 3000 && now - lastBackPressTime > 2000) {
            AppStatsReporter.reportPreBack(getPackage());
            lastBackPressTime = now;
            Toast.makeText(this, R.string.double_click_exit_tips, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean a(int errorCode, h pageMeta) {
        // Dismissed before the parent builds its failure view, bypassing canNavigate.
        dismissLoadingView();
        if(isGameMode()) {
            GameEventRecorder.getInstance().reportFailedView(getPackage(), "3");
            GameEventRecorder.getInstance().startLaunchTrace(getPackage(), "failViewLoading");
        }
        // When the parent declines to show a failure view, this returns false without customizing
        // anything.
        if (!super.a(errorCode, pageMeta)) {
            return false;
        }

        // Codes 111, 301 and 109 get a back button wired to onBackPressed and their own title; 111
        // also shows a button that opens market details, with a toast if that fails, and 301 hides
        // the error message.
        if (errorCode == 111
            || errorCode == 301
            || errorCode == 109) {
            findViewById(R.id.loading_err_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            TextView title = (TextView) findViewById(R.id.loading_err_title);
            if (errorCode == 111) {
                Button bottomBtn = (Button) findViewById(R.id.error_btn_bottom);
                bottomBtn.setVisibility(View.VISIBLE);
                bottomBtn.setText(R.string.loading_fail_jump_to_update);
                bottomBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!AppUpdateUtils.openMarketDetails(LauncherActivity.this)) {
                            Toast.makeText(LauncherActivity.this, R.string.loading_fail_update_unsupport,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                title.setText(R.string.loading_fail_title_incompatible_platform);
            } else if (errorCode == 301) {
                findViewById(org.hapjs.i.a.e.error_message).setVisibility(View.GONE);
                title.setText(R.string.loading_fail_title_package_unavailable);
            } else if (errorCode == 109) {
                title.setText(R.string.loading_fail_title_package_certificate_changed);
            }

            if (transparentTheme) {
                // failed_view用于在透明模式下填充的base view
                findViewById(R.id.loading_failed_view).setBackgroundResource(android.R.color.white);
            }
            return true;
        } else {
            // Any other code keeps the parent's failure view as it is; both branches report it as
            // shown.
            return true;
        }
    }

    @Override
    protected void b(boolean enable) {
        Window window = getWindow();
        // API 28 and up set layoutInDisplayCutoutMode: enabling uses SHORT_EDGES for games and
        // DEFAULT otherwise, disabling uses NEVER. Below API 26 nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int enabledMode = isGameMode() ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            int fullScreenMode = enable ? enabledMode
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = fullScreenMode;
            window.setAttributes(attributes);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and 27 the flags are only touched when ro.miui.notch reads "1"; a missing
            // property falls back to "0" and returns.
            String key = SystemPropertyReader.get("ro.miui.notch", "0");
            if (!key.equals("1")) {
                return;
            }

            // MIUI notch extra flags
            final int FLAGS = 0x700;
            String methodName;
            if (enable) {
                methodName = "addExtraFlags";
            } else {
                methodName = "clearExtraFlags";
            }

            try {
                // The method is looked up on Window by reflection; any exception, including its
                // absence, is logged and ignored.
                Method method = Window.class.getMethod(methodName, int.class);
                method.invoke(window, FLAGS);
            } catch (Exception e) {
                Log.i("VendorLauncherActivity", methodName + " not found.");
            }
        }
    }

    @Override
    protected void a(x.b pageInfo) {
        // A bar from an earlier page is reset and removed first, so at most one is attached.
        if (floatBar != null) {
            floatBar.reset();
            getContentView().removeView(floatBar);
            floatBar = null;
        }

        String packageName = pageInfo.c();
        AppStatsReporter.setStartTime(d_4);
        boolean isPreLoad = HapAppInfoUtils.isPreloadedApp(getApplicationContext(), packageName);
        boolean isTest = StatsConfig.isTestPackage(this, packageName);
        boolean isRecordAllow = StatsConfig.isRecordAllowed(this, packageName);

        // The bar is added only for test packages that are neither record-allowed nor preloaded.
        if (isTest && !isRecordAllow && !isPreLoad) {
            addFloatBar(packageName);
        }
        super.a(pageInfo);

        // Scheduled after super.a; onPause cancels recording and onResume schedules it again.
        AppMemoryManager.getInstance().scheduleRecord(packageName);

        final HybridView hybridView = getHybridView();
        final s bridge = s.a();
        // Registers a bridge callback that answers a "floatBar" message with "false" for test
        // packages without record permission and "true" otherwise; preloading does not affect the
        // reply. Other messages get no answer, and unparseable params are logged.
        bridge.a(hybridView.getHybridManager(), new u() {
            @Override
            public void onCallback(int callbackId, String params) {
                try {
                    JSONObject json = new JSONObject(params);
                    String action = json.optString("message");
                    if ("floatBar".equals(action)) {
                        String res = "true";
                        if (isTest && !isRecordAllow) {
                             res = "false";
                        }
                        bridge.a(hybridView.getHybridManager(), callbackId, res);
                    }
                } catch (JSONException e) {
                    Log.e("VendorLauncherActivity", "onCallback: JSONException", e);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        String pkg = getPackage();
        // Counting only happens when org.hapjs.cache.f.a(this).b accepts the package. If f.d
        // returns false while prefs still record the shortcut as added, the flag is cleared and
        // the use count reset, so the increment below starts over.
        if (pkg != null && org.hapjs.cache.f.a(this).b(pkg)) {
            if (!f.d(this, pkg)
                && ShortcutPrefs.isShortcutAdded(this, pkg)) {
                ShortcutPrefs.setShortcutAdded(this, pkg, false);
                ShortcutPrefs.resetUseTimes(this, pkg);
            }

            ShortcutPrefs.incrementUseTimes(this, pkg);
            if (floatBar != null) {
                int times = ShortcutPrefs.getUseTimes(this, pkg);
                floatBar.setRealUseTimes(times);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String pkg = getRunningPackage();
        if (!TextUtils.isEmpty(pkg)) {
            AppMemoryManager.getInstance().scheduleRecord(pkg);
            // Reported on every resume for test packages, unlike b(String), which reports only the
            // first use.
            if (StatsConfig.isTestPackage(this, pkg)) {
                AppStatsReporter.reportFloatBarAppShow(pkg, StatsConfig.getGroupId(this));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppMemoryManager.getInstance().cancelRecord();

        // Cancels memory recording, then passes reportLaunch to org.hapjs.common.a.e.a().a instead
        // of running it inline; game apps also record a "break" launch state.
        org.hapjs.common.a.e.a().a(() -> { LauncherActivity.this.reportLaunch();});
        if(this.isGameMode()){
            GameEventRecorder.getInstance().recordLaunchState(getPackage(), "break");
        }
    }

    private void reportLaunch() {
        reportAppInfo(getPackage());
        ShortcutBroadcaster.broadcastShortcutLaunch(getPackage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate; the float bar is reset and any remaining loading view
        // dismissed.
        EventBus.getDefault().unregister(this);
        if (floatBar != null) {
            floatBar.reset();
        }
        if (this.loadingView != null) {
            loadingView.dismiss();
            loadingView = null;
        }
    }

    @Override
    protected void b(x.b pageInfo) {
        String packageName = pageInfo.c();
        // The snack bar shows at most once per activity, and each showing increments the stored
        // count that shouldShowSnackBar compares with the limit.
        if (shouldShowSnackBar(packageName)) {
            showSnackBar(packageName);
            ShortcutPrefs.incrementSnackbarShowTimes(this, packageName);
        }

        // When b_4 is 2 and the package is preloaded, game mode is set before super.b, since
        // isGameMode and everything gated on it read this mode; the "startFromLocal" trace is
        // skipped for new intents.
        if (b_4 == 2) {
            HapEngine hapEngine = HapEngine.getInstance(pageInfo.c());
            if (HapAppInfoUtils.isPreloadedApp(hapEngine.getContext(), getPackage())) {
                hapEngine.setMode(EngineTypes.gameEngineType);
                if (!isNewIntent) {
                    GameEventRecorder.getInstance().startLaunchTrace(getPackage(), "startFromLocal");
                }
            }
        }
        super.b(pageInfo);
    }

    @Override
    protected void e() {
        HapEngine hapEngine = HapEngine.getInstance(getPackage());
        // Same game-mode switch for the remote start path, traced as "startFromRemote".
        if (HapAppInfoUtils.isPreloadedApp(hapEngine.getContext(), getPackage())) {
            hapEngine.setMode(EngineTypes.gameEngineType);
            GameEventRecorder.getInstance().startLaunchTrace(getPackage(), "startFromRemote");
        }
        super.e();
    }

    private static void reportAppInfo(String pkg) {
        org.hapjs.k.c params = org.hapjs.k.c.a();
        if (params != null) {
            // Access is not recorded when the launch params contain an "adid" key or the channel
            // is "wmservice"; without params it is recorded with null.
            if (params.g().containsKey("adid") ||
                "wmservice".equals(params.h().get("channel"))) {
                return;
            }
            AppPackageManager.getInstance().recordAccess(pkg, System.currentTimeMillis(), params);
        } else {
            AppPackageManager.getInstance().recordAccess(pkg, System.currentTimeMillis(), null);
        }
    }

    private boolean shouldShowSnackBar(String pkg) {
        final org.hapjs.k.c params = org.hapjs.k.c.a();

        // All must hold: no snack bar yet, params present, channel "wmservice", a test package per
        // ConfigUtils, and fewer showings than ConfigUtils.getShowTimes. E.g. with a limit of 3
        // and 2 prior showings it shows, after which the stored count is 3 and it stops.
        return snackBar == null && params != null && "wmservice".equals(params.h().get("channel")) &&
            ConfigUtils.isTestPackage(this, pkg) && ShortcutPrefs.getSnackbarShowTimes
                (this, pkg) < ConfigUtils.getShowTimes(this);
    }

    private void showSnackBar(String pkg) {
        snackBar = new SnackBar(this);
        snackBar.setPackage(pkg);

        // Full width, snackbar_height tall, pinned to the bottom of the content view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.snackbar_height));
        params.gravity = Gravity.BOTTOM;

        getContentView().addView(snackBar, params);
    }

    public static org.hapjs.f.c.a getComponentResolver() {
        // Returns the one resolver instance created when the nested class is initialized.
        return LauncherComponentResolver.instance;
    }

    private static class LauncherComponentResolver extends org.hapjs.c_2.a {
        /**
         * Created once with the context from org.hapjs.runtime.Runtime.m().o().
         */
        private static LauncherComponentResolver instance = new LauncherComponentResolver(
            org.hapjs.runtime.Runtime.m().o());

        /**
         * Both names are written by a(int) and read by a(Context, Intent), so a(int) must run
         * first; as the resolver is a shared singleton, they hold the names for the most recent
         * index.
         */
        private String translucentActivityName;
        private String landscapeActivityName;

        /**
         * Instantiates a new LauncherComponentResolver.
         *
         * @param context the context
         */
        public LauncherComponentResolver(Context context) {
            super(context);
        }

        @Override
        public String a(int index) {
            // Every index takes the default branch: index 3, for instance, yields
            // VendorLauncherActivity$Launcher3 and sets the translucent and landscape names to the
            // Launcher3 entries of their classes.
            switch (index) {
                default:
                    translucentActivityName = "com.miui.hybrid.VendorTranslucentActivity$Launcher" + index;
                    landscapeActivityName = "com.miui.hybrid.VendorLandscapeActivity$Launcher" + index;
                    return "com.miui.hybrid.VendorLauncherActivity$Launcher" + index;
            }
        }

        @Override
        public void a(Context context, Intent intent) {
            // Intents with the translucent parameter are redirected to the translucent class,
            // keeping the earlier target's class name in TARGET_ACTIVITY.
            if (TranslucentUtils.hasWitParam(intent)) {
                intent.putExtra("TARGET_ACTIVITY", intent.getComponent().getClassName());
                intent.setClassName(context, translucentActivityName);
            }
            String pkg = b(intent);
            org.hapjs.cache.a_2 cacheInfo = org.hapjs.cache.f.a(context).a(pkg);
            // When cacheInfo.d() is true and the app has the default version the landscape class
            // is used, replacing any translucent redirect above.
            if (cacheInfo.d() && HapAppInfoUtils.isDefaultVersion(cacheInfo.g())) {
                intent.setClassName(context, landscapeActivityName);
            }

            String source = intent.getStringExtra("EXTRA_SOURCE");
            // Permissions are granted for the package, with EXTRA_SOURCE converted by
            // org.hapjs.k.c.d, before the parent resolves the intent.
            PermissionGrantHelper.grantPermissions(context, pkg, org.hapjs.k.c.d(source));
            super.a(context, intent);
        }
    }

    private void applyTransparentTheme(Intent intent) {
        if (transparentTheme) {
            // only applied once
            return;
        }
        transparentTheme = TranslucentUtils.hasWitParam(intent);
        if (transparentTheme) {
            setTheme(R.style.HapTheme_Transparent);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TranslucentUtils.makeTranslucent(this);
        }
    }

    public static class ShortcutDialogFragment extends org.hapjs.c_2.c implements DialogInterface.OnKeyListener, DialogInterface.OnShowListener {
        /**
         * Online-config value "dialogBackMode", 0 by default: 0 makes the dialog non-cancelable, 1
         * treats back as a reject, 2 dismisses on back and uses a different reject label.
         */
        private int backMode = 0;
        private String packageName;
        private long startTime;
        private boolean titleMsgEnabled;

        @NonNull
        @Override
        protected Dialog b(String pkg, org.hapjs.cache.a_2 cacheInfo) {
            return createDialog(pkg, cacheInfo);
        }

        @NonNull
        protected ShortcutDialog createDialog(String pkg, org.hapjs.cache.a_2 cacheInfo) {
            packageName = pkg;
            FragmentActivity context = getActivity();
            // Both settings are read each time a dialog is built and kept for the reports sent
            // later.
            titleMsgEnabled = OnlineConfig.getInstance(context).getBoolean("ABTestShortcutDialogTitleMsg", false);
            backMode = OnlineConfig.getInstance(context).getInt("dialogBackMode", 0);

            String title = cacheInfo.g().c();
            String accept = getString(R.string.dlg_shortcut_ok);
            String reject = getString(backMode == 2 ? R.string.core_impl_dlg_shortcut_cancel : R.string.dlg_shortcut_cancel);
            String dismiss = getString(R.string.dlg_shortcut_silent);
            String message = getString(org.hapjs.features.a_2.i.features_dlg_shortcut_message, title);
            // Any nonzero backMode makes both dialog and fragment cancelable, including by
            // touching outside, and attaches the key listener.
            boolean cancelOutside = backMode != 0;

            final ShortcutDialog dialog = new ShortcutDialog(context);
            dialog.setIconDrawable(m.a(context, cacheInfo.i()));
            dialog.setTitle(message);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, accept, this);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, reject, this);
            dialog.setCheckOption(false, dismiss);
            dialog.setCancelable(cancelOutside);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            dialog.setOnShowListener(this);
            if (cancelOutside) {
                dialog.setOnKeyListener(this);
            }
            setCancelable(cancelOutside);
            return dialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Reports "dismiss" however the dialog closes, in addition to any accept, reject or
            // back report.
            AppStatsReporter.reportPlatformShortcutDialogTitle(packageName, titleMsgEnabled, b, backMode, "dismiss");
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            super.onClick(dialog, which);
            // A negative click passes the package and current time to org.hapjs.m.d.a; any button
            // other than positive is reported as "reject".
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                org.hapjs.m.d.a(packageName, System.currentTimeMillis());
            }
            AppStatsReporter.reportPlatformShortcutDialogTitle(packageName, titleMsgEnabled, b, backMode,
                which == DialogInterface.BUTTON_POSITIVE ? "accept" : "reject");
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            boolean res = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Mode 1 routes back to the parent's negative handling through super.onClick, so
                // this class's onClick, its timestamp and its "reject" report are skipped; mode 2
                // dismisses. Other modes return false and leave the key to default handling. Each
                // back event is reported as "back".
                switch (backMode) {
                    case 1:
                        super.onClick(a_4, DialogInterface.BUTTON_NEGATIVE);
                        res = true;
                        break;
                    case 2:
                        dismiss();
                        res = true;
                        break;
                }
                AppStatsReporter.reportPlatformShortcutDialogTitle(packageName, titleMsgEnabled, b, backMode, "back");
            }
            return res;
        }

        @Override
        public void onShow(DialogInterface dialog) {
            ShortcutPrefs.recordShow(getContext(), packageName);
            // Each showing is recorded; when c is "url" the URL show time is stored too, and a
            // suppressed strategy reports code "5".
            if ("url".equals(c)) {
                ShortcutPrefs.setUrlShowTime(getContext(), packageName);
            }
            if (ShortcutStrategy.isSuppressed()) {
                AppStatsReporter.reportShortcutDialogShow(getContext(), packageName,
                    "5");
            }
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    @Override
    protected RootView g() {
        RootView rootView;
        // The root view type follows the engine mode at creation time, so game mode has to be set
        // before this runs.
        if (isGameMode()) {
            rootView = new GameHybridView(this);
        } else {
            rootView = new BindingRootView(this);
        }
        GameEventRecorder.getInstance().startLaunchTrace(getPackage(), "createGameViewEx");
        // The id lets lookups of o.e.hybrid_view find this root view.
        rootView.setId(o.e.hybrid_view);
        return rootView;
    }
}
