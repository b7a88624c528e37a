/*
 * Runs update checks through the Xiaomi market SDK, one package at a time. It checks either this
 * app or a fixed list of market packages. Each check's listener asks the market's install service
 * to update that package when the status is 0, then starts the check for the next index. Global
 * builds and metered networks stop the chain at any step. UpdateContext makes the agent check the
 * chosen package instead of this app, and openMarketDetails opens this app's page in the market.
 */
package com.miui.hybrid.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.miui.hybrid.network.NetworkUtils;
import com.miui.hybrid.system.SystemInfo;
import com.xiaomi.market.sdk.UpdateResponse;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;
import com.xiaomi.market.sdk.XiaomiUpdateListener;

public class AppUpdateUtils {

    private static final String[] marketPackages = new String[] {"com.miui.quickappCenter.miAppStore"};

    public static void updateSelf(Context context) {
        checkUpdates(context, new String[] {context.getPackageName()}, 0);
    }

    public static void updateMarketApp(Context context) {
        checkUpdates(context, marketPackages, 0);
    }

    /**
     * Recursion runs through the listener callback, so the checks run one after another, never in
     * parallel. An index outside the array ends the chain, which also covers an empty array.
     */
    private static void checkUpdates(Context context, final String[] pkgNames, final int index) {
        if (index < 0 || index >= pkgNames.length) {
            return;
        }

        // These checks repeat on every step, so switching to a metered network partway through
        // stops the remaining packages.
        if (SystemInfo.isGlobalBuild()) {
            Log.v("AppUpdateUtils", "Cancel update, global version.");
            return;
        }

        if (NetworkUtils.isMetered(context)) {
            Log.v("AppUpdateUtils", "Cancel update, metered network.");
            return;
        }

        final String pkgName = pkgNames[index];

        XiaomiUpdateAgent.setCheckUpdateOnlyWifi(true);
        XiaomiUpdateAgent.setUpdateAutoPopup(false);

        // The listener is set globally on the agent, so it must be installed before update() is
        // called, and each step replaces the previous step's listener.
        XiaomiUpdateAgent.setUpdateListener(
                new XiaomiUpdateListener() {
                    @Override
                    public void onUpdateReturned(int code, UpdateResponse info) {
                        Log.d("AppUpdateUtils", "onUpdateReturned: pkg=" + pkgName + " status=" + code);
                        if (code == 0) {
                            startInstallService(context, true, true, pkgName);
                        }

                        checkUpdates(context, pkgNames, index + 1);
                    }
                });

        // The wrapper's getPackageName() returns pkgName, so the agent checks that package rather
        // than the calling app.
        XiaomiUpdateAgent.update(new UpdateContext(context, pkgName));
    }

    /**
     * Returns false without starting anything when wifiOnly is set on a global build. silent=true
     * hides the CTA and the download UI. The service runs in the regional market package, and a
     * failure to start it is logged and returns false.
     */
    private static boolean startInstallService(
            Context context, boolean silent, boolean wifiOnly, String packageName) {
        boolean global = SystemInfo.isGlobalBuild();
        if (wifiOnly && global) {
            return false;
        }

        Intent intent = new Intent("com.xiaomi.market.service.AppDownloadInstallService");

        intent.putExtra("packageName", packageName);
        intent.putExtra("ref", "hybrid_update_auto");
        intent.putExtra("senderPackageName", packageName);
        intent.putExtra("show_cta", !silent);
        intent.putExtra("marketClientControlParam_hide_download", silent);

        intent.setPackage(
                global ? "com.xiaomi.mipicks" : "com.xiaomi.market");

        try {
            context.startService(intent);
            return true;
        } catch (Exception e) {
            Log.d("AppUpdateUtils", "update", e);
            return false;
        }
    }

    public static boolean openMarketDetails(Context context) {
        boolean global = SystemInfo.isGlobalBuild();

        Uri uri =
                Uri.parse("mimarket://details")
                        .buildUpon()
                        .appendQueryParameter("id", context.getPackageName())
                        .appendQueryParameter("ref", "hybrid_update_user")
                        .appendQueryParameter("back", "true")
                        .build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.setPackage(
                global ? "com.xiaomi.mipicks" : "com.xiaomi.market");
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e("AppUpdateUtils", "update fail", e);
        }
        return false;
    }

    // Reports the given package name to the update agent instead of the real one.
    private static class UpdateContext extends android.content.ContextWrapper {

        private String pkgName;

        public UpdateContext(Context context, String pkgName) {
            super(context);
            this.pkgName = pkgName;
        }

        @Override
        public String getPackageName() {
            return pkgName;
        }
    }
}
