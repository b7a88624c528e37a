/*
 * Opens an ad's target URL: tel numbers go to the dialer, sms and mailto to a SENDTO intent, and
 * any other scheme is parsed as an intent URI. navigate first gates the URL on its scheme through
 * ah.e, and lets it through anyway when its host is listed in INTERNAL_HOSTS. Failure is reported
 * as false rather than thrown, both when no activity handles the intent and when the URI cannot be
 * parsed.
 */
package com.miui.hybrid.features.internal.ad.utils;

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

import org.hapjs.common.utils.ah;

public class NavigationUtils {
   // Hosts opened inside this app instead of an external handler
   private static final List<String> INTERNAL_HOSTS = new ArrayList<>();

   public static boolean navigate(Context context, String url, Bundle bundle) {
      // A null URL returns false before parsing.
      if (url == null) {
         return false;
      }
      Uri uri = Uri.parse(url);
      String scheme = uri.getScheme();
      // Needs a non-empty scheme and either ah.e false for it or a host in INTERNAL_HOSTS; a
      // relative URL like "/path" has no scheme and returns false.
      if (!TextUtils.isEmpty(scheme) && (!ah.e(scheme) || isInternalHost(uri))) {
         try {
            if ("tel".equals(scheme)) {
               dialNumber(context, uri, bundle);
            } else {
               if (!"sms".equals(scheme) && !"mailto".equals(scheme)) {
                  return openIntentUri(context, url, bundle);
               }

               sendTo(context, uri, bundle);
            }

            return true;
         } catch (ActivityNotFoundException e) {
            Log.e("NavigationUtils", "Ad#Fail to navigate to url: " + url, e);
            return false;
         }
      } else {
         return false;
      }
   }

   private static boolean isInternalHost(Uri uri) {
      String host = uri.getHost();
      // Exact host match only: "m.hapjs.org" does not match "hapjs.org".
      return !TextUtils.isEmpty(host) && INTERNAL_HOSTS.contains(host);
   }

   private static void dialNumber(Context context, Uri data, Bundle bundle) {
      Intent intent = new Intent("android.intent.action.DIAL");
      intent.setData(data);
      if (bundle != null) {
         intent.putExtras(bundle);
      }
      context.startActivity(intent);
   }

   private static void sendTo(Context context, Uri data, Bundle bundle) {
      Intent intent = new Intent("android.intent.action.SENDTO");
      intent.setData(data);
      if (bundle != null) {
         intent.putExtras(bundle);
      }
      context.startActivity(intent);
   }

   private static boolean openIntentUri(Context context, String url, Bundle bundle) {
      try {
         // Flag 1 is Intent.URI_INTENT_SCHEME, so "intent:" URLs are parsed in full and any other
         // URL becomes a VIEW intent for that URL.
         Intent intent = Intent.parseUri(url, 1);
         // Clearing component and selector leaves only action, data and categories for resolution,
         // so the URL cannot name an explicit target activity.
         intent.setComponent(null);
         intent.setSelector(null);
         // Removing the grant flags means the started activity receives no URI read or write
         // grants through this intent.
         intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
               | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
               | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
               | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
         // Internal hosts are confined to this app's own package.
         if (INTERNAL_HOSTS.contains(Uri.parse(url).getHost())) {
            intent.setPackage(context.getPackageName());
         }

         // Resolving first turns a missing handler into false instead of an
         // ActivityNotFoundException.
         if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
         } else {
            if (bundle != null) {
               intent.putExtras(bundle);
            }

            context.startActivity(intent);
            return true;
         }
      } catch (URISyntaxException e) {
         return false;
      }
   }

   static {
      // The static block runs when the class loads, so the list is filled before any navigate
      // call.
      INTERNAL_HOSTS.add("app");
      INTERNAL_HOSTS.add("hapjs.org");
      INTERNAL_HOSTS.add("hybrid.miui.com");
      INTERNAL_HOSTS.add("hybrid.xiaomi.com");
   }
}
