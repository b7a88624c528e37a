// Stand-in for the sign-in SDK's SIM activation client (absent from this repo): the sign-in service is not rebuilt and
// holds no activation records, so every slot's activation info is an empty Bundle (no "activate_phone").
package com.xiaomi.accountsdk.activate;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ActivateManager {
    public interface ActivateManagerFuture<V> {
        V getResult(long timeout, TimeUnit unit)
                throws IOException, OperationCancelledException, CloudServiceFailureException;

        boolean cancel(boolean mayInterruptIfRunning);
    }

    private ActivateManager() {
    }

    public static ActivateManager get(Context context) {
        return new ActivateManager();
    }

    public ActivateManagerFuture<Bundle> getActivateInfo(int slot) {
        final Bundle info = new Bundle();
        return new ActivateManagerFuture<Bundle>() {
            @Override
            public Bundle getResult(long timeout, TimeUnit unit) {
                return info;
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }
        };
    }
}
