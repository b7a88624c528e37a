/*
 * Downloads ad asset files into an ads folder under the app cache and reports each local file to
 * callbacks. enqueueDownload groups callers by source Uri in pendingTasks, so one fetch serves
 * every caller of the same Uri. startDownload either finds a cached file or fetches it with OkHttp
 * into a .tmp file that is renamed afterwards. notifyCallbacks then takes the Uri's list and calls
 * each callback with the file Uri, or with null on failure. The single instance shares
 * pendingTasks and the HTTP client across all callers.
 */
package com.miui.hybrid.features.internal.ad.net;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdDownloadManager {
    private static final String TAG = "AdDownloadManager";

    /**
     * Maps a source Uri to the callbacks waiting for it. An entry lives from the first enqueue
     * until notifyCallbacks removes it, and every access happens under this object's lock.
     */
    private Map<Uri, List<DownloadCallback>> pendingTasks;
    private OkHttpClient httpClient;

    private AdDownloadManager() {
    }

    private static class Holder {
        /**
         * Holder is initialised on the first getInstance call, and class initialisation runs once,
         * so one instance is created.
         */
        private static AdDownloadManager INSTANCE = new AdDownloadManager();
    }

    public static AdDownloadManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The first request for a Uri starts the download, and later ones arriving before it finishes
     * only add their callback. When the file is already cached, startDownload notifies
     * synchronously, so callbacks run on the caller's thread while this lock is held.
     */
    public synchronized void enqueueDownload(final Context context, final Uri uri,
                                DownloadCallback callback) {
        initTaskMap();

        if (pendingTasks.containsKey(uri)) {
            Log.i(TAG, "Tasks has exits:" + uri.toString());
            //新任务放到队列
            List<DownloadCallback> tasks = pendingTasks.get(uri);
            if (tasks != null) {
                tasks.add(callback);
            }
            pendingTasks.put(uri, tasks);
        } else {
            //新任务放到队列
            List<DownloadCallback> tasks = new ArrayList<>();
            tasks.add(callback);
            pendingTasks.put(uri, tasks);

            //下载
            startDownload(context, uri);
        }
    }

    private void initTaskMap() {
        if (pendingTasks == null) {
            pendingTasks = new HashMap<>();
        }
    }

    /**
     * Names the partial download as the final path plus .tmp, so startDownload's cached-file
     * check, which looks for the exact final name, never matches an incomplete file.
     */
    private File getTempFile(Context context, Uri uri) {
        File adFile = getAdFile(context, uri);
        if (adFile == null) {
            return null;
        }
        return new File(adFile.getPath() + ".tmp");
    }

    /**
     * A failed mkdir is only logged; the returned File is built either way and is never null.
     */
    public File getAdFile(Context context, Uri uri) {
        File adFileDir = new File(context.getCacheDir().getAbsolutePath(), "ads/");
        if (!adFileDir.exists() && !adFileDir.mkdir()) {
            Log.e(TAG, "error: create ad direction failed.");
        }
        String fileName = buildFileName(uri);
        return new File(adFileDir, fileName);
    }

    /**
     * Uses the MD5 digest of the whole Uri string, read as an unsigned number in decimal. Names
     * are therefore stable per Uri and at most 39 digits long, since 2^128 is about 3.4e38. If MD5
     * is unavailable, the name is guessed from the URL instead.
     */
    private String buildFileName(Uri uri) {
        if (uri == null) {
            return "";
        }
        try {
            MessageDigest digest;
            digest = MessageDigest.getInstance("MD5");
            BigInteger bigInt = new BigInteger(1, digest.digest(uri.toString().getBytes()));
            return bigInt.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "generate ad file name error." + e.getMessage());
            return URLUtil.guessFileName(uri.toString(), null, null);
        }
    }

    /**
     * Rename downloaded temp file to actual name
     */
    private void renameTempFile(Context context, Uri sourceUri, File file) {
        if (file == null) {
            Log.e(TAG, "rename ad file error: ad temp file is null");
            return;
        }
        if (getAdFile(context, sourceUri) != null) {
            file.renameTo(getAdFile(context, sourceUri));
        }
    }

    private void startDownload(final Context context, final Uri uri) {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }

        // Only the final file name is checked; an existing file skips the network and is reported
        // by its file Uri.
        File adFileDir = new File(context.getCacheDir().getAbsolutePath(), "ads/");
        if (adFileDir.exists()) {
            File file = new File(adFileDir, buildFileName(uri));
            if (file.exists()) {
                Log.i(TAG, "Ad asset exist in local: " + Uri.fromFile(file).toString());
                notifyCallbacks(uri, Uri.fromFile(file));
                return;
            }
        }
        Request request = new Request.Builder().url(uri.toString()).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyCallbacks(uri, null);
                Log.e(TAG, "download ad failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    notifyCallbacks(uri, null);
                    return;
                }
                File tmpFile = getTempFile(context, uri);
                writeResponseToFile(response, tmpFile);
                renameTempFile(context, uri, tmpFile);

                File file = getAdFile(context, uri);
                if (file != null && file.exists()) {
                    notifyCallbacks(uri, Uri.fromFile(file));
                } else {
                    notifyCallbacks(uri, null);
                }
            }
        });
    }

    /**
     * Write ad file to local
     */
    private void writeResponseToFile(Response response, File file) {
        if (file == null) {
            return;
        }
        // Copies in 2048-byte chunks until read returns -1; for example, a 5000-byte body is
        // written as 2048, 2048 and 904 bytes.
        final int size = 2048;
        byte[] buff = new byte[size];
        InputStream inputStream = null;
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            inputStream = response.body().byteStream();
            while (true) {
                int len = inputStream.read(buff);
                if (len != -1) {
                    outStream.write(buff, 0, len);
                } else {
                    break;
                }
            }
            outStream.flush();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            file.delete();
        } finally {
            response.close();
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * 回调任务
     */
    private void notifyCallbacks(Uri uri, Uri fileUri) {
        // The list is removed inside the lock but the callbacks run outside it. A callback can
        // therefore enqueue the same Uri again and start a fresh download.
        List<DownloadCallback> callbacks;
        synchronized (this) {
            if (uri == null || pendingTasks == null || pendingTasks.isEmpty()) {
                return;
            }
            callbacks = this.pendingTasks.remove(uri);
        }
        if (callbacks == null || callbacks.isEmpty()) {
            return;
        }
        for (DownloadCallback callback : callbacks) {
            callback.onDownloadComplete(uri, fileUri);
        }
    }

    public interface DownloadCallback {
        void onDownloadComplete(Uri sourceUri, Uri localUri);
    }
}
