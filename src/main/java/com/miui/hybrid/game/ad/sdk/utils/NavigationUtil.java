/*
 * Opens ad click URLs. openUrl rejects null input, missing schemes, and restricted schemes whose
 * host is not in trustedHosts. It then sends tel to the dialer, sms and mailto to a send-to
 * screen, and anything else through openIntentUrl, which parses the URL as an intent. Each launch
 * adds FLAG_ACTIVITY_NEW_TASK so that a non-activity context can start it. A failed launch becomes
 * a false return instead of an exception.
 */
package com.miui.hybrid.game.ad.sdk.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class NavigationUtil {
    /**
     * Hosts exempt from the restricted-scheme check in openUrl; in openIntentUrl, a listed host
     * also pins the intent to this app's own package.
     */
    private static final List<String> trustedHosts;

    static {
        trustedHosts = new ArrayList<>();
        trustedHosts.add("app");
        trustedHosts.add("hapjs.org");
        trustedHosts.add("hybrid.miui.com");
        trustedHosts.add("hybrid.xiaomi.com");
    }

    public static boolean openUrl(Context context, String url, Bundle bundle) {
        // 1. 跳转url为空 拦截
        if (url == null || context == null) return false;
        // 2. scheme为空 拦截
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) return false;
        // 3. 受限scheme && 不在白名单内的域名 拦截
        if (SchemeUtil.isRestricted(scheme) && !isTrustedHost(uri)) return false;
        // 4. 打电话
        try {
            if ("tel".equals(scheme)) {
                startDial(context, uri, bundle);
                return true;
            }
        } catch (ActivityNotFoundException activityNotFoundException) {
            Log.e("NavigationUtils", "Ad#Fail to navigate to url: " + url, activityNotFoundException);
            return false;
        }
        // 5. 发短信/邮件
        try {
            if ("sms".equals(scheme) || "mailto".equals(scheme)) {
                startSms(context, uri, bundle);
                return true;
            }
            // 6. 其他情况，通过intent跳转
            return openIntentUrl(context, url, bundle);
        } catch (ActivityNotFoundException activityNotFoundException) {
            Log.e("NavigationUtils", "Ad#Fail to navigate to url: " + url, activityNotFoundException);
            return false;
        }
    }

    /**
     * Host matching is exact, so a subdomain of a listed host does not match, and a URI with no
     * host fails.
     */
    private static boolean isTrustedHost(Uri uri) {
        String host = uri.getHost();
        return (!TextUtils.isEmpty(host) && trustedHosts.contains(host));
    }

    /**
     * Prefixes tel: when it is missing, so "12345" becomes tel:12345; any launch exception returns
     * false.
     */
    public static boolean dial(Context context, String number) {
        // 1. 跳转的url为空 拦截
        if (context == null || TextUtils.isEmpty(number)) return false;
        // 2. 打电话
        if (!number.startsWith("tel"))
            number = "tel:" + number;
        try {
            startDial(context, Uri.parse(number), null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


    }

    private static void startDial(Context context, Uri uri, Bundle bundle) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        phoneIntent.setData(uri);
        if (bundle != null) {
            phoneIntent.putExtras(bundle);
        }
        phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(phoneIntent);
    }

    private static void startSms(Context context, Uri uri, Bundle bundle) {
        // ACTION_SENDTO uses the sms: or mailto: URI as the recipient.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(uri);
        if (bundle != null) {
            smsIntent.putExtras(bundle);
        }
        smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(smsIntent);
    }

    private static boolean openIntentUrl(Context context, String url, Bundle bundle) {
        // 解析intent
        Intent intent;
        try {
            // URI_INTENT_SCHEME reads intent: URLs with their embedded fields and turns a plain
            // URL into a view intent for that data.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return false;
        }
        // Clearing the component and selector drops any explicit target named in the URL, so the
        // intent resolves only by its action, its data and the package set below.
        intent.setComponent(null);
        intent.setSelector(null);
        // url在白名单内，设置package
        if (trustedHosts.contains(Uri.parse(url).getHost())) {
            intent.setPackage(context.getPackageName());
        }
        // 其他情况下，package为空
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        // 附加参数
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

}
