/*
 * Hands an ad's app install or launch to the system: a floating download card in the market app,
 * the market's detail page with download started, or a URL passed to AppHelper. Each route returns
 * false without acting when its inputs are empty or the market app it needs is missing or too old,
 * so a caller can try another route. openMarketDetail reads all of its values from fields of the
 * AdResponse.
 */
package com.miui.hybrid.features.internal.ad.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.market.sdk.FloatCardManager;
import com.market.sdk.MarketManager;
import com.miui.hybrid.system.SystemInfo;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.utils.AppHelper;

public class MarketUtils {
   // Floating download cards need a recent enough market app (Mi Picks on global builds)
   private static boolean isFloatCardSupported(Context context) {
      boolean supported = false;
      // A null context returns false before any PackageManager call.
      if (context == null) {
         return false;
      } else {
         boolean result;
         try {
            // Global builds check only com.xiaomi.mipicks and other builds only com.xiaomi.market;
            // each needs at least its own versionCode, and a package that is not installed throws
            // NameNotFoundException and gives false.
            if (SystemInfo.isGlobalBuild()) {
               result = supported;
               return context.getPackageManager().getPackageInfo("com.xiaomi.mipicks", 0).versionCode >= 1914500 ? true : result;
            }

            result = supported;
            if (context.getPackageManager().getPackageInfo("com.xiaomi.market", 0).versionCode >= 1914651) {
               result = true;
            }
         } catch (PackageManager.NameNotFoundException e) {
            return false;
         }

         return result;
      }
   }

   /**
    * Empty name or null context returns false without a query; otherwise true only when
    * PackageManager finds the package.
    */
   public static boolean isPackageInstalled(Context context, String packageName) {
      if (TextUtils.isEmpty(packageName) || context == null) {
         return false;
      } else {
         try {
            PackageInfo packageInfo;
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo == null) {
               return false;
            }
         } catch (PackageManager.NameNotFoundException e) {
            return false;
         }

         return true;
      }
   }

   public static boolean downloadByFloatCard(Context context, String url, String senderPackageName) {
      if (!TextUtils.isEmpty(url) && isFloatCardSupported(context)) {
         StringBuilder builder = new StringBuilder();
         builder.append("senderPackageName=");
         builder.append(senderPackageName);
         // Swaps the sender package for this app's in every occurrence: with sender
         // "com.example.game", "...&senderPackageName=com.example.game" ends with this app's
         // package name; a URL without that exact pair is passed on unchanged.
         String floatUrl = url.replace(builder.toString(), "senderPackageName=" + context.getPackageName());
         FloatCardManager floatCardManager = MarketManager.getManager(context).getFloatCardManager();
         // True means the URL was handed to the manager, not that a download started; a null
         // manager gives false.
         if (floatCardManager != null) {
            floatCardManager.downloadByFloat(floatUrl);
            return true;
         }
      }

      return false;
   }

   public static boolean openMarketDetail(Context context, AdResponse adResponse) {
      String ref = (String) adResponse.getAdField("appRef");
      String id = (String) adResponse.getAdField("packageName");
      String appSignature = (String) adResponse.getAdField("appSignature");
      String nonce = (String) adResponse.getAdField("nonce");
      String appClientId = (String) adResponse.getAdField("appClientId");
      String extPassBack = (String) adResponse.getAdField("ex");
      // All six fields must be non-empty; if any is missing, this returns false before the market
      // check.
      if (context != null && !TextUtils.isEmpty(ref) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(appSignature)
          && !TextUtils.isEmpty(nonce) && !TextUtils.isEmpty(appClientId) && !TextUtils.isEmpty(extPassBack)) {
         try {
            // The market app must be installed before the intent is built; otherwise false is
            // returned and no activity is started.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.xiaomi.market", 0);
            if (packageInfo == null) {
               return false;
            }
         } catch (PackageManager.NameNotFoundException e) {
            return false;
         }

         Intent intent = new Intent();
         intent.setAction("android.intent.action.VIEW");
         // Each value is Uri.encode'd so an '&' or '=' inside it cannot split the query; back and
         // startDownload are always true.
         intent.setData(Uri.parse("mimarket://launchordetail?id=" + Uri.encode(id) + "&ref=" + Uri.encode(ref) + "&appSignature=" + Uri.encode(appSignature) + "&nonce=" + Uri.encode(nonce) + "&appClientId=" + Uri.encode(appClientId) + "&back=true&ext_passback=" + Uri.encode(extPassBack) + "&startDownload=true"));
         // setPackage limits resolution to the market app, so no other handler of the mimarket
         // scheme receives the intent.
         intent.setPackage("com.xiaomi.market");
         context.startActivity(intent);
         return true;
      } else {
         return false;
      }
   }

   /**
    * True means the URL was passed to AppHelper.launchUrl, not that the launch succeeded.
    */
   public static boolean openAppLink(Context context, String url) {
      // An empty URL or null context returns false without calling AppHelper.
      if (!TextUtils.isEmpty(url) && context != null) {
         AppHelper.launchUrl(context, url);
         return true;
      } else {
         return false;
      }
   }
}
