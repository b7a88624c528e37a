// Stand-in for the sign-in SDK's password login (absent from this repo): the sign-in service is not rebuilt; a login
// succeeds only for a "com.xiaomi" account that Android's AccountManager holds with that password.
package com.xiaomi.passport.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityThread;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.PasswordLoginParams;
import com.xiaomi.accountsdk.account.exception.InvalidCredentialException;
import com.xiaomi.accountsdk.account.exception.InvalidUserNameException;
import com.xiaomi.accountsdk.account.exception.NeedCaptchaException;
import com.xiaomi.accountsdk.account.exception.NeedNotificationException;
import com.xiaomi.accountsdk.account.exception.NeedVerificationException;
import com.xiaomi.passport.accountmanager.MiAccountManager;

public class AccountHelper {
    public static AccountInfo loginByPassword(PasswordLoginParams params) throws InvalidUserNameException,
            InvalidCredentialException, NeedCaptchaException, NeedVerificationException, NeedNotificationException {
        AccountManager manager = AccountManager.get(ActivityThread.currentApplication());
        for (Account account : manager.getAccountsByType(MiAccountManager.ACCOUNT_TYPE)) {
            if (account.name.equals(params.userId)) {
                String password = manager.getPassword(account);
                if (password == null || !password.equals(params.password)) {
                    throw new InvalidCredentialException("invalid password", password != null, "");
                }
                return new AccountInfo.Builder().userId(account.name).serviceId(params.serviceId)
                        .serviceToken(manager.peekAuthToken(account, params.serviceId))
                        .encryptedUserId(manager.getUserData(account, "encrypted_user_id")).build();
            }
        }
        throw new InvalidUserNameException("no such user: " + params.userId);
    }
}
