// Stand-in for the sign-in SDK's OAuth answer (absent from this repo); this stand-in only ever answers with an error.
package com.xiaomi.account.openauth;

public class XiaomiOAuthResults {
    private final String errorMessage;

    XiaomiOAuthResults(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getCode() {
        return null;
    }

    public String getState() {
        return null;
    }

    public String getAccessToken() {
        return null;
    }

    public String getTokenType() {
        return null;
    }

    public String getScopes() {
        return null;
    }

    public String getExpiresIn() {
        return null;
    }
}
