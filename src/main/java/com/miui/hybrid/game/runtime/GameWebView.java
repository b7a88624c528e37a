/*
 * A game web view that loads the runtime page from the app assets, or the app label as its URL for
 * apps whose info is updatable. It listens on the default EventBus for JS SDK status: 1 marks the
 * page ready and creates the game page, while 0 shows the splash and reports a failure. Requests
 * for the shell SDK URL are answered locally with one stream that joins the runtime script,
 * environment script, host SDK, shell SDK and, when not paused, a visibility call. Bus
 * registration happens in the constructor and is undone in destroy.
 */
package com.miui.hybrid.game.runtime;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.HapAppInfoUtils;
import com.miui.hybrid.bridge.JsInterfaceProxy;
import com.miui.hybrid.game.GameEventRecorder;
import com.miui.hybrid.game.GameView;
import com.miui.hybrid.game.RequestDispatcher;
import com.miui.hybrid.game.model.IntHolder;
import com.miui.webkit_api.WebResourceResponse;
import com.miui.webkit_api.WebSettings;
import com.miui.webkit_api.WebView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hapjs.bridge.HybridManager;

public class GameWebView extends com.miui.hybrid.game.GameWebView {
    private final JsResourceManager resourceManager;
    /**
     * Stays -1 until the first status event; isPageReady needs it to be 1, and destroy resets it
     * to -1.
     */
    private int jsSdkStatus = -1;

    public GameWebView(Context context, GameView gameView, JsResourceManager resourceManager) {
        super(context, gameView);
        EventBus.getDefault().register(this);
        this.resourceManager = resourceManager;
        // resourceManager has just been set, but if the base class has no appInfo yet, loadGameUrl
        // returns false and nothing is loaded.
        loadGameUrl("file:///android_asset/game/runtime.html");
    }

    @Override
    protected JsInterfaceProxy createJsBridge(HybridManager hybridManager, RequestDispatcher requestDispatcher) {
        return new com.miui.hybrid.game.runtime.jsbridge.JsInterfaceProxy(
                (GameHybridView) gameView, hybridManager, requestDispatcher);
    }

    @Override
    protected boolean loadGameUrl(String gameUrl) {
        // Loading is refused while either field is null, which matters because the constructor
        // calls this method.
        if (appInfo == null || resourceManager == null) {
            return false;
        }
        if (HapAppInfoUtils.isUpdatable(appInfo)) {
            GameEventRecorder.getInstance().startGamePage(gameView.getPackage());
            // For updatable apps the app label replaces the given URL and game page timing starts;
            // onReceivedError compares failing URLs with the same label.
            gameUrl = HapAppInfoUtils.getAppLabel(appInfo);
        }
        return super.loadGameUrl(gameUrl);
    }

    @Override
    public void attachPage(org.hapjs.render.PageManager pageHandler) {
        super.attachPage(pageHandler);
        WebSettings settings = getSettings();
        if (HapAppInfoUtils.isUpdatable(appInfo)) {
            // DOM storage is turned on only for updatable apps.
            settings.setDomStorageEnabled(true);
        }
    }

    @Override
    protected void injectBaseScript() {
        evaluateScript(GameEnvBuilder.buildEnvScript(getContext(), appInfo));
    }

    @Override
    protected void injectPageScripts() {
        super.injectPageScripts();
        injectHostSdk();
    }

    private void injectHostSdk() {
        try {
            // Evaluated after the base page scripts; a read failure is only logged, and the page
            // goes on without the host SDK.
            evaluateScript(org.hapjs.common.utils.i.a(resourceManager.openHostSdkStream(), true));
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("GameWebViewEx", e.toString());
        }
    }

    @Override
    protected boolean isPageReady() {
        // Both the base conditions and a status of exactly 1 are needed, so status 0 or the
        // initial -1 keeps the page not ready.
        return super.isPageReady() && jsSdkStatus == 1;
    }

    @Override
    public void resume() {
        super.resume();
        // The window environment script is evaluated again on every resume, after the base resume.
        injectWindowEnv();
    }

    private void injectWindowEnv() {
        evaluateScript(GameEnvBuilder.buildWindowEnvScript());
    }

    @Override
    public void destroy() {
        super.destroy();
        jsSdkStatus = -1;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageFinished(WebView webView, String currentUrl) {
        // For updatable apps the base handling is skipped.
        if (HapAppInfoUtils.isUpdatable(appInfo)) {
            return;
        }
        super.onPageFinished(webView, currentUrl);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        Log.i("GameWebViewEx", url);
        // The response has no MIME type or encoding, and its stream is null if opening the shell
        // streams failed.
        if (resourceManager.isXgameSdkUrl(url)) {
            InputStream inputStream = buildShellStream(url);
            return new WebResourceResponse(null, null, inputStream);
        }
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description,
            String failingUrl) {
        // Only a failure of the app-label URL of an updatable app shows the splash; every other
        // error is ignored here.
        if (HapAppInfoUtils.isUpdatable(appInfo) && !TextUtils.isEmpty(failingUrl)) {
            if (failingUrl.equals(HapAppInfoUtils.getAppLabel(appInfo))) {
                gameView.showSplash();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJsSdkStatusChanged(IntHolder intHolder) {
        int i;
        Log.i("GameWebViewEx", "jssdk statue changed, status:" + intHolder.value);
        // The status is stored before branching; any value other than 0 or 1 is only stored.
        jsSdkStatus = intHolder.value;
        i = intHolder.value;
        // Status 0 shows the splash, reports a failed view with code "1" and traces the
        // failViewJsSdk step.
        if (i == 0) {
            gameView.showSplash();
            GameEventRecorder.getInstance().reportFailedView(packageName, "1");
            GameEventRecorder.getInstance().startLaunchTrace(packageName, "failViewJsSdk");
            return;
        } else if (i == 1) {
            createGamePage2();
        }
    }

    // Joins the runtime, the environment scripts, the host SDK and the shell SDK into one response body
    private InputStream buildShellStream(String shellUrl) {
        List<InputStream> streams;
        try {
            streams = resourceManager.openShellStreams(shellUrl);
        } catch (IOException e) {
            Log.e("GameWebViewEx", "get shell js input stream error:" + shellUrl);
            streams = null;
        }
        // An IOException while opening yields null, which shouldInterceptRequest passes on as the
        // response body.
        if (streams == null) {
            return null;
        }
        // Indices follow the order openShellStreams adds them: runtime, host SDK, shell SDK.
        InputStream runtimeStream = streams.get(0);
        InputStream bridgeStream = streams.get(1);
        InputStream shellSdkStream = streams.get(2);
        // The env script is followed by the page loader's app key and module key, each on its own
        // line, all as plain script text.
        String envScript = GameEnvBuilder.buildEnvScript(getContext(), appInfo) + "\n"
                + pageLoader.getAppKey()
                + "\n"
                + pageLoader.getModuleKey();
        ByteArrayInputStream envStream = new ByteArrayInputStream(
                envScript.getBytes(StandardCharsets.UTF_8));
        Vector vector = new Vector();
        // Null runtime or shell SDK streams are skipped; the env stream and host SDK stream are
        // always added.
        if (runtimeStream != null) {
            vector.add(runtimeStream);
        }
        vector.add(envStream);
        vector.add(bridgeStream);
        if (shellSdkStream != null) {
            vector.add(shellSdkStream);
        }
        // When not paused, visibility is dispatched now and a trailing changeVisibleApp(-1, ...)
        // call is appended, led by a semicolon so it stays a separate statement after the SDK
        // text.
        if (!paused) {
            dispatchVisibility(true);
            String subFix =
                    " ; changeVisibleApp(-1, "
                            + org.hapjs.render.jsruntime.d.a(true)
                            + ");";
            vector.add(
                    new ByteArrayInputStream(subFix.getBytes(StandardCharsets.UTF_8)));
        }
        Enumeration elements = vector.elements();
        // SequenceInputStream reads each stream to its end in Vector order, closing it before
        // moving to the next.
        return new SequenceInputStream(elements);
    }
}
