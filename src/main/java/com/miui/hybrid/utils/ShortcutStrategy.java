/*
 * Chooses which shortcut prompt trigger, if any, fits a package after usedTime milliseconds of
 * use. It returns "url", "firstTime", "useTimes" or "useDuration", and an empty string for none.
 * The static suppressed flag and the online blacklist short-circuit everything. OnlineConfig
 * supplies the time thresholds, and the show history comes from ShortcutPrefs.
 */
package com.miui.hybrid.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.config.OnlineConfig;

import java.util.List;

import org.hapjs.common.utils.y;
import org.hapjs.m.f;
import org.hapjs.m.g;
import org.hapjs.runtime.ProviderManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortcutStrategy {
  /**
   * Process-wide and not persisted, so it resets when the process restarts.
   */
  private static boolean suppressed = false;

  /**
   * The package must pass every eligibility condition and usedTime must exceed minUseTime (default
   * 5000). The wmservice URL channel then yields only "url", and only after 7 days. Otherwise,
   * take one show 2h ago and one 30h ago with usedTime 200000: it is not a first use today, and
   * not shown recently because the oldest is over 24h. If f.c(pkgName) is false, this gives
   * "useDuration" (default threshold 180000).
   */
  public static String getShortcutTrigger(Context context, String pkgName, long usedTime) {
    if (suppressed) {
      return "";
    }
    if (isInShortcutBlackList(context, pkgName)) {
      return "";
    }
    long minUseTime = OnlineConfig.getInstance(context).getLong("minUseTime", 5 * 1000L);
    long longTermUseTime =
        OnlineConfig.getInstance(context).getLong("longTermUseTime", 3 * 60 * 1000L);
    org.hapjs.l.c provider = (org.hapjs.l.c) ProviderManager.getDefault().getProvider("sysop");

    // A missing sysop provider counts as allowing the package, and each remaining check must also
    // pass.
    boolean inShortcutWhiteList =
        (provider == null || provider.b(context, pkgName))
            && !f.d(context, pkgName)
            && !f.c(context, pkgName)
            && !g.a().b()
            && y.a(pkgName)
            && !f.b(pkgName);

    if (inShortcutWhiteList && (usedTime > minUseTime)) {
      if (isWmServiceChannel()) {
        if (isUrlShowExpired(context, pkgName)) {
          return "url";
        }
      } else {
        if (isFirstUseToday(context, pkgName)) {
          return "firstTime";
        } else if (!hasShownRecently(context, pkgName)) {
          if (f.c(pkgName)) {
            return "useTimes";
          } else if (usedTime > longTermUseTime) {
            return "useDuration";
          }
        }
      }
    }

    return "";
  }

  private static boolean isFirstUseToday(Context context, String pkgName) {
    List<String> showRecords = ShortcutPrefs.getShowRecord(context, pkgName);
    int size = showRecords.size();
    // True when there is no record, or when the newest record (last index) is more than 24 hours
    // old.
    return size == 0
        || (System.currentTimeMillis() - Long.parseLong(showRecords.get(size - 1)) > 24 * 3600000L);
  }

  private static boolean isUrlShowExpired(Context context, String pkgName) {
    long lastShowTime = ShortcutPrefs.getUrlShowTime(context, pkgName);
    return (System.currentTimeMillis() - lastShowTime >= 7 * 24 * 3600000L);
  }

  /**
   * Needs both stored shows. Because only two are kept, an oldest entry within the last 24 hours
   * means both fell in that window.
   */
  private static boolean hasShownRecently(Context context, String pkgName) {
    List<String> showRecords = ShortcutPrefs.getShowRecord(context, pkgName);
    int size = showRecords.size();
    if (size < 2) {
      return false;
    } else {
      return Long.parseLong(showRecords.get(0)) > System.currentTimeMillis() - 24 * 3600000L;
    }
  }

  private static boolean isWmServiceChannel() {
    org.hapjs.k.c analyticsParams = org.hapjs.k.c.a();
    // Requires f() to be "url" and the "channel" entry of the h() map to be "wmservice".
    return analyticsParams != null
        && "url".equals(analyticsParams.f())
        && "wmservice".equals(analyticsParams.h().get("channel"));
  }

  /**
   * The blacklist is JSON whose keys are "*" and the analytics c() source. Each key maps to a
   * package array, for example {"*":["a.b"],"com.x":["*"]}. Malformed JSON is logged and treated
   * as not blacklisted, as are a missing blacklist and a missing source.
   */
  private static boolean isInShortcutBlackList(Context context, String pkgName) {
    String blackList = OnlineConfig.getInstance(context).getString("shortcutBlackList", null);
    if (!TextUtils.isEmpty(blackList)) {
      org.hapjs.k.c analyticsParams = org.hapjs.k.c.a();
      if (analyticsParams != null && !TextUtils.isEmpty(analyticsParams.c())) {
        try {
          JSONObject blackListObj = new JSONObject(blackList);
          return containsPackage(blackListObj.optJSONArray("*"), pkgName)
              || containsPackage(blackListObj.optJSONArray(analyticsParams.c()), pkgName);
        } catch (JSONException e) {
          Log.e("ShortcutStrategyUtils", "isBlackList: ", e);
        }
        return false;
      }
      return false;
    }
    return false;
  }

  private static boolean containsPackage(JSONArray array, String pkgName) {
    if (array == null) {
      return false;
    }
    for (int i = 0; i < array.length(); i++) {
      String s = array.optString(i);
      // An entry of "*" matches any package.
      if (s.equals("*") || s.equals(pkgName)) {
        return true;
      }
    }
    return false;
  }

  public static void setSuppressed(boolean suppressed) {
    ShortcutStrategy.suppressed = suppressed;
  }

  public static boolean isSuppressed() {
    return suppressed;
  }
}
