/*
 * Exposes account sign-in, token and signed-request operations to hybrid apps, routing each
 * request's action string to one handler method. Handlers parse the raw JSON parameters and call
 * the shared AccountTokenManager, the passport login controllers or the SNS manager. They report
 * results through the request callback, except getAccount, which returns its response directly.
 * SNS login and notification-based logins end in startNotificationLogin and finishLogin, which
 * register the account and fetch a service token on a background task before answering. Missing
 * required parameters are answered with code 202, and most non-success login outcomes are sent as
 * a 200 response whose body holds a numeric code and a message.
 */
package com.miui.hybrid.features.internal.account;

import android.accounts.Account;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.accountsdk.account.XMPassport;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.PasswordLoginParams;
import com.xiaomi.accountsdk.account.data.PhoneTicketLoginParams;
import com.xiaomi.accountsdk.account.data.QueryPhoneInfoParams;
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.accountsdk.account.data.SendPhoneTicketParams;
import com.xiaomi.accountsdk.account.exception.InvalidCredentialException;
import com.xiaomi.accountsdk.account.exception.InvalidUserNameException;
import com.xiaomi.accountsdk.account.exception.NeedCaptchaException;
import com.xiaomi.accountsdk.account.exception.NeedNotificationException;
import com.xiaomi.accountsdk.account.exception.NeedVerificationException;
import com.xiaomi.accountsdk.hasheddeviceidlib.HashedDeviceIdUtil;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.accountsdk.request.SimpleRequest;
import com.xiaomi.passport.accountmanager.MiAccountManager;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;
import com.xiaomi.passport.snscorelib.SNSManager;
import com.xiaomi.passport.snscorelib.internal.entity.SNSBindParameter;
import com.xiaomi.passport.snscorelib.internal.entity.SNSLoginParameter;
import com.xiaomi.passport.uicontroller.PhoneLoginController;
import com.xiaomi.passport.utils.AccountHelper;
import com.xiaomi.passport.utils.AuthenticatorUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.hapjs.bridge.AbstractExtension;
import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.HybridRequest;
import org.hapjs.bridge.HybridResponse;
import org.hapjs.common.executors.Task;
import org.hapjs.common.executors.TaskExecutor;
import org.json.JSONException;
import org.json.JSONObject;

public class MiAccount extends FeatureExtension {

    private static final String TAG = "MiAccountFeature";

    /**
     * Action names a hybrid request can carry; handleRequest compares them with Objects.equals, so
     * matching is exact and case-sensitive, and a null action matches none of them.
     */
    private static final String ACTION_GET_ACCOUNT = "getAccount";
    private static final String ACTION_ADD_ACCOUNT = "addAccount";
    private static final String ACTION_GET_TOKEN = "getToken";
    private static final String ACTION_INVALIDATE_TOKEN = "invalidateToken";
    private static final String ACTION_PASSWORD_LOGIN = "passwordLogin";
    private static final String ACTION_GET_SERVICE_TOKEN = "getServiceToken";
    private static final String ACTION_INVALIDATE_SERVICE_TOKEN = "invalidateServiceToken";
    private static final String ACTION_SIMPLE_REQUEST = "simpleRequest";
    private static final String ACTION_SECURE_REQUEST = "secureRequest";
    private static final String ACTION_SNS_LOGIN = "snsLogin";
    private static final String ACTION_SEND_PHONE_TICKET = "sendPhoneTicket";
    private static final String ACTION_QUERY_PHONE_INFO = "queryPhoneInfo";
    private static final String ACTION_TICKET_LOGIN = "ticketLogin";

    /**
     * One token manager serves every action of this feature instance, so sendRequest's login check
     * and the token fetches and invalidations in performRequest all act on the same object.
     */
    private AccountTokenManager accountHelper = new AccountTokenManager();

    @Override
    public String getName() {
        // Feature name under which hybrid apps reach the actions below.
        return "service.internal.account";
    }

    @Override
    protected HybridResponse handleRequest(HybridRequest request) throws Exception {
        String action = request.getAction();
        if (Objects.equals(ACTION_GET_ACCOUNT, action)) {
            return getAccount(request);
        } else if (Objects.equals(ACTION_ADD_ACCOUNT, action)) {
            addAccount(request);
        } else if (Objects.equals(ACTION_GET_TOKEN, action)) {
            getToken(request);
        } else if (Objects.equals(ACTION_INVALIDATE_TOKEN, action)) {
            invalidateToken(request);
        } else if (Objects.equals(ACTION_GET_SERVICE_TOKEN, action)) {
            getServiceToken(request);
        } else if (Objects.equals(ACTION_INVALIDATE_SERVICE_TOKEN, action)) {
            invalidateServiceToken(request);
        } else if (Objects.equals(ACTION_SIMPLE_REQUEST, action)) {
            sendRequest(request, false);
        } else if (Objects.equals(ACTION_SECURE_REQUEST, action)) {
            sendRequest(request, true);
        } else if (Objects.equals(ACTION_SNS_LOGIN, action)) {
            snsLogin(request);
        } else if (Objects.equals(ACTION_PASSWORD_LOGIN, action)) {
            passwordLogin(request);
        } else if (Objects.equals(ACTION_QUERY_PHONE_INFO, action)) {
            queryPhoneInfo(request);
        } else if (Objects.equals(ACTION_TICKET_LOGIN, action)) {
            ticketLogin(request);
        } else if (Objects.equals(ACTION_SEND_PHONE_TICKET, action)) {
            sendPhoneTicket(request);
        }
        return null;
    }

    /**
     * Reports the first account's name as userId, or a response with a null payload when no
     * account exists. A JSONException while filling the result is only logged, and the possibly
     * empty object is still returned.
     */
    private HybridResponse getAccount(HybridRequest request) {
        Context context = request.getAppContext().getContext();
        Account account = accountHelper.getFirstAccount(context);
        if (account != null) {
            JSONObject result = new JSONObject();
            try {
                result.put("userId", account.name);
            } catch (JSONException e) {
                Log.e(TAG, "error creating result", e);
            }
            return new HybridResponse(result);
        } else {
            return new HybridResponse(null);
        }
    }

    /**
     * OperationCanceledException is mapped to CANCEL so the app can tell a cancelled request apart
     * from real failures, which go through getExceptionResponse. A null activity host or account
     * would surface as an exception here and be reported the same way.
     */
    private void addAccount(HybridRequest request) {
        Activity activity = request.getActivityHost().getActivity();
        try {
            Account account = accountHelper.getAccount(activity);
            JSONObject result = new JSONObject();
            result.put("userId", account.name);
            request.getCallback().callback(new HybridResponse(result));
        } catch (OperationCanceledException e) {
            // canceled
            request.getCallback().callback(HybridResponse.CANCEL);
        } catch (Exception e) {
            request.getCallback().callback(getExceptionResponse(request, e));
        }
    }

    private void getToken(HybridRequest request) throws JSONException {
        String json = request.getRawParams();
        // Malformed raw params make this constructor throw JSONException out of the method to
        // handleRequest's caller before any callback is made; the same holds for every handler
        // that parses params this way.
        JSONObject params = new JSONObject(json);
        String sid = params.optString("serviceId");
        // optString returns an empty string for an absent key, so a missing and an empty serviceId
        // both answer 202.
        if (TextUtils.isEmpty(sid)) {
            request.getCallback().callback(new HybridResponse(202, "no service id"));
            return;
        }
        // needNotification defaults to true, which passes the activity itself;
        // {"serviceId":"s","needNotification":false} passes activity.getApplicationContext()
        // instead.
        boolean needNotificationUI = params.optBoolean("needNotification", true);

        try {
            Activity activity = request.getActivityHost().getActivity();
            Context context = !needNotificationUI ? activity.getApplicationContext() : activity;
            // The five holder values are copied under fixed keys that getServiceToken and
            // finishLogin also use, so apps can read all three responses the same way.
            AccountTokenManager.ServiceTokenHolder holder = accountHelper.getServiceToken(context, sid);
            JSONObject result = new JSONObject();
            result.put("serviceToken", holder.getServiceToken());
            result.put("security", holder.getSecurity());
            result.put("cUserId", holder.getCUserId());
            result.put("slh", holder.getSlh());
            result.put("ph", holder.getPh());
            request.getCallback().callback(new HybridResponse(result));
        } catch (OperationCanceledException e) {
            // canceled
            request.getCallback().callback(HybridResponse.CANCEL);
        } catch (Exception e) {
            request.getCallback().callback(getExceptionResponse(request, e));
        }
    }

    /**
     * Unlike getToken, there is no separate cancel branch and no needNotification option: every
     * exception, cancellation included, goes through getExceptionResponse, and the token is
     * fetched synchronously with the activity.
     */
    private void getServiceToken(HybridRequest request) throws JSONException {
        String json = request.getRawParams();
        JSONObject params = new JSONObject(json);
        String sid = params.optString("serviceId");
        if (TextUtils.isEmpty(sid)) {
            request.getCallback().callback(new HybridResponse(202, "no service id"));
            return;
        }
        try {
            Activity activity = request.getActivityHost().getActivity();
            ServiceTokenResult ret = accountHelper.fetchServiceTokenSync(activity, sid);
            JSONObject result = new JSONObject();
            result.put("serviceToken", ret.serviceToken);
            result.put("security", ret.security);
            result.put("cUserId", ret.cUserId);
            result.put("slh", ret.slh);
            result.put("ph", ret.ph);
            request.getCallback().callback(new HybridResponse(result));
        } catch (Exception e) {
            request.getCallback().callback(getExceptionResponse(request, e));
        }
    }

    /**
     * Calls the same manager method as invalidateServiceToken, reads no parameters, and reports
     * either SUCCESS or the response for an AuthenticatorException.
     */
    private void invalidateToken(HybridRequest request) {
        Activity activity = request.getActivityHost().getActivity();
        try {
            accountHelper.invalidateServiceToken(activity);
            request.getCallback().callback(HybridResponse.SUCCESS);
        } catch (AuthenticatorException e) {
            request.getCallback().callback(getExceptionResponse(request, e));
        }
    }

    /**
     * Drops the cached service token through the manager; no serviceId is read, so the call does
     * not depend on the request params.
     */
    private void invalidateServiceToken(HybridRequest request) {
        Activity activity = request.getActivityHost().getActivity();
        try {
            accountHelper.invalidateServiceToken(activity);
            request.getCallback().callback(HybridResponse.SUCCESS);
        } catch (AuthenticatorException e) {
            request.getCallback().callback(getExceptionResponse(request, e));
        }
    }

    /**
     * Answers 1001 before reading any parameter when the manager reports no login. The secure flag
     * is passed unchanged to RequestBuilder.request: simpleRequest sends false and secureRequest
     * sends true.
     */
    private void sendRequest(HybridRequest request, boolean secure) {
        if (!accountHelper.isLoggedIn()) {
            request.getCallback().callback(new HybridResponse(1001, "account not login"));
            return;
        }
        try {
            JSONObject result = performRequest(request, secure);
            HybridResponse response = new HybridResponse(result);
            request.getCallback().callback(response);
        } catch (OperationCanceledException e) {
            // canceled
            request.getCallback().callback(HybridResponse.CANCEL);
        } catch (Exception e) {
            request.getCallback().callback(getExceptionResponse(request, e));
        }
    }

    /**
     * Parses the target request, optionally drops the cached token when updateAuth is true, then
     * sends with a service token for serviceId. serviceId is read with getString, so a missing key
     * throws JSONException, which sendRequest reports as an exception response.
     */
    private JSONObject performRequest(HybridRequest request, boolean secure)
            throws Exception {
        String json = request.getRawParams();
        JSONObject params = new JSONObject(json);
        RequestBuilder.RequestParams requestParams = parseRequestParams(params);
        String sid = params.getString("serviceId");
        boolean forceUpdate = params.optBoolean("updateAuth", false);
        int retryCount = 2;
        int currentCount = 0;
        SimpleRequest.StringContent content = null;
        Activity activity = request.getActivityHost().getActivity();
        if (forceUpdate) {
            accountHelper.invalidateServiceToken(activity);
        }
        // an expired service token is refreshed and the request retried once
        while (currentCount < retryCount) {
            // A holder is fetched at the top of every pass, so after an invalidation the second
            // pass works with a newly obtained token instead of the expired one.
            AccountTokenManager.ServiceTokenHolder holder = accountHelper.getServiceToken(activity, sid);
            try {
                content = RequestBuilder.request(requestParams, holder, secure);
                break;
            } catch (AuthenticationFailureException e) {
                // Only AuthenticationFailureException is retried; other exceptions propagate at
                // once. With retryCount 2: the first pass fails at currentCount 0, 0 != 1, so the
                // token is invalidated and currentCount becomes 1; a second failure hits 1 == 1
                // and is rethrown. At most two sends happen.
                if (currentCount == retryCount - 1) {
                    Log.d(TAG, "serviceToken expires again, failed", e);
                    throw e;
                } else {
                    Log.d(TAG, "serviceToken expires, retry once", e);
                    accountHelper.invalidateServiceToken(activity);
                    currentCount++;
                }
            }
        }
        // The loop ends only by break or by throwing, so content is null here only when
        // RequestBuilder.request itself returned null.
        if (content == null) {
            throw new InvalidResponseException("response content is empty");
        }
        // The result carries the HTTP status as code and the body string as data, so a non-2xx
        // reply still counts as success at this level.
        JSONObject result = new JSONObject();
        result.put("code", content.getHttpCode());
        result.put("data", content.getBody());
        return result;
    }

    /**
     * url is mandatory and getString throws when it is absent; data becomes the query map, header
     * the headers and body the body map. method is compared case-sensitively with "GET" and
     * defaults to it, so an absent method gives isGet true while "get" or "POST" give false.
     * useSecureChannel is taken from the readBody key and defaults to true.
     */
    private static RequestBuilder.RequestParams parseRequestParams(JSONObject params) throws JSONException {
        RequestBuilder.RequestParams requestParams = new RequestBuilder.RequestParams();
        requestParams.url = params.getString("url");
        JSONObject data = params.optJSONObject("data");
        JSONObject headers = params.optJSONObject("header");
        JSONObject body = params.optJSONObject("body");
        requestParams.query = toStringMap(data);
        requestParams.headers = toStringMap(headers);
        requestParams.body = toStringMap(body);
        requestParams.isGet = "GET".equals(params.optString("method", "GET"));
        requestParams.useSecureChannel = params.optBoolean("readBody", true);
        return requestParams;
    }

    /**
     * Returns null rather than an empty map for a missing or empty object, so RequestBuilder gets
     * null in both cases. Values are stored via toString: 5 becomes "5", true becomes "true" and a
     * nested object becomes its JSON text. Keys cannot repeat because JSONObject keys are unique.
     */
    private static Map<String, String> toStringMap(JSONObject json) throws JSONException {
        if (json == null || json.length() == 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // For an existing key get never returns a Java null; a JSON null arrives as
            // JSONObject.NULL, whose toString gives "null".
            Object value = json.get(key);
            map.put(key, value.toString());
        }
        return map;
    }

    /**
     * serviceId and appId are required and each answers 202 when empty; the other fields default
     * to empty strings through optString and go to the builder unchanged. Every SNS outcome below
     * answers the request through its callback, either directly or after a dialog.
     */
    private void snsLogin(final HybridRequest request) throws JSONException {
        String json = request.getRawParams();
        JSONObject param = new JSONObject(json);
        String serviceId = param.optString("serviceId");
        if (TextUtils.isEmpty(serviceId)) {
            request.getCallback().callback(new HybridResponse(202, "no service id"));
            return;
        }
        String code = param.optString("code");
        String appid = param.optString("appId");
        String enToken = param.optString("enToken");
        String token = param.optString("token");
        String expires_in = param.optString("expiresIn");
        String openId = param.optString("openId");
        if (TextUtils.isEmpty(appid)) {
            request.getCallback().callback(new HybridResponse(202, "no wx appId"));
            return;
        }
        final Activity activity = request.getActivityHost().getActivity();
        SNSLoginParameter parameter = new SNSLoginParameter.Builder()
                .code(code).sid(serviceId).appid(appid).enToken(enToken).token(token)
                .expires_in(expires_in).openId(openId).build();
        SNSManager snsManager = new SNSManager(activity);
        snsManager.snsLogin(parameter, new SNSManager.SNSLoginCallback() {
            @Override
            public void onSnsLoginSucess(AccountInfo accountInfo) {
                // Success does not return the account itself: finishLogin registers it and answers
                // with a service token for this serviceId.
                finishLogin(activity, request, accountInfo, serviceId);
            }

            @Override
            public void onSnsLoginFailed(int code, String strMsg) {
                // The SNS code and message are forwarded inside a 200 response, so the app reads
                // the failure from the body rather than from the response status.
                Log.e(TAG, "sns login failed: code:" + code + " message:" + strMsg);
                JSONObject json = new JSONObject();
                try {
                    json.put("code", code);
                    json.put("message", strMsg);
                    request.getCallback().callback(new HybridResponse(200, json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetWorkErrorException() {
                JSONObject json = new JSONObject();
                try {
                    // Network failure is reported as body code 2005 in a 200 response, alongside
                    // the other 2000-range login codes used in this feature.
                    json.put("code", 2005);
                    json.put("message", "network error!");
                    request.getCallback().callback(new HybridResponse(200, json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNeedNotificationException(String url, String errorMessage) {
                // Hands off to the notification dialog; the request stays unanswered until that
                // dialog reports success or cancel.
                startNotificationLogin(request, serviceId, url);
            }

            @Override
            public void onNeedLoginForBind(SNSBindParameter parameter) {
                JSONObject json = new JSONObject();
                try {
                    // A social account needing a bind is answered with code 2006; the bind
                    // parameter passed in is not forwarded to the app.
                    json.put("code", 2006);
                    json.put("message", "need bind!");
                    request.getCallback().callback(new HybridResponse(200, json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBindLimit() {
                JSONObject json = new JSONObject();
                try {
                    // Bind limit is answered with code 2007 and carries no extra data.
                    json.put("code", 2007);
                    json.put("message", "bind limit!");
                    request.getCallback().callback(new HybridResponse(200, json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRedirectToWebLogin(final SNSBindParameter parameter) {
                // Android views must be created on the main thread, so the web dialog is built and
                // shown inside runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebRiskDialog loginDialog = new WebRiskDialog(activity, parameter.snsSid);
                        loginDialog.setListener(new RiskDialog.RiskDialogListener() {
                            @Override
                            public void onLoginSuccess(AccountInfo accountInfo) {
                                // A login completed in the web dialog reuses the SNS success path,
                                // so it too ends in finishLogin with this request's serviceId.
                                onSnsLoginSucess(accountInfo);
                            }

                            // Dismissing the dialog answers with a response carrying 100, the same
                            // value startNotificationLogin sends on cancel.
                            @Override
                            public void onCancel() {
                                // cancel all
                                request.getCallback().callback(new HybridResponse(Integer.valueOf(100)));
                            }
                        });
                        loginDialog.showUrl(parameter.snsBindUrl);
                    }
                });
            }
        });
    }

    /**
     * Checks userId, serviceId and password in that order and answers 202 for the first one that
     * is empty. Captcha fields stay null when their keys are absent but become an empty string
     * when present and empty, since has() is checked before optString. loginByPassword returns its
     * AccountInfo directly, so the login runs on the calling thread.
     */
    private void passwordLogin(final HybridRequest request) throws JSONException {
        String json = request.getRawParams();
        JSONObject param = new JSONObject(json);
        String userId = param.optString("userId");
        if (TextUtils.isEmpty(userId)) {
            request.getCallback().callback(new HybridResponse(202, "no user id"));
            return;
        }
        String serviceId = param.optString("serviceId");
        if (TextUtils.isEmpty(serviceId)) {
            request.getCallback().callback(new HybridResponse(202, "no service id"));
            return;
        }
        String password = param.optString("password");
        if (TextUtils.isEmpty(password)) {
            request.getCallback().callback(new HybridResponse(202, "no pwd"));
            return;
        }
        String captCode = null;
        if (param.has("captCode")) {
            captCode = param.optString("captCode");
        }
        String captIck = null;
        if (param.has("ickCode")) {
            captIck = param.optString("ickCode");
        }
        // The hashed device id is loaded or created through getHashedDeviceId, so repeated logins
        // send the same stored value.
        String deviceId = getHashedDeviceId(request.getActivityHost().getActivity());

        PasswordLoginParams.Builder builder = new PasswordLoginParams.Builder()
                .setUserId(userId).setPassword(password).setCaptCode(captCode)
                .setCaptIck(captIck).setDeviceId(deviceId).setServiceId(serviceId);
        JSONObject result = new JSONObject();
        PasswordLoginParams params = builder.build();
        try {
            AccountInfo accountInfo = AccountHelper.loginByPassword(params);
            // Success returns eight account fields straight from AccountInfo without calling
            // finishLogin, so nothing here writes the account to the account manager.
            result.put("slh", accountInfo.slh);
            result.put("ph", accountInfo.ph);
            result.put("security", accountInfo.security);
            result.put("userId", accountInfo.getUserId());
            result.put("pSecurity", accountInfo.psecurity);
            result.put("passToken", accountInfo.passToken);
            result.put("serviceToken", accountInfo.serviceToken);
            result.put("cUserId", accountInfo.encryptedUserId);
            HybridResponse response = new HybridResponse(result);
            request.getCallback().callback(response);
        } catch (NeedCaptchaException e) {
            result.put("code", 2001);
            result.put("message", "need captcha!");
            JSONObject extra = new JSONObject();
            extra.put("captchaUrl", XMPassport.ACCOUNT_DOMAIN + e.getCaptchaUrl());
            result.put("extra", extra);
            HybridResponse response = new HybridResponse(200, result);
            Log.i(TAG, "need captcha!" + e.toString());
            request.getCallback().callback(response);
        } catch (NeedVerificationException e) {
            // Verification is not turned into a body code; it goes through the generic exception
            // response instead.
            request.getCallback().callback(getExceptionResponse(request, e));
        } catch (NeedNotificationException e) {
            // Notification needed: the same dialog flow as SNS login, answered later from the
            // dialog.
            startNotificationLogin(request, serviceId, e.getNotificationUrl());
        } catch (InvalidCredentialException e) {
            // Wrong credentials give code 2003 with the exception's codeDesc as message, plus
            // hasPwd and a captcha URL in extra.
            result.put("code", 2003);
            result.put("message", e.codeDesc);
            JSONObject extra = new JSONObject();
            extra.put("hasPwd", e.getHasPwd());
            extra.put("captchaUrl", XMPassport.ACCOUNT_DOMAIN + e.getCaptchaUrl());
            result.put("extra", extra);
            HybridResponse response = new HybridResponse(200, result);
            Log.i(TAG, "invalid credential!" + e.toString());
            request.getCallback().callback(response);
        } catch (InvalidUserNameException e) {
            // An unknown user name gives code 2004 with no extra object.
            result.put("code", 2004);
            result.put("message", "invalid user name!");
            HybridResponse response = new HybridResponse(200, result);
            Log.i(TAG, "invalid user name!");
            request.getCallback().callback(response);
        } catch (Exception e) {
            result.put("code", 2000);
            result.put("message", "login by passport error!");
            HybridResponse response = new HybridResponse(200, result);
            Log.i(TAG, "login by passport error!");
            request.getCallback().callback(response);
        }
    }

    /**
     * phone is checked before serviceId, each answering 202 when empty; the captcha code and ick
     * are null unless their keys exist. One JSONObject is captured by every callback below, and
     * each branch writes its own keys into it before answering.
     */
    private void sendPhoneTicket(HybridRequest request) throws JSONException {
        String json = request.getRawParams();
        JSONObject params = new JSONObject(json);
        String phone = params.optString("phone");
        if (TextUtils.isEmpty(phone)) {
            request.getCallback().callback(new HybridResponse(202, "phonenot define"));
            return;
        }
        String serviceId = params.optString("serviceId");
        String captCode = params.has("captCode") ? params.optString("captCode") : null;
        String captIck = params.has("ickCode") ? params.optString("ickCode") : null;
        if (TextUtils.isEmpty(serviceId)) {
            request.getCallback().callback(new HybridResponse(202, "serviceIdnot define"));
            return;
        }
        SendPhoneTicketParams sendPhoneTicketParams = new SendPhoneTicketParams.Builder()
                .phone(phone)
                .captchaCode(captCode, captIck)
                .serviceId(serviceId)
                .deviceId(getHashedDeviceId(request.getActivityHost().getActivity()))
                .build();
        final JSONObject result = new JSONObject();
        new PhoneLoginController().sendPhoneTicket(sendPhoneTicketParams, new PhoneLoginController.SendPhoneTicketCallback() {
            @Override
            public void onSentSuccess(int ticketLen) {
                try {
                    result.put("ticketLen", ticketLen);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(result));
            }

            @Override
            public void onSentFailed(PhoneLoginController.ErrorCode errorCode, String errorMsg) {
                try {
                    // The error is sent as the enum constant's ordinal, so reordering
                    // PhoneLoginController.ErrorCode would change the codes apps receive.
                    result.put("code", errorCode.ordinal());
                    result.put("message", errorMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(200, result));
            }

            @Override
            public void onNeedCaptchaCode(String captchaUrlPart) {
                try {
                    // Same 2001 captcha shape as passwordLogin, with the URL part from the
                    // callback prefixed by the account domain.
                    result.put("code", 2001);
                    result.put("message", "need captcha code!");
                    JSONObject extra = new JSONObject();
                    extra.put("captchaUrl", XMPassport.ACCOUNT_DOMAIN + captchaUrlPart);
                    result.put("extra", extra);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(200, result));
            }

            @Override
            public void onSMSReachLimit() {
                try {
                    // SMS quota reached is reported as code 2009.
                    result.put("code", 2009);
                    result.put("message", "sms reach limit!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(200, result));
            }

            @Override
            public void onPhoneNumInvalid() {
                try {
                    // An invalid phone number is reported as code 2010, the same code
                    // queryPhoneInfo and ticketLogin use.
                    result.put("code", 2010);
                    result.put("message", "phone number invalid!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(200, result));
            }

            @Override
            public void onActivatorTokenExpired() {
                //nothing
            }
        });
    }

    /**
     * phone and ticket are both required. The controller classifies the number and state records
     * which branch ran: 0 recycled or not registered, 1 registered and not recycled, 2 probably
     * recycled. Each classification returns the ticketToken that ticketLogin reads.
     */
    private void queryPhoneInfo(HybridRequest request) throws JSONException {
        String json = request.getRawParams();
        JSONObject params = new JSONObject(json);
        String phone = params.optString("phone");
        if (TextUtils.isEmpty(phone)) {
            request.getCallback().callback(new HybridResponse(202, "phone not define"));
            return;
        }
        String ticket = params.optString("ticket");
        if (TextUtils.isEmpty(ticket)) {
            request.getCallback().callback(new HybridResponse(202, "ticket not define"));
            return;
        }
        QueryPhoneInfoParams queryPhoneInfoParams = new QueryPhoneInfoParams.Builder()
                .phoneTicket(phone, ticket)
                .deviceId(getHashedDeviceId(request.getActivityHost().getActivity())).build();
        final JSONObject result = new JSONObject();
        new PhoneLoginController().queryPhoneUserInfo(queryPhoneInfoParams, new PhoneLoginController.PhoneUserInfoCallback() {
            @Override
            public void onRecycledOrNotRegisteredPhone(RegisterUserInfo registerUserInfo) {
                try {
                    result.put("state", 0);
                    result.put("ticketToken", registerUserInfo.ticketToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(result));
            }

            @Override
            public void onNotRecycledRegisteredPhone(RegisterUserInfo registerUserInfo) {
                try {
                    result.put("state", 1);
                    result.put("ticketToken", registerUserInfo.ticketToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(result));
            }

            @Override
            public void onProbablyRecycleRegisteredPhone(RegisterUserInfo registerUserInfo) {
                try {
                    result.put("state", 2);
                    result.put("ticketToken", registerUserInfo.ticketToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(result));
            }

            @Override
            public void onQueryFailed(PhoneLoginController.ErrorCode errorCode, String errorMsg) {
                try {
                    // Failures use the enum ordinal as code, as in sendPhoneTicket.
                    result.put("code", errorCode.ordinal());
                    result.put("message", errorMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(200, result));
            }

            @Override
            public void onPhoneNumInvalid() {
                try {
                    result.put("code", 2010);
                    result.put("message", "phone number invalid!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(200, result));
            }

            @Override
            public void onTicketOrTokenInvalid() {
                try {
                    // An invalid ticket or token is reported as code 2011, shared with
                    // ticketLogin.
                    result.put("code", 2011);
                    result.put("message", "ticket/token invalid!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(200, result));
            }
        });
    }

    /**
     * Requires phone, serviceId and ticketToken in that order, each answering 202 when empty;
     * ticketToken is the field queryPhoneInfo returns. Success returns the same eight AccountInfo
     * fields as passwordLogin, again without calling finishLogin.
     */
    private void ticketLogin(final HybridRequest request) throws JSONException {
        String json = request.getRawParams();
        JSONObject params = new JSONObject(json);
        String phone = params.optString("phone");
        if (TextUtils.isEmpty(phone)) {
            request.getCallback().callback(new HybridResponse(202, "phonenot define"));
            return;
        }
        String serviceId = params.optString("serviceId");
        if (TextUtils.isEmpty(serviceId)) {
            request.getCallback().callback(new HybridResponse(202, "serviceIdnot define"));
            return;
        }
        String ticketToken = params.optString("ticketToken");
        if (TextUtils.isEmpty(ticketToken)) {
            request.getCallback().callback(new HybridResponse(202, "ticketTokennot define"));
            return;
        }
        final JSONObject result = new JSONObject();
        PhoneTicketLoginParams phoneTicketLoginParams = new PhoneTicketLoginParams.Builder()
                .phoneTicketToken(phone, ticketToken)
                .serviceId(serviceId)
                .deviceId(getHashedDeviceId(request.getActivityHost().getActivity())).build();
        new PhoneLoginController().ticketLogin(phoneTicketLoginParams, new PhoneLoginController.TicketLoginCallback() {
            @Override
            public void onLoginSuccess(AccountInfo accountInfo) {
                try {
                    result.put("slh", accountInfo.slh);
                    result.put("ph", accountInfo.ph);
                    result.put("security", accountInfo.security);
                    result.put("userId", accountInfo.getUserId());
                    result.put("pSecurity", accountInfo.psecurity);
                    result.put("passToken", accountInfo.passToken);
                    result.put("serviceToken", accountInfo.serviceToken);
                    result.put("cUserId", accountInfo.encryptedUserId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(result));
            }

            @Override
            public void onLoginFailed(PhoneLoginController.ErrorCode errorCode, String errorMsg, boolean needVerification) {
                try {
                    result.put("code", errorCode.ordinal());
                    result.put("message", errorMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(200, result));
            }

            @Override
            public void onPhoneNumInvalid() {
                try {
                    result.put("code", 2010);
                    result.put("message", "phone number invalid!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(200, result));
            }

            @Override
            public void onTicketOrTokenInvalid() {
                try {
                    result.put("code", 2011);
                    result.put("message", "ticket/token invalid!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.getCallback().callback(new HybridResponse(200, result));
            }

            @Override
            public void onNeedNotification(String authenticationUrl, String errorMsg) {
                // Notification needed: hands off to the dialog flow with this request's serviceId.
                startNotificationLogin(request, serviceId, authenticationUrl);
            }
        });
    }

    /**
     * Shows a RiskDialog for the notification URL on the main thread. The request stays open until
     * the dialog reports success, which goes to finishLogin, or cancel, which answers 100. Inside
     * run and the listener the activity is fetched again from the request rather than reusing
     * rawContext.
     */
    private void startNotificationLogin(final HybridRequest request, final String serviceId, final String noticeUrl) {
        Activity rawContext = request.getActivityHost().getActivity();
        rawContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RiskDialog loginDialog = new RiskDialog(request.getActivityHost().getActivity(), serviceId);
                loginDialog.setListener(new RiskDialog.RiskDialogListener() {
                    @Override
                    public void onLoginSuccess(AccountInfo accountInfo) {
                        finishLogin(request.getActivityHost().getActivity(), request, accountInfo, serviceId);
                    }

                    @Override
                    public void onCancel() {
                        // cancel all
                        request.getCallback().callback(new HybridResponse(Integer.valueOf(100)));
                    }
                });
                loginDialog.showUrl(noticeUrl);
            }
        });
    }

    /**
     * A null accountInfo answers ERROR at once. Otherwise the account is first written to the
     * account manager, then a TaskExecutor task fetches the service token in doInBackground and
     * onPostExecute builds the response from it.
     */
    private void finishLogin(final Context context, final HybridRequest request,
                             AccountInfo accountInfo, final String serviceId) {
        if (accountInfo != null) {
            AuthenticatorUtil.addOrUpdateAccountManager(context, accountInfo);
            TaskExecutor.getInstance().execute(new Task() {
                @Override
                protected Object doInBackground() {
                    return fetchServiceTokenResult();
                }

                @Override
                protected void onPostExecute(Object object) {
                    handleResult((ServiceTokenResult) object);
                }

                protected ServiceTokenResult fetchServiceTokenResult() {
                    Activity activity = request.getActivityHost().getActivity();
                    return accountHelper.fetchServiceTokenSync(activity, serviceId);
                }

                protected void handleResult(ServiceTokenResult serviceTokenResult) {
                    try {
                        String cUserId = serviceTokenResult.cUserId;
                        // When the token result has no cUserId, the encrypted_user_id user data of
                        // the first account is used instead. With no accounts the [0] index
                        // throws, and a null token result fails on the first field read; the catch
                        // below turns either into an exception response.
                        if (TextUtils.isEmpty(cUserId)) {
                            cUserId = MiAccountManager.get(context).getUserData(
                                    MiAccountManager.get(context).getAccounts()[0], "encrypted_user_id");
                        }
                        JSONObject result = new JSONObject();
                        result.put("serviceToken", serviceTokenResult.serviceToken);
                        result.put("security", serviceTokenResult.security);
                        result.put("cUserId", cUserId);
                        result.put("slh", serviceTokenResult.slh);
                        result.put("ph", serviceTokenResult.ph);
                        request.getCallback().callback(new HybridResponse(result));
                    } catch (Exception e) {
                        request.getCallback().callback(AbstractExtension.getExceptionResponse(request, e));
                    }
                }
            });
        } else {
            request.getCallback().callback(HybridResponse.ERROR);
        }
    }

    /**
     * Prefers a previously saved hashed id so the value stays stable between calls. Otherwise it
     * computes one without throwing and saves it only when non-empty, so a failed computation
     * returns null or empty and is tried again on the next call instead of being stored.
     */
    private String getHashedDeviceId(Activity activity) {
        HashedDeviceIdUtil hashedDeviceIdUtil = new HashedDeviceIdUtil(activity);
        String deviceId;
        if (hashedDeviceIdUtil.hasHistoricalHashedDeviceId()) {
            deviceId = hashedDeviceIdUtil.loadHistoricalHashedDeviceId();
        } else {
            deviceId = hashedDeviceIdUtil.getHashedDeviceIdNoThrow();
            if (!TextUtils.isEmpty(deviceId)) {
                hashedDeviceIdUtil.saveHistoricalHashedDeviceId(deviceId);
            }
        }
        return deviceId;
    }
}
