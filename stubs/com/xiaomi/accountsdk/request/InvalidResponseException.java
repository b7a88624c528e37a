// Stand-in for the sign-in SDK's request error (absent from this repo).
package com.xiaomi.accountsdk.request;

public class InvalidResponseException extends Exception {
    public InvalidResponseException(String message) {
        super(message);
    }
}
