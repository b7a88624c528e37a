// Stand-in for the quick-app framework's HTTP client holder under its plain name (absent from this repo): the same client as e.
package org.hapjs.common.net;

import okhttp3.OkHttpClient;

public class HttpClientManager {
    private static final HttpClientManager INSTANCE = new HttpClientManager();

    public static HttpClientManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getHttpClient() {
        return e.a().b();
    }
}
