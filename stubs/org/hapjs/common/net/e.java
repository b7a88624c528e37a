// Stand-in for the quick-app framework's HTTP client holder (absent from this repo): one shared OkHttpClient that refuses calls while the "banNetwork" provider bans network access.
package org.hapjs.common.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.hapjs.runtime.ProviderManager;

public class e {
    private static final e INSTANCE = new e();
    private final OkHttpClient mClient;

    private e() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        d ban = ProviderManager.getDefault().getProvider("banNetwork");
                        if (ban != null && ban.a()) {
                            throw new IOException("network access is banned");
                        }
                        return chain.proceed(chain.request());
                    }
                })
                .build();
    }

    public static e a() {
        return INSTANCE;
    }

    public OkHttpClient b() {
        return mClient;
    }
}
