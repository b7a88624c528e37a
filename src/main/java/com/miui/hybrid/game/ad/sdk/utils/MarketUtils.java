/*
 * Sends ad app installs, detail pages and launches through the device's app market.
 * isMarketVersionSupported gates the floating download card on the installed market app's version
 * code, picking the package by build region. openMarketDetail builds a mimarket deep link from ad
 * fields and opens it in the market app, using the mini detail page when it is requested and
 * resolvable. isPackageInstalled and launchMarket cover apps already on the device.
 */
package com.miui.hybrid.game.ad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.market.sdk.FloatCardManager;
import com.market.sdk.MarketManager;
import com.miui.hybrid.game.ad.sdk.data.AdData;

import java.util.List;

public class MarketUtils {

  /**
   * Global builds check one market package against 1914500, and other builds check another against
   * 1914651. A missing package returns false. For example, version code 1914600 passes the global
   * check but fails the other.
   */
  private static boolean isMarketVersionSupported(Context context) {
    if (context == null) {
      return false;
    }
    try {
      if (RegionUtil.isGlobalBuild()) {
        PackageInfo info = context.getPackageManager().getPackageInfo("com.xiaomi.mipicks", 0);
        if (info.versionCode >= 1914500) {
          return true;
        }

      } else {
        PackageInfo info = context.getPackageManager().getPackageInfo("com.xiaomi.market", 0);
        if (info.versionCode >= 1914651) {
          return true;
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    return false;
  }

  public static boolean isPackageInstalled(Context context, String packageName) {
    if (TextUtils.isEmpty(packageName) || context == null) {
      return false;
    }
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
      if (info != null) {
        return true;
      }

    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    return false;
  }

  /**
   * The replace is literal text, so it changes the senderPackageName value only on an exact
   * senderPackageName=<packageName> match. It returns true once the URL is handed to the float
   * card manager, and false for an empty URL, an unsupported market or a missing manager.
   */
  public static boolean downloadByFloat(Context context, String downloadUrl, String packageName) {
    if (!TextUtils.isEmpty(downloadUrl) && isMarketVersionSupported(context)) {
      downloadUrl =
          downloadUrl.replace(
              "senderPackageName=" + packageName,
              "senderPackageName=" + context.getPackageName());
      FloatCardManager floatCardManager =
          MarketManager.getManager(context).getFloatCardManager();
      if (floatCardManager != null) {
        floatCardManager.downloadByFloat(downloadUrl);
        return true;
      }
    }
    return false;
  }

  /**
   * All six ad fields must be non-empty strings and the market package must be installed, or the
   * method returns false without launching. adData is read before context is checked.
   */
  public static boolean openMarketDetail(Context context, AdData adData, boolean isMini) {
    String appRef = (String) adData.getValue("appRef");
    String id = (String) adData.getValue("packageName");
    String appSignature = (String) adData.getValue("appSignature");
    String nonce = (String) adData.getValue("nonce");
    String appClientId = (String) adData.getValue("appClientId");
    String ext_passback = (String) adData.getValue("ex");
    if (context == null
        || TextUtils.isEmpty(appRef)
        || TextUtils.isEmpty(id)
        || TextUtils.isEmpty(appSignature)
        || TextUtils.isEmpty(nonce)
        || TextUtils.isEmpty(appClientId)
        || TextUtils.isEmpty(ext_passback)) {
      return false;
    }

    PackageInfo packageInfo = null;
    try {
      packageInfo = context.getPackageManager().getPackageInfo("com.xiaomi.market", 0);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    if (packageInfo == null) {
      return false;
    }

    StringBuilder sb = new StringBuilder();
    // The mini page is used only when isMini is set and the probe finds an activity for it;
    // otherwise the launch-or-detail link is used.
    if (isMini && isMiniDetailSupported(context)) {
      sb.append("mimarket://details/detailmini?");
    } else {
      sb.append("mimarket://launchordetail?");
    }
    // The values are URL encoded before they are appended.
    sb.append("id")
        .append("=")
        .append(Uri.encode(id))
        .append("&")
        .append("ref")
        .append("=")
        .append(Uri.encode(appRef))
        .append("&")
        .append("appSignature")
        .append("=")
        .append(Uri.encode(appSignature))
        .append("&")
        .append("nonce")
        .append("=")
        .append(Uri.encode(nonce))
        .append("&")
        .append("appClientId")
        .append("=")
        .append(Uri.encode(appClientId))
        .append("&")
        .append("back")
        .append("=")
        .append(true)
        .append("&")
        .append("ext_passback")
        .append("=")
        .append(Uri.encode(ext_passback))
        .append("&")
        .append("startDownload")
        .append("=")
        .append(true);
    // NEW_TASK lets a non-Activity context start the page, which opens in its own task outside
    // recents. The package is pinned to the market app so no chooser appears.
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    intent.setData(Uri.parse(sb.toString()));
    intent.setPackage("com.xiaomi.market");
    context.startActivity(intent);
    return true;
  }

  /**
   * Resolves a sample detail-mini link against the market package, and returns true if any
   * activity matches. Unlike the other helpers, it needs a non-null context.
   */
  public static boolean isMiniDetailSupported(Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(
        Uri.parse(
            "mimarket://details/detailmini?id=com.tencent.qqmusic&ref=tencent&startDownload=true&appClientId=abcdef&appSignature=adcdef&nonce=123"));
    intent.setPackage("com.xiaomi.market");
    List<ResolveInfo> ret = context.getPackageManager().queryIntentActivities(intent, 0);
    if (ret.size() > 0) {
      return true;
    }
    return false;
  }

  /**
   * Returns true once PackageLauncher.launch has been called, so whether the launch succeeds is
   * not reflected in the result.
   */
  public static boolean launchMarket(Context context, String packageName) {
    if (TextUtils.isEmpty(packageName) || context == null) {
      return false;
    }
    PackageLauncher.launch(context, packageName);
    return true;
  }
}
