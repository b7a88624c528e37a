/*
 * Bridges the page's download-task calls to DownloadTask objects kept by the shared TaskManager.
 * An __init__ request reads url, optional headers and optional savedUri, starts a task and returns
 * the id that TaskManager gives it on registration. Later abort and callback-registration requests
 * carry that id as their instance id and are routed to the same task. Unmatched actions fall
 * through and report success.
 */
package com.miui.hybrid.features.miui.net;

import okhttp3.Headers;

import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.HybridManager;
import org.hapjs.bridge.HybridRequest;
import org.hapjs.bridge.HybridResponse;
import org.hapjs.bridge.TaskManager;
import org.hapjs.features.net.RequestUtils;
import org.hapjs.render.jsruntime.params.JsParams;
import org.hapjs.render.jsruntime.params.ParamException;

/**
 * Download implementation
 */
public class Download extends CallbackHybridFeature {
    private static final String ACTION_INIT = "__init__";
    private static final String ACTION_ABORT = "abort";

    private static final String ACTION_ON_HEADERS_RECEIVED = "__onheadersreceived";
    private static final String ACTION_ON_COMPLETE = "__oncomplete";
    private static final String ACTION_ON_PROGRESS_UPDATE = "__onprogressupdate";
    private static final String ACTION_ON_ERROR = "__onerror";

    @Override
    protected HybridResponse invoke(HybridRequest request) throws Exception {
        // Callback-registration actions return SUCCESS right away. Any result for them reaches the
        // page later through the request's own callback: from the task, or with the error below
        // when no task is found.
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

    private HybridResponse initTask(HybridRequest request) throws ParamException {
        String taskId = request.getTaskInfo().getId();

        JsParams args = request.getJsParams();
        String url = args.getString("url");
        Headers headers = RequestUtils.toHeaders(args.optObject("headers"));

        String savedUri = args.optString("savedUri");

        // The task is started before it is registered. Abort and callback requests find it by the
        // id that register returns.
        DownloadTask downloadTask = new DownloadTask(taskId, url, headers, savedUri);
        downloadTask.execute();

        HybridManager hybridManager = request.getView().getHybridManager();
        return new HybridResponse(TaskManager.getInstance().register(hybridManager, downloadTask).getId());
    }

    private HybridResponse abortTask(HybridRequest request) {
        // A null lookup means nothing is registered under this instance id. The reply is then code
        // 200 with an explanatory message instead of SUCCESS.
        DownloadTask downloadTask = (DownloadTask) TaskManager.getInstance().getTask(request.getInstanceId());
        if (downloadTask != null) {
            downloadTask.abort();
            return HybridResponse.SUCCESS;
        } else {
            return new HybridResponse(200, "no such task instance");
        }
    }

    private void dispatchCallback(HybridRequest request) {
        DownloadTask downloadTask = (DownloadTask) TaskManager.getInstance().getTask(request.getInstanceId());
        if (downloadTask != null) {
            downloadTask.dispatchCallback(request);
        } else {
            request.getCallback().callback(new HybridResponse(200, "no such task instance"));
        }
    }

    @Override
    public String getFeatureName() {
        return "hap.net.DownloadTask";
    }
}
