// Stand-in for the sign-in SDK's request error (absent from this repo).
package com.xiaomi.accountsdk.request;

public class CipherException extends Exception {
    public CipherException(String message) {
        super(message);
    }
}
