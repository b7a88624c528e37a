/*
 * Bridges the page's upload-task calls to UploadTask objects kept by the shared TaskManager. An
 * __init__ request turns url, files, optional headers, method and form data into a multipart
 * upload, starts it, and returns the id TaskManager gives on registration. Abort and the four
 * callback-registration actions look the task up by the request's instance id and hand off to it.
 * Other actions just return success.
 */
package com.miui.hybrid.features.miui.net;

import android.content.Context;

import java.io.FileNotFoundException;
import java.util.List;

import okhttp3.Headers;

import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.HybridManager;
import org.hapjs.bridge.HybridRequest;
import org.hapjs.bridge.HybridResponse;
import org.hapjs.bridge.TaskManager;
import org.hapjs.features.net.FormDataEntry;
import org.hapjs.features.net.RequestUtils;
import org.hapjs.features.net.UploadFile;
import org.hapjs.render.jsruntime.params.JsParams;
import org.hapjs.render.jsruntime.params.ParamException;

/**
 * Upload implementation
 */
public class Upload extends CallbackHybridFeature {
    private static final String ACTION_INIT = "__init__";
    private static final String ACTION_ABORT = "abort";

    private static final String ACTION_ON_HEADERS_RECEIVED = "__onheadersreceived";
    private static final String ACTION_ON_COMPLETE = "__oncomplete";
    private static final String ACTION_ON_PROGRESS_UPDATE = "__onprogressupdate";
    private static final String ACTION_ON_ERROR = "__onerror";

    @Override
    protected HybridResponse invoke(HybridRequest request) throws Exception {
        switch (request.getAction()) {
            case ACTION_INIT: {
                return initTask(request);
            }
            case ACTION_ABORT: {
                return abortTask(request);
            }
            case ACTION_ON_HEADERS_RECEIVED:
            case ACTION_ON_PROGRESS_UPDATE:
            case ACTION_ON_COMPLETE:
            case ACTION_ON_ERROR: {
                dispatchCallback(request);
                break;
            }
            default:
                break;
        }
        return HybridResponse.SUCCESS;
    }

    private HybridResponse initTask(HybridRequest request) throws ParamException, FileNotFoundException {
        // The application context, not the activity, is passed to the task. The task uses it to
        // read each file's content through FileRequestBody when the body is built.
        Context context = request.getNativeInterface().getActivity().getApplicationContext();
        String taskId = request.getTaskInfo().getId();

        JsParams args = request.getJsParams();
        String url = args.getString("url");
        List<UploadFile> files = RequestUtils.toUploadFiles(taskId, args.getArray("files"));
        // A null list stops here with code 202, before any task exists or any request is made.
        if (files == null) {
            return new HybridResponse(202, "no files");
        }
        Headers headers = RequestUtils.toHeaders(args.optObject("headers"));
        // Method defaults to POST and is upper-cased, so a page passing "put" sends PUT.
        String method = args.optString("method", "POST").toUpperCase();
        // Optional data becomes plain form fields, which are written into the multipart body ahead
        // of the files.
        List<FormDataEntry> formFields = RequestUtils.toFormData(args.opt("data"));

        UploadTask uploadTask = new UploadTask(context, taskId, url, headers, method, files, formFields);
        // The upload can finish before the page registers __oncomplete or __onerror. UploadTask
        // parks such an outcome and delivers it once that registration arrives.
        uploadTask.execute();

        HybridManager hybridManager = request.getView().getHybridManager();
        return new HybridResponse(TaskManager.getInstance().register(hybridManager, uploadTask).getId());
    }

    private HybridResponse abortTask(HybridRequest request) {
        UploadTask uploadTask = (UploadTask) TaskManager.getInstance().getTask(request.getInstanceId());
        if (uploadTask != null) {
            uploadTask.abort();
            return HybridResponse.SUCCESS;
        } else {
            return new HybridResponse(200, "no such task instance");
        }
    }

    private void dispatchCallback(HybridRequest request) {
        UploadTask uploadTask = (UploadTask) TaskManager.getInstance().getTask(request.getInstanceId());
        if (uploadTask != null) {
            uploadTask.dispatchCallback(request);
        } else {
            request.getCallback().callback(new HybridResponse(200, "no such task instance"));
        }
    }

    @Override
    public String getFeatureName() {
        return "hap.net.UploadTask";
    }
}
