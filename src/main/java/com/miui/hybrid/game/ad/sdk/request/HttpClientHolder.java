/*
 * Keeps one lazily built OkHttpClient for the whole process, created on the first getClient call
 * with double-checked locking on a volatile field. Only that first call's Context configures the
 * client; later contexts are ignored.
 */
package com.miui.hybrid.game.ad.sdk.request;

import android.content.Context;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    private volatile OkHttpClient client;

    public static HttpClientHolder getInstance() {
        return Holder.instance;
    }

    private HttpClientHolder() {
    }

    public OkHttpClient getClient(Context context) {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = createClientBuilder(context).build();
                }
            }
        }

        return client;
    }

    private OkHttpClient.Builder createClientBuilder(final Context context) {
        return OkHttpClientBuilders.create(context);
    }

    private static class Holder {
        final static HttpClientHolder instance = new HttpClientHolder();
    }
}
