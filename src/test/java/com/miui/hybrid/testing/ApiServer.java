package com.miui.hybrid.testing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.XmPushTBinaryProtocol;

/**
 * The local server that ApiUrls points at in tests (see ApiHost): it answers each endpoint path with
 * the thrift message a test gives it, encoded as the app's decoder reads it, and 404 otherwise.
 */
public final class ApiServer {
    private static final Map<String, byte[]> ANSWERS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> STATUS = new ConcurrentHashMap<>();
    private static HttpServer server;

    private ApiServer() {
    }

    /** Starts the server once, on the port of the "hybrid.api.host" property, and returns that host. */
    public static synchronized String start() throws IOException {
        String host = System.getProperty("hybrid.api.host");
        if (server == null) {
            int port = host == null ? 0 : URI.create(host).getPort();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", exchange -> {
                exchange.getRequestBody().readAllBytes();
                byte[] body = ANSWERS.get(exchange.getRequestURI().getPath());
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.sendResponseHeaders(STATUS.getOrDefault(exchange.getRequestURI().getPath(), 200), body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            });
            server.start();
            if (host == null) {
                host = "http://127.0.0.1:" + server.getAddress().getPort();
                System.setProperty("hybrid.api.host", host);
            }
        }
        return host;
    }

    /** The endpoint url (an ApiUrls value) answers with message. */
    public static void answer(String url, TBase<?, ?> message) throws TException {
        answer(url, new TSerializer(new XmPushTBinaryProtocol.Factory(true, true, 1 << 20)).serialize(message));
    }

    /** The endpoint url answers with body. */
    public static void answer(String url, byte[] body) {
        ANSWERS.put(URI.create(url).getPath(), body);
    }

    /** The endpoint url refuses with status and the server's error message. */
    public static void refuse(String url, int status, TBase<?, ?> error) throws TException {
        answer(url, error);
        STATUS.put(URI.create(url).getPath(), status);
    }

    /** The endpoint url answers 404 again. */
    public static void clear(String url) {
        ANSWERS.remove(URI.create(url).getPath());
        STATUS.remove(URI.create(url).getPath());
    }
}
