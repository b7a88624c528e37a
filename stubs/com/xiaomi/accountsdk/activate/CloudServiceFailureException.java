// Stand-in for the sign-in SDK's activation error (absent from this repo).
package com.xiaomi.accountsdk.activate;

public class CloudServiceFailureException extends Exception {
    public CloudServiceFailureException(String message) {
        super(message);
    }
}
