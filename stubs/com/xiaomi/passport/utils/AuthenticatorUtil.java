// Stand-in for the sign-in SDK's account writer (absent from this repo): keeps a signed-in account in Android's
// AccountManager, with its service token as the auth token for the service id.
package com.xiaomi.passport.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.passport.accountmanager.MiAccountManager;

public class AuthenticatorUtil {
    public static void addOrUpdateAccountManager(Context context, AccountInfo info) {
        AccountManager manager = AccountManager.get(context);
        Account account = new Account(info.userId, MiAccountManager.ACCOUNT_TYPE);
        manager.addAccountExplicitly(account, null, null);
        if (info.serviceId != null && info.serviceToken != null) {
            manager.setAuthToken(account, info.serviceId, info.serviceToken);
        }
        if (info.encryptedUserId != null) {
            manager.setUserData(account, "encrypted_user_id", info.encryptedUserId);
        }
    }
}
