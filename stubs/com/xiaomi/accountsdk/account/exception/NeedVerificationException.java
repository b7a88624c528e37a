// Stand-in for the sign-in SDK's login error (absent from this repo).
package com.xiaomi.accountsdk.account.exception;

public class NeedVerificationException extends Exception {
    public NeedVerificationException(String message) {
        super(message);
    }
}
