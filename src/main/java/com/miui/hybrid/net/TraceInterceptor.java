/*
 * Network interceptor that stamps the RequestTrace tagged on a request just before and just after
 * the network exchange.
 */
package com.miui.hybrid.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class TraceInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestTrace trace = request.tag(RequestTrace.class);
        if (trace == null) {
            // Untagged requests pass through unchanged.
            return chain.proceed(request);
        }

        trace.markRequestStart();
        // If proceed throws, responseTime stays unset and the exception goes on to the caller.
        Response response = chain.proceed(request);
        trace.markResponseReceived();
        return response;
    }
}
