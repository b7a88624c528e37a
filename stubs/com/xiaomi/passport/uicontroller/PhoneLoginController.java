// Stand-in for the sign-in SDK's phone login controller (absent from this repo): the sign-in service is not rebuilt and
// sends no SMS, so every call ends in its failure callback with a network error.
package com.xiaomi.passport.uicontroller;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.PhoneTicketLoginParams;
import com.xiaomi.accountsdk.account.data.QueryPhoneInfoParams;
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.accountsdk.account.data.SendPhoneTicketParams;

public class PhoneLoginController {
    private static final String UNAVAILABLE = "sign-in service unavailable";

    public enum ErrorCode {
        ERROR_NETWORK
    }

    public interface SendPhoneTicketCallback {
        void onSentSuccess(int ticketLen);

        void onSentFailed(ErrorCode errorCode, String errorMsg);

        void onNeedCaptchaCode(String captchaUrlPart);

        void onSMSReachLimit();

        void onPhoneNumInvalid();

        void onActivatorTokenExpired();
    }

    public interface PhoneUserInfoCallback {
        void onRecycledOrNotRegisteredPhone(RegisterUserInfo registerUserInfo);

        void onNotRecycledRegisteredPhone(RegisterUserInfo registerUserInfo);

        void onProbablyRecycleRegisteredPhone(RegisterUserInfo registerUserInfo);

        void onQueryFailed(ErrorCode errorCode, String errorMsg);

        void onPhoneNumInvalid();

        void onTicketOrTokenInvalid();
    }

    public interface TicketLoginCallback {
        void onLoginSuccess(AccountInfo accountInfo);

        void onLoginFailed(ErrorCode errorCode, String errorMsg, boolean needVerification);

        void onPhoneNumInvalid();

        void onTicketOrTokenInvalid();

        void onNeedNotification(String authenticationUrl, String errorMsg);
    }

    public void sendPhoneTicket(SendPhoneTicketParams params, SendPhoneTicketCallback callback) {
        callback.onSentFailed(ErrorCode.ERROR_NETWORK, UNAVAILABLE);
    }

    public void queryPhoneUserInfo(QueryPhoneInfoParams params, PhoneUserInfoCallback callback) {
        callback.onQueryFailed(ErrorCode.ERROR_NETWORK, UNAVAILABLE);
    }

    public void ticketLogin(PhoneTicketLoginParams params, TicketLoginCallback callback) {
        callback.onLoginFailed(ErrorCode.ERROR_NETWORK, UNAVAILABLE, false);
    }
}
