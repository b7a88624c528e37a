// Stand-in for the sign-in SDK's social login client (absent from this repo): the sign-in service is not rebuilt, so a
// social login always ends in the network error callback.
package com.xiaomi.passport.snscorelib;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebSettings;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.passport.snscorelib.internal.entity.SNSBindParameter;
import com.xiaomi.passport.snscorelib.internal.entity.SNSLoginParameter;

import java.util.Locale;

public class SNSManager {
    public interface SNSLoginCallback {
        void onSnsLoginSucess(AccountInfo accountInfo);

        void onSnsLoginFailed(int code, String message);

        void onNetWorkErrorException();

        void onNeedNotificationException(String url, String errorMessage);

        void onNeedLoginForBind(SNSBindParameter parameter);

        void onBindLimit();

        void onRedirectToWebLogin(SNSBindParameter parameter);
    }

    public SNSManager(Activity activity) {
    }

    public void snsLogin(SNSLoginParameter parameter, SNSLoginCallback callback) {
        callback.onNetWorkErrorException();
    }

    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    public static String getLocaleString(Locale locale) {
        return locale.toString();
    }
}
