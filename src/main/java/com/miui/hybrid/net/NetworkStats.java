/*
 * Turns finished RequestTraces into "httpEvent" records handed to the provider registered as
 * "statistics", with outcome "success" or "fail". Each record carries the URL, the four timestamps
 * and the sub-package name; a success also carries the status code, an estimated byte count and,
 * for downloads, the payload size and file type. The singleton is created lazily through
 * InstanceHolder.
 */
package com.miui.hybrid.net;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.hapjs.runtime.ProviderManager;

public class NetworkStats {
    private final org.hapjs.k.e statistics;

    public static NetworkStats getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private NetworkStats() {
        // The provider is looked up once, when the singleton is created.
        statistics = (org.hapjs.k.e) ProviderManager.getDefault().getProvider("statistics");
    }

    private long estimateNetFlow(Request request, Response response) {
        long requestLen = 0;
        long responseLen = 0;
        try {
            // Computing a request body's length can throw, and then the estimate is -1.
            requestLen = request.body() != null ? request.body().contentLength() : 0;
        } catch (IOException e) {
            Log.w("NetworkStatsManager", "get request length fail", e);
            return -1;
        }
        responseLen = response.body() != null ? response.body().contentLength() : 0;
        // A response of unknown length (contentLength -1, as for a chunked body) makes the whole
        // estimate -1.
        if (responseLen == -1) {
            return -1;
        }
        // 1100 bytes stand for the estimated protocol overhead of a request.
        return requestLen + 1100L + responseLen +
                request.url().url().toString().getBytes().length;
    }

    public void reportSuccess(RequestTrace trace, Request request, Response response,
                              long payloadSize) {
        Map<String, String> extraParams = new HashMap<String, String>();
        extraParams.put("url", trace.url);
        extraParams.put("startTime", String.valueOf(trace.startTime));
        extraParams.put("requestTime", String.valueOf(trace.requestTime));
        extraParams.put("responseTime", String.valueOf(trace.responseTime));
        extraParams.put("endTime", String.valueOf(trace.endTime));
        // post and postForResult pass -1 through finish, so only streamed downloads report
        // fileSize, and a zero-byte download omits it too.
        if (payloadSize > 0) {
            extraParams.put("fileSize", String.valueOf(payloadSize));
        }
        if (trace.fileType != null) {
            extraParams.put("fileType", trace.fileType);
        }

        // Spans from trace creation to the report; for downloads this includes reading the stream
        // up to its close.
        long duration = trace.endTime - trace.startTime;
        extraParams.put("responseCode", String.valueOf(response.code()));
        extraParams.put("netFlow", String.valueOf(estimateNetFlow(request, response)));
        extraParams.put("subpackageName", trace.subpackageName);
        statistics.a(trace.appId, "httpEvent", "success", duration, extraParams);
    }

    public void reportFailure(RequestTrace trace, Exception e) {
        Map<String, String> extraParams = new HashMap<String, String>();
        extraParams.put("url", trace.url);
        extraParams.put("startTime", String.valueOf(trace.startTime));
        // When a call fails before the network step, requestTime and responseTime are still 0.
        extraParams.put("requestTime", String.valueOf(trace.requestTime));
        extraParams.put("responseTime", String.valueOf(trace.responseTime));
        extraParams.put("endTime", String.valueOf(trace.endTime));
        extraParams.put("exceptionName", e.getClass().getName());
        extraParams.put("subpackageName", trace.subpackageName);

        long duration = trace.endTime - trace.startTime;
        statistics.a(trace.appId, "httpEvent", "fail", duration, extraParams);
    }

    private static class InstanceHolder {
        static final NetworkStats INSTANCE = new NetworkStats();
    }
}
