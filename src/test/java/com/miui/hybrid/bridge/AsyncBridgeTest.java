/*
 * Starts an AsyncBridgeImpl, registers named handlers, and talks to it over a raw socket to check
 * the HTTP it writes back. A request for the url's path plus a handler name gets status 200 with
 * the handler's string as body. Other paths get 404, and a throwing handler gets 500 while the
 * server keeps running. Each test stops the bridge in finally.
 */
package com.miui.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local HTTP bridge that the game's web page posts its JsBridge calls to. */
@RunWith(RobolectricTestRunner.class)
public class AsyncBridgeTest {

    /** Sends one HTTP request to the bridge and answers all that comes back. */
    public static String exchange(Uri url, String request) throws Exception {
        // exchange reads until read returns -1, so the bridge must close the connection after each
        // answer. The 5 second timeout turns a connection left open into an exception instead of a
        // hang.
        try (Socket socket = new Socket(url.getHost(), url.getPort())) {
            socket.setSoTimeout(5000);
            OutputStream out = socket.getOutputStream();
            out.write(request.getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            // Bytes are decoded only after all have arrived, so a UTF-8 character split across
            // reads stays whole.
            return answer.toString("UTF-8");
        }
    }

    @Test
    public void answersPlainHttpForItsPathsAndRefusesOthers() throws Exception {
        AsyncBridgeImpl bridge = new AsyncBridgeImpl();
        bridge.registerHandler("JsBridge", body -> "got " + body);
        Uri url = Uri.parse(bridge.getUrl());
        try {
            String body = "[\"system.font\"]";
            // The handler name is appended straight to the url's path, so that path is expected to
            // end with a slash. Content-Length is body.length(), which equals the byte count only
            // because the body is ASCII.
            String answer = exchange(url, "POST " + url.getPath() + "JsBridge HTTP/1.1\r\n"
                    + "Content-Type: application/json\r\nContent-Length: " + body.length() + "\r\n\r\n" + body);
            // The status line ends in a space after 200 with no reason phrase. The body is "got "
            // followed by the posted body.
            assertTrue(answer, answer.startsWith("HTTP/1.1 200 \r\n"));
            assertTrue(answer, answer.endsWith("\r\n\r\ngot " + body));

            String missing = exchange(url, "GET " + url.getPath() + "nothing HTTP/1.1\r\n\r\n");
            assertTrue(missing, missing.startsWith("HTTP/1.1 404 "));
            // A foreign path prefix gets 404 even though the handler name matches; "HTTP/1.1 404 "
            // is exactly 13 characters.
            String stranger = exchange(url, "GET /other-token/JsBridge HTTP/1.1\r\n\r\n");
            assertEquals("HTTP/1.1 404 ", stranger.substring(0, 13));
        } finally {
            bridge.stop();
        }
    }

    @Test
    public void aFailingHandlerAnswers500AndTheServerGoesOn() throws Exception {
        AsyncBridgeImpl bridge = new AsyncBridgeImpl();
        bridge.registerHandler("Fails", body -> {
            throw new IllegalStateException();
        });
        bridge.registerHandler("JsBridge", body -> "ok");
        Uri url = Uri.parse(bridge.getUrl());
        try {
            // The handler throws IllegalStateException, so the bridge answers 500. The next
            // request, on a new connection, still reaches "JsBridge".
            String failed = exchange(url, "GET " + url.getPath() + "Fails HTTP/1.1\r\n\r\n");
            assertTrue(failed, failed.startsWith("HTTP/1.1 500 "));
            String answer = exchange(url, "GET " + url.getPath() + "JsBridge HTTP/1.1\r\n\r\n");
            assertTrue(answer, answer.endsWith("\r\n\r\nok"));
        } finally {
            bridge.stop();
        }
    }
}
