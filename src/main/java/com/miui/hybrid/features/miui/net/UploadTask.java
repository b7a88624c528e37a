/*
 * Runs one multipart upload over the shared OkHttp client and reports headers, progress,
 * completion and failure to page callbacks registered by action name. execute wraps the body in
 * ProgressRequestBody, so each write raises a progress event, and then enqueues the call. The
 * OkHttp callback reports headers and then complete, or an error. Notify methods and registrations
 * share the task's monitor, because events arrive on OkHttp threads. Complete and error both end
 * in release.
 */
package com.miui.hybrid.features.miui.net;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import org.hapjs.bridge.HybridRequest;
import org.hapjs.bridge.HybridResponse;
import org.hapjs.bridge.TaskManager;
import org.hapjs.common.net.HttpClientManager;
import org.hapjs.features.net.FileRequestBody;
import org.hapjs.features.net.FormDataEntry;
import org.hapjs.features.net.RequestUtils;
import org.hapjs.features.net.UploadFile;
import org.hapjs.render.jsruntime.params.JsParams;
import org.hapjs.render.jsruntime.params.JsParamsImpl;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UploadTask
 */
public class UploadTask implements TaskManager.TaskCallback {
    private static final String TAG = "UploadTask";

    private Context context;

    private String taskId;
    private String url;
    private Headers headers;
    private List<UploadFile> files;
    private String method;
    private List<FormDataEntry> formFields;

    /**
     * Set by execute and cleared by release. abort cancels it only while it is set and not already
     * cancelled.
     */
    private Call call;

    /**
     * Keyed by action name and filled by dispatchCallback. A second registration for the same
     * action replaces the first. Once release empties it, only an event kept in undelivered still
     * reaches the page.
     */
    private Map<String, HybridRequest> callbacks;

    /** A completion or error that came before the page registered its callback, rerun once it does. */
    private Map<String, Runnable> undelivered = new HashMap<>();

    public UploadTask(Context context, String taskId, String url, Headers headers,
                      String method, List<UploadFile> files, List<FormDataEntry> formFields) {
        this.callbacks = new HashMap<>();
        this.context = context;

        this.taskId = taskId;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.files = files;
        this.formFields = formFields;
    }

    @Override
    public String getName() {
        return "hap.net.UploadTask";
    }

    @Override
    public synchronized void release() {
        // Only the live state is dropped. undelivered entries survive, so an outcome parked before
        // release can still reach a callback registered later.
        call = null;
        callbacks.clear();
    }

    /**
     * If __onerror is not registered yet, this abort error is parked in undelivered and still
     * reaches a callback registered afterwards.
     */
    public synchronized void abort() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        notifyError(1000, "upload task is abort");
        release();
    }

    public synchronized void dispatchCallback(HybridRequest request) {
        String action = request.getAction();

        // Only the four event actions are recorded; any other action is ignored. A parked event
        // runs at once, and because the monitor is reentrant the rerun notify finds the request
        // just stored. Example: the upload completes with 201 before __oncomplete arrives; the
        // later registration delivers that 201.
        switch (action) {
            case "__onheadersreceived": //ACTION_ON_HEADERS_RECEIVED
            case "__onprogressupdate": //ACTION_ON_PROGRESS_UPDATE
            case "__oncomplete":  //ACTION_ON_COMPLETE
            case "__onerror": { //ACTION_ON_ERROR
                callbacks.put(action, request);
                Runnable event = undelivered.remove(action);
                if (event != null) {
                    event.run();
                }
                break;
            }
        }
    }

    public void execute() {
        Request request = new Request.Builder().url(url).headers(headers).
                method(method, new ProgressRequestBody(buildMultipartBody())).build();
        call = HttpClientManager.getInstance().getHttpClient().newCall(request);
        // enqueue returns at once, and the methods below run later on an OkHttp thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: ", e);
                // Transport failures are reported with code 300 and the exception message, which
                // may be null.
                notifyError(300, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Headers go out before the body is read, for any HTTP status. A 4xx or 5xx
                // response still reaches __oncomplete with its code, not __onerror.
                notifyHeadersReceived(response.headers());

                try {
                    // The whole body is read into one string. A read failure becomes a code 300
                    // error, after the headers were already reported.
                    String data = response.body().string();
                    notifyComplete(response.code(), data);
                } catch (IOException e) {
                    Log.e(TAG, "onResponse: ", e);
                    notifyError(300, e.getMessage());
                }
            }
        });
    }

    private synchronized void notifyHeadersReceived(Headers headers) {
        HybridRequest cb = callbacks.get("__onheadersreceived");
        if (cb != null) {
            JsParams args = new JsParamsImpl();
            args.putObject("headers", RequestUtils.toParams(headers));
            // Headers and progress events are never parked. With no callback registered, they are
            // dropped.
            cb.getCallback().callback(new HybridResponse(args));
        }
    }

    private synchronized void notifyProgress(long sentSize, long totalSize) {
        HybridRequest cb = callbacks.get("__onprogressupdate");
        if (cb != null) {
            // A total of 0 or -1 (OkHttp's unknown length) gives 0. Example: 512 of 2048 bytes
            // gives 25.0, so the value is a percentage.
            double progress = (totalSize == 0 || totalSize == -1) ? 0 : (sentSize * 1.0 / totalSize * 100);

            try {
                JSONObject progressJson = new JSONObject();
                progressJson.put("progress", progress);
                progressJson.put("sentSize", sentSize);
                progressJson.put("totalSize", totalSize);
                cb.getCallback().callback(new HybridResponse(progressJson));
            } catch (JSONException e) {
                Log.e(TAG, "onProgressUpdate", e);
            }
        }
    }

    private synchronized void notifyComplete(final int code, final String data) {
        HybridRequest cb = callbacks.get("__oncomplete");
        if (cb != null) {
            JsParams args = new JsParamsImpl();
            args.put("code", code);
            args.put("data", data);
            // After delivery, release clears every callback, so events that come later no longer
            // reach the page.
            cb.getCallback().callback(new HybridResponse(args));
        } else {
            // The parked Runnable captures code and data, so the rerun sends the same values. A
            // second outcome of the same kind replaces the first.
            undelivered.put("__oncomplete", new Runnable() {
                @Override
                public void run() {
                    notifyComplete(code, data);
                }
            });
        }
        release();
    }

    private synchronized void notifyError(final int code, final String data) {
        HybridRequest cb = callbacks.get("__onerror");
        if (cb != null) {
            JSONObject error = new JSONObject();
            try {
                error.put("code", code);
                error.put("data", data);
                // A JSONException while building the payload is only logged, and the page then
                // gets no error.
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


    private RequestBody buildMultipartBody() {
        // FORM gives multipart/form-data. Each file part uses file.name as both its field name and
        // its filename.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // append form fields
        List<FormDataEntry> formFields = this.formFields;
        if (formFields != null) {
            for (FormDataEntry entry : formFields) {
                builder.addFormDataPart(entry.name, entry.value);
            }
        }
        // append upload files
        List<UploadFile> files = this.files;
        if (files != null) {
            for (UploadFile file : files) {
                builder.addFormDataPart(file.name, file.name, new FileRequestBody(file.mimeType, file.uri, context));
            }
        }

        return builder.build();
    }


    /**
     * Passes type and length through unchanged and counts bytes as they are written, so progress
     * follows the upload.
     */
    public class ProgressRequestBody extends RequestBody {

        private RequestBody delegate;
        private BufferedSink sink;

        public ProgressRequestBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // A fresh counting wrapper on each write, so a retried request writes to its own sink.
            this.sink = Okio.buffer(wrapSink(sink));
            delegate.writeTo(this.sink);
            this.sink.flush();
        }

        private Sink wrapSink(Sink sink) throws IOException {
            // The length is read once per write, before any bytes go out, and sent as totalSize
            // with every progress event.
            final long contentLength = contentLength();
            return new ForwardingSink(sink) {
                long totalWritten = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);

                    // Bytes are counted only after super.write returns, so a failing write raises
                    // no event. Example: writes of 8192 and then 4096 bytes report 8192 and then
                    // 12288.
                    totalWritten += byteCount;
                    notifyProgress(totalWritten, contentLength);
                }
            };
        }
    }
}
