/*
 * Checks for and creates home-screen shortcuts for a package and page path, replying through the
 * request callback. checkInstalled asks ShortcutUtils directly. install validates the activity and
 * the parameters, then resolves the icon through the calling app's resource. If a shortcut already
 * exists, install updates it synchronously; otherwise it hands creation to TaskExecutor. There,
 * doInstall builds analytics source parameters, installs the shortcut, replies, and reports
 * statistics. invokeInner returns SUCCESS either way, so the callback carries the real outcome.
 */
package com.miui.hybrid.features.internal;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.miui.hybrid.statistics.AppStatsReporter;

import java.io.IOException;
import java.io.InputStream;

import org.hapjs.analytics.AnalyticsParams;
import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.HybridRequest;
import org.hapjs.bridge.HybridResponse;
import org.hapjs.bridge.storage.file.Resource;
import org.hapjs.common.executors.TaskExecutor;
import org.hapjs.common.utils.ShortcutUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供桌面快捷方式创建能力。
 *
 * <p>接口定义：
 * <pre>
 * 检查快捷方式是否已创建
 * {
 *     name:"system.internal.shortcut",
 *     action:"hasInstalled",
 *     params:{
 *         package:"", //包名
 *         path:"", //页面路径
 *     }
 * }
 * 创建快捷方式
 * {
 *     name:"system.internal.shortcut",
 *     action:"install",
 *     params:{
 *         package:"", //包名
 *         name:"", //应用名称
 *         iconUri:"", //图标URI
 *         path:"", //页面路径
 *     }
 * }
 * </pre>
 */
public class Shortcut extends FeatureExtension {
    @Override
    protected HybridResponse invokeInner(HybridRequest request) throws Exception {
        String action = request.getAction();
        if ("hasInstalled".equals(action)) {
            checkInstalled(request);
        } else if ("install".equals(action)) {
            install(request);
        }
        // Unknown actions get this SUCCESS result and no callback.
        return HybridResponse.SUCCESS;
    }

    private void checkInstalled(HybridRequest request) throws JSONException {
        Activity activity = request.getNativeInterface().getActivity();
        JSONObject params = request.getJSONParams();
        // optString yields an empty string for a missing key, which the isEmpty check below
        // catches. An empty path is passed on unchanged.
        String packageName = params.optString("package");
        String pagePath = params.optString("path");


        if (TextUtils.isEmpty(packageName)) {
            request.getCallback().callback(new HybridResponse(202, "package cannot be null"));
            return;
        }
        boolean result = ShortcutUtils.hasShortcutInstalled(activity, packageName, pagePath);
        HybridResponse response = new HybridResponse(result);
        request.getCallback().callback(response);
    }

    private void install(HybridRequest request) throws JSONException {
        Activity activity = request.getNativeInterface().getActivity();
        // Rejects the request with code 200 while the activity is going away, before any icon or
        // shortcut work starts.
        if (activity.isDestroyed() || activity.isFinishing()) {
            request.getCallback().callback(new HybridResponse(200, "activity is destroyed or finishing"));
            return;
        }
        JSONObject params = request.getJSONParams();
        final String packageName = params.optString("package");
        final String appName = params.optString("name");
        final String pagePath = params.optString("path");
        String iconUri = params.optString("iconUri");

        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(appName) || TextUtils.isEmpty(iconUri)) {
            request.getCallback().callback(new HybridResponse(202, "package or appName or iconUri cannot be null"));
            return;
        }

        // iconUri is resolved through the calling app's context. A null resource gets "icon
        // resource not found".
        final Resource mediaResource = request.getApplicationContext().getResource(iconUri);
        if (mediaResource != null) {
            InputStream is = null;
            // The stream is opened to confirm that the icon can be read and is closed in finally.
            // Only the local URI is passed on.
            try {
                is = mediaResource.openInputStream();
                if (is != null) {
                    final Uri iconLocalUri = mediaResource.getLocalUri();
                    // A shortcut that already exists for this package and path is updated in place
                    // and answered with code 0, "Update success". A new shortcut is created off
                    // the calling thread instead.
                    if (!ShortcutUtils.hasShortcutInstalled(activity, packageName, pagePath)) {
                        TaskExecutor.getInstance().execute(() -> installShortcut(request, activity, packageName, pagePath, appName, iconLocalUri));
                    } else {
                        ShortcutUtils.updateShortcut(activity, packageName, pagePath, appName, iconLocalUri);
                        HybridResponse response = new HybridResponse(0, "Update success");
                        request.getCallback().callback(response);
                    }
                } else {
                    HybridResponse response = new HybridResponse(200, "icon resource not found");
                    request.getCallback().callback(response);
                }
            } catch (Exception e) {
                // Any exception in this block, including one from the update path, is reported as
                // "icon resource not found".
                HybridResponse response = new HybridResponse(200, "icon resource not found");
                request.getCallback().callback(response);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        } else {
            HybridResponse response = new HybridResponse(200, "icon resource not found");
            request.getCallback().callback(response);
        }
    }

    private void installShortcut(HybridRequest request, Activity activity, String packageName, String pagePath, String appName, Uri iconLocalUri) {
        // Fixes the analytics scene to "package".
        doInstall(request, activity, packageName, pagePath, appName, iconLocalUri, "package");
    }

    private void doInstall(HybridRequest request, Context context, String packageName, String pagePath, String appName, Uri iconLocalUri, String scene) {
        // The calling app's package, which may differ from the packageName whose shortcut is
        // installed.
        final String sourcePackage = request.getApplicationContext().getPackage();

        final AnalyticsParams realSource = new AnalyticsParams();
        realSource.setPackageName(sourcePackage);
        realSource.setHostPackage(context.getPackageName());
        realSource.setType("other");

        AnalyticsParams installSource = new AnalyticsParams();
        installSource.putExtra("scene", scene);
        // The real source goes in as a JSON string under "original".
        installSource.putExtra("original", realSource.toJson().toString());


        // The boolean result picks between SUCCESS and code 200, "install fail".
        boolean result = ShortcutUtils.installShortcut(context, packageName, pagePath, "", appName, iconLocalUri, installSource);
        if (result) {
            request.getCallback().callback(HybridResponse.SUCCESS);
        } else {
            request.getCallback().callback(new HybridResponse(200, "install fail"));
        }

        // Statistics are reported after the callback, whether or not installation succeeded.
        AppStatsReporter.reportInstallCustomShortcut(packageName, pagePath, scene, realSource);
    }

    @Override
    public String getName() {
        return "system.internal.shortcut";
    }
}
