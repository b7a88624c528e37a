/*
 * Decides whether the device runs a global build. It prefers the MIUI build flag read by
 * reflection, and otherwise treats any region other than CN as global. The first answer is cached
 * for the process.
 */
package com.miui.hybrid.game.ad.sdk.utils;

import android.text.TextUtils;

import com.miui.hybrid.system.SystemPropertyReader;

import java.lang.reflect.Field;
import java.util.Locale;

/* 获取国家代码+判断是国际版还是国内版 */
public final class RegionUtil {
    private static Boolean cachedGlobalBuild = null;

    public static boolean isGlobalBuild() {
        if (cachedGlobalBuild != null) return cachedGlobalBuild;

        boolean isGlobalBuild;
        try {
            Class<?> c = Class.forName("miui.os.Build");
            Field f = c.getField("IS_GLOBAL_BUILD");
            isGlobalBuild = f.getBoolean(null);
        } catch (Exception e) {
            // Reached when miui.os.Build or its IS_GLOBAL_BUILD field cannot be read.
            isGlobalBuild = !TextUtils.equals(getRegion(), "CN");
        }
        cachedGlobalBuild = isGlobalBuild;
        return isGlobalBuild;
    }

    public static String getRegion() {
        String region;
        // Falls through ro.miui.region, ro.product.locale.region and persist.sys.country, keeping
        // the first non-empty value, and then falls back to the default locale's country.
        if (TextUtils.isEmpty((region = SystemPropertyReader.get("ro.miui.region", "")))) {
            if (TextUtils.isEmpty((region = SystemPropertyReader.get("ro.product.locale.region", "")))
                    && TextUtils.isEmpty((region = SystemPropertyReader.get("persist.sys.country", "")))) {
                region = Locale.getDefault().getCountry();
            }
        }
        return region;
    }

}
