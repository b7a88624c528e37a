// Stand-in for the vendor statistics SDK's HTTP timing event (absent from this repo).
package com.xiaomi.stat;

public class HttpEvent {
    private final String url;
    private final long startTime;
    private final long totalTime;
    private final int statusCode;
    private final String exception;

    public HttpEvent(String url, long startTime, long totalTime, int statusCode) {
        this(url, startTime, totalTime, statusCode, null);
    }

    public HttpEvent(String url, long startTime, String exception) {
        this(url, startTime, 0, 0, exception);
    }

    private HttpEvent(String url, long startTime, long totalTime, int statusCode, String exception) {
        this.url = url;
        this.startTime = startTime;
        this.totalTime = totalTime;
        this.statusCode = statusCode;
        this.exception = exception;
    }

    @Override
    public String toString() {
        return url + " start=" + startTime + " total=" + totalTime + " code=" + statusCode
                + (exception == null ? "" : " exception=" + exception);
    }
}
