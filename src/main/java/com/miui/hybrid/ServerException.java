/*
 * Server failure exception that keeps its own message field and an optional code. With code 500
 * and message "busy", the code constructor stores "ServerError, code=500, msg=busy" as the
 * exception message and "busy" as the raw message. The other constructors leave the code at 0.
 */
package com.miui.hybrid;

import java.util.Locale;

public class ServerException extends Exception {
    private int code;
    private String message;

    public ServerException(String message) {
        super(message);
        this.message = message;
    }

    public ServerException(String message, Throwable e) {
        super(message, e);
        this.message = message;
    }

    public ServerException(int code, String message) {
        this(String.format(Locale.ROOT, "ServerError, code=%d, msg=%s", code, message));
        this.code = code;
        this.message = message;
    }
}
