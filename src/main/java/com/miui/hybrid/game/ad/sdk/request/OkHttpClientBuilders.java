/*
 * Starts an OkHttp client builder with 10-second connect and read timeouts; every other setting
 * stays at OkHttp's default until the caller changes it and builds.
 */
package com.miui.hybrid.game.ad.sdk.request;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

class OkHttpClientBuilders {

    static OkHttpClient.Builder create(Context context) {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
    }
}
