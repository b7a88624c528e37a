/*
 * Streams one HTTP download to a file and reports each stage to page callbacks that are keyed by
 * action name. execute enqueues the call on the shared OkHttp client. On OkHttp's callback thread
 * the task sends the headers, then a progress update for each chunk that save writes, then either
 * completion with the file's file: URI or an error. dispatchCallback stores each page callback and
 * replays a completion or error that fired before that callback existed. Completion, error and
 * abort all end in release, which drops the call and every registered callback.
 */
package com.miui.hybrid.features.miui.net;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import org.hapjs.bridge.HybridRequest;
import org.hapjs.bridge.HybridResponse;
import org.hapjs.bridge.TaskManager;
import org.hapjs.common.net.HttpClientManager;
import org.hapjs.features.net.RequestUtils;
import org.hapjs.render.jsruntime.params.JsParams;
import org.hapjs.render.jsruntime.params.JsParamsImpl;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DownloadTask: the twin of UploadTask. It GETs the url and writes the body to savedUri (a file
 * path or file uri), or to a temporary file when savedUri is empty.
 */
public class DownloadTask implements TaskManager.TaskCallback {
    private static final String TAG = "DownloadTask";

    private String taskId;
    private String url;
    private Headers headers;
    private String savedUri;

    /**
     * Set by execute and nulled by release. abort cancels it only while it is non-null and not
     * already cancelled.
     */
    private Call call;

    /** Keyed by action name and filled by dispatchCallback; emptied by release. */
    private Map<String, HybridRequest> callbacks;

    /** A completion or error that came before the page registered its callback, rerun once it does. */
    private Map<String, Runnable> undelivered = new HashMap<>();

    /**
     * Nothing runs until execute is called. callbacks is a ConcurrentHashMap because
     * notifyHeadersReceived and notifyProgress read it from OkHttp's thread without taking this
     * object's lock.
     */
    public DownloadTask(String taskId, String url, Headers headers, String savedUri) {
        this.callbacks = new ConcurrentHashMap<>();
        this.taskId = taskId;
        this.url = url;
        this.headers = headers;
        this.savedUri = savedUri;
    }

    @Override
    public String getName() {
        return "hap.net.DownloadTask";
    }

    @Override
    public synchronized void release() {
        call = null;
        callbacks.clear();
    }

    /** Code 1000 marks an abort, separate from 300 for a network or file failure. */
    public synchronized void abort() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        // The error is sent before release. In the reverse order release would clear the __onerror
        // callback first, and the error would be stored in undelivered instead of delivered.
        notifyError(1000, "download task is abort");
        release();
    }

    /**
     * Actions other than the four listed are ignored. A stored event is replayed under this same
     * lock through notifyComplete or notifyError, which delivers it to the callback just stored
     * and then calls release, clearing that callback again.
     */
    public synchronized void dispatchCallback(HybridRequest request) {
        String action = request.getAction();
        switch (action) {
            case "__onheadersreceived":
            case "__onprogressupdate":
            case "__oncomplete":
            case "__onerror": {
                callbacks.put(action, request);
                Runnable event = undelivered.remove(action);
                if (event != null) {
                    event.run();
                }
                break;
            }
        }
    }

    /**
     * Returns at once; the response is handled later on OkHttp's callback thread.
     */
    public void execute() {
        Request request = new Request.Builder().url(url).headers(headers).get().build();
        call = HttpClientManager.getInstance().getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: ", e);
                notifyError(300, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                notifyHeadersReceived(response.headers());
                try {
                    File file = save(response);
                    // The HTTP status is passed on as is, so the body of a 404 reply is still
                    // saved and reported through __oncomplete with code 404, not through
                    // __onerror.
                    notifyComplete(response.code(), Uri.fromFile(file).toString());
                } catch (IOException e) {
                    Log.e(TAG, "onResponse: ", e);
                    notifyError(300, e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private File save(Response response) throws IOException {
        File file;
        if (TextUtils.isEmpty(savedUri)) {
            file = File.createTempFile("download_" + taskId + "_", null);
        } else {
            Uri uri = Uri.parse(savedUri);
            file = new File("file".equals(uri.getScheme()) ? uri.getPath() : savedUri);
            File parent = file.getParentFile();
            // Missing parent directories are created. If that fails, the IOException reaches
            // onResponse, which reports it as error 300.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
        }
        // OkHttp gives -1 when the length is unknown, and notifyProgress reports 0 percent for it.
        long totalSize = response.body().contentLength();
        long receivedSize = 0;
        try (InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                receivedSize += count;
                // One update per read of at most 8192 bytes. With full reads, a 20000-byte body
                // reports 8192, 16384 and 20000.
                notifyProgress(receivedSize, totalSize);
            }
        }
        return file;
    }

    private void notifyHeadersReceived(Headers headers) {
        HybridRequest cb = callbacks.get("__onheadersreceived");
        if (cb != null) {
            JsParams args = new JsParamsImpl();
            args.putObject("headers", RequestUtils.toParams(headers));
            cb.getCallback().callback(new HybridResponse(args));
        }
    }

    private void notifyProgress(long receivedSize, long totalSize) {
        HybridRequest cb = callbacks.get("__onprogressupdate");
        if (cb != null) {
            // An unknown (-1) or zero length reports 0; otherwise a percentage.
            double progress = (totalSize == 0 || totalSize == -1) ? 0 : (receivedSize * 1.0 / totalSize * 100);
            // Example: 4096 of 16384 bytes reports progress 25.0, receivedSize 4096 and totalSize
            // 16384.
            try {
                JSONObject progressJson = new JSONObject();
                progressJson.put("progress", progress);
                progressJson.put("receivedSize", receivedSize);
                progressJson.put("totalSize", totalSize);
                cb.getCallback().callback(new HybridResponse(progressJson));
            } catch (JSONException e) {
                Log.e(TAG, "onProgressUpdate", e);
            }
        }
    }

    /**
     * This method shares its lock with dispatchCallback. The event therefore either finds the
     * registered callback or is stored for dispatchCallback to replay.
     */
    private synchronized void notifyComplete(final int code, final String data) {
        HybridRequest cb = callbacks.get("__oncomplete");
        if (cb != null) {
            JsParams args = new JsParamsImpl();
            args.put("code", code);
            args.put("data", data);
            cb.getCallback().callback(new HybridResponse(args));
        } else {
            undelivered.put("__oncomplete", new Runnable() {
                @Override
                public void run() {
                    notifyComplete(code, data);
                }
            });
        }
        release();
    }

    /**
     * Unlike completion, the error payload is a JSONObject. A JSONException while building it is
     * only logged, and release still runs.
     */
    private synchronized void notifyError(final int code, final String data) {
        HybridRequest cb = callbacks.get("__onerror");
        if (cb != null) {
            JSONObject error = new JSONObject();
            try {
                error.put("code", code);
                error.put("data", data);
                cb.getCallback().callback(new HybridResponse(error));
            } catch (JSONException e) {
                Log.e(TAG, "onError", e);
            }
        } else {
            undelivered.put("__onerror", new Runnable() {
                @Override
                public void run() {
                    notifyError(code, data);
                }
            });
        }
        release();
    }
}
