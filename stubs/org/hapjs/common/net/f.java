// Stand-in for the quick-app framework's HTTP client factory (absent from this repo): a builder that shares the common client's pool and ban check.
package org.hapjs.common.net;

import android.content.Context;

import okhttp3.OkHttpClient;

public class f {
    public static OkHttpClient.Builder a(Context context) {
        return e.a().b().newBuilder();
    }
}
