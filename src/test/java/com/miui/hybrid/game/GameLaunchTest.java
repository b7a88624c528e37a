/*
 * Each test launches a game package in touch mode through the test helper, then checks one part of
 * what the launched activity builds: the game engine mode, the runtime page and how main.js is
 * served, the render watchdog and its retry, the keyboard feature, and the game interface's
 * source, capsule and reload calls. The web view inside the game view is read in every test, and
 * the scripts it evaluates and the URLs it loads come back through its Robolectric shadow. The
 * watchdog is triggered by advancing the main looper's clock eleven seconds.
 */
package com.miui.hybrid.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;

import androidx.test.platform.app.InstrumentationRegistry;

import com.miui.hybrid.VendorLauncherActivity;
import com.miui.hybrid.game.runtime.GameHybridView;
import com.miui.hybrid.testing.Games;
import com.miui.hybrid.testing.ShadowProgressTicker;

import java.time.Duration;
import java.util.Collections;
import java.util.Scanner;

import org.hapjs.runtime.HapEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A game .rpk launched from the launcher activity, as the dispatcher starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProgressTicker.class)
public class GameLaunchTest {
    private static final String PKG = "com.example.game";
    /**
     * Both the intercepted main.js request and readSource("main.js") must return exactly this
     * text.
     */
    private static final String MAIN_JS = Games.MAIN_JS;

    private VendorLauncherActivity.Launcher0 activity;
    private GameHybridView view;
    private GameWebView gameWebView;
    private WebView web;

    @Before
    public void launch() throws Exception {
        // A phone is used by touch: its windows open in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        activity = Games.launch(PKG, "/");
        view = (GameHybridView) activity.findViewById(org.hapjs.runtime.o.e.hybrid_view);
        gameWebView = (GameWebView) view.getGameWebView();
        // The WebView itself is the game web view's first child.
        web = (WebView) gameWebView.getChildAt(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameOpensInGameModeAndCreatesItsPage() throws Exception {
        assertTrue(com.miui.hybrid.EngineTypes.isGameEngine(HapEngine.getInstance(PKG).getMode()));
        assertTrue(view.getPageManager() != null);
        String runtime = "file:///android_asset/game/runtime.html";
        // The web view loads the runtime HTML from the app's assets rather than a page of the
        // package.
        assertEquals(runtime, shadowOf(web).getLastLoadedUrl());
        // Requests for main.js under the asset URL are intercepted and answered with the package's
        // script.
        WebResourceResponse main = shadowOf(web).getWebViewClient()
                .shouldInterceptRequest(web, request("file:///android_asset/game/main.js"));
        // The \A delimiter makes the Scanner read the whole stream as one token.
        assertEquals(MAIN_JS, new Scanner(main.getData(), "UTF-8").useDelimiter("\\A").next());

        // The shadow web view loads nothing, so the test reports the page as finished itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, runtime);
        // The host app's JS SDK reports ready. V8 does so through callHostInitStatus where its
        // native library loads (x86_64; J2V8 4.8.0 has no Arm build), so the test reports it as
        // V8 would and passes on both; on x86_64 V8's report may come first.
        view.onJsLoadFinished(1);
        idle();
        assertEquals(2, gameWebView.loadStatus);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("createGamePage()"));

        // The game's first frame dismisses the splash and stops the render watchdog.
        View splash = activity.getContentView().getChildAt(activity.getContentView().getChildCount() - 1);
        ((com.miui.hybrid.game.runtime.jsbridge.JsInterfaceProxy) shadowOf(web).getJavascriptInterface("JsBridge"))
                .setGameStatus(1, 1, true);
        // Eleven seconds is long enough for the watchdog to fire (see the next test), so a
        // watchdog that had not been stopped would show the refresh button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(splash.getParent());
        assertNull(activity.getWindow().getDecorView().findViewById(org.hapjs.i.a.e.refresh_btn));
    }

    @Test
    public void renderWatchdogShowsTheFailedViewWhoseRetryLoadsTheGameAgain() {
        assertNull(activity.getWindow().getDecorView().findViewById(org.hapjs.i.a.e.refresh_btn));
        // No first frame is reported, so advancing the clock eleven seconds lets the watchdog show
        // the failed view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        View refresh = activity.getWindow().getDecorView().findViewById(org.hapjs.i.a.e.refresh_btn);
        assertNotNull(refresh);
        // The refresh button's parent holds the failed view, and that parent must be visible.
        assertEquals(View.VISIBLE, ((View) refresh.getParent()).getVisibility());

        // performClick returns true only when a click listener is set.
        assertTrue(refresh.performClick());
        idle();
        assertNull(activity.getWindow().getDecorView().findViewById(org.hapjs.i.a.e.refresh_btn));
        // The retry starts the launch action again for the same package and removes the failed
        // view.
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.miui.hybrid.action.LAUNCH", launch.getAction());
        assertEquals(PKG, launch.getStringExtra("EXTRA_APP"));
    }

    /** The answer that the page got last, for the action it called with the callback id. */
    private String keyboard(String action, String params, String callbackId) {
        // Here the object under JsBridge is cast to the bridge class whose invoke takes a feature,
        // action, params, callback id and a trailing int.
        com.miui.hybrid.bridge.JsInterfaceProxy bridge =
                (com.miui.hybrid.bridge.JsInterfaceProxy) shadowOf(web).getJavascriptInterface("JsBridge");
        bridge.invoke("system.keyboard", action, params, callbackId, 0);
        // Idling runs the answer that the call posts to the main looper, so that it becomes the
        // last evaluated script.
        idle();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void keyboardTakesFocusInTouchModeAndAnswersThroughExecInvokeCallback() throws Exception {
        // %s is filled with the callback id, and a successful keyboard action carries code 0 and
        // content "success".
        String success = "execInvokeCallback({\"callback\":\"%s\",\"data\":{\"code\":0,\"content\":\"success\"}})";
        assertEquals(String.format(success, "7"), keyboard("show", "{\"defaultValue\":\"hi\",\"maxLength\":10,"
                + "\"multiple\":false,\"enterHold\":false,\"enterType\":\"go\"}", "7"));
        android.widget.EditText box = activity.findViewById(com.miui.hybrid.features.miui.ResourceIds.ViewIds.edit_text_input);
        assertTrue(box.isInTouchMode());
        assertTrue(box.isFocused());
        Button confirm = activity.findViewById(com.miui.hybrid.features.miui.ResourceIds.ViewIds.btn_confirm);
        // enterType "go" labels the confirm button "Go".
        assertEquals("Go", confirm.getText().toString());

        assertEquals(String.format(success, "8"), keyboard("update", "{\"value\":\"yo\"}", "8"));
        assertEquals("yo", box.getText().toString());
        assertEquals(String.format(success, "9"), keyboard("hide", "{}", "9"));
        // After hide the input box is no longer shown.
        assertFalse(box.isShown());
    }

    @Test
    public void bridgeServesSourcesCapsuleAndReload() throws Exception {
        com.miui.hybrid.game.runtime.jsbridge.JsInterfaceProxy bridge =
                (com.miui.hybrid.game.runtime.jsbridge.JsInterfaceProxy) shadowOf(web).getJavascriptInterface("JsBridge");
        assertEquals(MAIN_JS, bridge.readSource("main.js"));

        // The capsule is the container view's third child.
        View capsule = view.getContainerView().getChildAt(2);
        bridge.updateCapsuleMenu(false);
        idle();
        assertEquals(View.GONE, capsule.getVisibility());
        bridge.updateCapsuleMenu(true);
        idle();
        assertEquals(View.VISIBLE, capsule.getVisibility());

        bridge.reload();
        idle();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.miui.hybrid.action.LAUNCH", launch.getAction());
        assertEquals(PKG, launch.getStringExtra("EXTRA_APP"));
        // The reload launch also carries 4 in EXTRA_MODE.
        assertEquals(4, launch.getIntExtra("EXTRA_MODE", 0));
    }

    private static WebResourceRequest request(String url) {
        // A GET request for the given URL, not for the main frame, with no redirect, no gesture
        // and no headers.
        return new WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
