// Stand-in for the app market's self-update SDK (absent from this repo; the market's update server cannot be had): every check reports "no update".
package com.xiaomi.market.sdk;

import android.content.Context;

public class XiaomiUpdateAgent {
    /** Status sent to the listener when the market has no newer version. */
    public static final int NO_UPDATE = 1;

    private static XiaomiUpdateListener listener;
    private static boolean onlyWifi;
    private static boolean autoPopup = true;

    public static void setCheckUpdateOnlyWifi(boolean wifiOnly) {
        onlyWifi = wifiOnly;
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(XiaomiUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Checks for a newer version of context's package; no market server is reachable here. */
    public static void update(Context context) {
        XiaomiUpdateListener current = listener;
        if (current != null) {
            current.onUpdateReturned(NO_UPDATE, null);
        }
    }
}
