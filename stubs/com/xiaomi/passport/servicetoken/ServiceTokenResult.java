// Stand-in for the sign-in SDK's service token answer (absent from this repo).
package com.xiaomi.passport.servicetoken;

public class ServiceTokenResult {
    public enum ErrorCode {
        ERROR_NONE, ERROR_NO_ACCOUNT, ERROR_NO_TOKEN
    }

    public final ErrorCode errorCode;
    public String serviceToken;
    public String security;
    public String cUserId;
    public String ph;
    public String slh;

    public ServiceTokenResult(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
