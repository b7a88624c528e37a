/*
 * Tries to create a shortcut for a package using a name and icon from one of two sources, and
 * records the outcome through StatisticsManager. installShortcut returns early when
 * org.hapjs.m.f.d reports true. If the local cache reports the package, it calls f.a directly with
 * scene parameters. Otherwise a ShortcutInstallTask fetches the app name and icon URL from the
 * server, downloads the bitmap and passes both to f.a. Every failure outside the bitmap-success
 * callback also posts a toast to the main thread.
 */
package com.miui.hybrid.inspector;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.miui.hybrid.resources2.ResourceIds;
import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.net.HttpClient;
import com.miui.hybrid.statistics.SceneParams;

import java.io.IOException;
import java.util.HashMap;

import org.hapjs.StatisticsManager;
import org.hapjs.common.utils.BitmapUtils;
import org.hapjs.k.c;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortcutHelper {

    /**
     * Created lazily by installShortcut. reportInstallFailure posts to it, so installShortcut must
     * have run earlier in the process.
     */
    private static Handler mainHandler;

    public static void installShortcutAsync(Context context, String packageName, c launchInfo, String referrer) {
        // Hands the whole installShortcut call to the e.a() executor, so the caller's thread does
        // none of the cache or network work.
        org.hapjs.common.a.e.a().a(() -> installShortcutInternal(context, packageName, launchInfo, referrer));
    }

    private static void installShortcutInternal(Context context, String packageName, c launchInfo, String referrer) {
        installShortcut(context, packageName, launchInfo, referrer);
    }

    public static void installShortcut(final Context context, final String packageName, c launchInfo, String referrer) {
        // Wraps the main looper, so toasts posted through it appear on the UI thread whichever
        // thread runs this method.
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        if (org.hapjs.m.f.d(context, packageName)) {
            Log.i("InspectorApp", "Shortcut has installed: " + packageName);
            return;
        }
        org.hapjs.cache.f cache = org.hapjs.cache.f.a(context);
        if (cache.b(packageName)) {
            Log.i("InspectorApp", "App installed, get name and icon from local. pkg: " + packageName);
            org.hapjs.cache.a_2 appInfo = cache.a(packageName);
            // appName and appIcon feed only the warning log below; f.a itself receives just the
            // package and the scene parameters.
            String appName = appInfo.g().c();
            Uri appIcon = appInfo.i();
            // The scene parameters are built with false as the third argument, the same as in the
            // fetched-icon path.
            if (!org.hapjs.m.f.a(context, packageName, SceneParams.buildSceneParams(referrer, launchInfo, false))) {
                Log.w("InspectorApp", "Called ShortcutManager.install, but failed. pkg: " + packageName + ", name: " + appName + ", icon:" + appIcon);
                reportInstallFailure(context, packageName, launchInfo, referrer);
            } else {
                Log.i("InspectorApp", "Create shortcut success. pkg: " + packageName);
                StatisticsManager.getDefault().recordShortcutCreateSuccess(packageName, referrer, launchInfo);
            }
        } else {
            Log.i("InspectorApp", "App not install, fetch name and icon from server. pkg: " + packageName);
            Runnable task = new ShortcutInstallTask(context, packageName, launchInfo, referrer);
            // When ag.b() is true, the task goes to the e.a() executor; otherwise it runs on the
            // calling thread, which then waits on the network request and the icon load.
            if (org.hapjs.common.utils.ag.b()) {
                org.hapjs.common.a.e.a().a(task);
            } else {
                task.run();
            }
        }
    }

    private static void reportInstallFailure(Context context, String packageName, c launchInfo, String referrer) {
        StatisticsManager.getDefault().recordShortcutCreateFailed(packageName, referrer, launchInfo);
        // Toast needs a looper thread, so the toast is posted to the main handler rather than made
        // on the worker thread that reports the failure.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, ResourceIds.StringRes.activity_create_shortcut_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static class AppInfo {
        String name;
        String iconUrl;

        public AppInfo(String name, String iconUrl) {
            this.name = name;
            this.iconUrl = iconUrl;
        }
    }

    private static class ShortcutInstallTask implements Runnable {

        private Context context;
        private String packageName;
        private String referrer;
        private c launchInfo;

        public ShortcutInstallTask(Context context, String packageName, c launchInfo, String referrer) {
            this.context = context;
            this.packageName = packageName;
            this.launchInfo = launchInfo;
            this.referrer = referrer;
        }

        @Override
        public void run() {
            AppInfo appInfo = fetchAppInfo();
            if (appInfo == null) {
                reportInstallFailure(context, packageName, launchInfo, referrer);
                return;
            }
            // The bitmap is loaded from the icon URL the server returned, and each outcome is
            // handled only in one of the two callbacks below.
            BitmapUtils.fetchBitmap(context, Uri.parse(appInfo.iconUrl), new BitmapUtils.BitmapLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    c params = SceneParams.buildSceneParams(referrer, launchInfo, false);
                    if (org.hapjs.m.f.a(context, packageName, appInfo.name, bitmap, params)) {
                        StatisticsManager.getDefault().recordShortcutCreateSuccess(packageName, referrer, launchInfo);
                    } else {
                        // This failure is recorded in statistics without the toast that
                        // reportInstallFailure shows on the other failure paths.
                        StatisticsManager.getDefault().recordShortcutCreateFailed(packageName, referrer, launchInfo);
                    }
                }

                @Override
                public void onLoadFailure(Throwable e) {
                    Log.w("InspectorApp", "Get app name and icon failed. app: " + packageName, e);
                    reportInstallFailure(context, packageName, launchInfo, referrer);
                }
            });
        }

        @Nullable
        private AppInfo fetchAppInfo() {
            String response;
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("package_name", packageName);
                response = HttpClient.post(packageName, ApiUrls.appKeyQueryUrl, params);
            } catch (IOException e) {
                Log.w("InspectorApp", "Get app name and icon failed. app: " + packageName, e);
                return null;
            }

            if (TextUtils.isEmpty(response)) {
                Log.w("InspectorApp", "Get app name and icon failed. app: " + packageName
                        + ", response string is empty");
                return null;
            }

            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                Log.w("InspectorApp", "Get app name and icon failed. app: " + packageName, e);
                return null;
            }

            int code = jsonObject.optInt("code", -1);
            if (code != 0) {
                Log.w("InspectorApp", "Get app name and icon failed. app: " + packageName
                        + ", code in json is: " + code);
                return null;
            }

            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                Log.w("InspectorApp", "Get app name and icon failed. app: " + packageName
                        + ", no data in json");
                return null;
            }

            String appName = data.optString("appName");
            if (TextUtils.isEmpty(appName)) {
                Log.w("InspectorApp", "Get app name and icon failed. app: " + packageName
                        + ", appName is empty");
                return null;
            }

            String appIcon = data.optString("icon");
            if (TextUtils.isEmpty(appIcon)) {
                Log.w("InspectorApp", "Get app name and icon failed. app: " + packageName
                        + ", icon is empty");
                return null;
            }

            return new AppInfo(appName, appIcon);
        }
    }
}
