// Stand-in for the sign-in SDK's pending service token answer (absent from this repo); answered at once here.
package com.xiaomi.passport.servicetoken;

import java.util.concurrent.TimeUnit;

public class ServiceTokenFuture {
    private final ServiceTokenResult result;

    public ServiceTokenFuture(ServiceTokenResult result) {
        this.result = result;
    }

    public ServiceTokenResult get() {
        return result;
    }

    public ServiceTokenResult get(long timeout, TimeUnit unit) {
        return result;
    }
}
