/*
 * Extends the extension manager so that feature responses reach a game's script through a
 * GameScriptEvaluator on the UI thread. a(ag, String) filters each response and posts it as a
 * CallbackRunnable, which wraps the callback id and data into one payload and calls
 * execInvokeCallback. Posting casts the inherited a_4 to Activity.
 */
package com.miui.hybrid.game;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.hapjs.bridge.ExtensionManager;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.r;
import org.hapjs.render.jsruntime.JsThread;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在UI线程把feature的回调结果交给游戏脚本执行
 */
public class RequestDispatcher extends ExtensionManager {
    private GameScriptEvaluator invoker;

    public RequestDispatcher(JsThread thread, Context context, GameScriptEvaluator invoker) {
        super(thread, context);
        this.invoker = invoker;
    }

    @Override
    public void a(ag response, String callbackId) {
        // Null responses and ids rejected by b(callbackId) are dropped without calling into the
        // script.
        if (response != null && b(callbackId)) {
            ((Activity)a_4).runOnUiThread(new CallbackRunnable(response, callbackId));
        }
    }

    public String getAppKey() {
        return c(r.b());
    }

    public String getModuleKey() {
        return c(org.hapjs.render.jsruntime.module.a.b());
    }

    @Override
    protected boolean a(String s) {
        return true;
    }


    /**
     * 回复消息的回调
     */
    private class CallbackRunnable implements Runnable {
        private ag result;
        private String callbackId;

        public CallbackRunnable(ag result, String callbackId) {
            this.result = result;
            this.callbackId = callbackId;
        }

        @Override
        public void run() {
            try {
                Object callbackResult;
                // When result.c() is 0 the payload is a JSON string with callback and data fields,
                // e.g. {"callback":"7","data":...}; otherwise it is built by
                // org.hapjs.render.jsruntime.a.g from result.e().
                if (result.c() == 0) {
                    JSONObject object = new JSONObject();
                    object.put("callback", callbackId);
                    object.put("data", result.d());
                    callbackResult = object.toString();
                } else {
                    callbackResult = new org.hapjs.render.jsruntime.a.g().b("callback", callbackId)
                            .a("data", result.e())
                            .a();
                }
                invoker.callJsFunction("execInvokeCallback", callbackResult);
            } catch (JSONException e) {
                // A payload that cannot be built is logged, and the script is not called.
                Log.e("ExtensionManager", "Fail to invoke js callback", e);
            }
        }
    }


}
