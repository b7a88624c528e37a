/*
 * Records the timing of one HTTP call: startTime at construction, requestTime and responseTime
 * from TraceInterceptor, and endTime when the outcome is reported. report and fail set endTime and
 * pass the trace to NetworkStats; nothing here stops a second report, so callers report each trace
 * only once.
 */
package com.miui.hybrid.net;

import okhttp3.Request;
import okhttp3.Response;

class RequestTrace {
    String appId;
    String subpackageName;
    String url;
    String fileType;
    long startTime;
    long requestTime;
    /**
     * Stays 0 when the call fails before reaching the network interceptor.
     */
    long responseTime;
    long endTime;

    RequestTrace(String appId, String url) {
        this(appId, null, url);
    }

    RequestTrace(String appId, String subpackageName, String url) {
        this(appId, subpackageName, url, null);
    }

    RequestTrace(String appId, String subpackageName, String url, String fileType) {
        this.appId = appId;
        this.subpackageName = subpackageName;
        this.url = url;
        startTime = System.currentTimeMillis();
        this.fileType = fileType;
    }

    void markRequestStart() {
        requestTime = System.currentTimeMillis();
    }

    void markResponseReceived() {
        responseTime = System.currentTimeMillis();
    }

    void finish(Request request, Response response) {
        // -1 means no payload size, so NetworkStats sends no fileSize.
        report(request, response, -1L);
    }

    void report(Request request, Response response, long payloadSize) {
        endTime = System.currentTimeMillis();
        NetworkStats.getInstance().reportSuccess(this, request, response, payloadSize);
    }

    void fail(Exception e) {
        endTime = System.currentTimeMillis();
        NetworkStats.getInstance().reportFailure(this, e);
    }
}
