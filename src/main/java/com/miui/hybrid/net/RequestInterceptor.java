package com.miui.hybrid.net;

import android.util.Log;

import com.miui.hybrid.system.DevConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application interceptor: passes each call on unchanged and, on debug devices, logs its URL and
 * result code.
 */
class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (DevConfig.isDebugEnabled()) {
            Log.d("RequestInterceptor", request.url() + " -> " + response.code());
        }
        return response;
    }
}
