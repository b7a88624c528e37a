// Stand-in for the sign-in SDK's account manager (absent from this repo): the sign-in service is not rebuilt; it knows
// only the "com.xiaomi" accounts that Android's AccountManager holds, and a service token is that account's auth token
// for the service id.
package com.xiaomi.passport.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.xiaomi.passport.servicetoken.ServiceTokenFuture;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

public class MiAccountManager {
    public static final String ACCOUNT_TYPE = "com.xiaomi";
    private final AccountManager accountManager;

    private MiAccountManager(Context context) {
        accountManager = AccountManager.get(context);
    }

    public static MiAccountManager get(Context context) {
        return new MiAccountManager(context);
    }

    /** Only local accounts exist here. */
    public void setUseLocal() {
    }

    public Account[] getAccounts() {
        return accountManager.getAccountsByType(ACCOUNT_TYPE);
    }

    public String getUserData(Account account, String key) {
        return accountManager.getUserData(account, key);
    }

    public ServiceTokenFuture getServiceToken(Context context, String serviceId) {
        Account[] accounts = getAccounts();
        if (accounts.length == 0) {
            return new ServiceTokenFuture(new ServiceTokenResult(ServiceTokenResult.ErrorCode.ERROR_NO_ACCOUNT));
        }
        String token = accountManager.peekAuthToken(accounts[0], serviceId);
        if (token == null) {
            return new ServiceTokenFuture(new ServiceTokenResult(ServiceTokenResult.ErrorCode.ERROR_NO_TOKEN));
        }
        ServiceTokenResult result = new ServiceTokenResult(ServiceTokenResult.ErrorCode.ERROR_NONE);
        result.serviceToken = token;
        result.cUserId = accountManager.getUserData(accounts[0], "encrypted_user_id");
        return new ServiceTokenFuture(result);
    }

    public ServiceTokenFuture invalidateServiceToken(ServiceTokenResult result) {
        accountManager.invalidateAuthToken(ACCOUNT_TYPE, result.serviceToken);
        return new ServiceTokenFuture(new ServiceTokenResult(ServiceTokenResult.ErrorCode.ERROR_NONE));
    }
}
