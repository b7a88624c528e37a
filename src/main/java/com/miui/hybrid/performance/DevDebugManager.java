/*
 * Singleton that switches two debugging aids on a GameView: a performance panel and an in-page
 * script console. apply routes type 0 to the panel and type 1 to the console, and ignores other
 * types. The panel is kept and reused while the same GameView is passed. The console script is
 * loaded from the app's assets once for the manager's lifetime, before the console is created or
 * shown inside the page.
 */
package com.miui.hybrid.performance;

import android.util.Log;

import com.miui.hybrid.game.GameScriptEvaluator;
import com.miui.hybrid.game.GameView;

import java.io.IOException;
import java.io.InputStream;

import org.hapjs.common.utils.i;

public class DevDebugManager {
    private PerformancePanel panel;
    private GameView panelHost;
    /**
     * Lives on the singleton, so injection happens once no matter which GameView is passed later.
     */
    private boolean consoleInjected;

    public static DevDebugManager getInstance() {
        return DevConsoleHolder.instance;
    }

    public void apply(GameView pageHost, int type, boolean show) {
        switch (type) {
            case 0: {
                togglePanel(pageHost, show);
                break;
            }
            case 1: {
                toggleConsole(pageHost, show);
                break;
            }
            default:
                break;
        }
    }

    private void togglePanel(GameView pageHost, boolean show) {
        if (show) {
            // The panel is created once per GameView and reused while the same GameView is passed
            // in.
            if (panel == null || panelHost != pageHost) {
                // Hiding the old panel also removes it as a listener and stops the shared
                // PerformanceMonitor before the new panel starts it again.
                if (panel != null) {
                    panel.hide();
                }
                panel = new PerformancePanel(pageHost);
                panelHost = pageHost;
            }
            panel.start();
        } else {
            if (panel != null) {
                panel.hide();
            }
        }
    }

    private void toggleConsole(GameView pageHost, boolean show) {
        GameScriptEvaluator webView = pageHost.getGameWebView();

        if (show) {
            injectConsole(pageHost);

            // Creates the console only if none exists yet, removes three plugins, caps it at 500
            // log entries and hides its switch before showing it.
            webView.evaluateScript("if(!qgConsole){\n" +
                    "        var qgConsole = new VConsole();\n" +
                    "        qgConsole.removePlugin('system');\n" +
                    "        qgConsole.removePlugin('storage');\n" +
                    "        qgConsole.removePlugin('element');\n" +
                    "        qgConsole.setOption('maxLogNumber', 500);\n" +
                    "        qgConsole.hideSwitch()\n" +
                    "        }\n" +
                    "        qgConsole.show();");

        } else if (consoleInjected) {
            // Only attempted after an injection, since the page has no console script otherwise.
            webView.evaluateScript("if(qgConsole){\n" +
                    "        qgConsole.hide('system');\n" +
                    "}");
        }
    }

    private void injectConsole(GameView pageHost) {
        if (consoleInjected) {
            return;
        }

        GameScriptEvaluator webView = pageHost.getGameWebView();

        try {
            final InputStream filePath = pageHost.getContext().getAssets().open("game/qgconsole.min.js");
            // The asset stream goes through i.a, and the returned value is evaluated as script in
            // the game page.
            webView.evaluateScript(i.a(filePath, true));
        } catch (IOException e) {
            Log.i("DevDebugManager", "open console fail!" + e.toString());
        }

        // Set even when the asset could not be opened, so a failed load is not retried.
        consoleInjected = true;
    }

    /**
     * The holder class defers creating the instance until getInstance first runs.
     */
    private static class DevConsoleHolder {
        static final DevDebugManager instance = new DevDebugManager();
    }
}
