// Stand-in for the sign-in SDK's encrypted HTTP helper (absent from this repo): the sign-in service's encryption is
// not rebuilt, so the request goes out as a plain SimpleRequest and the security key is not used.
package com.xiaomi.accountsdk.request;

import java.io.IOException;
import java.util.Map;

public class SecureRequest {
    public static SimpleRequest.StringContent getAsString(String url, Map<String, String> params,
            Map<String, String> cookies, boolean readBody, String security, Integer timeoutMs,
            String userAgent, Map<String, String> headers)
            throws IOException, AccessDeniedException, AuthenticationFailureException, CipherException,
            InvalidResponseException {
        return SimpleRequest.send("GET", url, params, headers, cookies, readBody, timeoutMs);
    }

    public static SimpleRequest.StringContent postAsString(String url, Map<String, String> params,
            Map<String, String> cookies, boolean readBody, String security, Integer timeoutMs,
            String userAgent, Map<String, String> headers)
            throws IOException, AccessDeniedException, AuthenticationFailureException, CipherException,
            InvalidResponseException {
        return SimpleRequest.send("POST", url, params, headers, cookies, readBody, timeoutMs);
    }
}
