package com.miui.hybrid.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.miui.hybrid.bridge.JsInterfaceProxy;
import com.miui.hybrid.game.GameScriptEvaluator;
import com.miui.hybrid.game.RequestDispatcher;
import com.miui.webkit_api.ValueCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.hapjs.bridge.HybridManager;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * A page of a quick app as the game host joins it: its activity, hybrid manager and request
 * dispatcher, with the JS bridge a page calls. Answers that the dispatcher hands to the page's
 * script are kept here.
 */
public final class FeaturePage implements GameScriptEvaluator {
    public final Activity activity;
    public final HybridManager manager;
    public final RequestDispatcher dispatcher;
    private final JsInterfaceProxy bridge;
    private final List<JSONObject> answers = new CopyOnWriteArrayList<>();
    private int nextCallback;

    public FeaturePage(String pkg) {
        this(Robolectric.buildActivity(Activity.class).setup().get(), pkg);
    }

    public FeaturePage(Activity activity, String pkg) {
        this.activity = activity;
        manager = new HybridManager(activity, null);
        manager.b(pkg);
        dispatcher = new RequestDispatcher(null, activity, this);
        dispatcher.setHybridManager(manager);
        bridge = new JsInterfaceProxy(manager, dispatcher);
    }

    /** Calls an action and returns its direct answer {code, content}. */
    public JSONObject invoke(String feature, String action, Object params, String callback) {
        try {
            String raw = params == null ? "" : params.toString();
            return new JSONObject(bridge.invoke(feature, action, raw, callback, 0));
        } catch (JSONException ex) {
            throw new AssertionError(ex);
        }
    }

    /** Calls an action and waits for the first answer through its callback. */
    public JSONObject call(String feature, String action, Object params) {
        String callback = "cb" + (++nextCallback);
        invoke(feature, action, params, callback);
        return await(callback);
    }

    /** The next answer for the callback {code, content}, waiting up to ten seconds for it. */
    public JSONObject await(String callback) {
        JSONObject[] found = new JSONObject[1];
        idleUntil(() -> {
            for (JSONObject answer : answers) {
                if (callback.equals(answer.optString("callback"))) {
                    answers.remove(answer);
                    found[0] = answer.optJSONObject("data");
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds, for up to ten seconds of work elsewhere. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.yield();
        }
        throw new AssertionError("timed out");
    }

    @Override
    public void callJsFunction(String function, Object... args) {
        try {
            answers.add(new JSONObject(String.valueOf(args[0])));
        } catch (JSONException ex) {
            throw new AssertionError(ex);
        }
    }

    @Override
    public void evaluateScript(String script) {
    }

    @Override
    public void evaluateScript(String script, ValueCallback<String> callback) {
    }
}
