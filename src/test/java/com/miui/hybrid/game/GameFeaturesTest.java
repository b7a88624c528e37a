/*
 * Launches a game before each test, takes the web view inside its game view and the object that
 * page scripts reach as JsBridge, and drives features through that object's invoke. Asynchronous
 * answers are found by a mark-then-poll pair: mark() evaluates a known script, and answer() idles
 * the main looper until the last evaluated script is something else, which must be an
 * execInvokeCallback call to parse. Synchronous answers come straight back from invoke as JSON.
 * Font tests first copy a font from the classpath into the game's package directory, and audio
 * tests drive the shadow telephony manager's call state.
 */
package com.miui.hybrid.game;

import static com.miui.hybrid.bridge.AsyncBridgeTest.exchange;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.miui.hybrid.VendorLauncherActivity;
import com.miui.hybrid.bridge.JsInterfaceProxy;
import com.miui.hybrid.game.runtime.GameHybridView;
import com.miui.hybrid.testing.Games;
import com.miui.hybrid.testing.ShadowProgressTicker;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.hapjs.bridge.s;
import org.hapjs.bridge.w;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game's features (system.font, system.game.audio), directly and over the local HTTP bridge, and
 * its client messages, from a launched game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProgressTicker.class)
public class GameFeaturesTest {
    private static final String PKG = "com.example.featuregame";
    /** The marker the test evaluates to see whether a later step sends anything to the page. */
    private static final String MARK = "/* no answer yet */";

    private VendorLauncherActivity.Launcher0 activity;
    private GameWebView gameWebView;
    private WebView web;
    private JsInterfaceProxy bridge;

    @Before
    public void launch() throws Exception {
        activity = Games.launch(PKG, "/");
        GameHybridView view = (GameHybridView) activity.findViewById(org.hapjs.runtime.o.e.hybrid_view);
        gameWebView = (GameWebView) view.getGameWebView();
        web = (WebView) gameWebView.getChildAt(0);
        // The shadow keeps each JavaScript interface by the name it was added under, and JsBridge
        // is the name the page's scripts call.
        bridge = (JsInterfaceProxy) shadowOf(web).getJavascriptInterface("JsBridge");
    }

    private static void idle() {
        // Runs every task queued on the main looper, including answers that worker threads post
        // back to it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Marks the page so that answer() sees only what comes after. */
    private void mark() {
        web.evaluateJavascript(MARK, null);
    }

    /** The {code, content} that the page's execInvokeCallback got for the callback since mark(). */
    private JSONObject answer(String callbackId) throws Exception {
        // Asynchronous actions answer from a worker thread through the activity's UI thread.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            idle();
            String script = shadowOf(web).getLastEvaluatedJavascript();
            // The marker stays the last evaluated script until something else is evaluated, so
            // this branch runs only once the bridge has sent a script.
            if (!MARK.equals(script)) {
                assertTrue(script, script.startsWith("execInvokeCallback("));
                // The argument between the first '(' and the last ')' is a JSON object such as
                // {"callback":"3","data":{"code":0,...}}, and only its data part is returned.
                JSONObject call = new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
                assertEquals(callbackId, call.getString("callback"));
                return call.getJSONObject("data");
            }
            // The sleep gives worker threads time to post, and the loop gives up after five
            // seconds with an AssertionError.
            Thread.sleep(10);
        }
        throw new AssertionError("no answer for callback " + callbackId);
    }

    private JSONObject invoke(String feature, String action, String params, String callbackId) throws Exception {
        mark();
        // The mark comes before the call so that an answer sent while invoke is still running is
        // not missed.
        return new JSONObject(bridge.invoke(feature, action, params, callbackId, 0));
    }

    /** Copies a font of the test's classpath (Robolectric's native runtime) into the installed game. */
    private static void installFont(String name) throws Exception {
        File dir = org.hapjs.cache.a_2.b(RuntimeEnvironment.getApplication(), PKG);
        try (InputStream in = GameFeaturesTest.class.getResourceAsStream("/fonts/ComingSoon.ttf")) {
            // REPLACE_EXISTING lets a test install a font again under a name that is already used.
            Files.copy(in, new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static String lineHeightParams(String family) throws Exception {
        // Size, style, weight and text are fixed, so two measurements can differ only by the
        // family.
        return new JSONObject().put("fontSize", 40).put("fontFamily", family)
                .put("fontStyle", "normal").put("fontWeight", "normal").put("text", "Agy").toString();
    }

    private float lineHeight(String family) throws Exception {
        JSONObject result = invoke("system.font", "getTextLineHeight", lineHeightParams(family), "");
        // Code 0 is the success code that every passing call in these tests carries.
        assertEquals(0, result.getInt("code"));
        return (float) result.getDouble("content");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fontLoadsFromThePackageAndMeasuresTextWithIt() throws Exception {
        installFont("hand.ttf");
        // Before loading, an unknown family measures with the system font.
        float system = lineHeight("hand");
        assertTrue(system > 0);

        // loadFont answers asynchronously, under callback id 3.
        invoke("system.font", "loadFont", "{\"path\":\"/hand.ttf\",\"fontFamily\":\"hand\"}", "3");
        assertEquals(0, answer("3").getInt("code"));
        float loaded = lineHeight("hand");
        assertTrue(loaded > 0);
        // The loaded font must change the line height by more than 0.01, which shows the family
        // now resolves to the package's font rather than the system one.
        assertNotEquals(system, loaded, 0.01f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fontErrors() throws Exception {
        // A package file that is not there.
        invoke("system.font", "loadFont", "{\"path\":\"/none.ttf\",\"fontFamily\":\"f\"}", "4");
        JSONObject missing = answer("4");
        // A failure carries code 200 and a message in content, and each later case is told apart
        // by the message's prefix.
        assertEquals(200, missing.getInt("code"));
        assertTrue(missing.getString("content"), missing.getString("content").startsWith("uri == null"));
        // An internal file that is not there, or not a font.
        invoke("system.font", "loadFont", "{\"path\":\"internal://files/none.ttf\",\"fontFamily\":\"f\"}", "5");
        assertTrue(answer("5").getString("content").startsWith("file not found"));
        // A scheme that is neither a file nor internal (nothing is fetched).
        invoke("system.font", "loadFont", "{\"path\":\"data:font/ttf;base64,AAAA\",\"fontFamily\":\"f\"}", "6");
        assertTrue(answer("6").getString("content").startsWith("Schema not support"));
        // A missing parameter, and an action the feature does not have.
        invoke("system.font", "loadFont", "{\"path\":\"/none.ttf\"}", "7");
        // Both give code 202: the first through the callback, the second straight from invoke with
        // an empty callback id.
        assertEquals(202, answer("7").getInt("code"));
        assertEquals(202, invoke("system.font", "getTextSize", "{}", "").getInt("code"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageCallsOverTheLocalHttpBridgeAnswerAsDirectCalls() throws Exception {
        // The URL's path plus JsBridge is the endpoint that each POST below targets.
        Uri url = Uri.parse(bridge.getAsyncBridgeUrl());
        // Each body is a JSON array of feature, action, params, callback id and a trailing 0, the
        // same five arguments that invoke takes.
        String missing = "[\"system.nosuch\",\"x\",\"{}\",\"\",0]";
        String font = new JSONArray().put("system.font").put("getTextLineHeight").put(lineHeightParams("f"))
                .put("").put(0).toString();
        // Text, then no content type (the body comes as bytes), then a real call; one server answers all.
        String[][] calls = {{"Content-Type: text/plain\r\n", missing}, {"", missing}, {"", font}};
        for (String[] call : calls) {
            // exchange sends the raw request and returns the raw response. Content-Length uses the
            // string length, which equals the byte count because the bodies are ASCII.
            String answer = exchange(url, "POST " + url.getPath() + "JsBridge HTTP/1.1\r\n" + call[0]
                    + "Content-Length: " + call[1].length() + "\r\n\r\n" + call[1]);
            JSONArray args = new JSONArray(call[1]);
            String direct = bridge.invoke(args.getString(0), args.getString(1), args.getString(2), "", 0);
            // The response must be a 200 whose body, after the blank line, is exactly the direct
            // call's answer.
            assertTrue(answer, answer.startsWith("HTTP/1.1 200 ") && answer.endsWith("\r\n\r\n" + direct));
        }
    }

    private ShadowTelephonyManager telephony() {
        // The tests set call states on this shadow of the activity's telephony manager.
        return shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
    }

    @Test
    public void gameAudioReportsCallInterruptions() throws Exception {
        // Both actions subscribe; ids 11 and 12 are the callbacks that later call-state changes
        // answer.
        invoke("system.game.audio", "__oninterruptionbegin", "{}", "11");
        invoke("system.game.audio", "__oninterruptionend", "{}", "12");
        mark();
        // Ringing begins an interruption, answered under 11, and going idle ends it, answered
        // under 12.
        telephony().setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(0, answer("11").getInt("code"));
        mark();
        telephony().setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(0, answer("12").getInt("code"));
    }

    @Test
    public void gameAudioFiresOnTransitionsAndStopsListeningWhenBothAreDropped() throws Exception {
        invoke("system.game.audio", "__oninterruptionbegin", "{}", "21");
        invoke("system.game.audio", "__oninterruptionend", "{}", "22");
        telephony().setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        // Ringing to off-hook stays in the call.
        mark();
        // The mark stays last after this change, which shows that off-hook sent nothing.
        telephony().setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        idle();
        assertEquals(MARK, shadowOf(web).getLastEvaluatedJavascript());

        // Without a callback id the action unsubscribes; the other action still listens.
        invoke("system.game.audio", "__oninterruptionend", "{}", "");
        telephony().setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        // Idle would end the interruption, but with that listener dropped the marker is still the
        // last script.
        assertEquals(MARK, shadowOf(web).getLastEvaluatedJavascript());
        telephony().setCallState(TelephonyManager.CALL_STATE_RINGING);
        // Ringing again still reaches the begin listener under 21.
        answer("21");

        invoke("system.game.audio", "__oninterruptionbegin", "{}", "");
        // With both actions dropped, the last flags the manager was asked to listen for, read from
        // the shadow's private field, are LISTEN_NONE.
        assertEquals(PhoneStateListener.LISTEN_NONE,
                (int) ReflectionHelpers.getField(telephony(), "lastEventFlags"));
    }

    @Test
    public void clientMessagesReachTheOtherClient() throws Exception {
        // The page's scripts reach the JS thread after a worker reads them; then the clients are bound.
        w game = gameWebView.getHybridManager();
        w quickApp = activity.getHybridView().getHybridManager();
        // The send is retried, idling the main looper between tries, until it returns true or five
        // seconds pass.
        for (long end = System.currentTimeMillis() + 5000;
                !s.a().b(game, 5, "{\"message\":\"ping\"}") && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(10);
        }
        List<s.a> toQuickApp = s.a().b(quickApp);
        assertEquals(1, toQuickApp.size());
        assertEquals(0, toQuickApp.get(0).a);
        assertEquals("{\"message\":\"ping\"}", toQuickApp.get(0).b);
        assertEquals(5, s.a().b(game).get(0).a);

        // In the reverse direction, pong sent with 6 from the quick-app side must return true. The
        // side lists read below then hold pong on the game side and 6 on the quick-app side.
        assertTrue(s.a().b(quickApp, 6, "pong"));
        assertEquals("pong", s.a().b(game).get(0).b);
        assertEquals(6, s.a().b(quickApp).get(0).a);
    }
}
