/*
 * Counts banner closes per placement per calendar day in shared preferences and treats a placement
 * as blocked once that day's count reaches 10. recordClose increments the count and isBlocked
 * reads it. Both build the same key from the placement id followed by the date in yyyy-MM-dd form,
 * so a new date starts again from zero.
 */
package com.miui.hybrid.game.ad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.miui.hybrid.game.ad.sdk.provider.AdConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BannerBlockUtils {
  public static boolean isBlocked(Context context, AdConfig adConfig) {
    if (context == null || adConfig == null || adConfig.getPlacementId() == null) {
      return false;
    }
    SharedPreferences preferences = context.getSharedPreferences("BannerBlockPreferences", 0);
    String dateString =
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    if (preferences.getInt(adConfig.getPlacementId() + dateString, 0) >= 10) { // 当天已经屏蔽了超过10次即不再加载
      Log.v("BannerBlockUtil", "close more than 10 tomes");
      return true;
    }
    return false;
  }

  public static void recordClose(Context context, AdConfig adConfig) {
    if (context == null || adConfig == null || adConfig.getPlacementId() == null) {
      return;
    }
    SharedPreferences preferences = context.getSharedPreferences("BannerBlockPreferences", 0);
    String dateString =
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    // The count is read and then written back plus one. apply updates the in-memory value at once
    // and persists later, so an isBlocked call right after sees the new count. For example, the
    // tenth close on a day stores 10, and isBlocked then returns true.
    int shieldCount = preferences.getInt(adConfig.getPlacementId() + dateString, 0);
    preferences.edit().putInt(adConfig.getPlacementId() + dateString, shieldCount + 1).apply();
  }
}
