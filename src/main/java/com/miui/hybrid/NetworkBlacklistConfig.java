/*
 * Decides whether network access is banned for the device's region and saves that decision in the
 * default shared preferences. init skips all work when the stored update time is within a week,
 * reusing the saved ban state. Otherwise, a region outside the built-in list is saved as not
 * banned. A listed region starts the cloud config, evaluates the blacklist, and re-evaluates on
 * each config change, saving the update time at that point. The volatile flag holds the result in
 * memory. isNetworkBanned reads it when u.b holds for the runtime context and reads the saved
 * preference otherwise.
 */
package com.miui.hybrid;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.system.SystemInfo;
import com.xiaomi.teg.config.CloudConfig;

import java.util.Arrays;

import org.hapjs.common.utils.u;
import org.hapjs.runtime.Runtime;

public class NetworkBlacklistConfig {
    private static final String TAG = "NetworkBlacklistConfig";

    private static final String SHARED_PREFERENCE_KEY = "sp_should_ban_network";
    private static final String SHARED_PREFERENCE_LAST_UPDATE_TIME = "sp_last_update_blacklist";

    private static final String NS_KEY_BLACKLIST = "regionBlacklist";
    private static final String NS_VALUE = "default";

    /**
     * 7 * 86400 * 1000 = 604,800,000 ms, which still fits in an int, so the product does not
     * overflow before it is widened to long.
     */
    private static final long DURATION_ONE_WEEK = 7 * 86400 * 1000;

    private static final String[] blacklistRegions = {
            "RU",
    };

    private static volatile boolean blacklisted = false;

    public static void init(final Context context) {
        // The stored time defaults to 0, so the first run always goes past this check. The time is
        // saved only when a config change is observed, so without one every init repeats the
        // region check.
        if (System.currentTimeMillis() - getLastUpdateTime() <= DURATION_ONE_WEEK) {
            Log.d(TAG, "no need to init config: less than 7 days since last update");
            blacklisted = loadBanState();
            return;
        }

        String region = SystemInfo.getRegion();
        // A region such as "RU" continues to the cloud lookup. An empty region or one like "US" is
        // saved as not banned.
        if (TextUtils.isEmpty(region) || !Arrays.asList(blacklistRegions).contains(region)) {
            Log.d(TAG, "no need to init config: " + region);
            saveBanState(false);
            return;
        }

        CloudConfig.init(context);
        updateBlacklist();

        CloudConfig.registerObserver(new CloudConfig.ConfigObserver() {
            @Override
            public void onChanged() {
                saveLastUpdateTime(System.currentTimeMillis());
                updateBlacklist();
            }
        });
    }

    /**
     * Reads the region blacklist from the cloud config, falling back to the built-in list.
     */
    private static void updateBlacklist() {
        String region = SystemInfo.getRegion();
        String regions = CloudConfig.getString("distribution", NS_KEY_BLACKLIST, NS_VALUE);
        // The literal value "default" selects the built-in list; any other value is split on
        // commas, so "RU,BY" gives ["RU", "BY"].
        String[] blacklist = regions == null || NS_VALUE.equals(regions) ?
                blacklistRegions :
                TextUtils.split(regions, ",");
        // TextUtils.isEmpty is true for both null and an empty string, so either one ends here
        // with no ban. Only the literal default value goes on to use the built-in list.
        if (TextUtils.isEmpty(regions)) {
            blacklisted = false;
            saveBanState(blacklisted);
            return;
        }

        // This local variable shadows the field. It is written back to the static field and to
        // preferences once the loop ends.
        boolean blacklisted = false;
        if (blacklist != null && blacklist.length > 0) {
            for (String item : blacklist) {
                if (TextUtils.equals(region, item)) {
                    blacklisted = true;
                    break;
                }
            }
        }
        NetworkBlacklistConfig.blacklisted = blacklisted;
        saveBanState(blacklisted);
        Log.d(TAG, "config network blacklist: " + blacklisted);
    }

    public static boolean isNetworkBanned() {
        return u.b(Runtime.m().o()) ? blacklisted : loadBanState();
    }

    private static boolean loadBanState() {
        return PreferenceManager.getDefaultSharedPreferences(Runtime.m().o()).getBoolean(SHARED_PREFERENCE_KEY, false);
    }

    private static void saveBanState(boolean blacklisted) {
        PreferenceManager.getDefaultSharedPreferences(Runtime.m().o()).edit().putBoolean(SHARED_PREFERENCE_KEY, blacklisted).apply();
    }

    private static long getLastUpdateTime() {
        return PreferenceManager.getDefaultSharedPreferences(Runtime.m().o()).getLong(SHARED_PREFERENCE_LAST_UPDATE_TIME, 0);
    }

    private static void saveLastUpdateTime(long time) {
        PreferenceManager.getDefaultSharedPreferences(Runtime.m().o()).edit().putLong(SHARED_PREFERENCE_LAST_UPDATE_TIME, time).apply();
    }
}
