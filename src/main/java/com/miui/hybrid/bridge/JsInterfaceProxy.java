/*
 * Exposes game runtime calls to page JavaScript through @JavascriptInterface methods and, after
 * attachBridge, through the AsyncBridge path "JsBridge", which feeds the same invoke. Feature
 * calls go to the RequestDispatcher, source reads go through the app info held by the manager, and
 * events go to GameEventRecorder. The first-render signal is posted to EventBus either from
 * setGameStatus or from onFirstWebglPaint, depending on useFirstWebgl. setGameView must run before
 * getMenuButtonBoundingClientRect returns a value, and attachBridge must run before
 * getAsyncBridgeUrl.
 */
package com.miui.hybrid.bridge;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.miui.hybrid.event.GameFirstRenderEvent;
import com.miui.hybrid.game.GameEventRecorder;
import com.miui.hybrid.game.GameSourceReader;
import com.miui.hybrid.game.GameView;
import com.miui.hybrid.game.RequestDispatcher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.w;
import org.hapjs.e.d;
import org.hapjs.model.o;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsInterfaceProxy {
    private AsyncBridge asyncBridge;
    protected w manager;
    private RequestDispatcher requestDispatcher;
    private boolean useFirstWebgl = false;

    public JsInterfaceProxy(w hybridManager, RequestDispatcher requestDispatcher) {
        this.manager = hybridManager;
        this.requestDispatcher = requestDispatcher;
    }

    @JavascriptInterface
    public String invoke(String feature, String action, String rawParams, String callback, int instanceId) {
        ag response = this.requestDispatcher.invoke(feature, action, rawParams, callback, instanceId);
        // Level 3 is Log.DEBUG, so the response is logged only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("HybridManager", 3)) {
            Log.d("HybridManager", "blocking response is " + response);
        }
        // The string form of response.d() is what the JavaScript caller receives.
        return response.d().toString();
    }

    @JavascriptInterface
    public String readSource(String path) {
        return GameSourceReader.getInstance().take(this.manager.d(), this.manager.a().b(), path);
    }

    @JavascriptInterface
    public String readSourceByPackage(String name) {
        String entry = null;
        org.hapjs.model.b appInfo = this.manager.a().d();
        if (appInfo == null) {
            return null;
        }
        // The first item whose b() equals name supplies the entry; with no match or an empty entry
        // the method returns null.
        Iterator it = appInfo.r().iterator();
        while (it.hasNext()) {
            o item = (o) it.next();
            if (item.b().equals(name)) {
                entry = item.e();
                break;
            }
        }
        String path = entry;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (!path.endsWith(".js")) {
            // An entry that does not end in ".js" is treated as a prefix, so "game/" becomes
            // "game/main.js".
            path = path + "main.js";
        }
        return org.hapjs.e.f.b().a(new d(this.manager.d(), this.manager.a().b(), path));
    }

    public void attachBridge(AsyncBridge bridge) {
        this.asyncBridge = bridge;
        // The body (text, or bytes) must be a JSON array [feature, action, rawParams, callback, instanceId]
        // passed positionally; missing items become "" or 0.
        bridge.registerHandler("JsBridge", new AsyncBridge.RequestHandler() {
            @Override
            public String handle(Object body) throws JSONException {
                // Byte bodies are decoded with the default charset; any other body type, such as a
                // Bitmap, fails the cast, and dispatch answers with 500.
                JSONArray jsonArray = new JSONArray(body instanceof byte[] ? new String((byte[]) body) : (String) body);
                return JsInterfaceProxy.this.invoke(jsonArray.optString(0), jsonArray.optString(1), jsonArray.optString(2), jsonArray.optString(3), jsonArray.optInt(4));
            }
        });
    }

    @JavascriptInterface
    public String getAsyncBridgeUrl() {
        // The first call starts the bridge server; asyncBridge stays null until attachBridge runs.
        return this.asyncBridge.getUrl();
    }

    @JavascriptInterface
    public void recordCountEvent(String category, String key, String paramsJson) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparsable params are reported as a null map rather than stopping the event.
            jsonObject = null;
        }
        GameEventRecorder.getInstance().reportEvent(this.manager.a().b(), category, key, toStringMap(jsonObject));
    }

    @JavascriptInterface
    public void recordCalculateEvent(String category, String key, String valueText, String paramsJson) {
        JSONObject jsonObject;
        long value;
        try {
            jsonObject = new JSONObject(paramsJson);
            try {
                value = Long.parseLong(valueText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // A bad number becomes 0 but keeps the parsed params, while bad params reset both:
                // "abc" with "{}" gives 0 and an empty map, and "5" with "x" gives 0 and null.
                value = 0;
            }
        } catch (JSONException | NumberFormatException e) {
            jsonObject = null;
            e.printStackTrace();
            value = 0;
        }
        GameEventRecorder.getInstance().reportEventWithDuration(this.manager.a().b(), category, key, value, toStringMap(jsonObject));
    }

    @JavascriptInterface
    public void setGameStatus(int state, int extra, boolean flag) {
        Log.i("JsInterfaceProxy", "setGameStatus " + state + " " + extra + " use first webgl:" + this.useFirstWebgl);
        // Java masks an int shift distance to five bits, so (1 << state) == 2 holds for state 1
        // and also for 33; extra is only logged.
        if (!this.useFirstWebgl && (1 << state) == 2) {
            EventBus.getDefault().post(new GameFirstRenderEvent());
        }
    }

    @JavascriptInterface
    public String getMenuButtonBoundingClientRect() {
        // Returns null until setGameView supplies a view.
        if (this.gameView == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        // Values are the rectangle's own coordinates, with width and height derived from them.
        Rect menuButtonRect = this.gameView.getMenuButtonRect();
        try {
            jsonObject.put("width", menuButtonRect.width());
            jsonObject.put("height", menuButtonRect.height());
            jsonObject.put("left", menuButtonRect.left);
            jsonObject.put("top", menuButtonRect.top);
            jsonObject.put("right", menuButtonRect.right);
            jsonObject.put("bottom", menuButtonRect.bottom);
        } catch (JSONException e) {
            Log.e("JsInterfaceProxy", "parse error:" + e.toString());
        }
        return jsonObject.toString();
    }

    private GameView gameView;

    public void setGameView(GameView gameView) {
        this.gameView = gameView;
    }

    public void onFirstWebglPaint() {
        Log.i("JsInterfaceProxy", "set first webgl paint");
        // Posts unconditionally, whatever useFirstWebgl holds.
        EventBus.getDefault().post(new GameFirstRenderEvent());
    }

    public void setUseFirstWebgl(boolean useFirstWebgl) {
        // When true, setGameStatus no longer posts GameFirstRenderEvent.
        this.useFirstWebgl = useFirstWebgl;
    }

    private Map<String, String> toStringMap(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            String value = null;
            try {
                // getString gives non-string values, such as numbers or nested objects, as text;
                // if it fails, the key is kept with a null value.
                value = jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            hashMap.put(key, value);
        }
        return hashMap;
    }
}
