// Stand-in for the sign-in SDK's service token entry point (absent from this repo): tokens come from the accounts that
// Android's AccountManager holds (see MiAccountManager).
package com.xiaomi.passport.servicetoken;

import android.content.Context;

import com.xiaomi.passport.accountmanager.MiAccountManager;

public class ServiceTokenUtilFacade {
    private static final ServiceTokenUtilFacade INSTANCE = new ServiceTokenUtilFacade();

    public static ServiceTokenUtilFacade getInstance() {
        return INSTANCE;
    }

    public ServiceTokenUtil buildMiuiServiceTokenUtil() {
        return new ServiceTokenUtil();
    }

    public static class ServiceTokenUtil {
        public ServiceTokenFuture getServiceToken(Context context, String serviceId) {
            return MiAccountManager.get(context).getServiceToken(context, serviceId);
        }

        public ServiceTokenFuture invalidateServiceToken(Context context, ServiceTokenResult result) {
            return MiAccountManager.get(context).invalidateServiceToken(result);
        }
    }
}
