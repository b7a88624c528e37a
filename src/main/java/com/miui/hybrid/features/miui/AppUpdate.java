/*
 * Lets an app check for a newer package version, hear when its archive is ready or failed, and
 * apply it by restarting. Subscribing to __oncheckupdate starts one background check, guarded by
 * the checking flag. That check refreshes remote metadata, compares version codes, stores
 * latestVersion, and either reports an archive already on disk or downloads it. updateState
 * carries the ready or failed outcome to the callbacks, which deliver each outcome once by
 * resetting it to 0. applyUpdate later uses latestVersion to find the archive, shows a
 * non-cancelable restart dialog, and relaunches on confirm.
 */
package com.miui.hybrid.features.miui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.miui.hybrid.appinfo.AppArchiveManager;
import com.miui.hybrid.appinfo.AppInfoException;
import com.miui.hybrid.appinfo.AppMetaItem;
import com.miui.hybrid.appinfo.AppMetaManager;
import com.miui.hybrid.appinfo.AppPackageManager;
import com.miui.hybrid.appinfo.PackageEntry;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import miui.app.AlertDialog;

import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdate extends CallbackHybridFeature {
    private static final int AVAILABLE = 1;
    private static final int UNAVAILABLE = 2;
    /**
     * Stays -1 until a check finds both local and remote entries; applyUpdate and restartApp look
     * up the archive by this version code.
     */
    private int latestVersion = -1;
    private AtomicBoolean checking = new AtomicBoolean(false);
    /**
     * 0 means nothing pending. The check sets AVAILABLE or UNAVAILABLE, and the callback that
     * delivers the outcome clears it.
     */
    private AtomicInteger updateState = new AtomicInteger();
    private AlertDialog restartDialog;

    @Override
    protected ag a(af request) throws Exception {
        String action = request.a();
        switch(action) {
            case "applyUpdate":
                checkUpdateAsync(request);
                break;
            case "__oncheckupdate":
            case "__onupdateready":
            case "__onupdatefailed":
                handleUpdateCallback(request);
                break;
            default:
                // Unrecognised actions return ag.c at once; handled ones return ag.a and answer
                // later through the request.
                return ag.c;

        }
        return ag.a;
    }

    private void checkUpdateAsync(af request) {
        // The archive lookup and the restart dialog run as a task on the executor from
        // org.hapjs.common.a.e.d(), not on the calling thread.
        org.hapjs.common.a.e.d().a(() -> applyIfRpkExists(request));
    }

    private void applyIfRpkExists(af request) {
        // If no check has set latestVersion, the lookup uses -1 as the version code.
        if (rpkExists(request.e().b(), latestVersion)) {
            showRestartDialog(request);
        } else {
            request.d().a(new ag(1000, "rpk file not exists"));
        }
    }

    private void handleUpdateCallback(af request) {
        // Registering __onupdateready or __onupdatefailed fires that event right away. The
        // callback forwards it only if updateState already holds the matching outcome, so an
        // outcome reached before the page subscribed still reaches it.
        if (request.d().a()) {
            a(new AppUpdateCallback(request, true));
            if ("__onupdateready".equals(request.a())) {
                a("__onupdateready", 0, ag.a);
            } else if ("__onupdatefailed".equals(request.a())) {
                a("__onupdatefailed", 0, new ag(0, "download rpk failed"));
            }
        } else {
            b(request.a());
        }
    }

    private void showRestartDialog(af request) {
        Activity activity = request.g().a();
        org.hapjs.model.b model = request.e().d();
        String name = model == null ? "" : model.c();
        restartDialog = new AlertDialog.Builder(activity, org.hapjs.common.utils.af.a())
                .setTitle(activity.getString(ResourceIds.StringIds.dlg_restart_title))
                .setMessage(activity.getString(ResourceIds.StringIds.dlg_restart_message, name))
                .setPositiveButton(ResourceIds.StringIds.dlg_restart_ok,
                        (dialog, which) -> onRestartConfirmed(request, dialog, which))
                .show();
        // Set after show(), so back presses cannot close the restart prompt.
        restartDialog.setCancelable(false);
    }

    private void onRestartConfirmed(af request, DialogInterface dialog, int which) {
        restartApp(request);
    }

    private void restartApp(af request) {
        Activity activity = request.g().a();
        String packageName = request.e().b();
        // Order: dismiss the prompt, pass the package and path "/" to org.hapjs.distribution.b,
        // delete the archive for latestVersion, restart the activity with its current intent, then
        // answer ag.a.
        restartDialog.dismiss();
        Intent intent = activity.getIntent();
        org.hapjs.distribution.b.a().a(packageName, "/", org.hapjs.k.c.a());
        File rpk = AppArchiveManager.getInstance().getArchiveFile(packageName, null, latestVersion);
        if (rpk.exists()) {
            rpk.delete();
        }
        activity.startActivity(intent);
        request.d().a(ag.a);
    }

    private boolean rpkExists(String packageName, int latestVersion) {
        File rpk = AppArchiveManager.getInstance().getArchiveFile(packageName, null, latestVersion);
        return rpk.exists();
    }

    @Override
    public String a() {
        return "system.appupdate";
    }

    private class AppUpdateCallback extends org.hapjs.bridge.f {

        public AppUpdateCallback(af r, boolean keepAlive) {
            super(AppUpdate.this, r.a(), r, keepAlive);
        }

        @Override
        public void a() {
            // Only the __oncheckupdate subscription starts work; ready and failed subscriptions
            // wait for events.
            super.a();
            String packageName = b_3.e().b();
            if ("__oncheckupdate".equals(b_3.a())) {
                startCheckUpdate(packageName);
            }
        }

        private void startCheckUpdate(String packageName) {
            // compareAndSet allows one check per feature instance; nothing here resets the flag,
            // so later subscriptions start no new check.
            if (checking.compareAndSet(false, true)) {
                org.hapjs.common.a.e.a().a(() -> checkForUpdate(packageName));
            }
        }

        private void checkForUpdate(String packageName) {
            JSONObject result = new JSONObject();
            AppMetaItem remote;
            PackageEntry local;
            try {
                 AppMetaManager.getInstance().updateAppMeta(packageName);
                 remote = AppMetaManager.getInstance().getAppMeta(packageName);
                 local = AppPackageManager.getInstance().getAppPackage(packageName);
            } catch (AppInfoException e) {
                try {
                    result.put("hasUpdate", false);
                    AppUpdate.this.a("__oncheckupdate", 0, new ag(result));
                } catch (JSONException ex) {
                    Log.e("AppUpdate", "onCreate: ", ex);
                }
                return;
            }
            try {
                if (local == null || remote == null) {
                    result.put("hasUpdate", false);
                    AppUpdate.this.a("__oncheckupdate", 0, new ag(result));
                    return;
                }
                latestVersion = remote.getAppVersionCode();
                // Example: local 3 and remote 5 gives hasUpdate true. Equal or lower remote codes
                // give false, and no further event follows.
                boolean hasUpdate = local.getVersionCode() < latestVersion;
                result.put("hasUpdate", hasUpdate);
                AppUpdate.this.a("__oncheckupdate", 0, new ag(result));
                if (hasUpdate) {
                    // An archive already on disk for this version skips the download.
                    if (rpkExists(packageName, latestVersion)) {
                        updateState.set(AVAILABLE);
                        AppUpdate.this.a("__onupdateready", 0, ag.a);
                    } else {
                        downloadRpk(packageName, remote.getDownloadUrl());
                    }
                }
            } catch (JSONException e) {
                Log.e("AppUpdate", "onCreate: ", e);
            }
        }

        private void downloadRpk(String packageName, String url) {
            try {
                // The download runs synchronously on this background thread. A returned file that
                // does not exist counts as failure, the same as a thrown org.hapjs.cache.b.
                File rpk = AppArchiveManager.getInstance().downloadArchive(packageName, null, latestVersion, url);
                if (rpk.exists()) {
                    updateState.set(AVAILABLE);
                    AppUpdate.this.a("__onupdateready", 0, ag.a);
                } else {
                    updateState.set(UNAVAILABLE);
                    AppUpdate.this.a("__onupdatefailed", 0, new ag(0 , "download rpk failed"));
                }
            } catch (org.hapjs.cache.b e) {
                updateState.set(UNAVAILABLE);
                AppUpdate.this.a("__onupdatefailed", 0, new ag(0 , "download rpk failed"));
            }
        }

        @Override
        public void a(int code, Object response) {
            final String action = b_3.a();
            // Check results always pass. Ready and failed each pass once per outcome, because the
            // matching compareAndSet resets updateState to 0 and a repeat event finds nothing
            // pending.
            if ("__onupdateready".equals(action) && updateState.compareAndSet(AVAILABLE, 0) ||
                    "__onupdatefailed".equals(action) && updateState.compareAndSet(UNAVAILABLE, 0) ||
                    "__oncheckupdate".equals(action)) {
                d().d().a((ag) response);
            }
        }
    }
}
