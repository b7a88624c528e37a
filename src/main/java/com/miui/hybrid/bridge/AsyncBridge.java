/*
 * Contract for a local HTTP endpoint that exposes a URL, holds handlers registered by path, and
 * can be stopped.
 */
package com.miui.hybrid.bridge;

public interface AsyncBridge {

    public interface RequestHandler {
        String handle(Object body) throws Exception;
    }

    String getUrl();

    void registerHandler(String path, RequestHandler requestHandler);

    void stop();
}
