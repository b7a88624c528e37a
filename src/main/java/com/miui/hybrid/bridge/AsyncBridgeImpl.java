/*
 * Runs a small HTTP/1.1 server on the loopback address so callers can reach handlers registered by
 * path. The first getUrl call creates a BridgeServer, binds it from port 7000 upward and starts
 * its thread. Each accepted connection carries one request: readRequest parses it, buildRequest
 * turns it into a typed body, dispatch routes it through the handlers map, and writeTo answers
 * before the socket is closed. Request paths must begin with the random token in the URL. stop
 * closes the listening socket, and the next getUrl builds a new server with a new token.
 */
package com.miui.hybrid.bridge;

import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;

public class AsyncBridgeImpl implements AsyncBridge {
    private static String TAG = "JsAsyncBridgeImpl";
    /**
     * Keyed by the path left after the token prefix is removed, for example "JsBridge";
     * registering a path again replaces its handler.
     */
    private Map<String, RequestHandler> handlers;
    private BridgeServer server;

    abstract class BridgeServer implements Runnable {
        private int port;
        private ServerSocket serverSocket;
        private String token;

        abstract BridgeResponse handle(BridgeRequest bridgeRequest);

        private BridgeServer() {
            this.port = 7000;
            // A new UUID for each server, so a URL handed out before stop no longer matches after
            // a restart.
            this.token = UUID.randomUUID().toString();
        }

        public String getUrl() {
            return "http://127.0.0.1:" + this.port + "/" + this.token + "/";
        }

        public void start() {
            // Calling start again on a bound server does nothing.
            if (this.serverSocket == null) {
                // Tries successive ports until one is free
                while (true) {
                    try {
                        // Listens on loopback only, as handed out by getUrl()
                        this.serverSocket = new ServerSocket(this.port, 50, InetAddress.getLoopbackAddress());
                        break;
                    } catch (BindException e) {
                        Log.i(AsyncBridgeImpl.TAG, "Address already in use, try next; " + e.getMessage());
                        // Bind failures move up one port at a time with no upper limit, so a busy
                        // 7000 leads to 7001, and so on.
                        this.port++;
                    } catch (IOException e) {
                        Log.e(AsyncBridgeImpl.TAG, "", e);
                        // Any other I/O failure leaves serverSocket null; the thread is still
                        // started, and run returns at once.
                        break;
                    }
                }
                new Thread(this, "JsAsyncBridge-Server" + this.port).start();
            }
        }

        public void stop() {
            if (this.serverSocket != null) {
                // Closing the socket makes a blocked accept throw a SocketException, which run
                // logs before it checks the field again.
                AsyncBridgeImpl.closeQuietly(this.serverSocket);
                this.serverSocket = null;
            }
        }

        @Override
        public void run() {
            while (true) {
                Socket socket = null;
                DataInputStream dataInputStream = null;
                DataOutputStream dataOutputStream = null;
                try {
                    if (this.serverSocket == null) {
                        // Stopped, or never bound: the thread ends.
                        return;
                    }
                    socket = this.serverSocket.accept();
                    dataInputStream = new DataInputStream(socket.getInputStream());
                    dataOutputStream = new DataOutputStream(socket.getOutputStream());
                    // Each connection serves exactly one request and one response, with no
                    // keep-alive.
                    readRequest(dataInputStream).writeTo(dataOutputStream);
                    AsyncBridgeImpl.closeQuietly(dataInputStream);
                    AsyncBridgeImpl.closeQuietly(dataOutputStream);
                    AsyncBridgeImpl.closeQuietly(socket);
                } catch (IOException | RuntimeException e) {
                    // I/O and runtime failures, including a body shorter than declared, drop just
                    // this connection while the loop goes on accepting.
                    Log.e(AsyncBridgeImpl.TAG, "", e);
                    AsyncBridgeImpl.closeQuietly(dataInputStream);
                    AsyncBridgeImpl.closeQuietly(dataOutputStream);
                    AsyncBridgeImpl.closeQuietly(socket);
                } catch (Throwable th) {
                    AsyncBridgeImpl.closeQuietly(dataInputStream);
                    AsyncBridgeImpl.closeQuietly(dataOutputStream);
                    AsyncBridgeImpl.closeQuietly(socket);
                    // Any other error closes the connection and ends the server thread.
                    throw th;
                }
            }
        }

        private BridgeResponse readRequest(DataInputStream dataInputStream) throws IOException {
            // readLine reads bytes up to a line end and returns null at the end of the stream.
            String requestLine = dataInputStream.readLine();
            if (requestLine == null) {
                return new BridgeResponse(400, "empty request");
            }
            StringTokenizer stringTokenizer = new StringTokenizer(requestLine);
            if (stringTokenizer.countTokens() < 2) {
                return new BridgeResponse(400, "invalid request line: " + requestLine);
            }
            HttpMethod method;
            try {
                // Case is ignored, so "post" is accepted; any method other than GET or POST gets
                // 405.
                method = HttpMethod.valueOf(stringTokenizer.nextToken().toUpperCase());
            } catch (IllegalArgumentException e) {
                return new BridgeResponse(405, "unsupported method: " + requestLine);
            }
            String path = stringTokenizer.nextToken();
            // A UUID string has 36 characters, so the prefix "/<token>/" is 38 long and
            // "/<token>/JsBridge" leaves "JsBridge"; a path such as "/JsBridge" gets 404.
            if (!path.startsWith("/" + this.token + "/")) {
                return new BridgeResponse(404, "invalid path: " + path);
            }
            // Strips the leading "/<token>/" from the path
            path = path.substring(this.token.length() + 2);
            Map headers = new HashMap();
            String line = dataInputStream.readLine();
            // Headers end at the first empty line; lines with no colon after the first character
            // are ignored, and a repeated name keeps its last value.
            while (line != null && !line.isEmpty()) {
                int indexOf = line.indexOf(":");
                if (indexOf > 0) {
                    headers.put(line.substring(0, indexOf).trim(), line.substring(indexOf + 1).trim());
                }
                line = dataInputStream.readLine();
            }
            // The stream ended before the blank line, so the header block is incomplete.
            if (line == null) {
                return new BridgeResponse(400, "incomplete headers");
            }
            int contentLength = 0;
            // The lookup is case-sensitive, so only the exact name Content-Length is read; without
            // it the body length is 0.
            String contentLengthText = (String) headers.get("Content-Length");
            if (contentLengthText != null) {
                try {
                    contentLength = Integer.parseInt(contentLengthText);
                } catch (NumberFormatException e) {
                    return new BridgeResponse(400, "invalid Content-Length: " + contentLengthText);
                }
                if (contentLength < 0) {
                    return new BridgeResponse(400, "invalid Content-Length: " + contentLengthText);
                }
            }
            Log.i(AsyncBridgeImpl.TAG, "contentLength: " + contentLength);
            byte[] content = readContent(dataInputStream, contentLength);
            return handle(buildRequest(method, path, headers, content));
        }

        // Reads the body as it arrives instead of reserving the declared length up front
        private byte[] readContent(DataInputStream dataInputStream, int contentLength) throws IOException {
            // For example, a length of 20000 starts with a capacity of 8192 and takes at least
            // three reads of up to 8192 bytes each; a length of 0 returns an empty array without
            // reading.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(Math.min(contentLength, 8192));
            byte[] buffer = new byte[8192];
            int remaining = contentLength;
            while (remaining > 0) {
                int read = dataInputStream.read(buffer, 0, Math.min(remaining, buffer.length));
                if (read < 0) {
                    // A body shorter than declared ends the connection through the run loop's
                    // catch, with no response written.
                    throw new EOFException();
                }
                outputStream.write(buffer, 0, read);
                remaining -= read;
            }
            return outputStream.toByteArray();
        }

        private BridgeRequest buildRequest(HttpMethod httpMethod, String path, Map<String, String> headers, byte[] content) {
            // Only these two spellings are tried; any other casing leaves the body as raw bytes.
            String contentType = headers.get("Content-Type");
            if (contentType == null) {
                contentType = headers.get("content-type");
            }
            Object body;
            if (contentType == null) {
                body = content;
            } else if (contentType.startsWith("image")) {
                // decodeByteArray returns null for bytes it cannot decode, so a handler may
                // receive null.
                body = BitmapFactory.decodeByteArray(content, 0, content.length);
            } else if (contentType.startsWith("text") || contentType.startsWith("application/json")) {
                // Decoded with the platform default charset.
                body = new String(content);
            } else {
                body = content;
            }
            return new BridgeRequest(httpMethod, path, body);
        }
    }

    class BridgeRequest {
        Object body;
        HttpMethod method;
        String path;

        BridgeRequest(HttpMethod httpMethod, String path, Object body) {
            this.method = httpMethod;
            this.path = path;
            this.body = body;
        }
    }

    class BridgeResponse {
        final byte[] body;
        final int status;

        BridgeResponse(int status, String message) {
            // The message is encoded with the platform default charset.
            this(status, message.getBytes());
        }

        BridgeResponse(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }

        private void writeTo(DataOutput dataOutput) throws IOException {
            if (this.status != 200) {
                // Non-200 responses log their message body.
                Log.e(AsyncBridgeImpl.TAG, "msg:" + new String(this.body));
            }
            String property = "\r\n";
            // Status and header lines go out as plain ASCII HTTP lines; the body ends when the
            // connection closes.
            dataOutput.writeBytes("HTTP/1.1 " + this.status + " ");
            // The status line ends after the code and a space, with no reason phrase.
            dataOutput.writeBytes(property);
            dataOutput.writeBytes("Server: JsAsyncBridge");
            dataOutput.writeBytes(property);
            // The empty string writes nothing; the CRLF after it is the blank line that ends the
            // header block.
            dataOutput.writeBytes("");
            dataOutput.writeBytes(property);
            dataOutput.write(this.body);
        }
    }

    enum HttpMethod {
        GET,
        POST
    }

    public AsyncBridgeImpl() {
        this.handlers = new HashMap();
    }

    private void startServer() {
        // Only one server is created; later calls reuse it until stop.
        if (this.server == null) {
            this.server = new BridgeServer() {
                @Override
                public BridgeResponse handle(BridgeRequest bridgeRequest) {
                    return AsyncBridgeImpl.this.dispatch(bridgeRequest);
                }
            };
            this.server.start();
        }
    }

    private BridgeResponse dispatch(BridgeRequest bridgeRequest) {
        // The lookup uses the exact path text, so a query string or a trailing slash gives 404.
        RequestHandler requestHandler = this.handlers.get(bridgeRequest.path);
        if (requestHandler != null) {
            try {
                return new BridgeResponse(200, requestHandler.handle(bridgeRequest.body));
            } catch (Exception e) {
                // Runtime and checked exceptions both become a 500 carrying the message.
                Log.i(TAG, "", e);
                // A null exception message is sent as the text "null".
                return new BridgeResponse(500, String.valueOf(e.getMessage()));
            }
        } else {
            return new BridgeResponse(404, "not found path:" + bridgeRequest.path);
        }
    }

    @Override
    public String getUrl() {
        if (this.server == null) {
            // The first call starts the server, binding a port and starting its thread.
            startServer();
        }
        return this.server.getUrl();
    }

    @Override
    public void registerHandler(String path, RequestHandler requestHandler) {
        this.handlers.put(path, requestHandler);
    }

    @Override
    public void stop() {
        if (this.server != null) {
            this.server.stop();
            // Clearing the field lets the next getUrl start a new server that searches from port
            // 7000 with a new token.
            this.server = null;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Close failures are logged and not passed on.
                Log.e(TAG, "Fail to closeQuietly", e);
            }
        }
    }
}
