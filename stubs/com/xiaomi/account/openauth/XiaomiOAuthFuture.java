// Stand-in for the sign-in SDK's pending OAuth answer (absent from this repo).
package com.xiaomi.account.openauth;

import android.accounts.OperationCanceledException;

import java.io.IOException;

public class XiaomiOAuthFuture<T> {
    private final T result;
    private final IOException error;

    XiaomiOAuthFuture(T result, IOException error) {
        this.result = result;
        this.error = error;
    }

    public T getResult() throws OperationCanceledException, IOException {
        if (error != null) {
            throw error;
        }
        return result;
    }
}
