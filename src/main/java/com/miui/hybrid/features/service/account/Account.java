/*
 * Implements the "service.account" feature on top of the Xiaomi OAuth SDK and the Android
 * AccountManager. Each action answers through the request's callback, except getProvider, whose
 * result is returned directly. Authorize and getProfile first find the calling app's registered
 * app id and stop with 200 if there is none. They then block on SDK futures and map the results or
 * errors to response codes. Login state and the encrypted id both use the first account of type
 * "com.xiaomi".
 */
package com.miui.hybrid.features.service.account;

import android.accounts.AccountManager;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.miui.hybrid.appregistry.AppRegInfo;
import com.miui.hybrid.appregistry.AppRegistry;
import com.xiaomi.account.openauth.XiaomiOAuthFuture;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.XiaomiOAuthorize;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.c_2;
import org.json.JSONException;
import org.json.JSONObject;

public class Account extends FeatureExtension {
    /**
     * Scope id arrays passed to setScope, one of which is chosen by scopesFor. Only
     * BASE_PROFILE_SCOPES contains 1, the id that parseScope maps back to "scope.baseProfile".
     */
    private static final int[] DEFAULT_SCOPES = new int[]{3};
    private static final int[] BASE_PROFILE_SCOPES = new int[]{1, 3};

    /**
     * Unknown actions also return ag.a, and they never invoke the callback.
     */
    @Override
    public ag a(af request) throws JSONException {
        String action = request.a();
        if ("getProvider".equals(action)) {
            return getProvider();
        } else if ("authorize".equals(action)) {
            authorize(request);
        } else if ("getProfile".equals(action)) {
            getProfile(request);
        } else if ("isLogin".equals(action)) {
            isLogin(request);
        } else if ("getPhoneNumber".equals(action)) {
            getPhoneNumber(request);
        } else if ("getEncryptedID".equals(action)) {
            getEncryptedId(request);
        }
        return ag.a;
    }

    @Override
    public String a() {
        return "service.account";
    }

    protected ag getProvider() {
        return new ag("xiaomi");
    }

    /**
     * Both the app id and the builder are set up before the type is checked, so an unknown type
     * still fails the app id check first when the app is unregistered. A user cancel answers ag.f,
     * and any other exception answers 200 with its message.
     */
    private void authorize(af request) throws JSONException {
        String params = request.b();
        JSONObject json = new JSONObject(params);
        String type = json.optString("type");
        String redirectUri = json.optString("redirectUri");
        String scope = json.optString("scope");
        String state = json.optString("state");

        long appId = getAppId(request);
        if (appId < 0) {
            request.d().a(new ag(200, "get appid error"));
            return;
        }

        XiaomiOAuthorize authorize = new XiaomiOAuthorize()
                .setAppId(appId)
                .setRedirectUrl(redirectUri)
                .setScope(scopesFor(scope))
                .setState(state);
        Activity topActivity = request.g().a();
        XiaomiOAuthResults results;
        try {
            if ("code".equals(type)) {
                XiaomiOAuthFuture<XiaomiOAuthResults> futureResults = authorize.startGetOAuthCode(topActivity);
                // getResult() blocks this thread until the OAuth flow started on the top activity
                // ends.
                results = futureResults.getResult();
            } else if ("token".equals(type)) {
                XiaomiOAuthFuture<XiaomiOAuthResults> futureResults = authorize.startGetAccessToken(topActivity);
                results = futureResults.getResult();
            } else {
                request.d().a(new ag(202, "unknown type"));
                return;
            }
            if (results.hasError()) {
                request.d().a(new ag(200, results.getErrorMessage()));
            } else {
                JSONObject response = new JSONObject();
                if ("code".equals(type)) {
                    response.put("code", results.getCode()).put("state", results.getState());
                } else {
                    response.put("accessToken", results.getAccessToken())
                            .put("state", results.getState())
                            .put("tokenType", results.getTokenType())
                            .put("scope", parseScope(results.getScopes()))
                            .put("expiresIn", results.getExpiresIn());
                }
                request.d().a(new ag(response));
            }
        } catch (OperationCanceledException e) {
            request.d().a(ag.f);
        } catch (Exception e) {
            request.d().a(new ag(200, e.getMessage()));
        }
    }

    /**
     * Reports true when at least one account of type "com.xiaomi" exists on the device.
     */
    private void isLogin(af request) {
        android.accounts.Account account = findAccount(request.e().a());
        JSONObject result = new JSONObject();
        try {
            result.put("isLogin", account != null);
            request.d().a(new ag(result));
        } catch (JSONException e) {
            request.d().a(new ag(200, "json exception!"));
        }
    }

    /**
     * For example, "scope.baseProfile" gives {1, 3}, while any other value, including an empty
     * one, gives {3}.
     */
    private int[] scopesFor(String scope) {
        return "scope.baseProfile".equals(scope) ? BASE_PROFILE_SCOPES : DEFAULT_SCOPES;
    }

    /**
     * Splits on single spaces; for example, "1 3" gives "scope.baseProfile", while "3" or an empty
     * string gives "".
     */
    private String parseScope(String scopeString) {
        if (TextUtils.isEmpty(scopeString)) {
            return "";
        }

        List<String> resultScopes = Arrays.asList(scopeString.split(" "));
        if (resultScopes != null
                && resultScopes.contains(String.valueOf(1))) {
            return "scope.baseProfile";
        }
        return "";
    }

    /**
     * Both open API calls are issued before either result is read. A missing token answers 202.
     */
    private void getProfile(af request) throws JSONException {
        String params = request.b();
        JSONObject json = new JSONObject(params);
        String xmToken = json.optString("token");
        if (TextUtils.isEmpty(xmToken)) {
            request.d().a(new ag(202, "no token"));
            return;
        }

        long appId = getAppId(request);
        if (appId < 0) {
            request.d().a(new ag(200, "get appid error"));
            return;
        }

        Activity topActivity = request.g().a();
        try {
            XiaomiOAuthFuture<String> getOpenIdFuture = new XiaomiOAuthorize().callOpenApi(
                    topActivity, appId, "/user/openidV2", xmToken, null, null);
            XiaomiOAuthFuture<String> getProfileFuture = new XiaomiOAuthorize().callOpenApi(
                    topActivity, appId, "/user/profile", xmToken, null, null);

            JSONObject openidJson = new JSONObject(getOpenIdFuture.getResult());
            // A body whose "code" is not 0 counts as failure, and its "description" is returned
            // with 200. Only the openid call ends the request this way.
            if (openidJson.optInt("code", -1) == 0) {
                openidJson = openidJson.getJSONObject("data");
            } else {
                request.d().a(new ag(200, openidJson.optString("description")));
                return;
            }
            JSONObject result = new JSONObject().put("openid", openidJson.optString("openId"));

            JSONObject profileJson = new JSONObject(getProfileFuture.getResult());
            // If the profile call fails, no error is reported: the result carries only "openid".
            if (profileJson.optInt("code", -1) == 0) {
                profileJson = profileJson.getJSONObject("data");

                JSONObject avatarObject = new JSONObject();
                // Keys of the form miliaoIcon_<suffix> go into the avatar object under <suffix>;
                // for example, miliaoIcon_120 becomes "120". The plain "miliaoIcon" key becomes
                // "default".
                Pattern p = Pattern.compile("^miliaoIcon_([\\w]+)$");
                Iterator<String> keys = profileJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Matcher m = p.matcher(key);
                    if (m.find()) {
                        avatarObject.put(m.group(1), profileJson.getString(key));
                    }
                }
                avatarObject.put("default", profileJson.optString("miliaoIcon"));

                result.put("id", profileJson.optString("userId"))
                        .put("unionid", profileJson.optString("unionId"))
                        .put("nickname", profileJson.optString("miliaoNick"))
                        .put("avatar", avatarObject);
            }

            request.d().a(new ag(result));
        } catch (Exception e) {
            request.d().a(new ag(200, e.getMessage()));
        }
    }

    /**
     * Answers 203 on every call.
     */
    private void getPhoneNumber(af request) {
        request.d().a(new ag(203,
                "this function is not supported temporarily"));
    }

    /**
     * With no account the reply is 1001, and any encryption failure answers ag.c.
     */
    private void getEncryptedId(af request) throws JSONException {
        c_2 context = request.e();

        android.accounts.Account account = findAccount(context.a());
        JSONObject result = new JSONObject();
        if (account != null) {
            try {
                // Account name encrypted with the service's RSA public key
                result.put("encryptedid", RsaCipher.encrypt(account.name,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCygLfzVkXmzH7xyFj4AfA/W9lDJDfX4Fhm66rQv2lHwRq2o0vcQPsmg3kXc1vIFuG0go7KLjuQnJ0nx3T9LjyBkf7xdhVWgIz67ZoTelzfT+5uH4GG4OX6liBfQ50PUIrbHYxeUpnbQRRN4Go/gI0pONPhVBL6qKCM2OS0ot6F/wIDAQAB",
                        "RSA/ECB/PKCS1Padding"));
                request.d().a(new ag(result));
            } catch (Exception e) {
                request.d().a(ag.c);
            }
        } else {
            request.d().a(new ag(1001, "account not login"));
        }
    }

    /**
     * When several accounts of this type exist, only the first one returned is used.
     */
    private android.accounts.Account findAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        android.accounts.Account[] accounts = accountManager.getAccountsByType("com.xiaomi");
        if (accounts.length == 0) {
            return null;
        } else {
            android.accounts.Account account = accounts[0];
            return account;
        }
    }

    /**
     * Returns -1 when the app is not in the registry; callers treat any negative value as an
     * error.
     */
    private long getAppId(af request) {
        AppRegInfo appInfo = AppRegistry.getInstance().getAppInfo(request.e().b());
        if (appInfo == null) {
            return -1;
        }
        return Long.valueOf(appInfo.getAppId());
    }
}
