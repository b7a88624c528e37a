/*
 * Exposes host functions to the game's JS as global functions in the JS thread's V8 runtime.
 * injectBridge moves itself onto the JS thread's looper before registering. Each handler reads its
 * JS arguments and hands the V8Array to d.a. It then calls into the GameHybridView host, the store
 * behind c.a(), EventBus or GameEventRecorder. Small helpers convert between JSONObject and string
 * maps for arguments and results.
 */
package com.miui.hybrid.game.runtime;

import android.os.Looper;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.miui.hybrid.performance.DevDebugManager;
import com.miui.hybrid.event.ReloadGameEvent;
import com.miui.hybrid.game.GameEventRecorder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.hapjs.bridge.provider.c;
import org.hapjs.common.a.e;
import org.hapjs.render.jsruntime.JsThread;
import org.hapjs.render.jsruntime.d;
import org.json.JSONException;
import org.json.JSONObject;

class JsGameBridge {
    private GameHybridView bridgeHost;

    JsGameBridge(GameHybridView host) {
        bridgeHost = host;
    }

    void injectBridge(JsThread thread) {
        // A J2V8 runtime must be used from the thread that owns it, so a call from any other
        // looper reposts itself. On the JS thread, the second call takes the else branch and
        // registers.
        if (Looper.myLooper() != thread.getHandler().getLooper()) {
            thread.getHandler().post(() -> injectBridgeOnThread(thread));
        } else {
            registerJavaMethods(thread.getJsContext().a());
        }
    }

    private void injectBridgeOnThread(JsThread thread) {
        injectBridge(thread);
    }

    // 通过 registerJavaMethod 注册可在JS中运行的接口
    private void registerJavaMethods(V8 v8) {
        // Each name becomes a global JS function. Lambdas that return a value are J2V8
        // JavaCallbacks whose result goes back to JS; the others are JavaVoidCallbacks and return
        // undefined.
        v8.registerJavaMethod((receiver, parameters) -> {
            return handleGetGameExtraInfo(receiver, parameters);
        }, "getGameExtraInfo");

        v8.registerJavaMethod((receiver, parameters) -> {
            return handleGetGamePageParams(receiver, parameters);
        }, "getGamePageParams");

        v8.registerJavaMethod((receiver, parameters) -> {
            handleReloadGame(receiver, parameters);
        }, "reloadGame");

        v8.registerJavaMethod((receiver, parameters) -> {
            handleCallHostInitStatus(receiver, parameters);
        }, "callHostInitStatus");

        v8.registerJavaMethod((receiver, parameters) -> {
            return handleIsAutoInstallShortcut(receiver, parameters);
        }, "isAutoInstallShortcut");

        v8.registerJavaMethod((receiver, parameters) -> {
            handleSetGameFlag(receiver, parameters);
        }, "setGameFlag");

        v8.registerJavaMethod((receiver, parameters) -> {
            return handleGetGameFlag(receiver, parameters);
        }, "getGameFlag");

        //for dev
        v8.registerJavaMethod((receiver, parameters) -> {
            handleUpdateDevDebugMode(receiver, parameters);
        }, "updateDevDebugMode");

        //event record
        v8.registerJavaMethod((receiver, parameters) -> {
            handleRecordCountEvent(receiver, parameters);
        }, "recordCountEvent");

        v8.registerJavaMethod((receiver, parameters) -> {
            handleRecordCalculateEvent(receiver, parameters);
        }, "recordCalculateEvent");
    }

    private Object handleGetGameExtraInfo(V8Object receiver, V8Array parameters) {
        return bridgeHost.getGameExtraInfo();
    }

    private Object handleGetGamePageParams(V8Object receiver, V8Array parameters) {
        // A null map from the host gives null to JS. Otherwise JS receives the map as JSON text,
        // for example {"level":"3"}.
        Map<String, String> gameParams = bridgeHost.getGamePageParams();
        JSONObject jsonDataObj = mapToJson(gameParams);
        return jsonDataObj != null ? jsonDataObj.toString() : null;
    }

    private static void handleReloadGame(V8Object receiver, V8Array parameters) {
        EventBus.getDefault().post(new ReloadGameEvent());
    }

    private void handleCallHostInitStatus(V8Object receiver, V8Array parameters) {
        // Missing or empty arguments are ignored. The code is read before parameters goes to d.a,
        // and parameters is not used after that, the same order every handler below keeps.
        if (parameters == null || parameters.length() == 0) {
            return;
        }
        int code = parameters.getInteger(0);
        d.a((V8Value) parameters);
        bridgeHost.onJsLoadFinished(code);
    }

    private static Object handleIsAutoInstallShortcut(V8Object receiver, V8Array parameters) {
        return c.a().a(
                "key_auto_install_shortcut_switch", true);
    }

    private static void handleSetGameFlag(V8Object receiver, V8Array parameters) {
        if (parameters == null || parameters.length() == 0) {
            return;
        }
        String key = parameters.getString(0);
        String value = parameters.getString(1);

        d.a((V8Value) parameters);

        // The value is stored under a prefixed key, so key sound becomes _key_game_js_sdk_sound_.
        // handleGetGameFlag builds the key the same way, so the two round-trip.
        c.a()
                .b(
                        "_key_game_js_sdk_" + key + "_", value);
    }

    private static Object handleGetGameFlag(V8Object receiver, V8Array parameters) {
        // With no arguments, JS gets an empty string rather than null.
        String flag = "";
        if (parameters == null || parameters.length() == 0) {
            return flag;
        }
        String key = parameters.getString(0);

        d.a((V8Value) parameters);

        flag =
                c.a()
                        .a(
                                "_key_game_js_sdk_" + key + "_", "");

        return flag;
    }

    /*------JS api for dev------*/
    private void handleUpdateDevDebugMode(V8Object receiver, V8Array parameters) {
        if (parameters == null || parameters.length() == 0) {
            return;
        }
        int type = parameters.getInteger(0);
        boolean checked = parameters.getBoolean(1);
        d.a((V8Value) parameters);
        // type and checked are read on the JS thread and captured by the lambda. setDevDebugMode
        // therefore works with plain values after parameters has gone to d.a.
        e.d().a(() -> setDevDebugMode(type, checked));
    }

    private void setDevDebugMode(int type, boolean checked) {
        DevDebugManager.getInstance().apply(bridgeHost, type, checked);
    }


    /*------JS api for event------*/
    private void handleRecordCountEvent(V8Object receiver, V8Array parameters) {
        // Requires exactly three arguments: type, name and params as JSON text. Invalid JSON is
        // logged, and the event is still reported with a null params map.
        if (parameters == null || parameters.length() != 3) {
            return;
        }
        String eventType = parameters.getString(0);
        String eventName = parameters.getString(1);
        String eventParamsStr = parameters.getString(2);
        JSONObject jsonDataObj = null;
        try {
            jsonDataObj = new JSONObject(eventParamsStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        d.a((V8Value) parameters);
        GameEventRecorder.getInstance().reportEvent(bridgeHost.getPackage(), eventType, eventName, parseJsonToMap(jsonDataObj));
    }

    private void handleRecordCalculateEvent(V8Object receiver, V8Array parameters) {
        // Requires exactly four arguments, with the duration third.
        if (parameters == null || parameters.length() != 4) {
            return;
        }
        String eventType = parameters.getString(0);
        String eventName = parameters.getString(1);
        String timeIntervalStr = parameters.getString(2);
        // The duration arrives as a string and is parsed to a long, so "1500" becomes 1500.
        long timeInterval = Long.parseLong(timeIntervalStr);
        String eventParamsStr = parameters.getString(3);
        JSONObject jsonDataObj = null;
        try {
            jsonDataObj = new JSONObject(eventParamsStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        d.a((V8Value) parameters);
        GameEventRecorder.getInstance().reportEventWithDuration(bridgeHost.getPackage(), eventType, eventName, timeInterval, parseJsonToMap(jsonDataObj));
    }


    private Map<String, String> parseJsonToMap(JSONObject jsonDataObj) {
        if (jsonDataObj == null) {
            return null;
        }
        Map<String, String> jsonDataMap = new HashMap<>();
        // Only top-level keys are copied. getString coerces numbers and booleans to text, so
        // {"lives":3} gives lives=3. A key whose getString throws is kept with a null value.
        Iterator<String> it = jsonDataObj.keys();
        while (it.hasNext()) {
            String key = it.next();
            String value = null;
            try {
                value = jsonDataObj.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonDataMap.put(key, value);
        }
        return jsonDataMap;
    }

    private JSONObject mapToJson(Map<String, String> map) {
        // A null map stays null, so handleGetGamePageParams can return null to JS.
        if (map == null) {
            return null;
        }
        JSONObject mapJson = new JSONObject();
        for (String key : map.keySet()) {
            try {
                mapJson.put(key, map.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mapJson;
    }
}
