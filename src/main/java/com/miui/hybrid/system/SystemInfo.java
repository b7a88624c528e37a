/*
 * Reports device build details from vendor build flags, system properties and secure settings.
 * getBuildType, isGlobalBuild and shouldUploadLog store their first result in static fields for
 * the life of the process, so later changes to the underlying values are not seen. getRegion and
 * getMiuiUiVersionCode read the properties on every call.
 */
package com.miui.hybrid.system;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;

public final class SystemInfo {
    private static Boolean globalBuildCache;
    private static Boolean uploadLogCache;
    private static String buildTypeCache;

    public static String getBuildType() {
        if (!TextUtils.isEmpty(buildTypeCache)) {
            return buildTypeCache;
        }
        // The type stays "unknown" when the vendor Build class or its fields are absent, or when
        // no flag is set; that value is cached too, because it is non-empty.
        String buildType = "unknown";
        try {
            Class<?> clazz = Class.forName("miui.os.Build");
            if (clazz.getField("IS_ALPHA_BUILD").getBoolean(null)) {
                buildType = "alpha";
            } else if (clazz.getField("IS_DEVELOPMENT_VERSION").getBoolean(null)) {
                buildType = "dev";
            } else if (clazz.getField("IS_STABLE_VERSION").getBoolean(null)) {
                buildType = "stable";
            }
        } catch (Exception ignore) {
        }
        buildTypeCache = buildType;
        return buildType;
    }

    public static String getFullVersion() {
        // Gives the incremental build string followed by the type in parentheses, so a stable
        // build ends in "(stable)".
        String fullVersion = Build.VERSION.INCREMENTAL + "(" + getBuildType() + ")";
        return fullVersion;
    }

    public static int getMiuiUiVersionCode() {
        int miuiUiVersionCode;
        try {
            // A missing property defaults to "-1", and a non-numeric value also yields -1.
            miuiUiVersionCode = Integer.parseInt(SystemPropertyReader.get("ro.miui.ui.version.code", "-1"));
        } catch (NumberFormatException e) {
            miuiUiVersionCode = -1;
        }
        return miuiUiVersionCode;
    }


    public static boolean isGlobalBuild() {
        if (globalBuildCache != null) {
            return globalBuildCache;
        }

        boolean isGlobalBuild;

        try {
            Class<?> clazz = Class.forName("miui.os.Build");
            isGlobalBuild = clazz.getField("IS_GLOBAL_BUILD").getBoolean(null);
        } catch (Exception e) {
            // Without the vendor flag, any region other than "CN", including an empty one, counts
            // as global.
            isGlobalBuild = !TextUtils.equals(getRegion(), "CN");
        }

        globalBuildCache = isGlobalBuild;

        return isGlobalBuild;
    }

    public static boolean shouldUploadLog(Context context) {
        if (uploadLogCache != null) {
            return uploadLogCache;
        }

        // A missing upload_log_pref setting defaults to 1, so uploading is allowed unless the
        // setting holds another value.
        uploadLogCache = Settings.Secure.getInt(context.getContentResolver(), "upload_log_pref", 1) == 1;
        return uploadLogCache;
    }

    public static String getRegion() {
        String region = SystemPropertyReader.get("ro.miui.region", "");
        if (TextUtils.isEmpty(region)) {
            region = SystemPropertyReader.get("ro.product.locale.region", "");
            if (TextUtils.isEmpty(region)) {
                region = SystemPropertyReader.get("persist.sys.country", "");
                if (TextUtils.isEmpty(region)) {
                    region = Locale.getDefault().getCountry();
                }
            }
        }
        return region;
    }
}
