/*
 * Reports frames per second measured by the game page's own script. The constructor turns the
 * script's counter on, each measure asks it for the current value, and release turns it off.
 */
package com.miui.hybrid.performance;

import android.content.Context;
import android.text.TextUtils;

import com.miui.hybrid.game.GameScriptEvaluator;

public class FpsMonitor extends MonitorTask {

    private GameScriptEvaluator webView;

    public FpsMonitor(Context context, GameScriptEvaluator  webView) {
        super(context);

        this.webView = webView;
        this.webView.callJsFunction("setInternalFps", true, interval);
    }

    @Override
    void measure() {
        if (callback != null) {
            // The reply arrives asynchronously in reportFps; the next poll is scheduled without
            // waiting for it.
            webView.evaluateScript("getInternalFps();", this::reportFps);

            handler.sendEmptyMessageDelayed(1, interval);
        }
    }

    private void reportFps(String fps) {
        // An empty reply or the script value null is shown as "0".
        if (TextUtils.isEmpty(fps) || fps.equals("null")) {
            fps = "0";
        }

        callback.onResult(fps);
    }

    @Override
    void release() {
        this.webView.callJsFunction("setInternalFps", false);
    }
}
