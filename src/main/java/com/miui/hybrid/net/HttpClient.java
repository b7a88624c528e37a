/*
 * Shared OkHttp client for form POSTs and downloads; each request is tagged with a RequestTrace
 * that reports timing and outcome to NetworkStats. The singleton is built lazily through
 * InstanceHolder, its fixed device fields are gathered once, and per-request fields are added
 * whenever a form is built. post returns the body text of a 2xx reply, postForResult returns code
 * and body for any status, and openDownloadStream returns a stream whose close sends the success
 * report. TraceInterceptor fills in the trace's request and response times while the call runs.
 */
package com.miui.hybrid.net;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.miui.deviceid.IdentifierManager;
import com.miui.hybrid.network.NetworkUtils;
import com.miui.hybrid.system.AnonymousId;
import com.miui.hybrid.system.DeviceInfo;
import com.miui.hybrid.system.FeatureSwitches;
import com.miui.hybrid.system.SystemInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {
    private final Context appContext;
    private final OkHttpClient client;
    private final Map<String, String> commonParams;

    private static HttpClient getInstance() {
        // Touching InstanceHolder here creates the client on first use, and class loading ensures
        // there is only one.
        return InstanceHolder.INSTANCE;
    }

    private HttpClient(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        this.client = createClient(this.appContext);
        // Built once, so these values stay fixed for the life of the process; values that can
        // change go in buildRequestParams.
        this.commonParams = buildCommonParams();
    }

    private OkHttpClient createClient(Context appContext) {
        OkHttpClient.Builder builder = org.hapjs.common.net.f.a(appContext);
        // RequestInterceptor runs once per call, while TraceInterceptor, as a network interceptor,
        // runs for each network exchange, so after a redirect the trace keeps the last exchange's
        // times.
        builder.addInterceptor(new RequestInterceptor());
        builder.addNetworkInterceptor(new TraceInterceptor());
        return builder.build();
    }

    private Map<String, String> buildCommonParams() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("device_model", Build.DEVICE);
        params.put("os_version_type", SystemInfo.getFullVersion());
        params.put("android_os_version", String.valueOf(Build.VERSION.SDK_INT));
        params.put("platform_version", String.valueOf(1074));
        params.put("hybrid_version_code", String.valueOf(10740001));
        params.put("is_global", String.valueOf(SystemInfo.isGlobalBuild()));
        params.put("guid", AnonymousId.getAnonymousId());
        params.put("region", SystemInfo.getRegion());
        // oaid is sent only where IdentifierManager reports support; otherwise the field is
        // absent.
        if (IdentifierManager.isSupported()) {
            params.put("oaid", IdentifierManager.getOAID(appContext));
        }
        return params;
    }

    private Map<String, String> buildRequestParams() {
        // Copies the shared map so per-request additions never leak into commonParams.
        Map<String, String> params = new HashMap<String, String>(commonParams);
        if (!SystemInfo.isGlobalBuild()) {
            // imei_md5 is sent only on non-global builds.
            params.put("imei_md5", DeviceInfo.getDeviceIds(appContext));
        }
        // Network type and the whitelist switch are read on every request, so a change applies to
        // the next call.
        params.put("network_type", NetworkUtils.getNetworkType(appContext));
        params.put("check_whitelist", String.valueOf(FeatureSwitches.isWhitelistCheckEnabled()));
        return params;
    }

    private static FormBody buildForm(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // Shared fields go first and the caller's after; FormBody keeps duplicates, so a caller
        // key equal to a shared one is sent twice rather than replacing it.
        Map<String, String> postParams = getInstance().buildRequestParams();
        for (Map.Entry<String, String> param : postParams.entrySet()) {
            builder.add(param.getKey(), param.getValue());
        }
        // Null or empty params send only the shared fields.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.add(param.getKey(), param.getValue());
            }
        }
        return builder.build();
    }

    public static String post(String url, Map<String, String> params)
            throws IOException {
        // Without a package name the trace's appId is null.
        return post(null, url, params);
    }

    public static String post(String packageName, String url, Map<String, String> params)
            throws IOException {
        RequestTrace trace = new RequestTrace(packageName, url);
        try {
            Request request =
                    new Request.Builder()
                            .url(url)
                            .post(buildForm(params))
                            .tag(RequestTrace.class, trace)
                            .build();
            Response response = getInstance().client.newCall(request).execute();
            String result = null;
            // A non-2xx reply returns null instead of throwing; only I/O errors throw.
            if (response.isSuccessful()) {
                result = response.body().string();
            } else {
                Log.w("HttpHelper", "Fail to request, url=" + url + ", code=" + response.code());
            }
            // Any reply, whatever its status, is reported as a success, with the status recorded
            // as responseCode.
            trace.finish(request, response);
            // Closed only after the body has been read into result.
            response.close();
            return result;
        } catch (IOException e) {
            // The failure is reported and then rethrown, so callers still receive the IOException.
            trace.fail(e);
            throw e;
        }
    }

    public static HttpResult postForResult(String url, Map<String, String> params)
            throws IOException {
        return postForResult(null, url, params);
    }

    public static HttpResult postForResult(String packageName, String url,
                                           Map<String, String> params) throws IOException {
        RequestTrace trace = new RequestTrace(packageName, url);
        try {
            Request request =
                    new Request.Builder()
                            .url(url)
                            .post(buildForm(params))
                            .tag(RequestTrace.class, trace)
                            .build();
            Response response = getInstance().client.newCall(request).execute();
            // The whole body is read into memory for any status, so callers must check
            // isSuccessful or the code themselves.
            HttpResult result = new HttpResult(response);
            if (!response.isSuccessful()) {
                Log.w("HttpHelper", "Fail to request, url=" + url + ", code=" + response.code());
            }
            trace.finish(request, response);
            return result;
        } catch (IOException e) {
            trace.fail(e);
            throw e;
        }
    }

    public static void downloadToFile(
            String packageName, String subpackageName, String url, File outFile, String fileType)
            throws org.hapjs.cache.b {
        // Download failures reach the caller as b exceptions built with 306 or 300 by
        // openDownloadStream.
        InputStream stream = openDownloadStream(packageName, subpackageName, url, fileType);
        try {
            // A false result throws b built with 1; the finally step runs both on success and on
            // that throw.
            if (!org.hapjs.common.utils.i.a(stream, outFile)) {
                throw new org.hapjs.cache.b(
                        1, "Fail to save file");
            }
        } finally {
            org.hapjs.common.utils.i.a(stream);
        }
    }

    public static InputStream openDownloadStream(String packageName, String subpackageName,
                                                 String url, String fileType) throws org.hapjs.cache.b {
        RequestTrace trace = new RequestTrace(packageName, subpackageName, url, fileType);
        try {
            Request request = new Request.Builder().url(url).tag(RequestTrace.class, trace).build();
            Response response = getInstance().client.newCall(request).execute();
            // For a non-2xx reply the trace is reported and the response closed here, because no
            // stream goes back to the caller to close later.
            if (!response.isSuccessful()) {
                Log.w("HttpHelper", "Fail to download, url=" + url + ", code=" + response.code());
                trace.finish(request, response);
                response.close();
                throw new org.hapjs.cache.b(
                        306,
                        "Fail to download stream");
            }
            // The response stays open until the caller closes the returned stream, and a stream
            // that is never closed never reports the download.
            InputStream stream = response.body().byteStream();
            // Upload payload statistic when stream closed. See TracedInputStream.
            return new TracedInputStream(stream, trace, request, response);
        } catch (IOException e) {
            // An I/O failure is reported as a failure and turned into b built with 300.
            Log.e("HttpHelper", "Fail to download, url", e);
            trace.fail(e);
            throw new org.hapjs.cache.b(
                    300,
                    "Fail to download stream");
        }
    }

    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which only getInstance triggers.
         */
        static final HttpClient INSTANCE =
                new HttpClient(org.hapjs.runtime.Runtime.m().o());
    }
}
