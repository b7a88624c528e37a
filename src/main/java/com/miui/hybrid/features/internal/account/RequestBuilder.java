/*
 * Sends one HTTP request described by RequestParams, authenticated with a service token. The
 * token's cUserId is added to the query, and cUserId plus serviceToken are added to the body. The
 * request then goes to SecureRequest, signed with the token's security value, or to SimpleRequest,
 * as GET or POST, and returns the string response; failures propagate as the declared exceptions.
 */
package com.miui.hybrid.features.internal.account;

import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.CipherException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.accountsdk.request.SecureRequest;
import com.xiaomi.accountsdk.request.SimpleRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class RequestBuilder {
    private RequestBuilder() {
    }

    static SimpleRequest.StringContent request(RequestParams params, AccountTokenManager.ServiceTokenHolder token,
                                               boolean secure) throws AuthenticationFailureException,
            AccessDeniedException, InvalidResponseException, CipherException, IOException {
        Map<String, String> query = params.query;
        // Non-null maps from the caller are modified in place, so the added credential entries
        // stay in params after the call.
        if (query == null) {
            query = new HashMap<>();
        }
        query.put("cUserId", token.getCUserId());
        Map<String, String> body = params.body;
        if (body == null) {
            body = new HashMap<>();
        }
        // The body carries the credentials even for GET requests, since both GET paths also
        // receive the body map.
        body.put("cUserId", token.getCUserId());
        body.put("serviceToken", token.getServiceToken());

        final SimpleRequest.StringContent response;
        // Only the secure path uses the token's security value; the plain path sends the
        // credentials without it.
        if (secure) {
            if (params.isGet) {
                response = SecureRequest.getAsString(params.url, query, body, params.useSecureChannel,
                        token.getSecurity(), null, null, params.headers);
            } else {
                response = SecureRequest.postAsString(params.url, query, body, params.useSecureChannel,
                        token.getSecurity(), null, null, params.headers);
            }
        } else {
            if (params.isGet) {
                response = SimpleRequest.getAsString(params.url, query,
                        params.headers, body, params.useSecureChannel);
            } else {
                response = SimpleRequest.postAsString(params.url, query, body, params.headers,
                        params.useSecureChannel, null);
            }
        }
        return response;
    }

    /**
     * Plain mutable holder filled in by the caller; query, body and headers may be left null, and
     * query and body are then replaced by empty maps.
     */
    static final class RequestParams {
        boolean isGet;
        String url;
        Map<String, String> query;
        Map<String, String> body;
        Map<String, String> headers;
        boolean useSecureChannel;
    }
}
