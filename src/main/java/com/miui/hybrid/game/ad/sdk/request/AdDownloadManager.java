/*
 * Downloads ad assets over HTTP into an "ads" folder under the app cache and tells listeners where
 * the local file is. A single shared instance keeps a map from each remote URI to its waiting
 * listeners. The first download call for a URI starts the work, and later calls for the same URI
 * only join its list. notifyListeners calls every listener once and then removes the entry.
 * startDownload reuses a file already in the cache; otherwise OkHttp fetches the asset into a
 * ".tmp" file that is renamed to its final name only after writing, and a null file URI tells
 * listeners the download failed.
 */
package com.miui.hybrid.game.ad.sdk.request;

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
    /**
     * Created on the first download that needs the network, then reused for all later requests.
     */
    private OkHttpClient httpClient;
    /**
     * Guarded by this instance's lock and created lazily by initTasks. An entry lives from the
     * first download call for a URI until notifyListeners runs for it.
     */
    private Map<Uri, List<DownloadListener2>> tasks;


    private AdDownloadManager() {
    }

    /**
     * Holds the single shared instance.
     */
    private static class InstanceHolder {
        /**
         * The holder class is initialized only on the first getInstance call, which gives lazy
         * one-time creation through JVM class initialization without explicit locking.
         */
        private static AdDownloadManager instance = new AdDownloadManager();
    }

    public static AdDownloadManager getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized void download(Context context, Uri uri, DownloadListener2 listener) {
        initTasks();
        // A download for this URI is already in flight, so the new listener waits for that result
        // instead of starting a second request.
        if(tasks.containsKey(uri)) {
            Log.i("AdDownloadManager", "Tasks has exits:" + uri.toString());
            List<DownloadListener2> listeners = tasks.get(uri);
            if(listeners!=null) {
                listeners.add(listener);
            }
            tasks.put(uri, listeners);
        } else {
            List<DownloadListener2> listeners = new ArrayList<>();
            listeners.add(listener);
            tasks.put(uri, listeners);
            // Runs while the lock is still held, so on a cache hit the listener is called before
            // download returns.
            startDownload(context, uri);
        }
    }

    private void initTasks() {
        if(tasks==null) {
            tasks = new HashMap<>();
        }
    }

    private File getTempFile(Context context, Uri uri) {
        File cacheFile = getCacheFile(context, uri);
        if (cacheFile == null) {
            return null;
        }
        return new File(cacheFile.getPath() + ".tmp");
    }

    public File getCacheFile(Context context, Uri uri) {
        // The folder is created on demand; a failed mkdir is only logged, so the returned File may
        // point into a missing folder.
        File adDir = new File(context.getCacheDir().getAbsolutePath(), "ads/");
        if (!adDir.exists() && !adDir.mkdir()) {
            Log.e("AdDownloadManager", "error: create ad direction failed.");
        }

        String adFileName = getFileName(uri);
        File file = new File(adDir, adFileName);
        return file;
    }

    private String getFileName(Uri uri) {
        if (uri == null) {
            return "";
        }
        String fileName;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Hashes the URI text with MD5 and writes the digest as a positive decimal number, so
            // the same URI always maps to the same cache file name.
            fileName = new BigInteger(1, md5.digest(uri.toString().getBytes())).toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e("AdDownloadManager", "generate ad file name error." + e.getMessage());
            // Falls back to a name guessed from the URL itself.
            fileName = URLUtil.guessFileName(uri.toString(), null, null);
        }

        return fileName;
    }

    private void renameTempFile(Context context, Uri uri, File tempFile) {
        if (tempFile == null) {
            Log.e("AdDownloadManager", "rename ad file error: ad temp file is null");
        } else {
            if (this.getCacheFile(context, uri) != null) {
                // The result of renameTo is ignored, because the caller checks afterwards whether
                // the final file exists.
                tempFile.renameTo(getCacheFile(context, uri));
            }

        }
    }

    private void startDownload(Context context, Uri uri) {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }

        File adDir = new File(context.getCacheDir().getAbsolutePath(), "ads/");
        File cachedFile;
        if (adDir.exists()) {
            cachedFile = new File(adDir, this.getFileName(uri));
            // A file already stored under the hashed name is returned at once, with no network
            // request.
            if (cachedFile.exists()) {
                Log.i("AdDownloadManager", "Ad asset exist in local: " + Uri.fromFile(cachedFile).toString());
                notifyListeners(uri, Uri.fromFile(cachedFile));
                return;
            }
        }

        Request request = (new Request.Builder()).url(uri.toString()).build();
        // The callback runs on an OkHttp worker thread, so listeners may be called off the
        // caller's thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyListeners(uri, null);
                Log.e("AdDownloadManager", "download ad failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-successful status is treated as a failure, and the body is not saved.
                if (!response.isSuccessful()) {
                    response.close();
                    notifyListeners(uri, null);
                    return;
                }
                File tempFile = getTempFile(context, uri);
                // Writing to the ".tmp" file first and renaming it afterwards keeps a partly
                // written download from sitting under the final name that startDownload treats as
                // cached.
                writeToFile(response, tempFile);
                renameTempFile(context, uri, tempFile);
                File file = getCacheFile(context, uri);
                // Success is judged by whether the final file exists, which also covers a failed
                // write (temp file deleted) or a failed rename.
                if(file!=null && file.exists()) {
                    notifyListeners(uri, Uri.fromFile(file));
                } else {
                    notifyListeners(uri, null);
                }
            }
        });
    }

    private void writeToFile(Response response, File file) {
        if (file == null) {
            return;
        }

        FileOutputStream outputStream = null;
        InputStream inputStream = null;

        try {
            byte[] buf = new byte[2048];
            int len;
            // Copies in 2 KB chunks. On an I/O error the partial file is deleted, so the rename
            // that follows has nothing to move into the cache.
            outputStream = new FileOutputStream(file);
            inputStream = response.body().byteStream();

            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }

            outputStream.flush();
        } catch (IOException e) {
            file.delete();
            Log.e("AdDownloadManager", e.getMessage());
        } finally {
            // The response is closed whether or not the copy succeeded.
            response.close();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.e("AdDownloadManager", e.getMessage());
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e("AdDownloadManager", e.getMessage());
                }
            }
        }
    }

    /**
     * Synchronized with download, so a listener added at the same moment either joins this round
     * or finds the entry removed and starts a new task. Listeners run while the lock is held.
     */
    private synchronized void notifyListeners(Uri uri, Uri fileUri) {
        if(uri!=null && tasks!=null && !tasks.isEmpty()) {
            List<DownloadListener2> listeners = tasks.get(uri);
            if(listeners!=null && !listeners.isEmpty()) {
                for(DownloadListener2 listener : listeners) {
                    listener.onDownloaded(uri, fileUri);
                }

                // Removing the entry lets a later download call for this URI start again, and that
                // call then finds the cached file.
                tasks.remove(uri);
            }
        }
    }

    public interface DownloadListener2 {
        void onDownloaded(Uri uri, Uri fileUri);
    }
}
