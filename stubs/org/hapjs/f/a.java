// Stand-in for the quick-app framework's deep-link client (absent from this repo): parses hap://app/<pkg>/<path> style links and launches the app.
package org.hapjs.f;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class a implements c.a {
    private static final String TAG = "DeepLinkClient";
    private static final String[] PREFIXES = {"hap://app/"};
    private static final a DEFAULT = new a();

    /** The package of the parsed link. */
    protected String d_3;
    /** The page path of the parsed link, with its query. */
    protected String e;
    /** The launch source of the parsed link, as JSON text. */
    protected String f;

    public static a d() {
        return DEFAULT;
    }

    /** The uri without the named query parameters. */
    public static Uri a(Uri uri, String... names) {
        List<String> removed = Arrays.asList(names);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!removed.contains(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build();
    }

    /** The link prefix the url starts with, or null when this client does not take it. */
    protected String a(String url) {
        for (String prefix : PREFIXES) {
            if (url.startsWith(prefix)) {
                return prefix;
            }
        }
        return null;
    }

    /** Clears what the last link left. */
    protected void d_() {
        d_3 = null;
        e = null;
        f = null;
    }

    /** The link after its prefix, or null. */
    public String b(Uri uri) {
        String url = uri.toString();
        String prefix = a(url);
        return prefix == null ? null : url.substring(prefix.length());
    }

    /** Reads package, path and source: <prefix><pkg>[/path][?query]. */
    protected void a(Uri uri) {
        String rest = b(uri);
        if (TextUtils.isEmpty(rest)) {
            throw new IllegalArgumentException("Invalid uri: " + uri);
        }
        int end = rest.length();
        for (char stop : new char[] {'/', '?', '#'}) {
            int index = rest.indexOf(stop);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        d_3 = rest.substring(0, end);
        String path = rest.substring(end);
        e = TextUtils.isEmpty(path) ? null : (path.startsWith("/") ? path : "/" + path);
        f = uri.getQueryParameter("__SRC__");
        if (e != null && f != null) {
            e = a(Uri.parse(e), "__SRC__").toString();
        }
    }

    /** The launch source of the parsed link; a deep link when the link names none. */
    public org.hapjs.k.c a(Context context) {
        org.hapjs.k.c source = org.hapjs.k.c.d(f);
        if (source == null) {
            source = new org.hapjs.k.c().a(context.getPackageName()).c("deeplink");
        }
        return source;
    }

    /** Launches the parsed app. */
    public void a(Context context, Intent intent) {
        org.hapjs.c_2.a(context, d_3, e, a(context));
    }

    @Override
    public synchronized boolean b(Context context, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null || a(uri.toString()) == null) {
            return false;
        }
        d_();
        try {
            a(uri);
        } catch (IllegalArgumentException | IndexOutOfBoundsException ex) {
            Log.w(TAG, "bad link: " + uri, ex);
            return false;
        }
        if (TextUtils.isEmpty(d_3)) {
            return false;
        }
        a(context, intent);
        return true;
    }
}
