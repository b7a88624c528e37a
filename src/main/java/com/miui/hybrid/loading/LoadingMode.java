/*
 * Reads loadingMode from OnlineConfig, caches it and treats modes 4 to 7 as ad modes.
 */
package com.miui.hybrid.loading;

import android.content.Context;
import android.util.Log;

import com.miui.hybrid.config.OnlineConfig;

public class LoadingMode {
    private static int cachedMode = -1;

    public static boolean isLoadingModeAd(Context context) {
        int mode = getLoadingMode(context);
        return (mode == 4) || (mode == 5) || (mode == 6) || (mode == 7);
    }

    public static int getLoadingMode(Context context) {
        // A resolved 0 fails this test, so mode 0 reads the config again on every call.
        if (cachedMode > 0) {
            return cachedMode;
        }

        synchronized (LoadingMode.class) {
            int mode = 0;
            try {
                OnlineConfig config = OnlineConfig.getInstance(context);
                mode = config.getInt("loadingMode", -1);
            }
            catch (Exception e) {
                Log.e("LoadingMode", "getLoadingMode error", e);
            }
            // A missing key (-1), a failed read or any value outside 0 to 8 becomes 0.
            if (mode < 0 || mode > 8) {
                cachedMode = 0;
            } else {
                cachedMode = mode;
            }
            return cachedMode;
        }
    }
}
