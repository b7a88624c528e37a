// Stand-in for the sign-in SDK's OAuth client (absent from this repo): the sign-in service is not rebuilt, so it grants
// nothing: authorization answers an error (no signed-in account in Android's AccountManager, or no service), and the
// open API is unreachable.
package com.xiaomi.account.openauth;

import android.accounts.AccountManager;
import android.app.Activity;

import java.io.IOException;

public class XiaomiOAuthorize {
    public XiaomiOAuthorize setAppId(long appId) {
        return this;
    }

    public XiaomiOAuthorize setRedirectUrl(String redirectUrl) {
        return this;
    }

    public XiaomiOAuthorize setScope(int[] scope) {
        return this;
    }

    public XiaomiOAuthorize setState(String state) {
        return this;
    }

    public XiaomiOAuthFuture<XiaomiOAuthResults> startGetOAuthCode(Activity activity) {
        return refuse(activity);
    }

    public XiaomiOAuthFuture<XiaomiOAuthResults> startGetAccessToken(Activity activity) {
        return refuse(activity);
    }

    private XiaomiOAuthFuture<XiaomiOAuthResults> refuse(Activity activity) {
        boolean signedIn = AccountManager.get(activity).getAccountsByType("com.xiaomi").length > 0;
        return new XiaomiOAuthFuture<>(new XiaomiOAuthResults(
                signedIn ? "authorization service unavailable" : "no signed-in account"), null);
    }

    public XiaomiOAuthFuture<String> callOpenApi(Activity activity, long appId, String path, String accessToken,
                                                 String macKey, String macAlgorithm) {
        return new XiaomiOAuthFuture<>(null, new IOException("open API unavailable: " + path));
    }
}
