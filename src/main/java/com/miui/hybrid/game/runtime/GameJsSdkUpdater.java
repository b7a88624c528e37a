/*
 * Keeps downloaded copies of the game JS SDK in versioned folders under the app's files directory,
 * and serves SDK files from there or from the APK assets. checkForUpdate limits checkAndUpdate to
 * once per 12 hours. checkAndUpdate posts the current version and downloads a newer or missing
 * version folder through downloadAndUnzip. It records that version as current only once its folder
 * exists. getCurrentVersion and openSdkFile are the read side used when SDK files are loaded.
 */
package com.miui.hybrid.game.runtime;

import android.content.Context;
import android.util.Log;

import com.miui.hybrid.ServerException;
import com.miui.hybrid.game.thrift.JssdkResult;
import com.miui.hybrid.message.MessageDecoder;
import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.net.HttpClient;
import com.miui.hybrid.net.HttpResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.hapjs.bridge.provider.c;
import org.hapjs.cache.af;
import org.hapjs.cache.b;

public class GameJsSdkUpdater {
    private static final long UPDATE_INTERVAL = 12 * 60 * 60 * 1000; // 12h
    private static final String TAG = "GameJsSdkLocal";

    private static final int JS_VERSION_ASSET = 10740001;

    public void checkForUpdate() throws ServerException {

        Context context = org.hapjs.runtime.Runtime.m().o();

        long currentTimeStamp = System.currentTimeMillis();
        // The gap is measured from the saved timestamp; for example, a last check 13 h ago exceeds
        // 43,200,000 ms and runs. A ServerException escapes before the new timestamp is saved, so
        // the next call retries at once. IOException failures still wait the full 12 h.
        if (currentTimeStamp
                - c.a()
                .a(
                        "curr_js_sdk_version_timestamp", 0L) > UPDATE_INTERVAL) {
            try {
                checkAndUpdate(context);
            } catch (IOException | b e) {
                Log.w(TAG, "Fail to update game js sdk", e);
            }
            c.a()
                    .b(
                            "curr_js_sdk_version_timestamp", currentTimeStamp);
        }
    }

    private void checkAndUpdate(Context context) throws IOException, ServerException, b {
        Log.i(TAG, "checkAndUpdate");
        int oldVersion = getCurrentVersion(context);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("js_version", String.valueOf(oldVersion));
        HttpResult msgResponse = HttpClient.postForResult(ApiUrls.jssdkQueryUrl, paramsMap);

        if (msgResponse == null) {
            Log.e(TAG, "checkAndUpdate error");
            return;
        }
        JssdkResult jssdkResult = new JssdkResult();
        MessageDecoder.parseResponse(jssdkResult, msgResponse);

        int newVersion = jssdkResult.data.versionCode;
        // An equal version passes this check. If its folder is missing it is downloaded, but it is
        // not saved as current because it already equals the current version.
        if (newVersion < oldVersion) {
            Log.d(TAG, "invalid jssdk result:" + newVersion);
            return;
        }

        File newDir = new File(getVersionDir(context, newVersion));
        if (!newDir.exists()) {
            downloadAndUnzip(jssdkResult.data.downloadUrl, newDir,
                    new File(getVersionDir(context, oldVersion)));
        }

        // Saving only after the folder exists keeps the stored version pointing at files on disk.
        if (newDir.exists() && oldVersion != newVersion) {
            saveCurrentVersion(newVersion);
        }
        Log.i(TAG, "checkAndUpdate end");
    }

    private static String getVersionDir(Context context, int version) {
        return getSdkRootDir(context) + "/" + version;
    }

    private static String getSdkRootDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/jssdk.example";
    }

    static int getCurrentVersion(Context context) {
        int version =
                c.a()
                        .a("curr_js_sdk_version_1074", 0);
        // A stored version whose folder has vanished counts as 0. The result never drops below
        // JS_VERSION_ASSET, so a stored 0 or a missing folder both give 10740001.
        if (version != 0) {
            File verDir = new File(getVersionDir(context, version));
            if (!verDir.exists()) {
                Log.w(TAG, "current version " + version + " not exist");
                version = 0;
            }
        }

        return Math.max(version, JS_VERSION_ASSET);
    }

    private static void saveCurrentVersion(int version) {
        Log.i(TAG, "update curr version: " + version);
        c
                .a()
                .b("curr_js_sdk_version_1074", version);
    }

    static InputStream openSdkFile(Context context, int version, String assetName) throws IOException {
        Log.i(TAG, "get version: " + version + " path:" + assetName);
        // Version 0 or below skips the folder and goes straight to the assets. Otherwise the
        // version folder is tried first: version 10740003 and name game.js look for
        // files/jssdk.example/10740003/game.js before the asset of the same name.
        if (version > 0) {
            String verDir = getVersionDir(context, version);
            File jsSdkFile = new File(verDir, assetName);
            if (jsSdkFile.exists()) {
                return new FileInputStream(jsSdkFile);
            }
        }
        Log.i(TAG, "get from asset :" + assetName);
        return context.getAssets().open(assetName);
    }

    // 下载直接解压
    private void downloadAndUnzip(String sourceUrl, File destDir, File inUseDir)
            throws IOException, b {
        Log.i(TAG, "download: " + destDir.getName());
        if (!destDir.getParentFile().exists() && !destDir.getParentFile().mkdirs()) {
            throw new IOException("destDir parent mkdir failed");
        }
        // The download and extraction use names with a nanoTime suffix. The folder gets the
        // destDir name through renameTo only after extraction has finished, so a reader never sees
        // a half-written version folder. deleteOnExit covers the temporary files when a later step
        // throws.
        File destDownload = new File(destDir.getPath() + "-" + System.nanoTime() + ".zip");
        destDownload.deleteOnExit();
        HttpClient.downloadToFile(null, null, sourceUrl, destDownload, "zip");

        Log.i(TAG, "download: unzip");
        File destTmp = new File(destDir.getPath() + "-" + System.nanoTime());
        if (!destTmp.mkdirs()) {
            throw new IOException("tmpDestDir mkdir failed");
        }
        destTmp.deleteOnExit();
        af.c(destDownload).b(destTmp);
        destDownload.delete();

        if (!destTmp.renameTo(destDir)) {
            throw new IOException("tmpDestDir rename failed");
        }

        // Every other entry under the SDK root is removed, including older version folders and
        // leftover temporary files. When i.a returns false, the entry is queued with deleteOnExit
        // instead.
        File parentDir = destDir.getParentFile();
        for (File file : parentDir.listFiles()) {
            // The version in use stays: a running game reads it until it restarts.
            if (!file.getPath().equals(destDir.getPath())
                    && !file.getPath().equals(inUseDir.getPath())) {
                if (!org.hapjs.common.utils.i.a(file)) {
                    file.deleteOnExit();
                }
            }
        }
    }
}
