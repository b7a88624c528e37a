/*
 * Collects device and app facts into static fields that ad requests and tracking read, and keeps
 * identifiers in GlobalConfig so later launches reuse them. init records the OS version, MIUI flag
 * and screen density. It then calls initDeviceIds for udid and imei, starts an asynchronous lookup
 * of this app's version, and fills android id, oaid, vaid and aaid. Each method saves GlobalConfig
 * once, and only if it changed something. The getters at the end read these fields or query the
 * platform directly.
 */
package com.miui.hybrid.game.ad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.gamecenter.common.AsyncTaskUtils;
import com.gamecenter.common.SystemConfig;
import com.gamecenter.common.encry.Encry;
import com.gamecenter.common.encry.MD5;
import com.gamecenter.common.io.GlobalConfig;
import com.gamecenter.common.log.Logger;
import com.gamecenter.reporter.model.ReportBaseParams;
import com.miui.deviceid.IdentifierManager;
import com.miui.hybrid.features.internal.ad.utils.UserInfo;
import com.miui.hybrid.game.ad.sdk.config.AdConfig;

import java.util.Locale;
import java.util.UUID;

/** 设备底层信息获取 */
public class DeviceInfo {

  /**
   * These stay null until init or initDeviceIds fills them. imei and imeiMd5 may hold a generated
   * noimei_ value instead of a real device id.
   */
  public static String imei;
  public static String imeiMd5;
  public static String aaid;
  public static String oaid;
  public static String vaid;
  public static String udid;
  public static String androidId;

  public static String osVersionIncremental; // os版本号
  public static int sdkVersion; // sdk版本号

  public static boolean isMiui; // 是否miui系统

  /**
   * These are volatile because VersionInfoTask rewrites them on the main thread after a background
   * lookup. Until that finishes they keep the 1.0 and 1 defaults.
   */
  public static volatile String appVersionName = "1.0";
  public static volatile int appVersionCode = 1;

  /**
   * Holds the dpi of the system display metrics, and stays 0 if the metrics are unavailable.
   */
  public static int screenDensity;

  private DeviceInfo() {}

  /**
   * 初始化logReport，imei等设备信息
   *
   * @param context context
   */
  public static void init(Context context) {
    osVersionIncremental = Build.VERSION.INCREMENTAL;
    sdkVersion = Build.VERSION.SDK_INT;
    isMiui =
        !TextUtils.isEmpty(SystemConfig.getSystemProperties("ro.miui.ui.version.code"));
    // Pushes the current, possibly default, version at once. VersionInfoTask pushes the real
    // version later.
    ReportBaseParams.updateVersionInfo(appVersionCode, appVersionName);

    Resources resources = Resources.getSystem();
    if (resources != null) {
      DisplayMetrics displayMetrics = resources.getDisplayMetrics();
      if (displayMetrics != null) {
        screenDensity = displayMetrics.densityDpi;
      }
    }

    // initDeviceIds must run before the udid read below, because that read takes the value
    // initDeviceIds may just have stored in the config.
    initDeviceIds(context);
    loadPackageInfo(context);

    boolean modified = false;

    GlobalConfig globalConfig = GlobalConfig.getInstance();
    // The android id is cached in the config. It is queried only when absent, and stored only when
    // the query returns something.
    String android_id_str = globalConfig.Get("android_id");
    if (TextUtils.isEmpty(android_id_str)) {
      try {
        android_id_str =
            Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (AdConfig.debug) {
          Log.d("XXX", "android_id=" + android_id_str);
        }
      } catch (Throwable x) {
        x.printStackTrace();
      }
      if (!TextUtils.isEmpty(android_id_str)) {
        globalConfig.Set("android_id", android_id_str);
        modified = true;
      }
    }
    androidId = android_id_str;
    // Re-reading from the config means udid ends up as the stored value, even if initDeviceIds
    // assigned an empty service result.
    udid = globalConfig.Get("udid");

    // oaid, vaid and aaid are never read back from the config here. They are queried once per
    // process, while oaid is still empty and the identifier service is supported. An empty result
    // leaves its config entry untouched.
    if (TextUtils.isEmpty(oaid) && IdentifierManager.isSupported()) {
      oaid = IdentifierManager.getOAID(context);
      if (AdConfig.debug) {
        Log.d("XXX", "OAID=" + oaid);
      }
      if (!TextUtils.isEmpty(oaid)) {
        globalConfig.Set("oaid", oaid);
        modified = true;
      }

      vaid = IdentifierManager.getVAID(context);
      if (AdConfig.debug) {
        Log.d("XXX", "VAID=" + vaid);
      }
      if (!TextUtils.isEmpty(vaid)) {
        globalConfig.Set("vaid", vaid);
        modified = true;
      }

      aaid = IdentifierManager.getAAID(context);
      if (AdConfig.debug) {
        Log.d("XXX", "AAID=" + aaid);
      }
      if (!TextUtils.isEmpty(aaid)) {
        globalConfig.Set("aaid", aaid);
        modified = true;
      }
    }
    // One save covers every change made above.
    if (modified) {
      globalConfig.SaveNow();
    }
  }

  /**
   * The stored udid takes priority, and the identifier service is asked only when it is empty. For
   * imei, a stored real value is reused and its MD5 is backfilled if missing. Otherwise the
   * telephony id is read and stored together with its MD5 and SHA-256 forms.
   */
  public static void initDeviceIds(Context context) {
    boolean modified = false;

    GlobalConfig globalConfig = GlobalConfig.getInstance();
    String udidInConfig = globalConfig.Get("udid");
    udid = udidInConfig;
    if (TextUtils.isEmpty(udidInConfig) && IdentifierManager.isSupported()) {
      udid = IdentifierManager.getUDID(context);
      if (AdConfig.debug) {
        Log.d("XXX", "UDID=" + udid);
      }
      if (!TextUtils.isEmpty(udid)) {
        globalConfig.Set("udid", udid);
        modified = true;
      }
    }

    String imeiInCnf = globalConfig.Get("imei");
    // dumy_imei marks a generated value. A stored generated imei therefore does not short-circuit:
    // the telephony read is retried on each call and replaces it when it succeeds.
    if (!TextUtils.isEmpty(imeiInCnf) && !globalConfig.getBoolean("dumy_imei", false)) {
      imei = imeiInCnf;
      imeiMd5 = globalConfig.Get("imei_md5");
      if (TextUtils.isEmpty(imeiMd5)) {
        imeiMd5 = MD5.getMD5(imei);
        globalConfig.Set("imei_md5", imeiMd5);
        modified = true;
      }
    } else {
      try {
        TelephonyManager tm =
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // If the device id comes back empty without throwing, nothing is assigned. imei then keeps
        // its previous static value, which is null on a first run.
        String tempImei = tm.getDeviceId();
        if (!TextUtils.isEmpty(tempImei)) {
          imei = tempImei;
          imeiMd5 = MD5.getMD5(imei);
          String imeiSha2 = Encry.SHA256(imei);
          if (AdConfig.debug) {
            Logger.debug("XXX", "imei_md5=" + imeiMd5);
          }
          if (AdConfig.debug) {
            Logger.debug("XXX", "imei_sha2=" + imeiSha2 + ";len=" + imeiSha2.length());
          }

          globalConfig.Set("imei", imei);
          globalConfig.Set("imei_md5", imeiMd5);
          globalConfig.Set("imei_sha2", imeiSha2);
          globalConfig.Set("dumy_imei", false);
          modified = true;
        }
      } catch (Throwable x) {
        x.printStackTrace();
        // Without a readable device id, keep a stored placeholder or fall back to a random one
        if (!TextUtils.isEmpty(imeiInCnf)) {
          imei = imeiInCnf;
          imeiMd5 = globalConfig.Get("imei_md5");
        } else try {
          String uuid = UUID.randomUUID().toString();
          imei = "noimei_" + uuid;
          imeiMd5 = "noimei_" + uuid;
          if (AdConfig.debug) {
            Log.d("XXX", "imei_md5=" + imeiMd5);
          }

          globalConfig.Set("imei", imei);
          globalConfig.Set("imei_md5", imeiMd5);
          globalConfig.Set("imei_sha2", imei);
          globalConfig.Set("union_id", uuid);
          globalConfig.Set("dumy_imei", true);

          modified = true;
        } catch (Throwable x2) {
          x2.printStackTrace();
        }
      }
    }
    if (modified) {
      globalConfig.SaveNow();
    }
  }

  /**
   * A raw AsyncTask. doInBackground queries this app's PackageInfo off the main thread, and
   * onPostExecute applies versionName and versionCode to the static fields and to
   * ReportBaseParams. A failed lookup yields null and leaves the defaults in place.
   */
  private static final class VersionInfoTask extends AsyncTask {
    private Context context;

    public VersionInfoTask(Context context) {
      this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] params) {
      return queryPackageInfo((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object _result) {
      PackageInfo result = (PackageInfo) _result;
      applyVersionInfo(result);
    }

    protected PackageInfo queryPackageInfo(Void... avoid) {
      PackageManager pm = context.getPackageManager();
      try {
        return pm.getPackageInfo(context.getPackageName(), 0);
      } catch (Throwable x) {
        x.printStackTrace();
      }
      return null;
    }

    protected void applyVersionInfo(PackageInfo result) {
      super.onPostExecute(result);

      if (result != null) {
        appVersionName = result.versionName;
        appVersionCode = result.versionCode;
        ReportBaseParams.updateVersionInfo(appVersionCode, appVersionName);
      }
    }
  }

  /**
   * This call does not wait: init returns before the version fields change.
   */
  private static void loadPackageInfo(Context context) {
    VersionInfoTask versionInfoTask = new VersionInfoTask(context);
    AsyncTaskUtils.exeIOTask(versionInfoTask, new Void[0]);
  }

  /*
   * Device facts for ad requests and tracking. Ids come from DeviceInfo once it is initialized;
   * every String result is non-null.
   */

  public static String getImei(Context context) {
    return DeviceInfo.imei != null ? DeviceInfo.imei : "";
  }

  /**
   * When init has not run or found nothing, this falls back to a live Settings.Secure query. The
   * result is not cached, and null becomes an empty string.
   */
  public static String getAndroidId(Context context) {
    String id = DeviceInfo.androidId;
    if (TextUtils.isEmpty(id)) {
      id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    return id != null ? id : "";
  }

  public static String getNetworkType(Context context) {
    return UserInfo.getNetworkType(context);
  }

  public static String getCountry() {
    return Locale.getDefault().getCountry();
  }

  public static String getUserAgent(Context context) {
    String ua = UserInfo.getUserAgent(context);
    return ua != null ? ua : "";
  }

  public static String getLocale() {
    return UserInfo.getLocale();
  }

  public static String getRegion(Context context) {
    return RegionUtil.getRegion();
  }
}
