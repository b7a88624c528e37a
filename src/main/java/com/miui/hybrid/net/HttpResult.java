/*
 * Holds the status code and full body bytes of a finished reply, with helpers that classify the
 * status.
 */
package com.miui.hybrid.net;

import java.io.IOException;

import okhttp3.Response;

public class HttpResult {
    private byte[] body;
    private int code;

    public HttpResult(Response response) throws IOException {
        // Reads the whole body into memory when constructed.
        this(response.code(), response.body().bytes());
    }

    public HttpResult(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        // 2xx only: 204 counts as success, 304 does not.
        return code >= 200 && code < 300;
    }

    public boolean isAuthRequired() {
        // True only for status 456; other 4xx codes do not match.
        return code == 456;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }
}
