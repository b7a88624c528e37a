// Stand-in for the sign-in SDK's HTTP helper (absent from this repo): plain HTTP with query or form parameters,
// headers and cookies; 401 and 403 answers become AuthenticationFailureException and AccessDeniedException.
package com.xiaomi.accountsdk.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class SimpleRequest {
    public static class StringContent {
        private final int httpCode;
        private final String body;

        StringContent(int httpCode, String body) {
            this.httpCode = httpCode;
            this.body = body;
        }

        public int getHttpCode() {
            return httpCode;
        }

        public String getBody() {
            return body;
        }
    }

    public static StringContent getAsString(String url, Map<String, String> params, Map<String, String> headers,
                                            Map<String, String> cookies, boolean readBody)
            throws IOException, AccessDeniedException, AuthenticationFailureException {
        return send("GET", url, params, headers, cookies, readBody, null);
    }

    /** timeoutMs null: the platform's default. */
    public static StringContent postAsString(String url, Map<String, String> params, Map<String, String> cookies,
                                             Map<String, String> headers, boolean readBody, Integer timeoutMs)
            throws IOException, AccessDeniedException, AuthenticationFailureException {
        return send("POST", url, params, headers, cookies, readBody, timeoutMs);
    }

    static StringContent send(String method, String url, Map<String, String> params, Map<String, String> headers,
                              Map<String, String> cookies, boolean readBody, Integer timeoutMs)
            throws IOException, AccessDeniedException, AuthenticationFailureException {
        String form = join(params, "&", true);
        boolean get = "GET".equals(method);
        if (get && !form.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            if (timeoutMs != null) {
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (cookies != null && !cookies.isEmpty()) {
                connection.setRequestProperty("Cookie", join(cookies, "; ", false));
            }
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new AuthenticationFailureException("authentication failure: " + url);
            }
            if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new AccessDeniedException("access denied: " + url);
            }
            String body = null;
            if (readBody) {
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                body = in == null ? "" : read(in);
            }
            return new StringContent(code, body);
        } finally {
            connection.disconnect();
        }
    }

    private static String join(Map<String, String> map, String separator, boolean encode) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                sb.append(encode ? URLEncoder.encode(entry.getKey(), "UTF-8") : entry.getKey()).append('=')
                        .append(encode ? URLEncoder.encode(value, "UTF-8") : value);
            }
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
