// Stand-in for the quick-app framework's cache exception (absent from this repo): an install or download failure with an error code.
package org.hapjs.cache;

public class b extends Exception {
    private final int mErrorCode;

    public b(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public b(int errorCode, String message, Throwable cause) {
        super(message, cause);
        mErrorCode = errorCode;
    }

    public int a() {
        return mErrorCode;
    }
}
