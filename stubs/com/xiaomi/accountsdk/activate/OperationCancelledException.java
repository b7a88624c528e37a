// Stand-in for the sign-in SDK's activation error (absent from this repo).
package com.xiaomi.accountsdk.activate;

public class OperationCancelledException extends Exception {
    public OperationCancelledException(String message) {
        super(message);
    }
}
