/*
 * Turns app deep links into launch state and then launches them. a(String) picks a matching URL
 * prefix, a(Uri) fills d_3, e, f and the internal query values, and a(Context, Intent) either
 * launches or falls back to a URL. Links on the launch host are unwrapped with b(uri) and read
 * directly. Any other host goes through super.a and then has its internal values read from e. The
 * fields belong to one shared instance, and d_() returns them to their defaults;
 * CardDeeplinkClient builds on the same flow.
 */
package com.miui.hybrid.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.shortcut2.CommandHelper;
import com.miui.hybrid.statistics.AppStatsReporter;
import com.miui.hybrid.utils.AppHelper;

import org.hapjs.c_2;
import org.hapjs.k.c;
import org.hapjs.k.d;

public class VendorDeepLinkClient extends org.hapjs.f.a {

    private static final String[] APP_URL_PREFIXES = new String[] {
        "http://launch.vendor.example/app/",
        "https://launch.vendor.example/app/",
        "http://deeplink.vendor.example/app/",
        "https://deeplink.vendor.example/app/",
        "com.miui.hybrid://deeplink.vendor.example/app/"
    };

    private static final String PARAM_MPV = "__MPV__";
    private static final String PARAM_ACS = "__ACS__";
    private static final String PARAM_SRC = "__SRC__";

    protected String mifbSource;
    /**
     * -1 marks an absent or unparsable __MPV__; it is passed unchanged to AppHelper.canLaunch.
     */
    protected int mpvCode = -1;
    private boolean acsEnabled = false;

    public static VendorDeepLinkClient getInstance() {
        return VendorDeepLinkClient.SingletonHolder.INSTANCE;
    }

    /**
     * Protected so CardDeeplinkClient can extend it; each class keeps its own singleton.
     */
    protected VendorDeepLinkClient() {
    }

    @Override
    public void a(Context context, Intent intent) {
        c analyticsParams = a(context);
        d.a(d_3, analyticsParams);
        // If canLaunch refuses, mifbSource is opened as a URL and the fallback is reported;
        // otherwise c_2.a launches the link.
        if (!AppHelper.canLaunch(context, this.d_3, this.mifbSource, this.mpvCode)) {
            AppHelper.launchUrl(context, this.mifbSource);
            AppStatsReporter.reportLaunchFallbackUrl(this.d_3, this.mifbSource, analyticsParams);
        } else {
            c_2.a(context, d_3, e, analyticsParams);
            // A shortcut is also created, but only when the link carried a true __ACS__ value.
            if (acsEnabled) {
                CommandHelper.createShortcut(context, d_3, analyticsParams, "launch");
            }
        }
    }

    @Override
    protected String a(String url) {
        // Prefixes known to the superclass come first; the local list is tried only when super.a
        // returns null.
        String prefix = super.a(url);
        if (prefix != null) {
            return prefix;
        }
        for (String str : APP_URL_PREFIXES) {
            if (url.startsWith(str)) {
                return str;
            }
        }
        return null;
    }

    @Override
    protected void d_() {
        // Subclasses call this before clearing their own fields; the three values here go back to
        // null, -1 and false.
        super.d_();
        mifbSource = null;
        mpvCode = -1;
        acsEnabled = false;
    }

    @Override
    protected void a(Uri uri) {
        final String host = uri.getHost();
        if ("launch.vendor.example".equals(host)) {
            String appLink = b(uri);
            // When b(uri) returns null, parsing stops with an exception.
            if (appLink == null) {
                throw new IllegalArgumentException("Invalid uri: " + uri);
            }
            parseAppUri(appLink);
        } else {
            parseNestedUri(uri);
        }
    }

    private void parseAppUri(String url) {
        Uri uri = Uri.parse(url);
        // The first path segment goes into d_3, the "path" query value into e, and __SRC__ into f.
        this.d_3 = uri.getPathSegments().get(0);
        this.e = uri.getQueryParameter("path");
        this.f = uri.getQueryParameter(PARAM_SRC);
        parseInternalParams(uri);
    }

    private void parseNestedUri(Uri uri) {
        super.a(uri);
        // The internal values are read from e parsed as a URI, not from the outer link.
        if (e != null) {
            Uri nestedUri = Uri.parse(e);
            parseInternalParams(nestedUri);
            // remove internal params from e
            if (!TextUtils.isEmpty(mifbSource)) {
                e = a(nestedUri, "mifb", PARAM_MPV).toString();
            }
        }
    }

    private void parseInternalParams(Uri uri) {
        this.mifbSource = uri.getQueryParameter("mifb");
        String mpvStr = uri.getQueryParameter(PARAM_MPV);
        if (!TextUtils.isEmpty(mpvStr)) {
            try {
                // A malformed number is logged and mpvCode keeps its current value, -1 after d_().
                this.mpvCode = Integer.parseInt(mpvStr);
            } catch (NumberFormatException e) {
                Log.e("VendorDeepLinkClient", "parseInternalParams", e);
            }
        }
        // An absent parameter gives false; under Android's rule, "false" or "0" also gives false,
        // and any other value gives true.
        this.acsEnabled = uri.getBooleanQueryParameter(PARAM_ACS, false);
    }

    private static class SingletonHolder {
        static final VendorDeepLinkClient INSTANCE = new VendorDeepLinkClient();
    }
}
