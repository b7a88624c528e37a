/*
 * Runs a game inside a WebView. It loads a bundled runtime page, injects the base and page
 * scripts, and asks the runtime to create the game page once the page has loaded and the package's
 * main.js is in the cache. A JsBridge interface backed by a HybridManager and a RequestDispatcher
 * lets page scripts call into the runtime, and GameView rebinds that dispatcher to each new page
 * manager. File requests from the page are served from the game package. Pause, resume and destroy
 * keep timers, full-screen flags and a script-side visibility callback in step with the activity.
 */
package com.miui.hybrid.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.UiThread;

import com.miui.hybrid.HapAppInfoUtils;
import com.miui.hybrid.bridge.AsyncBridge;
import com.miui.hybrid.bridge.AsyncBridgeImpl;
import com.miui.hybrid.bridge.JsInterfaceProxy;
import com.miui.webkit_api.ConsoleMessage;
import com.miui.webkit_api.MiuiWebViewClient;
import com.miui.webkit_api.ValueCallback;
import com.miui.webkit_api.WebChromeClient;
import com.miui.webkit_api.WebResourceResponse;
import com.miui.webkit_api.WebSettings;
import com.miui.webkit_api.WebView;

import java.io.IOException;
import java.io.InputStream;

import org.hapjs.bridge.c_2;
import org.hapjs.bridge.HybridChromeClient;
import org.hapjs.bridge.HybridManager;
import org.hapjs.bridge.HybridSettings;
import org.hapjs.bridge.HybridView;
import org.hapjs.bridge.HybridViewClient;
import org.hapjs.bridge.l;
import org.hapjs.render.PageManager;
import org.hapjs.runtime.HapEngine;

public class GameWebView extends WebView implements GameScriptEvaluator, GameWebViewListener {
    private static final String TAG = "GameWebView";

    int loadStatus = -1;    // -1: initial, 1: page loaded, 2: game page created
    /**
     * Set by pause and cleared by resume; when set, createGamePage2 creates the page without
     * marking it visible.
     */
    protected boolean paused;

    protected GameView gameView;

    protected String packageName;
    private HybridManager hybridManager;
    protected RequestDispatcher pageLoader;
    protected JsInterfaceProxy jsBridge;
    protected AsyncBridge bridgeHandler;
    protected org.hapjs.model.b appInfo;

    /**
     * Set by loadGame and cleared by destroy; updateVisibility does nothing while it is false.
     */
    private boolean active;
    /**
     * Last visibility sent to the script, so repeated requests for the same value send nothing.
     */
    private boolean visible;

    /**
     * The listener instances are kept so destroy can remove exactly these from the
     * ViewTreeObserver.
     */
    private ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private PageManager page;

    public GameWebView(Context context, GameView gameView) {
        super(context);

        this.gameView = gameView;
        this.packageName = gameView.getPackage();
        // appInfo is read from the cache before the setup calls below, which use it for
        // orientation, debugging, script injection and page binding.
        this.appInfo = org.hapjs.cache.f.a(context).a(this.packageName).g();

        // Order: the runtime page starts loading first, and loadGame also sets active, which
        // updateVisibility needs; the bridge and clients are attached afterwards.
        loadGame();
        setOrientation();
        enableDebugging();
        initBridge();
        setUpClients();
    }

    public void attachPage(PageManager page) {
        this.page = page;
        // Each call hands the dispatcher the GameView, the current page manager and the cached app
        // info.
        pageLoader.bindPage(this.gameView, this.page, appInfo);
    }

    public void loadGame() {
        configureSettings();
        hideSystemUi();
        bindListeners();

        GameEventRecorder.getInstance().startLaunchTrace(packageName, "loadGameHtml");
        // load runtime file
        String runtimeUrl = "file:///android_asset/game/runtime.html";
        loadGameUrl(runtimeUrl);

        this.active = true;
    }

    private void setUpClients() {
        GameWebViewClient webViewClient = new GameWebViewClient();
        webViewClient.setListener(this);
        this.setWebViewClient(webViewClient);

        this.setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("chromium", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });

        // The first-WebGL-paint hook is installed only when the MIUI delegate exists and reports
        // the FirstWebGLPaint feature; otherwise the bridge is never switched to it.
        if (this.getMiuiDelegate() != null && WebView.isFeatureSupported("FirstWebGLPaint")) {
            this.jsBridge.setUseFirstWebgl(true);
            this.getMiuiDelegate().setWebViewClient(new MiuiWebViewClient() {
                public void onRenderingProgressUpdated(int progress) {
                    if (progress == 4) {
                        GameWebView.this.jsBridge.onFirstWebglPaint();
                    }
                }
            });
        }
    }

    private void configureSettings() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Allows scripts in the file-URL runtime page to access content from any origin.
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setTextZoom(100);
        this.setHorizontalScrollBarEnabled(false);
        this.setHorizontalFadingEdgeEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        this.setVerticalFadingEdgeEnabled(false);
        this.resumeTimers();
    }

    private void enableDebugging() {
        // Debugging is on if any of three checks passes: bit 2 of the application's flags, the
        // system property runtime.fromDebugger set to true, or a check on the cached app info.
        boolean isDebugging = (this.getContext().getApplicationInfo().flags & 2) == 2
                || Boolean.parseBoolean(System.getProperty("runtime.fromDebugger"))
                || this.appInfo.o() != null && this.appInfo.o().b();
        WebView.setWebContentsDebuggingEnabled(isDebugging);
    }

    /**
     * Marks the start of the HTML load, which onPageFinished ends. It always returns true.
     */
    protected boolean loadGameUrl(String url) {
        GameEventRecorder.getInstance().startGameHtml(this.gameView.getPackage());
        Log.i(TAG, "game loadUrl: " + url);
        this.loadUrl(url);
        return true;
    }

    /**
     * Reloading the runtime page leads to onPageFinished again, which resets loadStatus to 1 and
     * retries createGamePage2.
     */
    public void reloadGame() {
        Log.i(TAG, "reloadGameUrl");
        GameEventRecorder.getInstance().startLaunchTrace(packageName, "reloadGameHtml");
        loadGameUrl("file:///android_asset/game/runtime.html");
    }

    /**
     * Called both from onPageFinished and from GameView after install; whichever call comes second
     * succeeds. Example: if install finishes first, main.js exists but loadStatus is -1, so it
     * returns false; onPageFinished then sets 1 and creates the page. Setting loadStatus to 2
     * makes later calls return false until the page reloads.
     */
    public boolean createGamePage2() {
        if (!isPageReady()) {
            Log.i(TAG, "page preparing or had created.. status:" + this.loadStatus);
            return false;
        } else {
            GameEventRecorder.getInstance().startGamePage(this.gameView.getPackage());
            GameEventRecorder.getInstance().startLaunchTrace(this.gameView.getPackage(), "startGamePage");
            String script;
            // When not paused, visibility is dispatched on the Java side and the script also calls
            // changeVisibleApp; when paused, resume sends visibility later.
            if (!this.paused) {
                this.dispatchVisibility(true);
                script = "  createGamePage()\n  changeVisibleApp(-1, " + org.hapjs.render.jsruntime.d.a(true) + ")\n";
            } else {
                script = "createGamePage()\n";
            }

            this.evaluateScript(script);
            Log.i(TAG, "createGamePage  status" + this.loadStatus);
            this.loadStatus = 2;
            return true;
        }
    }

    protected boolean isPageReady() {
        // The cache is queried for main.js on every call, so a package installed after the page
        // loaded is seen.
        boolean mainJsExist = org.hapjs.cache.f.a(this.getContext()).a(this.packageName).b("main.js").exists();
        Log.i(TAG, "mainJsExist: exists:" + mainJsExist);
        return mainJsExist && this.loadStatus == 1;
    }

    public HybridManager getHybridManager() {
        return this.hybridManager;
    }

    @Override
    public void evaluateScript(String script) {
        this.evaluateJavascript(script, null);
    }

    @Override
    public void evaluateScript(String script, ValueCallback<String> callback) {
        this.evaluateJavascript(script, callback);
    }

    @Override
    public void callJsFunction(String function, Object... param) {
        // Only the first argument is used and is appended as is: callJsFunction("onData", 5)
        // evaluates onData(5). A string argument is inserted without quotes, and an empty args
        // array makes param[0] throw.
        this.evaluateJavascript(function + "(" + param[0] + ")", null);
    }

    public void resume() {
        this.paused = false;
        this.dispatchVisibility(true);
        this.onResume();
        this.resumeTimers();
        this.hideSystemUi();
    }

    public void pause() {
        this.paused = true;
        this.dispatchVisibility(false);
        this.onPause();
        this.pauseTimers();
    }

    @Override
    public void destroy() {
        // The bridge is stopped and listeners removed after super.destroy; active is cleared last,
        // after the hidden-visibility update has been handed off.
        super.destroy();
        if (this.bridgeHandler != null) {
            this.bridgeHandler.stop();
        }

        this.getViewTreeObserver().removeOnWindowFocusChangeListener(this.windowFocusListener);
        this.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
        this.dispatchVisibility(false);
        this.active = false;
    }

    @Override
    @UiThread
    public void onPageFinished(WebView view, String url) {
        Log.i(TAG, "onPageFinished");
        // Status 1 marks the runtime page as loaded, which createGamePage2 requires together with
        // main.js.
        this.loadStatus = 1;
        // The base script and then the page scripts are submitted before the createGamePage
        // script, in that order.
        this.injectBaseScript();
        this.injectPageScripts();
        GameEventRecorder.getInstance().endGameHtml(this.gameView.getPackage());
        this.createGamePage2();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap facicon) {
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String pageUrl) {
        if (pageUrl.startsWith("file:///android_asset/game")) {
            String resourcePath = pageUrl.replace("file:///android_asset/game", "");
            // A path with a .. segment gets a response with no stream rather than null, so the
            // WebView does not load it on its own.
            if (!isPackageRelativePath(resourcePath)) {
                Log.e(TAG, "invalid resource path: " + pageUrl);
                return new WebResourceResponse(null, null, (InputStream) null);
            }
            try {
                org.hapjs.e.d appRpkSource = new org.hapjs.e.d(
                        HapEngine.getInstance(this.packageName).getContext(),
                        this.packageName,
                        resourcePath
                );
                InputStream inputStream = appRpkSource.a();
                return new WebResourceResponse(null, null, inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "get source in rpk failed", e);
            }
        } else if (pageUrl.startsWith("file://")) {
            String resourcePath = pageUrl.replace("file://", "");
            if (!isPackageRelativePath(resourcePath)) {
                Log.e(TAG, "invalid resource path: " + pageUrl);
                return new WebResourceResponse(null, null, (InputStream) null);
            }
            try {
                org.hapjs.e.d appRpkSource = new org.hapjs.e.d(
                        HapEngine.getInstance(this.packageName).getContext(),
                        this.packageName,
                        resourcePath
                );
                InputStream inputStream = appRpkSource.a();
                return new WebResourceResponse(null, null, inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "get source in rpk failed", e);
            }
        } else if (org.hapjs.bridge.d.a.f.d(pageUrl)) {
            c_2 hybridContext = HapEngine.getInstance(this.packageName).getApplicationContext();
            if (hybridContext.c().a(pageUrl) != null) {
                try {
                    return new WebResourceResponse(null, null, hybridContext.c().a(pageUrl).b());
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "get internal source failed", e);
                }
            }
        }

        return null;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    /**
     * Decodes percent escapes first, then splits on both / and \ and rejects any segment equal to
     * "..". Example: /res/%2e%2e/a decodes to /res/../a and is rejected, while /res/..a passes.
     */
    private static boolean isPackageRelativePath(String path) {
        String decoded = Uri.decode(path);
        for (String segment : decoded.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        return true;
    }

    private void bindListeners() {
        GameWebView self = this;
        this.windowFocusListener = hasFocus -> self.handleWindowFocus(hasFocus);
        this.getViewTreeObserver().addOnWindowFocusChangeListener(this.windowFocusListener);

        this.globalLayoutListener = () -> {
            self.hideSystemUi();
        };
        this.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);

        this.setOnFocusChangeListener((v, hasFocus) -> {
            self.handleFocusChange(v, hasFocus);
        });
    }

    private void handleWindowFocus(boolean hasFocus) {
        if (hasFocus) {
            // One flag set is applied at once, then hideSystemUi is posted to run after the
            // current message.
            this.setSystemUiVisibility(1798);
            GameWebView self = this;
            this.post(() -> {
                self.hideSystemUi();
            });
        }
    }

    private void handleFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.hideSystemUi();
        }
    }

    private void hideSystemUi() {
        this.setSystemUiVisibility(5895);
    }

    private void setOrientation() {
        Activity activity = (Activity) this.getContext();
        int orientation = HapAppInfoUtils.getVersionCode(this.appInfo);
        activity.setRequestedOrientation(orientation);
    }

    private void initBridge() {
        // HybridManager gets a GameHybridView adapter in place of a hybrid web view, then receives
        // the package name.
        this.hybridManager = new HybridManager((Activity) this.getContext(), new GameHybridView());
        this.hybridManager.b(this.packageName);
        // The dispatcher and the JsBridge share this HybridManager, and the async bridge is
        // attached to the JsBridge before it is exposed.
        this.pageLoader = new RequestDispatcher(null, this.getContext(), this);
        this.pageLoader.setHybridManager(this.hybridManager);
        this.jsBridge = this.createJsBridge(this.hybridManager, this.pageLoader);
        this.bridgeHandler = new AsyncBridgeImpl();
        this.jsBridge.attachBridge(this.bridgeHandler);
        this.jsBridge.setGameView(this.gameView);

        // Exposed to page scripts as the global object JsBridge.
        addJavascriptInterface(this.jsBridge, "JsBridge");
    }

    /**
     * Overridable factory, so a subclass can supply a different JsInterfaceProxy built from the
     * same manager and dispatcher.
     */
    protected JsInterfaceProxy createJsBridge(HybridManager invocationDispatcher, RequestDispatcher pageLoader) {
        return new JsInterfaceProxy(invocationDispatcher, pageLoader);
    }

    protected void injectBaseScript() {
        this.evaluateScript(l.a(this.getContext(), this.appInfo));
    }

    protected void injectPageScripts() {
        // The strings from getAppKey and getModuleKey are evaluated as scripts, app first.
        this.evaluateScript(this.pageLoader.getAppKey());
        this.evaluateScript(this.pageLoader.getModuleKey());
    }

    /**
     * Wraps updateVisibility in a Runnable that is handed off rather than run inline;
     * updateVisibility then drops duplicates and calls made after destroy.
     */
    protected void dispatchVisibility(boolean visible) {
        final GameWebView self = this;
        org.hapjs.common.a.e.d().a(new Runnable() {
            @Override
            public void run() {
                self.updateVisibility(visible);
            }
        });
    }

    private void updateVisibility(boolean visible) {
        if (!this.active) {
            return;
        }
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        // The typeof guard makes this a no-op if the runtime has not yet defined changeVisibleApp.
        this.evaluateScript(" if (typeof changeVisibleApp === 'function') {\n   changeVisibleApp(-1, "
                + org.hapjs.render.jsruntime.d.a(visible) + ")\n }");
        if (this.visible) {
            org.hapjs.k.b.a().b(packageName, "GamePage", null);
        } else {
            org.hapjs.k.b.a().c(packageName, "GamePage");
        }

    }

    /**
     * Adapter that lets HybridManager work without a hybrid web view. It reports the GameView as
     * its view and shares this HybridManager; navigation, client and listener methods do nothing,
     * and canGoBack is always false.
     */
    private class GameHybridView implements HybridView {
        private GameHybridView() {
        }

        public HybridSettings getSettings() {
            return new HybridSettings() {
            };
        }

        public View getWebView() {
            return GameWebView.this.gameView;
        }

        public void setHybridChromeClient(HybridChromeClient chromeClient) {
        }

        public void setHybridViewClient(HybridViewClient viewClient) {
        }

        public HybridManager getHybridManager() {
            return GameWebView.this.hybridManager;
        }

        public void loadUrl(String url) {
        }

        public void goBack() {
        }

        public boolean canGoBack() {
            return false;
        }

        public boolean needRunInBackground() {
            return false;
        }

        public void destroy() {
        }

        public void setOnVisibilityChangedListener(HybridView.OnVisibilityChangedListener listener) {
        }
    }
}
