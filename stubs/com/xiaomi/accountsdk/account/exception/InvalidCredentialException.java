// Stand-in for the sign-in SDK's login error (absent from this repo).
package com.xiaomi.accountsdk.account.exception;

public class InvalidCredentialException extends Exception {
    public final String codeDesc;
    private final boolean hasPwd;
    private final String captchaUrl;

    public InvalidCredentialException(String codeDesc, boolean hasPwd, String captchaUrl) {
        super(codeDesc);
        this.codeDesc = codeDesc;
        this.hasPwd = hasPwd;
        this.captchaUrl = captchaUrl;
    }

    public boolean getHasPwd() {
        return hasPwd;
    }

    public String getCaptchaUrl() {
        return captchaUrl;
    }
}
