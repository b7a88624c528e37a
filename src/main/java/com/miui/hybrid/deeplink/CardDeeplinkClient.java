/*
 * Handles card deep links: it recognises only its own card URL prefixes, reads a version number
 * and a download URL from the query of field e, rewrites e, and opens FloatingActivity with those
 * values packed as JSON. Parsing and launching share the singleton's mutable fields. a(Uri) fills
 * them, a(Context, Intent) reads whatever parsing left, and d_() returns them to their defaults.
 */
package com.miui.hybrid.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.floating.FloatingActivity;
import com.miui.hybrid.statistics.AppStatsReporter;
import com.miui.hybrid.utils.AppHelper;

import org.hapjs.k.c;
import org.hapjs.k.d;
import org.json.JSONException;
import org.json.JSONObject;

public class CardDeeplinkClient extends VendorDeepLinkClient {

    private static final String[] CARD_URL_PREFIXES = new String[] {
        "http://deeplink.vendor.example/card/",
        "https://deeplink.vendor.example/card/",
        "com.miui.hybrid://deeplink.vendor.example/card/",
    };

    private static final String PARAM_VAL = "__MAV__"; // version code
    private static final String PARAM_DU = "__DU__"; // download url

    /**
     * -1 means no valid __MAV__ value was read; d_() restores it.
     */
    private int versionCode = -1;
    private String downloadUrl;

    /**
     * Holder idiom: the instance is built once, when SingletonHolder is first initialised by this
     * call.
     */
    public static CardDeeplinkClient getInstance2() {
        return CardDeeplinkClient.SingletonHolder.INSTANCE;
    }

    @Override
    public void a(Context context, Intent intent) {
        c analyticsParams = a(context);
        d.a(d_3, analyticsParams);

        // Both d_3 and e must be non-empty, or nothing is launched; d.a has already been called by
        // this point.
        if (TextUtils.isEmpty(this.d_3) || TextUtils.isEmpty(this.e)) {
            Log.w("CardDeeplinkClient", "launch: pkg=" + d_3 + " path=" + e);
            return;
        }

        // When canLaunch refuses, the mifbSource URL is opened instead and the fallback is
        // reported.
        if (!AppHelper.canLaunch(context, this.d_3, this.mifbSource, this.mpvCode)) {
            AppHelper.launchUrl(context, this.mifbSource);
            AppStatsReporter.reportLaunchFallbackUrl(this.d_3, this.mifbSource, analyticsParams);
        } else {
            launchCardActivity(context, d_3, e, analyticsParams);
        }
    }

    private void launchCardActivity(Context context, String targetPackage, String targetPath, c analyticsParams) {
        Intent floatingIntent = new Intent(context, FloatingActivity.class);
        // NEW_TASK lets a non-activity Context start the activity, and CLEAR_TASK clears any
        // existing task for it first.
        floatingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        floatingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        floatingIntent.putExtra("EXTRA_APP", targetPackage);
        floatingIntent.putExtra("EXTRA_PATH", targetPath);
        floatingIntent.putExtra("EXTRA_SOURCE", analyticsParams.j().toString());
        // Example: with __MAV__=3 and no __DU__, this gives {"versionCode":3}, because org.json
        // drops a key that is put with a null value.
        floatingIntent.putExtra("EXTRA_CARD_DATA", buildCardData().toString());
        context.startActivity(floatingIntent);
    }

    /**
     * This does not call super.a, so only the card prefixes match here; it returns the first
     * matching prefix, or null.
     */
    @Override
    protected String a(String url) {
        for (String prefix : CARD_URL_PREFIXES) {
            if (url.startsWith(prefix)) {
                return prefix;
            }
        }
        return null;
    }

    @Override
    protected void d_() {
        super.d_();
        versionCode = -1;
        downloadUrl = null;
    }

    @Override
    protected void a(Uri uri) {
        // The superclass fills the shared fields first; parseInternalParams then works on the e it
        // set.
        super.a(uri);
        parseInternalParams();
    }

    private void parseInternalParams() {
        if (e == null) {
            return;
        }

        Uri uri = Uri.parse(e);
        String mavStr = uri.getQueryParameter(PARAM_VAL);
        if (!TextUtils.isEmpty(mavStr)) {
            try {
                // A malformed value such as "3a" is logged and versionCode keeps its value, -1
                // after d_(). Inside the catch, e names the exception, not the field.
                versionCode = Integer.parseInt(mavStr);
            } catch (NumberFormatException e) {
                Log.e("CardDeeplinkClient", "parseInternalParams", e);
            }
        }

        downloadUrl = uri.getQueryParameter(PARAM_DU);
        // e is replaced by the string of a(uri, PARAM_VAL, PARAM_DU), so later readers of e see
        // that result rather than the value parsed above.
        e = a(uri, PARAM_VAL, PARAM_DU).toString();
    }

    private JSONObject buildCardData() {
        JSONObject result = new JSONObject();
        try {
            result.put("versionCode", versionCode);
            result.put("downloadUrl", downloadUrl);
        } catch (JSONException e) {
            // ignore
        }
        return result;
    }

    private static class SingletonHolder {
        static final CardDeeplinkClient INSTANCE = new CardDeeplinkClient();
    }
}
