/*
 * Locates the JavaScript resources of the game runtime: the host SDK, app script, page script and
 * page CSS under the game/union/ prefix, the runtime script from the app assets, and the shell SDK
 * of the game package. With debug enabled, a file at the same relative path on external storage
 * takes precedence; otherwise files come from the SDK version read at construction. The
 * constructor also schedules an SDK update check. The source getters never return null: on a read
 * failure they return a wrapper around a null stream.
 */
package com.miui.hybrid.game.runtime;

import android.os.Environment;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.miui.hybrid.ServerException;
import com.miui.hybrid.game.GameView;
import com.miui.hybrid.game.stream.InputStreamWrapper;
import com.miui.hybrid.system.DevConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.hapjs.common.a.e;
import org.hapjs.e.b;
import org.hapjs.e.d;

public class JsResourceManager {
    /**
     * Fixed at construction, so an SDK installed later by the scheduled check is not used by this
     * instance.
     */
    private final int resourceVersion;
    private GameView hostView;

    public JsResourceManager(GameView view) {
        this.hostView = view;
        this.resourceVersion = GameJsSdkUpdater.getCurrentVersion(view.getContext());
        // Look for a newer SDK one minute after start
        e.c().a(() -> checkAndUpdateResources(), 60000L);
    }

    /**
     * Server errors from the update are logged and swallowed; other exceptions are not caught
     * here.
     */
    private static void checkAndUpdateResources() {
        GameJsSdkUpdater gameJsSdkUpdater = new GameJsSdkUpdater();
        try {
            gameJsSdkUpdater.checkForUpdate();
        } catch (ServerException e) {
            Log.e("JsResourceManager", "checkAndUpdate error!", e);
        }
    }

    /**
     * first is the directory prefix and second the file name; callers join them with no separator,
     * so the prefix must end with a slash.
     */
    Pair<String, String> getHostSdkPath() {
        return new Pair<>("game/union/", "HostSdk.js");
    }

    InputStream openHostSdkStream() throws IOException {
        Pair<String, String> hostSdkPath = getHostSdkPath();
        return openResourceStream(hostSdkPath.first, hostSdkPath.second);
    }

    InputStream openUnionAsset(String assetName) throws IOException {
        return openResourceStream(getHostSdkPath().first, assetName);
    }

    InputStream openResourceStream(String prefix, String fileName) throws IOException {
        // Debug override: if the external file exists but cannot be opened, the error is logged
        // and the versioned SDK file is used instead.
        if (DevConfig.isDebugEnabled()) {
            File externalFile = new File(Environment.getExternalStorageDirectory(),
                    prefix + fileName);
            if (externalFile.exists()) {
                Log.i("JsResourceManager", "file exists:" + prefix + fileName);
                try {
                    return new FileInputStream(externalFile);
                } catch (IOException e) {
                    Log.e("JsResourceManager", "get internal source failed", e);
                }
            }
        }
        return GameJsSdkUpdater.openSdkFile(hostView.getContext(), resourceVersion,
                prefix + fileName);
    }

    @NonNull
    org.hapjs.e.e getAppJsSource() {
        if (DevConfig.isDebugEnabled()) {
            File externalFile =
                    new File(Environment.getExternalStorageDirectory(), "game/union/app.js");
            // openUnionAsset would try the same external path; this branch returns the file as its
            // own source object instead of a stream wrapper.
            if (externalFile.exists()) {
                Log.i("JsResourceManager", "file exists:game/union/app.js");
                return new b(externalFile);
            }
        }
        try {
            return new InputStreamWrapper(openUnionAsset("app.js"));
        } catch (IOException e) {
            Log.e("JsResourceManager", "get host app js error!");
            // A wrapper around null is returned instead of null, keeping the @NonNull contract.
            return new InputStreamWrapper(null);
        }
    }

    @NonNull
    org.hapjs.e.e getPageCssSource() {
        // Derives index.css.json from the page script name.
        String cssFile = "index.js".replace(".js", ".css.json");
        try {
            return new InputStreamWrapper(openUnionAsset(cssFile));
        } catch (IOException e) {
            Log.e("JsResourceManager", "get host page css error!");
            return new InputStreamWrapper(null);
        }
    }

    @NonNull
    org.hapjs.e.e getPageSource() {
        try {
            return new InputStreamWrapper(openUnionAsset("index.js"));
        } catch (IOException e) {
            Log.e("JsResourceManager", "get host page source error!");
            return new InputStreamWrapper(null);
        }
    }

    public boolean isXgameSdkUrl(String url) {
        // Matches by prefix under both https and http, so a query string after the script name
        // still matches.
        return url.startsWith("https://static.gamecdn.example/game/newAct/XgameSDK.js")
                || url.startsWith("http://static.gamecdn.example/game/newAct/XgameSDK.js");
    }

    public List<InputStream> openShellStreams(String url) throws IOException {
        List<InputStream> list = new ArrayList<>();
        try {
            list.add(openRuntimeScript());
            // shouldInterceptRequest calls this only for URLs that isXgameSdkUrl accepts, so this
            // test picks game/union/ there.
            String assetDir =
                    url.startsWith("https://static.gamecdn.example/game/newAct/XgameSDK.js")
                                    || url.startsWith("http://static.gamecdn.example/game/newAct/XgameSDK.js")
                            ? "game/union/"
                            : null;
            String hostSdkFile = getHostSdkPath().second;
            InputStream sdkStream = openResourceStream(assetDir, hostSdkFile);
            list.add(sdkStream);
            InputStream shellStream = openShellSdkStream();
            list.add(shellStream);
        } catch (IOException e) {
            // If any open fails partway, the streams already opened are closed before rethrowing,
            // so the caller gets either all three or an exception.
            for (InputStream stream : list) {
                org.hapjs.common.utils.i.a(stream);
            }
            throw e;
        }
        // Order is runtime, host SDK, shell SDK; buildShellStream reads them by these indices.
        return list;
    }

    private InputStream openRuntimeScript() throws IOException {
        // Read straight from the app assets, never from the versioned SDK or the debug override.
        return hostView.getContext().getAssets().open("game/shell/h5-runtime.js");
    }

    private InputStream openShellSdkStream() throws IOException {
        // Opened for the current game package at sdk/shellSdk.js.
        return new d(hostView.getContext(),
                hostView.getPackage(), "sdk/shellSdk.js")
                .a();
    }
}
