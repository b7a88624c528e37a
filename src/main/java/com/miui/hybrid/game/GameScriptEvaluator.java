/*
 * Script-running operations that GameView hands out for its web view, keeping the rest of the web
 * view hidden.
 */
package com.miui.hybrid.game;

import com.miui.webkit_api.ValueCallback;

public interface GameScriptEvaluator {

    void evaluateScript(String script);

    void evaluateScript(String script, ValueCallback<String> callback);

    void callJsFunction(String function, Object... args);
}
