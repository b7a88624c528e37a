package com.miui.hybrid.testing;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.runner.notification.RunListener;

/**
 * Surefire creates this listener before any test runs: it picks a free local port and points the
 * app's endpoints (ApiUrls, read once) at it through "hybrid.api.host", where ApiServer listens.
 */
public class ApiHost extends RunListener {
    public ApiHost() {
        if (System.getProperty("hybrid.api.host") == null) {
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                System.setProperty("hybrid.api.host", "http://127.0.0.1:" + socket.getLocalPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
