/*
 * Checked exception that carries an int error code together with either a cause or a message.
 */
package com.miui.hybrid.appinfo;

public class AppInfoException extends Exception {
    private int errorCode;
    public AppInfoException(int code, Throwable cause) {
        super(cause);
        this.errorCode = code;
    }

    public AppInfoException(int code, String message) {
        super(message);
        this.errorCode = code;
    }
}
